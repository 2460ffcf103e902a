/*
 * Combines local DAO tables with TonApi network calls for one wallet, its transaction history and
 * a staking pool. Table reads are Flowables that use combineLatest over a table, the "EVER" coin
 * rate and the selected fiat currency, so they emit again when any of the three changes. Most
 * writes first take the credential list, pick one CredentialEntity and use its id as the key of
 * the row they write. Network reads are Singles mapped by the mapper objects in this package, and
 * findStakes also decodes each message body to classify and value a transaction. Every result
 * passes through LayoutInflaterHelper together with scheduler before it is returned.
 */
package app.ton.briverix.repository;

import app.data.dao.FiatCurrencyDao;
import app.data.dao.RateDao;
import app.data.dao.RecordDao;
import app.briverix.info.BriveRixInfo;
import app.error.AppException;
import app.network.model.history.HistoryResponse;
import common.util.text.helpers.LayoutInflaterHelper;
import app.ton.api.TonWalletApi;
import app.ton.api2.TonApi;
import app.ton.db.dao.BriverixInfoDao;
import app.ton.db.dao.StakeDao;
import app.ton.db.dao.TransactionDao;
import app.ton.briverix.model.BriverixInfo;
import app.ton.briverix.model.StakeInfo;
import app.ton.briverix.model.TransactionInfo;
import app.ton.request.AccountRequest;
import app.ton.request.BriveRixRequest;
import app.ton.request.TransactionsRequest;
import app.ui.SchedulerProvider;
import app.analytics.AppExtensionsKt;
import app.wallet.keys.CredentialEntity;
import app.wallet.model2.Optional;
import app.wallet.model2.TonAccount;
import app.wallet.model2.TonTransaction;
import app.wallet.model3.TonWallet;
import app.wallet.stake.Stake;

import com.radiance.tonclient.Abi;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.internal.functions.Functions;
import java.util.concurrent.Callable;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;

import kotlin.text.Charsets;

import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;
import r0.s.c.j;

/**
 * Stores data in the DB and provides the getter.
 */
public final class TonWalletRepository implements EverStore {
    /**
     * The credential list from getCredentials supplies the id that every credential-based write
     * below uses as its row key.
     */
    public final RecordDao credentialDao;
    /**
     * Wallet table DAO. The credential-based writes update single columns of the row with the
     * credential id, saveWallet and updateWallet write whole rows, and clearStakes calls its
     * delete.
     */
    public final app.ton.db.dao.RecordDao tonWalletDao;
    /**
     * Transaction table, read by getStakes and getPoolInfo and filled by saveStakes.
     */
    public final TransactionDao tonTransactionDao;
    /**
     * Source of the coin rate list, always queried here with the short name "EVER".
     */
    public final RateDao coinUsdRateDao;
    public final FiatCurrencyDao fiatCurrencyDao;
    public final SchedulerProvider scheduler;
    /**
     * Network API used for balance, pool info and transaction history requests.
     */
    public final TonApi tonApiService;
    /**
     * Supplies the ABI module and serialized contract that findStakes uses to decode message
     * bodies.
     */
    public final TonWalletApi walletsRepository;
    /**
     * Stake rows looked up by pool and participant address; saveBalance inserts or deletes them
     * and getFiatBalance reads them.
     */
    public final StakeDao tonStakeDao;
    /**
     * Pool info rows; saveBalance writes them for info.address, and getBalance and getFiatBalance
     * read them for one fixed pool address.
     */
    public final BriverixInfoDao tonBriveRixInfoDao;

    /**
     * Each argument goes through j.e with its parameter name before it is stored, and because the
     * fields are final they never change after construction.
     */
    public TonWalletRepository(final RecordDao credentialDao,
                               final app.ton.db.dao.RecordDao tonWalletDao,
                               final TransactionDao tonTransactionDao,
                               final RateDao coinUsdRateDao,
                               final FiatCurrencyDao fiatCurrencyDao,
                               final SchedulerProvider scheduler,
                               final TonApi tonApiSevice,
                               final TonWalletApi walletsRepository,
                               final StakeDao tonStakeDao,
                               final BriverixInfoDao tonBriveRixInfoDao) {
        j.e(credentialDao, "credentialDao");
        j.e(tonWalletDao, "tonWalletDao");
        j.e(tonTransactionDao, "tonTransactionDao");
        j.e(coinUsdRateDao, "coinUsdRateDao");
        j.e(fiatCurrencyDao, "fiatCurrencyDao");
        j.e(scheduler, "scheduler");
        j.e(tonApiSevice, "tonApiSevice");
        j.e(walletsRepository, "walletsRepository");
        j.e(tonStakeDao, "tonStakeDao");
        j.e(tonBriveRixInfoDao, "tonBriveRixInfoDao");
        this.credentialDao = credentialDao;
        this.tonWalletDao = tonWalletDao;
        this.tonTransactionDao = tonTransactionDao;
        this.coinUsdRateDao = coinUsdRateDao;
        this.fiatCurrencyDao = fiatCurrencyDao;
        this.scheduler = scheduler;
        this.tonApiService = tonApiSevice;
        this.walletsRepository = walletsRepository;
        this.tonStakeDao = tonStakeDao;
        this.tonBriveRixInfoDao = tonBriveRixInfoDao;
    }

