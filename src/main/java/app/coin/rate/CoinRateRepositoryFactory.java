package app.coin.rate;

import app.data.dao.RateDao;

import p0.a.a;

public final class CoinRateRepositoryFactory implements a<CoinRateRepository> {
    public final a<RateDao> coinUsdRateDaoProvider;

    public CoinRateRepositoryFactory(a<RateDao> coinUsdRateDaoProvider) {
        this.coinUsdRateDaoProvider = coinUsdRateDaoProvider;
    }

    @Override
    public CoinRateRepository get() {
        return new CoinRateRepository(coinUsdRateDaoProvider.get());
    }
}
