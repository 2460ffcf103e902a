package app.ui;

import o0.b.d0.f;
import o0.b.e0.e.f.l;
import o0.b.o;
import o0.b.w;
import r0.s.c.j;

public final class CombineLatest4Function<T1, T2, T3, T4, R> implements f {
    public final f combiner;

    @Override
    public Object a(Object item1, Object item2, Object item3, Object item4) {
        o notification1 = (o) item1;
        o notification2 = (o) item2;
        o notification3 = (o) item3;
        o notification4 = (o) item4;
        j.e(notification1, "t1");
        j.e(notification2, "t2");
        j.e(notification3, "t3");
        j.e(notification4, "t4");
        Object value1 = notification1.b();
        Object value2 = notification2.b();
        Object value3 = notification3.b();
        Object value4 = notification4.b();
        if (value1 != null && value2 != null && value3 != null && value4 != null) {
            return w.v(new l(value1), new l(value2), new l(value3), new l(value4), this.combiner);
        }
        Throwable error = notification1.a();
        if (error == null) {
            error = notification2.a();
        }
        if (error == null) {
            error = notification3.a();
        }
        if (error == null) {
            error = notification4.a();
        }
        if (error == null) {
            error = new IllegalStateException();
        }
        throw sneakyThrow(error);
    }

    public CombineLatest4Function(f combiner) {
        this.combiner = combiner;
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
