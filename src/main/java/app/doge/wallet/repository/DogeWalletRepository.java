/*
 * Serves DOGE wallet data from three sources: a remote API for address data, transaction details
 * and fees; local DAOs for credentials, wallet rows, transactions, rates and the selected fiat
 * currency; and two in-memory fields. The write methods first read the credential list and pick
 * one entry with a FirstCredential mapper. They then issue a DAO call keyed by that credential's
 * id and the address type's identifier. Read methods either join DAO flowables with the DOGE rate
 * and the fiat currency through combineLatest, or call the API and map its response. fetchUtxos
 * records the last block from the API in latestBlock, which getBlockHeight later returns, and
 * saveUtxos keeps outputs that getUtxos hands back.
 */
package app.doge.wallet.repository;

import common.util.text.helpers.LayoutInflaterHelper;
import app.analytics.AppExtensionsKt;
import app.error.AppException;
import app.data.dao.FiatCurrencyDao;
import app.data.dao.RateDao;
import app.data.dao.RecordDao;
import app.wallet.dao.TransactionDao;
import app.wallet.dao.WalletDao;
import app.wallet.keys.CredentialEntity;
import app.network.doge.api.DogeApi;
import app.network.doge.request.AddressRequest;
import app.network.doge.request.TransactionsRequest;
import app.network.doge.response.AddressDataResponse;
import app.wallet.model2.DogeTransaction;
import app.wallet.model2.Optional;
import app.wallet.model3.DogeAddress;
import app.wallet.model3.DogeWallet;
import app.wallet.model3.TxOutput;
import app.fee.doge.DogeFee;
import app.ui.SchedulerProvider;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.internal.functions.Functions;

import kotlin.collections.EmptyList;
import r0.s.c.j;

public final class DogeWalletRepository implements HistoryDataSource {
    public final RecordDao credentialDao;
    public final WalletDao dogeWalletDao;
    public final TransactionDao dogeTransactionDao;
    public final DogeApi dogeApiService;
    public final RateDao coinUsdRateDao;
    public final FiatCurrencyDao fiatCurrencyDao;
    public final SchedulerProvider scheduler;

    /**
     * Starts at zero in the constructor and changes only when a fetchUtxos response from the first
     * half of the addresses carries a last block.
     */
    public BigInteger latestBlock;
    /**
     * Starts as the empty list and is replaced only by saveUtxos for P2PKH; getUtxos returns this
     * field directly for any address type.
     */
    public List<TxOutput> outputs;

    /**
     * Every collaborator is required. latestBlock and outputs get starting values here, so
     * getBlockHeight and getUtxos return zero and an empty list before any fetch or save.
     */
    public DogeWalletRepository(RecordDao credentialDao, WalletDao dogeWalletDao, TransactionDao dogeTransactionDao,
                                DogeApi dogeApiService, RateDao coinUsdRateDao, FiatCurrencyDao fiatCurrencyDao, SchedulerProvider scheduler) {
        j.e(credentialDao, "credentialDao");
        j.e(dogeWalletDao, "dogeWalletDao");
        j.e(dogeTransactionDao, "dogeTransactionDao");
        j.e(dogeApiService, "dogeApiService");
        j.e(coinUsdRateDao, "coinUsdRateDao");
        j.e(fiatCurrencyDao, "fiatCurrencyDao");
        j.e(scheduler, "scheduler");

        this.credentialDao = credentialDao;
        this.dogeWalletDao = dogeWalletDao;
        this.dogeTransactionDao = dogeTransactionDao;
        this.dogeApiService = dogeApiService;
        this.coinUsdRateDao = coinUsdRateDao;
        this.fiatCurrencyDao = fiatCurrencyDao;
        this.scheduler = scheduler;

        BigInteger zero = BigInteger.ZERO;
        j.d(zero, "BigInteger.ZERO");
        this.latestBlock = zero;
        this.outputs = EmptyList.INSTANCE;
    }

