/*
 * Stand-in under a shortened library name (see stubs/README.md): RxJava 2's
 * io.reactivex.functions.BiFunction, which the project's files implement under this name: a(x, y) is apply.
 */
package o0.b.d0;

public interface c<T1, T2, R> extends io.reactivex.functions.BiFunction<T1, T2, R> {

    R a(T1 t1, T2 t2) throws Exception;

    @Override
    default R apply(T1 t1, T2 t2) throws Exception {
        return a(t1, t2);
    }
}
