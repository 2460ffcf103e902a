/*
 * Stand-in under a shortened library name (see stubs/README.md): RxJava 2's
 * io.reactivex.functions.Function4, which the project's files implement under this name: a(...) is apply.
 */
package o0.b.d0;

public interface f<T1, T2, T3, T4, R> extends io.reactivex.functions.Function4<T1, T2, T3, T4, R> {

    R a(T1 t1, T2 t2, T3 t3, T4 t4) throws Exception;

    @Override
    default R apply(T1 t1, T2 t2, T3 t3, T4 t4) throws Exception {
        return a(t1, t2, t3, t4);
    }
}
