/*
 * Holds one untyped storage value, set by whichever constructor runs, and each operation reads it
 * as a different type. sendRequest treats it as an AdListenerHolder and makes a GET or POST with
 * HttpURLConnection. reportFailure treats it as a Throwable to pass to the monitor. loadOaid
 * treats it as an IKVStore holding a saved JSON record. Callers must build the instance with the
 * argument the chosen method expects, because a mismatched cast throws ClassCastException. A
 * request sets up the connection, adds headers, writes the encoded body and requires status 200.
 * It then returns either the raw, possibly unzipped bytes or a JSON object with cookies and log id
 * added.
 */
package app.concurrent

import android.content.Context
import android.os.SystemClock
import android.text.TextUtils
import logging.AppLogger
import app.network.HttpException
import app.util.AppUtils
import com.bytedance.applog.aggregation.O000ou160O000ou357u160_2
import com.bytedance.applog.store.kv.IKVStore
import org.json.JSONException
import org.json.JSONObject
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL
import java.util.UUID
import java.util.zip.GZIPInputStream
import javax.net.ssl.HttpsURLConnection

class DeviceRegisterClient : O000ou160O000ou357u160_2, HistoryManager {
    // Set by the constructor; each method casts it to the type it works with
    val storage: Any
    constructor() {
        this.storage = ArrayList<Any>()
    }

    /**
     * Opens the key-value store "device_register_oaid_refine"; loadOaid reads its "oaid" entry, so
     * this store must be an IKVStore for that call to work.
     */
    constructor(context: Context) {
        storage = KVStoreFactory.create(context, "device_register_oaid_refine")
    }

    constructor(appLogInstance: AppLogInstance) {
        this.storage = appLogInstance
    }

    constructor(storage: Any, kind: Int) {
        this.storage = storage
    }

    /**
     * reportFailure needs this form, since it casts storage back to Throwable.
     */
    constructor(throwable: Throwable) {
        this.storage = throwable
    }

