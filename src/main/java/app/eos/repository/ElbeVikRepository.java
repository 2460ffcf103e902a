/*
 * Implements ElbeVikService by handing writes to the DAOs and building read streams with
 * Flowable.combineLatest. Each read stream joins a DAO query with the rate list and the selected
 * fiat currency, and the token streams also join the wallet requests and the accounts. The
 * package's combiner classes turn those inputs into wallet models: TransactionMapper and
 * TransactionRateMapper for transactions, TokenWalletCombiner and AccountTokenCombiner for tokens.
 * The single network call, fetchAccountBalance, asks the API for table rows and parses them with
 * BalanceParser. The only state is the final collaborators set in the constructor, so the methods
 * do not depend on each other's call order.
 */
package app.eos.repository;

import app.generated.outline.rx.RxOutlines;
import app.data.dao.FiatCurrencyDao;
import app.data.dao.RateDao;
import app.eos.account.dao.AccountDao;
import app.eos.account.dao.ContactDao;
import app.eos.account.dao.ElbeVikListDao;
import app.eos.account.dao.TransferRequestDao;
import app.eos.api.EosApiHolder;
import app.eos.api.model.GetTableRowRequest;
import app.eos.api.model.ProxyRequest;
import app.wallet.model2.ElbeVikTransaction;
import app.wallet.model2.Optional;
import app.wallet.model3.ElbeVik;
import app.ui.SchedulerProvider;
import app.analytics.AppExtensionsKt;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import io.reactivex.Single;

import r0.s.c.j;
import kotlin.jvm.internal.Reflection;

/**
 * ElbeVikService over local DAOs and the EOS API. Every returned value is passed through the
 * RxOutlines io helpers together with the scheduler.
 */
public final class ElbeVikRepository implements ElbeVikService {
    /**
     * Rate list read by all four observe methods and never written here.
     */
    public final RateDao coinRateDao;
    /**
     * Used only by fetchAccountBalance, through its apiService field.
     */
    public final EosApiHolder eosApi;
    public final TransferRequestDao eosWalletDao;
    public final AccountDao eosAccountDao;
    public final ContactDao tokenDao;
    public final ElbeVikListDao transactionDao;
    public final FiatCurrencyDao fiatCurrencyDao;
    /**
     * Passed to the RxOutlines helper together with every returned stream.
     */
    public final SchedulerProvider scheduler;

    /**
     * Fields are named by role, not by type: tokenDao is a ContactDao, transactionDao an
     * ElbeVikListDao and coinRateDao the DAO passed as coinUsdRateDao.
     */
    public ElbeVikRepository(ContactDao elbeVikDao, ElbeVikListDao elbeVikTransactionDao, EosApiHolder coreEosApi, RateDao coinUsdRateDao, FiatCurrencyDao fiatCurrencyDao, TransferRequestDao eosWalletDao, AccountDao eosAccountDao, SchedulerProvider scheduler) {
        j.e(elbeVikDao, "elbeVikDao");
        j.e(elbeVikTransactionDao, "elbeVikTransactionDao");
        j.e(coreEosApi, "coreEosApi");
        j.e(coinUsdRateDao, "coinUsdRateDao");
        j.e(fiatCurrencyDao, "fiatCurrencyDao");
        j.e(eosWalletDao, "eosWalletDao");
        j.e(eosAccountDao, "eosAccountDao");
        j.e(scheduler, "scheduler");
        this.tokenDao = elbeVikDao;
        this.transactionDao = elbeVikTransactionDao;
        this.eosApi = coreEosApi;
        this.coinRateDao = coinUsdRateDao;
        this.fiatCurrencyDao = fiatCurrencyDao;
        this.eosWalletDao = eosWalletDao;
        this.eosAccountDao = eosAccountDao;
        this.scheduler = scheduler;
    }

    @Override
    public io.reactivex.Completable updateTokenGroup(int group, String contract) {
        j.e(contract, "contract");
        // group and contract go to updateGroupSorting in that order, and no account name is passed
        // along.
        io.reactivex.Completable completable = this.tokenDao.updateGroupSorting(group, contract);
        return RxOutlines.subscribeCompletableOnIo(this.scheduler, completable, "elbeVikDao.updateGroupS\u2026bscribeOn(scheduler.io())");
    }

    @Override
    public io.reactivex.Flowable<List<ElbeVikTransaction>> observeTokenBalances() {
        // combineLatest emits only after the transaction query, the rate list and the fiat
        // currency have each emitted at least once. After that it emits again whenever any of them
        // emits, rebuilding the full list through TransactionMapper each time.
        io.reactivex.Flowable flowable = io.reactivex.Flowable.combineLatest(this.transactionDao.getAllItems(), this.coinRateDao.observeAll(), this.fiatCurrencyDao.getSelectedFiatCurrency(), TransactionMapper.INSTANCE);
        return RxOutlines.subscribeFlowableOnIo(this.scheduler, flowable, "Flowable.combineLatest(\n\u2026bscribeOn(scheduler.io())");
    }

