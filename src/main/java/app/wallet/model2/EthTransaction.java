/*
 * Holds one plain transfer record for a wallet account: the raw integer amount, an input string,
 * the fee in raw and fiat form, both addresses, the date, confirmations, direction and a colour
 * index. The constructor passes the shared values to the superclass and keeps its own copies of
 * the references, which the overridden getters return. getAmount scales the raw value by a fixed
 * eighteen decimal places. equals, hashCode and toString use all fifteen fields, and writeToParcel
 * with the nested Creator moves an instance through an Android Parcel in a fixed order.
 */
package app.wallet.model2;

import android.os.Parcel;
import android.os.Parcelable;

import r0.s.c.j;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Final, so the instanceof test in equals stays symmetric.
 */
public final class EthTransaction extends Transaction implements Parcelable {

    /**
     * The Parcelable mechanism finds the Creator through this public static field, so its name
     * must not change.
     */
    public static final Parcelable.Creator<EthTransaction> CREATOR = new Creator();
    public String hash;
    public int accountIndex;
    /**
     * Raw integer amount in the smallest unit; getAmount divides it by ten to the eighteenth and
     * expects it to be non-null.
     */
    public BigInteger value;
    /**
     * Only stored, compared, printed and parceled here.
     */
    public String input;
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

    public EthTransaction(final String hash, final int accountIndex, final BigInteger value,
                          final String input, final String coinName,
                          final String selectedFiatName, final BigDecimal selectedFiatValue,
                          final long date, final String addressFrom, final String addressTo,
                          final BigInteger fee, final BigDecimal feeFiat, final int confirmations,
                          final boolean isSend, final int colorIndex) {
        // These values are also stored in this class's fields below, and the getters read only
        // those fields.
        super(date, addressFrom, addressTo, confirmations, isSend, coinName, selectedFiatName,
                selectedFiatValue, colorIndex);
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
        // The exponent is fixed at 18, so the division is exact and cannot throw; setScale then
        // rounds up toward positive infinity at 8 places. Example: value 10^18 gives 1.00000000,
        // value 1 gives 0.000000000000000001, which rounds up to 0.00000001, and value 0 gives
        // 0.00000000.
        final BigDecimal amount = new BigDecimal(value)
                .divide(BigDecimal.TEN.pow(18))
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
        if (other instanceof EthTransaction) {
            final EthTransaction that = (EthTransaction) other;
            // Compares all fifteen fields, so records for the same hash are unequal once
            // confirmations or a fiat value change; any field added here must also go into
            // hashCode.
            return j.a(getHash(), that.getHash())
                    && this.accountIndex == that.accountIndex
                    && j.a(this.value, that.value)
                    && j.a(this.input, that.input)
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
        // Combines the fifteen equals fields in the same order with the multiplier 31; null fields
        // count as 0 and isSend as 1 or 0, which keeps equal objects at equal hashes.
        return ((((((((((((((hash != null ? hash.hashCode() : 0) * 31
                + Integer.hashCode(accountIndex)) * 31
                + (value != null ? value.hashCode() : 0)) * 31
                + (input != null ? input.hashCode() : 0)) * 31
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
        return "EthTransaction(hash=" + getHash() + ", accountIndex=" + this.accountIndex
                + ", value=" + this.value + ", input=" + this.input + ", coinName=" + this.coinName
                + ", selectedFiatName=" + this.selectedFiatName
                + ", selectedFiatValue=" + getSelectedFiatValue() + ", date=" + getDate()
                + ", addressFrom=" + getAddressFrom()
                + ", addressTo=" + getAddressTo() + ", fee=" + this.fee + ", feeFiat="
                + this.feeFiat + ", confirmations=" + getConfirmations()
                + ", isSend=" + isSend() + ", colorIndex=" + getColorIndex() + ")";
    }

    @Override public int describeContents() {
        // Nothing written needs special handling such as a file descriptor, so 0 is returned.
        return 0;
    }

    /**
     * The sequence below must match the read sequence in Creator.createFromParcel exactly, since a
     * Parcel is read back by position only; flags is ignored.
     */
    @Override public void writeToParcel(final Parcel parcel, final int flags) {
        parcel.writeString(getHash());
        parcel.writeInt(this.accountIndex);
        // Written as a Serializable and rebuilt by readSerializable plus a cast; the same holds
        // for the fiat value, fee and feeFiat.
        parcel.writeSerializable(this.value);
        parcel.writeString(this.input);
        parcel.writeString(this.coinName);
        parcel.writeString(this.selectedFiatName);
        parcel.writeSerializable(getSelectedFiatValue());
        parcel.writeLong(getDate());
        parcel.writeString(getAddressFrom());
        parcel.writeString(getAddressTo());
        parcel.writeSerializable(this.fee);
        parcel.writeSerializable(this.feeFiat);
        parcel.writeInt(getConfirmations());
        // Encoded as 1 for true and 0 for false; the reader treats any non-zero int as true.
        parcel.writeInt(isSend() ? 1 : 0);
        parcel.writeInt(getColorIndex());
    }

    public static final class Creator implements Parcelable.Creator<EthTransaction> {
        @Override public EthTransaction createFromParcel(final Parcel in) {
            // Arguments are evaluated left to right, so the reads happen in the same order as the
            // writes in writeToParcel.
            return new EthTransaction(
                    in.readString(),
                    in.readInt(),
                    (BigInteger) in.readSerializable(),
                    in.readString(),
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

        @Override public EthTransaction[] newArray(final int size) {
            return new EthTransaction[size];
        }
    }
}
