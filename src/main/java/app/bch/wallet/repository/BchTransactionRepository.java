/*
 * Repository for one BCH wallet that joins the proxy API with local DAOs. Network reads for
 * address histories and blockchain info fall back to default values on error instead of failing.
 * Each write first takes the first stored credential, then updates the wallet or transaction
 * tables keyed by that credential's id. Each observing method combines a DAO stream with the "BCH"
 * rate stream and the selected fiat currency, so it emits again whenever any of the three changes.
 * The only in-memory state is cachedOutputs.
 */
package app.bch.wallet.repository;

import app.analytics.AppExtensionsKt;
import app.data.dao.FiatCurrencyDao;
import app.data.dao.RateDao;
import app.data.dao.RecordDao;
import app.bch.dao.TransactionDao;
import app.bch.dao.WalletDao;
import app.wallet.keys.CredentialEntity;
import app.bch.storage.entity.BchTransactionEntity;
import app.bch.storage.entity.BchWalletEntity;
import app.bch.proxy.BchProxyApi;
import app.bch.proxy.request.AddressTransactionsRequest;
import app.bch.proxy.request.AddressUtxoRequest;
import app.bch.proxy.request.BlockchainInfoRequest;
import app.btc.model.AddressInfo;
import app.btc.model.AddressTxPage;
import app.wallet.model2.BchTransaction;
import app.wallet.model2.Optional;
import app.wallet.model3.BchAddress;
import app.wallet.model3.BchWallet;
import app.wallet.model3.TxOutput;
import app.mainnet.type.ScriptType;
import app.fee.bch.BchFee;
import app.ui.CombineLatest4Function;
import app.ui.SchedulerProvider;
import common.util.text.helpers.LayoutInflaterHelper;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.internal.functions.Functions;

import kotlin.collections.EmptyList;
import r0.s.c.j;

public final class BchTransactionRepository implements TransactionRepository {

    /**
     * Supplies the credential list; every write below keys its row by the id of the first
     * credential mapped from this list.
     */
    public final RecordDao credentialDao;
    public final WalletDao bchWalletDao;
    public final TransactionDao bchTransactionDao;
    public final BchProxyApi bchApiService;
    public final RateDao coinUsdRateDao;
    public final FiatCurrencyDao fiatCurrencyDao;
    public final SchedulerProvider scheduler;
    /**
     * Held in memory only and never persisted, so each repository instance starts from EmptyList.INSTANCE.
     * saveAddresses replaces it and getAddresses hands back that same list reference.
     */
    public List<TxOutput> cachedOutputs = EmptyList.INSTANCE;

    /**
     * Takes the same seven dependencies, in the same order, that BchWalletRepositoryFactory
     * passes.
     */
    public BchTransactionRepository(RecordDao credentialDao, WalletDao bchWalletDao, TransactionDao bchTransactionDao, BchProxyApi bchApiService, RateDao coinUsdRateDao, FiatCurrencyDao fiatCurrencyDao, SchedulerProvider scheduler) {
        j.e(credentialDao, "credentialDao");
        j.e(bchWalletDao, "bchWalletDao");
        j.e(bchTransactionDao, "bchTransactionDao");
        j.e(bchApiService, "bchApiService");
        j.e(coinUsdRateDao, "coinUsdRateDao");
        j.e(fiatCurrencyDao, "fiatCurrencyDao");
        j.e(scheduler, "scheduler");
        this.credentialDao = credentialDao;
        this.bchWalletDao = bchWalletDao;
        this.bchTransactionDao = bchTransactionDao;
        this.bchApiService = bchApiService;
        this.coinUsdRateDao = coinUsdRateDao;
        this.fiatCurrencyDao = fiatCurrencyDao;
        this.scheduler = scheduler;
    }

