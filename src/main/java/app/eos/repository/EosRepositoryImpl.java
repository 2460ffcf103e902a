/*
 * Repository for EOS accounts, their transactions and stored wallet keys, built on DAOs and an RPC
 * proxy service. Database reads are exposed as Flowables that the combiner classes merge with the
 * EOS rate and the selected fiat currency. Chain calls wrap a call name and a request body in
 * ProxyRequest, and a mapper class reduces each response. Writes that depend on a stored wallet or
 * profile read that row first, so the row must already exist. Sending runs fetchTokenBalance to
 * build and sign a transaction, then fetchTokenInfo to push that signed result.
 */
package app.eos.repository;

import app.analytics.AppExtensionsKt;
import app.eos.model2.PushTransactionModel;
import app.chain.action.TokenBalanceResponse;
import app.crypto.key.EosPrivateKey;
import app.data.dao.FiatCurrencyDao;
import app.data.dao.ProfileDao;
import app.data.dao.RateDao;
import app.data.dao.RecordDao;
import app.eos.account.dao.AccountDao;
import app.eos.account.dao.TransactionDao;
import app.eos.account.dao.TransferRequestDao;
import app.wallet.keys.Profile;
import app.eos.db.model.EosAccount;
import app.eos.api.EosApiService;
import app.eos.api.model.AccountBody;
import app.eos.api.model.GetActionsRequest;
import app.eos.api.model.GetTableRowRequest;
import app.eos.api.model.GetTransactionRequest;
import app.eos.api.model.JsonToBinRequest;
import app.eos.api.model.ProxyRequest;
import app.eos.api.model.PublicKeyBody;
import chain.rpc.response.IrreversibleActions;
import app.wallet.model2.CpuInfo;
import app.wallet.model2.EosTransaction;
import app.wallet.model2.Optional;
import app.wallet.model3.AccountCredentials;
import app.wallet.model3.EosWallet;
import app.ui.SchedulerProvider;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableJust;
import io.reactivex.schedulers.Schedulers;

public final class EosRepositoryImpl implements TokenRepository {
    public final AccountDao eosAccountDao;
    public final TransactionDao eosTransactionDao;
    public final EosApiService eosApiService;
    public final RateDao coinUsdRateDao;
    public final FiatCurrencyDao fiatCurrencyDao;
    public final SchedulerProvider scheduler;
    public final TransferRequestDao eosWalletDao;
    public final ProfileDao profileDao;
    public final RecordDao credentialDao;

    /**
     * Every collaborator is injected. Most methods move their work onto scheduler.io() through
     * subscribeOn.
     */
    public EosRepositoryImpl(AccountDao eosAccountDao, TransactionDao eosTransactionDao, EosApiService eosApiService, RateDao coinUsdRateDao, FiatCurrencyDao fiatCurrencyDao, SchedulerProvider scheduler, TransferRequestDao eosWalletDao, ProfileDao profileDao, RecordDao credentialDao) {
        this.eosAccountDao = eosAccountDao;
        this.eosTransactionDao = eosTransactionDao;
        this.eosApiService = eosApiService;
        this.coinUsdRateDao = coinUsdRateDao;
        this.fiatCurrencyDao = fiatCurrencyDao;
        this.scheduler = scheduler;
        this.eosWalletDao = eosWalletDao;
        this.profileDao = profileDao;
        this.credentialDao = credentialDao;
    }

    @Override
    public Single<Boolean> isSynced() {
        // A status response that is unsuccessful or unavailable makes SuccessResponseMapper throw.
        // The Single then errors instead of emitting false.
        Single<Boolean> single = this.eosApiService.getStatus().map(SuccessResponseMapper.INSTANCE);
        return single.subscribeOn(this.scheduler.io());
    }

    @Override
    public Completable removeTokensByGroup(int group) {
        // The group value is handed to the account DAO's setSorting.
        Completable completable = this.eosAccountDao.setSorting(group);
        return completable.subscribeOn(this.scheduler.io());
    }

