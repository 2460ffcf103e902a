/*
 * Immutable record of four values: orderId, a TransactionStatus, a returnUrl string and a
 * redirectData string, with equals, hashCode and toString computed field by field.
 */
package app.wallet.sell2;

import r0.s.c.j;

public final class SellPayment {
   
   /**
    * No field is optional and none has a default; all four arguments are passed to j.e before they
    * are stored.
    */
   public SellPayment(String orderId, TransactionStatus status, String returnUrl, String redirectData) {
      j.e(orderId, "orderId");
      j.e(status, "status");
      j.e(returnUrl, "returnUrl");
      j.e(redirectData, "redirectData");
      this.orderId = orderId;
      this.status = status;
      this.returnUrl = returnUrl;
      this.redirectData = redirectData;
   }
   
   public final String orderId;
   public final TransactionStatus status;
   public final String returnUrl;
   public final String redirectData;
   
   @SuppressWarnings("all")
   @Override public boolean equals(Object other) {
      if (this == other) return true;
      if (other instanceof SellPayment) {
         SellPayment that = (SellPayment) other;
         if (j.a(this.orderId, that.orderId)
            && j.a(this.status, that.status)
            && j.a(this.returnUrl, that.returnUrl)
            && j.a(this.redirectData, that.redirectData)) return true;
      }
      return false;
   }
   
   /**
    * Computes orderId*29791 + status*961 + returnUrl*31 + redirectData, with each null counted as
    * 0; 29791 is 31^3.
    */
   @Override public int hashCode() {
      int result = this.orderId != null ? this.orderId.hashCode() : 0;
      result = result * 31 + (this.status != null ? this.status.hashCode() : 0);
      result = result * 31 + (this.returnUrl != null ? this.returnUrl.hashCode() : 0);
      result = result * 31 + (this.redirectData != null ? this.redirectData.hashCode() : 0);
      return result;
   }
   
   @Override
   public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("SellPayment(orderId=");
      sb.append(this.orderId);
      sb.append(", status=");
      sb.append(this.status);
      sb.append(", returnUrl=");
      sb.append(this.returnUrl);
      sb.append(", redirectData=");
      sb.append(this.redirectData);
      sb.append(")");
      return sb.toString();
   }
}
