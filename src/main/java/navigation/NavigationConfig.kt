package navigation

/** The settings the navigation modules start with: the map service key. */
data class NavigationConfig(val amapKey: String)
