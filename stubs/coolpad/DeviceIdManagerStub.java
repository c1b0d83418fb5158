// Stand-in for the Coolpad device-id service's AIDL binding (a device service that can't be had here): the stub class, read only for its static flag.
package coolpad;

public class DeviceIdManagerStub {
    public static int flag;
}
