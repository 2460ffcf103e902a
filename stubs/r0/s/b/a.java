/*
 * Stand-in under a shortened library name (see stubs/README.md): Kotlin's
 * kotlin.jvm.functions.Function0, which the project's classes implement under this name;
 * invoke() stays.
 */
package r0.s.b;

public interface a<R> extends kotlin.jvm.functions.Function0<R> {
}
