/*
 * Builds a SellOrderFactory on each get() from a pair of use cases pulled from the two injected
 * providers.
 */
package app.sell.usecase;

public final class SellUseCasesProvider implements javax.inject.Provider {
    public final javax.inject.Provider<SellWithUserIdUseCase> sellOrderListUseCaseProvider;
    public final javax.inject.Provider<SubmitSellTransactionsUseCase> saveSellTransactionsUseCaseProvider;

    public SellUseCasesProvider(javax.inject.Provider<SellWithUserIdUseCase> sellOrderListProvider, javax.inject.Provider<SubmitSellTransactionsUseCase> provider) {
        this.sellOrderListUseCaseProvider = sellOrderListProvider;
        this.saveSellTransactionsUseCaseProvider = provider;
    }

    @Override
    public Object get() {
        SellWithUserIdUseCase sellOrderListUseCase = this.sellOrderListUseCaseProvider.get();
        SubmitSellTransactionsUseCase saveSellTransactionsUseCase = this.saveSellTransactionsUseCaseProvider.get();
        return new SellOrderFactory(sellOrderListUseCase, saveSellTransactionsUseCase);
    }
}
