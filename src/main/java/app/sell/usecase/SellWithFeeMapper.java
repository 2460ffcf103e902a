/*
 * Given the resolved user id, creates a sell transaction through the request use case's gateway,
 * using the details captured at construction. Each amount and fee is passed both as a BigDecimal
 * and as BigInteger units, along with a units limit.
 */
package app.sell.usecase;

import java.math.BigDecimal;
import java.math.BigInteger;

import r0.s.c.j;

public final class SellWithFeeMapper<T, R> implements o0.b.d0.j {
    public final BigInteger amountUnits;
    public final BigDecimal amount;
    public final String currency;
    public final String destination;
    public final BigDecimal fee;
    public final BigInteger feeUnits;
    public final String memo;
    public final String network;
    public final BigInteger limitUnits;
    public final SellRequestUseCase useCase;

    public SellWithFeeMapper(SellRequestUseCase useCase, String currency, String destination, BigDecimal amount, BigDecimal fee, String memo, String network, BigInteger amountUnits, BigInteger feeUnits, BigInteger limitUnits) {
        this.useCase = useCase;
        this.currency = currency;
        this.destination = destination;
        this.amount = amount;
        this.fee = fee;
        this.memo = memo;
        this.network = network;
        this.amountUnits = amountUnits;
        this.feeUnits = feeUnits;
        this.limitUnits = limitUnits;
    }

    @Override
    public Object apply(Object o) {
        String userId = (String) o;
        j.e(userId, "userId");
        // The user id goes between network and amountUnits, so this argument order differs from
        // the constructor's. Swapping these same-typed values would still compile.
        return this.useCase.sellGateway.createTransaction(this.currency, this.destination, this.amount, this.fee, this.memo, this.network, userId, this.amountUnits, this.feeUnits, this.limitUnits);
    }
}
