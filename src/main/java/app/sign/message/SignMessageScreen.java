package app.sign.message;

public class SignMessageScreen extends b.c.a.j {
    public SignMessageScreen() {
    }

    @Override
    public b.c.a.l.a<? extends b.c.a.f> a() {
        // A new notifier on every call.
        return new SignMessageNotifier();
    }
}
