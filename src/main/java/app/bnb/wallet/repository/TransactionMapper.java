/*
 * Maps BNB transactions to the wallet's display model with fiat values. The static toTransaction
 * converts one stored transaction. apply takes an API response, a list of coin rates and a fiat
 * currency, keeps BNB transfers, and converts each from decimal BNB to 10^8 base units plus fiat
 * amounts. Both methods price fiat as the currency's USD rate times the coin price.
 */
package app.bnb.wallet.repository;

import common.util.text.helpers.LayoutInflaterHelper;
import app.wallet.keys.CoinRate;
import app.wallet.keys.FiatCurrency;
import wallet.store.bnb.BnbTransaction;

import java.math.BigDecimal;
import app.bnb.api.response.BnbTransactionsResponse;
import app.analytics.AppExtensionsKt;
import java.math.BigInteger;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import r0.s.c.j;

public final class TransactionMapper<T1, T2, T3, R> implements io.reactivex.functions.Function3 {

    public static final app.wallet.model2.BnbTransaction toTransaction(BnbTransaction from, FiatCurrency fiat, CoinRate coinRate) {
        j.e(from, "from");
        j.e(fiat, "fiat");

        // With no coin rate or no price the rate becomes zero, so the fiat amount and fee come out
        // as zero instead of failing. For example, USD rate 0.9 and price 300 give 270.
        BigDecimal _rate = fiat.getUsdRate();
        BigDecimal price = (coinRate != null) ? coinRate.getPrice() : null;
        if (price != null) {
            _rate = _rate.multiply(price);
        } else {
            _rate = _rate.multiply(BigDecimal.ZERO);
        }

        BigDecimal rate = _rate;
        BigDecimal amountCrypto = new BigDecimal(from.getValue());
        // Amount and fee go through the same helper call with the same rate, so both fiat values
        // share one price.
        BigDecimal amount = LayoutInflaterHelper.divideByPowerAndMultiply(BigDecimal.TEN, 8, amountCrypto, rate);

        BigDecimal feeCrypto = new BigDecimal(from.getFee());
        BigDecimal feeFiat = LayoutInflaterHelper.divideByPowerAndMultiply(BigDecimal.TEN, 8, feeCrypto, rate);

        String fiatTicker = fiat.getShortName();

        return new app.wallet.model2.BnbTransaction(from.getTransactionHash(), from.getValue(),
                "BNB", fiatTicker, amount,
                from.getDate(), from.getAddressFrom(),
                from.getAddressTo(), from.getFee(),
                feeFiat, from.getConfirmations(), from.isSend(),
                from.getColorIndex(), from.getMemo());
    }

	public final String address;

	@Override
	public Object apply(Object o, Object o1, Object o2) throws ParseException {
		BnbTransactionsResponse transactions = (BnbTransactionsResponse) o;
		List rate = (List) o1;
		FiatCurrency fiat = (FiatCurrency) o2;
		CoinRate usdPrice = (CoinRate) r0.n.g.k(rate);
		String walletAddress = this.address;
		BnbTransactionsResponse response = transactions;
		// Creating the formatter per call keeps the non-thread-safe SimpleDateFormat unshared.
		// Timestamps must match this UTC pattern with milliseconds, or parse throws a
		// ParseException out of apply.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
		df.setTimeZone(TimeZone.getTimeZone("UTC"));
		List<BnbTransactionsResponse.Transaction> list = response.getData().getTransactions();
		Iterable allTransactions = list != null ? r0.n.g.L(list) : new ArrayList<>();

		// Only entries whose type checks against "TRANSFER" and whose asset checks against "BNB"
		// are kept, and a null transaction list yields an empty result.
		ArrayList filtered = new ArrayList<>();
		for (Object element : allTransactions) {
			BnbTransactionsResponse.Transaction it = (BnbTransactionsResponse.Transaction) element;
			if (j.a(it.getTxType(), "TRANSFER") && j.a(it.getTxAsset(), "BNB")) {
				filtered.add(element);
			}
		}

		ArrayList result = new ArrayList<>(AppExtensionsKt.sizeOrDefault(filtered, 10));
		for (BnbTransactionsResponse.Transaction it : (ArrayList<BnbTransactionsResponse.Transaction>) filtered) {
			BigDecimal value = it.getValue();
			if (value == null) {
				value = BigDecimal.ZERO;
			}

			// Decimal BNB becomes base units with truncation: 0.123456789 scales to 12345678.9 and
			// becomes 12345678. A null value or fee counts as zero.
			BigInteger amount = value.scaleByPowerOfTen(8).toBigInteger();
			BigDecimal feeBig = it.getTxFee();
			if (feeBig == null) {
				feeBig = BigDecimal.ZERO;
			}

			BigInteger fee = feeBig.scaleByPowerOfTen(8).toBigInteger();
			BigDecimal usdRate = fiat.getUsdRate();
			BigDecimal coinPrice;
			// A null usdPrice or a null price makes the price zero, so both fiat amounts come out
			// as zero.
			if (usdPrice == null || (coinPrice = usdPrice.getPrice()) == null) {
				coinPrice = BigDecimal.ZERO;
			}

			BigDecimal price = usdRate.multiply(coinPrice);
			BigDecimal fiatValue = LayoutInflaterHelper.divideByPowerAndMultiply(BigDecimal.TEN, 8, new BigDecimal(amount), price);
			BigDecimal feeFiat = LayoutInflaterHelper.divideByPowerAndMultiply(BigDecimal.TEN, 8, new BigDecimal(fee), price);
			String txHash = it.getTxHash();
			String hash = txHash != null ? txHash : "";
			String shortName = fiat.getShortName();
			String timeStamp = it.getTimeStamp();
			long time;
			if (timeStamp != null) {
				Date date = df.parse(timeStamp);
				time = date.getTime();
			} else {
				// Without a timestamp, the time of mapping stands in.
				time = System.currentTimeMillis();
			}

			String fromAddr = it.getFromAddr();
			String from = fromAddr != null ? fromAddr : "";
			String toAddr = it.getToAddr();
			String to = toAddr != null ? toAddr : "";
			String sender = it.getFromAddr();
			if (sender == null) {
				sender = "";
			}

			// sign fills the slot where toTransaction passes isSend, and comes from checking the
			// wallet address against the sender.
			boolean sign = j.a(walletAddress, sender);
			String memo = it.getMemo();
			if (memo == null) {
				memo = "";
			}

			// Every mapped entry gets the fixed 10 where toTransaction passes confirmations, and
			// -5 where it passes the color index.
			result.add(new app.wallet.model2.BnbTransaction(hash, amount, "BNB", shortName, fiatValue, time, from, to, fee, feeFiat, 10, sign, -5, memo));
		}

		return result;
	}

	public TransactionMapper(String address) {
		this.address = address;
	}
}
