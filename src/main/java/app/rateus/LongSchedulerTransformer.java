package app.rateus;

import app.rx.Value;
import io.reactivex.Observable;
import o0.b.s;
import o0.b.t;

/**
 * It holds no state, so the shared INSTANCE can serve every caller.
 */
public final class LongSchedulerTransformer<Upstream, Downstream> implements t<Long, Long> {
  public static final LongSchedulerTransformer INSTANCE = new LongSchedulerTransformer();

  public LongSchedulerTransformer() {
  }

  /**
   * Every upstream Long stream goes through Value.INSTANCE.observeOnMainMaybe.
   */
  @Override public final s<Long> a(Observable<Long> upstream) {
    return Value.INSTANCE.observeOnMainMaybe(upstream);
  }
}
