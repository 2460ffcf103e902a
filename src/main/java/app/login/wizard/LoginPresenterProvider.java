package app.login.wizard;

public class LoginPresenterProvider extends b.c.a.j {
    @Override
    public b.c.a.l.a<? extends b.c.a.f> a() {
        // A new dispatcher is returned on each call. Nothing is cached here.
        return new LoginViewDispatcher();
    }
}
