/*
 * Wraps one of two click callbacks of a market explore view holder as a no-argument Kotlin
 * function. caseIndex picks which callback invoke runs, and holder is cast to
 * MarketAdapter.ExploreViewHolder on each call.
 */
package unnamed;

import app.market.blocks.presenter.MarketAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClickCallbackInvoker extends Lambda implements Function0 {
    public final int caseIndex;
    public final Object holder;

    public ClickCallbackInvoker(int caseIndex, Object holder) {
        // Arity 0 matches Function0, so invoke takes no arguments.
        super(0);
        this.caseIndex = caseIndex;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        int caseIndex = this.caseIndex;
        if (caseIndex != 0) {
            if (caseIndex != 1) {
                // Only indexes 0 and 1 are handled; throw null raises a NullPointerException for
                // any other index.
                throw null;
            }
            ((MarketAdapter.ExploreViewHolder) this.holder).onContactSupportClick.invoke();
            return Unit.INSTANCE;
        }
        ((MarketAdapter.ExploreViewHolder) this.holder).onDappClick.invoke();
        return Unit.INSTANCE;
    }
}
