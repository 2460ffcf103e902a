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
import app.crypto.wallet.domain.model.bch.script.ScriptType;
import app.fee.bch.BchFee;
import app.ui.CombineLatest4Function;
import app.ui.SchedulerProvider;
import common.util.text.helpers.LayoutInflaterHelper;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import o0.b.b_2;
import o0.b.e0.e.f.l;
import o0.b.e0.e.f.n;
import o0.b.g;
import o0.b.w;

import r0.n.i;
import r0.s.c.j;

/**
 * Bridges BCH storage, the BCH proxy API and fiat rates. Reads combine stored rows with the rate
 * looked up by the fixed short name "BCH" and the selected fiat currency. Writes are keyed on the
 * id of the credential chosen by one of the FirstCredential* mappers.
 */
public final class BchTransactionRepository implements TransactionRepository {

    public final RecordDao credentialDao;
    public final WalletDao bchWalletDao;
    public final TransactionDao bchTransactionDao;
    public final BchProxyApi bchApiService;
    public final RateDao coinUsdRateDao;
    public final FiatCurrencyDao fiatCurrencyDao;
    public final SchedulerProvider scheduler;
    /**
     * Held in memory only and never persisted, so each repository instance starts from i.y.
     * saveAddresses replaces it and getAddresses hands back that same list reference.
     */
    public List<TxOutput> cachedOutputs = i.y;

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

    /**
     * Splits the addresses at size / 2 and fetches transactions and UTXOs for each half, four
     * requests in all. The merged result lists all first-half histories before all second-half
     * ones.
     */
    @Override
    public w<List<BchAddress>> getAddressHistories(List<String> addresses) {
        j.e(addresses, "addresses");
        // Integer division puts any odd address in the second half. For example, 5 addresses split
        // into 2 and 3, and 1 address gives an empty first half. An empty input gives two empty
        // halves and still sends four requests.
        List<String> firstHalfAddresses = addresses.subList(0, addresses.size() / 2);
        List<String> secondHalfAddresses = addresses.subList(addresses.size() / 2, addresses.size());
        // Each request carries its own .n(i.y), so what one request yields does not change what
        // the other three feed into the combine.
        w<List<AddressTxPage>> firstHalfTransactions = bchApiService
                .getAddressTransactions(new AddressTransactionsRequest(new AddressTransactionsRequest.AddressTransactionsParams(firstHalfAddresses)))
                .n(i.y);
        firstHalfTransactions = LayoutInflaterHelper.singleOnIo(scheduler, firstHalfTransactions, "bchApiService.addressTra\u2026bscribeOn(scheduler.io())");
        w<List<AddressTxPage>> secondHalfTransactions = bchApiService
                .getAddressTransactions(new AddressTransactionsRequest(new AddressTransactionsRequest.AddressTransactionsParams(secondHalfAddresses)))
                .n(i.y);
        secondHalfTransactions = LayoutInflaterHelper.singleOnIo(scheduler, secondHalfTransactions, "bchApiService.addressTra\u2026bscribeOn(scheduler.io())");
        w<List<AddressInfo>> firstHalfUTXO = bchApiService
                .getAddressUtxo(new AddressUtxoRequest(new AddressUtxoRequest.AddressUtxoParams(firstHalfAddresses)))
                .n(i.y);
        firstHalfUTXO = LayoutInflaterHelper.singleOnIo(scheduler, firstHalfUTXO, "bchApiService.addressUTX\u2026bscribeOn(scheduler.io())");
        w<List<AddressInfo>> secondHalfUTXO = bchApiService
                .getAddressUtxo(new AddressUtxoRequest(new AddressUtxoRequest.AddressUtxoParams(secondHalfAddresses)))
                .n(i.y);
        secondHalfUTXO = LayoutInflaterHelper.singleOnIo(scheduler, secondHalfUTXO, "bchApiService.addressUTX\u2026bscribeOn(scheduler.io())");
        // The merger keeps both halves so each half's pages and UTXOs are matched only against the
        // addresses they were requested for.
        AddressHistoryMerger merger = new AddressHistoryMerger<>(firstHalfAddresses, secondHalfAddresses);
        // Each source is materialized so that the zip sees notifications instead of failing on the first error
        w zipped = w.v(
                new n<>(firstHalfTransactions), new n<>(secondHalfTransactions), new n<>(firstHalfUTXO), new n<>(secondHalfUTXO),
                new CombineLatest4Function<>(merger)
        );
        w merged = new o0.b.e0.e.f.f<>(zipped, o0.b.e0.b.a.a_6);
        w<List<BchAddress>> result = merged.q(scheduler.io());
        j.d(result, "saveZip<\n            Lis\u2026bscribeOn(scheduler.io())");
        return result;
    }

