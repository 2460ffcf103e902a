package app.exchange.transactions;

import app.exchange.mapper.OrderApi;
import javax.inject.Provider;

/**
 * Holds one provider for each constructor argument of ExchangeUseCaseBundle and keeps no built
 * bundle itself.
 */
public final class ExchangeUseCaseBundleFactory implements Provider {
    public final Provider<OrderApi> exchangeGatewayProvider;
    public final Provider<AssetCurrencyLoader> getExchangeCurrenciesUseCaseProvider;
    public final Provider<GetExchangeTransactionsUseCase> getExchangeTransactionsUseCaseProvider;
    public final Provider<FetchExchangeTransactionUseCase> fetchExchangeTransactionUseCaseProvider;
    public final Provider<ExchangeDeps> saveExchangeTransactionsUseCaseProvider;

    public ExchangeUseCaseBundleFactory(Provider<FetchExchangeTransactionUseCase> fetchExchangeTransactionUseCaseProvider, Provider<GetExchangeTransactionsUseCase> getExchangeTransactionsUseCaseProvider, Provider<ExchangeDeps> saveExchangeTransactionsUseCaseProvider, Provider<AssetCurrencyLoader> getExchangeCurrenciesUseCaseProvider, Provider<OrderApi> exchangeGatewayProvider) {
        this.fetchExchangeTransactionUseCaseProvider = fetchExchangeTransactionUseCaseProvider;
        this.getExchangeTransactionsUseCaseProvider = getExchangeTransactionsUseCaseProvider;
        this.saveExchangeTransactionsUseCaseProvider = saveExchangeTransactionsUseCaseProvider;
        this.getExchangeCurrenciesUseCaseProvider = getExchangeCurrenciesUseCaseProvider;
        this.exchangeGatewayProvider = exchangeGatewayProvider;
    }

    /**
     * Calls every provider once per get(). The values must follow the bundle constructor's order:
     * fetch, get, save, currencies, then gateway. This differs from the field declaration order
     * above.
     */
    public final Object get() {
        return new ExchangeUseCaseBundle(this.fetchExchangeTransactionUseCaseProvider.get(), this.getExchangeTransactionsUseCaseProvider.get(), this.saveExchangeTransactionsUseCaseProvider.get(), this.getExchangeCurrenciesUseCaseProvider.get(), this.exchangeGatewayProvider.get());
    }
}
