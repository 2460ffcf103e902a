package app.market.feed;

import java.util.List;

import app.market.model2.MarketRate;
import app.wallet.coinrates.response.CmcListResponse;
import app.wallet.keys.FiatCurrency;

import io.reactivex.Single;
import io.reactivex.functions.Function;

/**
 * For one fiat currency, reads the watchlist and both wallet tables, then combines them with the
 * held market response.
 */
public final class WalletCombiner<T, R> implements Function<FiatCurrency, Single<? extends List<? extends MarketRate>>> {
    public final MarketRepositoryHolder holder;
    public final CmcListResponse market;

    public WalletCombiner(MarketRepositoryHolder marketRepositoryHolder, CmcListResponse cmcListResponse) {
        this.holder = marketRepositoryHolder;
        this.market = cmcListResponse;
    }

    @Override
    public final Single<? extends List<MarketRate>> apply(FiatCurrency currency) {
        // Each source supplies only its first emission. If any source is empty or fails, the
        // zipped Single fails.
        return Single.zip(this.holder.repository.marketWatchlistDao.getWatchlist().firstOrError(), this.holder.repository.buyWalletNameDao.getAll().firstOrError(), this.holder.repository.exchangeWalletNameDao.getAll().firstOrError(), new MarketListCombiner(this, currency));
    }
}
