/*
 * Parcelable record of one withdrawal built from a sell order, with every field final. It holds
 * order identifiers and amounts, status and timestamps, the wallet, a SelectedFiat summary and
 * three optional BigInteger fee parameters. equals, hashCode and toString each cover all 21
 * fields. A Parcel has no field names, so writeToParcel and WithdrawTransactionInfoCreator must
 * write and read values in exactly the same sequence. SelectedFiat keeps the same contract with
 * its own nested creator.
 */
package app.wallet.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.WalletParcelCodec;
import app.wallet.model3.Coin;
import app.wallet.sell2.TransactionStatus;

import java.math.BigDecimal;
import java.math.BigInteger;

import r0.s.c.j;

public final class WithdrawTransactionInfo implements Parcelable {
    public final String id;
    public final String mode;
    public final String paymentId;
    public final String digitalCurrency;
    public final BigDecimal digitalAmount;
    public final String fiatCurrency;
    public final BigDecimal fiatAmount;
    public final BigDecimal fee;
    public final String refundAddress;
    public final TransactionStatus status;
    /**
     * Primitive longs, so equals compares them with == and hashCode uses Long.hashCode instead of
     * a null check.
     */
    public final long statusTimestamp;
    public final long createdAt;
    public final String payAddress;
    public final BigDecimal digitalAmountPaid;
    public final String tx;
    public final BigDecimal digitalAmountRefund;
    public final Coin wallet;
    public final SelectedFiat selectedFiat;
    /**
     * feePerByte, gasPrice and gasLimit are the only object parameters the constructor does not
     * pass to j.e; hashCode and toString treat a null here as 0 and "null".
     */
    public final BigInteger feePerByte;
    public final BigInteger gasPrice;
    public final BigInteger gasLimit;

    /**
     * Stores each argument as given. Every object parameter except the last three BigIntegers is
     * first passed to j.e together with its own name.
     */
    public WithdrawTransactionInfo(String id,
                                   String mode,
                                   String paymentId,
                                   String digitalCurrency,
                                   BigDecimal digitalAmount,
                                   String fiatCurrency,
                                   BigDecimal fiatAmount,
                                   BigDecimal fee,
                                   String refundAddress,
                                   TransactionStatus status,
                                   long statusTimestamp,
                                   long createdAt,
                                   String payAddress,
                                   BigDecimal digitalAmountPaid,
                                   String tx,
                                   BigDecimal digitalAmountRefund,
                                   Coin wallet,
                                   SelectedFiat selectedFiat,
                                   BigInteger feePerByte,
                                   BigInteger gasPrice,
                                   BigInteger gasLimit) {
        j.e(id, "id");
        j.e(mode, "mode");
        j.e(paymentId, "paymentId");
        j.e(digitalCurrency, "digitalCurrency");
        j.e(digitalAmount, "digitalAmount");
        j.e(fiatCurrency, "fiatCurrency");
        j.e(fiatAmount, "fiatAmount");
        j.e(fee, "fee");
        j.e(refundAddress, "refundAddress");
        j.e(status, "status");
        j.e(payAddress, "payAddress");
        j.e(digitalAmountPaid, "digitalAmountPaid");
        j.e(tx, "tx");
        j.e(digitalAmountRefund, "digitalAmountRefund");
        j.e(wallet, "wallet");
        j.e(selectedFiat, "selectedFiat");
        this.id = id;
        this.mode = mode;
        this.paymentId = paymentId;
        this.digitalCurrency = digitalCurrency;
        this.digitalAmount = digitalAmount;
        this.fiatCurrency = fiatCurrency;
        this.fiatAmount = fiatAmount;
        this.fee = fee;
        this.refundAddress = refundAddress;
        this.status = status;
        this.statusTimestamp = statusTimestamp;
        this.createdAt = createdAt;
        this.payAddress = payAddress;
        this.digitalAmountPaid = digitalAmountPaid;
        this.tx = tx;
        this.digitalAmountRefund = digitalAmountRefund;
        this.wallet = wallet;
        this.selectedFiat = selectedFiat;
        this.feePerByte = feePerByte;
        this.gasPrice = gasPrice;
        this.gasLimit = gasLimit;
    }

    @Override
    public int describeContents() {
        // 0 declares no special contents such as file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        // Identity short-cut. instanceof is false for null, so equals(null) returns false.
        if (this == other) return true;
        if (!(other instanceof WithdrawTransactionInfo)) return false;
        WithdrawTransactionInfo that = (WithdrawTransactionInfo) other;
        return j.a(id, that.id)
                && j.a(mode, that.mode)
                && j.a(paymentId, that.paymentId)
                && j.a(digitalCurrency, that.digitalCurrency)
                && j.a(digitalAmount, that.digitalAmount)
                && j.a(fiatCurrency, that.fiatCurrency)
                && j.a(fiatAmount, that.fiatAmount)
                && j.a(fee, that.fee)
                && j.a(refundAddress, that.refundAddress)
                && j.a(status, that.status)
                && statusTimestamp == that.statusTimestamp
                && createdAt == that.createdAt
                && j.a(payAddress, that.payAddress)
                && j.a(digitalAmountPaid, that.digitalAmountPaid)
                && j.a(tx, that.tx)
                && j.a(digitalAmountRefund, that.digitalAmountRefund)
                && j.a(wallet, that.wallet)
                && j.a(selectedFiat, that.selectedFiat)
                && j.a(feePerByte, that.feePerByte)
                && j.a(gasPrice, that.gasPrice)
                && j.a(gasLimit, that.gasLimit);
    }

