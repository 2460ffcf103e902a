/*
 * Combines six RxJava Notifications: when every one carries a value, it returns a Single that zips
 * those six values through the stored combiner. Otherwise it throws the error of the first
 * notification, in argument order, that holds one, or a fresh IllegalStateException when none
 * does, for example when an input is a completion.
 */
package app.ui;

import io.reactivex.functions.Function6;
import io.reactivex.Single;
import io.reactivex.Notification;
import r0.s.c.j;

public final class CombineLatest6Function<T1, T2, T3, T4, T5, T6, R> implements Function6 {
    public final Function6 combiner;

    @Override
    public Object apply(Object item1, Object item2, Object item3, Object item4, Object item5, Object item6) {
        Notification notification1 = (Notification) item1;
        Notification notification2 = (Notification) item2;
        Notification notification3 = (Notification) item3;
        Notification notification4 = (Notification) item4;
        Notification notification5 = (Notification) item5;
        Notification notification6 = (Notification) item6;
        j.e(notification1, "t1");
        j.e(notification2, "t2");
        j.e(notification3, "t3");
        j.e(notification4, "t4");
        j.e(notification5, "t5");
        j.e(notification6, "t6");
        Object value1 = notification1.getValue();
        Object value2 = notification2.getValue();
        Object value3 = notification3.getValue();
        Object value4 = notification4.getValue();
        Object value5 = notification5.getValue();
        Object value6 = notification6.getValue();
        // getValue() is null for error and completion notifications, so one non-value input among
        // the six sends the call to the error path.
        if (value1 != null && value2 != null && value3 != null && value4 != null && value5 != null && value6 != null) {
            // A Single is returned, not the combined value; the combiner is applied only when that
            // Single is subscribed.
            return Single.zip(Single.just(value1), Single.just(value2), Single.just(value3), Single.just(value4), Single.just(value5), Single.just(value6), this.combiner);
        }
        Throwable error = notification1.getError();
        if (error == null) {
            error = notification2.getError();
        }
        if (error == null) {
            error = notification3.getError();
        }
        if (error == null) {
            error = notification4.getError();
        }
        if (error == null) {
            error = notification5.getError();
        }
        if (error == null) {
            error = notification6.getError();
        }
        if (error == null) {
            error = new IllegalStateException();
        }
        // sneakyThrow never returns normally; the throw keyword only ends apply for Java's flow
        // rules.
        throw sneakyThrow(error);
    }

    public CombineLatest6Function(Function6 combiner) {
        this.combiner = combiner;
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the cast does nothing at run time, so the original Throwable,
        // checked or not, escapes apply unwrapped.
        throw (T) thrown;
    }
}
