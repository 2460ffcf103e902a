/*
 * Reads and writes exchange rates and fiat-currency settings by combining a remote rates API with
 * local DAOs, all exposed as RxJava streams. The observe methods map DAO flowables from stored
 * entities to models, the get methods call the API once, and the save methods write to the DAOs.
 * The private Function objects at the bottom do every conversion between entities, API responses
 * and models. Each public chain ends with subscribeOn(scheduler.io()), so both the DAO work and
 * the API work start on that scheduler.
 */
package app.price.repository

import app.data.dao.FiatCurrencyDao
import app.data.dao.ProfileDao
import app.data.dao.RateDao
import app.error.AppException
import app.ui.SchedulerProvider
import app.wallet.coinrates.api.CoinRatesApi
import app.wallet.coinrates.request.HistoryRequest
import app.wallet.coinrates.response.FiatRatesResponse
import app.wallet.coinrates.response.HistoryResponse
import app.wallet.coinrates.response.LatestRateResponse
import app.wallet.keys.CoinRate
import app.wallet.keys.Profile
import app.wallet.model.chart.ChartInterval
import app.wallet.model.chart.HistoricalFiatPrice
import app.wallet.model.chart.WalletUsdPrice
import app.wallet.model2.FiatCurrency
import app.wallet.model2.Optional
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.Function
import java.math.BigDecimal
import java.util.Locale

