/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer: each accepted value goes to the
 * callback, and the callback's result is discarded.
 */
package app.lock.screen;

public final class FunctionConsumer implements io.reactivex.functions.Consumer {

    public final kotlin.jvm.functions.Function1 callback;

    public FunctionConsumer(kotlin.jvm.functions.Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object p1) {
        callback.invoke(p1);
    }
}