    @Override
    public int hashCode() {
        // Uses a 31-multiplier hash over the same fields in the same order as equals, with null
        // counting as 0. For example, id "a" (hash 97) followed by a null mode gives 31*97+0 =
        // 3007 before the next field is mixed in.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (mode != null ? mode.hashCode() : 0);
        result = 31 * result + (paymentId != null ? paymentId.hashCode() : 0);
        result = 31 * result + (digitalCurrency != null ? digitalCurrency.hashCode() : 0);
        // BigDecimal.hashCode depends on scale. 1.0 is unscaled 10 at scale 1, giving 31*10+1 =
        // 311, while 1.00 is 100 at scale 2, giving 3102, so amounts that differ only in scale
        // hash differently.
        result = 31 * result + (digitalAmount != null ? digitalAmount.hashCode() : 0);
        result = 31 * result + (fiatCurrency != null ? fiatCurrency.hashCode() : 0);
        result = 31 * result + (fiatAmount != null ? fiatAmount.hashCode() : 0);
        result = 31 * result + (fee != null ? fee.hashCode() : 0);
        result = 31 * result + (refundAddress != null ? refundAddress.hashCode() : 0);
        result = 31 * result + (status != null ? status.hashCode() : 0);
        // Long.hashCode is (int)(v ^ (v >>> 32)); for any non-negative value below 2^32 this is
        // just the value itself.
        result = 31 * result + Long.hashCode(statusTimestamp);
        result = 31 * result + Long.hashCode(createdAt);
        result = 31 * result + (payAddress != null ? payAddress.hashCode() : 0);
        result = 31 * result + (digitalAmountPaid != null ? digitalAmountPaid.hashCode() : 0);
        result = 31 * result + (tx != null ? tx.hashCode() : 0);
        result = 31 * result + (digitalAmountRefund != null ? digitalAmountRefund.hashCode() : 0);
        result = 31 * result + (wallet != null ? wallet.hashCode() : 0);
        result = 31 * result + (selectedFiat != null ? selectedFiat.hashCode() : 0);
        result = 31 * result + (feePerByte != null ? feePerByte.hashCode() : 0);
        result = 31 * result + (gasPrice != null ? gasPrice.hashCode() : 0);
        result = 31 * result + (gasLimit != null ? gasLimit.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists all fields in declaration order. Nested values use their own toString, and string
        // concatenation prints a null field as "null".
        return "WithdrawTransactionInfo(id=" + id +
                ", mode=" + mode +
                ", paymentId=" + paymentId +
                ", digitalCurrency=" + digitalCurrency +
                ", digitalAmount=" + digitalAmount +
                ", fiatCurrency=" + fiatCurrency +
                ", fiatAmount=" + fiatAmount +
                ", fee=" + fee +
                ", refundAddress=" + refundAddress +
                ", status=" + status +
                ", statusTimestamp=" + statusTimestamp +
                ", createdAt=" + createdAt +
                ", payAddress=" + payAddress +
                ", digitalAmountPaid=" + digitalAmountPaid +
                ", tx=" + tx +
                ", digitalAmountRefund=" + digitalAmountRefund +
                ", wallet=" + wallet +
                ", selectedFiat=" + selectedFiat +
                ", feePerByte=" + feePerByte +
                ", gasPrice=" + gasPrice +
                ", gasLimit=" + gasLimit +
                ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int describeContents) {
        // Writes the fields in declaration order. createFromParcel reads the same sequence, so
        // adding, removing or reordering a field here needs the identical change there.
        j.e(parcel, "parcel");
        parcel.writeString(id);
        parcel.writeString(mode);
        parcel.writeString(paymentId);
        parcel.writeString(digitalCurrency);
        // Amounts go through Java serialization and are read back with readSerializable plus a
        // cast to BigDecimal.
        parcel.writeSerializable(digitalAmount);
        parcel.writeString(fiatCurrency);
        parcel.writeSerializable(fiatAmount);
        parcel.writeSerializable(fee);
        parcel.writeString(refundAddress);
        // Status travels as its enum constant name. The creator rebuilds it with
        // TransactionStatus.valueOf, which throws IllegalArgumentException if that name no longer
        // exists in the enum, for example after a constant is renamed.
        parcel.writeString(status.name());
        parcel.writeLong(statusTimestamp);
        parcel.writeLong(createdAt);
        parcel.writeString(payAddress);
        parcel.writeSerializable(digitalAmountPaid);
        parcel.writeString(tx);
        parcel.writeSerializable(digitalAmountRefund);
        // The wallet is handed to WalletParcelCodec along with the caller's flags, and the creator
        // reads it back with readBaseWallet at this same position.
        WalletParcelCodec.writeBaseWallet(wallet, parcel, describeContents);
        // SelectedFiat writes its four values inline with flags 0 and no class tag. The creator
        // reads them back directly through SelectedFiat.CREATOR.
        selectedFiat.writeToParcel(parcel, 0);
        parcel.writeSerializable(feePerByte);
        parcel.writeSerializable(gasPrice);
        parcel.writeSerializable(gasLimit);
    }

    /**
     * Four-field nested record (digital, fiat, fee, fiatName) with the same value semantics and
     * ordered parcel layout as the outer class.
     */
    public static final class SelectedFiat implements Parcelable {
        public final BigDecimal digital;
        public final BigDecimal fiat;
        public final BigDecimal fee;
        public final String fiatName;

        public SelectedFiat(BigDecimal digital,
                            BigDecimal fiat,
                            BigDecimal fee,
                            String fiatName) {
            j.e(digital, "digital");
            j.e(fiat, "fiat");
            j.e(fee, "fee");
            j.e(fiatName, "fiatName");
            this.digital = digital;
            this.fiat = fiat;
            this.fee = fee;
            this.fiatName = fiatName;
        }

        /**
         * Defaults to three zero amounts with "USD" as fiatName.
         */
        public SelectedFiat() {
            this(BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, "USD");
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof SelectedFiat)) return false;
            SelectedFiat that = (SelectedFiat) other;
            return j.a(digital, that.digital)
                    && j.a(fiat, that.fiat)
                    && j.a(fee, that.fee)
                    && j.a(fiatName, that.fiatName);
        }

