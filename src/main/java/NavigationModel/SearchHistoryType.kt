package NavigationModel

/** What a saved search was: typed keywords or an address opened as typed. */
enum class SearchHistoryType {
    KEYWORD,
    URL
}
