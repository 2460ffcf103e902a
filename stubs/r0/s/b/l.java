/*
 * Stand-in under a shortened library name (see stubs/README.md): Kotlin's
 * kotlin.jvm.functions.Function1, which the project's classes implement under this name;
 * invoke(x) stays.
 */
package r0.s.b;

public interface l<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
