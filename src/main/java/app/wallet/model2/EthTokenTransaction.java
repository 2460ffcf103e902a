/*
 * Holds one token transfer record for a wallet account: the raw integer amount with the decimal
 * count used to scale it, a contract address, the fee in raw and fiat form, both addresses, the
 * date, confirmations, direction and a colour index. The constructor hands the shared values to
 * the superclass and also stores them in this class's own fields, which the overridden getters
 * return. getAmount turns the raw value into a decimal amount. equals, hashCode and toString cover
 * all sixteen fields, and writeToParcel with the nested Creator carries an instance through an
 * Android Parcel in one fixed field order.
 */
package app.wallet.model2;

import android.os.Parcel;
import android.os.Parcelable;

import r0.s.c.j;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Being final lets equals test with instanceof without any subclass breaking symmetry.
 */
public final class EthTokenTransaction extends Transaction implements Parcelable {
    /**
     * Android rebuilds Parcelable objects through a public static field with exactly this name, so
     * it must stay named CREATOR.
     */
    public static final Parcelable.Creator<EthTokenTransaction> CREATOR = new Creator();
    public String hash;
    public int accountIndex;
    public final String contractAddress;
    /**
     * Raw integer amount; getAmount wraps it in a BigDecimal, so it is expected to be non-null.
     */
    public BigInteger value;
    /**
     * Must be zero or more, because BigDecimal.pow throws ArithmeticException for a negative
     * exponent.
     */
    public int decimals;
    public String coinName;
    public String selectedFiatName;
    public BigDecimal selectedFiatValue;
    public long date;
    public String addressFrom;
    public String addressTo;
    public BigInteger fee;
    public BigDecimal feeFiat;
    public int confirmations;
    public boolean isSend;
    public int colorIndex;

    public EthTokenTransaction(final String hash, final int accountIndex, final String contractAddress,
                               final BigInteger value, final int decimals, final String coinName,
                               final String selectedFiatName, final BigDecimal selectedFiatValue,
                               final long date, final String addressFrom, final String addressTo,
                               final BigInteger fee, final BigDecimal feeFiat, final int confirmations,
                               final boolean isSend, final int colorIndex) {
        // The same values also go into this class's fields below, and every getter here reads
        // those fields, so a later assignment such as date = x shows through getDate.
        super(date, addressFrom, addressTo, confirmations, isSend, coinName, selectedFiatName,
                selectedFiatValue, colorIndex);
        this.hash = hash;
        this.accountIndex = accountIndex;
        this.contractAddress = contractAddress;
        this.value = value;
        this.decimals = decimals;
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

    @Override public String getHash() {
        return this.hash;
    }

    @Override public String getAddressFrom() {
        return this.addressFrom;
    }

    @Override public String getAddressTo() {
        return this.addressTo;
    }

    @Override public String getCoinName() {
        return this.coinName;
    }

    @Override public BigDecimal getAmount() {
        // Dividing by an exact power of ten always terminates, so divide without a MathContext
        // cannot throw here; setScale then rounds toward positive infinity at 8 places. Example:
        // value 1500000 with decimals 6 gives 1.5, then 1.50000000; value 1 with decimals 10 gives
        // 0.0000000001, which rounds up to 0.00000001.
        final BigDecimal amount = new BigDecimal(value)
                .divide(BigDecimal.TEN.pow(decimals))
                .setScale(8, BigDecimal.ROUND_CEILING);
        return amount;
    }

    @Override public BigDecimal getSelectedFiatValue() {
        return this.selectedFiatValue;
    }

    @Override public String getSelectedFiatName() {
        return this.selectedFiatName;
    }

    @Override public long getDate() {
        return this.date;
    }

    @Override public int getColorIndex() {
        return this.colorIndex;
    }

    @Override public boolean isSend() {
        return this.isSend;
    }

    @Override public int getConfirmations() {
        return this.confirmations;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof EthTokenTransaction) {
            final EthTokenTransaction that = (EthTokenTransaction) other;
            // All sixteen fields take part, including confirmations and the fiat values, so two
            // records of the same hash differ once any of these changes; keep this list in step
            // with hashCode.
            return j.a(getHash(), that.getHash())
                    && this.accountIndex == that.accountIndex
                    && j.a(this.contractAddress, that.contractAddress)
                    && j.a(this.value, that.value)
                    && this.decimals == that.decimals
                    && j.a(this.coinName, that.coinName)
                    && j.a(this.selectedFiatName, that.selectedFiatName)
                    && j.a(getSelectedFiatValue(), that.getSelectedFiatValue())
                    && getDate() == that.getDate()
                    && j.a(getAddressFrom(), that.getAddressFrom())
                    && j.a(getAddressTo(), that.getAddressTo())
                    && j.a(this.fee, that.fee)
                    && j.a(this.feeFiat, that.feeFiat)
                    && getConfirmations() == that.getConfirmations()
                    && isSend() == that.isSend()
                    && getColorIndex() == that.getColorIndex();
        }
        return false;
    }

