package NavigationModel

/** The names the screens give the app's models (com.jalrotia.uollq.splash.model). */
typealias FavoriteItem = com.jalrotia.uollq.splash.model.BookmarkItem
typealias HistoryEntity = com.jalrotia.uollq.splash.model.BrowseHistory
typealias SearchEntry = com.jalrotia.uollq.splash.model.SearchHistory
typealias NavigationSite = com.jalrotia.uollq.splash.model.NavigationSite
