package app.eos.repository;

import app.data.dao.FiatCurrencyDao;
import app.data.dao.RateDao;
import app.eos.account.dao.AccountDao;
import app.eos.account.dao.ContactDao;
import app.eos.account.dao.ElbeVikListDao;
import app.eos.account.dao.TransferRequestDao;
import app.eos.api.EosApiHolder;
import app.ui.SchedulerProvider;

/**
 * Builds a new ElbeVikRepository on each get(). No instance is cached here.
 */
public final class ElbeVikRepositoryFactory implements p0.a.a {
    public final p0.a.a<EosApiHolder> apiProvider;
    public final p0.a.a<AccountDao> eosAccountDaoProvider;
    public final p0.a.a<TransferRequestDao> eosWalletDaoProvider;
    public final p0.a.a<FiatCurrencyDao> fiatDaoProvider;
    public final p0.a.a<RateDao> rateDaoProvider;
    public final p0.a.a<SchedulerProvider> schedulerProvider;
    public final p0.a.a<ContactDao> tokenDaoProvider;
    public final p0.a.a<ElbeVikListDao> transactionDaoProvider;

    public ElbeVikRepositoryFactory(p0.a.a<ContactDao> tokenDaoProvider, p0.a.a<ElbeVikListDao> transactionDaoProvider, p0.a.a<EosApiHolder> apiProvider, p0.a.a<RateDao> rateDaoProvider, p0.a.a<FiatCurrencyDao> fiatDaoProvider, p0.a.a<TransferRequestDao> eosWalletDaoProvider, p0.a.a<AccountDao> eosAccountDaoProvider, p0.a.a<SchedulerProvider> schedulerProvider) {
        this.tokenDaoProvider = tokenDaoProvider;
        this.transactionDaoProvider = transactionDaoProvider;
        this.apiProvider = apiProvider;
        this.rateDaoProvider = rateDaoProvider;
        this.fiatDaoProvider = fiatDaoProvider;
        this.eosWalletDaoProvider = eosWalletDaoProvider;
        this.eosAccountDaoProvider = eosAccountDaoProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public Object get() {
        // Argument order follows ElbeVikRepository's constructor: token DAO, transaction DAO,
        // API, rates, fiat, wallet DAO, account DAO, then scheduler.
        return new ElbeVikRepository(this.tokenDaoProvider.get(), this.transactionDaoProvider.get(), this.apiProvider.get(), this.rateDaoProvider.get(), this.fiatDaoProvider.get(), this.eosWalletDaoProvider.get(), this.eosAccountDaoProvider.get(), this.schedulerProvider.get());
    }
}
