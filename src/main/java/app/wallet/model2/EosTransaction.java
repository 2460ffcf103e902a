/*
 * Holds one native-coin transfer as a mostly mutable value object that mirrors ElbeVikTransaction
 * field for field, apart from the differences the class comment names. The constructor keeps all
 * eighteen arguments in public fields, the Transaction getters return them, and equals, hashCode
 * and toString cover every one. writeToParcel flattens the fields in a fixed order that CREATOR, a
 * TransactionCreator, reads back to rebuild an instance. getAmount rounds to a fixed scale,
 * whereas the token variant uses a per-record scale.
 */
package app.wallet.model2;

import android.os.Parcel;
import android.os.Parcelable;

import common.util.text.helpers.LayoutInflaterHelper;
import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Native-coin transfer row with no contract or decimals field. coinName comes fourth in both the
 * constructor and the parcel, unlike in ElbeVikTransaction.
 */
public final class EosTransaction extends Transaction implements Parcelable {

    /**
     * This public static field is what Android resolves when unparcelling; TransactionCreator's
     * read sequence has to follow writeToParcel below step for step.
     */
    public static final Parcelable.Creator<EosTransaction> CREATOR = new TransactionCreator();

    public String transactionId;
    /**
     * Unlike in ElbeVikTransaction, accountName is not final here, so every field of this class
     * can be reassigned after construction.
     */
    public String accountName;
    public BigInteger globalActionSeq;
    public String coinName;
    public String addressFrom;
    public String addressTo;
    public int confirmations;
    public long date;
    public BigDecimal value;
    public String selectedFiatName;
    public BigDecimal selectedFiatValue;
    public String memo;
    public BigDecimal cpuFee;
    public BigDecimal netFee;
    public BigDecimal ramFee;
    public boolean isSend;
    public boolean isIrreversible;
    public int colorIndex;

