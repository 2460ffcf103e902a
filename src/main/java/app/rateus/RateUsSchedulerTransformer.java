/*
 * Two shared transformers, badInstance (kind 0) and goodInstance (kind 1), that pass the reply
 * streams through observeOnMainObservable before the presenter's consumers subscribe. Both kinds
 * apply the same helper.
 */
package app.rateus;

import app.analytics.AppExtensionsKt;
import app.chat.message.Message.Incoming;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

public final class RateUsSchedulerTransformer<Upstream, Downstream> implements ObservableTransformer<Incoming, Incoming> {
   public final int kind;
   public static final RateUsSchedulerTransformer badInstance;
   public static final RateUsSchedulerTransformer goodInstance;

   @Override
   public final ObservableSource<Incoming> apply(Observable<Incoming> it) {
      switch(this.kind) {
      case 0:
         r0.s.c.j.e(it, "it");
         return AppExtensionsKt.observeOnMainObservable(it);
      case 1:
         r0.s.c.j.e(it, "it");
         return AppExtensionsKt.observeOnMainObservable(it);
      default:
         // Any other kind throws a NullPointerException.
         throw null;
      }
   }

   public RateUsSchedulerTransformer(int kind) {
      this.kind = kind;
   }

   static {
      badInstance = new RateUsSchedulerTransformer<>(0);
      goodInstance = new RateUsSchedulerTransformer<>(1);
   }
}
