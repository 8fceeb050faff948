// Part of the stand-in for the app's REST backend (not available here): requests, responses and
// routing on top of the JDK's HttpServer.
package backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import java.math.BigDecimal
import java.net.URLDecoder

/**
 * Nulls are written out, because the app tells "absent" from "null" in a few places (e.g.
 * `{"success":true,"error":null}`), and HTML escaping is off so the JSON stays readable.
 */
internal val gson: Gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()

/** Thrown anywhere in a handler to answer with this status and JSON body at once. */
class HttpError(val status: Int, val body: Any?) : RuntimeException("HTTP $status")

/** Shorthand for a refusal whose body carries the reason, in the shape most endpoints use. */
internal fun httpError(status: Int, message: String): HttpError =
    HttpError(status, mapOf("success" to false, "message" to message))

class Response(val status: Int, val contentType: String, val body: ByteArray) {
    companion object {
        fun json(value: Any?, status: Int = 200): Response =
            Response(status, "application/json; charset=utf-8", gson.toJson(value).toByteArray(Charsets.UTF_8))

        fun html(text: String, status: Int = 200): Response =
            Response(status, "text/html; charset=utf-8", text.toByteArray(Charsets.UTF_8))
    }
}

/** One uploaded part; [fileName] is set only for file parts, which the app may attach to reviews. */
class Part(val name: String, val fileName: String?, val contentType: String?, val bytes: ByteArray) {
    val text: String get() = String(bytes, Charsets.UTF_8)
}

/**
 * One HTTP request with everything the handlers read: the decoded path segments, query
 * parameters, form or multipart fields, JSON body and headers.
 */
