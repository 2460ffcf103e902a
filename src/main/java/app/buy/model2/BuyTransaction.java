/*
 * Records one buy transaction as eleven public, mutable fields: identifiers, digital and fiat
 * currencies with BigDecimal amounts, a selected fiat name and value, a destination, a status and
 * a creation time. As a Parcelable, it can travel between Android components. writeToParcel emits
 * the fields in declaration order, and the nested creator reads them back in that same order
 * straight into the constructor. equals, hashCode and toString cover all eleven fields in that
 * same order.
 */
package app.buy.model2;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

import common.util.text.outline.BuilderOutlines;

public final class BuyTransaction implements Parcelable {
    /**
     * Android finds the rebuild factory through this exact public static CREATOR field.
     */
    public static final android.os.Parcelable.Creator<app.buy.model2.BuyTransaction> CREATOR = new app.buy.model2.BuyTransaction.BuyTransactionCreator();
    /**
     * Filled from the constructor's id parameter, and toString prints it under the label id.
     */
    public String transactionId;
    public String paymentId;
    public String digitalCurrency;
    public BigDecimal digitalAmount;
    public String fiatCurrency;
    public BigDecimal fiatAmount;
    public String selectedFiatName;
    public BigDecimal selectedFiatValue;
    public String destinationAddress;
    public String status;
    /**
     * The only primitive field: it is not passed to r0.s.c.j.e, is compared with ==, is hashed
     * with Long.hashCode and is parcelled with writeLong.
     */
    public long createdAt;

    /**
     * Each of the ten reference arguments goes to r0.s.c.j.e with its parameter name before any
     * assignment happens.
     */
    public BuyTransaction(String id, String paymentId, String digitalCurrency, BigDecimal digitalAmount, String fiatCurrency, BigDecimal fiatAmount, String selectedFiatName, BigDecimal selectedFiatValue, String destinationAddress, String status, long createdAt) {
        r0.s.c.j.e(id, "id");
        r0.s.c.j.e(paymentId, "paymentId");
        r0.s.c.j.e(digitalCurrency, "digitalCurrency");
        r0.s.c.j.e(digitalAmount, "digitalAmount");
        r0.s.c.j.e(fiatCurrency, "fiatCurrency");
        r0.s.c.j.e(fiatAmount, "fiatAmount");
        r0.s.c.j.e(selectedFiatName, "selectedFiatName");
        r0.s.c.j.e(selectedFiatValue, "selectedFiatValue");
        r0.s.c.j.e(destinationAddress, "destinationAddress");
        r0.s.c.j.e(status, "status");
        this.transactionId = id;
        this.paymentId = paymentId;
        this.digitalCurrency = digitalCurrency;
        this.digitalAmount = digitalAmount;
        this.fiatCurrency = fiatCurrency;
        this.fiatAmount = fiatAmount;
        this.selectedFiatName = selectedFiatName;
        this.selectedFiatValue = selectedFiatValue;
        this.destinationAddress = destinationAddress;
        this.status = status;
        this.createdAt = createdAt;
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // null and objects of other classes fail instanceof and return false here.
        if (!(obj instanceof app.buy.model2.BuyTransaction)) {
            return false;
        }
        app.buy.model2.BuyTransaction buyTransaction = (app.buy.model2.BuyTransaction) obj;
        // Fields are checked in declaration order, stopping at the first mismatch; createdAt,
        // compared last, is matched with ==.
        return r0.s.c.j.a(this.transactionId, buyTransaction.transactionId) && r0.s.c.j.a(this.paymentId, buyTransaction.paymentId) && r0.s.c.j.a(this.digitalCurrency, buyTransaction.digitalCurrency) && r0.s.c.j.a(this.digitalAmount, buyTransaction.digitalAmount) && r0.s.c.j.a(this.fiatCurrency, buyTransaction.fiatCurrency) && r0.s.c.j.a(this.fiatAmount, buyTransaction.fiatAmount) && r0.s.c.j.a(this.selectedFiatName, buyTransaction.selectedFiatName) && r0.s.c.j.a(this.selectedFiatValue, buyTransaction.selectedFiatValue) && r0.s.c.j.a(this.destinationAddress, buyTransaction.destinationAddress) && r0.s.c.j.a(this.status, buyTransaction.status) && this.createdAt == buyTransaction.createdAt;
    }

