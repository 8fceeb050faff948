/*
 * Formats phone numbers into spaced groups and looks up a MIME type from a URL's file extension.
 */
package uz.orzon.extensions

import android.webkit.MimeTypeMap

import java.lang.StringBuffer

import kotlin.math.min

val String.phoneStyle: String
    get() {
        // Removes every space and plus sign and then adds a single leading +, so "998 90" becomes
        // "+99890".
        var phoneWithMask = "+${replace(" ", "").replace("+", "")}"
        // Only +998 numbers are grouped; any other number comes back as + followed by its digits.
        if (phoneWithMask.length >= 4 && phoneWithMask.startsWith("+998")) {
            val stringBuilder = StringBuffer("")
            // The groups are 4, 2, 3, 2 and 2 characters, so "+998901234567" gives "+998 90 123 45
            // 67"; characters past index 13 are dropped.
            stringBuilder.append(phoneWithMask.substring(0, min(4, phoneWithMask.length)))
            if (phoneWithMask.length > 4)
                stringBuilder.append(" ${phoneWithMask.substring(4, min(6, phoneWithMask.length))}")
            if (phoneWithMask.length > 6)
                stringBuilder.append(" ${phoneWithMask.substring(6, min(9, phoneWithMask.length))}")
            if (phoneWithMask.length > 9)
                stringBuilder.append(" ${phoneWithMask.substring(9, min(11, phoneWithMask.length))}")
            if (phoneWithMask.length > 11)
                stringBuilder.append(" ${phoneWithMask.substring(11, min(13, phoneWithMask.length))}")
            phoneWithMask = stringBuilder.toString()
        }
        return phoneWithMask
    }

fun String.getMediaType(): String? {
    // Yields null when the URL's extension has no known MIME type.
    val extension: String? = MimeTypeMap.getFileExtensionFromUrl(this)
    return if (extension != null) {
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
    } else {
        null
    }
}
