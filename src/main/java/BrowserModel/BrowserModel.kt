package BrowserModel

/** The name the result page's menu gives a saved site (com.jalrotia.uollq.splash.model.BookmarkItem). */
typealias FavoriteItem = com.jalrotia.uollq.splash.model.BookmarkItem
