package app.sign.personal;

/**
 * Returns a new SignPersonalMessageNotifier on each call.
 */
public class SignPersonalMessageComponentFactory extends b.c.a.j {
    @Override
    public b.c.a.l.a<? extends b.c.a.f> a() {
        return new SignPersonalMessageNotifier();
    }
}
