/*
 * Mapper that turns a user id into an estimateExchange call on the gateway of the
 * UserIdLookupUseCase it holds. The address, currency and amount are fixed when the mapper is
 * built.
 */
package app.sell.usecase;

import java.math.BigDecimal;

import r0.s.c.j;

public final class SellByUserIdMapper<T, R> implements o0.b.d0.j {
    public final BigDecimal amount;
    public final String address;
    public final String currency;
    public final UserIdLookupUseCase this$0;

    public SellByUserIdMapper(UserIdLookupUseCase userIdLookupUseCase, String str, String str2, BigDecimal bigDecimal) {
        this.this$0 = userIdLookupUseCase;
        this.address = str;
        this.currency = str2;
        this.amount = bigDecimal;
    }

    @Override
    public Object apply(Object o) {
        String str = (String) o;
        j.e(str, "userId");
        // The gateway takes the address, currency and amount first and the user id last.
        return this.this$0.sellGateway.estimateExchange(this.address, this.currency, this.amount, str);
    }
}
