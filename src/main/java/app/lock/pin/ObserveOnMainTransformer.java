/*
 * Reusable, stateless transformer that moves a completable's completion onto the Android main
 * thread; PinPresenter composes it after its delay timer so the password save touches the view
 * there.
 */
package app.lock.pin;


import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.CompletableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Applies {@code observeOnMainFlowable} to a completable
 */
public final class ObserveOnMainTransformer implements CompletableTransformer {
  public static final ObserveOnMainTransformer INSTANCE = new ObserveOnMainTransformer();

  @Override
  public final CompletableSource apply(Completable it) {
    return it.observeOn(AndroidSchedulers.mainThread());
  }
}
