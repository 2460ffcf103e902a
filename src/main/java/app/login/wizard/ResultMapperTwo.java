/*
 * A shared, stateless transformer whose body matches ResultMapperOne. observeOn moves completion
 * and error signals onto the Android main thread, while upstream work keeps its own scheduler.
 */
package app.login.wizard;


public final class ResultMapperTwo implements io.reactivex.CompletableTransformer {
    public static final ResultMapperTwo INSTANCE = new ResultMapperTwo();

    @Override
    public final io.reactivex.CompletableSource apply(final io.reactivex.Completable result) {
        return result.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
}
