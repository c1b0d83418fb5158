package app.config;

/** Request priority; L0 requests also carry the device's hardware ids. */
public enum Priority {
    L0, L1
}