    @Override
    public Flowable<List<EosWallet>> observeTokens() {
        // combineLatest waits until all four sources have emitted once, then re-emits whenever any
        // of them changes. An empty account table or wallet table yields an empty list.
        Flowable<List<EosWallet>> flowable = Flowable.combineLatest(this.eosAccountDao.getAccounts(), this.coinUsdRateDao.observeByShortName("EOS"), this.fiatCurrencyDao.getSelectedFiatCurrency(), this.eosWalletDao.getEosWallets(), AccountsWalletsCombiner.INSTANCE);
        return flowable.subscribeOn(this.scheduler.io());
    }

    @Override
    public Completable insertTransactions(List<EosTransaction> transactions) {
        TransactionDao transactionDao = this.eosTransactionDao;
        // Arguments follow the database model's constructor, which takes globalActionSeq before
        // accountName, the reverse of the domain field order.
        ArrayList<app.eos.db.model.EosTransaction> list = new ArrayList<>(AppExtensionsKt.collectionSizeOrDefault(transactions, 10));
        for (EosTransaction transaction : transactions) {
            list.add(new app.eos.db.model.EosTransaction(transaction.transactionId, transaction.globalActionSeq, transaction.accountName, transaction.addressFrom, transaction.addressTo, transaction.confirmations, transaction.date, transaction.value, transaction.memo, transaction.cpuFee, transaction.netFee, transaction.ramFee, transaction.isSend,
                    transaction.isIrreversible, transaction.colorIndex));
        }
        Completable completable = transactionDao.insertTransactions(list);
        return completable.subscribeOn(this.scheduler.io());
    }

    @Override
    public Completable updateTokenBalance(String name, BigDecimal balance) {
        AccountDao accountDao = this.eosAccountDao;
        // toPlainString keeps exponent notation out of the stored text, so a balance of 1E+3 is
        // stored as "1000".
        String plainBalance = balance.toPlainString();
        Completable completable = accountDao.updateBalance(name, plainBalance);
        return completable.subscribeOn(this.scheduler.io());
    }

    @Override
    public Flowable<Optional<EosTransaction>> observeTransaction(String transactionId, BigInteger globalActionSeq) {
        TransactionDao transactionDao = this.eosTransactionDao;
        // The sequence is queried as decimal text. TransactionFinder then matches the mapped list
        // again by id and BigInteger sequence, and gives an Optional holding null when there is no
        // match.
        String actionSeq = globalActionSeq.toString(10);
        Flowable<Optional<EosTransaction>> flowable = Flowable.combineLatest(transactionDao.findByIdAndSeq(transactionId, actionSeq), this.coinUsdRateDao.observeByShortName("EOS"), this.fiatCurrencyDao.getSelectedFiatCurrency(), TransactionsCombiner.INSTANCE)
                .map(new TransactionFinder<>(transactionId, globalActionSeq));
        return flowable.subscribeOn(this.scheduler.io());
    }

    @Override
    public Completable saveToken(EosWallet eosWallet) {
        // firstOrError takes only the current wallet rows. FirstWalletMapper throws on an empty
        // list, so saving needs at least one stored wallet, whose public key goes into the new
        // account row.
        Completable completable = this.eosWalletDao.getEosWallets().firstOrError().map(FirstWalletMapper.INSTANCE).flatMapCompletable(new Function<app.eos.db.model.EosWallet, Completable>() {
            @Override
            public Completable apply(app.eos.db.model.EosWallet wallet) {
                AccountDao accountDao = EosRepositoryImpl.this.eosAccountDao;
                EosWallet from = eosWallet;
                String publicKey = wallet.getPublicKey();
                return accountDao.insert(new EosAccount(from.accountName, publicKey, from.decimals, from.balance, "", from.colorIndex, from.sorting, from.isHidden, from.lastSyncTime));
            }
        });
        return completable.subscribeOn(this.scheduler.io());
    }

    @Override
    public Completable saveFiatRate(AccountCredentials eosRootWallet) {
        // The first stored profile supplies the email for the new wallet row. With no profile
        // stored, the Completable fails.
        Completable completable = this.profileDao.loadAll().firstOrError().map(FirstProfileMapper.INSTANCE).flatMapCompletable(new Function<Profile, Completable>() {
            @Override
            public Completable apply(Profile profile) {
                TransferRequestDao walletDao = EosRepositoryImpl.this.eosWalletDao;
                AccountCredentials from = eosRootWallet;
                String email = profile.getEmail();
                return walletDao.insert(new app.eos.db.model.EosWallet(from.publicKey, new app.eos.db.model.EosPrivateKey(from.privateKey), email, from.cpu, from.ram, from.net, from.isActive));
            }
        });
        return completable.subscribeOn(this.scheduler.io());
    }