    @Override
    public Flowable<List<TonTransaction>> getStakes() {
        // combineLatest emits only after all three sources have emitted once, then again on every
        // later emission from any of them; TransactionsWithRateMapper converts the whole
        // transaction table each time.
        Flowable<List<TonTransaction>> flowable = Flowable.combineLatest(
                tonTransactionDao.getAll(),
                coinUsdRateDao.observeByShortName("EVER"),
                fiatCurrencyDao.getSelectedFiatCurrency(),
                TransactionsWithRateMapper.INSTANCE
        );
        return LayoutInflaterHelper.subscribeOnIoFlowable(
                scheduler,
                flowable,
                "Flowable.combineLatest(\n\u2026bscribeOn(scheduler.io())"
        );
    }

    @Override
    public Completable cancelStake(int id) {
        // id goes straight to updateGroup on the wallet DAO, with no credential lookup.
        Completable completable = tonWalletDao.updateGroup(id);
        return LayoutInflaterHelper.subscribeOnIoCompletable(
                scheduler,
                completable,
                "tonWalletDao.updateGroup\u2026bscribeOn(scheduler.io())"
        );
    }

    @Override
    public Flowable<Optional<TonTransaction>> getPoolInfo(String hash) {
        j.e(hash, "hash");
        // The DAO query already filters by hash, and TransactionFinder then scans the converted
        // list for the same hash, so an emission with no match becomes an Optional holding null
        // rather than an error.
        Flowable<Optional<TonTransaction>> flowable = Flowable.combineLatest(
                tonTransactionDao.findByTransactionHash(hash),
                coinUsdRateDao.observeByShortName("EVER"),
                fiatCurrencyDao.getSelectedFiatCurrency(),
                TransactionsWithRateCombiner.INSTANCE
        ).map(new TransactionFinder<>(hash));
        return LayoutInflaterHelper.subscribeOnIoFlowable(
                scheduler,
                flowable,
                "Flowable.combineLatest(\n\u2026bscribeOn(scheduler.io())"
        );
    }

    @Override
    public Flowable<Optional<BriveRixInfo>> getBalance() {
        // This reads stored info for one fixed pool address. FirstBriveRixInfoMapper reports an
        // empty table as an empty Optional rather than an error.
        Flowable<Optional<BriveRixInfo>> flowable = tonBriveRixInfoDao.findByPoolAddress(
                "0:d27fb3d77cd121b9cdbcc904aac685ba7b65df1952873b6b353bb11579dcf6e8"
        ).map(FirstBriveRixInfoMapper.INSTANCE);
        return LayoutInflaterHelper.subscribeOnIoFlowable(
                scheduler,
                flowable,
                "tonBriveRixInfoDao.getDePo\u2026bscribeOn(scheduler.io())"
        );
    }

    @Override
    public Flowable<Optional<Stake>> getFiatBalance() {
        // flatMap keeps every inner stream subscribed, so each new wallet emission adds another
        // inner Flowable instead of replacing the earlier one.
        Flowable<Optional<Stake>> flowable = getWallets().flatMap(new o0.b.d0.j() {
            @Override
            public Object apply(Object o1) {
                Optional wallet = (Optional) o1;
                j.e(wallet, "wallet");
                Object walletValue = wallet.value;
                Flowable result;
                // When no wallet is stored, the inner Flowable comes from EmptyResult through
                // fromCallable.
                if (walletValue == null) {
                    EmptyResult empty = EmptyResult.INSTANCE;
                    int bufferSize = Flowable.bufferSize();
                    result = Flowable.fromCallable(empty);
                } else {
                    // With a wallet, the stake row for that wallet's address in the fixed pool and
                    // the pool info row for the same pool are combined by StakeBalanceMapper,
                    // which also receives the wallet Optional.
                    result = Flowable.combineLatest(
                            tonStakeDao.findByParticipantAndPool(
                                    "0:d27fb3d77cd121b9cdbcc904aac685ba7b65df1952873b6b353bb11579dcf6e8",
                                    ((TonWallet) walletValue).address
                            ),
                            tonBriveRixInfoDao.findByPoolAddress("0:d27fb3d77cd121b9cdbcc904aac685ba7b65df1952873b6b353bb11579dcf6e8"),
                            new StakeBalanceMapper<>(wallet)
                    );
                }
                return result;
            }
        });
        return LayoutInflaterHelper.subscribeOnIoFlowable(
                scheduler,
                flowable,
                "getTonWallet().flatMap {\u2026bscribeOn(scheduler.io())"
        );
    }

