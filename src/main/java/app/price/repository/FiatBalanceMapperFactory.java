package app.price.repository;

import javax.inject.Provider;

import app.data.dao.FiatCurrencyDao;
import app.data.dao.ProfileDao;
import app.data.dao.RateDao;
import app.ui.SchedulerProvider;
import app.wallet.coinrates.api.CoinRatesApi;

public final class FiatBalanceMapperFactory implements Provider {
        public final Provider<ProfileDao> balanceDao;
        public final Provider<CoinRatesApi> rateService;
        public final Provider<FiatCurrencyDao> fiatDao;
        public final Provider<RateDao> fiatRateDao;
        public final Provider<SchedulerProvider> scheduler;

        public FiatBalanceMapperFactory(Provider<ProfileDao> balanceDao, Provider<CoinRatesApi> rateService, Provider<FiatCurrencyDao> fiatDao, Provider<RateDao> fiatRateDao, Provider<SchedulerProvider> scheduler) {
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
