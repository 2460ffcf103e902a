package app.history;

import app.buy.wallet.BuyGatewayHolder;
import app.exchange.transactions.GetExchangeTransactionsUseCase;
import app.sell.usecase.GetSellUseCase;
import app.ui.SchedulerProvider;
import app.wallet.usecase.WalletGateways;

/**
 * Each get() builds a new TransactionHistoryRepository from fresh provider values, and nothing is
 * cached. Match providers by type parameter: accountService holds WalletGateways, priceFeed
 * BuyGatewayHolder, settings GetSellUseCase, walletStore GetExchangeTransactionsUseCase and clock
 * SchedulerProvider.
 */
public final class TransactionRepositoryFactory implements p0.a.a {
    public final p0.a.a<WalletGateways> accountService;
    public final p0.a.a<BuyGatewayHolder> priceFeed;
    public final p0.a.a<SchedulerProvider> clock;
    public final p0.a.a<GetSellUseCase> settings;
    public final p0.a.a<GetExchangeTransactionsUseCase> walletStore;

    public TransactionRepositoryFactory(p0.a.a<WalletGateways> accountService, p0.a.a<BuyGatewayHolder> priceFeed, p0.a.a<GetSellUseCase> settings, p0.a.a<GetExchangeTransactionsUseCase> walletStore, p0.a.a<SchedulerProvider> clock) {
        this.accountService = accountService;
        this.priceFeed = priceFeed;
        this.settings = settings;
        this.walletStore = walletStore;
        this.clock = clock;
    }

    @Override // p0.a.a
    public Object get() {
        // Providers are read in the order the repository constructor takes its arguments.
        WalletGateways walletGateways = this.accountService.get();
        BuyGatewayHolder buyGatewayHolder = this.priceFeed.get();
        GetSellUseCase getSellUseCase = this.settings.get();
        GetExchangeTransactionsUseCase getExchangeTransactionsUseCase = this.walletStore.get();
        SchedulerProvider schedulerProvider = this.clock.get();
        return new TransactionHistoryRepository(walletGateways, buyGatewayHolder, getSellUseCase, getExchangeTransactionsUseCase, schedulerProvider);
    }
}