    @Override
    public int hashCode() {
        String transactionId = this.transactionId;
        int i = 0;
        // Running hash: each step adds a field's hash, or 0 when the field is null, then
        // multiplies by 31. Int arithmetic wraps, so the result may be negative. With every field
        // 0 or null except createdAt = 7, the result is 7.
        int afterTransactionId = (transactionId != null ? transactionId.hashCode() : 0) * 31;
        String paymentId = this.paymentId;
        int afterPaymentId = (afterTransactionId + (paymentId != null ? paymentId.hashCode() : 0)) * 31;
        String digitalCurrency = this.digitalCurrency;
        int afterDigitalCurrency = (afterPaymentId + (digitalCurrency != null ? digitalCurrency.hashCode() : 0)) * 31;
        BigDecimal digitalAmount = this.digitalAmount;
        int afterDigitalAmount = (afterDigitalCurrency + (digitalAmount != null ? digitalAmount.hashCode() : 0)) * 31;
        String fiatCurrency = this.fiatCurrency;
        int afterFiatCurrency = (afterDigitalAmount + (fiatCurrency != null ? fiatCurrency.hashCode() : 0)) * 31;
        BigDecimal fiatAmount = this.fiatAmount;
        int afterFiatAmount = (afterFiatCurrency + (fiatAmount != null ? fiatAmount.hashCode() : 0)) * 31;
        String selectedFiatName = this.selectedFiatName;
        int afterSelectedFiatName = (afterFiatAmount + (selectedFiatName != null ? selectedFiatName.hashCode() : 0)) * 31;
        BigDecimal selectedFiatValue = this.selectedFiatValue;
        int afterSelectedFiatValue = (afterSelectedFiatName + (selectedFiatValue != null ? selectedFiatValue.hashCode() : 0)) * 31;
        String destinationAddress = this.destinationAddress;
        // status is the last string, and its hash is added on the return line, where the total is
        // multiplied by 31 once more and Long.hashCode(createdAt) is added.
        int afterDestinationAddress = (afterSelectedFiatValue + (destinationAddress != null ? destinationAddress.hashCode() : 0)) * 31;
        String status = this.status;
        if (status != null) {
            i = status.hashCode();
        }
        return Long.hashCode(this.createdAt) + ((afterDestinationAddress + i) * 31);
    }

    @Override
    public String toString() {
        // Prints the fields in declaration order inside BuyTransaction(...). It ends with
        // createdAt, which is handed to finishWithLong together with the closing parenthesis.
        StringBuilder builder = BuilderOutlines.newBuilder("BuyTransaction(id=");
        builder.append(this.transactionId);
        builder.append(", paymentId=");
        builder.append(this.paymentId);
        builder.append(", digitalCurrency=");
        builder.append(this.digitalCurrency);
        builder.append(", digitalAmount=");
        builder.append(this.digitalAmount);
        builder.append(", fiatCurrency=");
        builder.append(this.fiatCurrency);
        builder.append(", fiatAmount=");
        builder.append(this.fiatAmount);
        builder.append(", selectedFiatName=");
        builder.append(this.selectedFiatName);
        builder.append(", selectedFiatValue=");
        builder.append(this.selectedFiatValue);
        builder.append(", destinationAddress=");
        builder.append(this.destinationAddress);
        builder.append(", status=");
        builder.append(this.status);
        builder.append(", createdAt=");
        return BuilderOutlines.finishWithLong(builder, this.createdAt, ")");
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        r0.s.c.j.e(parcel, "parcel");
        parcel.writeString(this.transactionId);
        parcel.writeString(this.paymentId);
        parcel.writeString(this.digitalCurrency);
        parcel.writeSerializable(this.digitalAmount);
        parcel.writeString(this.fiatCurrency);
        parcel.writeSerializable(this.fiatAmount);
        parcel.writeString(this.selectedFiatName);
        parcel.writeSerializable(this.selectedFiatValue);
        parcel.writeString(this.destinationAddress);
        parcel.writeString(this.status);
        parcel.writeLong(this.createdAt);
    }

    public static final class BuyTransactionCreator implements android.os.Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            r0.s.c.j.e(parcel, "in");
            // Arguments are evaluated left to right, so the eleven reads run in the constructor's
            // parameter order, which matches the write order above. A mismatch would put a value
            // into the wrong field or fail on a BigDecimal cast.
            return new app.buy.model2.BuyTransaction(parcel.readString(), parcel.readString(), parcel.readString(), (BigDecimal) parcel.readSerializable(), parcel.readString(), (BigDecimal) parcel.readSerializable(), parcel.readString(), (BigDecimal) parcel.readSerializable(), parcel.readString(), parcel.readString(), parcel.readLong());
        }

        @Override
        public Object[] newArray(int i) {
            // Allocates a typed array of the requested size, with all slots null.
            return new app.buy.model2.BuyTransaction[i];
        }
    }
}
