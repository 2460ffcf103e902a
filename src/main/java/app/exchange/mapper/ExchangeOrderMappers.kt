/*
 * Converts two exchange order shapes into ExchangeTransaction and links each side to a matching
 * Asset from the given list. The stored record is copied field for field. The response Transaction
 * is normalized: its currency codes go through normalizeCurrencyCode, missing values get defaults,
 * hashes get a fixed letter case and the timestamp is scaled.
 */
package app.exchange.mapper

import app.exchange.model3.ExchangeProvider
import app.exchange.model3.ExchangeStatus
import app.exchange.model3.RateType
import app.exchange.model4.ExchangeRecord as ExchangeOrder
import app.exchange2.ExchangeTransaction
import app.wallet.model2.Asset
import exchange.response.Transaction

import java.math.BigDecimal
import java.util.Locale

/**
 * A case-insensitive "usdt20" becomes "USDT" and any other value is only uppercased, so "eth"
 * gives "ETH" and "UsDt20" gives "USDT".
 */
fun normalizeCurrencyCode(value: String): String {
    return when {
        value.lowercase(Locale.ENGLISH) == "usdt20" -> "USDT"
        else -> value.uppercase(Locale.ENGLISH)
    }
}

/**
 * Currency codes are used as stored, so asset lookup relies on the case-insensitive match; find
 * returns the first asset with that shortName, or null.
 */
fun ExchangeOrder.toExchangeTransaction(assets: List<Asset>): ExchangeTransaction {
    return ExchangeTransaction(
        id = id,
        status = ExchangeStatus.fromIdentifier(status),
        fromCurrency = currencyFrom,
        toCurrency = currencyTo,
        payoutAddress = destinationAddress,
        depositAddress = payinAddress,
        memoId = payinExtraId,
        hash = payinHash,
        receivedAmount = amountExpectedTo,
        hashOut = payoutHash,
        sentAmount = amountFrom,
        uuid = transactionId,
        createdAt = createdAt,
        exchangeProvider = ExchangeProvider.fromIdentifier(processor),
        fromAsset = assets.find { it.shortName.equals(currencyFrom, ignoreCase = true) },
        toAsset = assets.find { it.shortName.equals(currencyTo, ignoreCase = true) },
        rateType = RateType.fromIdentifier(rateType)
    )
}

/**
 * fromCurrency, toCurrency and processor are required, and a null in any of them throws
 * NullPointerException; fields read with ?: fall back to an empty string or zero. The timestamp is
 * taken as seconds and multiplied by 1000, so 5 becomes 5000 and null becomes 0.
 */
fun Transaction.toExchangeTransaction(assets: List<Asset>): ExchangeTransaction {
    return ExchangeTransaction(
        id = id ?: "",
        status = ExchangeStatus.fromIdentifier(status ?: ""),
        fromCurrency = normalizeCurrencyCode(fromCurrency!!),
        toCurrency = normalizeCurrencyCode(toCurrency!!),
        payoutAddress = destinationAddress ?: "",
        depositAddress = payinAddress,
        memoId = payinExtraId ?: "",
        hash = if (normalizeCurrencyCode(fromCurrency!!) == "BNB") {
            // Hashes are uppercased when the normalized currency is BNB and lowercased otherwise,
            // so a "usdt20" pay-in hash ends up lowercase; a null hash stays null.
            payinHash?.uppercase(Locale.ENGLISH)
        } else payinHash?.lowercase(Locale.ENGLISH),
        receivedAmount = toAmountExpected ?: BigDecimal.ZERO,
        hashOut = if (normalizeCurrencyCode(toCurrency!!) == "BNB") {
            payoutHash?.uppercase(Locale.ENGLISH)
        } else payoutHash?.lowercase(Locale.ENGLISH),
        sentAmount = fromAmount ?: BigDecimal.ZERO,
        uuid = transactionId ?: "",
        createdAt = (timestamp ?: 0L) * 1000L,
        exchangeProvider = ExchangeProvider.fromIdentifier(processor!!.lowercase(Locale.ENGLISH)),
        fromAsset = assets.find { it.shortName.equals(normalizeCurrencyCode(fromCurrency!!), ignoreCase = true) },
        toAsset = assets.find { it.shortName.equals(normalizeCurrencyCode(toCurrency!!), ignoreCase = true) },
        rateType = RateType.fromIdentifier(ratesType ?: "")
    )
}