    /**
     * A method of 0 means GET and 1 means POST; any other value logs an error and returns null. A
     * non-200 status throws HttpException, and a socket timeout throws RequestTimeoutException.
     * Any other failure is logged and the method returns content as it stands.
     */
    @Throws(HttpException::class)
    fun sendRequest(method: Byte, url: String?, params: JSONObject?, dynamicGetExtraHeaders: HashMap<*, *>, gzip: Byte, timeout: Int): ByteArray? {
        // storage must be an AdListenerHolder whose appLog is an AppLogInstance and whose encoder
        // is a UrlParams, or these casts throw before the try block.
        val urlClientHolder = storage as AdListenerHolder
        val appLog = urlClientHolder.appLog as AppLogInstance
        val logger =  appLog.logger
        logger.debug(11, null,
            "Start request http url: {}", url)
        // This is a monotonic start time, passed to reportHttpResponse together with the status
        // once the response arrives.
        val start: Long = SystemClock.elapsedRealtime()
        val logStartTime: Long = System.currentTimeMillis()
        val logUUID: String = UUID.randomUUID().toString()

        var outputStream: DataOutputStream? = null
        var gis: InputStream? = null
        var pis: BufferedReader? = null
        var baos: ByteArrayOutputStream? = null
        // content starts as an empty array, so paths that read no body return zero bytes rather
        // than null.
        var content = ByteArray(0)

        try {
            val requestUrl = URL(url)
            val connection = requestUrl.openConnection() as HttpURLConnection
            if (connection is HttpsURLConnection) {
                appLog.getConfig()
            }
            var nTimeout = timeout
            // A timeout of zero or below keeps the connection's default timeouts; a positive value
            // sets both the connect and the read timeout.
            if (nTimeout > 0) {
                connection.connectTimeout = nTimeout
                connection.readTimeout = nTimeout
            }
            when (method) {
                0.toByte() -> {
                    connection.doOutput = false
                    connection.requestMethod = "GET"
                }
                1.toByte() -> {
                    connection.doOutput = true
                    connection.requestMethod = "POST"
                }
                else -> {
                    logger.error(11, null,"Unknown method")
                    return null
                }
            }

            // Entries whose key or value is null or empty are skipped with a warning. A key or
            // value that is not a string fails its cast and ends in the outer catch.
            if (!dynamicGetExtraHeaders.isEmpty()) {

                var key: String
                var value: String
                dynamicGetExtraHeaders.entries.forEach { keyValue ->
                    if (!TextUtils.isEmpty(keyValue.key as CharSequence?) && !TextUtils.isEmpty(keyValue.value as CharSequence?)) {
                        key = keyValue.key as String
                        value = keyValue.value as String
                        connection.addRequestProperty(key, value)
                    } else {
                        logger.warn(
                            11,
                            null,
                            "Header key is empty")
                    }
                }
            }

            // Both read paths below unzip only when the response's Content-Encoding is gzip, so a
            // plain response still works.
            connection.setRequestProperty("Accept-Encoding", "gzip")
            var requestBody: ByteArray? = null
            // The body is the JSON text of params run through the encoder. With null params or an
            // empty encoded body nothing is written, so a POST can go out without a body.
            if (params != null) {
                requestBody = (urlClientHolder.encoder as UrlParams).encodeBody(params.toString())
            }

            if (requestBody != null && requestBody.isNotEmpty()) {
                outputStream = DataOutputStream(connection.outputStream)
                outputStream.write(requestBody)
                outputStream.flush()
            }

            // Reading the status sends the request, so the body must already be written; the
            // output stream cannot be used after the response is read.
            val responseCode = connection.responseCode
            val end = System.currentTimeMillis()
            logger.debug(11, null, "http response:{} message:{}", responseCode, connection.responseMessage)
            AppUtils.reportHttpResponse(appLog.getMonitor(), requestUrl, start, responseCode, connection.responseMessage)
            // Only exactly 200 passes; a 204, for example, is also thrown as HttpException, which
            // the catch below rethrows unchanged.
            if (responseCode != HttpURLConnection.HTTP_OK) {
                val message = connection.responseMessage
                connection.disconnect()
                throw HttpException(responseCode, message)
            }
            // A nonzero gzip flag copies the whole body in 1024-byte chunks with no size limit and
            // returns it without parsing.
            if (gzip != 0.toByte()) {
                val inputStream = connection.inputStream
                gis = if ("gzip".equals(connection.contentEncoding, ignoreCase = true)) {
                    GZIPInputStream(inputStream)
                } else {
                    inputStream
                }
                val buffer = ByteArray(1024)
                var len: Int
                baos = ByteArrayOutputStream()
                while (gis.read(buffer).also { len = it } != -1) {
                    baos.write(buffer, 0, len)
                }
                content = baos.toByteArray()
                logger.debug(11, null, "http responseBody byte length: {}", content.size)
            } else {
                // The limit is 10 * 1024 = 10240 bytes. A declared length of 20000 logs a warning
                // and returns the empty array, while an unknown length (-1) is read.
                if (connection.contentLength < 10 * 1024) {
                    val inputStream = connection.inputStream
                    pis = if ("gzip".equals(connection.contentEncoding, ignoreCase = true)) {
                        BufferedReader(InputStreamReader(GZIPInputStream(inputStream)))
                    } else {
                        BufferedReader(InputStreamReader(inputStream))
                    }

                    val sb = StringBuilder(inputStream.available())
                    var cache: String?
                    while (pis.readLine().also { cache = it } != null) {
                        sb.append(cache).append("\n")
                    }
                    logger.debug(11, null, "http responseBody: {}", sb.toString())
                    val jsonObject = JSONObject(sb.toString())
                    val headerFields = connection.headerFields
                    val cookieBuilder = StringBuilder()
                    // Each Set-Cookie value is followed by ";", so cookies "a=1" and "b=2" give
                    // "a=1;b=2;". The key is put even when there are none, as "".
                    if (headerFields != null && headerFields.containsKey("Set-Cookie")) {
                        headerFields["Set-Cookie"]?.forEach { s ->
                            cookieBuilder.append(s).append(";")
                        }
                    }
                    jsonObject.put("Set-Cookie", cookieBuilder.toString())
                    val logId: String =
                        AdListenerHolder.headersToJson(connection).optString("x-tt-logid")
                    // The log id is added only when the header is present, the url contains the
                    // device_register path and JsonUtils does not report the object as empty.
                    if (!TextUtils.isEmpty(logId) && !TextUtils.isEmpty(url)) {
                        if (url!!.contains("/service/2/device_register/") && !JsonUtils.isEmpty(jsonObject)) {
                            try {
                                jsonObject.put("x-tt-logid", logId)
                            } catch (e: JSONException) {
                                logger.exception(
                                    null,
                                    "parseResponseLogId failed", e)
                            }
                        }
                    }
                    // The caller gets the re-serialized JSON with the added keys, encoded as
                    // UTF-8, not the original body bytes.
                    content = jsonObject.toString().toByteArray()
                } else {
                    logger.warn(11, null, "contentLength large than max")
                }

            }
            return content
        } catch (e: Throwable) {
            logger.errorWithCause(11, e, "Send request failed")
            // Only HttpException and SocketTimeoutException leave the method as exceptions; every
            // other throwable falls through to the final return.
            if (e is HttpException) {
                throw e
            }
            System.currentTimeMillis()
            if (e is SocketTimeoutException) {
                throw RequestTimeoutException("Request timeout")
            }
        } finally {
           // This runs on every exit, including the early returns and the rethrows above.
           DeviceUtils.closeSafely(outputStream)
           DeviceUtils.closeSafely(pis)
           DeviceUtils.closeSafely(gis)
           DeviceUtils.closeSafely(baos)
        }
        return content
    }

