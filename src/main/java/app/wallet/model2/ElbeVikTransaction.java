/*
 * Holds one token transfer record as a mostly mutable value object: each of the twenty constructor
 * arguments is kept in a public field, the overridden Transaction getters read those fields back,
 * and equals, hashCode and toString cover all twenty. An instance crosses Android component or
 * process boundaries through writeToParcel and CREATOR, a TokenTransactionCreator that reads the
 * same fields in the same order and feeds them back into the constructor. getAmount is the only
 * derived value, rounding value up to the record's own decimals.
 */
package app.wallet.model2;

import android.os.Parcel;
import android.os.Parcelable;

import common.util.text.helpers.LayoutInflaterHelper;
import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;
import java.math.BigInteger;

public final class ElbeVikTransaction extends Transaction implements Parcelable {

    /**
     * Android looks up this public static CREATOR field by name when unparcelling, and it must
     * decode exactly the sequence writeToParcel emits, so the two have to change together.
     */
    public static final Parcelable.Creator<ElbeVikTransaction> CREATOR = new TokenTransactionCreator();

    public String transactionId;
    /**
     * accountName is the only final field; every other field can be reassigned after construction,
     * and doing so changes what equals, hashCode and the getters return.
     */
    public final String accountName;
    public String contract;
    public BigInteger globalActionSeq;
    public String addressFrom;
    public String addressTo;
    public int confirmations;
    public long date;
    /**
     * Raw amount before rounding; getAmount calls setScale on it, so a null here makes getAmount
     * throw NullPointerException.
     */
    public BigDecimal value;
    /**
     * Scale that getAmount rounds to; it is also compared in equals and parcelled as a plain int.
     */
    public int decimals;
    public String coinName;
    public String selectedFiatName;
    public BigDecimal selectedFiatValue;
    public String memo;
    public BigDecimal cpuFee;
    public BigDecimal netFee;
    public BigDecimal ramFee;
    public boolean isSend;
    public boolean isIrreversible;
    public int colorIndex;

    public ElbeVikTransaction(final String transactionId,
                               final String accountName,
                               final String contract,
                               final BigInteger globalActionSeq,
                               final String addressFrom,
                               final String addressTo,
                               final int confirmations,
                               final long date,
                               final BigDecimal value,
                               final int decimals,
                               final String coinName,
                               final String selectedFiatName,
                               final BigDecimal selectedFiatValue,
                               final String memo,
                               final BigDecimal cpuFee,
                               final BigDecimal netFee,
                               final BigDecimal ramFee,
                               final boolean isSend,
                               final boolean isIrreversible,
                               final int colorIndex) {
        // The superclass receives only nine of the values, but the getters below return this
        // class's own fields, so the assignments that follow are what callers actually read.
        super(date, addressFrom, addressTo, confirmations, isSend, coinName, selectedFiatName, selectedFiatValue, colorIndex);
        this.transactionId = transactionId;
        this.accountName = accountName;
        this.contract = contract;
        this.globalActionSeq = globalActionSeq;
        this.addressFrom = addressFrom;
        this.addressTo = addressTo;
        this.confirmations = confirmations;
        this.date = date;
        this.value = value;
        this.decimals = decimals;
        this.coinName = coinName;
        this.selectedFiatName = selectedFiatName;
        this.selectedFiatValue = selectedFiatValue;
        this.memo = memo;
        this.cpuFee = cpuFee;
        this.netFee = netFee;
        this.ramFee = ramFee;
        this.isSend = isSend;
        this.isIrreversible = isIrreversible;
        this.colorIndex = colorIndex;
    }

    @Override
    public String getAddressFrom() {
        return addressFrom;
    }

    @Override
    public String getAddressTo() {
        return addressTo;
    }

    @Override
    public String getCoinName() {
        return coinName;
    }

    @Override
    public BigDecimal getAmount() {
        // ROUND_CEILING rounds toward positive infinity: value 1.23451 with decimals 4 gives
        // 1.2346, while -1.23451 gives -1.2345. A value with fewer digits is padded, so 1.5
        // becomes 1.5000. setScale returns a new BigDecimal, so the stored value keeps its
        // original scale.
        return this.value.setScale(this.decimals, BigDecimal.ROUND_CEILING);
    }

    @Override
    public int getColorIndex() {
        return colorIndex;
    }

