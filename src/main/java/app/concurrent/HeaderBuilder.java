package app.concurrent;

import org.json.JSONObject;

/** The request header (a JSONObject) and the engine whose device manager reads values from it. */
public final class HeaderBuilder {
    public final JSONObject header;
    public final Engine engine = new Engine();

    public HeaderBuilder(JSONObject header) {
        this.header = header;
    }

    public static final class Engine {
        public final DeviceManager deviceManager = new DeviceManager();
    }

    public static final class DeviceManager {
        /** The header's value for key when it is of the given type, else defaultValue. */
        public Object getHeaderValue(Object header, String key, Object defaultValue, Class type) {
            Object value = header instanceof JSONObject ? ((JSONObject) header).opt(key) : null;
            return value != null && type != null && type.isInstance(value) ? value : defaultValue;
        }
    }
}