    public EosTransaction(final String transactionId,
                          final String accountName,
                          final BigInteger globalActionSeq,
                          final String coinName,
                          final String addressFrom,
                          final String addressTo,
                          final int confirmations,
                          final long date,
                          final BigDecimal value,
                          final String selectedFiatName,
                          final BigDecimal selectedFiatValue,
                          final String memo,
                          final BigDecimal cpuFee,
                          final BigDecimal netFee,
                          final BigDecimal ramFee,
                          final boolean isSend,
                          final boolean isIrreversible,
                          final int colorIndex) {
        // Only nine values reach the superclass; the overridden getters read the fields assigned
        // next, so those assignments are the values callers see.
        super(date, addressFrom, addressTo, confirmations, isSend, coinName, selectedFiatName, selectedFiatValue, colorIndex);
        this.transactionId = transactionId;
        this.accountName = accountName;
        this.globalActionSeq = globalActionSeq;
        this.coinName = coinName;
        this.addressFrom = addressFrom;
        this.addressTo = addressTo;
        this.confirmations = confirmations;
        this.date = date;
        this.value = value;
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

    /**
     * With the fixed scale and ROUND_CEILING, 0.12341 becomes 0.1235, -0.12349 becomes -0.1234,
     * and 2.5 is padded to 2.5000. A null value throws NullPointerException, and the stored value
     * keeps its own scale.
     */
    @Override
    public BigDecimal getAmount() {
        // native EOS amounts are shown with 4 decimal places
        BigDecimal decimals = value.setScale(4, BigDecimal.ROUND_CEILING);
        return decimals;
    }

    @Override
    public int getColorIndex() {
        return colorIndex;
    }

    @Override
    public boolean equals(final Object other) {
        // Returns true for the same reference; otherwise only another EosTransaction can match, so
        // null and ElbeVikTransaction instances are always unequal.
        if (this != other) {
            if (other instanceof EosTransaction) {
                final EosTransaction eosTransaction = (EosTransaction) other;
                // Null-safe comparison of every field. BigDecimal equality is scale-sensitive, so
                // value, the fiat value or any fee stored as 1.0 versus 1.00 breaks equality.
                if (Intrinsics.areEqual(this.transactionId, eosTransaction.transactionId) && Intrinsics.areEqual(this.accountName, eosTransaction.accountName) && Intrinsics.areEqual(this.globalActionSeq, eosTransaction.globalActionSeq) && Intrinsics.areEqual(this.coinName, eosTransaction.coinName) && Intrinsics.areEqual(this.addressFrom, eosTransaction.addressFrom) && Intrinsics.areEqual(this.addressTo, eosTransaction.addressTo) && this.confirmations == eosTransaction.confirmations && this.date == eosTransaction.date && Intrinsics.areEqual(this.value, eosTransaction.value) && Intrinsics.areEqual(this.selectedFiatName, eosTransaction.selectedFiatName) && Intrinsics.areEqual(this.selectedFiatValue, eosTransaction.selectedFiatValue) && Intrinsics.areEqual(this.memo, eosTransaction.memo) && Intrinsics.areEqual(this.cpuFee, eosTransaction.cpuFee) && Intrinsics.areEqual(this.netFee, eosTransaction.netFee) && Intrinsics.areEqual(this.ramFee, eosTransaction.ramFee) && this.isSend == eosTransaction.isSend && this.isIrreversible == eosTransaction.isIrreversible && this.colorIndex == eosTransaction.colorIndex) {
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
        // Combines the same eighteen fields that equals checks, in the same order and with
        // multiplier 31, so equal objects hash alike; null references add 0. Changing a field
        // while the object sits in a hash-based collection makes it unreachable there.
        final String transactionId = this.transactionId;
        int hashCode = 0;
        final int hashCode2 = ((transactionId != null) ? transactionId.hashCode() : 0) * 31;
        final String accountName = this.accountName;
        final int hashCode3 = (hashCode2 + ((accountName != null) ? accountName.hashCode() : 0)) * 31;
        final BigInteger globalActionSeq = this.globalActionSeq;
        final int hashCode4 = (hashCode3 + ((globalActionSeq != null) ? globalActionSeq.hashCode() : 0)) * 31;
        final String coinName = this.coinName;
        final int hashCode5 = (hashCode4 + ((coinName != null) ? coinName.hashCode() : 0)) * 31;
        final String addressFrom = this.addressFrom;
        final int hashCode6 = (hashCode5 + ((addressFrom != null) ? addressFrom.hashCode() : 0)) * 31;
        final String addressTo = this.addressTo;
        final int hashCode7 = (hashCode6 + ((addressTo != null) ? addressTo.hashCode() : 0)) * 31;
        // confirmations and date are passed to the helper with the running hash and 31, while the
        // reference fields are summed inline.
        final int withConfirmations = LayoutInflaterHelper.combineIntHash(confirmations, hashCode7, 31);
        final int withDate = LayoutInflaterHelper.combineLongHash(date, withConfirmations, 31);
        final int hashCode8 = (withDate + ((value != null) ? value.hashCode() : 0)) * 31;
        // The ramFee fallback reads the local hashCode, which is still 0, matching the other null
        // branches.
        final int n = ((((((hashCode8 + ((selectedFiatName != null) ? selectedFiatName.hashCode() : 0)) * 31 + ((selectedFiatValue != null) ? selectedFiatValue.hashCode() : 0)) * 31 + ((memo != null) ? memo.hashCode() : 0)) * 31 + ((cpuFee != null) ? cpuFee.hashCode() : 0)) * 31 + ((netFee != null) ? netFee.hashCode() : 0)) * 31 + ((ramFee != null) ? ramFee.hashCode() : hashCode)) * 31;
        final int n2 = this.isSend ? 1 : 0;
        final int n3 = (n + n2) * 31;
        final int n4 = this.isIrreversible ? 1 : 0;
        final int n5 = (n3 + n4) * 31;
        // colorIndex closes the chain without a final multiply, after the two booleans have each
        // added 1 or 0.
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

    @Override
    public String getHash() {
        // The transaction id is what the base type reports as the hash.
        return transactionId;
    }

    @Override
    public boolean isSend() {
        return isSend;
    }

    @Override
    public String toString() {

        // Prints fields in declaration order, so coinName appears fourth, right after
        // globalActionSeq.
        StringBuilder sb = LayoutInflaterHelper.newBuilder("EosTransaction(transactionId=");
        sb.append(this.transactionId);
        sb.append(", accountName=");
        sb.append(this.accountName);
        sb.append(", globalActionSeq=");
        sb.append(this.globalActionSeq);
        sb.append(", coinName=");
        sb.append(this.coinName);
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
        // No file descriptors are among the parcelled fields, so 0 is reported.
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int n) {
        // The order here is the contract with TransactionCreator: Parcel values carry no names,
        // and any mismatch makes every later read take the wrong field or type.
        parcel.writeString(this.transactionId);
        parcel.writeString(this.accountName);
        // BigInteger and BigDecimal are written through Java serialization because Parcel has no
        // typed methods for them.
        parcel.writeSerializable(this.globalActionSeq);
        parcel.writeString(this.coinName);
        parcel.writeString(this.addressFrom);
        parcel.writeString(this.addressTo);
        parcel.writeInt(this.confirmations);
        parcel.writeLong(this.date);
        parcel.writeSerializable(this.value);
        parcel.writeString(this.selectedFiatName);
        parcel.writeSerializable(this.selectedFiatValue);
        parcel.writeString(this.memo);
        parcel.writeSerializable(this.cpuFee);
        parcel.writeSerializable(this.netFee);
        parcel.writeSerializable(this.ramFee);

        // Booleans are stored as int 1 or 0 and read back by testing against 0.
        parcel.writeInt(this.isSend ? 1 : 0);

        parcel.writeInt(this.isIrreversible ? 1 : 0);

        parcel.writeInt(this.colorIndex);
    }
}
