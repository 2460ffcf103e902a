/*
 * Provider that creates a new CoinRateRepository on each get(), passing it whatever rate DAO the
 * injected provider returns at that moment.
 */
package app.coin.rate;

import app.data.dao.RateDao;

import javax.inject.Provider;

public final class CoinRateRepositoryFactory implements Provider<CoinRateRepository> {
    public final Provider<RateDao> coinUsdRateDaoProvider;

    public CoinRateRepositoryFactory(Provider<RateDao> coinUsdRateDaoProvider) {
        this.coinUsdRateDaoProvider = coinUsdRateDaoProvider;
    }

    @Override
    public CoinRateRepository get() {
        return new CoinRateRepository(coinUsdRateDaoProvider.get());
    }
}
