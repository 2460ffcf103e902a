/*
 * Builds a TransactionHistoryRepository from five injected providers. Each get() call pulls a
 * fresh value from every provider and creates a new repository, so this factory shares no
 * repository between calls.
 */
package app.history;

import app.buy.wallet.BuyGatewayHolder;
import app.exchange.transactions.GetExchangeTransactionsUseCase;
import app.sell.usecase.GetSellUseCase;
import app.ui.SchedulerProvider;
import app.wallet.usecase.WalletGateways;

public final class TransactionRepositoryFactory implements javax.inject.Provider {
    /**
     * Each field holds the provider of the type it declares, whatever its name: clock supplies the
     * SchedulerProvider and walletStore the GetExchangeTransactionsUseCase.
     */
    public final javax.inject.Provider<WalletGateways> accountService;
    public final javax.inject.Provider<BuyGatewayHolder> priceFeed;
    public final javax.inject.Provider<SchedulerProvider> clock;
    public final javax.inject.Provider<GetSellUseCase> settings;
    public final javax.inject.Provider<GetExchangeTransactionsUseCase> walletStore;

    /**
     * Parameters arrive in the order WalletGateways, BuyGatewayHolder, GetSellUseCase,
     * GetExchangeTransactionsUseCase, SchedulerProvider, the same order get() uses for the
     * repository; the distinct Provider types make a swapped argument a compile error.
     */
    public TransactionRepositoryFactory(javax.inject.Provider<WalletGateways> accountService, javax.inject.Provider<BuyGatewayHolder> priceFeed, javax.inject.Provider<GetSellUseCase> settings, javax.inject.Provider<GetExchangeTransactionsUseCase> walletStore, javax.inject.Provider<SchedulerProvider> clock) {
        this.accountService = accountService;
        this.priceFeed = priceFeed;
        this.settings = settings;
        this.walletStore = walletStore;
        this.clock = clock;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // All five providers are resolved on every call, even when an earlier get() already did
        // so.
        WalletGateways walletGateways = this.accountService.get();
        BuyGatewayHolder buyGatewayHolder = this.priceFeed.get();
        GetSellUseCase getSellUseCase = this.settings.get();
        GetExchangeTransactionsUseCase getExchangeTransactionsUseCase = this.walletStore.get();
        SchedulerProvider schedulerProvider = this.clock.get();
        return new TransactionHistoryRepository(walletGateways, buyGatewayHolder, getSellUseCase, getExchangeTransactionsUseCase, schedulerProvider);
    }
}
