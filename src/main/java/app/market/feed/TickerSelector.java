/*
 * Kotlin function object mapping a MarketRate to its ticker; the shared instance holds no state,
 * and super(1) declares one parameter.
 */
package app.market.feed;

import app.market.model2.MarketRate;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TickerSelector extends Lambda<String> implements Function1<MarketRate, String> {
    public static final TickerSelector INSTANCE = new TickerSelector();

    @Override
    public String invoke(MarketRate it) {
        return it.ticker;
    }

    public TickerSelector() {
        super(1);
    }
}
