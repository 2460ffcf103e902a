/*
 * Kotlin function object for Throwable.printStackTrace. invoke casts its argument to Throwable,
 * prints it and returns Unit. A single shared instance serves as the error callback for logOut.
 */
package app.lock.screen;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class PrintStackTraceFunction extends FunctionReferenceImpl implements Function1 {

    public static final PrintStackTraceFunction instance = new PrintStackTraceFunction();

    public PrintStackTraceFunction() {
        super(1, Throwable.class, "printStackTrace", "printStackTrace()V", 0);
    }

    @Override
    public Object invoke(Object p1) {
        Throwable p = (Throwable) p1;
        r0.s.c.j.e(p, "p1");
        p.printStackTrace();
        return kotlin.Unit.INSTANCE;
    }
}
