/*
 * Wraps a 20-byte hash as an address on top of AddressBase, refusing any other length when built,
 * and prints itself as checked Base58.
 */
package app.address.legacy

import app.codec.base.spec.AddressBase
import app.codec.base.spec.CodecException
import app.codec.base.spec.CodecSpec
import app.crypto.hash.Base58

class LegacyAddress(spec: CodecSpec, bytes: ByteArray) : AddressBase(spec, bytes) {
    init {
        // For example, a 32-byte array throws a CodecException whose message ends "got: 32".
        if (bytes.size != 20)
            throw CodecException.MessageException("Legacy addresses are 20 byte (160 bit) hashes, but got: ${bytes.size}")
    }

    override fun cloneAddress(): LegacyAddress {
        // The cast works only if the base clone keeps the runtime type; otherwise it throws
        // ClassCastException.
        return super.cloneAddress() as LegacyAddress
    }

    override fun toString(): String {
        return Base58.encodeChecked(params.payloadLength(), bytes)
    }
}