    @Override
    public Completable saveStakeValue(BigInteger balance) {
        j.e(balance, "balance");
        // firstOrError takes only the first credential list emission and fails with
        // NoSuchElementException if the stream completes without one, so later credential changes
        // do not affect this write. The same rule holds for every credential-based write below.
        Completable completable = credentialDao.getCredentials()
                .firstOrError()
                .map(CredentialIdExtractor.INSTANCE)
                .flatMapCompletable(new o0.b.d0.j() {
                    @Override
                    public Object apply(Object o1) {
                        Integer id = (Integer) o1;
                        j.e(id, "id");
                        app.ton.db.dao.RecordDao walletDao = tonWalletDao;
                        int intValue = id;
                        // toString(10) writes plain decimal digits, with a leading minus for
                        // negative values, so 1500 becomes "1500". That text goes to
                        // updateTitleById for the credential's row.
                        String balanceText = balance.toString(10);
                        j.d(balanceText, "balance.toString(10)");
                        return walletDao.updateTitleById(intValue, balanceText);
                    }
                });

        return LayoutInflaterHelper.subscribeOnIoCompletable(
                scheduler,
                completable,
                "credentialDao.getCredent\u2026bscribeOn(scheduler.io())"
        );
    }

    @Override
    public Completable saveWallet(TonWallet wallet) {
        j.e(wallet, "wallet");
        // The credential id becomes the first constructor argument of the stored row, so the
        // wallet is keyed by the credential that FirstCredentialOfWallet picks.
        Completable completable = credentialDao.getCredentials()
                .firstOrError()
                .map(FirstCredentialOfWallet.INSTANCE)
                .flatMapCompletable(new o0.b.d0.j() {
                    @Override
                    public Object apply(Object o1) {
                        CredentialEntity credential = (CredentialEntity) o1;
                        j.e(credential, "it");
                        app.ton.db.dao.RecordDao walletDao = tonWalletDao;
                        TonWallet walletFrom = wallet;
                        int id = credential.getId();
                        j.e(walletFrom, "from");
                        // Fields are copied in the order of the db model's constructor. The fifth
                        // argument is always an empty string and does not come from wallet.
                        return walletDao.insert(new app.ton.briverix.model.TonWallet(
                                id,
                                walletFrom.decimals,
                                walletFrom.name,
                                walletFrom.shortName,
                                "",
                                walletFrom.blockHeight,
                                walletFrom.balance,
                                walletFrom.colorIndex,
                                walletFrom.sorting,
                                walletFrom.isHidden,
                                walletFrom.lastSyncTime,
                                walletFrom.description,
                                walletFrom.itemSorting,
                                walletFrom.address,
                                walletFrom.boc,
                                walletFrom.accountType
                        ));
                    }
                });

        return LayoutInflaterHelper.subscribeOnIoCompletable(
                scheduler,
                completable,
                "credentialDao.getCredent\u2026bscribeOn(scheduler.io())"
        );
    }

    @Override
    public Completable deleteWallet(String boc) {
        j.e(boc, "boc");
        // No row is removed: boc is written through updateNameById on the wallet row whose id
        // belongs to the picked credential.
        Completable completable = credentialDao.getCredentials()
                .firstOrError()
                .map(FirstCredentialOfBoc.INSTANCE)
                .flatMapCompletable(new o0.b.d0.j() {
                    @Override
                    public Object apply(Object o1) {
                        CredentialEntity credential = (CredentialEntity) o1;
                        j.e(credential, "it");
                        return tonWalletDao.updateNameById(credential.getId(), boc);
                    }
                });

        return LayoutInflaterHelper.subscribeOnIoCompletable(
                scheduler,
                completable,
                "credentialDao.getCredent\u2026bscribeOn(scheduler.io())"
        );
    }

    @Override
    public Completable updateWallet(TonWallet wallet) {
        j.e(wallet, "wallet");
        Completable completable = credentialDao.getCredentials()
                .firstOrError()
                .map(FirstCredentialOfDelete.INSTANCE)
                .flatMapCompletable(new o0.b.d0.j() {
                    @Override
                    public Object apply(Object o1) {
                        CredentialEntity credential = (CredentialEntity) o1;
                        j.e(credential, "it");
                        app.ton.db.dao.RecordDao walletDao = tonWalletDao;
                        TonWallet walletFrom = wallet;
                        int id = credential.getId();
                        j.e(walletFrom, "from");
                        // This is the same row mapping as saveWallet, but stored through update
                        // instead of insert.
                        return walletDao.update(new app.ton.briverix.model.TonWallet(
                                id,
                                walletFrom.decimals,
                                walletFrom.name,
                                walletFrom.shortName,
                                "",
                                walletFrom.blockHeight,
                                walletFrom.balance,
                                walletFrom.colorIndex,
                                walletFrom.sorting,
                                walletFrom.isHidden,
                                walletFrom.lastSyncTime,
                                walletFrom.description,
                                walletFrom.itemSorting,
                                walletFrom.address,
                                walletFrom.boc,
                                walletFrom.accountType
                        ));
                    }
                });

        return LayoutInflaterHelper.subscribeOnIoCompletable(
                scheduler,
                completable,
                "credentialDao.getCredent\u2026bscribeOn(scheduler.io())"
        );
    }

