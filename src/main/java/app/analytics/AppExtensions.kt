@file:JvmName("AppExtensionsKt")

package app.analytics

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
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
import app.wallet.model3.Coin
import io.reactivex.Completable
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
// AppExtensionsKt.name(receiver, ...), Kotlin callers as extensions. Each part adds the ones its files call below its own line.

// --- analytics
/** The device's Android ID, which the back end's sign-in takes as the device number. */
fun getAndroidIdNumber(context: Context): String =
    android.provider.Settings.Secure.getString(context.contentResolver, android.provider.Settings.Secure.ANDROID_ID) ?: ""

/** The SHA-256 of a wallet seed, in hex: it names the seed in a credential without holding it. */
fun getHashFromSeed(seed: ByteArray): String = bytesToHex(java.security.MessageDigest.getInstance("SHA-256").digest(seed))


@JvmOverloads
fun AnalyticsTracker.trackEvent(event: String, data: Bundle? = null) {
    track(event, data ?: Bundle())
}

@JvmOverloads
fun AnalyticsTracker.logEvent(event: String, data: Bundle? = null) = trackEvent(event, data)

// --- rx

/** Rx errors that reach no subscriber go to this consumer. */
fun setErrorConsumer(consumer: Consumer<in Throwable>) = RxJavaPlugins.setErrorHandler(consumer)

fun <T> Single<T>.observeOnMainSingle(): Single<T> = observeOn(AndroidSchedulers.mainThread())

fun <T> Flowable<T>.observeOnMainFlowable(): Flowable<T> = observeOn(AndroidSchedulers.mainThread())

fun <T> Observable<T>.observeOnMainObservable(): Observable<T> = observeOn(AndroidSchedulers.mainThread())

fun <T> Maybe<T>.observeOnMainMaybe(): Maybe<T> = observeOn(AndroidSchedulers.mainThread())

fun Completable.observeOnMainFlowable(): Completable = observeOn(AndroidSchedulers.mainThread())

fun Disposable.addToComposite(composite: CompositeDisposable): Boolean = composite.add(this)

fun Disposable.addTo(composite: CompositeDisposable): Boolean = composite.add(this)

fun Disposable?.disposeIfNotDisposed() {
    if (this != null && !isDisposed) dispose()
}

// --- collections and numbers

fun Iterable<*>.sizeOrDefault(default: Int): Int = if (this is Collection<*>) size else default

fun Iterable<*>.collectionSizeOrDefault(default: Int): Int = sizeOrDefault(default)

fun <T> singletonListOf(element: T): List<T> = listOf(element)

fun <T : Comparable<*>> compareNullsFirst(a: T?, b: T?): Int = compareValues(a, b)

fun checkRadix(radix: Int): Int {
    if (radix !in Character.MIN_RADIX..Character.MAX_RADIX) {
        throw IllegalArgumentException("radix $radix was not in valid range ${Character.MIN_RADIX..Character.MAX_RADIX}")
    }
    return radix
}

// --- views

fun Float.dpToPx(): Float = this * Resources.getSystem().displayMetrics.density

fun Int.dpToPxInt(): Int = toFloat().dpToPx().toInt()

fun Context.getScreenWidth(): Int = resources.displayMetrics.widthPixels

fun Context.getScreenHeight(): Int = resources.displayMetrics.heightPixels

