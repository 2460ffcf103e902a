/*
 * Checks a price-history response and, when it succeeded, converts it for the watchlist given at
 * construction. The FiatRateConverter it creates receives this handler and reads the watchlist
 * back from it.
 */
package app.market.feed;

import java.util.List;

import app.error.AppException;
import app.market.model2.MarketRate;
import app.wallet.coinrates.response.HistoryResponse;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class PriceResponseHandler<T, R> implements Function<HistoryResponse, Single<List<MarketRate>>> {
    public final List<MarketRate> watchlist;
    public final MarketRepositoryImpl holder;

    public PriceResponseHandler(MarketRepositoryImpl marketRepositoryImpl, List<MarketRate> watchlist) {
        this.holder = marketRepositoryImpl;
        this.watchlist = watchlist;
    }

    @Override
    public final Single<List<MarketRate>> apply(HistoryResponse priceResponse) {
        // Anything but a successful response fails with the reported error
        if (!Intrinsics.areEqual(priceResponse.getStatus(), "success")) {
            return Single.error(new AppException(priceResponse.getError()));
        }
        // Takes the first selected fiat currency from the DAO; if that stream ends without one,
        // firstOrError fails the Single with NoSuchElementException.
        return this.holder.fiatCurrencyDao.getSelectedFiatCurrency().firstOrError().map(new FiatRateConverter(this, priceResponse));
    }
}