    /**
     * Splits the addresses at size / 2 and fetches each half with fetchPageWithDefaults, using
     * limit 100 and mask 12, so offset and last block start at zero. For 5 addresses the halves
     * hold 2 and 3; for 1 address the first half is empty. The zipped list holds the first half's
     * accounts before the second's. If either response lacks data, the whole Single fails with
     * AppException.
     */
    @Override
    public Single<List<DogeAddress>> fetchUtxos(List<String> addresses) {
        j.e(addresses, "addresses");

        // The addresses are requested in two halves whose responses are zipped together
        int half = addresses.size() / 2;
        List<String> localFirstHalf = addresses.subList(0, half);
        List<String> localSecondHalf = addresses.subList(half, addresses.size());

        // firstOrError turns the paged Observable into a Single and fails if that Observable
        // completes without an item.
        final Single<AddressDataResponse> first = fetchPageWithDefaults(this, localFirstHalf, 100, 0, 0L, 12).firstOrError();
        Single<AddressDataResponse> allRequest = LayoutInflaterHelper.singleOnIo(scheduler, first, "allRequest(localFirstHal\u2026bscribeOn(scheduler.io())");

        final Single<AddressDataResponse> second = fetchPageWithDefaults(this, localSecondHalf, 100, 0, 0L, 12).firstOrError();
        Single<List<DogeAddress>> allRequest1 = AppExtensionsKt.saveZip(allRequest,
                LayoutInflaterHelper.singleOnIo(scheduler, second, "allRequest(localSecondHa\u2026bscribeOn(scheduler.io())"),
                new io.reactivex.functions.BiFunction<AddressDataResponse, AddressDataResponse, List<DogeAddress>>() {
                    @Override
                    public List<DogeAddress> apply(AddressDataResponse firstHalf, AddressDataResponse secondHalf) throws AppException {
                        j.e(firstHalf, "firstHalf");
                        j.e(secondHalf, "secondHalf");

                        List<DogeAddress> list;

                        // Both halves must carry data, but the last block is taken from the first
                        // half only.
                        if (firstHalf.getData() != null && secondHalf.getData() != null) {
                            Number lastBlock = firstHalf.getData().getLastBlock();
                            if (lastBlock != null) {
                                long newBlock = lastBlock.longValue();
                                BigInteger valueOf = BigInteger.valueOf(newBlock);
                                j.d(valueOf, "BigInteger.valueOf(this)");
                                // Updates the field that getBlockHeight reads. A null last block
                                // leaves the previous value in place.
                                latestBlock = valueOf;
                            }

                            list = new ArrayList<>();
                            list.addAll(HistoryMapper.toAccounts(firstHalf.getData(), localFirstHalf));
                            list.addAll(HistoryMapper.toAccounts(secondHalf.getData(), localSecondHalf));
                        } else {
                            // Throwing inside the zip function makes the returned Single emit this
                            // AppException instead of a partial list.
                            throw new AppException(null, 1);
                        }

                        return list;
                    }
                });
        // The zipped result goes through the scheduler helper as well, just as each half did.
        return LayoutInflaterHelper.singleOnIo(scheduler, allRequest1, "saveZip<AllResponse, All\u2026bscribeOn(scheduler.io())");
    }

    /**
     * Passes addressType straight to dogeWalletDao.updateSorting and returns that completable
     * through the scheduler helper. No credential lookup is involved.
     */
    @Override
    public Completable deleteAccount(int addressType) {
        Completable updateGroup = dogeWalletDao.updateSorting(addressType);
        return LayoutInflaterHelper.completableOnIo(scheduler, updateGroup, "dogeWalletDao.updateGrou\u2026bscribeOn(scheduler.io())");
    }

    /**
     * latestBlock is read when the Single is subscribed, not when this method is called.
     * Subscribing after fetchUtxos has finished therefore yields the updated height, and
     * subscribing before any fetch yields zero.
     */
    @Override
    public Single<BigInteger> getBlockHeight() {
        Callable<BigInteger> callable = new Callable<BigInteger>() {
            @Override
            public BigInteger call() {
                return latestBlock;
            }
        };
        Single<BigInteger> single = Single.fromCallable(callable);
        j.d(single, "Single.fromCallable { mLatestBlock }");
        return single;
    }

    /**
     * Asks the API's "transactions" method for a one-element hash list. It maps the response with
     * TransactionMapper, which reads only the first data entry.
     */
    @Override
    public Single<DogeAddress.Transaction> getAddressInfo(String hash) {
        j.e(hash, "hash");
        DogeApi dogeApi = dogeApiService;
        TransactionsRequest request = new TransactionsRequest(AppExtensionsKt.singletonListOf(hash));
        request.setMethod("transactions");

        Single<DogeAddress.Transaction> dogeTransaction = dogeApi.getTransactions(request)
                .map(TransactionMapper.INSTANCE);
        return LayoutInflaterHelper.singleOnIo(scheduler, dogeTransaction, "dogeApiService.transacti\u2026bscribeOn(scheduler.io())");
    }

