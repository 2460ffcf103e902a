package app.price.repository;

import javax.inject.Provider;

import app.data.dao.FiatCurrencyDao;
import app.data.dao.ProfileDao;
import app.data.dao.RateDao;
import app.ui.SchedulerProvider;
import app.wallet.coinrates.api.CoinRatesApi;

public final class FiatBalanceMapperFactory implements p0.a.a {
        public final p0.a.a<ProfileDao> balanceDao;
        public final p0.a.a<CoinRatesApi> rateService;
        public final p0.a.a<FiatCurrencyDao> fiatDao;
        public final p0.a.a<RateDao> fiatRateDao;
        public final p0.a.a<SchedulerProvider> scheduler;

        public FiatBalanceMapperFactory(p0.a.a<ProfileDao> balanceDao, p0.a.a<CoinRatesApi> rateService, p0.a.a<FiatCurrencyDao> fiatDao, p0.a.a<RateDao> fiatRateDao, p0.a.a<SchedulerProvider> scheduler) {
            this.balanceDao = balanceDao;
            this.rateService = rateService;
            this.fiatDao = fiatDao;
            this.fiatRateDao = fiatRateDao;
            this.scheduler = scheduler;
        }

        @Override
        public Object get() {
            return new WalletPriceRepository(this.balanceDao.get(), this.rateService.get(), this.fiatDao.get(), this.fiatRateDao.get(), this.scheduler.get());
        }
    }
