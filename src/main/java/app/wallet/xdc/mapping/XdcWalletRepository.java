/*
 * Implements XdcStore by wiring the local DAOs and the network ApiService into RxJava streams, and
 * each overridden method subscribes on scheduler.io(). Writes that need a credential id share one
 * shape: take the first emission of credentialDao.observeAll(), pass it through a mapper function,
 * cast the result to CredentialEntity, and run a DAO write with its id. RPC reads send a
 * JsonRpcRequest and decode the result with a mapper class. Observing reads join DAO streams with
 * the XDC rate and the selected fiat currency through combineLatest, so they re-emit whenever any
 * of the three sources changes.
 */
package app.wallet.xdc.mapping;

import app.model.tx.option.BlockTag;
import app.analytics.AppExtensionsKt;
import app.error.AppException;
import app.data.dao.FiatCurrencyDao;
import app.data.dao.RateDao;
import app.data.dao.RecordDao;
import app.wallet.storage.dao.TransactionDao;
import app.wallet.storage.dao.WalletDao;
import app.wallet.keys.CredentialEntity;
import app.wallet.core.data.source.network.xdc.ApiService;
import app.wallet.core.data.source.network.xdc.request.AddressPageRequest;
import app.wallet.core.data.source.network.xdc.request.JsonRpcRequest;
import app.wallet.core.data.source.network.xdc.response.TransactionListResponse;
import app.wallet.model2.Optional;
import app.wallet.model2.XdcTransaction;
import app.wallet.model3.XdcWallet;
import app.ui.SchedulerProvider;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableError;
import io.reactivex.internal.operators.observable.ObservableJust;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class XdcWalletRepository implements XdcStore {

    public final RecordDao credentialDao;
    public final SchedulerProvider scheduler;
    public final WalletDao xdcWalletDao;
    public final RateDao coinUsdRateDao;
    public final FiatCurrencyDao fiatCurrencyDao;
    public final ApiService xdcApiService;
    public final TransactionDao xdcTransactionDao;

    public XdcWalletRepository(RecordDao credentialDao, SchedulerProvider scheduler, WalletDao xdcWalletDao, RateDao coinUsdRateDao, FiatCurrencyDao fiatCurrencyDao, ApiService xdcApiService, TransactionDao xdcTransactionDao) {
        this.credentialDao = credentialDao;
        this.scheduler = scheduler;
        this.xdcWalletDao = xdcWalletDao;
        this.coinUsdRateDao = coinUsdRateDao;
        this.fiatCurrencyDao = fiatCurrencyDao;
        this.xdcApiService = xdcApiService;
        this.xdcTransactionDao = xdcTransactionDao;
    }

    /**
     * Sends raw as the only parameter of eth_sendRawTransaction and emits the result string. A
     * null or empty result fails with AppException through RawTransactionResultMapper.
     */
    @Override
    public Single<String> getAddress(String raw) {
        Single result = xdcApiService.sendRpc(new JsonRpcRequest("eth_sendRawTransaction", new Object[]{raw}, null, null, 12)).flatMap(RawTransactionResultMapper.INSTANCE);

        return result.subscribeOn(scheduler.io());
    }

    /**
     * Runs xdcWalletDao.updateAllSorting with the given value directly, without the credential
     * lookup the save methods use.
     */
    @Override
    public Completable cancelTransfer(int sorting) {
        Completable completable = xdcWalletDao.updateAllSorting(sorting);

        return completable.subscribeOn(scheduler.io());
    }

    /**
     * Looks up the credential, then writes blockHeight through updateBlockHeight. If observeAll
     * completes without emitting, firstOrError fails the Completable with NoSuchElementException.
     */
    @Override
    public Completable saveTransferValue(final BigInteger blockHeight) {
        Completable completable = credentialDao.observeAll()
                .firstOrError()
                .map(FirstCredentialForBlockHeight.INSTANCE)
                .flatMapCompletable(new Function() {
                    @Override
                    public Object apply(Object obj) {
                        CredentialEntity credential = (CredentialEntity) obj;
                        // toString(10) stores the height as a decimal string, for example 12345,
                        // rather than hex.
                        return xdcWalletDao.updateBlockHeight(credential.getId(), blockHeight.toString(10));
                    }
                });

        return completable.subscribeOn(scheduler.io());
    }

    /**
     * Sends eth_blockNumber with no params and emits the BigInteger that BlockNumberMapper decodes
     * from the result; a null result errors with AppException.
     */
    @Override
    public Single<BigInteger> getXdcBalance() {
        Single result = xdcApiService.sendRpc(new JsonRpcRequest("eth_blockNumber", null, null, null, 14))
                .map(BlockNumberMapper.INSTANCE);

        return result.subscribeOn(scheduler.io());
    }

    /**
     * Inserts a storage entity built from wallet plus the credential id. The constructor's
     * argument order differs from the model's field order, so any change to either class must keep
     * this call aligned.
     */
    @Override
    public Completable saveXdcWallet(final XdcWallet wallet) {
        Completable completable = credentialDao.observeAll()
                .firstOrError()
                .map(FirstCredentialFromWallet.INSTANCE)
                .flatMapCompletable(new Function() {
                    @Override
                    public Object apply(Object obj) {
                        CredentialEntity credential = (CredentialEntity) obj;
                        int id = credential.getId();
                        return xdcWalletDao.insert(new app.wallet.xdc.XdcWallet(id, wallet.accountIndex, wallet.address, wallet.balance,
                                wallet.decimals, wallet.blockHeight, wallet.name, wallet.shortName, wallet.description, wallet.colorIndex,
                                wallet.sorting, wallet.isHidden, wallet.lastSyncTime, wallet.itemSorting));
                    }
                });

        return completable.subscribeOn(scheduler.io());
    }

    /**
     * combineLatest emits only after the hash/account query, the XDC rate and the selected fiat
     * currency have each emitted once, then again on every change. The mapped list is searched for
     * hash, giving an Optional that holds null when no entry matches.
     */
    @Override
    public Flowable<Optional<XdcTransaction>> getTransactions(final String hash, final int accountIndex) {
        Flowable flowable = Flowable.combineLatest(xdcTransactionDao.findByHashAndAccount(hash, accountIndex), coinUsdRateDao.observeByShortName("XDC"), fiatCurrencyDao.getSelectedFiatCurrency(), TransactionsWithRatesCombiner.INSTANCE)
                .map(new TransactionByHashFinder(hash));

        return flowable.subscribeOn(scheduler.io());
    }

    /**
     * Calls deleteByAccountIndex with 0 on the wallet DAO; the transaction DAO is not touched
     * here.
     */
    @Override
    public Completable clearTransactions() {
        Completable completable = xdcWalletDao.deleteByAccountIndex(0);

        return completable.subscribeOn(scheduler.io());
    }

    /**
     * Writes balance in base 10 through updateBalance, keyed by the credential id and
     * accountIndex.
     */
    @Override
    public Completable saveFee(final int accountIndex, final BigInteger balance) {
        Completable completable = credentialDao.observeAll()
                .firstOrError()
                .map(FirstCredentialForBalance.INSTANCE)
                .flatMapCompletable(new Function() {
                    @Override
                    public Object apply(Object obj) {
                        CredentialEntity credential = (CredentialEntity) obj;
                        return xdcWalletDao.updateBalance(credential.getId(), accountIndex, balance.toString(10));
                    }
                });

        return completable.subscribeOn(scheduler.io());
    }

    /**
     * Sends eth_getBalance with the address and the block tag's apiName, then flatMaps the
     * response through BalanceMapper into a BigInteger or a failed Single.
     */
    @Override
    public Single<BigInteger> getTokenBalance(BlockTag blockType, String address) {
        Single result = xdcApiService.sendRpc(new JsonRpcRequest("eth_getBalance", new Object[]{address, blockType.apiName}, null, null, 12)).flatMap(BalanceMapper.INSTANCE);

        return result.subscribeOn(scheduler.io());
    }

    /**
     * Copies each model transaction into a storage entity stamped with the credential id, then
     * inserts them all in one DAO call. The list is iterated only when the credential arrives, so
     * any changes made to it before then are included.
     */
    @Override
    public Completable saveTransactions(final List<XdcTransaction> transactions) {
        Completable completable = credentialDao.observeAll()
                .firstOrError()
                .map(FirstCredentialFromTransactions.INSTANCE)
                .flatMapCompletable(new Function() {
                    @Override
                    public Object apply(Object obj) {
                        CredentialEntity credential = (CredentialEntity) obj;
                        ArrayList<app.wallet.xdc.XdcTransaction> list = new ArrayList<>(AppExtensionsKt.sizeOrDefault(transactions, 10));
                        for (XdcTransaction transaction : transactions) {
                            int id = credential.getId();
                            list.add(new app.wallet.xdc.XdcTransaction(transaction.hash, id, transaction.accountIndex, transaction.value,
                                    transaction.input, transaction.date, transaction.addressFrom, transaction.addressTo,
                                    transaction.fee, transaction.confirmations, transaction.isSend, transaction.colorIndex));
                        }
                        return xdcTransactionDao.insert(list);
                    }
                });

        return completable.subscribeOn(scheduler.io());
    }

    /**
     * Fetches pages starting at 0 with size 100, takes the first emitted response, extracts its
     * transaction list and maps each record against xdcWallet. An error on any page, or an empty
     * source, fails this Single.
     */
    @Override
    public Single<List<XdcTransaction>> getXdcTransactions2(XdcWallet xdcWallet) {
        Single result = fetchTransactionPage(xdcWallet.address, 0, 100)
                .firstOrError()
                .flatMap(TransactionListMapper.INSTANCE)
                .map(new TransactionMapper(xdcWallet));

        return result.subscribeOn(scheduler.io());
    }

    /**
     * Sends eth_getTransactionCount for address at the "latest" tag and decodes the result into a
     * BigInteger through TransactionCountMapper.
     */
    @Override
    public Single<BigInteger> findXdcBalance(String address) {
        Single result = xdcApiService.sendRpc(new JsonRpcRequest("eth_getTransactionCount", new Object[]{address, "latest"}, null, null, 12))
                .map(TransactionCountMapper.INSTANCE);

        return result.subscribeOn(scheduler.io());
    }

    /**
     * Joins the wallets stored for account index 0 with the XDC rate and the selected fiat
     * currency. Each change in any source re-runs WalletBalancesCombiner, which emits an Optional.
     */
    @Override
    public Flowable<Optional<XdcWallet>> getXdcWallets() {
        Flowable flowable = Flowable.combineLatest(xdcWalletDao.observeByAccountIndex(0), coinUsdRateDao.observeByShortName("XDC"), fiatCurrencyDao.getSelectedFiatCurrency(), WalletBalancesCombiner.INSTANCE);

        return flowable.subscribeOn(scheduler.io());
    }

    /**
     * Stores lastSyncTime through updateLastSyncTime, keyed by the credential id and accountIndex.
     */
    @Override
    public Completable deleteXdcBefore(final int accountIndex, final long lastSyncTime) {
        Completable completable = credentialDao.observeAll()
                .firstOrError()
                .map(FirstCredentialForNonce.INSTANCE)
                .flatMapCompletable(new Function() {
                    @Override
                    public Object apply(Object obj) {
                        CredentialEntity it = (CredentialEntity) obj;
                        return xdcWalletDao.updateLastSyncTime(it.getId(), accountIndex, lastSyncTime);
                    }
                });

        return completable.subscribeOn(scheduler.io());
    }

    /**
     * Re-maps every stored transaction with the current XDC rate and fiat currency each time any
     * of the three sources emits.
     */
    @Override
    public Flowable<List<XdcTransaction>> getAllTransactions() {
        Flowable flowable = Flowable.combineLatest(xdcTransactionDao.observeAll(), coinUsdRateDao.observeByShortName("XDC"), fiatCurrencyDao.getSelectedFiatCurrency(), AllTransactionsWithRatesCombiner.INSTANCE);

        return flowable.subscribeOn(scheduler.io());
    }

    // Loads the next page as well while the current one comes back full.
    public final Observable<TransactionListResponse> fetchTransactionPage(final String address, final int page, final int pageSize) {
        // Builds a txlist request for address at the given page and size. concatMap requests pages
        // strictly one after another, each only after the previous response has arrived.
        AddressPageRequest request = new AddressPageRequest();
        request.setModule("account");
        request.setAction("txlist");
        request.setAddress(address);
        request.setPage(page);
        request.setPageSize(pageSize);

        Observable maybe = xdcApiService.sendScanRequest(request).toObservable().concatMap(new Function() {
            @Override
            public Object apply(Object obj) {
                TransactionListResponse response = (TransactionListResponse) obj;
                // There are three outcomes. A "NOTOK" message becomes an AppException error. Fewer
                // than pageSize transactions ends the recursion with this response. A full page
                // zips this response with the next page's result through XdcTransactionMerger. For
                // example, with size 100, pages of 100, 100 and 37 items take three requests and
                // two merges. A "NOTOK" on any later page fails the whole zipped result.
                return Intrinsics.areEqual(response.getMessage(), "NOTOK") ? new ObservableError(Functions.justCallable(new AppException(null, 1))) : response.getTransactions().size() < pageSize ? new ObservableJust(response) : Observable.zip(new ObservableJust(response), fetchTransactionPage(address, page + 1, pageSize), XdcTransactionMerger.INSTANCE);
            }
        });

        return maybe;
    }
}
