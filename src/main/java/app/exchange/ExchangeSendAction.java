package app.exchange;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Re-runs from-wallet selection with the wallet held by its FromWalletConsumer.
 */
public final class ExchangeSendAction extends Lambda implements Function0<Unit> {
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
