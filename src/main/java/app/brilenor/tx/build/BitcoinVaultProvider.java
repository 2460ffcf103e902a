/*
 * Builds a BitcoinVaultHolder on each get() call, wrapping whatever WalletDataSource the injected
 * provider returns at that moment.
 */
package app.brilenor.tx.build;

import app.wallet.btcv.data.WalletDataSource;

import javax.inject.Provider;

public final class BitcoinVaultProvider implements Provider {
    public final Provider<WalletDataSource> provider;

    public BitcoinVaultProvider(Provider<WalletDataSource> aVar) {
        this.provider = aVar;
    }

    @Override
    public Object get() {
        return new BitcoinVaultHolder(this.provider.get());
    }
}
