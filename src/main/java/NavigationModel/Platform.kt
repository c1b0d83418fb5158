package NavigationModel

/**
 * The hot-search platforms; [displayName] is also the title the hot-search service is asked for.
 * Its callers also know it as hotsearch.Platform, model.HotSearchPlatform, platform.PlatformType and
 * navigation.NavItem.
 */
enum class Platform(val displayName: String) {
    WEIBO("微博"),
    DOUYIN("抖音"),
    TOUTIAO("今日头条"),
    BILIBILI("哔哩哔哩")
}
