/*
 * Supplies WalletPriceRepository instances for dependency injection. The five providers are kept
 * as given. Every get call asks each provider for a value and builds a new repository from those
 * values, and no instance is cached here.
 */
package app.price.repository;

import javax.inject.Provider;

import app.data.dao.FiatCurrencyDao;
import app.data.dao.ProfileDao;
import app.data.dao.RateDao;
import app.ui.SchedulerProvider;
import app.wallet.coinrates.api.CoinRatesApi;

public final class FiatBalanceMapperFactory implements javax.inject.Provider {
        public final javax.inject.Provider<ProfileDao> balanceDao;
        public final javax.inject.Provider<CoinRatesApi> rateService;
        public final javax.inject.Provider<FiatCurrencyDao> fiatDao;
        public final javax.inject.Provider<RateDao> fiatRateDao;
        public final javax.inject.Provider<SchedulerProvider> scheduler;

        public FiatBalanceMapperFactory(javax.inject.Provider<ProfileDao> balanceDao, javax.inject.Provider<CoinRatesApi> rateService, javax.inject.Provider<FiatCurrencyDao> fiatDao, javax.inject.Provider<RateDao> fiatRateDao, javax.inject.Provider<SchedulerProvider> scheduler) {
            this.balanceDao = balanceDao;
            this.rateService = rateService;
            this.fiatDao = fiatDao;
            this.fiatRateDao = fiatRateDao;
            this.scheduler = scheduler;
        }

        @Override
        public Object get() {
            // Arguments go in field order, which must match the parameter order of the
            // WalletPriceRepository constructor. Note that balanceDao yields a ProfileDao and
            // rateService yields a CoinRatesApi.
            return new WalletPriceRepository(this.balanceDao.get(), this.rateService.get(), this.fiatDao.get(), this.fiatRateDao.get(), this.scheduler.get());
        }
    }
