// Stand-in for the Coolpad device-id service's AIDL binding (a device service that can't be had here): the interface.
package coolpad;

import android.os.IInterface;

public interface DeviceIdManager extends IInterface {
}
