/*
 * Holds a price quote: a quote identifier, a digital currency and amount, a fiat currency with
 * base and total amounts, and a validUntil time. quoteId and validUntil are mutable, while the
 * other five fields are final. equals, hashCode and toString each use all seven fields in
 * declaration order.
 */
package app.buy.model2;

import java.math.BigDecimal;

import common.util.text.outline.BuilderOutlines;

public final class BuyQuote {
    public String quoteId;
    public final String digitalCurrency;
    public final BigDecimal digitalAmount;
    public final String fiatCurrency;
    public final BigDecimal fiatBaseAmount;
    public final BigDecimal fiatTotalAmount;
    /**
     * A primitive long, so it skips the r0.s.c.j.e calls in the constructor and is matched with ==
     * in equals.
     */
    public long validUntil;

    public BuyQuote(String quoteId, String digitalCurrency, BigDecimal digitalAmount, String fiatCurrency, BigDecimal fiatBaseAmount, BigDecimal fiatTotalAmount, long validUntil) {
        r0.s.c.j.e(quoteId, "quoteId");
        r0.s.c.j.e(digitalCurrency, "digitalCurrency");
        r0.s.c.j.e(digitalAmount, "digitalAmount");
        r0.s.c.j.e(fiatCurrency, "fiatCurrency");
        r0.s.c.j.e(fiatBaseAmount, "fiatBaseAmount");
        r0.s.c.j.e(fiatTotalAmount, "fiatTotalAmount");
        this.quoteId = quoteId;
        this.digitalCurrency = digitalCurrency;
        this.digitalAmount = digitalAmount;
        this.fiatCurrency = fiatCurrency;
        this.fiatBaseAmount = fiatBaseAmount;
        this.fiatTotalAmount = fiatTotalAmount;
        this.validUntil = validUntil;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BuyQuote)) {
            return false;
        }
        BuyQuote buyQuote = (BuyQuote) obj;
        // validUntil is compared last with ==, so two quotes that differ only in that time are
        // unequal.
        return r0.s.c.j.a(this.quoteId, buyQuote.quoteId) && r0.s.c.j.a(this.digitalCurrency, buyQuote.digitalCurrency) && r0.s.c.j.a(this.digitalAmount, buyQuote.digitalAmount) && r0.s.c.j.a(this.fiatCurrency, buyQuote.fiatCurrency) && r0.s.c.j.a(this.fiatBaseAmount, buyQuote.fiatBaseAmount) && r0.s.c.j.a(this.fiatTotalAmount, buyQuote.fiatTotalAmount) && this.validUntil == buyQuote.validUntil;
    }

    @Override
    public int hashCode() {
        String quoteId = this.quoteId;
        int i = 0;
        int afterQuoteId = (quoteId != null ? quoteId.hashCode() : 0) * 31;
        String digitalCurrency = this.digitalCurrency;
        int afterDigitalCurrency = (afterQuoteId + (digitalCurrency != null ? digitalCurrency.hashCode() : 0)) * 31;
        BigDecimal digitalAmount = this.digitalAmount;
        int afterDigitalAmount = (afterDigitalCurrency + (digitalAmount != null ? digitalAmount.hashCode() : 0)) * 31;
        String fiatCurrency = this.fiatCurrency;
        int afterFiatCurrency = (afterDigitalAmount + (fiatCurrency != null ? fiatCurrency.hashCode() : 0)) * 31;
        BigDecimal fiatBaseAmount = this.fiatBaseAmount;
        int afterFiatBaseAmount = (afterFiatCurrency + (fiatBaseAmount != null ? fiatBaseAmount.hashCode() : 0)) * 31;
        BigDecimal fiatTotalAmount = this.fiatTotalAmount;
        // fiatTotalAmount is the last reference field, and unlike the earlier steps its hash is
        // not multiplied here, because the return line folds it in before adding validUntil.
        if (fiatTotalAmount != null) {
            i = fiatTotalAmount.hashCode();
        }
        // Long.hashCode XORs the high and low 32 bits. For example, validUntil 5 adds 5, while
        // 4294967297 (2^32+1) adds 0, since its two halves are both 1.
        return Long.hashCode(this.validUntil) + ((afterFiatBaseAmount + i) * 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = BuilderOutlines.newBuilder("BuyQuote(quoteId=");
        builder.append(this.quoteId);
        builder.append(", digitalCurrency=");
        builder.append(this.digitalCurrency);
        builder.append(", digitalAmount=");
        builder.append(this.digitalAmount);
        builder.append(", fiatCurrency=");
        builder.append(this.fiatCurrency);
        builder.append(", fiatBaseAmount=");
        builder.append(this.fiatBaseAmount);
        builder.append(", fiatTotalAmount=");
        builder.append(this.fiatTotalAmount);
        builder.append(", validUntil=");
        // validUntil is a long, so this ends with finishWithLong, which is given the builder, that
        // value and the closing parenthesis.
        return BuilderOutlines.finishWithLong(builder, this.validUntil, ")");
    }
}