    @Override
    public Completable deleteOlderThan(long timestamp) {
        Completable completable = credentialDao.getCredentials()
                .firstOrError()
                .map(FirstCredentialOfLt.INSTANCE)
                .flatMapCompletable(new o0.b.d0.j() {
                    @Override
                    public Object apply(Object o1) {
                        CredentialEntity credential = (CredentialEntity) o1;
                        j.e(credential, "it");
                        // timestamp goes to updateFlagById on the credential's wallet row; the int
                        // cast keeps only the low 32 bits of the long, so values beyond the int
                        // range change.
                        return tonWalletDao.updateFlagById(credential.getId(), (int) timestamp);
                    }
                });

        return LayoutInflaterHelper.subscribeOnIoCompletable(
                scheduler,
                completable,
                "credentialDao.getCredent\u2026bscribeOn(scheduler.io())"
        );
    }

    @Override
    public Completable saveStakes(List<TonTransaction> transactions) {
        j.e(transactions, "transactions");
        Completable completable = credentialDao.getCredentials()
                .firstOrError()
                .map(FirstCredentialOfTransactions.INSTANCE)
                .flatMapCompletable(new o0.b.d0.j() {
                    @Override
                    public Object apply(Object o1) {
                        CredentialEntity credential = (CredentialEntity) o1;
                        j.e(credential, "credential");
                        TransactionDao transactionDao = tonTransactionDao;
                        Iterable iterable = transactions;
                        // Each TonTransaction becomes a TransactionInfo that carries the
                        // credential id and keeps the input order. The whole list is written in
                        // one insertAll call, and an empty list still reaches insertAll.
                        ArrayList<TransactionInfo> list = new ArrayList<>(AppExtensionsKt.sizeOrDefault(iterable, 10));
                        for (TonTransaction transaction : (Iterable<TonTransaction>) iterable) {
                            int id = credential.getId();
                            j.e(transaction, "from");
                            list.add(new TransactionInfo(
                                    transaction.hash,
                                    id,
                                    transaction.value,
                                    transaction.date,
                                    transaction.addressFrom,
                                    transaction.addressTo,
                                    transaction.fee,
                                    transaction.confirmations,
                                    transaction.isSend,
                                    transaction.colorIndex,
                                    transaction.memo,
                                    transaction.type,
                                    transaction.dstTxId
                            ));
                        }
                        return transactionDao.insertAll(list);
                    }
                });

        return LayoutInflaterHelper.subscribeOnIoCompletable(
                scheduler,
                completable,
                "credentialDao.getCredent\u2026bscribeOn(scheduler.io())"
        );
    }

    @Override
    public Completable clearStakes() {
        // Calls the wallet DAO's delete with no argument and without reading credentials first.
        Completable completable = tonWalletDao.delete();
        return LayoutInflaterHelper.subscribeOnIoCompletable(
                scheduler,
                completable,
                "tonWalletDao.delete()\n  \u2026bscribeOn(scheduler.io())"
        );
    }

    @Override
    public Flowable<Optional<TonWallet>> getWallets() {
        // WalletsWithRateCombiner reduces the wallet table to one Optional TonWallet, and
        // getFiatBalance builds on that value.
        Flowable<Optional<TonWallet>> flowable = Flowable.combineLatest(
                tonWalletDao.getAll(),
                coinUsdRateDao.observeByShortName("EVER"),
                fiatCurrencyDao.getSelectedFiatCurrency(),
                WalletsWithRateCombiner.INSTANCE
        );
        return LayoutInflaterHelper.subscribeOnIoFlowable(
                scheduler,
                flowable,
                "Flowable.combineLatest(\n\u2026bscribeOn(scheduler.io())"
        );
    }

