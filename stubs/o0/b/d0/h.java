/*
 * Stand-in under a shortened library name (see stubs/README.md): RxJava 2's
 * io.reactivex.functions.Function6, which the project's files implement under this name: a(...) is apply.
 */
package o0.b.d0;

public interface h<T1, T2, T3, T4, T5, T6, R> extends io.reactivex.functions.Function6<T1, T2, T3, T4, T5, T6, R> {

    R a(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5, T6 t6) throws Exception;

    @Override
    default R apply(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5, T6 t6) throws Exception {
        return a(t1, t2, t3, t4, t5, t6);
    }
}
