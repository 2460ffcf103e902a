/*
 * Combines four RxJava Notifications: when all of them carry a value, it returns a Single that
 * zips those values through the stored combiner. Otherwise it throws the first error found in
 * argument order, or an IllegalStateException when none of them is an error, as with completions.
 */
package app.ui;

import io.reactivex.functions.Function4;
import io.reactivex.Single;
import io.reactivex.Notification;
import r0.s.c.j;

public final class CombineLatest4Function<T1, T2, T3, T4, R> implements Function4 {
    public final Function4 combiner;

    @Override
    public Object apply(Object item1, Object item2, Object item3, Object item4) {
        Notification notification1 = (Notification) item1;
        Notification notification2 = (Notification) item2;
        Notification notification3 = (Notification) item3;
        Notification notification4 = (Notification) item4;
        j.e(notification1, "t1");
        j.e(notification2, "t2");
        j.e(notification3, "t3");
        j.e(notification4, "t4");
        Object value1 = notification1.getValue();
        Object value2 = notification2.getValue();
        Object value3 = notification3.getValue();
        Object value4 = notification4.getValue();
        // getValue() is null for error and completion notifications, so a single non-value input
        // leads to the error path.
        if (value1 != null && value2 != null && value3 != null && value4 != null) {
            // The combiner runs only once the returned Single is subscribed.
            return Single.zip(Single.just(value1), Single.just(value2), Single.just(value3), Single.just(value4), this.combiner);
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
            error = new IllegalStateException();
        }
        throw sneakyThrow(error);
    }

    public CombineLatest4Function(Function4 combiner) {
        this.combiner = combiner;
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the cast does nothing at run time, and the original Throwable,
        // checked or not, propagates as it is.
        throw (T) thrown;
    }
}
