/*
 * Builds the list of assets that can be offered for exchange by combining the user's assets with
 * the exchange's currency list. loadAssets zips one emission from each source and keeps only
 * assets that match a currency by short name. It then sorts the matches and removes excluded
 * symbols. An error from either source fails the returned Single.
 */
package app.exchange.transactions

import app.analytics.sortWithComparator
import app.asset.GetAssetsUseCase
import app.exchange.mapper.OrderApi
import app.exchange2.ExchangeCurrWithAsset
import app.exchange2.ExchangeCurrency
import app.model.tx.option.CoinType
import app.wallet.model2.Asset
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.util.Locale
import unnamed.CoinTypeExclusionPredicate

class AssetCurrencyLoader(
    private val exchangeGateway: OrderApi,
    private val getAssetsUseCase: GetAssetsUseCase
) {
    fun loadAssets(): Single<List<ExchangeCurrWithAsset>> {
        // Single.zip waits for both sources. firstOrError turns the asset stream into a Single,
        // which errors if that stream completes without emitting.
        return Single.zip(
            getAssetsUseCase.getAssets(false).firstOrError(),
            exchangeGateway.getOrderHistory(),
            BiFunction { assets: List<Asset>, currencies: List<ExchangeCurrency> ->
                val assetsWithProcessors = ArrayList<ExchangeCurrWithAsset>()
                val filteredAssets = ArrayList<Asset>()

                for (asset in assets) {
                    // Segwit-family assets are dropped before matching, so they never appear in
                    // the result.
                    if (asset.family != CoinType.BTC_SEGWIT) {
                        filteredAssets.add(asset)
                    }
                }

                for (asset in filteredAssets) {
                    // The match on short name ignores case, so "btc" pairs with "BTC". If several
                    // currencies share a name the first one wins, and an asset with no match is
                    // left out.
                    val exchangeCurrency = currencies.firstOrNull { asset.shortName.equals(it.shortName, true) }
                    if (exchangeCurrency != null) {
                        assetsWithProcessors.add(ExchangeCurrWithAsset(asset, exchangeCurrency.processors))
                    }
                }

                // compareBy orders by the first selector and moves to the next only on ties, so
                // the order of the list sets the priority.
                assetsWithProcessors.sortWithComparator(
                    compareBySelectors(
                        CoinTypeExclusionPredicate.firstInstance,
                        CoinTypeExclusionPredicate.secondInstance,
                        CoinTypeExclusionPredicate.thirdInstance,
                        CoinTypeExclusionPredicate.fourthInstance,
                        CoinTypeExclusionPredicate.fifthInstance,
                        CoinTypeExclusionPredicate.sixthInstance,
                        CoinTypeExclusionPredicate.seventhInstance
                    )
                )

                val finalCurrencies = ArrayList<ExchangeCurrWithAsset>()
                for (item in assetsWithProcessors) {
                    // Excluded symbols are held in lowercase, so "TRX" is dropped as "trx".
                    // Filtering after the sort keeps the sorted order.
                    if (!excludedSymbols.contains(item.asset.shortName.lowercase(Locale.ENGLISH))) {
                        finalCurrencies.add(item)
                    }
                }
                finalCurrencies
            }
        )
    }

    companion object {
        val excludedSymbols = arrayListOf("trx")
    }
}

/** Kotlin's compareBy over the selectors as the project holds them (Java Function1 lambdas that answer a Boolean). */
@Suppress("UNCHECKED_CAST")
private fun <T> compareBySelectors(vararg selectors: Function1<*, *>): Comparator<T> =
    compareBy(*selectors.map { it as (T) -> Comparable<*>? }.toTypedArray())
