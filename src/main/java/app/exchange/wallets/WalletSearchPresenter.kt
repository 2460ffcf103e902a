/*
 * Filters the wallets given at construction by the current query and passes the result to the
 * view. A wallet matches when its short name or its non-null name contains the query, ignoring
 * case. An empty query matches every wallet, because every string contains the empty string.
 */
package app.exchange.wallets

import app.base.mvp.BasePresenter
import app.wallet.model.Wallet
import com.dordeza.android.App

class WalletSearchPresenter(@JvmField val wallets: List<Wallet>) : BasePresenter<WalletsSearchView>() {

    /**
     * Because this starts empty, calling showFilteredWallets before setting a query shows all
     * wallets.
     */
    @JvmField var query = ""

    init {
        App.getAppComponent().inject(this)
    }

    fun showFilteredWallets() {
        val filteredWallets = filterWallets(wallets, query)
        view.showWallets(filteredWallets)
    }

    fun filterWallets(wallets: List<Wallet>, query: String): List<Wallet> {
        return wallets.filter { wallet ->
            wallet.shortName.contains(query.toLowerCase(), ignoreCase = true) || wallet.name?.contains(query.toLowerCase(), ignoreCase = true) == true
        }
    }
}
