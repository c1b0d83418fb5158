/*
 * Gson needs these subclasses because a plain List<X> loses its element type at runtime; each
 * subclass keeps its type argument so stored JSON comes back as typed items.
 */
package com.app.splash.repo

import com.google.gson.reflect.TypeToken
import com.jalrotia.uollq.splash.model.BookmarkItem
import com.jalrotia.uollq.splash.model.BrowseHistory
import com.jalrotia.uollq.splash.model.QuickNavItem
import com.jalrotia.uollq.splash.model.SearchHistory

// The list types NavHistoryRepo reads back with Gson.

class QuickNavTypeToken : TypeToken<List<QuickNavItem>>()

class SearchHistoryTypeToken : TypeToken<List<SearchHistory>>()

class BookmarkTypeToken : TypeToken<List<BookmarkItem>>()

class BrowseHistoryTypeToken : TypeToken<List<BrowseHistory>>()
