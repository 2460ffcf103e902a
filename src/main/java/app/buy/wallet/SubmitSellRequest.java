/*
 * Function that takes a string from upstream and calls createWallet on the
 * SellCheckUseCaseHolder's repository. The stored assetCode fills both the first and third
 * arguments, walletId the second, amount the fourth, and the incoming string the last. It returns
 * createWallet's result.
 */
package app.buy.wallet;

import app.buy.repository.WalletRepository;
import java.math.BigDecimal;

public final class SubmitSellRequest<T, R> implements o0.b.d0.j {
    public final BigDecimal amount;
    public final String walletId;
    public final SellCheckUseCaseHolder useCase;
    public final String assetCode;

    public SubmitSellRequest(final SellCheckUseCaseHolder useCase, final String assetCode, final String walletId, final BigDecimal amount) {
        this.useCase = useCase;
        this.assetCode = assetCode;
        this.walletId = walletId;
        this.amount = amount;
    }

    @Override public Object apply(Object obj) {
        final String coinType = (String) obj;
        r0.s.c.j.e(coinType, "walletId");
        WalletRepository buyGateway = useCase.buyGateway;
        String assetCode = this.assetCode;
        return buyGateway.createWallet(assetCode, this.walletId, assetCode, this.amount, coinType);
    }
}
