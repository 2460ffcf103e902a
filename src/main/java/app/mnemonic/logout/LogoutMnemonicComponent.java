package app.mnemonic.logout;

public class LogoutMnemonicComponent extends b.c.a.j {

    /**
     * Supplies a new LogoutMnemonicViewState as this screen's view state.
     */
    public b.c.a.l.a<? extends b.c.a.f> a() {
        return new LogoutMnemonicViewState();
    }
}