class WalletPriceRepository(
    private val profileDao: ProfileDao,
    private val priceApiService: CoinRatesApi,
    private val fiatCurrencyDao: FiatCurrencyDao,
    private val coinUsdRateDao: RateDao,
    private val scheduler: SchedulerProvider
) : WalletRepository {

    /**
     * Emits a newly mapped list each time the DAO flowable emits. An empty table gives an empty
     * list, not an error.
     */
    override fun observeBalances(): Flowable<List<FiatCurrency>> {
        return fiatCurrencyDao.getAllFiatCurrencies()
            .map(CurrencyEntityMapper)
            .subscribeOn(scheduler.io())
    }

    /**
     * Each emitted selected entity becomes one model. If the DAO never emits, subscribers receive
     * nothing.
     */
    override fun observeSelectedBalance(): Flowable<FiatCurrency> {
        return fiatCurrencyDao.getSelectedFiatCurrency()
            .map(CurrencyEntityToModel)
            .subscribeOn(scheduler.io())
    }

    /**
     * The DAO matches the name against either the name or the short name. Only the first match is
     * kept, and no match gives an empty Optional rather than an error.
     */
    override fun observeBalance(name: String): Flowable<Optional<FiatCurrency>> {
        return fiatCurrencyDao.findByNameOrShortName(name)
            .map(CurrencyEntityListMapper)
            .map(CurrencyListWrapper)
            .subscribeOn(scheduler.io())
    }

    /**
     * fromTime and toTime are in milliseconds. The result fails with an AppException carrying
     * priceResponse.error when the status is not "success" or the response data has no entry for
     * the ticker.
     */
    override fun getFiatRateHistory(
        ticker: String,
        fromTime: Long,
        toTime: Long,
        interval: ChartInterval
    ): Single<List<HistoricalFiatPrice>> {
        // Integer division truncates the times, so 90999 ms becomes 90 s.
        return priceApiService.getPriceHistory(
            HistoryRequest(
                ticker,
                // milliseconds to seconds
                fromTime / 1000,
                toTime / 1000,
                interval.label,
                false, null, 0x20
            )
        ).flatMap { priceResponse: HistoryResponse ->
            priceResponse.data[ticker]
                ?.takeIf { priceResponse.status == "success" }?.let { data ->
                fiatCurrencyDao.getSelectedFiatCurrency()
                    .firstOrError()
                    .map(FiatBalanceMapper<Any, Any>(FiatRateMapper(ticker), data)) as Single<List<HistoricalFiatPrice>>
            } ?: Single.error(
                AppException(
                    priceResponse.error
                )
            )
        }.subscribeOn(scheduler.io())
    }

    /**
     * The quote is always requested against "USD". PriceMapper turns missing response fields into
     * zero instead of failing.
     */
    override fun getFiatRate(walletShortName: String): Single<WalletUsdPrice> {
        return priceApiService.getCoinRate(walletShortName, "USD")
            .map(PriceMapper(walletShortName))
            .subscribeOn(scheduler.io())
    }

    /**
     * Follows the same Optional pattern as observeBalance: it yields the first stored rate for the
     * short name, or an empty Optional when there is none.
     */
    override fun observeFiatRate(shortName: String): Flowable<Optional<WalletUsdPrice>> {
        return coinUsdRateDao.observeByShortName(shortName)
            .map(CoinRateEntityMapper)
            .map(CoinRateListWrapper)
            .subscribeOn(scheduler.io())
    }

    /**
     * Makes one network fetch and persists nothing. The caller must pass the result to
     * saveBalances to store it.
     */
    override fun getBalances(): Single<List<FiatCurrency>> {
        return priceApiService.getFiatRates().map(CurrencyRateResponseMapper)
            .subscribeOn(scheduler.io())
    }

    /**
     * Builds the CoinRate from the price's walletName, price and change24h.
     */
    override fun saveFiatRate(price: WalletUsdPrice): Completable {
        return coinUsdRateDao.insert(CoinRate(price.walletName, price.price, price.change24h))
            .subscribeOn(scheduler.io())
    }

    /**
     * Ties the currencies to the first stored profile. This fails if loadAll completes without
     * emitting (firstOrError) or emits an empty list (first() throws).
     */
    override fun saveBalances(currencies: List<FiatCurrency>): Completable {
        return profileDao.loadAll().firstOrError()
            .map(FirstProfileMapper)
            .flatMapCompletable { profile ->
                val selectedCurrencies = currencies.map {
                    // Each currency becomes a persisted entity carrying the profile's email and
                    // its own isSelected flag.
                    app.wallet.keys.FiatCurrency(
                        name = it.name,
                        profileEmail = profile.email,
                        shortName = it.shortName,
                        usdRate = it.usdRate,
                        isSelected = it.isSelected
                    )
                }
                // concat subscribes to these in order, so the insert starts only after the delete
                // completes. The profile's old rows are therefore replaced, not merged. If the
                // delete fails, the insert never runs.
                Completable.concat(
                    listOf(
                        fiatCurrencyDao.deleteByEmail(profile.email),
                        fiatCurrencyDao.insertAll(selectedCurrencies)
                    )
                )
            }
            .subscribeOn(scheduler.io())
    }

    /** The ticker whose USD price points FiatBalanceMapper turns into the selected currency's prices. */
    class FiatRateMapper(@JvmField val walletName: String)

    /**
     * Any missing link among data, quotes and the "USD" entry gives BigDecimal.ZERO. The third
     * WalletUsdPrice argument comes from the response's volume24h.
     */
    private class PriceMapper(private val walletName: String) :
        Function<LatestRateResponse, WalletUsdPrice> {
        override fun apply(from: LatestRateResponse): WalletUsdPrice {
            return WalletUsdPrice(
                walletName,
                from.data?.quotes?.get("USD")?.price ?: BigDecimal.ZERO,
                from.data?.volume24h ?: BigDecimal.ZERO
            )
        }
    }

    /**
     * An empty list makes first() throw NoSuchElementException, which reaches subscribers as
     * onError.
     */
    private object FirstProfileMapper : Function<List<Profile>, Profile> {
        override fun apply(profiles: List<Profile>): Profile {
            return profiles.first()
        }
    }

    /**
     * Performs the same field-by-field copy as CurrencyEntityListMapper, applied to the full
     * currency list.
     */
    private object CurrencyEntityMapper :
        Function<List<app.wallet.keys.FiatCurrency>, List<FiatCurrency>> {
        override fun apply(currencies: List<app.wallet.keys.FiatCurrency>): List<FiatCurrency> {
            return currencies.map { from ->
                FiatCurrency(
                    from.name,
                    from.shortName,
                    from.usdRate,
                    from.isSelected
                )
            }
        }
    }

    /**
     * Keeps the first element or wraps null, so an empty list becomes an empty Optional.
     */
    private object CurrencyListWrapper :
        Function<List<FiatCurrency>, Optional<FiatCurrency>> {
        override fun apply(list: List<FiatCurrency>): Optional<FiatCurrency> {
            return Optional(list.firstOrNull())
        }
    }

    private object CurrencyEntityListMapper :
        Function<List<app.wallet.keys.FiatCurrency>, List<FiatCurrency>> {
        override fun apply(input: List<app.wallet.keys.FiatCurrency>): List<FiatCurrency> {
            return input.map { from ->
                FiatCurrency(
                    from.name,
                    from.shortName,
                    from.usdRate,
                    from.isSelected
                )
            }
        }
    }

    /**
     * Converts a single entity, copying name, shortName, usdRate and isSelected.
     */
    private object CurrencyEntityToModel :
        Function<app.wallet.keys.FiatCurrency, FiatCurrency> {
        override fun apply(from: app.wallet.keys.FiatCurrency): FiatCurrency {
            return FiatCurrency(
                from.name,
                from.shortName,
                from.usdRate,
                from.isSelected
            )
        }
    }

    /**
     * Uppercasing with Locale.ENGLISH keeps codes independent of the device locale, so "usd"
     * always becomes "USD". Building the BigDecimal from rate's string form keeps the printed
     * digits: a double 0.1 becomes exactly 0.1.
     */
    private object CurrencyRateResponseMapper :
        Function<FiatRatesResponse, List<FiatCurrency>> {
        override fun apply(from: FiatRatesResponse): List<FiatCurrency> {
            return from.data.map { currency ->
                FiatCurrency(
                    currency.currency,
                    currency.code.uppercase(Locale.ENGLISH),
                    BigDecimal(currency.rate.toString())
                )
            }
        }
    }

    /**
     * Copies shortName, price and change24h from each stored CoinRate into a model.
     */
    private object CoinRateEntityMapper :
        Function<List<CoinRate>, List<WalletUsdPrice>> {
        override fun apply(from: List<CoinRate>): List<WalletUsdPrice> {
            return from.map { item ->
                WalletUsdPrice(
                    item.shortName,
                    item.price,
                    item.change24h
                )
            }
        }
    }

    /**
     * Keeps only the first rate, so any extra rows for the same short name are dropped.
     */
    private object CoinRateListWrapper :
        Function<List<WalletUsdPrice>, Optional<WalletUsdPrice>> {
        override fun apply(list: List<WalletUsdPrice>): Optional<WalletUsdPrice> {
            return Optional(list.firstOrNull())
        }
    }
}
