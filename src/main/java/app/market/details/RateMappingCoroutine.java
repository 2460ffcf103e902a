package app.market.details;

import app.market.model2.MarketRate;
import app.market.rates.model.MarketRateItem;
import app.analytics.AppExtensionsKt;

import r0.m;
import r0.s.b.p;
import r0.s.c.j;

/**
 * Maps a MarketRate to a MarketRateItem.Rate, copying eighteen fields in the same order. No value
 * is computed or changed.
 */
@r0.p.j.a.e(c = "com.dordeza.android.presentation.screens.main.market.rates.list.page.MarketRatesListPagePresenter$loadAllRates$1$1", f = "MarketRatesListPagePresenter.kt", l = {}, m = "invokeSuspend")
public final class RateMappingCoroutine extends r0.p.j.a.h implements p {
    public Object p$0;

    public RateMappingCoroutine(r0.p.d dVar) {
        super(2, dVar);
    }

    // Each call makes a new instance and stores the input rate in p$0 for k to read.
    @Override
    public final r0.p.d<m> f(Object obj, r0.p.d<?> dVar) {
        j.e(dVar, "completion");
        RateMappingCoroutine coroutine = new RateMappingCoroutine(dVar);
        coroutine.p$0 = obj;
        return (r0.p.d<m>) (r0.p.d) coroutine;
    }

    // Maps obj directly without going through f. obj must be a MarketRate and obj2 must not be
    // null.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        r0.p.d completion = (r0.p.d) obj2;
        j.e(completion, "completion");
        completion.e();
        AppExtensionsKt.ensureActive(m.a);
        MarketRate rate = (MarketRate) obj;
        j.e(rate, "from");
        return new MarketRateItem.Rate(rate.id, rate.symbol, rate.name, rate.iconUrl, rate.fiatSymbol, rate.price,
                rate.priceChange24h, rate.priceChangePercentage24h, rate.marketCap, rate.marketCapRank,
                rate.totalVolume, rate.high24h, rate.allTimeHigh, rate.allTimeHighChangePercentage, rate.low24h,
                rate.circulatingSupply, rate.totalSupply, rate.sparkline);
    }

    // Reads the rate that f stored. If f was not called first, p$0 is null and j.e throws.
    @Override
    public final Object k(Object obj) {
        AppExtensionsKt.ensureActive(obj);
        MarketRate rate = (MarketRate) this.p$0;
        j.e(rate, "from");
        // Keep this field list identical to the one in invoke, or the two paths build different
        // items.
        return new MarketRateItem.Rate(rate.id, rate.symbol, rate.name, rate.iconUrl, rate.fiatSymbol, rate.price,
                rate.priceChange24h, rate.priceChangePercentage24h, rate.marketCap, rate.marketCapRank,
                rate.totalVolume, rate.high24h, rate.allTimeHigh, rate.allTimeHighChangePercentage, rate.low24h,
                rate.circulatingSupply, rate.totalSupply, rate.sparkline);
    }
}
