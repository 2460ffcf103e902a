/*
 * Stand-in under a shortened library name (see stubs/README.md): RxJava 2's
 * io.reactivex.functions.Predicate, which the project's files implement under this name; test stays.
 */
package o0.b.d0;

public interface k<T> extends io.reactivex.functions.Predicate<T> {
}
