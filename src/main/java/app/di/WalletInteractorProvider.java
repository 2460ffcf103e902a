/*
 * Builds an AccountDependencies from an EosWalletProvider, a coin rate lookup and a session
 * provider. get() fetches all three from their providers, checks that the StorageModule is
 * non-null, and returns a new object on each call.
 */
package app.di;

import app.coin.rate.CoinRateLookup;
import app.eos.wallet.EosWalletProvider;
import app.wallet.account.AccountDependencies;
import app.wallet.session.SessionProvider;

import java.util.Objects;

import r0.s.c.j;

public final class WalletInteractorProvider implements javax.inject.Provider {
    private final javax.inject.Provider<SessionProvider> credentialRepository;
    private final javax.inject.Provider<EosWalletProvider> eosRepository;
    private final StorageModule module;
    private final javax.inject.Provider<CoinRateLookup> rateRepository;

    public WalletInteractorProvider(StorageModule module, javax.inject.Provider<EosWalletProvider> eosRepository, javax.inject.Provider<SessionProvider> credentialRepository, javax.inject.Provider<CoinRateLookup> rateRepository) {
        this.module = module;
        this.eosRepository = eosRepository;
        this.credentialRepository = credentialRepository;
        this.rateRepository = rateRepository;
    }

    /**
     * All three providers are asked before the module check, so their instances are created even
     * when the call then fails.
     */
    public Object get() {
        StorageModule storageModule = this.module;
        EosWalletProvider eosWalletProvider = this.eosRepository.get();
        SessionProvider sessionProvider = this.credentialRepository.get();
        CoinRateLookup coinRateLookup = this.rateRepository.get();
        Objects.requireNonNull(storageModule);
        j.e(eosWalletProvider, "tempEosRepository");
        j.e(sessionProvider, "tempCredentialRepository");
        j.e(coinRateLookup, "tempRateRepository");
        // Arguments follow AccountDependencies' constructor, with the rate lookup second and the
        // session provider third, not the order in which the providers were injected.
        return new AccountDependencies(eosWalletProvider, coinRateLookup, sessionProvider);
    }
}
