// Part of the stand-in for the app's REST backend (not available here): placeholder pictures, so
// the app's image loads succeed without any artwork.
package backend

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.util.zip.CRC32
import java.util.zip.Deflater

private const val SIZE = 64

internal fun Backend.pictureRoutes(router: Router) {

    /** Any `<name>.png` is a square of one colour, the same for the same name. */
    router.get("pictures/{name}") { req ->
        val name = req.path("name")
        if (!name.endsWith(".png") || name.length <= 4) throw httpError(404, "Нет такой картинки")
        Response(200, "image/png", solidPng(colourOf(name.removeSuffix(".png")), SIZE, SIZE))
    }
}

/** A soft colour from the name's checksum: the hue varies, saturation and brightness stay mild. */
internal fun colourOf(name: String): Int {
    val crc = CRC32().apply { update(name.toByteArray(Charsets.UTF_8)) }.value
    return hsvToRgb((crc % 360).toDouble(), 0.45, 0.9)
}

private fun hsvToRgb(hue: Double, saturation: Double, value: Double): Int {
    val c = value * saturation
    val x = c * (1 - Math.abs((hue / 60) % 2 - 1))
    val m = value - c
    val (r, g, b) = when ((hue / 60).toInt()) {
        0 -> Triple(c, x, 0.0)
        1 -> Triple(x, c, 0.0)
        2 -> Triple(0.0, c, x)
        3 -> Triple(0.0, x, c)
        4 -> Triple(x, 0.0, c)
        else -> Triple(c, 0.0, x)
    }
    fun channel(v: Double) = Math.round((v + m) * 255).toInt().coerceIn(0, 255)
    return (channel(r) shl 16) or (channel(g) shl 8) or channel(b)
}

/** A truecolour PNG: signature, IHDR, one zlib-compressed IDAT of unfiltered rows, IEND. */
internal fun solidPng(rgb: Int, width: Int, height: Int): ByteArray {
    val row = ByteArray(1 + width * 3)
    for (x in 0 until width) {
        row[1 + x * 3] = (rgb shr 16).toByte()
        row[2 + x * 3] = (rgb shr 8).toByte()
        row[3 + x * 3] = rgb.toByte()
    }
    val raw = ByteArrayOutputStream().apply { repeat(height) { write(row) } }.toByteArray()
    val deflater = Deflater()
    deflater.setInput(raw)
    deflater.finish()
    val compressed = ByteArrayOutputStream()
    val buffer = ByteArray(4096)
    while (!deflater.finished()) compressed.write(buffer, 0, deflater.deflate(buffer))
    deflater.end()

    val header = ByteArrayOutputStream()
    DataOutputStream(header).apply {
        writeInt(width)
        writeInt(height)
        writeByte(8) // bits per channel
        writeByte(2) // truecolour RGB
        writeByte(0) // deflate
        writeByte(0) // adaptive filtering
        writeByte(0) // no interlace
    }

    val out = ByteArrayOutputStream()
    out.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
    chunk(out, "IHDR", header.toByteArray())
    chunk(out, "IDAT", compressed.toByteArray())
    chunk(out, "IEND", ByteArray(0))
    return out.toByteArray()
}

private fun chunk(out: ByteArrayOutputStream, type: String, data: ByteArray) {
    val typeBytes = type.toByteArray(Charsets.US_ASCII)
    val crc = CRC32().apply { update(typeBytes); update(data) }
    DataOutputStream(out).apply {
        writeInt(data.size)
        write(typeBytes)
        write(data)
        writeInt(crc.value.toInt())
    }
}
