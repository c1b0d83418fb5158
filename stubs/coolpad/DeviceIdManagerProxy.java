// Stand-in for the Coolpad device-id service's AIDL binding (a device service that can't be had here): the proxy that forwards calls over the remote binder.
package coolpad;

import android.os.IBinder;

public class DeviceIdManagerProxy implements DeviceIdManager {
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
