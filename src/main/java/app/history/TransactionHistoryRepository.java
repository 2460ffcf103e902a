package app.history;

import app.history.entry.HistoryEntry;
import app.wallet.model2.Transaction;
import app.wallet.model3.BtcWallet;
import app.wallet.sell2.SellTransaction;
import app.buy.model2.BuyTransaction;
import app.exchange2.ExchangeTransaction;
import app.buy.wallet.BuyGatewayHolder;
import app.sell.usecase.GetSellUseCase;
import app.exchange.transactions.GetExchangeTransactionsUseCase;
import app.ui.SchedulerProvider;
import app.wallet.usecase.TransactionListMerger;
import app.wallet.usecase.WalletGateways;

import java.util.List;
import java.util.concurrent.TimeUnit;

import o0.b.e0.e.b.v;

/**
 * All getters below derive from historySubject, so a list reaches any view only after passing
 * through the pipeline built in the constructor.
 */
public final class TransactionHistoryRepository implements TransactionSource {

    public final WalletGateways allTransactions;
    public final BuyGatewayHolder allBuyTransactions;
    public final GetSellUseCase sellTransactions;
    public final GetExchangeTransactionsUseCase exchangeTransactions;

    public final SchedulerProvider scheduler;

    public final o0.b.g0.a<List<HistoryEntry>> historySubject;


    /**
     * Holds one snapshot of each source list.
     */
    public static final class TransactionGroups {

        public final List<Transaction> cryptoItems;
        public final List<BuyTransaction> buyItems;
        public final List<SellTransaction> sellItems;
        public final List<ExchangeTransaction> exchangeItems;

        /**
         * The cast is unchecked and keeps the caller's list object, so treat cryptoItems as
         * read-only. Adding a different Transaction subtype would put foreign elements into a list
         * declared with a narrower type.
         */
        public TransactionGroups(List<? extends Transaction> crypto, List<BuyTransaction> buy,
                                 List<SellTransaction> sell, List<ExchangeTransaction> exchange) {
            this.cryptoItems = (List<Transaction>) crypto;
            this.buyItems = buy;
            this.sellItems = sell;
            this.exchangeItems = exchange;
        }
    }

    public TransactionHistoryRepository(WalletGateways getAllTransactions, BuyGatewayHolder getAllBuyTransactions, GetSellUseCase getSellTransactionsUseCase, GetExchangeTransactionsUseCase getExchangeTransaction, SchedulerProvider scheduler) {
        this.allTransactions = getAllTransactions;
        this.allBuyTransactions = getAllBuyTransactions;
        this.sellTransactions = getSellTransactionsUseCase;
        this.exchangeTransactions = getExchangeTransaction;

        this.scheduler = scheduler;

        // The subject is created and assigned before the pipeline starts, because HistoryConsumer
        // is handed this and may run before the constructor returns.
        o0.b.g0.a<List<HistoryEntry>> subject = new o0.b.g0.a<>();
        this.historySubject = subject;

        // Only these eleven gateways supply wallet transactions, so a chain whose gateway is
        // missing from this array never shows up in history. The array order is the order passed
        // to TransactionListMerger.
        o0.b.g<List<Transaction>> allTransactions = o0.b.g.k(new o0.b.g[]{getAllTransactions.btcGateway.observeTransactions(), getAllTransactions.ethGateway.observeTransactions(), getAllTransactions.ethTokenGateway.observeTransactions(), getAllTransactions.eosGateway.observeTransactions(), getAllTransactions.elbeVikGateway.observeTransactions(), getAllTransactions.bchGateway.observeTransactions(), getAllTransactions.dogeGateway.observeTransactions(), getAllTransactions.btcvGateway.observeTransactions(), getAllTransactions.bnbGateway.observeTransactions(), getAllTransactions.tonGateway.observeTransactions(), getAllTransactions.xinFinGateway.observeTransactions()}, TransactionListMerger.INSTANCE, o0.b.g.y);

        // Wallet, buy, sell and exchange transactions are combined into one history list that feeds historySubject.
        o0.b.g.h(allTransactions, getAllBuyTransactions.buyGateway.observeBuyTransactions(), getSellTransactionsUseCase.sellRepository.observeSellTransactions().p(PendingTxFilter.INSTANCE), getExchangeTransaction.exchangeRepository.observeExchangeTransactions(), TransactionsCombiner.INSTANCE)
                .m(200L, TimeUnit.MILLISECONDS)
                .p(HistoryListMapper.INSTANCE)
                .u(scheduler.io())
                .r(new HistoryConsumer<>(this), o0.b.e0.b.a.e, o0.b.e0.b.a.c, v.INSTANCE);
    }

    /**
     * Every call derives a new stream from historySubject, and the filter runs again on each list
     * the subject emits.
     */
    @Override
    public o0.b.g<List<HistoryEntry>> getTransactions() {
        o0.b.g<List<HistoryEntry>> history = historySubject.p(BtcvFilter.INSTANCE);
        return history;
    }

    @Override
    public o0.b.g<List<HistoryEntry>> getBuyTransactions() {
        o0.b.g<List<HistoryEntry>> history = historySubject.p(BnbFilter.INSTANCE);
        return history;
    }

    @Override
    public o0.b.g<List<HistoryEntry>> getSellTransactions() {
        o0.b.g<List<HistoryEntry>> history = historySubject.p(BchFilter.INSTANCE);
        return history;
    }

    @Override
    public o0.b.g<List<HistoryEntry>> getTransactionsByRange(String contract, String shortName) {
        o0.b.g<List<HistoryEntry>> history = historySubject.p(new ContractFilter(contract, shortName));
        return history;
    }

    @Override
    public o0.b.g<List<HistoryEntry>> getExchanges() {
        o0.b.g<List<HistoryEntry>> history = historySubject.p(EosFilter.INSTANCE);
        return history;
    }

    @Override
    public o0.b.g<List<HistoryEntry>> getPendingTransactions() {
        o0.b.g<List<HistoryEntry>> history = historySubject.p(EverFilter.INSTANCE);
        return history;
    }

    @Override
    public o0.b.g<List<HistoryEntry>> getTransactionsPage(int accountIndex) {
        o0.b.g<List<HistoryEntry>> history = historySubject.p(new TypeFilter(accountIndex));
        return history;
    }

    @Override
    public o0.b.g<List<HistoryEntry>> getTransactionsPageByAddress(String contractAddress, int accountIndex, String shortName) {
        o0.b.g<List<HistoryEntry>> history = historySubject.p(new ContractTypeFilter(contractAddress, accountIndex));
        return history;
    }

    @Override
    public o0.b.g<List<HistoryEntry>> getBalanceHistory() {
        o0.b.g<List<HistoryEntry>> history = historySubject.p(DogeFilter.INSTANCE);
        return history;
    }

    @Override
    public o0.b.g<List<HistoryEntry>> getTokenHistory() {
        o0.b.g<List<HistoryEntry>> history = historySubject.p(XdcFilter.INSTANCE);
        return history;
    }

    @Override
    public o0.b.g<List<HistoryEntry>> getEosHistory() {
        return historySubject;
    }

    @Override
    public o0.b.g<List<HistoryEntry>> getTransactionsByType(BtcWallet wallet) {
        o0.b.g<List<HistoryEntry>> history = historySubject.p(new WalletFilter(wallet));
        return history;
    }
}
