/*
 * Models a transfer's fee quote for several chains as a sealed hierarchy. Every case carries the
 * amount and the fee as BigDecimal and can pass through an Android Parcel. BtcFee, BchFee, BtcvFee
 * and DogeFee add an Int feePerByte. EthFee and XdcFee add gasPrice and gasLimit as BigInteger.
 * TonFee and BnbFee carry only the two base values, EosFee keeps its fee at zero, and ZeroFee is a
 * singleton with both values zero. Each case's writeToParcel and its creator must list the same
 * fields in the same order, so they change together.
 */
package app.wallet.fee

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import java.math.BigInteger

/**
 * The base constructor gets the same two values that each subclass overrides, so reading amount or
 * fee through a Fee reference gives the subclass's property; being sealed, Fee allows exhaustive
 * when branches over these cases.
 */
sealed class Fee(open val amount: BigDecimal, open val fee: BigDecimal) : Parcelable {
    /**
     * As a data class, equals compares amount and fee with BigDecimal.equals, which also compares
     * scale: amounts of 0.5 and 0.50 make unequal fees.
     */
    data class BtcFee(
        override val amount: BigDecimal,
        val feePerByte: Int,
        override val fee: BigDecimal,
    ) : Fee(amount, fee) {

        /**
         * Nothing in the parcel is a file descriptor, so no content flags are reported.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The order is amount, feePerByte, fee; createFromParcel reads in exactly this order, and
         * swapping two writes would feed the wrong object to a cast or misread the Int.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeSerializable(amount)
            dest.writeInt(feePerByte)
            dest.writeSerializable(fee)
        }

        /**
         * Naming the companion CREATOR makes it the creator Android looks up when it rebuilds a
         * BtcFee from a Parcel.
         */
        companion object CREATOR : Parcelable.Creator<BtcFee> {
            override fun createFromParcel(parcel: Parcel): BtcFee {
                // If a null or non-BigDecimal value is read back, the as cast throws instead of
                // building a fee.
                return BtcFee(
                    parcel.readSerializable() as BigDecimal,
                    parcel.readInt(),
                    parcel.readSerializable() as BigDecimal
                )
            }

            override fun newArray(size: Int): Array<BtcFee?> {
                // Only a sized array of nulls is needed here; Android fills the slots itself.
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same fields and parcel order as BtcFee; the type still differs, so a BchFee never equals a
     * BtcFee holding the same numbers.
     */
    data class BchFee(
        override val amount: BigDecimal,
        val feePerByte: Int,
        override val fee: BigDecimal,
    ) : Fee(amount, fee) {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeSerializable(amount)
            dest.writeInt(feePerByte)
            dest.writeSerializable(fee)
        }

        companion object CREATOR : Parcelable.Creator<BchFee> {
            override fun createFromParcel(parcel: Parcel): BchFee {
                return BchFee(
                    parcel.readSerializable() as BigDecimal,
                    parcel.readInt(),
                    parcel.readSerializable() as BigDecimal
                )
            }

            override fun newArray(size: Int): Array<BchFee?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same fields and parcel order as BtcFee; each case has its own creator, so the type read back
     * matches the one written.
     */
    data class BtcvFee(
        override val amount: BigDecimal,
        val feePerByte: Int,
        override val fee: BigDecimal,
    ) : Fee(amount, fee) {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeSerializable(amount)
            dest.writeInt(feePerByte)
            dest.writeSerializable(fee)
        }

        companion object CREATOR : Parcelable.Creator<BtcvFee> {
            override fun createFromParcel(parcel: Parcel): BtcvFee {
                return BtcvFee(
                    parcel.readSerializable() as BigDecimal,
                    parcel.readInt(),
                    parcel.readSerializable() as BigDecimal
                )
            }

            override fun newArray(size: Int): Array<BtcvFee?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class EthFee(
        override val amount: BigDecimal,
        val gasPrice: BigInteger,
        val gasLimit: BigInteger,
        override val fee: BigDecimal,
    ) : Fee(amount, fee) {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Four Serializable writes in the order amount, gasPrice, gasLimit, fee; EthFeeCreator
         * reads them back in that same order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeSerializable(amount)
            dest.writeSerializable(gasPrice)
            dest.writeSerializable(gasLimit)
            dest.writeSerializable(fee)
        }

        companion object {
            /**
             * Built from the decimal text of the Int, so the values are exactly 21000 and, on the
             * next line, 250000.
             */
            val TRANSFER_GAS_LIMIT = BigInteger(21000.toString())
            val CONTRACT_GAS_LIMIT = BigInteger(250000.toString())

            /** No fee yet: zero amount, gas price, gas limit and fee (the XDC fee mapper reads it). */
            @JvmField
            val EMPTY = EthFee(BigDecimal.ZERO, BigInteger.ZERO, BigInteger.ZERO, BigDecimal.ZERO)

            @JvmField
            val CREATOR = EthFeeCreator()
        }

        class EthFeeCreator : Parcelable.Creator<EthFee> {
            /**
             * Each cast matches the type written at that position; a reordered write would make
             * the second cast fail on a BigDecimal.
             */
            override fun createFromParcel(parcel: Parcel): EthFee {
                return EthFee(
                    parcel.readSerializable() as BigDecimal,
                    parcel.readSerializable() as BigInteger,
                    parcel.readSerializable() as BigInteger,
                    parcel.readSerializable() as BigDecimal
                )
            }

            override fun newArray(size: Int): Array<EthFee?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class XdcFee(
        override val amount: BigDecimal,
        val gasPrice: BigInteger,
        val gasLimit: BigInteger,
        override val fee: BigDecimal,
    ) : Fee(amount, fee) {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * XdcFee mirrors EthFee's layout: amount, gasPrice, gasLimit, fee, read back by
         * XdcFeeCreator in that order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeSerializable(amount)
            dest.writeSerializable(gasPrice)
            dest.writeSerializable(gasLimit)
            dest.writeSerializable(fee)
        }

        /**
         * Holds XdcFee's own constants next to CREATOR; these are separate fields from EthFee's
         * values of the same name.
         */
        companion object {
            val TRANSFER_GAS_LIMIT = BigInteger(21000.toString())
            val GAS_PRICE = BigInteger(250000000.toString())
            val CONTRACT_GAS_LIMIT = BigInteger(250000.toString())

            @JvmField
            val CREATOR = XdcFeeCreator()
        }

        class XdcFeeCreator : Parcelable.Creator<XdcFee> {
            override fun createFromParcel(parcel: Parcel): XdcFee {
                return XdcFee(
                    parcel.readSerializable() as BigDecimal,
                    parcel.readSerializable() as BigInteger,
                    parcel.readSerializable() as BigInteger,
                    parcel.readSerializable() as BigDecimal
                )
            }

            override fun newArray(size: Int): Array<XdcFee?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * TonFee has no rate or gas fields; exactly two values are written, amount then fee.
     */
    data class TonFee(
        override val amount: BigDecimal,
        override val fee: BigDecimal,
    ) : Fee(amount, fee) {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeSerializable(amount)
            dest.writeSerializable(fee)
        }

        companion object CREATOR : Parcelable.Creator<TonFee> {
            override fun createFromParcel(parcel: Parcel): TonFee {
                return TonFee(
                    parcel.readSerializable() as BigDecimal,
                    parcel.readSerializable() as BigDecimal
                )
            }

            override fun newArray(size: Int): Array<TonFee?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same two-value layout as TonFee, with its own creator so the restored object keeps the
     * BnbFee type.
     */
    data class BnbFee(
        override val amount: BigDecimal,
        override val fee: BigDecimal,
    ) : Fee(amount, fee) {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeSerializable(amount)
            dest.writeSerializable(fee)
        }

        companion object CREATOR : Parcelable.Creator<BnbFee> {
            override fun createFromParcel(parcel: Parcel): BnbFee {
                return BnbFee(
                    parcel.readSerializable() as BigDecimal,
                    parcel.readSerializable() as BigDecimal
                )
            }

            override fun newArray(size: Int): Array<BnbFee?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same fields and parcel order as BtcFee.
     */
    data class DogeFee(
        override val amount: BigDecimal,
        val feePerByte: Int,
        override val fee: BigDecimal,
    ) : Fee(amount, fee) {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeSerializable(amount)
            dest.writeInt(feePerByte)
            dest.writeSerializable(fee)
        }

        companion object CREATOR : Parcelable.Creator<DogeFee> {
            override fun createFromParcel(parcel: Parcel): DogeFee {
                return DogeFee(
                    parcel.readSerializable() as BigDecimal,
                    parcel.readInt(),
                    parcel.readSerializable() as BigDecimal
                )
            }

            override fun newArray(size: Int): Array<DogeFee?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The fee is fixed at BigDecimal.ZERO through the base constructor and is not a constructor
     * parameter here, so it is always zero.
     */
    data class EosFee(
        override val amount: BigDecimal,
    ) : Fee(amount, BigDecimal.ZERO) {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Only amount is written; the fee needs no slot because the constructor restores it as
         * zero.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeSerializable(amount)
        }

        companion object CREATOR : Parcelable.Creator<EosFee> {
            override fun createFromParcel(parcel: Parcel): EosFee {
                return EosFee(
                    parcel.readSerializable() as BigDecimal,
                )
            }

            override fun newArray(size: Int): Array<EosFee?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Being an object, ZeroFee has a single instance, so equality with it is identity and it
     * carries no per-instance data.
     */
    object ZeroFee: Fee(BigDecimal.ZERO, BigDecimal.ZERO) {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Presence marker only; the singleton is restored on read
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = ZeroFeeCreator()

        class ZeroFeeCreator: Parcelable.Creator<ZeroFee> {
            override fun createFromParcel(parcel: Parcel): ZeroFee? {
                // The singleton comes back for any nonzero Int, including the 1 that writeToParcel
                // stores; a 0 yields null, which the nullable return type allows.
                return if (parcel.readInt() == 0) null else ZeroFee
            }

            override fun newArray(size: Int): Array<ZeroFee?> {
                return arrayOfNulls(size)
            }
        }
    }
}
