/*
 * Zero-argument function that, when invoked, passes the owning FromWalletConsumer's wallet to its
 * presenter's onFromWalletSelected and then returns Unit.INSTANCE.
 */
package app.exchange;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import r0.s.c.l;

public final class ExchangeSendAction extends l implements Function0<Unit> {
	public final ExchangeFormPresenter.FromWalletConsumer owner;

	public ExchangeSendAction(ExchangeFormPresenter.FromWalletConsumer owner) {
		super(0);
		this.owner = owner;
	}

	@Override
	public final Unit invoke() {
		this.owner.presenter.onFromWalletSelected(this.owner.wallet);
		return Unit.INSTANCE;
	}
}
