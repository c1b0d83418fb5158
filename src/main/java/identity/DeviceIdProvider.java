package identity;

/** Gives the device id (IMEI) or null when it can't be read. */
public interface DeviceIdProvider {
    String a();
}
