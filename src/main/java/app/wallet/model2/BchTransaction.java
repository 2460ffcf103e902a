/*
 * Holds one transaction as a mutable Parcelable value that extends Transaction. The raw amount and
 * fee are kept as BigInteger base units, and getAmount converts the amount to a coin value with
 * eight decimal places. The constructor hands the shared fields to the Transaction constructor and
 * also keeps its own copies, and every overridden getter reads those copies. equals and hashCode
 * cover all fourteen fields, and the parcel round trip depends on writeToParcel and
 * BchTransactionCreator using the same field order.
 */
package app.wallet.model2;

import android.os.Parcel;
import android.os.Parcelable;

import app.wallet.model3.BchWallet;
import common.util.text.helpers.LayoutInflaterHelper;
import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;
import java.math.BigInteger;

public final class BchTransaction extends Transaction implements Parcelable {
    public String txHash;
    /**
     * Amount in indivisible base units; getAmount divides it by 10^8 to get the coin amount.
     */
    public BigInteger rawValue;
    public String coinSymbol;
    public String fiatName;
    public BigDecimal fiatValue;
    public long timestamp;
    public String sender;
    public String recipient;
    public BchWallet.AddressType addressType;
    /**
     * Fee in the same base units as rawValue, kept raw; this class offers no scaled accessor for
     * it.
     */
    public BigInteger fee;
    public BigDecimal feeFiat;
    public int confirmationCount;
    public boolean sent;
    public int colorTag;
    public static final Parcelable.Creator<BchTransaction> CREATOR = new BchTransactionCreator();

    public BchTransaction(String txHash, BigInteger rawValue, String coinSymbol, String fiatName,
                          BigDecimal fiatValue, long timestamp, String sender, String recipient,
                          BchWallet.AddressType addressType, BigInteger fee, BigDecimal feeFiat,
                          int confirmationCount, boolean sent, int colorTag) {
        // Transaction null-checks addressFrom, addressTo, coinName and the fiat name and value
        // itself. A null in any of those therefore throws from the superclass before the checks
        // below run.
        super(timestamp, sender, recipient, confirmationCount, sent, coinSymbol, fiatName, fiatValue,
                colorTag);
        // The labels passed to these checks are the parameter names that appear in the exception
        // message, not the field names, so a failure reports "hash" for txHash.
        Intrinsics.checkNotNullParameter(txHash, "hash");
        Intrinsics.checkNotNullParameter(rawValue, "value");
        Intrinsics.checkNotNullParameter(coinSymbol, "coinName");
        Intrinsics.checkNotNullParameter(fiatName, "selectedFiatName");
        Intrinsics.checkNotNullParameter(fiatValue, "selectedFiatValue");
        Intrinsics.checkNotNullParameter(sender, "addressFrom");
        Intrinsics.checkNotNullParameter(recipient, "addressTo");
        Intrinsics.checkNotNullParameter(addressType, "addressType");
        Intrinsics.checkNotNullParameter(fee, "fee");
        Intrinsics.checkNotNullParameter(feeFiat, "feeFiat");
        // These assignments duplicate values the superclass already stored. Because the getters
        // are overridden to read these fields, writing to a public field here changes what the
        // getter returns, while the matching Transaction field keeps its constructor value.
        this.txHash = txHash;
        this.rawValue = rawValue;
        this.coinSymbol = coinSymbol;
        this.fiatName = fiatName;
        this.fiatValue = fiatValue;
        this.timestamp = timestamp;
        this.sender = sender;
        this.recipient = recipient;
        this.addressType = addressType;
        this.fee = fee;
        this.feeFiat = feeFiat;
        this.confirmationCount = confirmationCount;
        this.sent = sent;
        this.colorTag = colorTag;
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
        // Dividing by an exact power of ten always terminates, so divide without a MathContext
        // cannot throw ArithmeticException here. For example, a rawValue of 150000000 gives
        // 150000000 / 100000000 = 1.5, and a rawValue of 1 gives 0.00000001.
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
        if (!(obj instanceof BchTransaction)) {
            return false;
        }
        BchTransaction bchTransaction = (BchTransaction) obj;
        // BigDecimal equality is scale sensitive, so a fiatValue of 1.5 and one of 1.50 make two
        // otherwise identical records unequal. hashCode follows the same rule through
        // BigDecimal.hashCode, keeping the two methods consistent.
        return Intrinsics.areEqual(this.txHash, bchTransaction.txHash) && Intrinsics.areEqual(this.rawValue, bchTransaction.rawValue) && Intrinsics.areEqual(this.coinSymbol, bchTransaction.coinSymbol) && Intrinsics.areEqual(this.fiatName, bchTransaction.fiatName) && Intrinsics.areEqual(this.fiatValue, bchTransaction.fiatValue) && this.timestamp == bchTransaction.timestamp && Intrinsics.areEqual(this.sender, bchTransaction.sender) && Intrinsics.areEqual(this.recipient, bchTransaction.recipient) && Intrinsics.areEqual(this.addressType, bchTransaction.addressType) && Intrinsics.areEqual(this.fee, bchTransaction.fee) && Intrinsics.areEqual(this.feeFiat, bchTransaction.feeFiat) && this.confirmationCount == bchTransaction.confirmationCount && this.sent == bchTransaction.sent && this.colorTag == bchTransaction.colorTag;
    }

