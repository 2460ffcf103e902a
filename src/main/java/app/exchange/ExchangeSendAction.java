package app.exchange;

import r0.m;
import r0.s.b.a;
import r0.s.c.l;

/**
 * Re-runs from-wallet selection with the wallet held by its FromWalletConsumer.
 */
public final class ExchangeSendAction extends l implements a<m> {
	public final ExchangeFormPresenter.FromWalletConsumer owner;

	public ExchangeSendAction(ExchangeFormPresenter.FromWalletConsumer owner) {
		super(0);
		this.owner = owner;
	}

	@Override
	public final m invoke() {
		this.owner.presenter.onFromWalletSelected(this.owner.wallet);
		return m.a;
	}
}