class Request(
    val method: String,
    /** Decoded path segments without the leading slash; a trailing slash adds no segment. */
    val segments: List<String>,
    val query: Map<String, String>,
    private val headers: Map<String, String>,
    val body: ByteArray
) {
    /** Values of the route's `{name}` segments, set by the router. */
    var pathParams: Map<String, String> = emptyMap()
        internal set

    val path: String get() = segments.joinToString("/")

    fun header(name: String): String? = headers[name.lowercase()]

    val contentType: String? get() = header("Content-Type")

    /** Multipart parts by name, empty unless the body is multipart/form-data. */
    val parts: Map<String, Part> by lazy {
        val type = contentType ?: return@lazy emptyMap()
        if (!type.lowercase().startsWith("multipart/form-data")) return@lazy emptyMap()
        val boundary = boundaryOf(type) ?: throw httpError(400, "multipart без boundary")
        parseMultipart(body, boundary).associateBy { it.name }
    }

    /** Form fields: url-encoded body fields or the text of multipart parts. */
    val fields: Map<String, String> by lazy {
        val type = contentType?.lowercase() ?: ""
        when {
            type.startsWith("application/x-www-form-urlencoded") ->
                parseUrlEncoded(String(body, Charsets.UTF_8))
            type.startsWith("multipart/form-data") ->
                parts.values.filter { it.fileName == null }.associate { it.name to it.text }
            else -> emptyMap()
        }
    }

    /** A parameter from the query string or, failing that, from the form fields. */
    fun param(name: String): String? = query[name] ?: fields[name]

    fun path(name: String): String = pathParams[name] ?: ""

    fun requireParam(name: String): String =
        param(name)?.takeIf { it.isNotBlank() } ?: throw httpError(400, "Не указан параметр $name")

    fun intParam(name: String): Int? {
        val value = param(name)?.trim()?.takeIf { it.isNotEmpty() } ?: return null
        return value.toIntOrNull() ?: throw httpError(400, "Параметр $name должен быть целым числом")
    }

    fun longParam(name: String): Long? {
        val value = param(name)?.trim()?.takeIf { it.isNotEmpty() } ?: return null
        return value.toLongOrNull() ?: throw httpError(400, "Параметр $name должен быть целым числом")
    }

    /** Quantities come as BigDecimal or Double text ("1", "0.5", "1.0"), never as fractions. */
    fun decimalParam(name: String): BigDecimal? {
        val value = param(name)?.trim()?.takeIf { it.isNotEmpty() } ?: return null
        return value.toBigDecimalOrNull() ?: throw httpError(400, "Параметр $name должен быть числом")
    }

    /** The body as a JSON object; order/add is the only endpoint that sends one. */
    fun json(): JsonObject {
        val text = String(body, Charsets.UTF_8)
        val element: JsonElement = try {
            JsonParser.parseString(text)
        } catch (e: Exception) {
            throw httpError(400, "Тело запроса не JSON")
        }
        return element as? JsonObject ?: throw httpError(400, "Ожидался JSON-объект")
    }

    companion object {
        fun from(exchange: HttpExchange): Request {
            val uri = exchange.requestURI
            val headers = exchange.requestHeaders.entries
                .associate { (key, values) -> key.lowercase() to values.joinToString(",") }
            return Request(
                method = exchange.requestMethod.uppercase(),
                segments = splitPath(uri.rawPath ?: "/"),
                query = parseUrlEncoded(uri.rawQuery ?: ""),
                headers = headers,
                body = exchange.requestBody.use { it.readBytes() }
            )
        }

        /**
         * Splits before decoding, so an encoded slash stays inside its segment (the app's ids go
         * into paths URL-encoded), and keeps empty inner segments such as `reviews//`.
         */
        internal fun splitPath(rawPath: String): List<String> {
            val trimmed = rawPath.removePrefix("/")
            if (trimmed.isEmpty()) return emptyList()
            val pieces = trimmed.split("/").toMutableList()
            if (pieces.last().isEmpty()) pieces.removeAt(pieces.size - 1)
            return pieces.map { decode(it.replace("+", "%2B")) }
        }

        internal fun parseUrlEncoded(text: String): Map<String, String> {
            if (text.isEmpty()) return emptyMap()
            val result = LinkedHashMap<String, String>()
            for (pair in text.split("&")) {
                if (pair.isEmpty()) continue
                val eq = pair.indexOf('=')
                val key = decode(if (eq < 0) pair else pair.substring(0, eq))
                val value = if (eq < 0) "" else decode(pair.substring(eq + 1))
                // The first value wins, as with `brands/?page=1`, where page is part of the path.
                result.putIfAbsent(key, value)
            }
            return result
        }

        private fun decode(s: String): String = try {
            URLDecoder.decode(s, "UTF-8")
        } catch (e: IllegalArgumentException) {
            throw httpError(400, "Неверная кодировка в адресе")
        }

        internal fun boundaryOf(contentType: String): String? =
            contentType.split(";").map { it.trim() }
                .firstOrNull { it.lowercase().startsWith("boundary=") }
                ?.substringAfter("=")?.trim('"')

        /**
         * Parses `multipart/form-data` by hand: the parts lie between `--boundary` lines, each with
         * its own headers, a blank line and the content up to the CRLF before the next boundary.
         */
        internal fun parseMultipart(body: ByteArray, boundary: String): List<Part> {
            val delimiter = "--$boundary".toByteArray(Charsets.ISO_8859_1)
            val parts = ArrayList<Part>()
            var pos = indexOf(body, delimiter, 0)
            if (pos < 0) throw httpError(400, "multipart без частей")
            while (true) {
                var start = pos + delimiter.size
                // "--" right after a boundary closes the body.
                if (pairAt(body, start, '-', '-')) break
                if (pairAt(body, start, '\r', '\n')) start += 2
                val next = indexOf(body, delimiter, start)
                if (next < 0) throw httpError(400, "multipart оборван")
                // The CRLF before the next boundary belongs to the boundary, not to the content.
                val end = if (next >= 2 && pairAt(body, next - 2, '\r', '\n')) next - 2 else next
                parts.add(parsePart(body.copyOfRange(start, end)))
                pos = next
            }
            return parts
        }

        private fun parsePart(bytes: ByteArray): Part {
            val separator = "\r\n\r\n".toByteArray(Charsets.ISO_8859_1)
            val split = indexOf(bytes, separator, 0)
            if (split < 0) throw httpError(400, "Часть multipart без заголовков")
            val headerLines = String(bytes, 0, split, Charsets.UTF_8).split("\r\n")
            val content = bytes.copyOfRange(split + separator.size, bytes.size)
            var name: String? = null
            var fileName: String? = null
            var type: String? = null
            for (line in headerLines) {
                val colon = line.indexOf(':')
                if (colon < 0) continue
                val key = line.substring(0, colon).trim().lowercase()
                val value = line.substring(colon + 1).trim()
                when (key) {
                    "content-disposition" -> {
                        name = dispositionValue(value, "name")
                        fileName = dispositionValue(value, "filename")
                    }
                    "content-type" -> type = value
                }
            }
            return Part(name ?: throw httpError(400, "Часть multipart без имени"), fileName, type, content)
        }

        private fun pairAt(bytes: ByteArray, at: Int, first: Char, second: Char): Boolean =
            at + 1 < bytes.size && bytes[at] == first.code.toByte() && bytes[at + 1] == second.code.toByte()

        private fun dispositionValue(header: String, key: String): String? =
            Regex("""(?:^|;)\s*$key="([^"]*)"""").find(header)?.groupValues?.get(1)

        private fun indexOf(haystack: ByteArray, needle: ByteArray, from: Int): Int {
            var i = from
            val last = haystack.size - needle.size
            outer@ while (i <= last) {
                for (j in needle.indices) if (haystack[i + j] != needle[j]) { i++; continue@outer }
                return i
            }
            return -1
        }
    }
}

/**
 * Routes by method and path pattern (`catalog/{id}/`). When several patterns match, the one with
 * more literal segments wins, so `catalog/tree/` is not taken for a category id.
 */
class Router {
    private class Route(val method: String, val pattern: List<String>, val handler: (Request) -> Response) {
        val literals = pattern.count { !it.startsWith("{") }
    }

    private val routes = ArrayList<Route>()

    fun get(pattern: String, handler: (Request) -> Response) = add("GET", pattern, handler)

    fun post(pattern: String, handler: (Request) -> Response) = add("POST", pattern, handler)

    private fun add(method: String, pattern: String, handler: (Request) -> Response) {
        routes.add(Route(method, Request.splitPath(pattern), handler))
    }

    fun dispatch(request: Request): Response {
        val matching = routes.mapNotNull { route -> match(route.pattern, request.segments)?.let { route to it } }
        if (matching.isEmpty()) throw HttpError(404, mapOf("success" to false, "message" to "Не найдено: /${request.path}/"))
        val (route, params) = matching.filter { it.first.method == request.method }
            .maxByOrNull { it.first.literals }
            ?: throw HttpError(405, mapOf("success" to false, "message" to "Метод ${request.method} не поддерживается"))
        request.pathParams = params
        return route.handler(request)
    }

    private fun match(pattern: List<String>, segments: List<String>): Map<String, String>? {
        if (pattern.size != segments.size) return null
        val params = HashMap<String, String>()
        for (i in pattern.indices) {
            val p = pattern[i]
            if (p.startsWith("{") && p.endsWith("}")) params[p.substring(1, p.length - 1)] = segments[i]
            else if (p != segments[i]) return null
        }
        return params
    }
}

/** Writes a response; kept apart so the server loop stays short. */
internal fun HttpExchange.send(response: Response) {
    responseHeaders.set("Content-Type", response.contentType)
    if (response.body.isEmpty()) {
        sendResponseHeaders(response.status, -1)
    } else {
        sendResponseHeaders(response.status, response.body.size.toLong())
        responseBody.use { it.write(response.body) }
    }
    close()
}
