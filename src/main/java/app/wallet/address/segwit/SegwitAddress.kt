package app.wallet.address.segwit

import app.codec.base.spec.AddressBase
import app.codec.base.spec.CodecException
import app.codec.base.spec.CodecException.MessageException
import app.codec.base.spec.CodecSpec

/**
 * A segwit address: a witness version byte followed by a 5-bit encoded witness program,
 * rendered as a Bech32 string.
 */
class SegwitAddress @Throws(CodecException::class) constructor(spec: CodecSpec, bytes: ByteArray) : AddressBase(spec, bytes) {

    /**
     * The version byte is skipped and the remaining 5-bit groups are repacked into bytes without
     * padding. For example, 32 groups give 160 bits, which is 20 bytes.
     */
    val witnessProgram: ByteArray
        get() = Bech32.convertBits(this.bytes, 1, bytes.size - 1, 5, 8, false)

    fun encodeBech32(): String {
        return Bech32.encode(params.humanReadablePrefix(), bytes)
    }

    override fun toString(): String {
        return encodeBech32()
    }

    val witnessVersion: Int
        get() = bytes[0].toInt()

    companion object {

    }

    init {
        // This check must come first, because the version and program getters read from bytes.
        if (bytes.isEmpty()) {
            throw MessageException("Zero data found")
        }
        if (witnessVersion < 0 || witnessVersion > 16) {
            throw CodecException("Invalid script version: $witnessVersion")
        }
        if (witnessProgram.size < 2 || witnessProgram.size > 40) {
            throw MessageException("Invalid length: " + witnessProgram.size)
        }
        // the witness program must be 2 to 40 bytes long; for version 0 it must be 20 or 32 bytes
        if (witnessVersion == 0 && witnessProgram.size != 20 && witnessProgram.size != 32) {
            throw MessageException("Invalid length for address version 0: " + witnessProgram.size)
        }
    }
}