    /**
     * combineLatest emits nothing until the stored transaction for this hash and type, the DOGE
     * rate and the fiat currency have each emitted once. After that it re-emits on any change.
     * TransactionByHash then searches the mapped list, and it wraps null in the Optional when no
     * entry has the hash.
     */
    @Override
    public Flowable<Optional<DogeTransaction>> observeTransactions(String hash, DogeWallet.AddressType addressType) {
        j.e(hash, "hash");
        j.e(addressType, "addressType");

        Flowable firstTransaction = dogeTransactionDao.getByHashAndType(hash, addressType.identifier);

        Flowable coinRate = coinUsdRateDao.observeByShortName("DOGE");
        Flowable fiatCurrency = fiatCurrencyDao.getSelectedFiatCurrency();

        Flowable transactions = Flowable
                .combineLatest(firstTransaction, coinRate, fiatCurrency, CombineTransactionsWithRate.INSTANCE);

        Flowable<Optional<DogeTransaction>> p = transactions
                .map(new TransactionByHash<>(hash));

        return LayoutInflaterHelper.flowableOnIo(scheduler, p, "Flowable.combineLatest(\n\u2026bscribeOn(scheduler.io())");
    }

    /**
     * Builds a stored wallet row from the model wallet under the id of the credential picked from
     * the first credential list, with the address type stored by its identifier. That row is
     * handed to walletDao.update.
     */
    @Override
    public Completable updateWallet(DogeWallet wallet) {
        j.e(wallet, "wallet");

        // firstOrError takes only the first credential list, so later credential changes do not
        // re-run this update. An empty source fails with NoSuchElementException.
        Single<CredentialEntity> credential = credentialDao.getCredentials().firstOrError()
                .map(FirstCredentialForWalletFrom.INSTANCE);

        Completable completable = credential
                .flatMapCompletable(new o0.b.d0.j<CredentialEntity, Completable>() {
                    @Override
                    public Completable apply(CredentialEntity it) {
                        j.e(it, "it");
                        WalletDao walletDao = dogeWalletDao;
                        DogeWallet from = wallet;
                        int credentialId = it.getId();
                        j.e(from, "from");

                        return walletDao.update(new app.wallet.doge.DogeWallet(credentialId,
                                from.getAddressType().identifier, from.getDecimals(), from.getName(), from.getShortName(),
                                "", from.getBlockHeight(), from.getBalance(), from.getColorIndex(), from.getSorting(),
                                from.isHidden(), from.getLastSyncTime(), from.getInIndex(), from.getOutIndex(), from.getDescription()));
                    }
                });

        return LayoutInflaterHelper.completableOnIo(scheduler, completable, "credentialDao.getCredent\u2026bscribeOn(scheduler.io())");
    }

    /**
     * Writes the balance as a base-10 string to the row keyed by credential id and address type
     * identifier. For example, a balance of 150000000 is stored as "150000000".
     */
    @Override
    public Completable updateBalance(BigInteger balance, DogeWallet.AddressType addressType) {
        j.e(balance, "balance");
        j.e(addressType, "addressType");

        Single<CredentialEntity> credential = credentialDao.getCredentials().firstOrError()
                .map(FirstCredentialForBalance.INSTANCE);

        Completable completable = credential
                .flatMapCompletable(new o0.b.d0.j<CredentialEntity, Completable>() {
                    @Override
                    public Completable apply(CredentialEntity it) {
                        j.e(it, "it");

                        WalletDao dao = dogeWalletDao;
                        int credentialId = it.getId();
                        String balanceText = balance.toString(10);
                        j.d(balanceText, "balance.toString(10)");
                        return dao
                                .updateBalance(credentialId, balanceText, addressType.identifier);
                    }
                });
        return LayoutInflaterHelper.completableOnIo(scheduler, completable, "credentialDao.getCredent\u2026bscribeOn(scheduler.io())");
    }