    @Override
    public Single<CpuInfo> getAccount(String transactionHash) {
        // Sends get_transaction for the hash and reduces the details to the reference block,
        // network usage and RAM delta.
        Single<CpuInfo> single = this.eosApiService.getTableRows(new ProxyRequest("get_transaction", new GetTransactionRequest(transactionHash))).map(TransactionInfoMapper.INSTANCE);
        return single.subscribeOn(this.scheduler.io());
    }

    @Override
    public Completable updateWallet(EosWallet eosWallet) {
        // Same lookup of the first wallet's public key as saveToken, but the account row is passed
        // to update instead of insert.
        Completable completable = this.eosWalletDao.getEosWallets().firstOrError().map(FirstEosWalletMapper.INSTANCE).flatMapCompletable(new Function<app.eos.db.model.EosWallet, Completable>() {
            @Override
            public Completable apply(app.eos.db.model.EosWallet wallet) {
                AccountDao accountDao = EosRepositoryImpl.this.eosAccountDao;
                EosWallet from = eosWallet;
                String publicKey = wallet.getPublicKey();
                return accountDao.update(new EosAccount(from.accountName, publicKey, from.decimals, from.balance, "", from.colorIndex, from.sorting, from.isHidden, from.lastSyncTime));
            }
        });
        return completable.subscribeOn(this.scheduler.io());
    }

    @Override
    public Single<TokenBalanceResponse> fetchTokenBalance(String accountName, EosPrivateKey privateKey, String code, JsonToBinRequest transactionData) {
        // abi_json_to_bin packs the action arguments while get_info supplies chain state. zip
        // waits for both, and either call failing fails the result. These calls use
        // Schedulers.io() directly, not the injected provider.
        Single<String> binArgs = this.eosApiService.pushTransaction(new ProxyRequest("abi_json_to_bin", transactionData)).map(ValueExtractor.INSTANCE);
        Scheduler io = Schedulers.io();
        Single<String> subscribedBinArgs = binArgs.subscribeOn(io);
        Single<TokenBalanceResponse> result = Single.zip(subscribedBinArgs, this.eosApiService.stakeResources(new ProxyRequest("get_info", null)),
                new TransactionBuilder<>(code, transactionData, accountName, privateKey)).subscribeOn(io);
        return result;
    }

    @Override
    public Single<List<EosTransaction>> loadTokens(EosWallet eosWallet) {
        // Fetches every page of actions from offset 0 and maps the merged response. Only the first
        // emission is used.
        Single<List<EosTransaction>> single = fetchActionsPage(eosWallet.accountName, 100, 0).firstOrError().map(new ActionsMapper<>(eosWallet));
        return single.subscribeOn(this.scheduler.io());
    }

    @Override
    public Single<PushTransactionModel> fetchTokenInfo(TokenBalanceResponse packedTransaction) {
        // Pushes the signed transaction. An empty transaction id in the reply becomes an error
        // that carries the chain's message.
        Single<PushTransactionModel> single = this.eosApiService.jsonToBin(new ProxyRequest("push_transaction", packedTransaction)).map(PushTransactionMapper.INSTANCE);
        return single.subscribeOn(this.scheduler.io());
    }

    @Override
    public Completable clearTokens() {
        Completable completable = this.eosWalletDao.deleteEosWallets();
        return completable.subscribeOn(this.scheduler.io());
    }

    @Override
    public Flowable<List<AccountCredentials>> observeFiatRates() {
        // Emits the credential list again each time the wallet table changes.
        Flowable<List<AccountCredentials>> flowable = this.eosWalletDao.getEosWallets().map(WalletsMapper.INSTANCE);
        return flowable.subscribeOn(this.scheduler.io());
    }

    @Override
    public Completable updateTokenSupply(String name, long lastUpdateTimestamp) {
        Completable completable = this.eosAccountDao.updateLastSyncTime(name, lastUpdateTimestamp);
        return completable.subscribeOn(this.scheduler.io());
    }

