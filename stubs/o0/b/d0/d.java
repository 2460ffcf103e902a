/*
 * Stand-in under a shortened library name (see stubs/README.md): RxJava 2's
 * io.reactivex.functions.Consumer, which the project's files implement under this name: c(x) is accept.
 */
package o0.b.d0;

public interface d<T> extends io.reactivex.functions.Consumer<T> {

    void c(T t) throws Exception;

    @Override
    default void accept(T t) throws Exception {
        c(t);
    }
}
