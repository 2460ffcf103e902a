/*
 * Merges every wallet gateway with the buy, sell and exchange sources into one live history list,
 * and hands out filtered views of it. The constructor wires the streams and subscribes at once on
 * the io scheduler, so the merged list keeps arriving in historySubject for as long as the sources
 * emit. Each get*History method maps historySubject through a filter whose apply keeps the
 * matching entries. All views therefore share the same latest list and are recomputed on every
 * emission.
 */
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

import io.reactivex.internal.functions.Functions;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.processors.BehaviorProcessor;

public final class TransactionHistoryRepository implements TransactionSource {

    public final WalletGateways allTransactions;
    public final BuyGatewayHolder allBuyTransactions;
    public final GetSellUseCase sellTransactions;
    public final GetExchangeTransactionsUseCase exchangeTransactions;

    public final SchedulerProvider scheduler;

    /**
     * As a BehaviorProcessor, historySubject replays its latest list to each new subscriber. It
     * emits nothing until the first merged list arrives.
     */
    public final BehaviorProcessor<List<HistoryEntry>> historySubject;


    /**
     * Groups the four source lists by kind. The crypto list is stored through an unchecked cast,
     * so the field refers to the same list object that was passed in, not to a copy.
     */
    public static final class TransactionGroups {

        public final List<Transaction> cryptoItems;
        public final List<BuyTransaction> buyItems;
        public final List<SellTransaction> sellItems;
        public final List<ExchangeTransaction> exchangeItems;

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

        // historySubject is assigned before the subscription below starts, because that
        // subscription is made inside this constructor and begins delivering at once.
        BehaviorProcessor<List<HistoryEntry>> subject = BehaviorProcessor.create();
        this.historySubject = subject;

        // combineLatest emits only after each of the eleven gateway streams has emitted at least
        // once. After that it emits again whenever any of them emits, passing the latest value of
        // each to TransactionListMerger, so one silent gateway holds back all history. The outer
        // combine likewise waits for the buy, sell and exchange sources. debounce then keeps only
        // the last list of a burst and emits it 200 ms after the last change; for example, three
        // updates 50 ms apart yield one list. An error from any source ends the subscription, and
        // RequestMax requests items without bound.
        Flowable<List<Transaction>> allTransactions = Flowable.combineLatest(new Flowable[]{getAllTransactions.btcGateway.observeAllTransactions(), getAllTransactions.ethGateway.observeAllTokens(), getAllTransactions.ethTokenGateway.observeTokenList(), getAllTransactions.eosGateway.observeTokenTransactions(), getAllTransactions.elbeVikGateway.observeTokenBalances(), getAllTransactions.bchGateway.observeTransactions(), getAllTransactions.dogeGateway.observeAllTransactions(), getAllTransactions.btcvGateway.observeFiats(), getAllTransactions.bnbGateway.getAllTransactions(), getAllTransactions.tonGateway.getStakes(), getAllTransactions.xinFinGateway.getAllTransactions()}, TransactionListMerger.INSTANCE, Flowable.bufferSize());

        // Wallet, buy, sell and exchange transactions are combined into one history list that feeds historySubject.
        Flowable.combineLatest(allTransactions, getAllBuyTransactions.buyGateway.observeEntries(), getSellTransactionsUseCase.sellGateway.loadHistory().map(PendingTxFilter.INSTANCE), getExchangeTransaction.exchangeGateway.observeOrders(), TransactionsCombiner.INSTANCE)
                .debounce(200L, TimeUnit.MILLISECONDS)
                .map(HistoryListMapper.INSTANCE)
                .subscribeOn(scheduler.io())
                .subscribe(new HistoryConsumer<>(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE);
    }

    @Override
    public Flowable<List<HistoryEntry>> getBtcvHistory() {
        // Each call returns a new mapped Flowable. The filter's apply runs once per emitted list
        // for each subscriber and builds a fresh filtered list each time.
        Flowable<List<HistoryEntry>> history = historySubject.map(BtcvFilter.INSTANCE);
        return history;
    }

    @Override
    public Flowable<List<HistoryEntry>> getBnbHistory() {
        Flowable<List<HistoryEntry>> history = historySubject.map(BnbFilter.INSTANCE);
        return history;
    }

    @Override
    public Flowable<List<HistoryEntry>> getBchHistory() {
        Flowable<List<HistoryEntry>> history = historySubject.map(BchFilter.INSTANCE);
        return history;
    }

    @Override
    public Flowable<List<HistoryEntry>> getElbeVikHistory(String contract, String shortName) {
        // A new ContractFilter is built per call, so each contract and shortName pair gets its own
        // view over the same subject.
        Flowable<List<HistoryEntry>> history = historySubject.map(new ContractFilter(contract, shortName));
        return history;
    }

    @Override
    public Flowable<List<HistoryEntry>> getEosHistory() {
        Flowable<List<HistoryEntry>> history = historySubject.map(EosFilter.INSTANCE);
        return history;
    }

    @Override
    public Flowable<List<HistoryEntry>> getTonHistory() {
        Flowable<List<HistoryEntry>> history = historySubject.map(EverFilter.INSTANCE);
        return history;
    }

    @Override
    public Flowable<List<HistoryEntry>> getEthHistory(int accountIndex) {
        // accountIndex is captured in a new TypeFilter, so views for different accounts stay
        // independent.
        Flowable<List<HistoryEntry>> history = historySubject.map(new TypeFilter(accountIndex));
        return history;
    }

    @Override
    public Flowable<List<HistoryEntry>> getEthTokenHistory(String contractAddress, int accountIndex, String shortName) {
        // The view matches entries by contractAddress and accountIndex through ContractTypeFilter,
        // which checks exchange legs only and never currency codes.
        Flowable<List<HistoryEntry>> history = historySubject.map(new ContractTypeFilter(contractAddress, accountIndex));
        return history;
    }

    @Override
    public Flowable<List<HistoryEntry>> getDogeHistory() {
        Flowable<List<HistoryEntry>> history = historySubject.map(DogeFilter.INSTANCE);
        return history;
    }

    @Override
    public Flowable<List<HistoryEntry>> getXdcHistory() {
        Flowable<List<HistoryEntry>> history = historySubject.map(XdcFilter.INSTANCE);
        return history;
    }

    @Override
    public Flowable<List<HistoryEntry>> getAllHistory() {
        // This returns the processor itself, unfiltered, so a new subscriber receives the latest
        // full list right away.
        return historySubject;
    }

    @Override
    public Flowable<List<HistoryEntry>> getBtcHistory(BtcWallet wallet) {
        // WalletFilter keeps this wallet and calls getAddressType for each BtcTransaction it
        // checks, so the comparison uses the address type current at filter time.
        Flowable<List<HistoryEntry>> history = historySubject.map(new WalletFilter(wallet));
        return history;
    }
}
