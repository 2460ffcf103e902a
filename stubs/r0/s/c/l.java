/*
 * Stand-in under a shortened library name (see stubs/README.md): the base of Kotlin's lambda
 * classes (kotlin.jvm.internal.Lambda), which the project's function classes extend under this
 * name, with super(arity). It holds the arity only: the files extend it raw beside a typed
 * Function0<m> or Function1<..., m>, which javac refuses when the base already implements
 * Kotlin's generic Function through Lambda.
 */
package r0.s.c;

public abstract class l implements java.io.Serializable {

    private final int arity;

    public l(int arity) {
        this.arity = arity;
    }

    public int getArity() {
        return arity;
    }
}