    @Override
    public Single<List<BchAddress>> getAddressHistories(List<String> addresses) {
        j.e(addresses, "addresses");
        // The split point is size / 2. With 5 addresses, the first half gets indexes 0..1 and the
        // second half gets 2..4; with 0 addresses, both halves are empty. subList returns views
        // backed by addresses, so the caller's list must not change structurally while the
        // requests are still pending.
        List<String> firstHalfAddresses = addresses.subList(0, addresses.size() / 2);
        List<String> secondHalfAddresses = addresses.subList(addresses.size() / 2, addresses.size());
        // Each request carries its own .onErrorReturnItem(EmptyList.INSTANCE), so what one request yields does not change what
        // the other three feed into the combine.
        Single<List<AddressTxPage>> firstHalfTransactions = bchApiService
                .getAddressTransactions(new AddressTransactionsRequest(new AddressTransactionsRequest.AddressTransactionsParams(firstHalfAddresses)))
                .onErrorReturnItem(EmptyList.INSTANCE);
        // The wrapped Single replaces the raw one, so the zip below subscribes to the wrapped form
        // of each request.
        firstHalfTransactions = LayoutInflaterHelper.singleOnIo(scheduler, firstHalfTransactions, "bchApiService.addressTra\u2026bscribeOn(scheduler.io())");
        Single<List<AddressTxPage>> secondHalfTransactions = bchApiService
                .getAddressTransactions(new AddressTransactionsRequest(new AddressTransactionsRequest.AddressTransactionsParams(secondHalfAddresses)))
                .onErrorReturnItem(EmptyList.INSTANCE);
        secondHalfTransactions = LayoutInflaterHelper.singleOnIo(scheduler, secondHalfTransactions, "bchApiService.addressTra\u2026bscribeOn(scheduler.io())");
        Single<List<AddressInfo>> firstHalfUTXO = bchApiService
                .getAddressUtxo(new AddressUtxoRequest(new AddressUtxoRequest.AddressUtxoParams(firstHalfAddresses)))
                .onErrorReturnItem(EmptyList.INSTANCE);
        firstHalfUTXO = LayoutInflaterHelper.singleOnIo(scheduler, firstHalfUTXO, "bchApiService.addressUTX\u2026bscribeOn(scheduler.io())");
        Single<List<AddressInfo>> secondHalfUTXO = bchApiService
                .getAddressUtxo(new AddressUtxoRequest(new AddressUtxoRequest.AddressUtxoParams(secondHalfAddresses)))
                .onErrorReturnItem(EmptyList.INSTANCE);
        secondHalfUTXO = LayoutInflaterHelper.singleOnIo(scheduler, secondHalfUTXO, "bchApiService.addressUTX\u2026bscribeOn(scheduler.io())");
        // The merger gets the same half lists that built the four requests, so each half's
        // addresses are paired with that half's results.
        AddressHistoryMerger merger = new AddressHistoryMerger<>(firstHalfAddresses, secondHalfAddresses);
        // Each source is materialized so that the zip sees notifications instead of failing on the first error
        Single zipped = Single.zip(
                firstHalfTransactions.materialize(), secondHalfTransactions.materialize(), firstHalfUTXO.materialize(), secondHalfUTXO.materialize(),
                new CombineLatest4Function<>(merger)
        );
        // The zip emits the value that CombineLatest4Function produces. flatMap with identity then
        // subscribes to that value as a Single, so the value must itself be a Single source.
        Single merged = zipped.flatMap(Functions.identity());
        Single<List<BchAddress>> result = merged.subscribeOn(scheduler.io());
        j.d(result, "saveZip<\n            Lis\u2026bscribeOn(scheduler.io())");
        return result;
    }

    @Override
    public Completable removeAccount(int accountId) {
        // Delegates entirely to bchWalletDao.updateGroup, passing only the account id.
        Completable update = bchWalletDao.updateGroup(accountId);
        return LayoutInflaterHelper.completableOnIo(scheduler, update, "bchWalletDao.updateGroup\u2026bscribeOn(scheduler.io())");
    }

    @Override
    public Single<BigInteger> getBalance() {
        // BigIntegerBalanceMapper turns the info into its getBlocks value, or BigInteger.ONE when
        // that is null. Any request or mapping error also gives BigInteger.ONE, so this Single
        // does not fail.
        Single<BigInteger> balance = bchApiService
                .getBlockchainInfo(new BlockchainInfoRequest())
                .map(BigIntegerBalanceMapper.INSTANCE)
                .onErrorReturnItem(BigInteger.ONE);
        return LayoutInflaterHelper.singleOnIo(scheduler, balance, "bchApiService\n        .b\u2026bscribeOn(scheduler.io())");
    }

    @Override
    public Completable saveLastSyncTime(long serverTime) {
        // firstOrError keeps only the first emission of the credential stream, so the Completable
        // finishes instead of repeating on later changes. If the stream is empty, it fails with
        // NoSuchElementException. The first credential's id then keys updateLastSyncTime with
        // serverTime.
        Completable update = credentialDao.getCredentials()
                .firstOrError()
                .map(FirstCredentialForDeposit.INSTANCE)
                .flatMapCompletable(
                        new o0.b.d0.j() {
                            @Override
                            public final Object apply(Object obj) {
                                CredentialEntity it = (CredentialEntity) obj;
                                j.e(it, "it");
                                return bchWalletDao.updateLastSyncTime(it.getId(), serverTime);
                            }
                        }
                );
        return LayoutInflaterHelper.completableOnIo(scheduler, update, "credentialDao.getCredent\u2026bscribeOn(scheduler.io())");
    }

