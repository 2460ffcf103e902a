/*
 * Wraps the adapter as a one-argument callback that turns a tapped rate row into a call to
 * MarketListener.onRateSelected.
 */
package app.market.blocks.presenter;

import app.market.model.RatesListItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RateClickHandler extends Lambda implements Function1
{
   public final MarketAdapter owner;

   @Override
   public Object invoke(Object p1)
   {
      // Any argument other than RatesListItem.Rate fails here with ClassCastException.
      RatesListItem.Rate it = (RatesListItem.Rate) p1;
      this.owner.listener.onRateSelected(it);
      return Unit.INSTANCE;
   }

   public RateClickHandler(MarketAdapter owner)
   {
      // Arity 1 for the Kotlin Function1 contract.
      super(1);
      this.owner = owner;
   }
}
