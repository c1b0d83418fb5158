package com.dream.baselib.network.upload

import LogUtils.Logger2
import com.dream.baselib.network.NetworkClient
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request

object AdvancedUploadDownloadManager {

    /**
     * SupervisorJob keeps one failed download from cancelling the others. IO suits the blocking
     * network and file calls.
     */
    private val scope = CoroutineScope(
        Dispatchers.IO + SupervisorJob()
    )

    // Downloads end on IO threads while callers add and cancel tasks on theirs.
    private val activeTasks = ConcurrentHashMap<String, Job>()

    // 断点续传下载
    fun downloadFileWithResume(
        url: String,
        savePath: String,
        headers: Map<String, String> = emptyMap(),
        onProgress: ((ProgressInfo) -> Unit)? = null,
        onSuccess: ((DownloadResult) -> Unit)? = null,
        onError: ((String) -> Unit)? = null
    ): Job {
        // The id depends only on the URL, so cancelTask must be passed "download_" plus
        // url.hashCode().
        val taskId = "download_${url.hashCode()}"

        // A running download of the same URL gives way: it stops, and this one resumes its .tmp.
        val previous = activeTasks[taskId]
        // Started once registered, so that a quick download's finally doesn't run before it is listed.
        val job = scope.launch(start = CoroutineStart.LAZY) {
            try {
                previous?.cancelAndJoin()
                val result = downloadWithResumeInternal(
                    url = url,
                    savePath = savePath,
                    headers = headers,
                    onProgress = onProgress
                )
                onSuccess?.invoke(result)
            } catch (e: Exception) {
                Logger2.error("文件下载失败", e)
                onError?.invoke(e.message ?: "下载失败")
            } finally {
                // Runs on success, failure and cancellation, so finished jobs leave activeTasks
                // (this job's entry only, not a later call's).
                activeTasks.remove(taskId, coroutineContext.job)
            }
        }

        activeTasks[taskId] = job
        job.start()
        return job
    }

    private suspend fun downloadWithResumeInternal(
        url: String,
        savePath: String,
        headers: Map<String, String>,
        onProgress: ((ProgressInfo) -> Unit)?
    ): DownloadResult = withContext(Dispatchers.IO) {
        val client = NetworkClient.okHttpClient
        val file = File(savePath)
        val tempFile = File("$savePath.tmp")

        // 检查是否有断点续传
        var startPosition = if (tempFile.exists()) tempFile.length() else 0L

        val request = Request.Builder()
            .url(url)
            .apply {
                if (startPosition > 0) {
                    // An open-ended range asks for everything from the offset to the end.
                    addHeader("Range", "bytes=$startPosition-")
                }
                headers.forEach { (key, value) ->
                    addHeader(key, value)
                }
            }
            .build()

        val response = client.newCall(request).execute()

        if (!response.isSuccessful && response.code != 206) {
            response.close()
            throw IOException("下载失败: ${response.code} ${response.message}")
        }

        val body = response.body ?: throw IOException("响应体为空")
        // A 200 (Range ignored) carries the whole file: start the file over.
        if (response.code != 206 && startPosition > 0) {
            tempFile.delete()
            startPosition = 0L
        }
        // A 206 body holds only the remainder, so the offset is added back. For example, 400 bytes
        // on disk plus 600 remaining gives 1000. A body of unknown length leaves the total -1.
        val totalSize = if (body.contentLength() < 0) -1L else body.contentLength() +
                (if (response.code == 206) startPosition else 0L)

        val inputStream = body.byteStream()
        val outputStream = tempFile.apply {
            parentFile?.mkdirs()
        }.run {
            // Seeking to the offset makes new bytes follow the ones already saved.
            if (startPosition > 0) {
                java.io.RandomAccessFile(this, "rw").apply {
                    seek(startPosition)
                }
            } else {
                java.io.RandomAccessFile(this, "rw")
            }
        }

        val buffer = ByteArray(8192)
        var totalBytesRead = startPosition
        val startTime = System.currentTimeMillis()

        try {
            var bytesRead: Int
            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                // A cancelled task stops here and keeps its .tmp for a later resume.
                ensureActive()
                outputStream.write(buffer, 0, bytesRead)
                totalBytesRead += bytesRead

                val currentTime = System.currentTimeMillis()
                // For example, 250 of 1000 bytes gives 25.
                val percentage = if (totalSize > 0) (totalBytesRead * 100 / totalSize).toInt() else 0
                val elapsedSeconds = (currentTime - startTime) / 1000.0f
                val speed = totalBytesRead / elapsedSeconds
                // The result is in milliseconds. For example, 600 bytes left at 200 bytes/s gives
                // 3000. An unknown total leaves it -1.
                val remaining = if (totalSize > 0) ((totalSize - totalBytesRead) / speed * 1000).toLong() else -1L

                val progress = ProgressInfo(
                    current = totalBytesRead,
                    total = totalSize,
                    percentage = percentage,
                    speed = speed,
                    remaining = remaining
                )
                onProgress?.invoke(progress)
            }
        } finally {
            inputStream.close()
            outputStream.close()
        }

        // 下载完成，重命名文件
        if (tempFile.exists()) {
            if (file.exists()) {
                file.delete()
            }
            // savePath is replaced only after the body has been read to its end.
            tempFile.renameTo(file)
        }

        val endTime = System.currentTimeMillis()

        DownloadResult(
            success = true,
            message = "下载成功",
            filePath = savePath,
            totalBytes = totalBytesRead,
            downloadTime = endTime - startTime
        )
    }

    // 取消任务
    fun cancelTask(taskId: String) {
        activeTasks[taskId]?.cancel()
        activeTasks.remove(taskId)
    }

    fun cancelAllTasks() {
        activeTasks.values.forEach { it.cancel() }
        activeTasks.clear()
    }

    // 获取进行中的任务数
    fun getActiveTaskCount(): Int = activeTasks.size

    fun release() {
        cancelAllTasks()
        // After this the scope is cancelled, so later downloads started here will not run.
        scope.cancel()
    }
}
