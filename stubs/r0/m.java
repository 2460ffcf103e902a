/*
 * Stand-in under a shortened library name (see stubs/README.md): Kotlin's Unit as the project's
 * Java function classes name it, a type argument and return type (r0.s.b.a<m>, m invoke()) with
 * its one value m.a. Kotlin code that calls such a function for Unit drops the value it returns.
 */
package r0;

public final class m {

    public static final m a = new m();

    private m() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
