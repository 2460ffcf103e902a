/*
 * Maps a MarketRate into a RatesListItem.Rate inside a Kotlin suspend lambda. create stores the
 * rate in p$0 on a fresh instance bound to the given continuation, and invokeSuspend reads it back
 * and builds the item. invoke does the same mapping straight from its first argument, without
 * going through create or suspending. Eighteen fields are copied in constructor order, with
 * chartData cast to a List.
 */
package app.market.details;

import app.market.model2.MarketRate;
import app.market.model.RatesListItem;
import app.analytics.AppExtensionsKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import r0.s.c.j;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.dordeza.android.presentation.screens.main.market.rates.list.page.MarketRatesListPagePresenter$loadAllRates$1$1", f = "MarketRatesListPagePresenter.kt", l = {}, m = "invokeSuspend")
public final class RateMappingCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    // The rate captured by create and read by invokeSuspend.
    public Object p$0;

    public RateMappingCoroutine(kotlin.coroutines.Continuation dVar) {
        // An arity of 2 matches Function2: one argument plus the completion.
        super(2, dVar);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> dVar) {
        j.e(dVar, "completion");
        RateMappingCoroutine coroutine = new RateMappingCoroutine(dVar);
        coroutine.p$0 = obj;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) obj2;
        j.e(completion, "completion");
        completion.getContext();
        kotlin.ResultKt.throwOnFailure(Unit.INSTANCE);
        MarketRate rate = (MarketRate) obj;
        j.e(rate, "from");
        // Arguments are positional. Swapping two of the same type, such as change1h and change24h,
        // would still compile but would show the wrong values.
        return new RatesListItem.Rate(rate.name, rate.ticker, rate.logoUrl, rate.totalSupply, rate.maxSupply,
                rate.marketRank, rate.priceUsd, rate.volume24hUsd, rate.change1h, rate.change24h, rate.change7d,
                rate.marketCapUsd, rate.selectedFiatRate, rate.selectedFiatName, rate.favorite, rate.availableForBuy,
                rate.availableForExchange, (java.util.List) rate.chartData);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows the failure when the coroutine is resumed with one, before any mapping is done.
        kotlin.ResultKt.throwOnFailure(obj);
        MarketRate rate = (MarketRate) this.p$0;
        j.e(rate, "from");
        return new RatesListItem.Rate(rate.name, rate.ticker, rate.logoUrl, rate.totalSupply, rate.maxSupply,
                rate.marketRank, rate.priceUsd, rate.volume24hUsd, rate.change1h, rate.change24h, rate.change7d,
                rate.marketCapUsd, rate.selectedFiatRate, rate.selectedFiatName, rate.favorite, rate.availableForBuy,
                rate.availableForExchange, (java.util.List) rate.chartData);
    }
}