    @Override public int hashCode() {
        // Folds the same sixteen fields in the same order as equals, multiplying by 31 at each
        // step; null fields add 0 and isSend adds 1 or 0, so equal objects always get equal
        // hashes. Overflow just wraps around.
        return (((((((((((((((hash != null ? hash.hashCode() : 0) * 31
                + Integer.hashCode(accountIndex)) * 31
                + (contractAddress != null ? contractAddress.hashCode() : 0)) * 31
                + (value != null ? value.hashCode() : 0)) * 31
                + Integer.hashCode(decimals)) * 31
                + (coinName != null ? coinName.hashCode() : 0)) * 31
                + (selectedFiatName != null ? selectedFiatName.hashCode() : 0)) * 31
                + (getSelectedFiatValue() != null ? getSelectedFiatValue().hashCode() : 0)) * 31
                + Long.hashCode(getDate())) * 31
                + (getAddressFrom() != null ? getAddressFrom().hashCode() : 0)) * 31
                + (getAddressTo() != null ? getAddressTo().hashCode() : 0)) * 31
                + (fee != null ? fee.hashCode() : 0)) * 31
                + (feeFiat != null ? feeFiat.hashCode() : 0)) * 31
                + Integer.hashCode(getConfirmations())) * 31
                + (isSend() ? 1 : 0)) * 31
                + Integer.hashCode(getColorIndex());
    }

    @Override public String toString() {
        return "EthTokenTransaction(hash=" + getHash() + ", accountIndex=" + this.accountIndex
                + ", contractAddress=" + this.contractAddress + ", value=" + this.value
                + ", decimals=" + this.decimals
                + ", coinName=" + this.coinName + ", selectedFiatName=" + this.selectedFiatName
                + ", selectedFiatValue=" + getSelectedFiatValue() + ", date=" + getDate()
                + ", addressFrom=" + getAddressFrom() + ", addressTo=" + getAddressTo()
                + ", fee=" + this.fee + ", feeFiat=" + this.feeFiat
                + ", confirmations=" + getConfirmations() + ", isSend=" + isSend()
                + ", colorIndex=" + getColorIndex() + ")";
    }

    @Override public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    /**
     * The write order here must match the read order in Creator.createFromParcel field for field,
     * or every later value is read into the wrong slot; flags is not used.
     */
    @Override public void writeToParcel(final Parcel parcel, final int flags) {
        parcel.writeString(getHash());
        parcel.writeInt(this.accountIndex);
        parcel.writeString(this.contractAddress);
        // BigInteger and BigDecimal values go in as Serializable objects and come back through
        // readSerializable with a cast.
        parcel.writeSerializable(this.value);
        parcel.writeInt(this.decimals);
        parcel.writeString(this.coinName);
        parcel.writeString(this.selectedFiatName);
        parcel.writeSerializable(getSelectedFiatValue());
        parcel.writeLong(getDate());
        parcel.writeString(getAddressFrom());
        parcel.writeString(getAddressTo());
        parcel.writeSerializable(this.fee);
        parcel.writeSerializable(this.feeFiat);
        parcel.writeInt(getConfirmations());
        // The boolean travels as the int 1 or 0 and is rebuilt with != 0.
        parcel.writeInt(isSend() ? 1 : 0);
        parcel.writeInt(getColorIndex());
    }

    public static final class Creator implements Parcelable.Creator<EthTokenTransaction> {
        @Override public EthTokenTransaction createFromParcel(final Parcel in) {
            // Java evaluates constructor arguments left to right, which is what keeps each read
            // lined up with the parameter in the same position.
            return new EthTokenTransaction(
                    in.readString(),
                    in.readInt(),
                    in.readString(),
                    (BigInteger) in.readSerializable(),
                    in.readInt(),
                    in.readString(),
                    in.readString(),
                    (BigDecimal) in.readSerializable(),
                    in.readLong(),
                    in.readString(),
                    in.readString(),
                    (BigInteger) in.readSerializable(),
                    (BigDecimal) in.readSerializable(),
                    in.readInt(),
                    in.readInt() != 0,
                    in.readInt()
            );
        }

        @Override public EthTokenTransaction[] newArray(final int size) {
            // Used by Parcel when reading arrays of these records; the slots start as null.
            return new EthTokenTransaction[size];
        }
    }
}
