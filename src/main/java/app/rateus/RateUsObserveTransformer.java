/*
 * Single shared transformer that passes the initial-message stream through observeOnMainObservable
 * before the presenter's view-touching consumer subscribes.
 */
package app.rateus;

import app.analytics.AppExtensionsKt;
import app.chat.message.Message.Incoming;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

public final class RateUsObserveTransformer<Upstream, Downstream> implements ObservableTransformer<Incoming, Incoming> {
   public static final RateUsObserveTransformer INSTANCE = new RateUsObserveTransformer<>();

   @Override
   public final ObservableSource<Incoming> apply(Observable<Incoming> it) {
      r0.s.c.j.e(it, "it");
      return AppExtensionsKt.observeOnMainObservable(it);
   }
}
