package app.bitflag

import java.util.Locale

/** Int whose most significant bit carries a flag; the remaining bits hold the index. */
class FlaggedInt(@JvmField val bits: Int) : Comparable<FlaggedInt> {
    companion object {
        init {
            requireFlagFree(0)
            requireFlagFree(1)
        }

        private fun requireFlagFree(flagged: Int) {
            require((flagged and Int.MIN_VALUE) == 0) { "Most significant bit is reserved and shouldn't be set: $flagged" }
        }

        /**
         * Negative input is rejected because its sign bit is the flag; 3 with the flag set becomes
         * Int.MIN_VALUE + 3, whose index is still 3.
         */
        private fun withFlag(flagged: Int, isHighBitSet: Boolean): Int {
            requireFlagFree(flagged)
            return if (isHighBitSet) flagged or Int.MIN_VALUE else flagged
        }
    }

    val isHighBitSet: Boolean
        get() = (bits and Int.MIN_VALUE) != 0

    val index: Int // "Real" int
        get() = bits and Int.MAX_VALUE

    /** [FlaggedInt] for regular integer indexes.  Must not be negative.  */
    constructor(flagged: Int, isHighBitSet: Boolean) : this(withFlag(flagged, isHighBitSet))

    /**
     * Orders by index alone, so 5 and 5H compare as 0 even though equals tells them apart.
     */
    override fun compareTo(other: FlaggedInt): Int {
        return index.compareTo(other.index)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        return if (other == null || javaClass != other.javaClass) {
            false
        } else bits == (other as FlaggedInt).bits
    }

    /**
     * Uses all bits including the flag, matching equals.
     */
    override fun hashCode(): Int {
        return bits
    }

    /** String in the format "$index$highBitSet"  */
    override fun toString(): String {
        return String.format(Locale.US, "%d%s", index, if (isHighBitSet) "H" else "")
    }
}