    /**
     * Stores lockTime as the last sync time of the row keyed by credential id and address type
     * identifier.
     */
    @Override
    public Completable updateLastSyncTime(long lockTime, DogeWallet.AddressType addressType) {
        j.e(addressType, "addressType");

        Single<CredentialEntity> credential = credentialDao.getCredentials().firstOrError()
                .map(FirstCredentialForLockTime.INSTANCE);

        Completable completable = credential
                .flatMapCompletable(new o0.b.d0.j<CredentialEntity, Completable>() {
                    @Override
                    public Completable apply(CredentialEntity it) {
                        j.e(it, "it");
                        return dogeWalletDao.updateLastSyncTime(it.getId(), lockTime, addressType.identifier);
                    }
                });
        return LayoutInflaterHelper.completableOnIo(scheduler, completable, "credentialDao.getCredent\u2026bscribeOn(scheduler.io())");
    }

    /**
     * Passes colorIndex to dogeWalletDao.updateInIndex for the row keyed by credential id and
     * address type identifier.
     */
    @Override
    public Completable updateColorIndex(int colorIndex, DogeWallet.AddressType addressType) {
        j.e(addressType, "addressType");

        Single<CredentialEntity> credential = credentialDao.getCredentials().firstOrError()
                .map(FirstCredentialForIndex.INSTANCE);
        Completable completable = credential
                .flatMapCompletable(new o0.b.d0.j<CredentialEntity, Completable>() {
                    @Override
                    public Completable apply(CredentialEntity it) {
                        j.e(it, "it");
                        return dogeWalletDao.updateInIndex(it.getId(), colorIndex, addressType.identifier);
                    }
                });
        return LayoutInflaterHelper.completableOnIo(scheduler, completable, "credentialDao.getCredent\u2026bscribeOn(scheduler.io())");
    }

    /**
     * Returns the list last given to saveUtxos, or the empty list set in the constructor. The
     * addressType argument does not choose among lists.
     */
    @Override
    public List<TxOutput> getUtxos(DogeWallet.AddressType addressType) {
        j.e(addressType, "addressType");
        return outputs;
    }

    /**
     * Fetches fee levels from the API and maps them with FeeRateMapper. This method subscribes on
     * Schedulers.io directly instead of going through the scheduler provider.
     */
    @Override
    public Single<List<DogeFee>> getBalanceHistory() {
        DogeApi api = dogeApiService;
        Single<List<DogeFee>> fees = api.getFees().map(FeeRateMapper.INSTANCE).subscribeOn(io.reactivex.schedulers.Schedulers.io());
        j.d(fees, "dogeApiService.fee()\n   \u2026scribeOn(Schedulers.io())");
        return fees;
    }

    /**
     * Passes sorting to dogeWalletDao.updateOutIndex for the row keyed by credential id and
     * address type identifier.
     */
    @Override
    public Completable updateSorting(int sorting, DogeWallet.AddressType addressType) {
        j.e(addressType, "addressType");
        Single<CredentialEntity> firstOrError = credentialDao.getCredentials().firstOrError()
                .map(FirstCredentialForOutput.INSTANCE);
        Completable completable = firstOrError
                .flatMapCompletable(new o0.b.d0.j<CredentialEntity, Completable>() {
                    @Override
                    public Completable apply(CredentialEntity it) {
                        j.e(it, "it");
                        return dogeWalletDao.updateOutIndex(it.getId(), sorting, addressType.identifier);
                    }
                });
        return LayoutInflaterHelper.completableOnIo(scheduler, completable, "credentialDao.getCredent\u2026bscribeOn(scheduler.io())");
    }

    /**
     * Keeps outputs in memory only.
     */
    @Override
    public void saveUtxos(List<TxOutput> outputs, DogeWallet.AddressType addressType) {
        j.e(outputs, "outputs");
        j.e(addressType, "addressType");
        // Any other address type throws IllegalAccessError before the field changes, so the
        // earlier list stays.
        if (addressType != DogeWallet.AddressType.P2PKH) {
            throw new IllegalAccessError();
        } else {
            this.outputs = outputs;
        }
    }

    /**
     * Joins all stored transactions with the DOGE rate and the selected fiat currency, and remaps
     * the full list whenever any of the three emits. No scheduler helper is applied to this
     * stream.
     */
    @Override
    public Flowable<List<DogeTransaction>> observeAllTransactions() {
        Flowable dogeTransactionDao = this.dogeTransactionDao.getAllTransactions();
        Flowable observeByShortName = this.coinUsdRateDao.observeByShortName("DOGE");
        Flowable fiatCurrency = this.fiatCurrencyDao.getSelectedFiatCurrency();

        return Flowable
                .combineLatest(dogeTransactionDao, observeByShortName, fiatCurrency, CombineTransactionsWithRateAndFiat.INSTANCE);
    }

