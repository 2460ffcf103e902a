package app.buy.paycard

import android.os.Bundle
import app.analytics.logEvent

/**
 * One of the buy screen's suggested amounts chosen (BuyFragment names its arguments): it alone is
 * selected and becomes the fiat amount, whose quote follows as if typed.
 */
fun BuyPresenter.selectFiatByIndex(index: Int, eventType: String, eventHint: String) {
    val items = fiatItems ?: return
    if (index !in items.indices) return
    items.forEachIndexed { i, item -> item.selected = i == index }
    val amount = items[index].amount
    view.updateAmounts(amount, true, true)
    onCurrencyInputChanged(amount.toPlainString())
    getAnalytics().logEvent(eventType, Bundle().apply { putString("hint", eventHint) })
}