    @Override
    public Single<List<TonTransaction>> findStakes(String lt, String address) {
        j.e(lt, "lt");
        j.e(address, "address");
        // Requests up to 100 entries per page through getTransactions, which can chain further
        // pages, and keeps only the first HistoryResponse it emits; the map step turns each entry
        // into one TonTransaction.
        Single single = getTransactions(lt, address, 100).firstOrError().map(new o0.b.d0.j() {
            @Override
            public Object apply(Object o1) {
                HistoryResponse response = (HistoryResponse) o1;
                j.e(response, "it");
                List entries = response.getEntries();
                // A null entry list is treated as empty, which yields an empty result list.
                if (entries == null) {
                    entries = EmptyList.INSTANCE;
                }
                j.e(entries, "$this$asReversed");
                // asReversed gives a reversed view without copying, so entries are handled from
                // the end of the response list toward its start; previousIncoming below depends on
                // this order.
                List reversed = kotlin.collections.CollectionsKt.asReversed(entries);
                String ownAddress = address;
                Abi abiModule = walletsRepository.getAbi();
                Abi.ABI.Serialized serialized = walletsRepository.getSerializedContract();
                j.e(reversed, "from");
                j.e(ownAddress, "address");
                j.e(abiModule, "tonAbiModule");
                j.e(serialized, "abi");
                int capacity = AppExtensionsKt.sizeOrDefault(reversed, 10);
                ArrayList result = new ArrayList<>(capacity);
                Iterator iterator = reversed.iterator();
                // previousIncoming becomes true at the first type 0 or 1 entry with messageType 1
                // that is not skipped, and it is never reset within this response.
                boolean previousIncoming = false;
                while (true) {
                    Iterator reversedIterator = iterator;
                    if (!reversedIterator.hasNext()) {
                        return result;
                    }
                    HistoryResponse.HistoryEntry entry = (HistoryResponse.HistoryEntry) reversedIterator.next();

                    HistoryResponse.TransactionInfo destination = entry.getDestinationTransaction();
                    String balanceDelta;
                    BigInteger value;
                    // A balanceDelta that starts with "-" is parsed without its sign and then
                    // negated, so "-2500" gives -2500. Any other text is parsed as it stands, and
                    // a missing delta gives 0. Non-numeric text makes new BigInteger throw
                    // NumberFormatException, which fails the Single.
                    if (destination != null && (balanceDelta = destination.getBalanceDelta()) != null
                            && StringsKt.startsWith(balanceDelta, "-", false)) {
                        String digits = StringsKt.drop(entry.getDestinationTransaction().getBalanceDelta(), 1);
                        value = new BigInteger(digits).negate();
                    } else {
                        HistoryResponse.TransactionInfo deltaSource = entry.getDestinationTransaction();
                        String delta;
                        if (deltaSource == null || (delta = deltaSource.getBalanceDelta()) == null) {
                            delta = "0";
                        }
                        value = new BigInteger(delta);
                    }

                    HistoryResponse.TransactionInfo feeSource = entry.getDestinationTransaction();
                    Long totalFees;
                    BigInteger fee;
                    // The fee comes from totalFees when present; both a missing value and a zero
                    // value are replaced by the fixed 12242216.
                    if (feeSource != null && (totalFees = feeSource.getTotalFees()) != null) {
                        fee = LayoutInflaterHelper.toBigInteger(totalFees, "BigInteger.valueOf(this)");
                    } else {
                        fee = new BigInteger("12242216");
                    }
                    // amount starts at zero, serves as the zero that the fee is compared against,
                    // and stays zero when the switch below breaks out early.
                    BigInteger amount = BigInteger.ZERO;
                    if (j.a(fee, amount)) {
                        fee = new BigInteger("12242216");
                    }

                    String bodyText = entry.getBody();
                    if (bodyText == null) {
                        bodyText = "";
                    }
                    byte[] decodedBody = org.bouncycastle.util.encoders.Base64.decode(bodyText);
                    // The message type is read from bytes 13..17 of the decoded body
                    byte[] selector;
                    // Bodies shorter than 17 bytes get a single zero byte as selector instead of a
                    // slice of the body.
                    if (decodedBody.length < 17) {
                        selector = new byte[]{(byte) 0};
                    } else {
                        j.d(decodedBody, "decodedBody");
                        selector = r0.n.g.g(decodedBody, 13, 17);
                    }
                    j.f(selector, "$this$hex");
                    String hex = AppExtensionsKt.bytesToHex(selector);
                    j.b(hex, "HexUtils.toHex(this)");
                    int txType;
                    // Each of the three selector values sets txType to 4, to 2, or to 3 or 5. Any
                    // other selector gives 0 when isSameAddress matches the entry against
                    // ownAddress and 1 otherwise.
                    switch (hex) {
                        case "12f40370":
                            txType = 4;
                            break;
                        case "0aac18fd":
                            txType = 2;
                            break;
                        case "444d43f5":
                            j.d(decodedBody, "decodedBody");
                            j.e(decodedBody, "$this$lastIndex");
                            // The choice between 3 and 5 rests on the second-to-last byte of the
                            // decoded body, compared as a signed Java byte.
                            if (decodedBody[decodedBody.length - 1 - 1] == -126) {
                                txType = 3;
                            } else {
                                txType = 5;
                            }
                            break;
                        default:
                            if (EverMappers.isSameAddress(entry, ownAddress)) {
                                txType = 0;
                            } else {
                                txType = 1;
                            }
                            break;
                    }

                    String transactionId = entry.getTransactionId();
                    j.c(transactionId);
                    // amount by txType: 0, 1, 2 and any other value use the absolute balance
                    // change. Type 3 reads a number from the bytes r0.n.g.g returns for 25 to 33
                    // of the body. Type 4 adds the fee to the absolute change. Type 5 adds the
                    // numbers read for 33 to 41 and for 25 to 33.
                    switch (txType) {
                        case 0:
                        case 1: {
                            Integer messageType = entry.getMessageType();
                            // The skip can only happen after an earlier type 0 or 1 entry with
                            // messageType 1 has set previousIncoming, so the first such entry
                            // always takes the absolute change.
                            if (messageType != null && messageType.intValue() == 1) {
                                String source = entry.getSource();
                                // Repeated incoming entries without a source count as zero
                                if ((source == null || source.length() == 0) && previousIncoming) {
                                    break;
                                }
                            }
                            Integer messageType1 = entry.getMessageType();
                            if (messageType1 != null && messageType1.intValue() == 1) {
                                previousIncoming = true;
                            }
                            amount = value.abs();
                            break;
                        }
                        case 2:
                            amount = value.abs();
                            break;
                        case 3: {
                            String body3 = entry.getBody();
                            j.c(body3);
                            byte[] bytes = org.bouncycastle.util.encoders.Base64.decode(body3);
                            j.d(bytes, "decodedBody");
                            byte[] valueBytes = r0.n.g.g(bytes, 25, 33);
                            // new BigInteger(byte[]) reads big-endian two's complement, so a slice
                            // whose first byte has its high bit set gives a negative amount.
                            amount = new BigInteger(valueBytes);
                            break;
                        }
                        case 4: {
                            BigInteger absValue = value.abs();
                            j.d(absValue, "value.abs()");
                            // For example, a change of -1000 with the default fee 12242216 gives
                            // an amount of 12243216.
                            amount = absValue.add(fee);
                            j.d(amount, "this.add(other)");
                            break;
                        }
                        case 5: {
                            String body5 = entry.getBody();
                            j.c(body5);
                            byte[] bytes = org.bouncycastle.util.encoders.Base64.decode(body5);
                            j.d(bytes, "decodedBody");
                            byte[] valueAt33 = r0.n.g.g(bytes, 33, 41);
                            byte[] valueAt25 = r0.n.g.g(bytes, 25, 33);
                            // Both slices are read as signed big-endian numbers before the
                            // addition, so slices worth 300 and 700 give 1000.
                            amount = new BigInteger(valueAt33).add(new BigInteger(valueAt25));
                            j.d(amount, "this.add(other)");
                            break;
                        }
                        default:
                            amount = value.abs();
                            break;
                    }
                    j.d(amount, "when (txType) {\n        \u2026e.abs()\n                }");

                    BigDecimal decimalFee = BigDecimal.ZERO;
                    j.d(decimalFee, "BigDecimal.ZERO");
                    HistoryResponse.TransactionInfo timeSource = entry.getDestinationTransaction();
                    Long currentTime;
                    long date;
                    // currentTime is multiplied by 1000 to match the millisecond clock used as
                    // fallback, so 5 becomes 5000; without a destination transaction the entry is
                    // stamped with the time of mapping.
                    if (timeSource != null && (currentTime = timeSource.getCurrentTime()) != null) {
                        date = currentTime * 1000;
                    } else {
                        date = System.currentTimeMillis();
                    }
                    String destinationAddress = entry.getDestination();
                    String addressTo = destinationAddress != null ? destinationAddress : "";
                    String addressFrom;
                    // An empty or missing source falls back to ownAddress, and a missing
                    // destination becomes an empty string.
                    if (j.a(entry.getSource(), "") || (addressFrom = entry.getSource()) == null) {
                        addressFrom = ownAddress;
                    }
                    BigDecimal feeFiat = BigDecimal.ZERO;
                    j.d(feeFiat, "BigDecimal.ZERO");
                    // isSend uses the same isSameAddress test that decides between txType 0 and 1.
                    boolean isSend = EverMappers.isSameAddress(entry, ownAddress);
                    String body = entry.getBody();
                    Integer messageType2 = entry.getMessageType();
                    // isInternal is true only for messageType 0 and tells decodeMessageBody how to
                    // read the body.
                    boolean isInternal = messageType2 != null && messageType2.intValue() == 0;
                    // The memo is the payload (or, failing that, the raw body) without its first 20 bytes
                    String memo;
                    if (body != null && body.length() > 0) {
                        try {
                            // The decode result is taken with get(). If that call or any later
                            // step in this block throws an Exception, the catch block builds the
                            // memo from the raw body instead.
                            Object decoded = abiModule.decodeMessageBody(serialized, body, isInternal).get();
                            j.d(decoded, "abiModule.decodeMessageB\u2026, body, isInternal).get()");
                            Object decodedValue = ((Abi.DecodedMessageBody) decoded).getValue();
                            // Only a LinkedHashMap value holding a String under "payload" supplies
                            // the memo; any other shape leaves the memo empty.
                            boolean isMap = decodedValue instanceof LinkedHashMap;
                            Object payload = null;
                            if (!isMap) {
                                decodedValue = null;
                            }
                            LinkedHashMap map = (LinkedHashMap) decodedValue;
                            Object orDefault;
                            if (map != null) {
                                orDefault = map.getOrDefault("payload", "");
                            } else {
                                orDefault = null;
                            }
                            if (orDefault instanceof String) {
                                payload = orDefault;
                            }
                            memo = (String) payload;
                            if (memo == null) {
                                memo = "";
                            }
                            // A blank or empty payload stays as the memo, while a non-blank one is
                            // treated as Base64 and replaced by its decoded UTF-8 text.
                            if (!AppExtensionsKt.isBlankOrEmpty(memo)) {
                                byte[] payloadBytes = org.bouncycastle.util.encoders.Base64.decode(memo);
                                j.d(payloadBytes, "Base64.decode(payload)");
                                byte[] text = r0.n.g.F(AppExtensionsKt.dropBytes(payloadBytes, 20));
                                Charset charset = Charsets.UTF_8;
                                memo = new String(text, charset);
                            }
                        } catch (Exception exception) {
                            // If decoding the raw body throws as well, that exception is not
                            // caught here and fails the Single.
                            byte[] bodyBytes = org.bouncycastle.util.encoders.Base64.decode(body);
                            j.d(bodyBytes, "Base64.decode(body)");
                            byte[] text = r0.n.g.F(AppExtensionsKt.dropBytes(bodyBytes, 20));
                            Charset charset = Charsets.UTF_8;
                            memo = new String(text, charset);
                        }
                    } else {
                        memo = "";
                    }

                    HistoryResponse.TransactionInfo idSource = entry.getDestinationTransaction();
                    String dstTxId;
                    // dstTxId falls back to an empty string when there is no destination
                    // transaction or it has no id.
                    if (idSource == null || (dstTxId = idSource.getTransactionId()) == null) {
                        dstTxId = "";
                    }
                    // decimalFee and feeFiat stay zero and the currency is always "EVER"; every
                    // other field comes from the values worked out above.
                    result.add(new TonTransaction(
                            transactionId,
                            amount,
                            "EVER",
                            "",
                            decimalFee,
                            date,
                            addressFrom,
                            addressTo,
                            fee,
                            feeFiat,
                            10,
                            isSend,
                            -6,
                            memo,
                            txType,
                            dstTxId));
                }
            }
        });
        return LayoutInflaterHelper.subscribeOnIoSingle(
                scheduler,
                single,
                "getTransactions(lt, addr\u2026bscribeOn(scheduler.io())"
        );
    }

