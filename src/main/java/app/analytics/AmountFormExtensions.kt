package app.analytics

import android.view.View
import android.widget.TextView
import java.math.BigDecimal
import java.math.RoundingMode

// View and amount helpers that the exchange form (ExchangeAmountFragment) calls beside those of AppExtensions.kt.

/** Draws attention to a field in error: the view shakes. */
fun View.hideViewDelayed() = shakeView()

/** Slides the view vertically to translationY. */
fun View.animateAlphaOut(translationY: Float, duration: Long) = animateTranslationY(translationY, duration)

/** Fades the view to alpha. */
fun View.animateAlphaIn(alpha: Float, duration: Long) {
    animate().alpha(alpha).setDuration(duration).start()
}

fun TextView.setDrawableEnd(drawableRes: Int) = setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, drawableRes, 0)

/** The amount with at most maxDecimals decimals, rounded by the BigDecimal rounding mode given (0 is UP). */
fun BigDecimal?.formatAmount(maxDecimals: Int = 8, rounding: Int): String =
    (this ?: BigDecimal.ZERO).setScale(maxDecimals, RoundingMode.valueOf(rounding)).stripTrailingZeros().toPlainString()

/** The amount with at most maxDecimals decimals; trailing zeros kept up to the amount's own scale unless trimZeros. */
fun BigDecimal?.formatAmount(trimZeros: Boolean, maxDecimals: Int = 8): String {
    val value = (this ?: BigDecimal.ZERO).setScale(maxDecimals, RoundingMode.DOWN)
    return if (trimZeros) value.stripTrailingZeros().toPlainString() else formatBalance(maxDecimals, false, minOf((this ?: BigDecimal.ZERO).scale().coerceAtLeast(0), maxDecimals))
}

fun BigDecimal?.formatFiat(): String = formatFiatAmount()
