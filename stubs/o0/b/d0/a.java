/*
 * Stand-in under a shortened library name (see stubs/README.md): RxJava 2's
 * io.reactivex.functions.Action, which the project's files implement under this name; run() stays.
 */
package o0.b.d0;

public interface a extends io.reactivex.functions.Action {
}
