/*
 * Bundles the token database gateway and the price repository. TokenBalanceMapper, TokenListMapper
 * and TokenPriceMapper read these through their deps field. Both are set once in the constructor.
 */
package app.wallet.eth.token;

import app.ethereum.wallet.repository.WalletDatabase;
import app.price.repository.WalletRepository;

import r0.s.c.j;

public final class EthTokenDeps {
    public final WalletDatabase ethereumTokenGateway;
    public final WalletRepository priceGateway;

    public EthTokenDeps(WalletDatabase walletDatabase, WalletRepository walletRepository) {
        j.e(walletDatabase, "ethereumTokenGateway");
        j.e(walletRepository, "priceGateway");
        this.ethereumTokenGateway = walletDatabase;
        this.priceGateway = walletRepository;
    }
}
