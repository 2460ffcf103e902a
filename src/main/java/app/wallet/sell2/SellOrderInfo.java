/*
 * Value record of an order together with FeeData, a nested triple of optional BigIntegers. Every
 * field is final except status, which setStatus replaces in place, so one instance can follow an
 * order through status changes. equals, hashCode and toString cover all twelve fields, including
 * feeData, whose own methods handle its three numbers. Compared with SellOrder it has no paid or
 * refunded amounts, no tx and no status timestamp.
 */
package app.wallet.sell2;

import java.math.BigDecimal;
import java.math.BigInteger;

import r0.s.c.j;

public final class SellOrderInfo {
   
   /**
    * Argument order differs from SellOrder's: status comes before createdAt and payAddress, and
    * mode comes after payAddress. feeData must be supplied, and new FeeData() gives the all-null
    * form.
    */
   public SellOrderInfo(String paymentId, String digitalCurrency, BigDecimal digitalAmount, String fiatCurrency, BigDecimal fiatAmount, String refundAddress, TransactionStatus status, long createdAt, String payAddress, String mode, String id, FeeData feeData) {
      j.e(paymentId, "paymentId");
      j.e(digitalCurrency, "digitalCurrency");
      j.e(digitalAmount, "digitalAmount");
      j.e(fiatCurrency, "fiatCurrency");
      j.e(fiatAmount, "fiatAmount");
      j.e(refundAddress, "refundAddress");
      j.e(status, "status");
      j.e(payAddress, "payAddress");
      j.e(mode, "mode");
      j.e(id, "id");
      j.e(feeData, "feeData");
      this.paymentId = paymentId;
      this.digitalCurrency = digitalCurrency;
      this.digitalAmount = digitalAmount;
      this.fiatCurrency = fiatCurrency;
      this.fiatAmount = fiatAmount;
      this.refundAddress = refundAddress;
      this.status = status;
      this.createdAt = createdAt;
      this.payAddress = payAddress;
      this.mode = mode;
      this.id = id;
      this.feeData = feeData;
   }
   
   public final String paymentId;
   public final String digitalCurrency;
   public final BigDecimal digitalAmount;
   public final String fiatCurrency;
   public final BigDecimal fiatAmount;
   public final String refundAddress;
   /**
    * The only non-final field in this class; it changes through setStatus.
    */
   public TransactionStatus status;
   public final long createdAt;
   public final String payAddress;
   public final String mode;
   public final String id;
   public final FeeData feeData;
   
   /**
    * status takes part in equals and hashCode, so an instance held in a HashSet or used as a
    * HashMap key must be removed before this call and added back afterwards, or lookups will miss
    * it.
    */
   public final void setStatus(TransactionStatus value) {
      j.e(value, "<set-?>");
      this.status = value;
   }
   
   @SuppressWarnings("all")
   @Override public boolean equals(Object other) {
      if (this == other) return true;
      if (other instanceof SellOrderInfo) {
         SellOrderInfo that = (SellOrderInfo) other;
         if (j.a(this.paymentId, that.paymentId)
            && j.a(this.digitalCurrency, that.digitalCurrency)
            && j.a(this.digitalAmount, that.digitalAmount)
            && j.a(this.fiatCurrency, that.fiatCurrency)
            && j.a(this.fiatAmount, that.fiatAmount)
            && j.a(this.refundAddress, that.refundAddress)
            && j.a(this.status, that.status)
            && this.createdAt == that.createdAt
            && j.a(this.payAddress, that.payAddress)
            && j.a(this.mode, that.mode)
            && j.a(this.id, that.id)
            && j.a(this.feeData, that.feeData)) return true;
      }
      return false;
   }
   
   /**
    * The result changes whenever setStatus installs a status with a different hash, even though
    * every other field stays the same.
    */
   @Override public int hashCode() {
      int result = this.paymentId != null ? this.paymentId.hashCode() : 0;
      result = result * 31 + (this.digitalCurrency != null ? this.digitalCurrency.hashCode() : 0);
      result = result * 31 + (this.digitalAmount != null ? this.digitalAmount.hashCode() : 0);
      result = result * 31 + (this.fiatCurrency != null ? this.fiatCurrency.hashCode() : 0);
      result = result * 31 + (this.fiatAmount != null ? this.fiatAmount.hashCode() : 0);
      result = result * 31 + (this.refundAddress != null ? this.refundAddress.hashCode() : 0);
      result = result * 31 + (this.status != null ? this.status.hashCode() : 0);
      result = result * 31 + Long.hashCode(this.createdAt);
      result = result * 31 + (this.payAddress != null ? this.payAddress.hashCode() : 0);
      result = result * 31 + (this.mode != null ? this.mode.hashCode() : 0);
      result = result * 31 + (this.id != null ? this.id.hashCode() : 0);
      result = result * 31 + (this.feeData != null ? this.feeData.hashCode() : 0);
      return result;
   }
   
   @Override
   public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("SellOrderInfo(paymentId=");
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
      sb.append(", status=");
      sb.append(this.status);
      sb.append(", createdAt=");
      sb.append(this.createdAt);
      sb.append(", payAddress=");
      sb.append(this.payAddress);
      sb.append(", mode=");
      sb.append(this.mode);
      sb.append(", id=");
      sb.append(this.id);
      sb.append(", feeData=");
      sb.append(this.feeData);
      sb.append(")");
      return sb.toString();
   }
   
   /**
    * Three independent BigIntegers, any of which may be null; readers must check each one before
    * using it.
    */
   public static final class FeeData {
      
      public FeeData(BigInteger feePerByte, BigInteger gasPrice, BigInteger gasLimit) {
         this.feePerByte = feePerByte;
         this.gasPrice = gasPrice;
         this.gasLimit = gasLimit;
      }
      
      /**
       * All-null instance; each null adds 0, so its hashCode is (0*31+0)*31+0 = 0.
       */
      public FeeData() {
         this((BigInteger)null, (BigInteger)null, (BigInteger)null);
      }
      
      public final BigInteger feePerByte;
      public final BigInteger gasPrice;
      public final BigInteger gasLimit;
      
      @SuppressWarnings("all")
      @Override public boolean equals(Object other) {
         if (this == other) return true;
         if (other instanceof FeeData) {
            FeeData that = (FeeData) other;
            if (j.a(this.feePerByte, that.feePerByte)
               && j.a(this.gasPrice, that.gasPrice)
               && j.a(this.gasLimit, that.gasLimit)) return true;
         }
         return false;
      }
      
      /**
       * Computes feePerByte*961 + gasPrice*31 + gasLimit, with nulls as 0; for example, component
       * hashes of 1, 2 and 3 give 961 + 62 + 3 = 1026.
       */
      @Override public int hashCode() {
         int result = this.feePerByte != null ? this.feePerByte.hashCode() : 0;
         result = result * 31 + (this.gasPrice != null ? this.gasPrice.hashCode() : 0);
         result = result * 31 + (this.gasLimit != null ? this.gasLimit.hashCode() : 0);
         return result;
      }
      
      @Override
      public String toString() {
         StringBuilder sb = new StringBuilder();
         sb.append("FeeData(feePerByte=");
         sb.append(this.feePerByte);
         sb.append(", gasPrice=");
         sb.append(this.gasPrice);
         sb.append(", gasLimit=");
         sb.append(this.gasLimit);
         sb.append(")");
         return sb.toString();
      }
   }
}
