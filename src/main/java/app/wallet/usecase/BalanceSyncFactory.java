/*
 * Provider that builds a new TokenSuggestionsHolder on each get(), fetching the BalanceLoader from
 * its provider at that time rather than caching either.
 */
package app.wallet.usecase;

import javax.inject.Provider;

import app.credentials.suggest.BalanceLoader;

public final class BalanceSyncFactory implements Provider<TokenSuggestionsHolder> {
    public final Provider<BalanceLoader> balanceLoaderProvider;

    public BalanceSyncFactory(Provider<BalanceLoader> balanceLoaderProvider) {
        this.balanceLoaderProvider = balanceLoaderProvider;
    }

    @Override
    public TokenSuggestionsHolder get() {
        return new TokenSuggestionsHolder(this.balanceLoaderProvider.get());
    }
}
