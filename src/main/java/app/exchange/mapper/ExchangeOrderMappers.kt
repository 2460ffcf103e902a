package app.exchange.mapper

import app.exchange.model3.ExchangeProvider
import app.exchange.model3.ExchangeStatus
import app.exchange.model3.RateType
import app.exchange.model4.ExchangeRecord
import app.exchange2.ExchangeTransaction
import app.wallet.model2.Asset
import exchange.response.Transaction

import java.math.BigDecimal
import java.util.Locale

/**
 * The comparison ignores case, so "USDT20" also becomes "USDT"; any other code is only
 * upper-cased, e.g. "btc" becomes "BTC".
 */
fun normalizeCurrencyCode(value: String): String {
    return when {
        value.lowercase(Locale.ENGLISH) == "usdt20" -> "USDT"
        else -> value.uppercase(Locale.ENGLISH)
    }
}

/**
 * Assets are matched by short name ignoring case; a currency with no match leaves that asset null.
 */
fun ExchangeRecord.toExchangeTransaction(assets: List<Asset>): ExchangeTransaction {
    return ExchangeTransaction(
        id = id,
        status = ExchangeStatus.fromIdentifier(status),
        currencyFrom = currencyFrom,
        currencyTo = currencyTo,
        destinationAddress = destinationAddress,
        payInAddress = payinAddress,
        payInExtraId = payinExtraId,
        payInHash = payinHash,
        amountExpectedTo = amountExpectedTo,
        payOutHash = payoutHash,
        amountFrom = amountFrom,
        transactionId = transactionId,
        createdAt = createdAt,
        processor = ExchangeProvider.fromIdentifier(processor),
        assetFrom = assets.find { it.shortName.equals(currencyFrom, ignoreCase = true) },
        assetTo = assets.find { it.shortName.equals(currencyTo, ignoreCase = true) },
        rateType = RateType.fromIdentifier(rateType)
    )
}

/**
 * Missing optional fields fall back to "" or zero, but fromCurrency, toCurrency and processor are
 * asserted non-null and throw when absent.
 */
fun Transaction.toExchangeTransaction(assets: List<Asset>): ExchangeTransaction {
    return ExchangeTransaction(
        id = id ?: "",
        status = ExchangeStatus.fromIdentifier(status ?: ""),
        currencyFrom = normalizeCurrencyCode(fromCurrency!!),
        currencyTo = normalizeCurrencyCode(toCurrency!!),
        destinationAddress = destinationAddress ?: "",
        payInAddress = payinAddress,
        payInExtraId = payinExtraId ?: "",
        payInHash = if (normalizeCurrencyCode(fromCurrency!!) == "BNB") {
            // BNB hashes are kept upper case and all others lower case, chosen by the normalized
            // code.
            payinHash?.uppercase(Locale.ENGLISH)
        } else payinHash?.lowercase(Locale.ENGLISH),
        amountExpectedTo = amountExpectedTo ?: BigDecimal.ZERO,
        payOutHash = if (normalizeCurrencyCode(toCurrency!!) == "BNB") {
            payoutHash?.uppercase(Locale.ENGLISH)
        } else payoutHash?.lowercase(Locale.ENGLISH),
        amountFrom = amountFrom ?: BigDecimal.ZERO,
        transactionId = transactionId ?: "",
        createdAt = (timestamp ?: 0L) * 1000L,
        processor = ExchangeProvider.fromIdentifier(processor!!.lowercase(Locale.ENGLISH)),
        assetFrom = assets.find { it.shortName.equals(fromCurrency, ignoreCase = true) },
        assetTo = assets.find { it.shortName.equals(toCurrency, ignoreCase = true) },
        rateType = RateType.fromIdentifier(ratesType ?: "")
    )
}