        @Override
        public int hashCode() {
            int result = digital != null ? digital.hashCode() : 0;
            result = 31 * result + (fiat != null ? fiat.hashCode() : 0);
            result = 31 * result + (fee != null ? fee.hashCode() : 0);
            result = 31 * result + (fiatName != null ? fiatName.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "SelectedFiat(digital=" + digital +
                    ", fiat=" + fiat +
                    ", fee=" + fee +
                    ", fiatName=" + fiatName +
                    ")";
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            j.e(parcel, "parcel");
            // The order digital, fiat, fee, fiatName must match the reads in
            // SelectedFiatCreator.createFromParcel.
            parcel.writeSerializable(digital);
            parcel.writeSerializable(fiat);
            parcel.writeSerializable(fee);
            parcel.writeString(fiatName);
        }

        /**
         * Android finds a Parcelable's creator through a public static field with the exact name
         * CREATOR.
         */
        public static final Parcelable.Creator<SelectedFiat> CREATOR = new SelectedFiatCreator();

        public static final class SelectedFiatCreator implements Parcelable.Creator<SelectedFiat> {

            @Override
            public SelectedFiat createFromParcel(Parcel in) {
                j.e(in, "in");
                // Java evaluates arguments left to right, so the three serializable reads fill
                // digital, fiat and fee in the order they were written, and fiatName comes last.
                SelectedFiat object = new SelectedFiat(
                        (BigDecimal) in.readSerializable(),
                        (BigDecimal) in.readSerializable(),
                        (BigDecimal) in.readSerializable(),
                        in.readString()
                );
                return object;
            }

            @Override
            public SelectedFiat[] newArray(int size) {
                // Returns an array of the requested size with every slot null.
                return new SelectedFiat[size];
            }
        }
    }

    public static final class WithdrawTransactionInfoCreator implements Parcelable.Creator<WithdrawTransactionInfo> {
        @Override
        public WithdrawTransactionInfo createFromParcel(Parcel in) {
            j.e(in, "in");
            // Arguments are evaluated left to right, so each read consumes the next value in the
            // order writeToParcel wrote it. status is decoded through valueOf, and the wallet
            // through WalletParcelCodec.readBaseWallet cast to Coin.
            WithdrawTransactionInfo object = new WithdrawTransactionInfo(
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    (BigDecimal) in.readSerializable(),
                    in.readString(),
                    (BigDecimal) in.readSerializable(),
                    (BigDecimal) in.readSerializable(),
                    in.readString(),
                    TransactionStatus.valueOf(in.readString()),
                    in.readLong(),
                    in.readLong(),
                    in.readString(),
                    (BigDecimal) in.readSerializable(),
                    in.readString(),
                    (BigDecimal) in.readSerializable(),
                    (Coin) WalletParcelCodec.readBaseWallet(in),
                    SelectedFiat.CREATOR.createFromParcel(in),
                    (BigInteger) in.readSerializable(),
                    (BigInteger) in.readSerializable(),
                    (BigInteger) in.readSerializable()
            );
            return object;
        }

        @Override
        public WithdrawTransactionInfo[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new WithdrawTransactionInfo[size];
        }
    }
    /**
     * This is the field Android looks up by name to rebuild WithdrawTransactionInfo from a parcel.
     */
    public static final Creator<WithdrawTransactionInfo> CREATOR = new WithdrawTransactionInfoCreator();
}
