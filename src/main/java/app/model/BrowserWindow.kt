package app.model

/**
 * One browser window (tab): its page, when it was opened, whether it is the default window and
 * where its preview image is saved. Its callers also know it as entity.WindowItem and
 * windowmodel.WindowInfo.
 */
data class BrowserWindow(
    val id: String,
    val title: String,
    val url: String,
    val timestamp: Long,
    val isDefault: Boolean = false,
    val previewPath: String? = null,
    val isPinned: Boolean = false,
    val orderIndex: Int = 0
)
