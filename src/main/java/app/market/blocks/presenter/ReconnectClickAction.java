/*
 * Defines the no-argument click action set on the reconnect button by showNetworkError.
 */
package app.market.blocks.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Hides the error layout and then runs the reconnect callback.
 */
public final class ReconnectClickAction extends Lambda implements Function0
{
   public final Function0 callback;
   public final MarketFragment fragment;

   @Override
   public Object invoke()
   {
      // The error layout is hidden and its listener removed before the callback runs, so a
      // callback that reports another network error can show the layout again.
      this.fragment.hideErrorLayout();
      this.callback.invoke();
      return Unit.INSTANCE;
   }

   public ReconnectClickAction(Function0 callback, MarketFragment fragment)
   {
      // Arity 0 for the Kotlin Function0 contract.
      super(0);
      this.callback = callback;
      this.fragment = fragment;
   }
}
