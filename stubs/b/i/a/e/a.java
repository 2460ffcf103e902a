package b.i.a.e;

import com.google.common.base.Preconditions;

/** Shortened name of Guava's Preconditions: its static checks, handed on to Guava. */
public final class a {
    private a() {
    }

    public static void k(boolean expression) {
        Preconditions.checkArgument(expression);
    }

    public static void n(boolean expression, Object message) {
        Preconditions.checkArgument(expression, message);
    }

    public static void r(boolean expression, Object message) {
        Preconditions.checkState(expression, message);
    }
}
