package app.dapp.sign

import app.ui.HexChunks

/**
 * getMethodId throws when the payload bytes are null or fewer than four.
 */
class BreedMethodParser(data: String) {

    // Values are the 4-byte method selectors as hex
    enum class BreedMethod(var hex: String) {
        bid("454a2ab3"),
        cancelAuction("96b5a755"),
        breed("f7d8c883"),
        gift("a9059cbb"),
        createSiring("4ad8c938"),
        createSale("3d7d3f5a"),
        unknown("");

        /** The methods under the names that PostPayloadAction reads. */
        companion object {
            val BuyKitty get() = bid
            val RemoveAuction get() = cancelAuction
            val BreedingWithAuto get() = breed
            val GiveBirth get() = gift
            val CreateSiringAuction get() = createSiring
            val CreateSaleAuction get() = createSale
        }
    }

    var payload = HexChunks(data)

    @get:JvmName("methodIdHex")
    val methodId get() = getMethodId()

    // The first four bytes of the call data are the method selector
    fun getMethodId()
            = toHex(payload.bytes!!.copyOfRange(0, 4))

    /**
     * Masking to 0..255 gives two lowercase digits per byte: byte -63 becomes "c1".
     */
    fun toHex(bs: ByteArray): String
            = bs.joinToString(separator = "", transform = { b -> "%02x".format(b.toInt() and 0xff) })
}
