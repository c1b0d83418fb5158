/*
 * Tests AdvancedUploadDownloadManager.downloadFileWithResume against a MockWebServer whose
 * dispatcher serves one 50 000-byte array. download() clears the captured callbacks, starts the
 * job and waits for it, then checks that no task is left active. The tests cover a fresh download
 * and a cancel that keeps the .tmp file, followed by a call that resumes it with a Range header.
 * They also cover a 404, a server that ignores Range, and two overlapping calls for one URL.
 */
package com.jalrotia.uollq

import com.dream.baselib.network.NetworkClient
import com.dream.baselib.network.upload.AdvancedUploadDownloadManager
import com.dream.baselib.network.upload.DownloadResult
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Downloads from a local server that honours Range on /f and /slow (5 KB each 50 ms), ignores it on /whole, and knows no
 * other path.
 */
@RunWith(RobolectricTestRunner::class)
class ResumableDownloadTest {
    @get:Rule val dir = TemporaryFolder()
    /**
     * Byte i holds i mod 251, so the pattern repeats every 251 bytes; bytes written at the wrong
     * offset fail the array comparison.
     */
    private val data = ByteArray(50_000) { (it % 251).toByte() }
    private val server = MockWebServer()
    private val percents = mutableListOf<Int>()
    private var result: DownloadResult? = null
    private var error: String? = null

    @Before
    fun start() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // A header of bytes=1000- gives from = 1000; with no header, from is null.
                val from = request.getHeader("Range")?.removePrefix("bytes=")?.removeSuffix("-")?.toInt()
                val ranged = request.path == "/f" || request.path == "/slow"
                return when {
                    // A ranged path with Range answers 206 with the bytes from that offset to the
                    // end; for example, 1000 gives the last 49 000 bytes.
                    ranged && from != null ->
                        MockResponse().setResponseCode(206).setBody(Buffer().write(data, from, data.size - from))
                    // Without Range, or on /whole whatever the headers, the whole array comes back
                    // with the default status.
                    ranged || request.path == "/whole" -> MockResponse().setBody(Buffer().write(data))
                    else -> MockResponse().setResponseCode(404)
                }.apply { if (request.path == "/slow") throttleBody(5000, 50, TimeUnit.MILLISECONDS) }
            }
        }
        server.start()
        // The client is initialised against this server before any download runs.
        NetworkClient.init(false) { it.baseUrl = server.url("/").toString() }
    }

    @After
    fun stop() = server.shutdown()

    private fun download(path: String, file: File, cancel: Boolean = false) {
        val url = server.url(path).toString()
        // Clears the outcome of any previous call, so the assertions see only this download.
        result = null; error = null; percents.clear()
        // The cancel key is "download_" plus the URL's hash code. Cancelling from the first
        // progress callback stops the job after its first progress report, leaving a partial .tmp.
        val job = AdvancedUploadDownloadManager.downloadFileWithResume(url, file.path,
            onProgress = {
                percents += it.percentage
                if (cancel) AdvancedUploadDownloadManager.cancelTask("download_${url.hashCode()}")
            },
            onSuccess = { result = it }, onError = { error = it })
        runBlocking { job.join() }
        // Every outcome, whether success, error or cancel, must leave no task registered.
        assertEquals(0, AdvancedUploadDownloadManager.getActiveTaskCount())
    }

    @Test
    fun freshDownloadSavesTheFile() {
        val file = File(dir.root, "a/f.bin")
        download("/f", file)
        assertArrayEquals(data, file.readBytes())
        assertEquals(data.size.toLong(), result!!.totalBytes)
        assertEquals(100, percents.last())
        // With no .tmp present, the download sends no Range header.
        assertNull(server.takeRequest().getHeader("Range"))
    }

    @Test
    fun cancelKeepsTheTmpAndALaterCallResumesIt() {
        val file = File(dir.root, "f.bin")
        val tmp = File(file.path + ".tmp")
        download("/f", file, cancel = true)
        assertNull(result)
        assertEquals(1, percents.size)
        assertFalse(file.exists())
        val kept = tmp.length()
        // The .tmp holds a part: more than nothing and less than the full 50 000 bytes.
        assertTrue(kept in 1 until data.size)

        download("/f", file)
        // The first recorded request is the cancelled call; the second comes from the resuming
        // call and asks from the kept length onward.
        server.takeRequest()
        assertEquals("bytes=$kept-", server.takeRequest().getHeader("Range"))
        assertArrayEquals(data, file.readBytes())
        assertEquals(100, percents.last())
        assertFalse(tmp.exists())
    }

    @Test
    fun notFoundReportsItsErrorAndSavesNothing() {
        val file = File(dir.root, "g.bin")
        download("/missing", file)
        // The error text carries the server's status, and a failed download leaves no file.
        assertEquals("下载失败: 404 Client Error", error)
        assertNull(result)
        assertFalse(file.exists())
    }

    @Test
    fun serverIgnoringRangeStartsTheFileOver() {
        val file = File(dir.root, "w.bin")
        // A stale 1 000-byte .tmp exists, but /whole answers with the whole array. The file must
        // therefore hold exactly the data and not the old bytes followed by it, and progress must
        // never pass 100.
        File(file.path + ".tmp").writeBytes(ByteArray(1000))
        download("/whole", file)
        assertArrayEquals(data, file.readBytes())
        assertTrue(percents.all { it <= 100 })
        assertEquals(100, percents.last())
    }

    @Test
    fun aSecondCallForTheSameUrlTakesOverTheFirst() {
        val file = File(dir.root, "s.bin")
        val url = server.url("/slow").toString()
        // /slow sends 5 000 bytes every 50 ms, about half a second in all, so the first job is
        // still running when the second starts for the same URL and file.
        val first = AdvancedUploadDownloadManager.downloadFileWithResume(url, file.path)
        val second = AdvancedUploadDownloadManager.downloadFileWithResume(url, file.path, onSuccess = { result = it })
        runBlocking { second.join() }
        // The second call cancels the first and completes the file on its own.
        assertTrue(first.isCancelled)
        assertArrayEquals(data, file.readBytes())
        assertEquals(data.size.toLong(), result!!.totalBytes)
        assertEquals(0, AdvancedUploadDownloadManager.getActiveTaskCount())
    }
}