    @Override
    public List<TxOutput> getAddresses() {
        return cachedOutputs;
    }

    @Override
    public Completable setAddressType(BchWallet.AddressType addressType) {
        j.e(addressType, "addressType");
        // Only addressType.getIdentifier() reaches bchWalletDao.delete; no other part of the type
        // is used.
        Completable delete = bchWalletDao.delete(addressType.getIdentifier());
        return LayoutInflaterHelper.completableOnIo(scheduler, delete, "bchWalletDao.delete(addr\u2026bscribeOn(scheduler.io())");
    }

    @Override
    public Flowable<List<BchTransaction>> observeTransactions() {
        // combineLatest emits only after each of the three sources has emitted once, then again on
        // any later change. Each time, the whole transaction list is re-mapped through
        // HistoryFiatCombiner. "BCH" selects the rate stream by short name.
        Flowable<List<BchTransaction>> combined = Flowable.combineLatest(
                bchTransactionDao.getTransactions(),
                coinUsdRateDao.observeByShortName("BCH"),
                fiatCurrencyDao.getSelectedFiatCurrency(),
                HistoryFiatCombiner.INSTANCE
        );
        return LayoutInflaterHelper.flowableOnIo(scheduler, combined, "Flowable.combineLatest(\n\u2026bscribeOn(scheduler.io())");
    }

    @Override
    public Completable saveBalance(BigInteger balance) {
        j.e(balance, "balance");
        // Uses the same first-credential lookup as saveLastSyncTime. The balance is stored as its
        // base-10 string, so BigInteger 150000 becomes "150000".
        Completable update = credentialDao.getCredentials()
                .firstOrError()
                .map(FirstCredentialForBalance.INSTANCE)
                .flatMapCompletable(
                        new o0.b.d0.j() {
                            @Override
                            public final Object apply(Object obj) {
                                CredentialEntity it = (CredentialEntity) obj;
                                j.e(it, "it");
                                return bchWalletDao.updateBalance(it.getId(), balance.toString(10));
                            }
                        }
                );
        return LayoutInflaterHelper.completableOnIo(scheduler, update, "credentialDao.getCredent\u2026bscribeOn(scheduler.io())");
    }

    @Override
    public Flowable<Optional<BchWallet>> observeUnspentOutputs() {
        // Uses the same three-way combine as observeTransactions, but over wallet rows.
        // WalletFiatMapper reduces them to an Optional holding one wallet.
        Flowable<Optional<BchWallet>> combined = Flowable.combineLatest(
                bchWalletDao.getWallets(),
                coinUsdRateDao.observeByShortName("BCH"),
                fiatCurrencyDao.getSelectedFiatCurrency(),
                WalletFiatMapper.INSTANCE
        );
        return LayoutInflaterHelper.flowableOnIo(scheduler, combined, "Flowable.combineLatest(\n\u2026bscribeOn(scheduler.io())");
    }

    @Override
    public Single<BchWallet> getFiatById(int accountId) {
        // After the first credential is found, a new wallet row is inserted with that credential's
        // id, "P2PKH" as address type, and accountId. When the insert completes, toSingleDefault
        // emits the BchWallet built here with address type P2PKH. That value is not read back from
        // the DAO.
        Single<BchWallet> update = credentialDao.getCredentials()
                .firstOrError()
                .map(FirstCredentialMapper.INSTANCE)
                .flatMapCompletable(
                        new o0.b.d0.j() {
                            @Override
                            public final Object apply(Object obj) {
                                CredentialEntity credential = (CredentialEntity) obj;
                                j.e(credential, "credential");
                                ScriptType scriptType = ScriptType.P2PKH;
                                return bchWalletDao.insertWallet(
                                        new BchWalletEntity(credential.getId(), "P2PKH", 0, null, null, null, null, null, 0, accountId, 0L, false,
                                                3580, null)
                                );
                            }
                        }
                ).toSingleDefault(new BchWallet(null, null, null, null, null, 0, 0, 0, 0L, null, null, BchWallet.AddressType.P2PKH,
                        false, 6143));
        return LayoutInflaterHelper.singleOnIo(scheduler, update, "credentialDao.getCredent\u2026bscribeOn(scheduler.io())");
    }

