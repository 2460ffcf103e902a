/*
 * Describes one transfer on an account, holding a hash, a raw integer value and fee, input data,
 * addresses, fiat figures and display flags in public fields that the overriding getters return.
 * The constructor forwards nine of these values to Transaction and then stores all fifteen itself.
 * getAmount turns the raw value into a decimal amount scaled down by 10^18. As a Parcelable,
 * writeToParcel and the nested creator form a pair: one writes the fifteen fields in a fixed order
 * and the other reads them back in that order into the constructor.
 */
package app.wallet.model2;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.math.BigInteger;

import r0.s.c.j;

public final class XdcTransaction extends Transaction implements Parcelable {
    public String hash;
    public int accountIndex;
    /**
     * Raw integer amount; getAmount divides it by 10^18, and it crosses the parcel as a
     * Serializable.
     */
    public BigInteger value;
    public String input;
    public String coinName;
    public String selectedFiatName;
    public BigDecimal selectedFiatValue;
    public long date;
    public String addressFrom;
    public String addressTo;
    /**
     * Raw integer fee kept beside feeFiat; unlike value, it gets no scaled getter here.
     */
    public BigInteger fee;
    public BigDecimal feeFiat;
    public int confirmations;
    public boolean isSend;
    public int colorIndex;
    /**
     * Android finds this static field by the name CREATOR when it rebuilds an instance from a
     * Parcel.
     */
    public static final Creator <XdcTransaction> CREATOR = new XdcTransactionCreator();

    public static final class XdcTransactionCreator implements Creator {
        @Override
        public Object createFromParcel(Parcel in) {
            j.e(in, "in");
            // Reads fields in exactly the order writeToParcel writes them, and any nonzero int
            // becomes isSend true; each Serializable read is cast back to BigInteger or
            // BigDecimal, so a change in order shifts values or fails a cast.
            return new XdcTransaction(in.readString(), in.readInt(), (BigInteger) in.readSerializable(), in.readString(), in.readString(), in.readString(), (BigDecimal) in.readSerializable(), in.readLong(), in.readString(), in.readString(), (BigInteger) in.readSerializable(), (BigDecimal) in.readSerializable(), in.readInt(), in.readInt() != 0, in.readInt());
        }

        @Override
        public Object[] newArray(int i) {
            // Returns an array of the requested size with every slot null, for parcel code that
            // reads arrays of this type.
            return new XdcTransaction[i];
        }
    }

    public XdcTransaction(String hash, int accountIndex, BigInteger value, String input, String coinName, String selectedFiatName, BigDecimal selectedFiatValue, long date, String addressFrom, String addressTo, BigInteger fee, BigDecimal feeFiat, int confirmations, boolean isSend, int colorIndex) {
        // hash, accountIndex, value, input, fee and feeFiat are not passed to Transaction; the
        // getters below read this class's own fields rather than anything in the superclass.
        super(date, addressFrom, addressTo, confirmations, isSend, coinName, selectedFiatName, selectedFiatValue, colorIndex);
        j.e(hash, "hash");
        j.e(value, "value");
        j.e(input, "input");
        j.e(coinName, "coinName");
        j.e(selectedFiatName, "selectedFiatName");
        j.e(selectedFiatValue, "selectedFiatValue");
        j.e(addressFrom, "addressFrom");
        j.e(addressTo, "addressTo");
        j.e(fee, "fee");
        j.e(feeFiat, "feeFiat");
        this.hash = hash;
        this.accountIndex = accountIndex;
        this.value = value;
        this.input = input;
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

    // Value is in the smallest unit (18 decimals); rounded up to 8 decimal places.
    @Override
    public BigDecimal getAmount() {
        // For value 1234567890123456789 the quotient is exactly 1.234567890123456789, since
        // dividing by a power of ten always terminates, and scaling gives 1.23456790. Ceiling
        // moves toward positive infinity, so a value of -1 becomes -1E-18 and then zero at scale
        // 8.
        BigDecimal amount = new BigDecimal(this.value).divide(BigDecimal.TEN.pow(18)).setScale(8, BigDecimal.ROUND_CEILING);
        j.d(amount, "value.toBigDecimal().div…BigDecimal.ROUND_CEILING)");
        return amount;
    }

    @Override
    public int getColorIndex() {
        return this.colorIndex;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof XdcTransaction) {
            XdcTransaction xdcTransaction = (XdcTransaction) o;
            // All fifteen fields take part, so two records with the same hash but different
            // confirmations or fiat values are unequal.
            return j.a(this.hash, xdcTransaction.hash) && this.accountIndex == xdcTransaction.accountIndex && j.a(this.value, xdcTransaction.value) && j.a(this.input, xdcTransaction.input) && j.a(this.coinName, xdcTransaction.coinName) && j.a(this.selectedFiatName, xdcTransaction.selectedFiatName) && j.a(this.selectedFiatValue, xdcTransaction.selectedFiatValue) && this.date == xdcTransaction.date && j.a(this.addressFrom, xdcTransaction.addressFrom) && j.a(this.addressTo, xdcTransaction.addressTo) && j.a(this.fee, xdcTransaction.fee) && j.a(this.feeFiat, xdcTransaction.feeFiat) && this.confirmations == xdcTransaction.confirmations && this.isSend == xdcTransaction.isSend && this.colorIndex == xdcTransaction.colorIndex;
        }
        return false;
    }

