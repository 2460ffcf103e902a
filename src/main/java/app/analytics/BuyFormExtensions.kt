package app.analytics

import android.view.View
import android.widget.TextView

// View and analytics helpers that the buy form (app.buy.paycard.BuyFragment) calls beside those of AppExtensions.kt.

/** An event without data. */
fun AnalyticsTracker.track(event: String) = track(event, null)

/** Hides the keyboard that this focused view holds. */
fun View.hideKeyboard() = hideViewKeyboard()

/** Appends the drawable after the text, behind a space. */
fun TextView.addImageToEnd(drawableRes: Int) = addImageToEnd(drawableRes, " ")

/** Fades the view from one alpha to another. */
fun View.animateAlphaValues(from: Float, to: Float, duration: Long) = animateAlpha(from, to, duration)
