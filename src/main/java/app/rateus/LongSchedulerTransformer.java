/*
 * A stateless transformer for Observable<Long> streams that passes the upstream to
 * observeOnMainObservable and returns that result unchanged; the shared INSTANCE can be reused in
 * any such chain.
 */
package app.rateus;

import app.analytics.AppExtensionsKt;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

public final class LongSchedulerTransformer<Upstream, Downstream> implements ObservableTransformer<Long, Long> {
  public static final LongSchedulerTransformer INSTANCE = new LongSchedulerTransformer();

  public LongSchedulerTransformer() {
  }

  @Override public final ObservableSource<Long> apply(Observable<Long> upstream) {
    return AppExtensionsKt.observeOnMainObservable(upstream);
  }
}
