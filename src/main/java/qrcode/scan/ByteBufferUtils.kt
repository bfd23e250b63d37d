package qrcode.scan

import java.nio.ByteBuffer

fun toByteArray(buffer: ByteBuffer) = buffer.copyRemaining()

/**
 * Rewinds first so the copy is complete even if the buffer was read before; leaves the position at
 * the limit.
 */
private fun ByteBuffer.copyRemaining(): ByteArray {
	rewind() // Read the Buffer from its start
	val data = ByteArray(this.remaining())
	get(data) // Copy the Buffer data into our new byte array, but the position of the Buffer will now be at the limit
	return data
}
