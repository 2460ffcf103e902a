/*
 * Function that takes a string from upstream and calls createWallet on the SellCheckUseCase's
 * repository. Its arguments are the stored asset code, the stored walletId in both second and
 * third positions, the stored amount, and the incoming string last. It returns whatever
 * createWallet returns.
 */
package app.buy.wallet;

import app.buy.repository.WalletRepository;
import java.math.BigDecimal;

public final class SubmitSellOrder<T, R> implements o0.b.d0.j {
    public final BigDecimal amount;
    public final String walletId;
    public final SellCheckUseCase useCase;
    public final String assetCode;

    public SubmitSellOrder(final SellCheckUseCase useCase, final String assetCode, final String walletId, final BigDecimal amount) {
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
        String walletId = this.walletId;
        BigDecimal bigDecimal = this.amount;
        return buyGateway.createWallet(assetCode, walletId, walletId, bigDecimal, coinType);
    }
}
