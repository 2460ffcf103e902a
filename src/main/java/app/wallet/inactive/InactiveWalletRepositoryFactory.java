package app.wallet.inactive;

import app.data.dao.InactiveWalletDao;
import app.data.dao.RecordDao;
import app.ui.SchedulerProvider;

import p0.a.a;

/**
 * Factory built from three providers. Each get() reads all three and returns a separate
 * InactiveWalletRepositoryImpl.
 */
public final class InactiveWalletRepositoryFactory implements a {
    public final a<RecordDao> credentialDaoProvider;
    public final a<InactiveWalletDao> inactiveWalletDaoProvider;
    public final a<SchedulerProvider> schedulerProvider;

    public InactiveWalletRepositoryFactory(a<RecordDao> credentialDaoProvider, a<InactiveWalletDao> inactiveWalletDaoProvider, a<SchedulerProvider> schedulerProvider) {
        super();
        this.credentialDaoProvider = credentialDaoProvider;
        this.inactiveWalletDaoProvider = inactiveWalletDaoProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override // p0.a.a
    public Object get() {
        RecordDao recordDao = (RecordDao)((a)this.credentialDaoProvider).get();
        InactiveWalletDao inactiveWalletDao = (InactiveWalletDao)((a)this.inactiveWalletDaoProvider).get();
        return new InactiveWalletRepositoryImpl(recordDao, inactiveWalletDao, (SchedulerProvider)((a)this.schedulerProvider).get());
    }
}
