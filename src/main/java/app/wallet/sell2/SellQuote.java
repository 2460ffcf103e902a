/*
 * Immutable record of a quote: quoteId, a digital currency code and amount, a fiat currency code
 * and amount, and a validUntil long, with equals, hashCode and toString computed field by field.
 * Nothing here compares validUntil with a clock, so callers decide when a quote has lapsed.
 */
package app.wallet.sell2;

import java.math.BigDecimal;

import r0.s.c.j;

public final class SellQuote {
   
   /**
    * validUntil is a primitive, so it skips the j.e calls applied to the other five arguments and
    * accepts any long, including 0.
    */
   public SellQuote(String quoteId, String digitalCurrency, BigDecimal digitalAmount, String fiatCurrency, BigDecimal fiatAmount, long validUntil) {
      j.e(quoteId, "quoteId");
      j.e(digitalCurrency, "digitalCurrency");
      j.e(digitalAmount, "digitalAmount");
      j.e(fiatCurrency, "fiatCurrency");
      j.e(fiatAmount, "fiatAmount");
      this.quoteId = quoteId;
      this.digitalCurrency = digitalCurrency;
      this.digitalAmount = digitalAmount;
      this.fiatCurrency = fiatCurrency;
      this.fiatAmount = fiatAmount;
      this.validUntil = validUntil;
   }
   
   public final String quoteId;
   public final String digitalCurrency;
   public final BigDecimal digitalAmount;
   public final String fiatCurrency;
   public final BigDecimal fiatAmount;
   public final long validUntil;
   
   @SuppressWarnings("all")
   @Override public boolean equals(Object other) {
      if (this == other) return true;
      if (other instanceof SellQuote) {
         SellQuote that = (SellQuote) other;
         if (j.a(this.quoteId, that.quoteId)
            && j.a(this.digitalCurrency, that.digitalCurrency)
            && j.a(this.digitalAmount, that.digitalAmount)
            && j.a(this.fiatCurrency, that.fiatCurrency)
            && j.a(this.fiatAmount, that.fiatAmount)
            && this.validUntil == that.validUntil) return true;
      }
      return false;
   }
   
   /**
    * validUntil goes through Long.hashCode, so a value of 1 adds 1, while -1 adds 0 because its
    * high and low halves are both all ones and XOR to zero.
    */
   @Override public int hashCode() {
      int result = this.quoteId != null ? this.quoteId.hashCode() : 0;
      result = result * 31 + (this.digitalCurrency != null ? this.digitalCurrency.hashCode() : 0);
      result = result * 31 + (this.digitalAmount != null ? this.digitalAmount.hashCode() : 0);
      result = result * 31 + (this.fiatCurrency != null ? this.fiatCurrency.hashCode() : 0);
      result = result * 31 + (this.fiatAmount != null ? this.fiatAmount.hashCode() : 0);
      result = result * 31 + Long.hashCode(this.validUntil);
      return result;
   }
   
   @Override
   public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("SellQuote(quoteId=");
      sb.append(this.quoteId);
      sb.append(", digitalCurrency=");
      sb.append(this.digitalCurrency);
      sb.append(", digitalAmount=");
      sb.append(this.digitalAmount);
      sb.append(", fiatCurrency=");
      sb.append(this.fiatCurrency);
      sb.append(", fiatAmount=");
      sb.append(this.fiatAmount);
      sb.append(", validUntil=");
      sb.append(this.validUntil);
      sb.append(")");
      return sb.toString();
   }
}
