/*
 * Represents one transaction as a Transaction subtype that also keeps its own copy of every value.
 * The raw amount and fee are BigIntegers in smallest units, and the fiat amounts are BigDecimals.
 * The constructor passes nine of its values to the Transaction constructor, then stores all
 * sixteen in this class's fields, which the overridden getters return. Transactions move between
 * components as Parcelables: TonTransactionCreator reads fields in exactly the order writeToParcel
 * writes them. equals and hashCode cover all sixteen fields.
 */
package app.wallet.model2;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.math.BigInteger;

import r0.s.c.j;

public final class TonTransaction extends Transaction implements Parcelable {
    /**
     * Most fields are public and mutable, and the getters return them directly, so a later
     * assignment to hash or date, for example, shows up in getHash or getDate.
     */
    public String hash;
    /**
     * value and fee are integer counts of smallest units; only value has a converting getter,
     * getAmount.
     */
    public BigInteger value;
    public String coinName;
    public String addressFrom;
    public String addressTo;
    /**
     * memo, type and dstTxId are the only final fields, and they are not passed to the superclass
     * constructor.
     */
    public final String memo;
    public BigInteger fee;
    public int confirmations;
    public boolean isSend;
    public final int type;
    public final String dstTxId;
    public int colorIndex;
    public String selectedFiatName;
    public BigDecimal selectedFiatValue;
    public long date;
    public BigDecimal feeFiat;

    public static final class TonTransactionCreator implements Creator {
        @Override
        public TonTransaction createFromParcel(Parcel in) {
            j.e(in, "in");
            // Arguments are evaluated left to right, so the reads follow parameter order.
            // BigInteger and BigDecimal fields come back through readSerializable and a cast, date
            // comes through readLong, and isSend comes from an int where any nonzero value means
            // true.
            return new TonTransaction(in.readString(), (BigInteger) in.readSerializable(), in.readString(), in.readString(), (BigDecimal) in.readSerializable(), in.readLong(), in.readString(), in.readString(), (BigInteger) in.readSerializable(), (BigDecimal) in.readSerializable(), in.readInt(), in.readInt() != 0, in.readInt(), in.readString(), in.readInt(), in.readString());
        }
        @Override
        public TonTransaction[] newArray(int size) {
            return new TonTransaction[size];
        }
    }
    public static final Creator<TonTransaction> CREATOR = new TonTransactionCreator();

    public TonTransaction(String hash, BigInteger value, String coinName,
            String selectedFiatName, BigDecimal selectedFiatValue, long date,
            String addressFrom, String addressTo, BigInteger fee,
            BigDecimal feeFiat, int confirmations, boolean isSend, int colorIndex,
            String memo, int type, String dstTxId) {
        // Java requires the super call first, so Transaction receives date, the addresses,
        // confirmations, isSend, coinName, the fiat name and value and colorIndex before the j.e
        // calls run; the same values are then stored again below.
        super(date, addressFrom, addressTo, confirmations, isSend, coinName, selectedFiatName,
                selectedFiatValue, colorIndex);
        // Every one of the eleven reference parameters goes through j.e with its own name before
        // any field is assigned.
        j.e(hash, "hash");
        j.e(value, "value");
        j.e(coinName, "coinName");
        j.e(selectedFiatName, "selectedFiatName");
        j.e(selectedFiatValue, "selectedFiatValue");
        j.e(addressFrom, "addressFrom");
        j.e(addressTo, "addressTo");
        j.e(fee, "fee");
        j.e(feeFiat, "feeFiat");
        j.e(memo, "memo");
        j.e(dstTxId, "dstTxId");

        this.hash = hash;
        this.value = value;
        this.coinName = coinName;
        this.selectedFiatName = selectedFiatName;
        this.selectedFiatValue = selectedFiatValue;
        this.date = date;
        this.addressFrom = addressFrom;
        this.addressTo = addressTo;
        this.fee = fee;
        this.feeFiat = feeFiat;
        this.confirmations = confirmations;
        this.isSend = isSend;
        this.colorIndex = colorIndex;
        this.memo = memo;
        this.type = type;
        this.dstTxId = dstTxId;
    }

    @Override
    public String getAddressFrom() {
        return this.addressFrom;
    }

    @Override
    public String getAddressTo() {
        return this.addressTo;
    }

    @Override
    public String getCoinName() {
        return this.coinName;
    }

    // Value is stored in the smallest units; nine decimal places.
    @Override
    public BigDecimal getAmount() {
        BigInteger units = this.value;
        // divide without a MathContext needs an exact quotient, and dividing by a power of ten
        // always has one, so this does not throw. 1500000000 units give 1.5 and 2000000000 give 2,
        // with the scale only as large as the digits need.
        BigDecimal amount = new BigDecimal(units).divide(BigDecimal.TEN.pow(9));
        j.d(amount, "value.toBigDecimal().div\u2026Wallet.DEFAULT_DECIMALS))");
        return amount;
    }

