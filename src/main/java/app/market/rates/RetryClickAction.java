/*
 * Handles a reconnect click. It first returns the holder to its list state with showRates, which
 * also removes this listener from the button, and then runs the retry callback it was given.
 */
package app.market.rates;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RetryClickAction extends Lambda<Unit> implements Function0<Unit> {
    public final MarketRatesViewHolder holder;
    public final Function0 onClick;

    public RetryClickAction(MarketRatesViewHolder marketRatesViewHolder, Function0 function0) {
        super(0);
        this.holder = marketRatesViewHolder;
        this.onClick = function0;
    }

    @Override
    public Unit invoke() {
        this.holder.showRates();
        this.onClick.invoke();
        return Unit.INSTANCE;
    }
}
