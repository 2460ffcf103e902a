/*
 * Turns a resolved wallet address into the Single that creates a sell payment. It reads the
 * presenter's SellRequestUseCase, fetches the user id first, then flatMaps it through
 * SellWithFeeMapper with the wallet's short name, the fiat code, both amounts, the quote id and
 * the address. Errors from either step go to SellExceptionWrapper.
 */
package app.wallet.sell;

import app.sell.usecase.SellExceptionWrapper;
import app.sell.usecase.SellRequestUseCase;
import app.sell.usecase.SellWithFeeMapper;
import app.wallet.model3.Coin;
import app.wallet.sell2.SellPayment;
import app.wallet.sell2.SellQuote;

import java.math.BigDecimal;

import io.reactivex.Single;

public final class SellPaymentAddressFunction<T, R> implements io.reactivex.functions.Function<String, Single<SellPayment>> {
    public final SellPresenter presenter;
    public final Coin wallet;
    public final String fiatCurrency;
    public final BigDecimal digitalAmount;
    public final BigDecimal fiatAmount;
    public final SellQuote quote;

    public SellPaymentAddressFunction(SellPresenter presenter, Coin wallet, String fiatCurrency,
                                      BigDecimal digitalAmount, BigDecimal fiatAmount, SellQuote quote) {
        this.presenter = presenter;
        this.wallet = wallet;
        this.fiatCurrency = fiatCurrency;
        this.digitalAmount = digitalAmount;
        this.fiatAmount = fiatAmount;
        this.quote = quote;
    }

    @Override
    public Single<SellPayment> apply(String address) {
        r0.s.c.j.e(address, "address");
        SellRequestUseCase sellRequestUseCase = presenter.getDigitalQuoteUseCase;
        // A null use case throws here, before any request is built.
        if (sellRequestUseCase == null) {
            r0.s.c.j.k("createSellPaymentUseCase");
            throw null;
        }
        String code = wallet.getShortName();
        String code1 = fiatCurrency;
        BigDecimal amount = digitalAmount;
        BigDecimal fiatAmount1 = fiatAmount;
        // The quote is always non-null here, because SellPaymentAction builds this function only
        // when it holds one.
        String id = quote.quoteId;
        r0.s.c.j.e(code, "digitalCurrency");
        r0.s.c.j.e(code1, "fiatCurrency");
        r0.s.c.j.e(amount, "digitalAmount");
        r0.s.c.j.e(fiatAmount1, "fiatAmount");
        r0.s.c.j.e(id, "quoteId");
        r0.s.c.j.e(address, "refundAddress");
        // flatMap subscribes to the mapper's Single only after the user id arrives, so the payment
        // request never starts if that lookup fails.
        Single<SellPayment> singleSellPayment = sellRequestUseCase.getUserIdUseCase.invoke()
                .flatMap(new SellWithFeeMapper<>(sellRequestUseCase, code, code1, amount, fiatAmount1, id,
                        address, null, null, null))
                .onErrorResumeNext(SellExceptionWrapper.INSTANCE);
        r0.s.c.j.d(singleSellPayment, "getUserIdUseCase()\n     \u2026)\n            }\n        }");
        return singleSellPayment;
    }
}
