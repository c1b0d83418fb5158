package app.concurrent;

/** The AppLog services' start-up settings. */
public final class ServiceHolder {
    public InitConfig initConfig;

    public static final class InitConfig {
        /** The name of the store the device parameters are kept in. */
        public String paramsOptions;
    }
}