    @Override
    public boolean equals(final Object other) {
        // Identity returns true at once; otherwise the instanceof test rejects null and every
        // other Transaction subclass, so an EosTransaction with identical data never equals this
        // object.
        if (this != other) {
            if (other instanceof ElbeVikTransaction) {
                final ElbeVikTransaction elbeVikTransaction = (ElbeVikTransaction) other;
                // Intrinsics.areEqual is a null-safe equals, so two nulls match. BigDecimal.equals
                // also compares scale, so a value of 1.0 against 1.00 makes the records unequal
                // even though getAmount would round both to the same amount.
                if (Intrinsics.areEqual(this.transactionId, elbeVikTransaction.transactionId) && Intrinsics.areEqual(this.accountName, elbeVikTransaction.accountName) && Intrinsics.areEqual(this.contract, elbeVikTransaction.contract) && Intrinsics.areEqual(this.globalActionSeq, elbeVikTransaction.globalActionSeq) && Intrinsics.areEqual(this.addressFrom, elbeVikTransaction.addressFrom) && Intrinsics.areEqual(this.addressTo, elbeVikTransaction.addressTo) && this.confirmations == elbeVikTransaction.confirmations && this.date == elbeVikTransaction.date && Intrinsics.areEqual(this.value, elbeVikTransaction.value) && this.decimals == elbeVikTransaction.decimals && Intrinsics.areEqual(this.coinName, elbeVikTransaction.coinName) && Intrinsics.areEqual(this.selectedFiatName, elbeVikTransaction.selectedFiatName) && Intrinsics.areEqual(this.selectedFiatValue, elbeVikTransaction.selectedFiatValue) && Intrinsics.areEqual(this.memo, elbeVikTransaction.memo) && Intrinsics.areEqual(this.cpuFee, elbeVikTransaction.cpuFee) && Intrinsics.areEqual(this.netFee, elbeVikTransaction.netFee) && Intrinsics.areEqual(this.ramFee, elbeVikTransaction.ramFee) && this.isSend == elbeVikTransaction.isSend && this.isIrreversible == elbeVikTransaction.isIrreversible && this.colorIndex == elbeVikTransaction.colorIndex) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int getConfirmations() {
        return confirmations;
    }

    @Override
    public int hashCode() {
        // Folds every field that equals compares into one base-31 polynomial, in the same order,
        // so equal objects get equal hashes; a null reference contributes 0. The inputs are
        // mutable, so an instance must not be changed while it is stored in a HashSet or used as a
        // HashMap key.
        final String transactionId = this.transactionId;
        int hashCode = 0;
        final int hashCode2 = ((transactionId != null) ? transactionId.hashCode() : 0) * 31;
        final String accountName = this.accountName;
        final int hashCode3 = (hashCode2 + ((accountName != null) ? accountName.hashCode() : 0)) * 31;
        final String contract = this.contract;
        final int hashCode4 = (hashCode3 + ((contract != null) ? contract.hashCode() : 0)) * 31;
        final BigInteger globalActionSeq = this.globalActionSeq;
        final int hashCode5 = (hashCode4 + ((globalActionSeq != null) ? globalActionSeq.hashCode() : 0)) * 31;
        final String addressFrom = this.addressFrom;
        final int hashCode6 = (hashCode5 + ((addressFrom != null) ? addressFrom.hashCode() : 0)) * 31;
        final String addressTo = this.addressTo;
        final int hashCode7 = (hashCode6 + ((addressTo != null) ? addressTo.hashCode() : 0)) * 31;
        // The int and long fields go through the helper together with the running hash and the
        // multiplier 31; the reference fields are added inline.
        final int withConfirmations = LayoutInflaterHelper.combineIntHash(confirmations, hashCode7, 31);
        final int withDate = LayoutInflaterHelper.combineLongHash(date, withConfirmations, 31);
        final int hashCode8 = (withDate + ((value != null) ? value.hashCode() : 0)) * 31;
        final int withDecimals = LayoutInflaterHelper.combineIntHash(decimals, hashCode8, 31);
        // ramFee's null fallback reads the local hashCode, which is still 0, so it acts like every
        // other null branch.
        final int n = (((((((withDecimals + ((coinName != null) ? coinName.hashCode() : 0)) * 31 + ((selectedFiatName != null) ? selectedFiatName.hashCode() : 0)) * 31 + ((selectedFiatValue != null) ? selectedFiatValue.hashCode() : 0)) * 31 + ((memo != null) ? memo.hashCode() : 0)) * 31 + ((cpuFee != null) ? cpuFee.hashCode() : 0)) * 31 + ((netFee != null) ? netFee.hashCode() : 0)) * 31 + ((ramFee != null) ? ramFee.hashCode() : hashCode)) * 31;
        // Each boolean adds 1 or 0 before the next multiplication by 31.
        final int n2 = this.isSend ? 1 : 0;
        final int n3 = (n + n2) * 31;
        final int n4 = this.isIrreversible ? 1 : 0;
        final int n5 = (n3 + n4) * 31;
        // colorIndex is added last with no trailing multiply, which ends the chain.
        return Integer.hashCode(this.colorIndex) + n5;
    }

    @Override
    public long getDate() {
        return date;
    }

    @Override
    public String getSelectedFiatName() {
        return selectedFiatName;
    }

    @Override
    public BigDecimal getSelectedFiatValue() {
        return selectedFiatValue;
    }

    /**
     * The transaction id serves as the hash that the base type exposes.
     */
    @Override
    public String getHash() {
        return transactionId;
    }

    @Override
    public boolean isSend() {
        return isSend;
    }

    @Override
    public String toString() {
        // Produces ElbeVikTransaction(transactionId=..., accountName=..., ...) with fields in
        // declaration order; null references print as null.
        StringBuilder sb = LayoutInflaterHelper.newBuilder("ElbeVikTransaction(transactionId=");
        sb.append(this.transactionId);
        sb.append(", accountName=");
        sb.append(this.accountName);
        sb.append(", contract=");
        sb.append(this.contract);
        sb.append(", globalActionSeq=");
        sb.append(this.globalActionSeq);
        sb.append(", addressFrom=");
        sb.append(this.addressFrom);
        sb.append(", addressTo=");
        sb.append(this.addressTo);
        sb.append(", confirmations=");
        sb.append(this.confirmations);
        sb.append(", date=");
        sb.append(this.date);
        sb.append(", value=");
        sb.append(this.value);
        sb.append(", decimals=");
        sb.append(this.decimals);
        sb.append(", coinName=");
        sb.append(this.coinName);
        sb.append(", selectedFiatName=");
        sb.append(this.selectedFiatName);
        sb.append(", selectedFiatValue=");
        sb.append(this.selectedFiatValue);
        sb.append(", memo=");
        sb.append(this.memo);
        sb.append(", cpuFee=");
        sb.append(this.cpuFee);
        sb.append(", netFee=");
        sb.append(this.netFee);
        sb.append(", ramFee=");
        sb.append(this.ramFee);
        sb.append(", isSend=");
        sb.append(this.isSend);
        sb.append(", isIrreversible=");
        sb.append(this.isIrreversible);
        sb.append(", colorIndex=");
        return LayoutInflaterHelper.appendAndToString(sb, this.colorIndex, ")");
    }

    @Override
    public int describeContents() {
        // 0 reports that the parcelled contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int n) {
        // Parcel data is positional and carries no field tags, so this write order must match the
        // read order in TokenTransactionCreator one to one. Adding, removing or reordering a line
        // on either side shifts every later field.
        parcel.writeString(this.transactionId);
        parcel.writeString(this.accountName);
        parcel.writeString(this.contract);
        // BigInteger and BigDecimal have no dedicated Parcel methods, so they travel through Java
        // serialization.
        parcel.writeSerializable(this.globalActionSeq);
        parcel.writeString(this.addressFrom);
        parcel.writeString(this.addressTo);
        parcel.writeInt(this.confirmations);
        parcel.writeLong(this.date);
        parcel.writeSerializable(this.value);
        parcel.writeInt(this.decimals);
        parcel.writeString(this.coinName);
        parcel.writeString(this.selectedFiatName);
        parcel.writeSerializable(this.selectedFiatValue);
        parcel.writeString(this.memo);
        parcel.writeSerializable(this.cpuFee);
        parcel.writeSerializable(this.netFee);
        parcel.writeSerializable(this.ramFee);

        // Booleans are written as int 1 or 0, and the creator restores them by comparing with 0.
        parcel.writeInt(this.isSend ? 1 : 0);

        parcel.writeInt(this.isIrreversible ? 1 : 0);

        parcel.writeInt(this.colorIndex);
    }
}
