@file:JvmName("AppExtensionsKt")

package app.analytics

// --- data

/** Lower-case hex of the bytes, two digits each. */
fun bytesToHex(bytes: ByteArray): String = bytes.joinToString("") { String.format("%02x", it.toInt() and 0xff) }

/** Bytes of a hex string of even length; either case. */
fun hexToBytes(hex: String): ByteArray = ByteArray(hex.length / 2) { hex.substring(it * 2, it * 2 + 2).toInt(16).toByte() }

/** One char per byte (0..255), so any bytes survive a trip through text. */
fun ByteArray.bytesToString(): String = String(CharArray(size) { (this[it].toInt() and 0xff).toChar() })

/** One byte per char, the inverse of bytesToString. */
fun String.toByteArrayFromChars(): ByteArray = ByteArray(length) { this[it].code.toByte() }
