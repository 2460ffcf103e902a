package app.dapp.sign

import app.ui.HexChunks

/**
 * getMethodId throws when the payload bytes are null or fewer than four.
 */
class SaleMethodParser(data: String) {

    // Values are the 4-byte method selectors as hex
    enum class SaleMethod(var hex: String) {
        bid("c170fd54"),
        breed("c30bc5ef"),
        gift("a9059cbb"),
        createSaleAuction("50bc6bba"),
        createBreedAuction("78a6c6d2"),
        cancelAuction("98c9faac"),
        unknown("");

        /** The methods under the names that PostPayloadAction reads. */
        companion object {
            val BidOnAuction get() = bid
            val Breed get() = breed
            val GiveBirth get() = gift
            val BidOnSiringAuction get() = createSaleAuction
            val AuctionSiring get() = createBreedAuction
            val CancelAuction get() = cancelAuction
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