    @Override
    public Single<List<String>> getTokenSymbols(String publicKey) {
        // Returns the account names tied to the public key, as reported by get_key_accounts.
        Single<List<String>> single = this.eosApiService.getRequiredKeys(new ProxyRequest("get_key_accounts", new PublicKeyBody(publicKey))).map(KeyAccountsMapper.INSTANCE);
        return single.subscribeOn(this.scheduler.io());
    }

    @Override
    public Completable setAutoUpdate(boolean isEnabled) {
        // The flag is inverted: enabling sets hidden to false, and disabling sets it to true.
        Completable completable = this.eosAccountDao.setHidden(!isEnabled);
        return completable.subscribeOn(this.scheduler.io());
    }

    @Override
    public Single<BigDecimal> getTokenPrice(String accountName) {
        // The get_account response is reduced to the core liquid balance, or zero when that field
        // is missing.
        Single<BigDecimal> single = this.eosApiService.getActions(new ProxyRequest("get_account", new AccountBody(accountName))).map(BalanceMapper.INSTANCE);
        return single.subscribeOn(this.scheduler.io());
    }

    @Override
    public Single<EosPrivateKey> getSelectedFiat() {
        // Derives the key from the first stored credential seed. No subscribeOn is applied here,
        // so threading is left to the caller.
        Single<EosPrivateKey> single = this.credentialDao.getCredentials().firstOrError().map(CredentialKeyMapper.INSTANCE);
        return single;
    }

    @Override
    public Flowable<List<EosTransaction>> observeTokenTransactions() {
        // Maps every stored transaction again whenever the transactions, the EOS rate or the
        // selected fiat currency change.
        Flowable<List<EosTransaction>> flowable = Flowable.combineLatest(this.eosTransactionDao.getAllTransactions(), this.coinUsdRateDao.observeByShortName("EOS"), this.fiatCurrencyDao.getSelectedFiatCurrency(), ActionsWithRateCombiner.INSTANCE);
        return flowable.subscribeOn(this.scheduler.io());
    }

    @Override
    public Flowable<Optional<EosWallet>> observeTokenAccount(String accountName) {
        // Every account row is mapped, and AccountsCombiner keeps only the first mapped wallet.
        Flowable<Optional<EosWallet>> flowable = Flowable.combineLatest(this.eosAccountDao.getAccounts(), this.coinUsdRateDao.observeByShortName("EOS"), this.fiatCurrencyDao.getSelectedFiatCurrency(), this.eosWalletDao.getEosWallets(), AccountsCombiner.INSTANCE);
        return flowable.subscribeOn(this.scheduler.io());
    }

    @Override
    public Single<BigDecimal> getTotalBalance() {
        // Reads the rammarket table and turns its first row into a price through RamPriceMapper.
        Single<BigDecimal> single = this.eosApiService.getTransaction(new ProxyRequest("get_table_rows", new GetTableRowRequest("rammarket", null, false, 0, null, null, 62))).flatMap(RamPriceMapper.INSTANCE);
        return single.subscribeOn(this.scheduler.io());
    }

    // Keeps requesting the next page while a full page of 100 actions comes back and zips the pages together.
    public final Observable<IrreversibleActions> fetchActionsPage(String accountName, int pageSize, int offset) {
        // Each call fetches one page of get_actions for the account, starting at offset.
        Observable<IrreversibleActions> observable = this.eosApiService.getTransactionStatus(new ProxyRequest("get_actions", new GetActionsRequest(accountName, offset, pageSize))).toObservable().flatMap(new Function<IrreversibleActions, ObservableSource<IrreversibleActions>>() {
            @Override
            public ObservableSource<IrreversibleActions> apply(IrreversibleActions response) {
                // A page of fewer than 100 actions is the last. A full page is zipped with a
                // recursive request at offset plus 100 and combined by ResponseMerger. With 250
                // actions the requests run at offsets 0, 100 and 200, and the 50 returned by the
                // last one ends the chain. With exactly 200 actions, a third request returns 0.
                // The threshold and the next page size stay fixed at 100 whatever pageSize was
                // passed.
                return response.getActions().size() < 100 ? new ObservableJust<>(response)
                        : Observable.zip(new ObservableJust<>(response), EosRepositoryImpl.this.fetchActionsPage(accountName, 100, offset + 100), new ResponseMerger<>(response));
            }
        });
        return observable;
    }
}
