/*
 * Holds one transaction of this coin for Android screens. The constructor sets fourteen public
 * fields and also hands the shared values to the Transaction superclass; the overriding getters
 * return the local fields, and getAmount scales the integer value down to whole coins.
 * writeToParcel and the nested ParcelCreator move instances between components and depend on one
 * shared field order. equals, hashCode and toString each walk all fourteen fields in that same
 * order.
 */
package app.wallet.model2;

import android.os.Parcel;
import android.os.Parcelable;

import app.wallet.model3.BtcvWallet.AddressType;

import java.math.BigDecimal;
import java.math.BigInteger;

import kotlin.jvm.internal.Intrinsics;

public final class BtcvTransaction extends Transaction implements Parcelable {

    /**
     * Android locates this field by name to recreate instances from a Parcel, so it has to remain
     * public, static and called CREATOR.
     */
    public static final Parcelable.Creator<BtcvTransaction> CREATOR = new ParcelCreator();
    public String addressFrom;
    /**
     * Travels through a parcel as its enum name and comes back through valueOf, so both ends must
     * agree on the constant names.
     */
    public AddressType addressType;
    public int confirmations;
    public BigInteger fee;
    public BigDecimal feeFiat;
    public String hash;
    public BigInteger value;
    public String coinName;
    public String selectedFiatName;
    public BigDecimal selectedFiatValue;
    public long date;
    public int colorIndex;
    public boolean isSend;
    public String addressTo;

    public static final class ParcelCreator implements Parcelable.Creator<BtcvTransaction> {
        @Override
        public BtcvTransaction createFromParcel(Parcel parcel) {
            // Reads the fields in the exact order writeToParcel writes them: hash, value,
            // coinName, selectedFiatName, selectedFiatValue, date, addressFrom, addressTo,
            // addressType, fee, feeFiat, confirmations, isSend, colorIndex. Reordering either side
            // without the other shifts values into the wrong fields and makes the casts fail. Any
            // nonzero int restores isSend as true, and valueOf throws IllegalArgumentException
            // when the stored name matches no AddressType constant.
            return new BtcvTransaction(parcel.readString(), (BigInteger) parcel.readSerializable(), parcel.readString(), parcel.readString(), (BigDecimal) parcel.readSerializable(), parcel.readLong(), parcel.readString(), parcel.readString(), AddressType.valueOf(parcel.readString()), (BigInteger) parcel.readSerializable(), (BigDecimal) parcel.readSerializable(), parcel.readInt(), parcel.readInt() != 0, parcel.readInt());
        }

        @Override
        public BtcvTransaction[] newArray(int i) {
            // Parcel calls this to allocate typed arrays, with every slot initially null.
            return new BtcvTransaction[i];
        }
    }

    /**
     * No argument is validated; value must still be non-null before getAmount runs and addressType
     * before writeToParcel.
     */
    public BtcvTransaction(String hash, BigInteger value, String coinName, String selectedFiatName, BigDecimal selectedFiatValue, long date, String addressFrom, String addressTo, AddressType addressType, BigInteger fee, BigDecimal feeFiat, int confirmations, boolean isSend, int colorIndex) {
        super(date, addressFrom, addressTo, confirmations, isSend, coinName, selectedFiatName, selectedFiatValue, colorIndex);
        this.hash = hash;
        this.value = value;
        this.coinName = coinName;
        this.selectedFiatName = selectedFiatName;
        this.selectedFiatValue = selectedFiatValue;
        this.date = date;
        this.addressFrom = addressFrom;
        this.addressTo = addressTo;
        this.addressType = addressType;
        this.fee = fee;
        this.feeFiat = feeFiat;
        this.confirmations = confirmations;
        this.isSend = isSend;
        this.colorIndex = colorIndex;
    }

    @Override
    public int describeContents() {
        // Zero signals that no file descriptors are among the parcelled data.
        return 0;
    }

    /**
     * Identity returns true immediately; otherwise the argument must be a BtcvTransaction matching
     * on all fourteen fields. Intrinsics.areEqual counts two nulls as equal and otherwise uses
     * equals, so BigDecimal scale counts: a feeFiat of 2.50 is not equal to 2.5.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BtcvTransaction) {
                BtcvTransaction btcvTransaction = (BtcvTransaction) obj;
                if (Intrinsics.areEqual(this.hash, btcvTransaction.hash) && Intrinsics.areEqual(this.value, btcvTransaction.value) && Intrinsics.areEqual(this.coinName, btcvTransaction.coinName) && Intrinsics.areEqual(this.selectedFiatName, btcvTransaction.selectedFiatName) && Intrinsics.areEqual(this.selectedFiatValue, btcvTransaction.selectedFiatValue) && this.date == btcvTransaction.date && Intrinsics.areEqual(this.addressFrom, btcvTransaction.addressFrom) && Intrinsics.areEqual(this.addressTo, btcvTransaction.addressTo) && Intrinsics.areEqual(this.addressType, btcvTransaction.addressType) && Intrinsics.areEqual(this.fee, btcvTransaction.fee) && Intrinsics.areEqual(this.feeFiat, btcvTransaction.feeFiat) && this.confirmations == btcvTransaction.confirmations && this.isSend == btcvTransaction.isSend && this.colorIndex == btcvTransaction.colorIndex) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public String getAddressFrom() {
        return this.addressFrom;
    }

    @Override
    public String getAddressTo() {
        return this.addressTo;
    }

    /**
     * Dividing by a power of ten always gives a terminating result, so divide without a
     * MathContext never throws here. For example, a value of 250000000 gives 2.5, and a value of 5
     * gives 0.00000005.
     */
    @Override
    public BigDecimal getAmount() {
        // value is kept in the smallest unit, 8 decimals per coin
        BigDecimal divide = new BigDecimal(this.value).divide(BigDecimal.TEN.pow(8));
        return divide;
    }

