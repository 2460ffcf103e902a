@file:JvmName("AppExtensionsKt")

package app.analytics

// --- data

/** Lower-case hex of the bytes, two digits each. */
fun bytesToHex(bytes: ByteArray): String = bytes.joinToString("") { String.format("%02x", it.toInt() and 0xff) }

/** Bytes of a hex string of even length; either case. */
fun hexToBytes(hex: String): ByteArray = ByteArray(hex.length / 2) { hex.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
