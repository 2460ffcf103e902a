/*
 * Creates InactiveWalletRepositoryImpl instances for javax.inject from a record DAO, an
 * inactive-wallet DAO and a scheduler provider, each supplied by its own Provider.
 */
package app.wallet.inactive;

import app.data.dao.InactiveWalletDao;
import app.data.dao.RecordDao;
import app.ui.SchedulerProvider;

import javax.inject.Provider;

/**
 * Each get() call asks all three providers again and returns a new repository. Whether instances
 * are shared therefore depends on those providers and on how this factory is bound.
 */
public final class InactiveWalletRepositoryFactory implements Provider {
    public final Provider<RecordDao> credentialDaoProvider;
    public final Provider<InactiveWalletDao> inactiveWalletDaoProvider;
    public final Provider<SchedulerProvider> schedulerProvider;

    public InactiveWalletRepositoryFactory(Provider<RecordDao> credentialDaoProvider, Provider<InactiveWalletDao> inactiveWalletDaoProvider, Provider<SchedulerProvider> schedulerProvider) {
        super();
        this.credentialDaoProvider = credentialDaoProvider;
        this.inactiveWalletDaoProvider = inactiveWalletDaoProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        RecordDao recordDao = (RecordDao)((Provider)this.credentialDaoProvider).get();
        InactiveWalletDao inactiveWalletDao = (InactiveWalletDao)((Provider)this.inactiveWalletDaoProvider).get();
        return new InactiveWalletRepositoryImpl(recordDao, inactiveWalletDao, (SchedulerProvider)((Provider)this.schedulerProvider).get());
    }
}
