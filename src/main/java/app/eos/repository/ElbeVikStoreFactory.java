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

/**
 * Builds a new EosRepositoryImpl on every get() call. It holds providers rather than instances, so
 * each dependency is resolved only when get() runs.
 */
public final class ElbeVikStoreFactory implements p0.a.a {
    public final p0.a.a<AccountDao> accountDaoProvider;
    public final p0.a.a<EosApiService> apiProvider;
    public final p0.a.a<FiatCurrencyDao> fiatDaoProvider;
    public final p0.a.a<RateDao> rateDaoProvider;
    public final p0.a.a<SchedulerProvider> schedulerProvider;
    public final p0.a.a<ProfileDao> tokenDaoProvider;
    public final p0.a.a<RecordDao> tokenDetailDaoProvider;
    public final p0.a.a<TransactionDao> transactionDaoProvider;
    public final p0.a.a<TransferRequestDao> walletDaoProvider;

    public ElbeVikStoreFactory(p0.a.a<AccountDao> accountDaoProvider, p0.a.a<TransactionDao> transactionDaoProvider, p0.a.a<EosApiService> apiProvider, p0.a.a<RateDao> rateDaoProvider, p0.a.a<FiatCurrencyDao> fiatDaoProvider, p0.a.a<SchedulerProvider> schedulerProvider, p0.a.a<TransferRequestDao> walletDaoProvider, p0.a.a<ProfileDao> tokenDaoProvider, p0.a.a<RecordDao> tokenDetailDaoProvider) {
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

    /**
     * Field names do not match the types they provide: walletDaoProvider yields a
     * TransferRequestDao, tokenDaoProvider a ProfileDao and tokenDetailDaoProvider a RecordDao.
     * Match by type when rewiring.
     */
    @Override
    public Object get() {
        AccountDao accountDao = this.accountDaoProvider.get();
        TransactionDao transactionDao = this.transactionDaoProvider.get();
        EosApiService eosApiService = this.apiProvider.get();
        RateDao rateDao = this.rateDaoProvider.get();
        FiatCurrencyDao fiatCurrencyDao = this.fiatDaoProvider.get();
        SchedulerProvider scheduler = this.schedulerProvider.get();
        TransferRequestDao transferRequestDao = this.walletDaoProvider.get();
        ProfileDao profileDao = this.tokenDaoProvider.get();
        RecordDao recordDao = this.tokenDetailDaoProvider.get();
        // Argument order must follow EosRepositoryImpl's constructor, not the order the fields are
        // declared in.
        return new EosRepositoryImpl(accountDao, transactionDao, eosApiService, rateDao, fiatCurrencyDao, scheduler, transferRequestDao, profileDao, recordDao);
    }
}
