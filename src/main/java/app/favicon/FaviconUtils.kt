package app.favicon

import LogUtils.Logger2
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import com.jalrotia.uollq.R
import java.net.HttpURLConnection
import java.util.concurrent.Executors

object FaviconUtils {

    // 线程池限制并发下载
    @JvmField
    val executor = Executors.newFixedThreadPool(3)
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    
@JvmStatic
fun setFavicon(imageView: ImageView, url: String?) {
    // The placeholder is set before any checks, so a null or empty url leaves it showing.
    imageView.setImageResource(R.drawable.ic_launcher_foreground)
    if (url.isNullOrEmpty()) return

    val faviconUrl = try {
        val safeUrl = if (!url.startsWith("http")) "https://$url" else url
        val uri = java.net.URL(safeUrl)
        // The port stays, so a site on another port is asked on that port.
        "${uri.protocol}://${uri.host}${if (uri.port != -1) ":" + uri.port else ""}/favicon.ico"
    } catch (e: Exception) {
        // On a malformed address the empty string is still handed to the task below.
        Logger2.e("FaviconUtils", "构建favicon URL失败: ${e.message}")
        ""
    }

    // The task is queued on the shared executor, so the download runs off the calling thread.
    executor.execute(androidx.profileinstaller.FaviconLoadTask(faviconUrl, imageView, R.drawable.ic_launcher_foreground, 1))
}

// 带超时的favicon下载
@JvmStatic
fun downloadFavicon(url: String): Bitmap? {
    // An empty url gives null without touching the network.
    if (url.isEmpty()) return null

    var connection: java.net.URLConnection? = null
    var inputStream: java.io.InputStream? = null

    try {
        connection = java.net.URL(url).openConnection()
        // Only HTTP(S) connections get timeouts and a status check; other schemes are read
        // directly.
        if (connection is java.net.HttpURLConnection) {
            connection.connectTimeout = 3000
            connection.readTimeout = 3000
            // 浏览器标识头
            connection.setRequestProperty("User-Agent", "Mozilla/5.0 (Android)")
            
            val responseCode = connection.responseCode
            // Any status other than 200, such as 404, gives null without reading the body.
            if (responseCode != HttpURLConnection.HTTP_OK) {
                return null
            }
        }

        inputStream = connection.getInputStream()
        // decodeStream returns null when the bytes are not a decodable image.
        val bitmap = android.graphics.BitmapFactory.decodeStream(inputStream)
        return bitmap
    } catch (e: Exception) {
        Logger2.log("FaviconUtils", "下载favicon失败: ${e.message}")
        return null
    } finally {
        try {
            inputStream?.close()
            if (connection is java.net.HttpURLConnection) {
                connection.disconnect()
            }
        } catch (e: Exception) {
            Logger2.e("FaviconUtils", "关闭连接失败: ${e.message}")
        }
    }
}
}
