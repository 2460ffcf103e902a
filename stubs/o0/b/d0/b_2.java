/*
 * Stand-in under a shortened library name (see stubs/README.md): RxJava 2's
 * io.reactivex.functions.BiConsumer, which the project's files implement under this name: a(x, y) is accept.
 */
package o0.b.d0;

public interface b_2<T1, T2> extends io.reactivex.functions.BiConsumer<T1, T2> {

    void a(T1 t1, T2 t2) throws Exception;

    @Override
    default void accept(T1 t1, T2 t2) throws Exception {
        a(t1, t2);
    }
}