fun getColorFromResourceId(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

fun View.setSafeOnClickListener(onClick: () -> Unit) {
    setOnClickListener(SafeClickListener(0, { onClick() }, 1))
}

fun View.setVisibleOrInvisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

/** Lets the content draw under the status and navigation bars. */
fun View.setImmersiveSystemUi() {
    systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
}

/** Appends the drawable after the text, behind the separator. */
fun TextView.addImageToEnd(drawableRes: Int, separator: String) {
    val drawable = ContextCompat.getDrawable(context, drawableRes) ?: return
    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    val text = SpannableStringBuilder(this.text).append(separator)
    val start = text.length
    text.append(" ")
    text.setSpan(ImageSpan(drawable), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    this.text = text
}

@JvmOverloads
fun View.animateAlphaWithEnd(alpha: Float, duration: Long, onEnd: (() -> Unit)? = null) {
    animate().alpha(alpha).setDuration(duration).withEndAction { onEnd?.invoke() }.start()
}

fun View.showKeyboard() {
    requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun View?.hideViewKeyboard() {
    if (this == null) return
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun Activity.hideKeyboard() = currentFocus.hideViewKeyboard()

fun <F : Fragment> F.withArguments(fill: Bundle.() -> Unit): F {
    arguments = Bundle().apply(fill)
    return this
}

// --- data

/** Lower-case hex of the bytes, two digits each. */
fun bytesToHex(bytes: ByteArray): String = bytes.joinToString("") { String.format("%02x", it.toInt() and 0xff) }

/** Bytes of a hex string of even length; either case. */
fun hexToBytes(hex: String): ByteArray = ByteArray(hex.length / 2) { hex.substring(it * 2, it * 2 + 2).toInt(16).toByte() }

/** The unsigned 32-bit little-endian value of the four bytes at offset. */
fun readUint32LittleEndian(bytes: ByteArray, offset: Int): Long =
    (0..3).fold(0L) { value, i -> value or ((bytes[offset + i].toLong() and 0xff) shl (8 * i)) }

// --- wallets in intents and bundles (each concrete wallet is Parcelable)

fun Intent.putBaseWallet(key: String, wallet: Coin?): Intent = putExtra(key, wallet as Parcelable?)

fun Intent.putExtraValue(key: String, value: Parcelable?): Intent = putExtra(key, value)

fun Intent.getWalletFromIntent(key: String): Coin? = getParcelableExtra<Parcelable>(key) as Coin?

fun Intent.getWallet(key: String): Coin? = getWalletFromIntent(key)

fun Bundle.putWalletToBundle(key: String, wallet: Coin?) = putParcelable(key, wallet as Parcelable?)

fun Bundle.getWalletFromBundle(key: String): Coin? = getParcelable<Parcelable>(key) as Coin?
/** One char per byte (0..255), so any bytes survive a trip through text. */
fun ByteArray.bytesToString(): String = String(CharArray(size) { (this[it].toInt() and 0xff).toChar() })
/** One byte per char, the inverse of bytesToString. */
fun String.toByteArrayFromChars(): ByteArray = ByteArray(length) { this[it].code.toByte() }

// --- wallets and market: amounts and list helpers

/** The amount with at most maxDecimals decimals (rounded down), at least minDecimals, thousands grouped when asked. */
@JvmOverloads
fun java.math.BigDecimal?.formatBalance(maxDecimals: Int = 8, groupDigits: Boolean = false, minDecimals: Int = 0): String {
    val format = java.text.DecimalFormat(if (groupDigits) "#,##0" else "0", java.text.DecimalFormatSymbols(java.util.Locale.US))
    format.roundingMode = java.math.RoundingMode.DOWN
    format.minimumFractionDigits = minDecimals
    format.maximumFractionDigits = maxDecimals
    return format.format(this ?: java.math.BigDecimal.ZERO)
}

@JvmOverloads
fun java.math.BigDecimal?.formatCoinAmount(maxDecimals: Int = 8, groupDigits: Boolean = false, minDecimals: Int = 0): String =
    formatBalance(maxDecimals, groupDigits, minDecimals)

/** A coin amount: at most maxDecimals decimals. */
@JvmOverloads
fun java.math.BigDecimal?.formatAmount(maxDecimals: Int = 8, groupDigits: Boolean = false): String = formatBalance(maxDecimals, groupDigits)

/** A fiat amount: two decimals. */
@JvmOverloads
fun java.math.BigDecimal?.formatFiatAmount(decimals: Int = 2, groupDigits: Boolean = true): String = formatBalance(decimals, groupDigits, decimals)

@JvmOverloads
fun java.math.BigDecimal?.formatFiatValue(decimals: Int = 2, groupDigits: Boolean = true): String = formatFiatAmount(decimals, groupDigits)

@JvmOverloads
fun java.math.BigDecimal?.formatDecimal(decimals: Int = 2, groupDigits: Boolean = true): String = formatFiatAmount(decimals, groupDigits)

fun java.math.BigDecimal?.isZero(): Boolean = this == null || signum() == 0

fun <T> Iterable<T>.sumOfBigDecimals(selector: (T) -> java.math.BigDecimal): java.math.BigDecimal =
    fold(java.math.BigDecimal.ZERO) { sum, item -> sum.add(selector(item)) }

fun <T> MutableList<T>.sortWithComparator(comparator: Comparator<in T>) = sortWith(comparator)

fun Disposable?.disposeQuietly() = disposeIfNotDisposed()

/** Fades the view's alpha from one value to another. */
@JvmOverloads
fun View.animateAlphaRange(from: Float, to: Float, duration: Long, startDelay: Long = 0L) {
    alpha = from
    animate().alpha(to).setDuration(duration).setStartDelay(startDelay).start()
}

@JvmOverloads
fun View.animateAlphaDefaults(from: Float, to: Float, duration: Long, startDelay: Long = 0L) = animateAlphaRange(from, to, duration, startDelay)

/** Dark status bar icons over the view's light background. */
fun View.setLightSystemUi() {
    systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
}

// --- dapp

/** Runs the single on the io scheduler and delivers on the main thread. */
fun <T> Single<T>.applySchedulers(): Single<T> =
    subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/** The text of a page's hex data ("0x" optional), one char per byte. */
fun hexToAscii(hex: String): String = hexToBytes(hex.removePrefix("0x")).toString(Charsets.UTF_8)

/** A personal message as the user reads it: its hex data as text, any other value as it is. */
fun toMessageText(value: String): String =
    if (value.startsWith("0x") && value.length % 2 == 0) hexToAscii(value) else value

// part dapp
/** A hex quantity of a JSON-RPC request ("0x5208") as a number; an empty or missing one is 0. */
fun parseHexLong(hex: String?): Long = hex?.removePrefix("0x")?.takeIf { it.isNotEmpty() }?.toLong(16) ?: 0L

// --- chains

fun ByteArray.toHex(): String = bytesToHex(this)

/** The bytes of a hex text ("0x" optional); an odd count of digits gets a leading zero. */
fun String.safeHexToBytes(): ByteArray = removePrefix("0x").let { hexToBytes(if (it.length % 2 == 0) it else "0$it") }

fun ByteArray.reversedBytes(): ByteArray = reversedArray()

fun isValidCashAddress(address: String?): Boolean = app.cashaddr.CashAddress.isValid(address)

@JvmName("listOf")
fun <T> listOfItems(vararg items: T): List<T> = items.toList()

fun ByteArray.dropBytes(count: Int): List<Byte> = drop(count)

fun ByteArray.firstByte(): Byte = first()

fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int = kotlin.comparisons.compareValues(a, b)

/** A JSON-RPC hex quantity ("0x1b4") as a number. */
fun hexToBigInteger(hex: String): java.math.BigInteger = java.math.BigInteger(hex.removePrefix("0x").ifEmpty { "0" }, 16)

fun hexToDecimalString(hex: String): String = hexToBigInteger(hex).toString(10)

fun ByteArray.toHexString(): String = toHex()
