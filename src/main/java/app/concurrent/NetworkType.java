package app.concurrent;

/** Network type codes sent as "nt". */
public enum NetworkType {
    UNKNOWN(0);

    public final int value;

    NetworkType(int value) {
        this.value = value;
    }
}
