/*
 * Supplies PromoRepositoryImpl for dependency injection. It holds one provider per constructor
 * dependency. On each get call it asks every provider for its value and constructs a new
 * repository, keeping no instance between calls.
 */
package app.promo;

import app.data.dao.ItemDao;
import app.data.dao.ProfileDao;
import app.ui.SchedulerProvider;
import app.wallet.promo.api.PromoApi;

public final class PromoRepositoryImpl_Factory implements javax.inject.Provider {
    public final javax.inject.Provider<ProfileDao> profileDaoProvider;
    public final javax.inject.Provider<PromoApi> promoCardApiServiceProvider;
    public final javax.inject.Provider<ItemDao> promoCardDaoProvider;
    public final javax.inject.Provider<SchedulerProvider> schedulerProvider;

    public PromoRepositoryImpl_Factory(javax.inject.Provider<ProfileDao> profileDaoProvider, javax.inject.Provider<PromoApi> promoCardApiServiceProvider, javax.inject.Provider<ItemDao> promoCardDaoProvider, javax.inject.Provider<SchedulerProvider> schedulerProvider) {
        this.profileDaoProvider = profileDaoProvider;
        this.promoCardApiServiceProvider = promoCardApiServiceProvider;
        this.promoCardDaoProvider = promoCardDaoProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public Object get() {
        // Argument order follows the PromoRepositoryImpl constructor: profile DAO, promo API, card
        // DAO, then scheduler provider.
        return new PromoRepositoryImpl(this.profileDaoProvider.get(), this.promoCardApiServiceProvider.get(), this.promoCardDaoProvider.get(), this.schedulerProvider.get());
    }
}
