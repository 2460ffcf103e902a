package app.exchange;

import r0.m;
import r0.s.b.a;
import r0.s.c.l;

/**
 * Re-runs to-wallet selection with the wallet held by its ToWalletConsumer.
 */
public final class ExchangeDeployAction extends l implements a<m> {
	public final ExchangeFormPresenter.ToWalletConsumer owner;

	public ExchangeDeployAction(ExchangeFormPresenter.ToWalletConsumer owner) {
		super(0);
		this.owner = owner;
	}

	@Override
	public final m invoke() {
		this.owner.presenter.onToWalletSelected(this.owner.wallet);
		return m.a;
	}
}
