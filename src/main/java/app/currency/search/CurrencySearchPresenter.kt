/*
 * Holds a fixed list of currencies and a title, and on d() sends the view only the currencies that
 * match filterText. The filter is read when d() runs, so a change to filterText shows only after
 * d() is called again.
 */
package app.currency.search

import app.base.mvp.BasePresenter
import app.di.AppComponent
import app.wallet.model.Currency2
import com.dordeza.android.App

class CurrencySearchPresenter(@JvmField val currencies: List<Currency2>,
                              @JvmField val title: String?) : BasePresenter<ExchangeWalletsView>() {

    @JvmField var filterText = ""

    init {
        (App.getAppComponent() as AppComponent).inject(this)
    }

    override fun d() {
        view.showCurrencies(filterCurrencies(currencies, filterText), title)
    }

    // Case-insensitive match on the short name or, if present, the name
    fun filterCurrencies(list: List<Currency2>, filter: String): List<Currency2> {
        val outList = mutableListOf<Currency2>()

        // An empty filter matches every item. A null name never matches.
        list.forEach { item ->
            val isFound = item.shortName.contains(filter.toLowerCase(), true)
                    || item.name?.contains(filter.toLowerCase(), true) == true

            if (isFound) {
                outList.add(item)
            }
        }

        return outList
    }
}
