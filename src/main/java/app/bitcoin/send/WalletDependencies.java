/*
 * Pairs the wallets repository with the WalletService gateway for AddressListMapper2, which takes
 * its key chain from walletsRepository.
 */
package app.bitcoin.send;

import app.wallet.core.data.repository.WalletsRepository;
import app.wallet.btc.repository.WalletService;
import r0.s.c.j;

public final class WalletDependencies {
    public final WalletsRepository walletsRepository;
    /**
     * Held alongside the repository; AddressListMapper2 reads only walletsRepository and never
     * uses this gateway.
     */
    public final WalletService bitcoinGateway;

    public WalletDependencies(WalletsRepository walletsRepository, WalletService walletService) {
        j.e(walletsRepository, "walletsRepository");
        j.e(walletService, "bitcoinGateway");
        this.walletsRepository = walletsRepository;
        this.bitcoinGateway = walletService;
    }
}
