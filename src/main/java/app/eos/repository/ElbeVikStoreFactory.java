/*
 * Dependency-injection provider that resolves nine dependencies and builds a new EosRepositoryImpl
 * from them on each get(), caching nothing. The account, transaction, API, rate, fiat, scheduler,
 * wallet, profile and record providers are stored at construction and queried only inside get().
 */
package app.eos.repository;

import app.data.dao.FiatCurrencyDao;
import app.data.dao.ProfileDao;
import app.data.dao.RateDao;
import app.data.dao.RecordDao;
import app.eos.account.dao.AccountDao;
import app.eos.account.dao.TransactionDao;
import app.eos.account.dao.TransferRequestDao;
import app.eos.api.EosApiService;
import app.ui.SchedulerProvider;

public final class ElbeVikStoreFactory implements javax.inject.Provider {
    public final javax.inject.Provider<AccountDao> accountDaoProvider;
    public final javax.inject.Provider<EosApiService> apiProvider;
    public final javax.inject.Provider<FiatCurrencyDao> fiatDaoProvider;
    public final javax.inject.Provider<RateDao> rateDaoProvider;
    public final javax.inject.Provider<SchedulerProvider> schedulerProvider;
    /**
     * Field names give roles, not types: tokenDaoProvider yields a ProfileDao,
     * tokenDetailDaoProvider a RecordDao and walletDaoProvider a TransferRequestDao.
     */
    public final javax.inject.Provider<ProfileDao> tokenDaoProvider;
    public final javax.inject.Provider<RecordDao> tokenDetailDaoProvider;
    public final javax.inject.Provider<TransactionDao> transactionDaoProvider;
    public final javax.inject.Provider<TransferRequestDao> walletDaoProvider;

    /**
     * Parameter order matches the EosRepositoryImpl argument order used in get(), which differs
     * from the alphabetical field order.
     */
    public ElbeVikStoreFactory(javax.inject.Provider<AccountDao> accountDaoProvider, javax.inject.Provider<TransactionDao> transactionDaoProvider, javax.inject.Provider<EosApiService> apiProvider, javax.inject.Provider<RateDao> rateDaoProvider, javax.inject.Provider<FiatCurrencyDao> fiatDaoProvider, javax.inject.Provider<SchedulerProvider> schedulerProvider, javax.inject.Provider<TransferRequestDao> walletDaoProvider, javax.inject.Provider<ProfileDao> tokenDaoProvider, javax.inject.Provider<RecordDao> tokenDetailDaoProvider) {
        this.accountDaoProvider = accountDaoProvider;
        this.transactionDaoProvider = transactionDaoProvider;
        this.apiProvider = apiProvider;
        this.rateDaoProvider = rateDaoProvider;
        this.fiatDaoProvider = fiatDaoProvider;
        this.schedulerProvider = schedulerProvider;
        this.walletDaoProvider = walletDaoProvider;
        this.tokenDaoProvider = tokenDaoProvider;
        this.tokenDetailDaoProvider = tokenDetailDaoProvider;
    }

    @Override
    public Object get() {
        // Each provider is asked once per get(), in constructor argument order, so any side
        // effects of the providers happen in that order.
        AccountDao accountDao = this.accountDaoProvider.get();
        TransactionDao transactionDao = this.transactionDaoProvider.get();
        EosApiService eosApiService = this.apiProvider.get();
        RateDao rateDao = this.rateDaoProvider.get();
        FiatCurrencyDao fiatCurrencyDao = this.fiatDaoProvider.get();
        SchedulerProvider scheduler = this.schedulerProvider.get();
        TransferRequestDao transferRequestDao = this.walletDaoProvider.get();
        ProfileDao profileDao = this.tokenDaoProvider.get();
        RecordDao recordDao = this.tokenDetailDaoProvider.get();
        // Unlike ElbeVikRepositoryFactory, this receives an EosApiService directly rather than an
        // EosApiHolder.
        return new EosRepositoryImpl(accountDao, transactionDao, eosApiService, rateDao, fiatCurrencyDao, scheduler, transferRequestDao, profileDao, recordDao);
    }
}
