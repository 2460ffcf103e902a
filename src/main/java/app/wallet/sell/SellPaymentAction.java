/*
 * Action that creates a sell payment from a held quote. It resolves an address for the wallet,
 * turns it into a payment request in SellPaymentAddressFunction, passes the result through
 * SchedulerTransformer, and sends success and failure to the two receive-address consumers. The
 * subscription is handed to the presenter through addDisposable. When no quote is held, run does
 * nothing.
 */
package app.wallet.sell;

import app.wallet.model3.Coin;
import app.wallet.sell2.SellCurrencies;
import app.wallet.sell2.SellQuote;
import app.wallet.usecase.WalletAddressResolver;

import java.math.BigDecimal;

public final class SellPaymentAction implements io.reactivex.functions.Action {
    public final SellPresenter presenter;
    /**
     * May be null; a null quote makes run a no-op.
     */
    public final SellQuote quote;
    public final SellCurrencies.FiatCurrency fiatCurrency;
    public final Coin wallet;
    /**
     * Both amounts are passed unchanged into the payment request.
     */
    public final BigDecimal digitalAmount;
    public final BigDecimal fiatAmount;

    public SellPaymentAction(SellPresenter presenter, SellQuote quote, Coin wallet, SellCurrencies.FiatCurrency fiatCurrency,
                             BigDecimal digitalAmount, BigDecimal fiatAmount) {
        this.presenter = presenter;
        this.quote = quote;
        this.wallet = wallet;
        this.fiatCurrency = fiatCurrency;
        this.digitalAmount = digitalAmount;
        this.fiatAmount = fiatAmount;
    }

    @Override
    public final void run() {
        SellQuote quote = this.quote;
        // Without a quote there is no quote id to send, so nothing is requested and the view is
        // left as it is.
        if (quote != null) {
            SellPresenter presenter = this.presenter;
            Coin wallet = this.wallet;
            String fiatName = fiatCurrency.shortName;
            BigDecimal digitalAmount = this.digitalAmount;
            BigDecimal fiatAmount = this.fiatAmount;
            WalletAddressResolver addressResolver = presenter.getWalletUseCase;
            // A null address use case throws here, before anything is subscribed.
            if (addressResolver == null) {
                r0.s.c.j.k("getReceiveAddressUseCase");
                throw null;
            }
            // The resolved address reaches SellPaymentAddressFunction, which sends it with the
            // request as the refundAddress value.
            io.reactivex.disposables.Disposable disposable = addressResolver.getWalletAddress(wallet)
                    .flatMap(new SellPaymentAddressFunction<>(presenter, wallet, fiatName, digitalAmount, fiatAmount, quote))
                    .compose(SchedulerTransformer.INSTANCE)
                    .subscribe(new ReceiveAddressConsumer<>(presenter), new ReceiveAddressErrorConsumer<>(presenter));
            r0.s.c.j.d(disposable, "getReceiveAddressUseCase\u2026tePayment()\n            }");
            // The disposable is not kept by this action; only the presenter holds it.
            presenter.addDisposable(disposable);
        }
    }

}
