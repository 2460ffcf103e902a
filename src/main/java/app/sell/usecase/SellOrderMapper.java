/*
 * Given the resolved user id, asks the sell gateway for a refund using the amount, currency code
 * and recipient captured at construction.
 */
package app.sell.usecase;

import java.math.BigDecimal;

import r0.s.c.j;

public final class SellOrderMapper<T, R> implements o0.b.d0.j {
    public final BigDecimal amount;
    public final String currencyCode;
    public final String recipient;
    public final SellOrderUseCase useCase;

    public SellOrderMapper(SellOrderUseCase useCase, BigDecimal amount, String currencyCode, String recipient) {
        this.useCase = useCase;
        this.amount = amount;
        this.currencyCode = currencyCode;
        this.recipient = recipient;
    }

    @Override
    public Object apply(Object o) {
        String userId = (String) o;
        j.e(userId, "userId");
        // The user id goes last, and whatever requestRefund returns is passed back unchanged.
        return this.useCase.sellGateway.requestRefund(this.amount, this.currencyCode, this.recipient, userId);
    }
}