    @Override
    public void saveAddresses(List<TxOutput> outputs) {
        j.e(outputs, "outputs");
        // No copy is taken, so later changes the caller makes to outputs are visible through
        // getAddresses. Nothing is written to the DAOs.
        cachedOutputs = outputs;
    }

    @Override
    public Completable saveTransactions(List<BchTransaction> transactions) {
        j.e(transactions, "transactions");
        Completable update = credentialDao.getCredentials()
                .firstOrError()
                .map(FirstCredentialForTransactions.INSTANCE)
                .flatMapCompletable(
                        new o0.b.d0.j() {
                            @Override
                            public final Object apply(Object obj) {
                                CredentialEntity credential = (CredentialEntity) obj;
                                j.e(credential, "credential");
                                // Entities are built in the same order as transactions. Each
                                // entity gets the first credential's id, and its addressType is
                                // stored as the type's identifier string.
                                ArrayList<BchTransactionEntity> entities = new ArrayList<>(AppExtensionsKt.sizeOrDefault(transactions, 10));
                                for (BchTransaction from : transactions) {
                                    int id = credential.getId();
                                    entities.add(new BchTransactionEntity(
                                            from.txHash,
                                            from.addressType.getIdentifier(),
                                            id,
                                            from.rawValue,
                                            from.timestamp,
                                            from.sender,
                                            from.recipient,
                                            from.fee,
                                            from.confirmationCount,
                                            from.sent,
                                            from.colorTag
                                    ));
                                }
                                // All entities go to insertTransactions in one call; an empty
                                // transactions list still reaches the DAO as an empty list.
                                return bchTransactionDao.insertTransactions(entities);
                            }
                        }
                );
        return LayoutInflaterHelper.completableOnIo(scheduler, update, "credentialDao.getCredent\u2026bscribeOn(scheduler.io())");
    }

    @Override
    public Single<List<BchFee>> getWatchedAddresses() {
        Single<List<BchFee>> singletonListOf;
        // Ignores all repository state and emits one fixed single-element list holding BchFee(3,
        // 1). No scheduler wrapper is applied here, unlike the other methods.
        singletonListOf = Single.just(AppExtensionsKt.singletonListOf(
                new BchFee(3,
                        1)));
        j.d(singletonListOf, "Single.just(listOf(\n    \u2026LEVEL_REGULAR)\n        ))");
        return singletonListOf;
    }

    @Override
    public Completable updateWallet(BchWallet wallet) {
        j.e(wallet, "wallet");
        Completable update = credentialDao.getCredentials()
                .firstOrError()
                .map(FirstCredentialForWallet.INSTANCE)
                .flatMapCompletable(
                        new o0.b.d0.j() {
                            @Override
                            public final Object apply(Object obj) {
                                CredentialEntity it = (CredentialEntity) obj;
                                j.e(it, "it");
                                // The whole entity is rebuilt from wallet's getters plus the first
                                // credential's id. The sixth field is always "", whatever the
                                // wallet holds.
                                return bchWalletDao.updateWallet(
                                        new BchWalletEntity(
                                                it.getId(),
                                                wallet.getAddressType().getIdentifier(),
                                                wallet.getDecimals(),
                                                wallet.getName(),
                                                wallet.getShortName(),
                                                "",
                                                wallet.getBlockHeight(),
                                                wallet.getBalance(),
                                                wallet.getColorIndex(),
                                                wallet.getSorting(),
                                                wallet.getLastSyncTime(),
                                                wallet.getHidden()
                                        )
                                );
                            }
                        }
                );
        return LayoutInflaterHelper.completableOnIo(scheduler, update, "credentialDao.getCredent\u2026bscribeOn(scheduler.io())");
    }

    @Override
    public Flowable<Optional<BchTransaction>> observeTransactionsForAddress(String hash) {
        j.e(hash, "hash");
        // Rows fetched by hash are converted using the rate and fiat currency.
        // TransactionHashFilter then keeps only the element whose txHash equals hash, emitting an
        // empty Optional when none matches.
        Flowable<Optional<BchTransaction>> combined = Flowable.combineLatest(
                bchTransactionDao.getTransactionByHash(hash),
                coinUsdRateDao.observeByShortName("BCH"),
                fiatCurrencyDao.getSelectedFiatCurrency(),
                TransactionFiatCombiner.INSTANCE
        ).map(new TransactionHashFilter<>(hash));
        return LayoutInflaterHelper.flowableOnIo(scheduler, combined, "Flowable.combineLatest(\n\u2026bscribeOn(scheduler.io())");
    }
}