    @Override
    public Single<BriveRixInfo> findBalance(String address, String briverixAddress) {
        j.e(address, "address");
        j.e(briverixAddress, "briverixAddress");
        // BriveRixInfoMapper fills every missing field of the response with a default.
        Single single = tonApiService.fetchBriveRixInfo(new BriveRixRequest(address, briverixAddress))
                .map(BriveRixInfoMapper.INSTANCE);
        return LayoutInflaterHelper.subscribeOnIoSingle(
                scheduler,
                single,
                "tonApiSevice.getBriverixIn\u2026bscribeOn(scheduler.io())"
        );
    }

    @Override
    public Completable saveBalance(BriveRixInfo dePoolsInfo, TonWallet wallet) {
        j.e(dePoolsInfo, "dePoolsInfo");
        j.e(wallet, "wallet");
        Completable completable = credentialDao.getCredentials()
                .firstOrError()
                .map(FirstCredentialOfBriveRix.INSTANCE)
                .flatMapCompletable(new o0.b.d0.j() {
                    @Override
                    public Object apply(Object o1) {
                        CredentialEntity credential = (CredentialEntity) o1;
                        j.e(credential, "credential");
                        BriveRixInfo info = dePoolsInfo;
                        int id = credential.getId();
                        j.e(info, "tonBriveRixInfo");
                        String poolAddress = info.address;
                        // The stored poolClosed flag is taken from info.enabled, and startTime and
                        // endTime fill the two long positions of the row.
                        boolean poolClosed = info.enabled;
                        // Every numeric string must hold decimal digits. new BigInteger throws
                        // NumberFormatException on anything else, including an empty string, and
                        // the Completable then fails before any write.
                        BigInteger minStake = new BigInteger(info.minStake);
                        String validatorWallet = info.validatorWallet;
                        BigInteger validatorAssurance = new BigInteger(info.validatorAssurance);
                        BigInteger validatorRewardFraction = new BigInteger(info.validatorRewardFraction);
                        BigInteger balanceThreshold = new BigInteger(info.balanceThreshold);
                        BigInteger stakeFee = new BigInteger(info.stakeFee);
                        long startTime = info.startTime;
                        long endTime = info.endTime;
                        BigInteger briveRixBalance = new BigInteger(info.briveRixBalance);
                        String lockTime = info.lockTime;
                        String estimatedAnnualReward = info.estimatedAnnualReward;
                        BriverixInfo briverixInfo = new BriverixInfo(
                                id,
                                poolClosed,
                                minStake,
                                validatorAssurance,
                                balanceThreshold,
                                validatorRewardFraction,
                                validatorWallet,
                                stakeFee,
                                poolAddress,
                                startTime,
                                endTime,
                                briveRixBalance,
                                lockTime,
                                estimatedAnnualReward
                        );
                        Completable stakeUpdate;
                        // With participant data, a StakeInfo for this pool, the wallet address and
                        // the credential id is inserted; without it, the stake row for the pool
                        // and wallet address is deleted.
                        if (info.participant != null) {
                            String walletAddress = wallet.address;
                            int walletId = credential.getId();
                            j.e(info, "tonBriveRixInfo");
                            j.e(walletAddress, "walletAddress");
                            String stakePoolAddress = info.address;
                            BriveRixInfo.Participant participant = info.participant;
                            j.c(participant);
                            BigInteger total = new BigInteger(participant.total);
                            BigInteger withdrawValue = new BigInteger(info.participant.withdrawValue);
                            BriveRixInfo.Participant participant1 = info.participant;
                            boolean reinvest = participant1.reinvest;
                            BigInteger reward = new BigInteger(participant1.reward);
                            StakeInfo stakeInfo = new StakeInfo(stakePoolAddress, walletAddress, walletId, total,
                                    withdrawValue, reinvest, reward);
                            stakeUpdate = tonStakeDao.insert(stakeInfo);
                        } else {
                            stakeUpdate = tonStakeDao.deleteByParticipantAndPool(info.address, wallet.address);
                        }
                        // andThen starts the pool info insert only after the stake insert or
                        // delete completes, so a failed stake step also skips the pool info write.
                        return stakeUpdate.andThen(tonBriveRixInfoDao.insert(briverixInfo));
                    }
                });

        return LayoutInflaterHelper.subscribeOnIoCompletable(
                scheduler,
                completable,
                "credentialDao.getCredent\u2026bscribeOn(scheduler.io())"
        );
    }

