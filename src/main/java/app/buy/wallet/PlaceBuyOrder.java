/*
 * Last step of the buy-order chain. For each user id from observeUserId, it calls updateWallet
 * with the amount, asset code, source code and min/max bounds stored in QuoteBuyOrder, the mapped
 * destination address, that id and an optional push token.
 */
package app.buy.wallet;

import app.buy.repository.WalletRepository;
import java.math.BigDecimal;

public final class PlaceBuyOrder<T, R> implements o0.b.d0.j {
    public final QuoteBuyOrder quoteBuyOrder;
    public final String mappedDestinationAddress;

    public PlaceBuyOrder(final QuoteBuyOrder dependencies, final String mappedDestinationAddress) {
        this.quoteBuyOrder = dependencies;
        this.mappedDestinationAddress = mappedDestinationAddress;
    }

    @Override public Object apply(Object obj) {
        final String walletId = (String) obj;
        r0.s.c.j.e(walletId, "walletId");
        QuoteBuyOrder quoteBuyOrder = this.quoteBuyOrder;
        WalletRepository buyGateway = quoteBuyOrder.dependencies.buyGateway;
        String amount = quoteBuyOrder.amount;
        String assetCode = quoteBuyOrder.assetCode;
        String sourceCode = quoteBuyOrder.sourceCode;
        BigDecimal minAmount = quoteBuyOrder.minAmount;
        BigDecimal maxAmount = quoteBuyOrder.maxAmount;
        String mappedDestinationAddress = this.mappedDestinationAddress;
        r0.s.c.j.d(mappedDestinationAddress, "mappedDestinationAddress");
        // The push token is sent only when isAvailable() is true and the stored token is
        // non-empty; otherwise null is passed. For example, with notifications available but an
        // empty token "", the last argument is null. getPushToken() is read again for the value
        // after the length check.
        return buyGateway.updateWallet(amount, assetCode, sourceCode, minAmount, maxAmount, mappedDestinationAddress, walletId, (this.quoteBuyOrder.dependencies.isBuyNotificationsEnabledUseCase.isAvailable() && (this.quoteBuyOrder.dependencies.generalGateway.getPushToken().length() > 0)) ? this.quoteBuyOrder.dependencies.generalGateway.getPushToken() : null);
    }
}
