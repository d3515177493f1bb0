/*
 * Stand-in for the app's HTTP servers (version-api.example, core-api.example,
 * forward.relay.example and the .example page/PDF/firmware URLs), which cannot be reached.
 * The app sends every request for a *.example host to this machine (unnamed/ServerHosts.kt,
 * system property `cim.http` = host:port); this server answers them from a data folder:
 *
 *   GET  /<path>                               the file <root>/<path>, or <root>/<path>.json
 *                                              (app version: api/app/version/<platform>.json,
 *                                              firmware info: api/firmware/<model>.json, firmware
 *                                              binaries, docs/ and pages/ HTML, files/cim-device-user-guide-instructions.pdf)
 *   POST /admin/device-info/carrier/userinfo   {"imsi","keyData"} -> BaseResult<CarrierUserInfo>
 *                                              from <root>/carrier.json (quota per IMSI);
 *                                              an unknown IMSI gets HTTP 404 with code 404
 *   POST /email                                multipart to/subject/content/file: stored under
 *                                              <root>/mail/<n>/ (message.json + attachment),
 *                                              answered with BaseResult<Boolean> true
 *   POST /<other path>                         kept in `posts` (path, JSON body) and answered
 *                                              with the file <root>/<path>.json (device real-name
 *                                              cancel: api/device/realname/cancel(-code).json)
 *
 * Run alone: main(<data folder> [port]); stubs/net/data is a ready data folder.
 */
