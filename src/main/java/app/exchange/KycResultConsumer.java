/*
 * Decides how an exchange goes ahead from a Boolean result. True submits the exchange at once
 * through ExchangeFormPresenter.submitExchange, using the quote, currencies and amount captured at
 * construction. False instead opens a KYC dialog whose KycAcceptAction submits later, and tracks
 * that the popup opened.
 */
package app.exchange;

import java.math.BigDecimal;

import app.analytics.AppExtensionsKt;
import app.exchange2.ExchangeQuote;
import app.wallet.model3.Coin;

public final class KycResultConsumer<T> implements io.reactivex.functions.Consumer {
	public final ExchangeFormPresenter presenter;
	public final ExchangeQuote rateInfo;
	public final Coin fromCurrency;
	public final Coin toCurrency;
	public final BigDecimal amount;

	@Override
	public void accept(Object value) {
		// The value must be a non-null Boolean, because the if below unboxes it.
		final Boolean kycAccepted = (Boolean) value;
		if (kycAccepted) {
			ExchangeQuote rateInfo = this.rateInfo;
			if (rateInfo != null) {
				// Here kycAccepted is true, so the last argument is false; when rateInfo is null,
				// nothing is submitted.
				ExchangeFormPresenter.submitExchange(presenter, fromCurrency, toCurrency, amount, rateInfo, !kycAccepted);
			}
		} else {
			((ExchangeView) this.presenter.C).showKycDialog(new KycAcceptAction(this, kycAccepted));
			AppExtensionsKt.trackEvent(this.presenter.getAnalytics(), "changelly_alm_open_popup");
		}
	}

	public KycResultConsumer(ExchangeFormPresenter presenter, ExchangeQuote rateInfo, Coin fromCurrency, Coin toCurrency, BigDecimal amount) {
		this.presenter = presenter;
		this.rateInfo = rateInfo;
		this.fromCurrency = fromCurrency;
		this.toCurrency = toCurrency;
		this.amount = amount;
	}
}
