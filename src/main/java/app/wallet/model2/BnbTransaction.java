/*
 * Holds one transaction as a mutable Parcelable value that extends Transaction, with the raw
 * amount and fee as BigInteger base units, the fiat values as BigDecimal, and a memo string.
 * getAmount turns the raw amount into a coin value with eight decimal places. The constructor
 * passes the shared fields up to Transaction and also keeps its own copies, which every overridden
 * getter returns. equals and hashCode span all fourteen fields, including memo, and writeToParcel
 * and BnbTransactionCreator share one field order with memo last.
 */
package app.wallet.model2;

import android.os.Parcel;
import android.os.Parcelable;

import common.util.text.helpers.LayoutInflaterHelper;
import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;
import java.math.BigInteger;

public final class BnbTransaction extends Transaction implements Parcelable {
    public String txHash;
    /**
     * Amount in indivisible base units; getAmount scales it down by 10^8.
     */
    public BigInteger rawValue;
    public String coinSymbol;
    public String fiatName;
    public BigDecimal fiatValue;
    public long timestamp;
    public String sender;
    public String recipient;
    /**
     * Fee in the same base units as rawValue; it is kept unscaled and has no getter in this class.
     */
    public BigInteger fee;
    public BigDecimal feeFiat;
    public int confirmationCount;
    public boolean sent;
    public int colorTag;
    /**
     * The constructor requires this to be non-null, so a parcel that yields null at the memo
     * position fails creation.
     */
    public String memo;
    public static final Parcelable.Creator<BnbTransaction> CREATOR = new BnbTransactionCreator();

    public BnbTransaction(String txHash, BigInteger rawValue, String coinSymbol, String fiatName,
                          BigDecimal fiatValue, long timestamp, String sender, String recipient, BigInteger fee,
                          BigDecimal feeFiat, int confirmationCount, boolean sent, int colorTag,
                          String memo) {
        // The superclass checks the endpoints, coinName and the fiat pair first, so a null in one
        // of them throws there before any check in this constructor runs.
        super(timestamp, sender, recipient, confirmationCount, sent, coinSymbol, fiatName, fiatValue,
                colorTag);
        Intrinsics.checkNotNullParameter(txHash, "hash");
        Intrinsics.checkNotNullParameter(rawValue, "value");
        Intrinsics.checkNotNullParameter(coinSymbol, "coinName");
        Intrinsics.checkNotNullParameter(fiatName, "selectedFiatName");
        Intrinsics.checkNotNullParameter(fiatValue, "selectedFiatValue");
        Intrinsics.checkNotNullParameter(sender, "addressFrom");
        Intrinsics.checkNotNullParameter(recipient, "addressTo");
        Intrinsics.checkNotNullParameter(fee, "fee");
        Intrinsics.checkNotNullParameter(feeFiat, "feeFiat");
        Intrinsics.checkNotNullParameter(memo, "memo");
        // Each value is stored here as well as in Transaction. The overridden getters read these
        // copies, so later writes to these public fields show through the getters, while the base
        // fields keep their constructor values.
        this.txHash = txHash;
        this.rawValue = rawValue;
        this.coinSymbol = coinSymbol;
        this.fiatName = fiatName;
        this.fiatValue = fiatValue;
        this.timestamp = timestamp;
        this.sender = sender;
        this.recipient = recipient;
        this.fee = fee;
        this.feeFiat = feeFiat;
        this.confirmationCount = confirmationCount;
        this.sent = sent;
        this.colorTag = colorTag;
        this.memo = memo;
    }

    @Override
    public String getAddressFrom() {
        return this.sender;
    }

    @Override
    public String getAddressTo() {
        return this.recipient;
    }

    @Override
    public String getCoinName() {
        return this.coinSymbol;
    }

    @Override
    public BigDecimal getAmount() {
        // A power-of-ten divisor always gives a terminating quotient, so the plain divide call is
        // exact and cannot throw. For example, a rawValue of 250000000 becomes 2.5, and a rawValue
        // of 100000000 becomes 1 at scale 0.
        BigDecimal divide =
                new BigDecimal(this.rawValue).divide(BigDecimal.TEN.pow(8));
        Intrinsics.checkNotNullExpressionValue(divide, "value.toBigDecimal().div\u2026Wallet.DEFAULT_DECIMALS))");
        return divide;
    }

