/*
 * Moves the subscription of a wrapped Observable onto the RxJava IO scheduler and delivers its
 * items on the Android main thread. The presenter's suggestion stream uses the shared INSTANCE
 * through compose.
 */
package app.mnemonic.enter;


import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Применяет к цепочке Observable планировщики из {@link AppExtensionsKt}.
 */
public final class IoSchedulerTransformer<Upstream, Downstream> implements ObservableTransformer {
    public static final IoSchedulerTransformer INSTANCE = new IoSchedulerTransformer<>();

    @Override
    public final ObservableSource apply(final Observable it) {
        return it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
