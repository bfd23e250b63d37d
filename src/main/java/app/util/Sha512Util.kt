/*
 * Hashes UTF-8 text with SHA-512 and returns 128 lowercase hex characters. Throws if the platform
 * lacks the algorithm.
 */
package app.util

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object Sha512Util {

    @JvmStatic
    @Throws(NoSuchAlgorithmException::class)
    fun sha512Hex(text: String): String {
        val md512Algorithm = MessageDigest.getInstance("SHA-512")
        val hash = md512Algorithm.digest(text.toByteArray(Charsets.UTF_8))

        val hexString = StringBuilder()
        for (byte in hash) {
            // Adding 256 always yields three hex digits, so dropping the first leaves a
            // zero-padded pair. Byte 0x0A gives "10a", which becomes "0a".
            val hex = Integer.toString(256 + (byte.toInt() and 255), 16)
            hexString.append(hex.substring(1))
        }
        return hexString.toString()
    }

}