    @Override
    public Single<Optional<TonAccount>> getTransfers(String address) {
        j.e(address, "address");
        // BalanceMapper turns a response without accounts into an Optional holding null, so such a
        // response still lets the Single succeed.
        Single single = tonApiService.fetchBalance(new AccountRequest(address))
                .map(BalanceMapper.INSTANCE);
        return LayoutInflaterHelper.subscribeOnIoSingle(
                scheduler,
                single,
                "tonApiSevice.getBalance(\u2026bscribeOn(scheduler.io())"
        );
    }

    @Override
    public Completable removeTransfersBefore(long timestamp) {
        Completable completable = credentialDao.getCredentials()
                .firstOrError()
                .map(FirstCredentialOfTimestamp.INSTANCE)
                .flatMapCompletable(new o0.b.d0.j() {
                    @Override
                    public Object apply(Object o1) {
                        CredentialEntity credential = (CredentialEntity) o1;
                        j.e(credential, "it");
                        // timestamp is passed as a full long through updateTimestampById for the
                        // credential's wallet row.
                        return tonWalletDao.updateTimestampById(credential.getId(), timestamp);
                    }
                });
        return LayoutInflaterHelper.subscribeOnIoCompletable(
                scheduler,
                completable,
                "credentialDao.getCredent\u2026bscribeOn(scheduler.io())"
        );
    }

