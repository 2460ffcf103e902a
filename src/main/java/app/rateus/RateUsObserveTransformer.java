package app.rateus;

import app.analytics.AppExtensionsKt;
import app.chat.message.Message.Incoming;

import io.reactivex.Observable;
import o0.b.s;
import o0.b.t;

/**
 * Applies observeOnMainMaybe to initial texts before they are added and shown.
 */
public final class RateUsObserveTransformer<Upstream, Downstream> implements t<Incoming, Incoming> {
   public static final RateUsObserveTransformer INSTANCE = new RateUsObserveTransformer<>();

   @Override
   public final s<Incoming> a(Observable<Incoming> it) {
      r0.s.c.j.e(it, "it");
      return AppExtensionsKt.observeOnMainMaybe(it);
   }
}
