/*
 * Loads the fiat currency list once and filters it by a search query. The constructor pulls every
 * dependency from the app-wide component. d() subscribes to the currency source, caches the first
 * list it gets and passes it, filtered by searchQuery, to showCurrencies. filterCurrencies is a
 * pure helper that works from the cached list, so a new query can be applied without loading
 * again.
 */
package app.fiat.currency

import app.base.mvp.BasePresenter
import app.di.AppComponent
import app.portfolio.fiat.CurrencyListSource
import app.portfolio.fiat.PriceSendConfig
import app.wallet.model2.FiatCurrency
import com.dordeza.android.App
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import java.util.Locale

class FiatCurrencyPresenter : BasePresenter<FiatCurrenciesView>() {

    private lateinit var getFiatCurrenciesUseCase: CurrencyListSource
    lateinit var currencySearchHelper: PriceSendConfig

    /**
     * This holds the full list from the last load. Filtering reads from it and never changes it,
     * so the complete set stays available.
     */
    @JvmField val currencies: MutableList<FiatCurrency>
    /**
     * The query starts empty, and an empty query matches every currency, so the first load shows
     * the whole list.
     */
    @JvmField var searchQuery: String

    init {
        // The cast throws if App returns a component of any other type.
        val component = App.getAppComponent() as AppComponent
        // the instance is requested but not kept
        component.prefsHolder.get()
        router = component.router.get()
        resourceManager = component.createResourceManager()
        errorHandler = component.errorHandler.get()
        schedulers = component.schedulers.get()
        getFiatCurrenciesUseCase = component.createFiatCurrenciesUseCase()
        currencySearchHelper = PriceSendConfig(component.currencyRepository.get(), component.settingsRepository.get())
        currencies = mutableListOf()
        searchQuery = ""
    }


    override fun d() {
        // Only the first value of the currencies stream is used, and an empty stream turns into an
        // error. The value is handled on the main thread, and any later values are ignored.
        val disposable = getFiatCurrenciesUseCase.currencies
                .firstOrError()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(io.reactivex.functions.Consumer<List<FiatCurrency>> { list ->
                    currencies.clear()
                    // Clearing before adding makes the cache equal to the loaded list rather than
                    // growing with each load.
                    currencies.addAll(list)
                    // The current searchQuery is applied here, so a query set before loading
                    // finishes still takes effect.
                    C.showCurrencies(filterCurrencies(currencies, searchQuery))
                }, Functions.ON_ERROR_MISSING)
        addDisposable(disposable)
    }

    /**
     * Does a case-insensitive substring match on name or shortName, and keeps the input order.
     * Locale.ENGLISH makes lowercasing independent of the device locale. For example, the query
     * "EU" keeps a currency named "Euro" or one with shortName "eur".
     */
    fun filterCurrencies(list: List<FiatCurrency>, query: String): List<FiatCurrency> {
        return mutableListOf<FiatCurrency>().apply {
            list.forEach { fiatCurrency ->
                val match =
                        fiatCurrency.name.toLowerCase(Locale.ENGLISH).contains(query.toLowerCase(Locale.ENGLISH))
                                || fiatCurrency.shortName.toLowerCase(Locale.ENGLISH).contains(query.toLowerCase(Locale.ENGLISH))

                if (match) {
                    add(fiatCurrency)
                }
            }
        }
    }
}
