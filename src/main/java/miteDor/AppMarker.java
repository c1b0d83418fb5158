package miteDor;

/**
 * Marker interface.
 */
public interface AppMarker {

}
