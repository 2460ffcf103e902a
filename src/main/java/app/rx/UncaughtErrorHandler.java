/*
 * Error consumer that prints every throwable's stack trace and forwards only some of them to the
 * current thread's uncaught exception handler. To be forwarded, the throwable must have a non-null
 * cause that is not an InterruptedException. Then either the throwable is itself a
 * NullPointerException, IllegalStateException, IllegalArgumentException, IndexOutOfBoundsException
 * or MissingBackpressureException, or its cause is one of the first four. For example, a
 * RuntimeException wrapping a NullPointerException is forwarded, while a bare NullPointerException
 * with no cause is only printed.
 */
package app.rx;

import r0.s.c.j;

public final class UncaughtErrorHandler<T> implements io.reactivex.functions.Consumer {

    public static final UncaughtErrorHandler INSTANCE = new UncaughtErrorHandler<>();

    @Override
    public void accept(Object value) {
        Throwable it = (Throwable) value;
        it.printStackTrace();
        if (!(it instanceof InterruptedException)) {
            Throwable cause = it.getCause();
            if (!(cause == null || (cause instanceof InterruptedException))) {
                if (!(it instanceof NullPointerException) &&
                        !(it instanceof IllegalStateException) &&
                        !(it instanceof IllegalArgumentException) &&
                        !(it instanceof IndexOutOfBoundsException) &&
                        !(it instanceof io.reactivex.exceptions.MissingBackpressureException)) {
                    Throwable cause2 = it.getCause();
                    // Reached only when the throwable is none of the five listed types; each cause
                    // check that fails returns, so only a listed cause type falls through to
                    // forwarding.
                    if (!(cause2 == null || (cause2 instanceof NullPointerException))) {
                        Throwable cause3 = it.getCause();
                        if (!(cause3 == null || (cause3 instanceof IllegalStateException))) {
                            Throwable cause4 = it.getCause();
                            if (!(cause4 == null || (cause4 instanceof IndexOutOfBoundsException))) {
                                Throwable cause5 = it.getCause();
                                if (!(cause5 == null || (cause5 instanceof IllegalArgumentException))) {
                                    return;
                                }
                            }
                        }
                    }
                }
                Thread currentThread = Thread.currentThread();
                j.d(currentThread, "Thread.currentThread()");
                Thread.UncaughtExceptionHandler uncaughtExceptionHandler =
                        currentThread.getUncaughtExceptionHandler();
                if (uncaughtExceptionHandler != null) {
                    uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), it);
                }
            }
        }
    }

}
