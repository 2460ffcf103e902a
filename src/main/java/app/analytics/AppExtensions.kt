@file:JvmName("AppExtensionsKt")

package app.analytics

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.ui.SafeClickListener
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.plugins.RxJavaPlugins

// Helpers that the app's screens, presenters and repositories share. Java callers reach them as
// AppExtensionsKt.name(receiver, ...). Each part adds the ones its files call below its own line.

// --- analytics

@JvmOverloads
fun trackEvent(tracker: AnalyticsTracker, event: String, data: Bundle? = null) {
    tracker.track(event, data ?: Bundle())
}

@JvmOverloads
fun logEvent(tracker: AnalyticsTracker, event: String, data: Bundle? = null) = trackEvent(tracker, event, data)

// --- rx

/** Rx errors that reach no subscriber go to this consumer. */
fun setErrorConsumer(consumer: Consumer<in Throwable>) = RxJavaPlugins.setErrorHandler(consumer)

fun <T> observeOnMainSingle(single: Single<T>): Single<T> = single.observeOn(AndroidSchedulers.mainThread())

fun <T> observeOnMainFlowable(flowable: Flowable<T>): Flowable<T> = flowable.observeOn(AndroidSchedulers.mainThread())

fun <T> observeOnMainObservable(observable: Observable<T>): Observable<T> = observable.observeOn(AndroidSchedulers.mainThread())

fun <T> observeOnMainMaybe(maybe: Maybe<T>): Maybe<T> = maybe.observeOn(AndroidSchedulers.mainThread())

fun addToComposite(disposable: Disposable, composite: CompositeDisposable): Boolean = composite.add(disposable)

fun addTo(disposable: Disposable, composite: CompositeDisposable): Boolean = composite.add(disposable)

fun disposeIfNotDisposed(disposable: Disposable?) {
    if (disposable != null && !disposable.isDisposed) disposable.dispose()
}

// --- collections and numbers

fun sizeOrDefault(iterable: Iterable<*>, default: Int): Int = if (iterable is Collection<*>) iterable.size else default

fun collectionSizeOrDefault(iterable: Iterable<*>, default: Int): Int = sizeOrDefault(iterable, default)

fun <T> singletonListOf(element: T): List<T> = listOf(element)

fun <T : Comparable<*>> compareNullsFirst(a: T?, b: T?): Int = compareValues(a, b)

fun checkRadix(radix: Int): Int {
    if (radix !in Character.MIN_RADIX..Character.MAX_RADIX) {
        throw IllegalArgumentException("radix $radix was not in valid range ${Character.MIN_RADIX..Character.MAX_RADIX}")
    }
    return radix
}

// --- views

fun dpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

fun dpToPxInt(dp: Int): Int = dpToPx(dp.toFloat()).toInt()

fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

fun getColorFromResourceId(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

fun setSafeOnClickListener(view: View, onClick: () -> Unit) {
    view.setOnClickListener(SafeClickListener(0, { onClick() }, 1))
}

fun setVisibleOrInvisible(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

/** Lets the content draw under the status and navigation bars. */
fun setImmersiveSystemUi(view: View) {
    view.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
}

/** Appends the drawable after the text, behind the separator. */
fun addImageToEnd(textView: TextView, drawableRes: Int, separator: String) {
    val drawable = ContextCompat.getDrawable(textView.context, drawableRes) ?: return
    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    val text = SpannableStringBuilder(textView.text).append(separator)
    val start = text.length
    text.append(" ")
    text.setSpan(ImageSpan(drawable), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    textView.text = text
}

@JvmOverloads
fun animateAlphaWithEnd(view: View, alpha: Float, duration: Long, onEnd: (() -> Unit)? = null) {
    view.animate().alpha(alpha).setDuration(duration).withEndAction { onEnd?.invoke() }.start()
}

fun showKeyboard(view: View) {
    view.requestFocus()
    val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

fun hideViewKeyboard(view: View?) {
    if (view == null) return
    val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

fun hideKeyboard(activity: Activity) = hideViewKeyboard(activity.currentFocus)

fun <F : Fragment> withArguments(fragment: F, fill: Bundle.() -> Unit): F {
    fragment.arguments = Bundle().apply(fill)
    return fragment
}

// --- data

/** Lower-case hex of the bytes, two digits each. */
fun bytesToHex(bytes: ByteArray): String = bytes.joinToString("") { String.format("%02x", it.toInt() and 0xff) }

/** Bytes of a hex string of even length; either case. */
fun hexToBytes(hex: String): ByteArray = ByteArray(hex.length / 2) { hex.substring(it * 2, it * 2 + 2).toInt(16).toByte() }

/** One char per byte (0..255), so any bytes survive a trip through text. */
fun ByteArray.bytesToString(): String = String(CharArray(size) { (this[it].toInt() and 0xff).toChar() })

/** One byte per char, the inverse of bytesToString. */
fun String.toByteArrayFromChars(): ByteArray = ByteArray(length) { this[it].code.toByte() }
