package app.promo;

import app.data.dao.ItemDao;
import app.data.dao.ProfileDao;
import app.ui.SchedulerProvider;
import app.wallet.promo.api.PromoApi;

public final class PromoRepositoryImpl_Factory implements p0.a.a {
    public final p0.a.a<ProfileDao> profileDaoProvider;
    public final p0.a.a<PromoApi> promoCardApiServiceProvider;
    public final p0.a.a<ItemDao> promoCardDaoProvider;
    public final p0.a.a<SchedulerProvider> schedulerProvider;

    public PromoRepositoryImpl_Factory(p0.a.a<ProfileDao> profileDaoProvider, p0.a.a<PromoApi> promoCardApiServiceProvider, p0.a.a<ItemDao> promoCardDaoProvider, p0.a.a<SchedulerProvider> schedulerProvider) {
        this.profileDaoProvider = profileDaoProvider;
        this.promoCardApiServiceProvider = promoCardApiServiceProvider;
        this.promoCardDaoProvider = promoCardDaoProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public Object get() {
        return new PromoRepositoryImpl(this.profileDaoProvider.get(), this.promoCardApiServiceProvider.get(), this.promoCardDaoProvider.get(), this.schedulerProvider.get());
    }
}