    @Override
    public int getColorIndex() {
        return this.colorTag;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BnbTransaction)) {
            return false;
        }
        BnbTransaction bnbTransaction = (BnbTransaction) obj;
        // memo is part of identity, so two records that differ only in memo are unequal. The fiat
        // and fee BigDecimal fields compare with their scale, so 2.0 and 2.00 differ.
        return Intrinsics.areEqual(this.txHash, bnbTransaction.txHash) && Intrinsics.areEqual(this.rawValue, bnbTransaction.rawValue) && Intrinsics.areEqual(this.coinSymbol, bnbTransaction.coinSymbol) && Intrinsics.areEqual(this.fiatName, bnbTransaction.fiatName) && Intrinsics.areEqual(this.fiatValue, bnbTransaction.fiatValue) && this.timestamp == bnbTransaction.timestamp && Intrinsics.areEqual(this.sender, bnbTransaction.sender) && Intrinsics.areEqual(this.recipient, bnbTransaction.recipient) && Intrinsics.areEqual(this.fee, bnbTransaction.fee) && Intrinsics.areEqual(this.feeFiat, bnbTransaction.feeFiat) && this.confirmationCount == bnbTransaction.confirmationCount && this.sent == bnbTransaction.sent && this.colorTag == bnbTransaction.colorTag && Intrinsics.areEqual(this.memo, bnbTransaction.memo);
    }

    @Override
    public int getConfirmations() {
        return this.confirmationCount;
    }

    @Override
    public int hashCode() {
        String str = this.txHash;
        int i = 0;
        // The running value is multiplied by 31 after each field, in the same order that equals
        // compares them, so equal records produce equal hashes.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        BigInteger bigInteger = this.rawValue;
        int hashCode2 = (hashCode + (bigInteger != null ? bigInteger.hashCode() : 0)) * 31;
        String str2 = this.coinSymbol;
        int hashCode3 = (hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.fiatName;
        int hashCode4 = (hashCode3 + (str3 != null ? str3.hashCode() : 0)) * 31;
        BigDecimal bigDecimal = this.fiatValue;
        int hashCode5 = (hashCode4 + (bigDecimal != null ? bigDecimal.hashCode() : 0)) * 31;
        int i2 = LayoutInflaterHelper.combineLongHash(this.timestamp, hashCode5, 31);
        String str4 = this.sender;
        int hashCode6 = (i2 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.recipient;
        int hashCode7 = (hashCode6 + (str5 != null ? str5.hashCode() : 0)) * 31;
        BigInteger bigInteger2 = this.fee;
        int hashCode8 = (hashCode7 + (bigInteger2 != null ? bigInteger2.hashCode() : 0)) * 31;
        BigDecimal bigDecimal2 = this.feeFiat;
        int m0 = LayoutInflaterHelper.combineHash(this.confirmationCount,
                (hashCode8 + (bigDecimal2 != null ? bigDecimal2.hashCode() : 0)) * 31, 31);
        boolean z = this.sent;
        if (z) {
            z = true;
        }
        // The sent flag contributes 1 or 0 before colorTag is combined.
        int m02 = LayoutInflaterHelper.combineHash(this.colorTag, (m0 + (z ? 1 : 0)) * 31, 31);
        String str6 = this.memo;
        if (str6 != null) {
            i = str6.hashCode();
        }
        // memo, the last field, is added without a further multiplication, which closes the chain.
        return m02 + i;
    }

    @Override
    public long getDate() {
        return this.timestamp;
    }

    @Override
    public String getSelectedFiatName() {
        return this.fiatName;
    }

    @Override
    public BigDecimal getSelectedFiatValue() {
        return this.fiatValue;
    }

    @Override
    public String getHash() {
        return this.txHash;
    }

    @Override
    public boolean isSend() {
        return this.sent;
    }

    @Override
    public String toString() {
        // The labels use the constructor parameter names, for example hash and colorIndex, not the
        // field names, so grepping logs for field names will miss them.
        StringBuilder b0 = LayoutInflaterHelper.newBuilder("BnbTransaction(hash=");
        b0.append(this.txHash);
        b0.append(", value=");
        b0.append(this.rawValue);
        b0.append(", coinName=");
        b0.append(this.coinSymbol);
        b0.append(", selectedFiatName=");
        b0.append(this.fiatName);
        b0.append(", selectedFiatValue=");
        b0.append(this.fiatValue);
        b0.append(", date=");
        b0.append(this.timestamp);
        b0.append(", addressFrom=");
        b0.append(this.sender);
        b0.append(", addressTo=");
        b0.append(this.recipient);
        b0.append(", fee=");
        b0.append(this.fee);
        b0.append(", feeFiat=");
        b0.append(this.feeFiat);
        b0.append(", confirmations=");
        b0.append(this.confirmationCount);
        b0.append(", isSend=");
        b0.append(this.sent);
        b0.append(", colorIndex=");
        b0.append(this.colorTag);
        b0.append(", memo=");
        return LayoutInflaterHelper.finishWithString(b0, this.memo, ")");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.txHash);
        // The numeric objects go through Java serialization and are cast back by the creator, so
        // each write position must line up with its read.
        parcel.writeSerializable(this.rawValue);
        parcel.writeString(this.coinSymbol);
        parcel.writeString(this.fiatName);
        parcel.writeSerializable(this.fiatValue);
        parcel.writeLong(this.timestamp);
        parcel.writeString(this.sender);
        parcel.writeString(this.recipient);
        parcel.writeSerializable(this.fee);
        parcel.writeSerializable(this.feeFiat);
        parcel.writeInt(this.confirmationCount);
        // The boolean is encoded as 1 or 0, and reading treats any nonzero int as true.
        parcel.writeInt(this.sent ? 1 : 0);
        parcel.writeInt(this.colorTag);
        // memo is written last and read last. Any new field must take the same position in both
        // this method and createFromParcel.
        parcel.writeString(this.memo);
    }

    public static final class BnbTransactionCreator implements Parcelable.Creator {
        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // Java evaluates these reads left to right in the order of writeToParcel. Reordering
            // one of them shifts every later value and typically breaks a cast or a null check.
            return new BnbTransaction(parcel.readString(), (BigInteger) parcel.readSerializable(),
                    parcel.readString(), parcel.readString(), (BigDecimal) parcel.readSerializable(),
                    parcel.readLong(), parcel.readString(), parcel.readString(),
                    (BigInteger) parcel.readSerializable(), (BigDecimal) parcel.readSerializable(),
                    parcel.readInt(), parcel.readInt() != 0, parcel.readInt(), parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int i) {
            return new BnbTransaction[i];
        }
    }
}
