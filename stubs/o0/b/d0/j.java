/*
 * Stand-in under a shortened library name (see stubs/README.md): RxJava 2's
 * io.reactivex.functions.Function, which the project's files implement under this name; apply stays.
 */
package o0.b.d0;

public interface j<T, R> extends io.reactivex.functions.Function<T, R> {
}
