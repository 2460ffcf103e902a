/*
 * Holds the dependencies that the sell-asset loaders reach through it. SellableCurrenciesLoader
 * reads getAssetsUseCase, EosWalletLoader reads getEosWalletsUseCase, and sellGateway is kept
 * alongside them.
 */
package app.sell.usecase;

import app.asset.GetAssetsUseCase;
import app.eos.wallet.usecase.GetEosWalletsUseCase;
import app.exchange.history.ExchangeHistoryApi;
import r0.s.c.j;

public final class SellAssetsUseCase {
    public final ExchangeHistoryApi sellGateway;
    public final GetAssetsUseCase getAssetsUseCase;
    public final GetEosWalletsUseCase getEosWalletsUseCase;

    public SellAssetsUseCase(ExchangeHistoryApi sellGateway, GetAssetsUseCase getAssetsUseCase, GetEosWalletsUseCase getEosWalletsUseCase) {
        j.e(sellGateway, "sellGateway");
        j.e(getAssetsUseCase, "getAssetsUseCase");
        j.e(getEosWalletsUseCase, "getEosWalletsUseCase");
        this.sellGateway = sellGateway;
        this.getAssetsUseCase = getAssetsUseCase;
        this.getEosWalletsUseCase = getEosWalletsUseCase;
    }

    /**
     * A message-only error that AssetsErrorMapper puts in place of an AppException; it extends
     * Throwable directly, not Exception.
     */
    public static final class AssetsException extends Throwable {
        public AssetsException(String message) {
            super(message);
        }
    }
}
