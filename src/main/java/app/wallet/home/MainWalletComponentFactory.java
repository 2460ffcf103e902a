package app.wallet.home;

public class MainWalletComponentFactory extends b.c.a.j {

  @Override
  public b.c.a.l.a<? extends b.c.a.f> a() {
    // A new WalletHomePresenter is returned on every call.
    return new WalletHomePresenter();
  }
}
