/*
 * Two stateless converters for sell data. toExchangeInfo turns a Quote into a SellQuote with
 * upper-cased currency codes, amounts floored to five decimals and the expiry multiplied by 1000.
 * toTransactionDetails copies a stored sell transaction into the wallet model and adds its digital
 * and fiat amounts expressed in the selected fiat, using the supplied rate lists.
 */
package app.exchange.history;

import app.exchange.model5.DigitalMoney;
import app.exchange.model5.FiatMoney;
import app.exchange.model5.Quote;
import app.wallet.keys.CoinRate;
import app.wallet.keys.FiatCurrency;
import app.wallet.sell2.SellQuote;
import app.wallet.sell2.SellTransaction;
import app.wallet.sell2.TransactionStatus;

import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;

import kotlin.text.StringsKt;

import r0.s.c.j;

public final class ExchangeMapper {

    public static final SellQuote toExchangeInfo(Quote from) {
        j.e(from, "from");

        String quoteId = from.getQuoteId();
        j.c(quoteId);

        DigitalMoney digitalMoney = from.getDigitalMoney();
        String digitalCurrency = ((digitalMoney != null) ? digitalMoney.getCurrency() : null);
        j.c(digitalCurrency);

        // Locale.ENGLISH keeps upper-casing independent of the device locale, where a Turkish
        // default would turn i into a dotted capital.
        Locale locale = Locale.ENGLISH;
        j.d(locale, "Locale.ENGLISH");

        String digitalCurrencyUpper = digitalCurrency.toUpperCase(locale);
        j.d((Object) digitalCurrencyUpper, "(this as java.lang.String).toUpperCase(locale)");

        BigDecimal digitalAmount = from.getDigitalMoney().getAmount();
        j.c(digitalAmount);

        // ROUND_FLOOR rounds toward negative infinity, so 0.1234567 becomes 0.12345 and -0.1234567
        // becomes -0.12346.
        BigDecimal digitalAmountScaled = digitalAmount.setScale(5, BigDecimal.ROUND_FLOOR);
        j.d(digitalAmountScaled, "from.digitalMoney.amount…, BigDecimal.ROUND_FLOOR)");

        FiatMoney fiatMoney = from.getFiatMoney();
        String fiatCurrency = ((fiatMoney != null) ? fiatMoney.getCurrency() : null);
        j.c(fiatCurrency);

        j.d(locale, "Locale.ENGLISH");
        String fiatCurrencyUpper = fiatCurrency.toUpperCase(locale);

        j.d((Object) fiatCurrencyUpper, "(this as java.lang.String).toUpperCase(locale)");

        BigDecimal fiatAmount = from.getFiatMoney().getAmount();
        j.c(fiatAmount);

        BigDecimal fiatAmountScaled = fiatAmount.setScale(5, BigDecimal.ROUND_FLOOR);
        j.d(fiatAmountScaled, "from.fiatMoney.amount!!.…, BigDecimal.ROUND_FLOOR)");

        Long validUntilSeconds = from.getValidUntil();
        j.c(validUntilSeconds);
        // Scaled by 1000, for example 90 becomes 90,000, which gives milliseconds when the source
        // value is in seconds.
        long validUntilMillis = 1000L * validUntilSeconds;

        return new SellQuote(quoteId, digitalCurrencyUpper,
                digitalAmountScaled, fiatCurrencyUpper, fiatAmountScaled, validUntilMillis);
    }

    public static final SellTransaction toTransactionDetails(app.sell.model.SellTransaction from, List<FiatCurrency> currencies, FiatCurrency selectedFiat, List<CoinRate> coinRates) {

        j.e(from, "from");
        j.e(currencies, "currencies");
        j.e(selectedFiat, "selectedFiat");
        j.e(coinRates, "coinRates");

        // selectedFiat starts as null here and is filled in at the end, once the conversions are
        // computed.
        SellTransaction sellTransaction = new SellTransaction(from.getId(), from.getMode(),
                from.getPaymentId(), from.getDigitalCurrency(), from.getDigitalAmount(),
                from.getFiatCurrency(), from.getFiatAmount(), from.getRefundAddress(),
                TransactionStatus.Companion.fromIdentifier(from.getStatus()), from.getStatusTimestamp(), from.getCreatedAt(),
                from.getPayAddress(), from.getDigitalAmountPaid(), from.getTx(), from.getDigitalAmountRefund(),
                null);

        // The first rate whose short name matches the digital currency ignoring case wins, so
        // "bnb" matches "BNB". No match leaves the coin price at zero.
        CoinRate coinRate = null;
        for (Object element : coinRates) {
            String shortName = ((CoinRate) element).getShortName();
            // a result of 0 means the names match
            boolean result = StringsKt.compareTo(shortName, from.getDigitalCurrency(), true) == 0;
            if (result) {
                coinRate = (CoinRate) element;
                break;
            }
        }

        // The fiat lookup stops at the first element that passes the check against the
        // transaction's fiat currency. If none is found, the USD rate is zero.
        FiatCurrency fiatCurrency = null;
        for (Object element : currencies) {
            if (j.a(((FiatCurrency) element).getShortName(), from.getFiatCurrency())) {
                fiatCurrency = (FiatCurrency) element;
                break;
            }
        }

        BigDecimal sellCurrencyRate = (fiatCurrency != null) ? fiatCurrency.getUsdRate() : null;
        if (sellCurrencyRate == null) {
            sellCurrencyRate = BigDecimal.ZERO;
        }

        // The digital value is the amount times the selected USD rate times the coin price. For
        // example, 2 coins at rate 0.9 and price 100 give 180.
        BigDecimal digitalInUsd = from.getDigitalAmount().multiply(selectedFiat.getUsdRate());
        BigDecimal coinRateValue = (coinRate != null) ? coinRate.getPrice() : null;
        if (coinRateValue == null) {
            coinRateValue = BigDecimal.ZERO;
        }
        BigDecimal digitalInSelectedFiat = digitalInUsd.multiply(coinRateValue);
        BigDecimal fiatInSelectedFiat = BigDecimal.ZERO;
        // Both rates must be positive, which also keeps the division below from dividing by zero.
        // Otherwise the fiat value stays zero.
        if (selectedFiat.getUsdRate().compareTo(BigDecimal.ZERO) > 0 && sellCurrencyRate.compareTo(BigDecimal.ZERO) > 0) {
            // Scale 30 with rounding mode 2 (ROUND_CEILING): 0.9 / 1.1 gives 0.8181…82, so a fiat
            // amount of 100 converts to about 81.82.
            BigDecimal priceRate = selectedFiat.getUsdRate().divide(sellCurrencyRate, 30, 2);
            fiatInSelectedFiat = from.getFiatAmount().multiply(priceRate);
        }

        j.d(digitalInSelectedFiat, "digitalInSelectedFiat");
        j.d(fiatInSelectedFiat, "fiatInSelectedFiat");

        SellTransaction.SelectedFiat selectedFiatValue = new SellTransaction.SelectedFiat(digitalInSelectedFiat, fiatInSelectedFiat, selectedFiat.getShortName());

        j.e(selectedFiatValue, "<set-?>");
        sellTransaction.selectedFiat = selectedFiatValue;
        return sellTransaction;
    }
}
