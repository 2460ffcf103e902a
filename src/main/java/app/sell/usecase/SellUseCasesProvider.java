package app.sell.usecase;

public final class SellUseCasesProvider implements p0.a.a {
    public final p0.a.a<SellWithUserIdUseCase> sellOrderListUseCaseProvider;
    public final p0.a.a<SubmitSellTransactionsUseCase> saveSellTransactionsUseCaseProvider;

    public SellUseCasesProvider(p0.a.a<SellWithUserIdUseCase> sellOrderListProvider, p0.a.a<SubmitSellTransactionsUseCase> provider) {
        this.sellOrderListUseCaseProvider = sellOrderListProvider;
        this.saveSellTransactionsUseCaseProvider = provider;
    }

    /**
     * Asks each provider once per call and builds a new factory; nothing is cached here.
     */
    @Override
    public Object get() {
        SellWithUserIdUseCase sellOrderListUseCase = this.sellOrderListUseCaseProvider.get();
        SubmitSellTransactionsUseCase saveSellTransactionsUseCase = this.saveSellTransactionsUseCaseProvider.get();
        return new SellOrderFactory(sellOrderListUseCase, saveSellTransactionsUseCase);
    }
}
