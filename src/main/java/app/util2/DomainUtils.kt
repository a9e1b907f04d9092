package app.util2

import android.content.Context
import app.util.ProtoFactory
import java.net.HttpURLConnection
import java.net.URL

/**
 * The purchase-report server. Its address is the "server_domain" setting, this machine by default;
 * the body is sent form-encoded and the reply's text is returned, null when the server answers no 200.
 */
object DomainUtils {
    private const val DEFAULT_SERVER = "http://127.0.0.1:8080/"

    @JvmStatic
    fun postRequest(context: Context, body: String): String? {
        val address = ProtoFactory.getStringOrDefault("server_domain", DEFAULT_SERVER)
        val connection = URL(address).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.connectTimeout = 10000
            connection.readTimeout = 10000
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            connection.setRequestProperty("User-Agent", context.packageName)
            connection.outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
            if (connection.responseCode != HttpURLConnection.HTTP_OK) return null
            return connection.inputStream.bufferedReader().use { it.readText() }
        } finally {
            connection.disconnect()
        }
    }
}
