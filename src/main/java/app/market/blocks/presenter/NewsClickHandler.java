/*
 * Wraps the adapter as a one-argument callback that turns a tapped news item into a call to
 * MarketListener.onNewsSelected.
 */
package app.market.blocks.presenter;

import app.market.model.FeedItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NewsClickHandler extends Lambda implements Function1
{
   public final MarketAdapter owner;

   @Override
   public Object invoke(Object p1)
   {
      // Any argument other than FeedItem.News fails here with ClassCastException.
      FeedItem.News it = (FeedItem.News) p1;
      this.owner.listener.onNewsSelected(it);
      return Unit.INSTANCE;
   }

   public NewsClickHandler(MarketAdapter owner)
   {
      // Arity 1 for the Kotlin Function1 contract.
      super(1);
      this.owner = owner;
   }
}