    /**
     * Deletes the stored wallet rows for this address type identifier. The in-memory outputs field
     * is not touched.
     */
    @Override
    public Completable deleteUtxos(DogeWallet.AddressType addressType) {
        j.e(addressType, "addressType");
        Completable completable = dogeWalletDao.deleteByAddressType(addressType.identifier);
        return LayoutInflaterHelper.completableOnIo(scheduler, completable, "dogeWalletDao.delete(add\u2026bscribeOn(scheduler.io())");
    }

    /**
     * Converts each model transaction to a stored row under the chosen credential's id, with the
     * address type stored by its identifier. The whole list goes to one insertAll call, and an
     * empty input inserts an empty list.
     */
    @Override
    public Completable saveTransactions(List<DogeTransaction> transactions) {
        j.e(transactions, "transactions");

        Single<CredentialEntity> credential = credentialDao.getCredentials().firstOrError().map(FirstCredentialForTransactions.INSTANCE);
        Completable completable = credential
                .flatMapCompletable(new o0.b.d0.j<CredentialEntity, Completable>() {
                    @Override
                    public Completable apply(CredentialEntity credential) {
                        j.e(credential, "credential");

                        TransactionDao transactionDao = dogeTransactionDao;
                        Iterable<DogeTransaction> iterable = transactions;

                        List<app.wallet.doge.DogeTransaction> list =
                                new ArrayList<>(AppExtensionsKt.sizeOrDefault(iterable, 10));

                        for (DogeTransaction it : iterable) {
                            // The credential id is read on each pass but is the same for every row
                            // of one call.
                            int credentialId = credential.getId();

                            j.e(it, "from");

                            list.add(new app.wallet.doge.DogeTransaction(it.hash, credentialId,
                                    it.addressType.identifier, it.value, it.date, it.addressFrom, it.addressTo, it.fee,
                                    it.confirmations, it.isSend, it.colorIndex));
                        }

                        return transactionDao.insertAll(list);
                    }
                });
        return LayoutInflaterHelper.completableOnIo(scheduler, completable, "credentialDao.getCredent\u2026bscribeOn(scheduler.io())");
    }

    /**
     * Reads the stored wallet rows for this address type and joins them with the DOGE rate and the
     * selected fiat currency through WalletsWithRate. WalletsWithRate emits an Optional built from
     * its mapped list.
     */
    @Override
    public Flowable<Optional<DogeWallet>> observeAccountTransactions(DogeWallet.AddressType addressType) {
        j.e(addressType, "addressType");

        Flowable transactions = dogeWalletDao
                .getByAddressType(addressType.identifier);
        Flowable observeByShortName = coinUsdRateDao.observeByShortName("DOGE");
        Flowable fiatCurrency = fiatCurrencyDao.getSelectedFiatCurrency();

        Flowable<Optional<DogeWallet>> combineLatest = Flowable
                .combineLatest(transactions, observeByShortName, fiatCurrency, WalletsWithRate.INSTANCE);
        j.d(combineLatest, "Flowable.combineLatest(\n\u2026)\n            }\n        )");

        return combineLatest;
    }

    /**
     * Inserts a new stored wallet row named "Dogecoin" with short name "DOGE" under the chosen
     * credential's id, using the address type's identifier and index as sorting. On completion it
     * emits a fresh model wallet built from the same index and address type rather than reading
     * the row back. An insert error propagates instead.
     */
    @Override
    public Single<DogeWallet> getAccount(int index, DogeWallet.AddressType addressType) {
        j.e(addressType, "addressType");

        Single<CredentialEntity> credentialDao = this.credentialDao.getCredentials().firstOrError()
                .map(FirstCredentialForWallet.INSTANCE);
        Single<DogeWallet> single = credentialDao
                .flatMapCompletable(new o0.b.d0.j<CredentialEntity, Completable>() {
                    @Override
                    public Completable apply(CredentialEntity credential) {
                        j.e(credential, "credential");

                        return dogeWalletDao.insert(new app.wallet.doge.DogeWallet(
                                credential.getId(), addressType.identifier, 0,
                                "Dogecoin", "DOGE", null,
                                null, null, 0, index, false, 0L,
                                0, 0, "", 15844, null));
                    }
                })
                .toSingleDefault(new DogeWallet(null, null, null, null, null, 0, 0, index, 0L, null, null, addressType, false,
                        0, 0, 30591));
        return LayoutInflaterHelper.singleOnIo(scheduler, single, "credentialDao.getCredent\u2026bscribeOn(scheduler.io())");
    }

