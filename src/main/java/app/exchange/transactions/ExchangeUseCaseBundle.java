/*
 * Bundles the transaction use cases and the OrderApi that TransactionFetchMapper, TransactionSaver
 * and TransactionSyncMapper reach through. TransactionFetchMapper calls exchangeGateway directly,
 * TransactionSaver goes through saveExchangeTransactionsUseCase, and TransactionSyncMapper goes
 * through getExchangeTransactionsUseCase.
 */
package app.exchange.transactions;

import app.exchange.mapper.OrderApi;
import r0.s.c.j;

public final class ExchangeUseCaseBundle {
    public final GetExchangeTransactionsUseCase getExchangeTransactionsUseCase;
    public final OrderApi exchangeGateway;
    public final FetchExchangeTransactionUseCase fetchExchangeTransactionUseCase;
    /**
     * Typed as ExchangeDeps despite its name; TransactionSaver calls saveTransactions on this
     * object's exchangeGateway.
     */
    public final ExchangeDeps saveExchangeTransactionsUseCase;
    public final AssetCurrencyLoader getExchangeCurrenciesUseCase;

    public ExchangeUseCaseBundle(FetchExchangeTransactionUseCase fetchExchangeTransactionUseCase, GetExchangeTransactionsUseCase getExchangeTransactionsUseCase, ExchangeDeps exchangeDeps, AssetCurrencyLoader assetCurrencyLoader, OrderApi orderApi) {
        j.e(fetchExchangeTransactionUseCase, "fetchExchangeTransactionUseCase");
        j.e(getExchangeTransactionsUseCase, "getExchangeTransactionsUseCase");
        j.e(exchangeDeps, "saveExchangeTransactionsUseCase");
        j.e(assetCurrencyLoader, "getExchangeCurrenciesUseCase");
        j.e(orderApi, "exchangeGateway");
        this.fetchExchangeTransactionUseCase = fetchExchangeTransactionUseCase;
        this.getExchangeTransactionsUseCase = getExchangeTransactionsUseCase;
        this.saveExchangeTransactionsUseCase = exchangeDeps;
        this.getExchangeCurrenciesUseCase = assetCurrencyLoader;
        this.exchangeGateway = orderApi;
    }
}
