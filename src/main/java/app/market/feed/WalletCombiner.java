/*
 * For a given fiat currency, reads the watchlist and both wallet name lists once each, then merges
 * them with the market listing held here through MarketListCombiner.
 */
package app.market.feed;

import java.util.List;

import app.market.model2.MarketRate;
import app.wallet.coinrates.response.CmcListResponse;
import app.wallet.keys.FiatCurrency;

import io.reactivex.Single;
import io.reactivex.functions.Function;

public final class WalletCombiner<T, R> implements Function<FiatCurrency, Single<List<MarketRate>>> {
    public final MarketRepositoryImpl holder;
    public final CmcListResponse market;

    public WalletCombiner(MarketRepositoryImpl marketRepositoryHolder, CmcListResponse cmcListResponse) {
        this.holder = marketRepositoryHolder;
        this.market = cmcListResponse;
    }

    @Override
    public final Single<List<MarketRate>> apply(FiatCurrency currency) {
        // The zip needs all three values. If any source fails, or ends without an item so that
        // firstOrError fails, the whole Single fails.
        return Single.zip(this.holder.marketWatchlistDao.observeAll().firstOrError(), this.holder.buyWalletNameDao.getAll().firstOrError(), this.holder.exchangeWalletNameDao.getAll().firstOrError(), new MarketListCombiner(this, currency));
    }
}
