/*
 * A shared, stateless transformer whose body matches ResultMapperTwo. observeOn moves completion
 * and error signals onto the Android main thread, while upstream work keeps its own scheduler.
 */
package app.login.wizard;


public final class ResultMapperOne implements io.reactivex.CompletableTransformer {
    public static final ResultMapperOne INSTANCE = new ResultMapperOne();

    @Override
    public final io.reactivex.CompletableSource apply(final io.reactivex.Completable result) {
        return result.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
}
