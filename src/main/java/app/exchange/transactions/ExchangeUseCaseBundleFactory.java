/*
 * Builds a new ExchangeUseCaseBundle on every get() call from five javax.inject providers, one for
 * each constructor argument. Each call asks every provider again, so whether parts are shared
 * between bundles depends on what those providers return.
 */
package app.exchange.transactions;

import app.exchange.mapper.OrderApi;

public final class ExchangeUseCaseBundleFactory implements javax.inject.Provider {
    public final javax.inject.Provider<OrderApi> exchangeGatewayProvider;
    public final javax.inject.Provider<AssetCurrencyLoader> getExchangeCurrenciesUseCaseProvider;
    public final javax.inject.Provider<GetExchangeTransactionsUseCase> getExchangeTransactionsUseCaseProvider;
    public final javax.inject.Provider<FetchExchangeTransactionUseCase> fetchExchangeTransactionUseCaseProvider;
    /**
     * Supplies the ExchangeDeps that the bundle stores as saveExchangeTransactionsUseCase.
     */
    public final javax.inject.Provider<ExchangeDeps> saveExchangeTransactionsUseCaseProvider;

    public ExchangeUseCaseBundleFactory(javax.inject.Provider<FetchExchangeTransactionUseCase> fetchExchangeTransactionUseCaseProvider, javax.inject.Provider<GetExchangeTransactionsUseCase> getExchangeTransactionsUseCaseProvider, javax.inject.Provider<ExchangeDeps> saveExchangeTransactionsUseCaseProvider, javax.inject.Provider<AssetCurrencyLoader> getExchangeCurrenciesUseCaseProvider, javax.inject.Provider<OrderApi> exchangeGatewayProvider) {
        this.fetchExchangeTransactionUseCaseProvider = fetchExchangeTransactionUseCaseProvider;
        this.getExchangeTransactionsUseCaseProvider = getExchangeTransactionsUseCaseProvider;
        this.saveExchangeTransactionsUseCaseProvider = saveExchangeTransactionsUseCaseProvider;
        this.getExchangeCurrenciesUseCaseProvider = getExchangeCurrenciesUseCaseProvider;
        this.exchangeGatewayProvider = exchangeGatewayProvider;
    }

    public final Object get() {
        // Java evaluates arguments left to right, so the providers are asked in the constructor's
        // order: fetch, get transactions, save, currencies, then gateway. This differs from the
        // order the fields are declared.
        return new ExchangeUseCaseBundle(this.fetchExchangeTransactionUseCaseProvider.get(), this.getExchangeTransactionsUseCaseProvider.get(), this.saveExchangeTransactionsUseCaseProvider.get(), this.getExchangeCurrenciesUseCaseProvider.get(), this.exchangeGatewayProvider.get());
    }
}