    @Override
    public int getColorIndex() {
        return this.colorIndex;
    }

    /**
     * The same reference is equal at once; otherwise the other object must be a TonTransaction
     * matching on all sixteen fields, so two records with the same hash but different
     * confirmations are not equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TonTransaction) {
                TonTransaction tonTransaction = (TonTransaction) other;
                return j.a(this.hash, tonTransaction.hash) && j
                        .a(this.value, tonTransaction.value) && j
                        .a(this.coinName, tonTransaction.coinName) && j
                        .a(this.selectedFiatName, tonTransaction.selectedFiatName) && j
                        .a(this.selectedFiatValue, tonTransaction.selectedFiatValue)
                        && this.date == tonTransaction.date
                        && j.a(this.addressFrom, tonTransaction.addressFrom)
                        && j.a(this.addressTo, tonTransaction.addressTo) && j
                        .a(this.fee, tonTransaction.fee) && j.a(this.feeFiat, tonTransaction.feeFiat)
                        && this.confirmations == tonTransaction.confirmations
                        && this.isSend == tonTransaction.isSend
                        && this.colorIndex == tonTransaction.colorIndex && j
                        .a(this.memo, tonTransaction.memo) && this.type == tonTransaction.type && j
                        .a(this.dstTxId, tonTransaction.dstTxId);
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int getConfirmations() {
        return this.confirmations;
    }

    @Override
    public int hashCode() {
        // Folds the fields in equals order as (result + h) * 31: nulls add 0, isSend adds 1 or 0,
        // and ints are added directly, with overflow wrapping.
        String text = this.hash;
        int result = (text != null?text.hashCode():0)*31;
        BigInteger number = this.value;
        result = (result + (number != null?number.hashCode():0))*31;
        text = this.coinName;
        result = (result + (text != null?text.hashCode():0))*31;
        text = this.selectedFiatName;
        result = (result + (text != null?text.hashCode():0))*31;
        BigDecimal decimal = this.selectedFiatValue;
        result = (result + (decimal != null?decimal.hashCode():0))*31;
        // Long.hashCode folds the 64-bit date into an int by XOR of its high and low halves.
        result = (result + Long.hashCode(this.date))*31;
        text = this.addressFrom;
        result = (result + (text != null?text.hashCode():0))*31;
        text = this.addressTo;
        result = (result + (text != null?text.hashCode():0))*31;
        number = this.fee;
        result = (result + (number != null?number.hashCode():0))*31;
        decimal = this.feeFiat;
        result = (result + (decimal != null?decimal.hashCode():0))*31;
        result = (result + this.confirmations)*31;
        result = (result + (this.isSend ? 1 : 0))*31;
        result = (result + this.colorIndex)*31;
        text = this.memo;
        result = (result + (text != null?text.hashCode():0))*31;
        result = (result + this.type)*31;
        text = this.dstTxId;
        return result + (text != null?text.hashCode():0);
    }

    @Override
    public long getDate() {
        return this.date;
    }

    @Override
    public String getSelectedFiatName() {
        return this.selectedFiatName;
    }

    @Override
    public BigDecimal getSelectedFiatValue() {
        return this.selectedFiatValue;
    }

    @Override
    public String getHash() {
        return this.hash;
    }

    @Override
    public boolean isSend() {
        return this.isSend;
    }

    @Override
    public String toString() {
        return "TonTransaction(hash="+this.hash+", value="+this.value+", coinName="+this.coinName+", selectedFiatName="+this.selectedFiatName+", selectedFiatValue="+this.selectedFiatValue+", date="+this.date+", addressFrom="+this.addressFrom+", addressTo="+this.addressTo+", fee="+this.fee+", feeFiat="+this.feeFiat+", confirmations="+this.confirmations+", isSend="+this.isSend+", colorIndex="+this.colorIndex+", memo="+this.memo+", type="+this.type+", dstTxId="+this.dstTxId+")";
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * BigInteger and BigDecimal values are Java-serialized through writeSerializable, so the
     * reader gets new instances. The write order here must stay in step with
     * TonTransactionCreator.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        j.e(parcel, "parcel");
        parcel.writeString(this.hash);
        parcel.writeSerializable(this.value);
        parcel.writeString(this.coinName);
        parcel.writeString(this.selectedFiatName);
        parcel.writeSerializable(this.selectedFiatValue);
        parcel.writeLong(this.date);
        parcel.writeString(this.addressFrom);
        parcel.writeString(this.addressTo);
        parcel.writeSerializable(this.fee);
        parcel.writeSerializable(this.feeFiat);
        parcel.writeInt(this.confirmations);
        parcel.writeInt(this.isSend ? 1 : 0);
        parcel.writeInt(this.colorIndex);
        parcel.writeString(this.memo);
        parcel.writeInt(this.type);
        parcel.writeString(this.dstTxId);
    }
}
