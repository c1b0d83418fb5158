/*
 * Contract for calling a remote device service through a binder.
 */
package app.concurrent;

import android.os.IBinder;
import android.os.RemoteException;

public interface RemoteDeviceService {
    Object invoke(Object request) throws RemoteException;

    Object wrapBinder(IBinder binder);
}