    /**
     * Requests one page of address data at the given limit and offset, then decides what follows
     * from the response. A failed response with any error other than "Error: nodata txs" becomes
     * an AppException. That one error instead yields an empty-data response carrying the caller's
     * lastBlock. A page holding at least limit transactions starts a request at offset + limit,
     * and ResponseMerger merges the two results. For limit 100 and 230 transactions, pages at
     * offsets 0, 100 and 200 are requested, and the 30-row page ends the chain.
     */
    public final Observable<AddressDataResponse> fetchPage(List<String> addresses, int limit, int offset,
                                                  long lastBlock) {
        AddressRequest request = new AddressRequest(addresses, limit, offset);
        request.setMethod("all");

        Observable<AddressDataResponse> observable = dogeApiService
                .getAddressData(request)
                .toObservable()
                .concatMap(new o0.b.d0.j<AddressDataResponse, Observable<AddressDataResponse>>() {
                    @Override
                    public Observable<AddressDataResponse> apply(AddressDataResponse allResponse) {
                        j.e(allResponse, "allResponse");

                        Observable<AddressDataResponse> page;
                        if (!allResponse.isSuccess() && !j.a(allResponse.getError(), "Error: nodata txs")) {
                            AppException appException = new AppException(null, 1);
                            java.util.concurrent.Callable errorObservable = Functions.justCallable(appException);
                            page = Observable.error(errorObservable);
                        } else if (j.a(allResponse.getError(), "Error: nodata txs")) {
                            AddressDataResponse.Data addressData = new AddressDataResponse.Data(
                                    new ArrayList<>(), new ArrayList<>(), lastBlock);
                            page = Observable.just(new AddressDataResponse(addressData, ""));
                        } else {
                            AddressDataResponse.AddressData data = allResponse.getData();
                            List<AddressDataResponse.Transaction> transactions;
                            int size;
                            // A missing data object or transaction list counts as zero rows, which
                            // ends paging.
                            if (data != null && (transactions = data.getTransactions()) != null) {
                                size = transactions.size();
                            } else {
                                size = 0;
                            }

                            if (size >= limit) {
                                // A full page may be followed by more: request the next one and merge both
                                Observable<AddressDataResponse> current = Observable.just(allResponse);
                                AddressDataResponse.AddressData nextData = allResponse.getData();
                                Long nextBlockValue;
                                long nextBlock;
                                // The next page receives this page's last block, or 0 when it is
                                // absent. The value matters only if that page hits the nodata
                                // branch, since lastBlock is read nowhere else.
                                if (nextData != null && (nextBlockValue = nextData.getLastBlock()) != null) {
                                    nextBlock = nextBlockValue;
                                } else {
                                    nextBlock = 0L;
                                }
                                // Each level is a new API call with the same addresses and limit,
                                // made only after a full page has arrived.
                                Observable<AddressDataResponse> nextPage = DogeWalletRepository.this
                                        .fetchPage(addresses, limit, offset + limit, nextBlock);
                                // zip waits for the current page and the whole chain after it. The
                                // merged response therefore arrives only when paging ends, and an
                                // error on any page fails the chain.
                                page = Observable.zip(current, nextPage, ResponseMerger.INSTANCE);
                            } else {
                                page = Observable.just(allResponse);
                            }
                        }
                        return page;
                    }
                });

        j.d(observable, "dogeApiService.all(reque\u2026          }\n            }");
        return observable;
    }

    // Bit 4 of the mask selects the default offset, bit 8 the default last block
    public static Observable fetchPageWithDefaults(DogeWalletRepository repository, List addresses, int limit,
                                          int offset, long lastBlock, int mask) {
        // fetchUtxos passes mask 12, which sets both bits, so the given offset and last block are
        // replaced by 0.
        if ((mask & 4) != 0) {
            offset = 0;
        }

        if ((mask & 8) != 0) {
            lastBlock = 0L;
        }

        return repository.fetchPage(addresses, limit, offset, lastBlock);
    }
}
