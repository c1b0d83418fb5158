package app.concurrent;

/** The owner a ClassNameFilter checks: its class, and whether it is allowed only while there is no config. */
public class FilterOwner {
    public final Class targetClass;
    public final boolean checksConfig;

    public FilterOwner(Class targetClass, boolean checksConfig) {
        this.targetClass = targetClass;
        this.checksConfig = checksConfig;
    }
}