    /**
     * Reports only when a config exists and has monitorEnabled set, and it needs storage to be the
     * Throwable given to the constructor.
     */
    override fun reportFailure(appLogInstance: AppLogInstance) {
        if (appLogInstance.getConfig() != null && appLogInstance.getConfig()!!.monitorEnabled) {
            AppUtils.reportAppLogError(appLogInstance.getMonitor(), storage as Throwable)
        }
    }

    /**
     * Returns null when the "oaid" entry is missing or empty, or when parsing it fails, which is
     * logged.
     */
    fun loadOaid(): MarketOpenTask? {
        val json = (storage as IKVStore).getString(
            "oaid",
            ""
        )
        var param: MarketOpenTask? = null

        if (!TextUtils.isEmpty(json)) {
            try {
                val stored = JSONObject(json)
                // With a null fallback, a missing "id" or "req_id" gives null rather than an empty
                // string.
                val id = stored.optString("id", null as String?)
                val reqId = stored.optString("req_id", null as String?)
                // The has() checks make a missing key give null. A key that is present but cannot
                // be coerced gives the fallback: false for the boolean and -1 for numbers, so
                // {"take_ms":"abc"} gives -1 while no "take_ms" gives null.
                val trackLimited =
                    if (stored.has("is_track_limited")) java.lang.Boolean.valueOf(stored.optBoolean("is_track_limited")) else null
                val takeMs =
                    if (stored.has("take_ms")) java.lang.Long.valueOf(stored.optLong("take_ms", -1)) else null
                val time =
                    if (stored.has("time")) java.lang.Long.valueOf(stored.optLong("time", -1)) else null
                val queryTimes =
                    if (stored.has("query_times")) java.lang.Integer.valueOf(
                        stored.optInt(
                            "query_times",
                            -1
                        )
                    ) else null
                val hwIdVersionCode =
                    if (stored.has("hw_id_version_code")) java.lang.Long.valueOf(
                        stored.optLong(
                            "hw_id_version_code",
                            -1
                        )
                    ) else null
                param = MarketOpenTask(
                    id,
                    reqId,
                    trackLimited,
                    takeMs,
                    time,
                    queryTimes,
                    hwIdVersionCode
                )

            } catch (th: Throwable) {
                (AppLogger.getInstance() as AppLogger)
                    .errorWithCause(1,  th, "Oaid#Create model failed")
            }
        }
        return param
    }
}
