/*
 * Immutable value record of one order: ids, digital and fiat currency codes with BigDecimal
 * amounts, refund and pay addresses, a mode string, a TransactionStatus with its timestamp, a
 * creation time, the digital amounts paid and refunded, and a tx string. It has no behaviour
 * beyond construction and value semantics: equals compares every field, hashCode folds all fifteen
 * fields in declaration order, and toString prints them. It implements neither Parcelable nor
 * Serializable, so it cannot be placed in a Bundle or Intent as it stands.
 */
package app.wallet.sell2;

import java.math.BigDecimal;

import r0.s.c.j;

public final class SellOrder {
   
   /**
    * Parameters follow field order. With fifteen positional arguments, several of which share the
    * type String or BigDecimal, swapping two arguments of the same type still compiles, so check
    * call sites against this order.
    */
   public SellOrder(String paymentId, String digitalCurrency, BigDecimal digitalAmount, String fiatCurrency, BigDecimal fiatAmount, String refundAddress, String mode, TransactionStatus status, long statusTimestamp, long createdAt, String payAddress, BigDecimal digitalAmountPaid, String tx, BigDecimal digitalAmountRefund, String id) {
      j.e(paymentId, "paymentId");
      j.e(digitalCurrency, "digitalCurrency");
      j.e(digitalAmount, "digitalAmount");
      j.e(fiatCurrency, "fiatCurrency");
      j.e(fiatAmount, "fiatAmount");
      j.e(refundAddress, "refundAddress");
      j.e(mode, "mode");
      j.e(status, "status");
      j.e(payAddress, "payAddress");
      j.e(digitalAmountPaid, "digitalAmountPaid");
      j.e(tx, "tx");
      j.e(digitalAmountRefund, "digitalAmountRefund");
      j.e(id, "id");
      this.paymentId = paymentId;
      this.digitalCurrency = digitalCurrency;
      this.digitalAmount = digitalAmount;
      this.fiatCurrency = fiatCurrency;
      this.fiatAmount = fiatAmount;
      this.refundAddress = refundAddress;
      this.mode = mode;
      this.status = status;
      // statusTimestamp and createdAt are stored as raw primitive longs; this class sets no unit
      // or epoch for them, and 0 is accepted.
      this.statusTimestamp = statusTimestamp;
      this.createdAt = createdAt;
      this.payAddress = payAddress;
      this.digitalAmountPaid = digitalAmountPaid;
      this.tx = tx;
      this.digitalAmountRefund = digitalAmountRefund;
      this.id = id;
   }
   
   public final String paymentId;
   public final String digitalCurrency;
   public final BigDecimal digitalAmount;
   public final String fiatCurrency;
   public final BigDecimal fiatAmount;
   public final String refundAddress;
   public final String mode;
   public final TransactionStatus status;
   public final long statusTimestamp;
   public final long createdAt;
   public final String payAddress;
   public final BigDecimal digitalAmountPaid;
   public final String tx;
   public final BigDecimal digitalAmountRefund;
   public final String id;
   
   @SuppressWarnings("all")
   @Override public boolean equals(Object other) {
      if (this == other) return true;
      if (other instanceof SellOrder) {
         SellOrder that = (SellOrder) other;
         if (j.a(this.paymentId, that.paymentId)
            && j.a(this.digitalCurrency, that.digitalCurrency)
            && j.a(this.digitalAmount, that.digitalAmount)
            && j.a(this.fiatCurrency, that.fiatCurrency)
            && j.a(this.fiatAmount, that.fiatAmount)
            && j.a(this.refundAddress, that.refundAddress)
            && j.a(this.mode, that.mode)
            && j.a(this.status, that.status)
            && this.statusTimestamp == that.statusTimestamp
            && this.createdAt == that.createdAt
            && j.a(this.payAddress, that.payAddress)
            && j.a(this.digitalAmountPaid, that.digitalAmountPaid)
            && j.a(this.tx, that.tx)
            && j.a(this.digitalAmountRefund, that.digitalAmountRefund)
            && j.a(this.id, that.id)) return true;
      }
      return false;
   }
   
   /**
    * Applies the standard 31-multiplier fold over all fields, with each null object field adding
    * 0. Long.hashCode XORs the high and low 32-bit halves, so a createdAt of 5 adds 5 and a
    * createdAt of 4294967296 (2^32) adds 1.
    */
   @Override public int hashCode() {
      int result = this.paymentId != null ? this.paymentId.hashCode() : 0;
      result = result * 31 + (this.digitalCurrency != null ? this.digitalCurrency.hashCode() : 0);
      result = result * 31 + (this.digitalAmount != null ? this.digitalAmount.hashCode() : 0);
      result = result * 31 + (this.fiatCurrency != null ? this.fiatCurrency.hashCode() : 0);
      result = result * 31 + (this.fiatAmount != null ? this.fiatAmount.hashCode() : 0);
      result = result * 31 + (this.refundAddress != null ? this.refundAddress.hashCode() : 0);
      result = result * 31 + (this.mode != null ? this.mode.hashCode() : 0);
      result = result * 31 + (this.status != null ? this.status.hashCode() : 0);
      result = result * 31 + Long.hashCode(this.statusTimestamp);
      result = result * 31 + Long.hashCode(this.createdAt);
      result = result * 31 + (this.payAddress != null ? this.payAddress.hashCode() : 0);
      result = result * 31 + (this.digitalAmountPaid != null ? this.digitalAmountPaid.hashCode() : 0);
      result = result * 31 + (this.tx != null ? this.tx.hashCode() : 0);
      result = result * 31 + (this.digitalAmountRefund != null ? this.digitalAmountRefund.hashCode() : 0);
      result = result * 31 + (this.id != null ? this.id.hashCode() : 0);
      return result;
   }
   
   /**
    * Prints all fifteen fields in declaration order, addresses and tx included.
    */
   @Override
   public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("SellOrder(paymentId=");
      sb.append(this.paymentId);
      sb.append(", digitalCurrency=");
      sb.append(this.digitalCurrency);
      sb.append(", digitalAmount=");
      sb.append(this.digitalAmount);
      sb.append(", fiatCurrency=");
      sb.append(this.fiatCurrency);
      sb.append(", fiatAmount=");
      sb.append(this.fiatAmount);
      sb.append(", refundAddress=");
      sb.append(this.refundAddress);
      sb.append(", mode=");
      sb.append(this.mode);
      sb.append(", status=");
      sb.append(this.status);
      sb.append(", statusTimestamp=");
      sb.append(this.statusTimestamp);
      sb.append(", createdAt=");
      sb.append(this.createdAt);
      sb.append(", payAddress=");
      sb.append(this.payAddress);
      sb.append(", digitalAmountPaid=");
      sb.append(this.digitalAmountPaid);
      sb.append(", tx=");
      sb.append(this.tx);
      sb.append(", digitalAmountRefund=");
      sb.append(this.digitalAmountRefund);
      sb.append(", id=");
      sb.append(this.id);
      sb.append(")");
      return sb.toString();
   }
}
