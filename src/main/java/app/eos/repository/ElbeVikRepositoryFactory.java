/*
 * Dependency-injection provider for ElbeVikRepository. It keeps one javax.inject.Provider per
 * constructor dependency and resolves all eight only when get() is called. Whether the
 * repositories it returns share DAOs, the API holder or the scheduler depends on what those
 * providers return.
 */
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
public final class ElbeVikRepositoryFactory implements javax.inject.Provider {
    /**
     * Fields are declared in alphabetical order, not constructor order; only the constructor and
     * get() need to agree on order.
     */
    public final javax.inject.Provider<EosApiHolder> apiProvider;
    public final javax.inject.Provider<AccountDao> eosAccountDaoProvider;
    public final javax.inject.Provider<TransferRequestDao> eosWalletDaoProvider;
    public final javax.inject.Provider<FiatCurrencyDao> fiatDaoProvider;
    public final javax.inject.Provider<RateDao> rateDaoProvider;
    public final javax.inject.Provider<SchedulerProvider> schedulerProvider;
    public final javax.inject.Provider<ContactDao> tokenDaoProvider;
    public final javax.inject.Provider<ElbeVikListDao> transactionDaoProvider;

    public ElbeVikRepositoryFactory(javax.inject.Provider<ContactDao> tokenDaoProvider, javax.inject.Provider<ElbeVikListDao> transactionDaoProvider, javax.inject.Provider<EosApiHolder> apiProvider, javax.inject.Provider<RateDao> rateDaoProvider, javax.inject.Provider<FiatCurrencyDao> fiatDaoProvider, javax.inject.Provider<TransferRequestDao> eosWalletDaoProvider, javax.inject.Provider<AccountDao> eosAccountDaoProvider, javax.inject.Provider<SchedulerProvider> schedulerProvider) {
        // The constructor only stores the providers and calls none of them, so a provider that
        // fails does so at get() time.
        this.tokenDaoProvider = tokenDaoProvider;
        this.transactionDaoProvider = transactionDaoProvider;
        this.apiProvider = apiProvider;
        this.rateDaoProvider = rateDaoProvider;
        this.fiatDaoProvider = fiatDaoProvider;
        this.eosWalletDaoProvider = eosWalletDaoProvider;
        this.eosAccountDaoProvider = eosAccountDaoProvider;
        this.schedulerProvider = schedulerProvider;
    }

    /**
     * Each get() calls every provider's get() once, in constructor order. It returns Object
     * because the raw Provider interface is implemented.
     */
    @Override
    public Object get() {
        // Argument order follows ElbeVikRepository's constructor: token DAO, transaction DAO,
        // API, rates, fiat, wallet DAO, account DAO, then scheduler.
        return new ElbeVikRepository(this.tokenDaoProvider.get(), this.transactionDaoProvider.get(), this.apiProvider.get(), this.rateDaoProvider.get(), this.fiatDaoProvider.get(), this.eosWalletDaoProvider.get(), this.eosAccountDaoProvider.get(), this.schedulerProvider.get());
    }
}
