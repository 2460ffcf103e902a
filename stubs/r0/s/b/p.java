/*
 * Stand-in under a shortened library name (see stubs/README.md): Kotlin's
 * kotlin.jvm.functions.Function2, which the project's classes implement under this name;
 * invoke(x, y) stays.
 */
package r0.s.b;

public interface p<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
