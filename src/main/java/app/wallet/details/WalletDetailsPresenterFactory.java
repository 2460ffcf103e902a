package app.wallet.details;

public class WalletDetailsPresenterFactory extends b.c.a.j {
	public WalletDetailsPresenterFactory() {
	}

	/**
	 * Always returns a new WalletDetailsPresenter2; no instance is reused.
	 */
	@Override
	public b.c.a.l.a<? extends b.c.a.f> a() {
		return new WalletDetailsPresenter2();
	}
}
