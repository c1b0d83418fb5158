// Stand-in for the ad SDK's loader of its packed classes (package loader): loads the named class from a class loader.
package loader;

public class EncryptedLoader {
    public final ClassLoader classLoader;

    public EncryptedLoader(ClassLoader classLoader) {
        this.classLoader = classLoader;
    }

    /** The named class from parent, or from this loader's class loader when parent is null; null when it has none. */
    public Object loadClass(String name, ClassLoader parent) {
        try {
            return Class.forName(name, false, parent != null ? parent : classLoader);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
