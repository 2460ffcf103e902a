package app.lock.pin;

import app.analytics.AnalyticsTracker;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import app.lock.pin.CompletableTransformer;

/**
 * Applies {@code observeOnMainFlowable} to a completable
 */
public final class ObserveOnMainTransformer implements CompletableTransformer {
  /**
   * One shared instance, used for the delayed save in PinPresenter.
   */
  public static final ObserveOnMainTransformer INSTANCE = new ObserveOnMainTransformer();

  @Override
  public final CompletableSource apply(Completable it) {
    // Delegates entirely to observeOnMainFlowable, adding no other steps.
    return AnalyticsTracker.AppExtensionsKt.observeOnMainFlowable(it);
  }
}
