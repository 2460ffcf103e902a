package app.lock.screen;

import r0.s.b.l;
import r0.s.c.i;

/**
 * A stateless one-argument function that only prints the Throwable's stack trace. It is shared
 * through instance.
 */
public final class PrintStackTraceFunction extends i implements l {

    public static final PrintStackTraceFunction instance = new PrintStackTraceFunction();

    public PrintStackTraceFunction() {
        super(1, Throwable.class, "printStackTrace", "printStackTrace()V", 0);
    }

    @Override
    public Object invoke(Object p1) {
        Throwable p = (Throwable) p1;
        r0.s.c.j.e(p, "p1");
        p.printStackTrace();
        return r0.m.a;
    }
}
