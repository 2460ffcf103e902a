/*
 * Stand-in under a shortened library name (see stubs/README.md): Kotlin's
 * kotlin.jvm.internal.Lambda, which the project's files extend under this name; super(arity) stays.
 */
package r0.s.c;

public abstract class l<R> extends kotlin.jvm.internal.Lambda<R> {
    protected l(int arity) {
        super(arity);
    }
}