package stubs.net

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class ServerStandIn(private val root: File, port: Int = 0) {

    /** One received e-mail: its form fields and the attachment, if any. */
    class Mail(val fields: Map<String, String>, val fileName: String?, val file: ByteArray?)

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    val mails = mutableListOf<Mail>()
    val posts = mutableListOf<Pair<String, JsonObject>>()

    val port: Int get() = server.address.port

    /** host:port for the app's `cim.http` setting. */
    val address: String get() = "127.0.0.1:$port"

    init {
        server.createContext("/") { exchange ->
            try {
                handle(exchange)
            } catch (e: Exception) {
                reply(exchange, 500, result(500, e.toString(), JsonNull))
            } finally {
                exchange.close()
            }
        }
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        when {
            exchange.requestMethod == "POST" && path == "/admin/device-info/carrier/userinfo" -> carrier(exchange)
            exchange.requestMethod == "POST" && path == "/email" -> email(exchange)
            exchange.requestMethod == "GET" -> file(exchange, path)
            exchange.requestMethod == "POST" -> {
                val body = Json.parseToJsonElement(exchange.requestBody.readBytes().decodeToString()).jsonObject
                synchronized(posts) { posts += path to body }
                file(exchange, path)
            }
            else -> reply(exchange, 405, result(405, "method not allowed", JsonNull))
        }
    }

    private fun file(exchange: HttpExchange, path: String) {
        val base = root.canonicalFile
        val file = listOf(File(base, path), File(base, "$path.json"))
            .map { it.canonicalFile }
            .firstOrNull { it.isFile && it.path.startsWith(base.path + File.separator) }
        if (file == null) {
            reply(exchange, 404, result(404, "not found: $path", JsonNull))
            return
        }
        val type = when (file.extension) {
            "json" -> "application/json"
            "html" -> "text/html; charset=utf-8"
            "pdf" -> "application/pdf"
            else -> "application/octet-stream"
        }
        reply(exchange, 200, file.readBytes(), type)
    }

    private fun carrier(exchange: HttpExchange) {
        val body = Json.parseToJsonElement(exchange.requestBody.readBytes().decodeToString()).jsonObject
        val imsi = body["imsi"]?.jsonPrimitive?.content.orEmpty()
        if (imsi.isEmpty() || body["keyData"]?.jsonPrimitive?.content.isNullOrEmpty()) {
            reply(exchange, 400, result(400, "imsi and keyData are required", JsonNull))
            return
        }
        val quota = File(root, "carrier.json").takeIf { it.isFile }
            ?.let { Json.parseToJsonElement(it.readText()).jsonObject[imsi]?.jsonObject }
        if (quota == null) {
            reply(exchange, 404, result(404, "unknown imsi $imsi", JsonNull))
            return
        }
        val data = buildJsonObject {
            put("code", 1000)
            put("userOpenStatus", quota["userOpenStatus"]?.jsonPrimitive?.int ?: 0)
            put("remainMsgCountByMonth", quota["remainMsgCountByMonth"]?.jsonPrimitive?.int ?: 0)
        }
        reply(exchange, 200, result(200, "success", data))
    }

    private fun email(exchange: HttpExchange) {
        val contentType = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
        val boundary = contentType.substringAfter("boundary=", "").trim('"')
        if (!contentType.startsWith("multipart/form-data") || boundary.isEmpty()) {
            reply(exchange, 400, result(400, "multipart/form-data expected", JsonNull))
            return
        }
        val fields = linkedMapOf<String, String>()
        var fileName: String? = null
        var file: ByteArray? = null
        for ((headers, bytes) in multipart(exchange.requestBody.readBytes(), boundary)) {
            val disposition = headers.filter { it.first.equals("Content-Disposition", true) }.joinToString(";") { it.second }
            val name = Regex("(?:^|;)\\s*name=\"?([^\";]+)\"?").find(disposition)?.groupValues?.get(1) ?: continue
            val partFile = Regex("filename=\"([^\"]*)\"|filename=([^;]+)").find(disposition)
                ?.groupValues?.drop(1)?.firstOrNull { it.isNotEmpty() }
            if (partFile != null || name == "file") {
                fileName = partFile ?: "attachment"
                file = bytes
            } else {
                fields[name] = bytes.decodeToString()
            }
        }
        if (fields["to"].isNullOrEmpty() || fields["content"].isNullOrEmpty()) {
            reply(exchange, 400, result(400, "to and content are required", JsonNull))
            return
        }
        val mail = Mail(fields, fileName, file)
        synchronized(mails) {
            mails += mail
            val dir = File(root, "mail/${mails.size}").apply { mkdirs() }
            File(dir, "message.json").writeText(JsonObject(fields.mapValues { JsonPrimitive(it.value) }).toString())
            if (file != null) File(dir, File(fileName!!).name.ifEmpty { "attachment" }).writeBytes(file)
        }
        reply(exchange, 200, result(200, "success", JsonPrimitive(true)))
    }

    /** Splits a multipart body into (headers, content) parts. */
    private fun multipart(body: ByteArray, boundary: String): List<Pair<List<Pair<String, String>>, ByteArray>> {
        val text = String(body, Charsets.ISO_8859_1)
        return text.split("--$boundary").drop(1).filterNot { it.startsWith("--") }.mapNotNull { part ->
            val headerEnd = part.indexOf("\r\n\r\n").takeIf { it >= 0 } ?: return@mapNotNull null
            val headers = part.substring(0, headerEnd).trim().lines().filter { ':' in it }
                .map { it.substringBefore(':').trim() to it.substringAfter(':').trim() }
            val content = part.substring(headerEnd + 4).removeSuffix("\r\n")
            headers to content.toByteArray(Charsets.ISO_8859_1)
        }
    }

    private fun result(code: Int, msg: String, data: JsonElement) =
        buildJsonObject { put("msg", msg); put("code", code); put("data", data) }.toString().encodeToByteArray()

    private fun reply(exchange: HttpExchange, status: Int, body: ByteArray, type: String = "application/json") {
        exchange.responseHeaders.set("Content-Type", type)
        exchange.sendResponseHeaders(status, body.size.toLong())
        exchange.responseBody.write(body)
    }
}

fun main(args: Array<String>) {
    val server = ServerStandIn(File(args.getOrElse(0) { "stubs/net/data" }), args.getOrNull(1)?.toInt() ?: 8080).start()
    println("server stand-in on ${server.address}")
}
