/*
 * Holds one buy order's amount, asset code, source code and min/max bounds. apply receives the
 * mapped destination address and flat-maps the user-id stream into PlaceBuyOrder, which sends
 * these stored values to updateWallet.
 */
package app.buy.wallet;

import java.math.BigDecimal;

public final class QuoteBuyOrder<T, R> implements o0.b.d0.j {
    public final BigDecimal maxAmount;
    public final BigDecimal minAmount;
    public final String assetCode;
    public final String amount;
    public final BuyUseCaseDependencies dependencies;
    public final String sourceCode;

    public QuoteBuyOrder(final BuyUseCaseDependencies dependencies, final String amount, final String assetCode, final String sourceCode, final BigDecimal minAmount, final BigDecimal maxAmount) {
        this.dependencies = dependencies;
        this.amount = amount;
        this.assetCode = assetCode;
        this.sourceCode = sourceCode;
        this.minAmount = minAmount;
        this.maxAmount = maxAmount;
    }

    @Override public Object apply(Object obj) {
        final String mappedDestinationAddress = (String) obj;
        r0.s.c.j.e(mappedDestinationAddress, "mappedDestinationAddress");
        // A new PlaceBuyOrder is created for each destination address, and the fields stay fixed
        // for the life of this object.
        return dependencies.getUserIdUseCase.observeUserId().flatMap(new PlaceBuyOrder<>(this, mappedDestinationAddress));
    }
}
