/*
 * Mapper that turns a user id into a createExchange call on the gateway of the CreateSellUseCase
 * it holds. The wallet, currency and amount are fixed when the mapper is built.
 */
package app.sell.usecase;

import java.math.BigDecimal;

import r0.s.c.j;

public final class SellByUserIdAmountMapper<T, R> implements o0.b.d0.j {
    public final BigDecimal amount;
    public final String currency;
    public final CreateSellUseCase this$0;
    public final String wallet;

    public SellByUserIdAmountMapper(CreateSellUseCase createSellUseCase, String str, String str2, BigDecimal bigDecimal) {
        this.this$0 = createSellUseCase;
        this.wallet = str;
        this.currency = str2;
        this.amount = bigDecimal;
    }

    @Override
    public Object apply(Object o) {
        // The incoming value must be a String; any other type fails here with a
        // ClassCastException.
        String str = (String) o;
        j.e(str, "userId");
        return this.this$0.sellGateway.createExchange(this.wallet, this.currency, this.amount, str);
    }
}
