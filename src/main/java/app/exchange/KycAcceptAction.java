/*
 * Function that KycResultConsumer hands to showKycDialog; when invoked, it submits the exchange
 * using the parent's currencies, amount and quote, then tracks an analytics event.
 */
package app.exchange;

import app.analytics.AppExtensionsKt;
import app.exchange2.ExchangeQuote;

import r0.s.c.l;

public final class KycAcceptAction extends l implements kotlin.jvm.functions.Function0<kotlin.Unit> {
	public final KycResultConsumer parent;
	public final Boolean accepted;

	@Override
	public final kotlin.Unit invoke() {
		ExchangeQuote rateInfo = this.parent.rateInfo;
		if (rateInfo != null) {
			// KycResultConsumer creates this action only when its value is false, so !accepted
			// passes true here, the opposite of the direct path.
			ExchangeFormPresenter.submitExchange(this.parent.presenter, this.parent.fromCurrency, this.parent.toCurrency, this.parent.amount, rateInfo, !this.accepted);
		}

		// This event is tracked even when rateInfo is null and nothing was submitted.
		AppExtensionsKt.trackEvent(this.parent.presenter.getAnalytics(), "changelly_alm_accept");
		return kotlin.Unit.INSTANCE;
	}

	public KycAcceptAction(KycResultConsumer parent, Boolean accepted) {
		super(0);
		this.parent = parent;
		this.accepted = accepted;
	}
}
