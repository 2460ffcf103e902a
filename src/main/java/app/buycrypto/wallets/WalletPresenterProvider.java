package app.buycrypto.wallets;

public class WalletPresenterProvider extends b.c.a.j {

    @Override
    public b.c.a.l.a<? extends b.c.a.f> a() {
        // Returns a new SearchPresenter on every call.
        return new SearchPresenter();
    }
}