    @Override
    public int getConfirmations() {
        return this.confirmationCount;
    }

    @Override
    public int hashCode() {
        String str = this.txHash;
        int i = 0;
        // Fields enter the chain, multiplied by 31 at each step, in the same order that equals
        // lists them, so records that compare equal always hash equal.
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
        BchWallet.AddressType addressType2 = this.addressType;
        int hashCode8 = (hashCode7 + (addressType2 != null ? addressType2.hashCode() : 0)) * 31;
        BigInteger bigInteger2 = this.fee;
        int hashCode9 = (hashCode8 + (bigInteger2 != null ? bigInteger2.hashCode() : 0)) * 31;
        BigDecimal bigDecimal2 = this.feeFiat;
        if (bigDecimal2 != null) {
            i = bigDecimal2.hashCode();
        }
        int m0 = LayoutInflaterHelper.combineHash(this.confirmationCount, (hashCode9 + i) * 31, 31);
        boolean z = this.sent;
        if (z) {
            z = true;
        }
        // The direction flag adds 1 when sent is true and 0 otherwise before the last
        // multiplication, and colorTag is folded in as the final term.
        return Integer.hashCode(this.colorTag) + ((m0 + (z ? 1 : 0)) * 31);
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
        // The labels follow the constructor parameter names, such as hash, value and addressFrom,
        // rather than the field names, so log output will not match the field names.
        StringBuilder b0 = LayoutInflaterHelper.newBuilder("BchTransaction(hash=");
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
        b0.append(", addressType=");
        b0.append(this.addressType);
        b0.append(", fee=");
        b0.append(this.fee);
        b0.append(", feeFiat=");
        b0.append(this.feeFiat);
        b0.append(", confirmations=");
        b0.append(this.confirmationCount);
        b0.append(", isSend=");
        b0.append(this.sent);
        b0.append(", colorIndex=");
        return LayoutInflaterHelper.finishWithInt(b0, this.colorTag, ")");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.txHash);
        // BigInteger and BigDecimal values go through Java serialization and are cast back in the
        // creator, so each must be written at the position where it is read.
        parcel.writeSerializable(this.rawValue);
        parcel.writeString(this.coinSymbol);
        parcel.writeString(this.fiatName);
        parcel.writeSerializable(this.fiatValue);
        parcel.writeLong(this.timestamp);
        parcel.writeString(this.sender);
        parcel.writeString(this.recipient);
        // The enum is written as its constant name. A name that is absent from
        // BchWallet.AddressType at read time makes valueOf throw IllegalArgumentException.
        parcel.writeString(this.addressType.name());
        parcel.writeSerializable(this.fee);
        parcel.writeSerializable(this.feeFiat);
        parcel.writeInt(this.confirmationCount);
        // The flag is stored as 1 or 0, and the creator maps any nonzero int back to true.
        parcel.writeInt(this.sent ? 1 : 0);
        parcel.writeInt(this.colorTag);
    }

    public static final class BchTransactionCreator implements Parcelable.Creator {
        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // Arguments are evaluated left to right, which matches the order in writeToParcel.
            // Moving a single read misaligns every later field and usually ends in a
            // ClassCastException from a cast or a failed null check.
            return new BchTransaction(parcel.readString(), (BigInteger) parcel.readSerializable(),
                    parcel.readString(), parcel.readString(), (BigDecimal) parcel.readSerializable(),
                    parcel.readLong(), parcel.readString(), parcel.readString(),
                    BchWallet.AddressType.valueOf(parcel.readString()), (BigInteger) parcel.readSerializable(),
                    (BigDecimal) parcel.readSerializable(), parcel.readInt(), parcel.readInt() != 0,
                    parcel.readInt());
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int i) {
            return new BchTransaction[i];
        }
    }
}