    @Override
    public io.reactivex.Completable updateTokenBalance(String accountName, String contractAddress, BigDecimal balance) {
        j.e(accountName, "accountName");
        j.e(contractAddress, "contractAddress");
        j.e(balance, "balance");
        ContactDao contactDao = this.tokenDao;
        // toPlainString avoids exponent notation, so a balance of new BigDecimal("1E+3") is stored
        // as "1000", not "1E+3".
        String plainString = balance.toPlainString();
        j.d(plainString, "balance.toPlainString()");
        io.reactivex.Completable completable = contactDao.updateTokenBalance(accountName, contractAddress, plainString);
        return RxOutlines.subscribeCompletableOnIo(this.scheduler, completable, "elbeVikDao.updateTokenB\u2026bscribeOn(scheduler.io())");
    }

    @Override
    public io.reactivex.Completable saveTransactions(List<ElbeVikTransaction> transactions) {
        j.e(transactions, "transactions");
        ElbeVikListDao elbeVikListDao = this.transactionDao;
        // The list is built in input order and handed to insertItems in one call; an empty input
        // still produces one insertItems call with an empty list.
        ArrayList<app.eos.db.model.ElbeVikTransaction> arrayList = new ArrayList<>(AppExtensionsKt.sizeOrDefault(transactions, 10));
        for (ElbeVikTransaction elbeVikTransaction : transactions) {
            j.e(elbeVikTransaction, "from");
            // Copies the domain transaction into the database model field by field. The
            // constructor takes its arguments by position, so adding or reordering a field must
            // keep both sides in step.
            arrayList.add(new app.eos.db.model.ElbeVikTransaction(elbeVikTransaction.accountName, elbeVikTransaction.contract, elbeVikTransaction.transactionId, elbeVikTransaction.globalActionSeq, elbeVikTransaction.addressFrom, elbeVikTransaction.addressTo, elbeVikTransaction.confirmations, elbeVikTransaction.date, elbeVikTransaction.value, elbeVikTransaction.decimals, elbeVikTransaction.coinName, elbeVikTransaction.memo, elbeVikTransaction.cpuFee, elbeVikTransaction.netFee, elbeVikTransaction.ramFee, elbeVikTransaction.isIrreversible, elbeVikTransaction.isSend, elbeVikTransaction.colorIndex));
        }
        io.reactivex.Completable completable = elbeVikListDao.insertItems(arrayList);
        return RxOutlines.subscribeCompletableOnIo(this.scheduler, completable, "elbeVikTransactionDao.i\u2026bscribeOn(scheduler.io())");
    }

    @Override
    public io.reactivex.Completable removeToken(String contract) {
        j.e(contract, "contract");
        io.reactivex.Completable completable = this.tokenDao.removeToken(contract);
        return RxOutlines.subscribeCompletableOnIo(this.scheduler, completable, "elbeVikDao.removeToken(\u2026bscribeOn(scheduler.io())");
    }

    @Override
    public io.reactivex.Completable updateTokenSequence(String accountName, String contractAddress, long sequence) {
        j.e(accountName, "accountName");
        j.e(contractAddress, "contractAddress");
        io.reactivex.Completable completable = this.tokenDao.updateTokenSequence(accountName, contractAddress, sequence);
        return RxOutlines.subscribeCompletableOnIo(this.scheduler, completable, "elbeVikDao.updateTokenS\u2026bscribeOn(scheduler.io())");
    }

    @Override
    public io.reactivex.Flowable<List<ElbeVik>> observeTokenDetails() {
        // Joins five sources, and TokenWalletCombiner matches each token to its own account by
        // name. Nothing is emitted until each of the five has emitted once.
        io.reactivex.Flowable flowable = io.reactivex.Flowable.combineLatest(this.tokenDao.getContacts(), this.coinRateDao.observeAll(), this.fiatCurrencyDao.getSelectedFiatCurrency(), this.eosWalletDao.getRequests(), this.eosAccountDao.getAccounts(), TokenWalletCombiner.INSTANCE);
        return RxOutlines.subscribeFlowableOnIo(this.scheduler, flowable, "Flowable.combineLatest(\n\u2026bscribeOn(scheduler.io())");
    }

    @Override
    public io.reactivex.Completable removeTokensForAccount(String accountName) {
        j.e(accountName, "accountName");
        io.reactivex.Completable completable = this.tokenDao.removeTokens(accountName);
        return RxOutlines.subscribeCompletableOnIo(this.scheduler, completable, "elbeVikDao.removeTokens\u2026bscribeOn(scheduler.io())");
    }

