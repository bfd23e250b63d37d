/*
 * Returns the payload part of a JWT as UTF-8 text. It decodes the part but does not check the
 * signature.
 */
package app.util

import android.util.Base64
import java.nio.charset.StandardCharsets

object JwtUtils: AppContextHolder() {

    @JvmStatic
    fun decodePayload(jwtEncoded: String): String {
        val split = jwtEncoded.split("\\.".toRegex()).toTypedArray()
        // Index 1 is the part between the first and second dots. The input must contain at least
        // one dot.
        return decodeBase64(split[1])
    }

    private fun decodeBase64(str: String): String {
        val data = Base64.decode(str, Base64.URL_SAFE)
        return String(data, StandardCharsets.UTF_8)
    }
}