    @Override
    public b_2 removeAccount(int accountId) {
        b_2 update = bchWalletDao.updateGroup(accountId);
        return LayoutInflaterHelper.completableOnIo(scheduler, update, "bchWalletDao.updateGroup\u2026bscribeOn(scheduler.io())");
    }

    /**
     * The value returned here is the block count from BlockchainInfo, not a coin amount.
     * BigInteger.ONE is used both for a missing count and as the .n(...) fallback.
     */
    @Override
    public o0.b.w<BigInteger> getBalance() {
        o0.b.w<BigInteger> balance = bchApiService
                .getBlockchainInfo(new BlockchainInfoRequest(null, 1))
                .j(BigIntegerBalanceMapper.INSTANCE)
                .n(BigInteger.ONE);
        return LayoutInflaterHelper.singleOnIo(scheduler, balance, "bchApiService\n        .b\u2026bscribeOn(scheduler.io())");
    }

    /**
     * Stores serverTime against the id of the credential that FirstCredentialForDeposit picks.
     * Nothing is written here until that credential has been resolved.
     */
    @Override
    public b_2 saveLastSyncTime(long serverTime) {
        b_2 update = credentialDao.getCredentials()
                .n()
                .j(FirstCredentialForDeposit.INSTANCE)
                .h(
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
    public b_2 setAddressType(BchWallet.AddressType addressType) {
        j.e(addressType, "addressType");
        b_2 delete = bchWalletDao.delete(addressType.identifier);
        return LayoutInflaterHelper.completableOnIo(scheduler, delete, "bchWalletDao.delete(addr\u2026bscribeOn(scheduler.io())");
    }

    /**
     * One BchTransaction list is produced per combination of stored rows, BCH rate and selected
     * fiat currency. Each row is converted with the same rate and currency.
     */
    @Override
    public g<List<BchTransaction>> observeTransactions() {
        g<List<BchTransaction>> combined = g.g(
                bchTransactionDao.getTransactions(),
                coinUsdRateDao.observeByShortName("BCH"),
                fiatCurrencyDao.getSelectedFiatCurrency(),
                HistoryFiatCombiner.INSTANCE
        );
        return LayoutInflaterHelper.flowableOnIo(scheduler, combined, "Flowable.combineLatest(\n\u2026bscribeOn(scheduler.io())");
    }

    @Override
    public b_2 saveBalance(BigInteger balance) {
        j.e(balance, "balance");
        b_2 update = credentialDao.getCredentials()
                .n()
                .j(FirstCredentialForBalance.INSTANCE)
                .h(
                        new o0.b.d0.j() {
                            @Override
                            public final Object apply(Object obj) {
                                CredentialEntity it = (CredentialEntity) obj;
                                j.e(it, "it");
                                // The balance is stored as a base-10 string, so BigInteger 150000
                                // is saved as "150000".
                                return bchWalletDao.updateBalance(it.getId(), balance.toString(10));
                            }
                        }
                );
        return LayoutInflaterHelper.completableOnIo(scheduler, update, "credentialDao.getCredent\u2026bscribeOn(scheduler.io())");
    }

    @Override
    public g<Optional<BchWallet>> observeUnspentOutputs() {
        g<Optional<BchWallet>> combined = g.g(
                bchWalletDao.getWallets(),
                coinUsdRateDao.observeByShortName("BCH"),
                fiatCurrencyDao.getSelectedFiatCurrency(),
                WalletFiatMapper.INSTANCE
        );
        return LayoutInflaterHelper.flowableOnIo(scheduler, combined, "Flowable.combineLatest(\n\u2026bscribeOn(scheduler.io())");
    }

    /**
     * Inserts a P2PKH wallet row for the picked credential with accountId as its position. The
     * result is the fixed P2PKH BchWallet given to .s(...), not a row read back from storage.
     */
    @Override
    public o0.b.w<BchWallet> getFiatById(int accountId) {
        o0.b.w<BchWallet> update = credentialDao.getCredentials()
                .n()
                .j(FirstCredentialMapper.INSTANCE)
                .h(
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
                ).s(new BchWallet(null, null, null, null, null, 0, 0, 0, 0L, null, null, BchWallet.AddressType.P2PKH,
                        false, 6143));
        return LayoutInflaterHelper.singleOnIo(scheduler, update, "credentialDao.getCredent\u2026bscribeOn(scheduler.io())");
    }

    @Override
    public void saveAddresses(List<TxOutput> outputs) {
        j.e(outputs, "outputs");
        // The list is stored by reference, so later changes the caller makes to it show up in
        // getAddresses.
        cachedOutputs = outputs;
    }

    @Override
    public b_2 saveTransactions(List<BchTransaction> transactions) {
        j.e(transactions, "transactions");
        b_2 update = credentialDao.getCredentials()
                .n()
                .j(FirstCredentialForTransactions.INSTANCE)
                .h(
                        new o0.b.d0.j() {
                            @Override
                            public final Object apply(Object obj) {
                                CredentialEntity credential = (CredentialEntity) obj;
                                j.e(credential, "credential");
                                // The capacity comes from sizeOrDefault(transactions, 10). Input
                                // order is kept, and every row gets the same credential id.
                                ArrayList<BchTransactionEntity> entities = new ArrayList<>(AppExtensionsKt.sizeOrDefault(transactions, 10));
                                for (BchTransaction from : transactions) {
                                    int id = credential.getId();
                                    entities.add(new BchTransactionEntity(
                                            from.txHash,
                                            from.addressType.identifier,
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
                                return bchTransactionDao.insertTransactions(entities);
                            }
                        }
                );
        return LayoutInflaterHelper.completableOnIo(scheduler, update, "credentialDao.getCredent\u2026bscribeOn(scheduler.io())");
    }

    /**
     * Always yields the same one-element list built in memory, without calling the network or
     * storage.
     */
    @Override
    public w<List<BchFee>> getWatchedAddresses() {
        w<List<BchFee>> singletonListOf;
        singletonListOf = new l<>(AppExtensionsKt.singletonListOf(
                new BchFee(3,
                        1)));
        j.d(singletonListOf, "Single.just(listOf(\n    \u2026LEVEL_REGULAR)\n        ))");
        return singletonListOf;
    }

    @Override
    public b_2 updateWallet(BchWallet wallet) {
        j.e(wallet, "wallet");
        b_2 update = credentialDao.getCredentials()
                .n()
                .j(FirstCredentialForWallet.INSTANCE)
                .h(
                        new o0.b.d0.j() {
                            @Override
                            public final Object apply(Object obj) {
                                CredentialEntity it = (CredentialEntity) obj;
                                j.e(it, "it");
                                // The row id comes from the credential, not from the wallet, so
                                // whichever credential is picked decides which row is updated.
                                return bchWalletDao.updateWallet(
                                        new BchWalletEntity(
                                                it.getId(),
                                                wallet.addressType.identifier,
                                                wallet.decimals,
                                                wallet.name,
                                                wallet.shortName,
                                                "",
                                                wallet.blockHeight,
                                                wallet.balance,
                                                wallet.colorIndex,
                                                wallet.position,
                                                wallet.lastSyncTime,
                                                wallet.hidden
                                        )
                                );
                            }
                        }
                );
        return LayoutInflaterHelper.completableOnIo(scheduler, update, "credentialDao.getCredent\u2026bscribeOn(scheduler.io())");
    }

    @Override
    public g<Optional<BchTransaction>> observeTransactionsForAddress(String hash) {
        j.e(hash, "hash");
        g<Optional<BchTransaction>> combined = g.g(
                bchTransactionDao.getTransactionByHash(hash),
                coinUsdRateDao.observeByShortName("BCH"),
                fiatCurrencyDao.getSelectedFiatCurrency(),
                TransactionFiatCombiner.INSTANCE
        ).p(new TransactionHashFilter<>(hash));
        return LayoutInflaterHelper.flowableOnIo(scheduler, combined, "Flowable.combineLatest(\n\u2026bscribeOn(scheduler.io())");
    }
}