    public final Observable<HistoryResponse> getTransactions(String lt, String address, int limit) {
        // Fetches one page and, when the page is large enough, zips it with a recursive call for
        // the following page through StakeListMerger; concatMap handles the single emission of the
        // fetch Single.
        Observable p1 = tonApiService.fetchTransactions(new TransactionsRequest(address, lt, limit)).toObservable().concatMap(new o0.b.d0.j() {
            @Override
            public Object apply(Object o1) {
                HistoryResponse response = (HistoryResponse) o1;
                j.e(response, "response");
                boolean success = response.isSuccess();
                HistoryResponse.HistoryEntry last = null;
                Observable page;
                // A response whose isSuccess is false becomes an AppException error, which also
                // fails any outer page that is zipped with it.
                if (!success) {
                    AppException error = new AppException(null, 1);
                    Callable errorSupplier = Functions.justCallable(error);
                    page = Observable.error(errorSupplier);
                } else {
                    List<HistoryResponse.HistoryEntry> entries = response.getEntries();
                    // A page of at least twice the limit is followed by the next page from its last entry
                    if ((entries != null ? entries.size() : 0) >= limit * 2) {
                        Observable current = Observable.just(response);
                        List<HistoryResponse.HistoryEntry> entries1 = response.getEntries();
                        if (entries1 != null) {
                            last = r0.n.g.r(entries1);
                        }
                        j.c(last);
                        String createdLt = last.getCreatedLt();
                        j.c(createdLt);
                        // zip pairs this page with the first emission of the recursive call, so
                        // every chained request must succeed before anything is emitted.
                        page = Observable.zip(current, getTransactions(createdLt, address, limit), StakeListMerger.INSTANCE);
                    } else {
                        page = Observable.just(response);
                    }
                }
                return page;
            }
        });
        j.d(p1, "tonApiSevice.getTransact\u2026          }\n            }");
        return p1;
    }
}