    @Override
    public io.reactivex.Completable insertToken(ElbeVik token) {
        j.e(token, "token");
        ContactDao contactDao = this.tokenDao;
        j.e(token, "from");
        // Maps the domain token to the database model by position. updateToken below builds the
        // same object, so a change to this mapping must be made in both places.
        io.reactivex.Completable completable = contactDao.insertToken(new app.eos.db.model.ElbeVik(token.accountName, token.contract, token.name, token.shortName, token.decimals, token.balance, token.colorIndex, token.sorting, "", token.lastSyncTime));
        return RxOutlines.subscribeCompletableOnIo(this.scheduler, completable, "elbeVikDao.insertToken(\u2026bscribeOn(scheduler.io())");
    }

    @Override
    public io.reactivex.Flowable<Optional<ElbeVik>> observeAccountToken(String accountName, String contract) {
        j.e(accountName, "accountName");
        j.e(contract, "contract");
        // Uses the same five sources as observeTokenDetails, but the token query is narrowed to
        // the account and contract pair. AccountTokenCombiner is given accountName so it can pick
        // the account.
        io.reactivex.Flowable flowable = io.reactivex.Flowable.combineLatest(this.tokenDao.queryByPair(accountName, contract), this.coinRateDao.observeAll(), this.fiatCurrencyDao.getSelectedFiatCurrency(), this.eosWalletDao.getRequests(), this.eosAccountDao.getAccounts(), new AccountTokenCombiner(accountName));
        return RxOutlines.subscribeFlowableOnIo(this.scheduler, flowable, "Flowable.combineLatest(\n\u2026bscribeOn(scheduler.io())");
    }

    @Override
    public io.reactivex.Completable updateToken(ElbeVik token) {
        j.e(token, "token");
        ContactDao contactDao = this.tokenDao;
        j.e(token, "from");
        io.reactivex.Completable completable = contactDao.updateToken(new app.eos.db.model.ElbeVik(token.accountName, token.contract, token.name, token.shortName, token.decimals, token.balance, token.colorIndex, token.sorting, "", token.lastSyncTime));
        return RxOutlines.subscribeCompletableOnIo(this.scheduler, completable, "elbeVikDao.updateToken(\u2026bscribeOn(scheduler.io())");
    }

    @Override
    public io.reactivex.Flowable<Optional<ElbeVikTransaction>> observeTransactionsByAction(String transactionId, BigInteger globalActionSeq) {
        j.e(transactionId, "transactionId");
        j.e(globalActionSeq, "globalActionSeq");
        ElbeVikListDao elbeVikListDao = this.transactionDao;
        // The sequence is queried as decimal text, so BigInteger 12345 becomes "12345".
        String globalActionSeqText = globalActionSeq.toString(10);
        j.d(globalActionSeqText, "globalActionSeq.toString(10)");
        // TransactionRateMapper turns the matched rows into a list, and TransactionListWrapper
        // turns that list into an Optional. Subscribers therefore receive an Optional, not a list.
        io.reactivex.Flowable flowable = io.reactivex.Flowable.combineLatest(elbeVikListDao.getItems(transactionId, globalActionSeqText), this.coinRateDao.observeAll(), this.fiatCurrencyDao.getSelectedFiatCurrency(), TransactionRateMapper.INSTANCE).map(TransactionListWrapper.INSTANCE);
        return RxOutlines.subscribeFlowableOnIo(this.scheduler, flowable, "Flowable.combineLatest(\n\u2026bscribeOn(scheduler.io())");
    }

    @Override
    public Single<BigDecimal> fetchAccountBalance(String accountName, String contractAddress) throws InterruptedException {
        j.e(accountName, "accountName");
        j.e(contractAddress, "contractAddress");
        EosApiHolder eosApiHolder = this.eosApi;
        // Names the "accounts" table together with the contract and the account; the other
        // arguments are the same for every balance request.
        GetTableRowRequest getTableRowRequest = new GetTableRowRequest("accounts", contractAddress, true, 0, accountName, "", 8);
        // Throws NullPointerException before the lock is taken if the holder is null.
        Objects.requireNonNull(eosApiHolder);
        j.e(getTableRowRequest, "body");
        Single rowsRequest;
        // Calls are serialized under a class-wide lock and delayed by 200 ms each.
        synchronized (Reflection.getOrCreateKotlinClass(EosApiHolder.class)) {
            Thread.sleep(200L);
            // Only the call that returns the Single sits inside the lock; whatever runs when the
            // Single is subscribed happens outside it. An interrupt during the sleep reaches the
            // caller as the declared InterruptedException.
            rowsRequest = eosApiHolder.apiService.getAccountInfo(new ProxyRequest("get_table_rows", getTableRowRequest));
        }
        // Every emitted response is mapped by BalanceParser, so the Single yields a BigDecimal.
        Single balanceRequest = rowsRequest.map(BalanceParser.INSTANCE);
        return RxOutlines.subscribeSingleOnIo(this.scheduler, balanceRequest, "coreEosApi.getTokenBal\u2026bscribeOn(scheduler.io())");
    }
}
