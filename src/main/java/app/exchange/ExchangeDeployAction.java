/*
 * Zero-argument function that, when invoked, passes the owning ToWalletConsumer's wallet to its
 * presenter's onToWalletSelected and then returns Unit.INSTANCE.
 */
package app.exchange;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import r0.s.c.l;

public final class ExchangeDeployAction extends l implements Function0<Unit> {
	public final ExchangeFormPresenter.ToWalletConsumer owner;

	public ExchangeDeployAction(ExchangeFormPresenter.ToWalletConsumer owner) {
		super(0);
		this.owner = owner;
	}

	@Override
	public final Unit invoke() {
		this.owner.presenter.onToWalletSelected(this.owner.wallet);
		return Unit.INSTANCE;
	}
}
