/*
 * Bundles the wallets repository, the WalletService gateway and GetBtcWalletUseCase for
 * TransactionSyncer and its helpers, which reach them through its dependencies field.
 */
package app.bitcoin.send;

import app.wallet.core.data.repository.WalletsRepository;
import app.wallet.btc.repository.WalletService;
import r0.s.c.j;

public final class SendDependencies {
    /**
     * Source of both key chains for an address type, read by TransactionEnricher through
     * getBalanceByToken and getTransferFee.
     */
    public final WalletsRepository walletsRepository;
    public final WalletService btcGateway;
    public final GetBtcWalletUseCase getBtcWalletUseCase;

    public SendDependencies(WalletsRepository walletsRepository, WalletService walletService, GetBtcWalletUseCase getBtcWalletUseCase) {
        j.e(walletsRepository, "walletsRepository");
        j.e(walletService, "btcGateway");
        j.e(getBtcWalletUseCase, "getBtcWalletUseCase");
        this.walletsRepository = walletsRepository;
        this.btcGateway = walletService;
        this.getBtcWalletUseCase = getBtcWalletUseCase;
    }
}