    @Override
    public int getConfirmations() {
        return this.confirmations;
    }

    @Override
    public int hashCode() {
        int feeFiatHash = 0;
        // Folds the same fifteen fields in equals order with multiplier 31;
        // Integer.valueOf(x).hashCode() is x itself, and the Long hash XORs the two halves of the
        // date.
        int result = (((this.hash != null ? this.hash.hashCode() : 0) * 31) + Integer.valueOf(this.accountIndex).hashCode()) * 31;
        result = (result + (this.value != null ? this.value.hashCode() : 0)) * 31;
        result = (result + (this.input != null ? this.input.hashCode() : 0)) * 31;
        result = (result + (this.coinName != null ? this.coinName.hashCode() : 0)) * 31;
        result = (result + (this.selectedFiatName != null ? this.selectedFiatName.hashCode() : 0)) * 31;
        result = (((result + (this.selectedFiatValue != null ? this.selectedFiatValue.hashCode() : 0)) * 31) + Long.valueOf(this.date).hashCode()) * 31;
        result = (result + (this.addressFrom != null ? this.addressFrom.hashCode() : 0)) * 31;
        result = (result + (this.addressTo != null ? this.addressTo.hashCode() : 0)) * 31;
        result = (result + (this.fee != null ? this.fee.hashCode() : 0)) * 31;
        if (this.feeFiat != null) {
            feeFiatHash = this.feeFiat.hashCode();
        }
        result = (((result + feeFiatHash) * 31) + Integer.valueOf(this.confirmations).hashCode()) * 31;
        // isSend adds 1 when true and 0 when false, the same encoding that writeToParcel uses.
        int sendHash = this.isSend ? 1 : 0;
        return ((result + sendHash) * 31) + Integer.valueOf(this.colorIndex).hashCode();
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

    /** The hash that the explorer's transaction link takes (TransactionUrlCallable uses the same). */
    public String getExplorerHash() {
        return this.hash;
    }

    /**
     * Returns the same field as getExplorerHash.
     */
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
        StringBuilder sb = new StringBuilder();
        sb.append("XdcTransaction(hash=").append(this.hash);
        sb.append(", accountIndex=").append(this.accountIndex);
        sb.append(", value=").append(this.value);
        sb.append(", input=").append(this.input);
        sb.append(", coinName=").append(this.coinName);
        sb.append(", selectedFiatName=").append(this.selectedFiatName);
        sb.append(", selectedFiatValue=").append(this.selectedFiatValue);
        sb.append(", date=").append(this.date);
        sb.append(", addressFrom=").append(this.addressFrom);
        sb.append(", addressTo=").append(this.addressTo);
        sb.append(", fee=").append(this.fee);
        sb.append(", feeFiat=").append(this.feeFiat);
        sb.append(", confirmations=").append(this.confirmations);
        sb.append(", isSend=").append(this.isSend);
        sb.append(", colorIndex=").append(this.colorIndex);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        j.e(parcel, "parcel");
        // The write order is a format shared with createFromParcel; adding, removing or reordering
        // a line here needs the same change there, or every later field is read from the wrong
        // slot.
        parcel.writeString(this.hash);
        parcel.writeInt(this.accountIndex);
        parcel.writeSerializable(this.value);
        parcel.writeString(this.input);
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
    }
}