    @Override
    public int getColorIndex() {
        return this.colorIndex;
    }

    @Override
    public String getCoinName() {
        return this.coinName;
    }

    @Override
    public int getConfirmations() {
        return this.confirmations;
    }

    @Override
    public long getDate() {
        return this.date;
    }

    @Override
    public String getHash() {
        return this.hash;
    }

    @Override
    public String getSelectedFiatName() {
        return this.selectedFiatName;
    }

    @Override
    public BigDecimal getSelectedFiatValue() {
        return this.selectedFiatValue;
    }

    /**
     * Combines the fields in the order equals checks them, multiplying the running total by 31
     * before each is added and letting a null count as 0, so objects that are equal share a hash;
     * overflow just wraps.
     */
    public int hashCode() {
        String str = this.hash;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        BigInteger bigInteger = this.value;
        int hashCode2 = (hashCode + (bigInteger != null ? bigInteger.hashCode() : 0)) * 31;
        String str2 = this.coinName;
        int hashCode3 = (hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.selectedFiatName;
        int hashCode4 = (hashCode3 + (str3 != null ? str3.hashCode() : 0)) * 31;
        BigDecimal bigDecimal = this.selectedFiatValue;
        // Long.hashCode XORs the upper and lower halves of date.
        int dateHashCode = ((hashCode4 + (bigDecimal != null ? bigDecimal.hashCode() : 0)) * 31 + Long.hashCode(this.date)) * 31;
        String str4 = this.addressFrom;
        int hashCode5 = (dateHashCode + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.addressTo;
        int hashCode6 = (hashCode5 + (str5 != null ? str5.hashCode() : 0)) * 31;
        AddressType addressType = this.addressType;
        int hashCode7 = (hashCode6 + (addressType != null ? addressType.hashCode() : 0)) * 31;
        BigInteger bigInteger2 = this.fee;
        int hashCode8 = (hashCode7 + (bigInteger2 != null ? bigInteger2.hashCode() : 0)) * 31;
        BigDecimal bigDecimal2 = this.feeFiat;
        if (bigDecimal2 != null) {
            i = bigDecimal2.hashCode();
        }
        int confirmationsHashCode = ((hashCode8 + i) * 31 + Integer.hashCode(this.confirmations)) * 31;
        // A true isSend contributes 1 and a false one 0; colorIndex is added unmultiplied at the
        // end, as Integer.hashCode yields the value itself.
        int i2 = this.isSend ? 1 : 0;
        return Integer.hashCode(this.colorIndex) + ((confirmationsHashCode + i2) * 31);
    }

    @Override
    public boolean isSend() {
        return this.isSend;
    }

    /**
     * Lists every field, including the hash and both addresses, as BtcvTransaction(hash=...,
     * value=..., ...); null fields print as null.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("BtcvTransaction(hash=");
        sb.append(this.hash);
        sb.append(", value=");
        sb.append(this.value);
        sb.append(", coinName=");
        sb.append(this.coinName);
        sb.append(", selectedFiatName=");
        sb.append(this.selectedFiatName);
        sb.append(", selectedFiatValue=");
        sb.append(this.selectedFiatValue);
        sb.append(", date=");
        sb.append(this.date);
        sb.append(", addressFrom=");
        sb.append(this.addressFrom);
        sb.append(", addressTo=");
        sb.append(this.addressTo);
        sb.append(", addressType=");
        sb.append(this.addressType);
        sb.append(", fee=");
        sb.append(this.fee);
        sb.append(", feeFiat=");
        sb.append(this.feeFiat);
        sb.append(", confirmations=");
        sb.append(this.confirmations);
        sb.append(", isSend=");
        sb.append(this.isSend);
        sb.append(", colorIndex=");
        sb.append(this.colorIndex);
        sb.append(")");
        return sb.toString();
    }

    /**
     * The flags argument goes unused. addressType must not be null because name() is called on it,
     * and isSend is written as 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.hash);
        parcel.writeSerializable(this.value);
        parcel.writeString(this.coinName);
        parcel.writeString(this.selectedFiatName);
        parcel.writeSerializable(this.selectedFiatValue);
        parcel.writeLong(this.date);
        parcel.writeString(this.addressFrom);
        parcel.writeString(this.addressTo);
        parcel.writeString(this.addressType.name());
        parcel.writeSerializable(this.fee);
        parcel.writeSerializable(this.feeFiat);
        parcel.writeInt(this.confirmations);
        parcel.writeInt(this.isSend ? 1 : 0);
        parcel.writeInt(this.colorIndex);
    }
}
