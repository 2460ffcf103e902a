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

/** saveZip under the name that the DOGE sync and the EOS transaction search call it by. */
fun <A : Any, B : Any, R : Any> zipMaterialized(first: Single<A>, second: Single<B>, zipper: io.reactivex.functions.BiFunction<A, B, R>): Single<R> =
    saveZip(first, second, zipper)

/** An EOS account name, by the create screen's three rules: a first letter a-z, exactly 12 characters, only a-z and 1-5. */
fun isValidEosAccountName(name: String): Boolean =
    name.length == 12 && name.first() in 'a'..'z' && name.all { it in 'a'..'z' || it in '1'..'5' }

/** Zips two singles, each materialized, so both run to their end before the first error (in order) is passed on. */
fun <A : Any, B : Any, R : Any> saveZip(first: Single<A>, second: Single<B>, zipper: io.reactivex.functions.BiFunction<A, B, R>): Single<R> =
    Single.zip(first.materialize(), second.materialize(), io.reactivex.functions.BiFunction<io.reactivex.Notification<A>, io.reactivex.Notification<B>, R> { a, b ->
        a.error?.let { throw it }
        b.error?.let { throw it }
        zipper.apply(a.value!!, b.value!!)
    })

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

/** Runs the action on each click (the stake dialogs' buttons; their actions return the project's Java Unit). */
fun View.setOnClick(onClick: () -> Any?) = setOnClickListener { onClick() }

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

/** Compares two values, a null first (for Java callers of kotlin.comparisons.compareValues). */
fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int = kotlin.comparisons.compareValues(a, b)

/** True when the text is null, empty or only blanks. */
fun isBlankOrEmpty(text: String?): Boolean = text.isNullOrBlank()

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
    // an animator of its own: a fade queued after another (animateAlphaWithEnd) leaves that one's end action to run
    android.animation.ObjectAnimator.ofFloat(this, View.ALPHA, from, to).setDuration(duration).apply { this.startDelay = startDelay }.start()
}

@JvmOverloads
fun View.animateAlphaDefaults(from: Float, to: Float, duration: Long, startDelay: Long = 0L) = animateAlphaRange(from, to, duration, startDelay)

/** Dark status bar icons over the view's light background. */
fun View.setLightSystemUi() {
    systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
}

/** dp to pixels for a whole number of dp, as the rate rows and the exchange form call it. */
@JvmName("dpToPxOf")
fun dpToPx(dp: Int): Float = dp.toFloat().dpToPx()

// --- dapp

/** Runs the single on the io scheduler and delivers on the main thread. */
fun <T> Single<T>.applySchedulers(): Single<T> =
    subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/** The text of a page's hex data ("0x" optional), one char per byte. */
fun hexToAscii(hex: String): String = hexToBytes(hex.removePrefix("0x")).toString(Charsets.UTF_8)

/** A personal message as the user reads it: its hex data as text, any other value as it is. */
fun toMessageText(value: String): String =
    if (value.startsWith("0x") && value.length % 2 == 0) hexToAscii(value) else value

// --- buysell, eos


/** An EOS asset string ("1.2345 EOS") without its symbol: the number alone. */
fun cleanAmount(amount: String): String = amount.trim().substringBefore(' ')

/** The digits and the decimal point of a string, in their order ("12.5000 EOS" gives "12.5000"). */
fun onlyDigits(value: String): String = value.filter { it.isDigit() || it == '.' }

/** Subscribes on the io scheduler and delivers on the main thread. */
fun <T> flowableSchedulers(flowable: Flowable<T>): Flowable<T> =
    flowable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/** Subscribes on the io scheduler and delivers on the main thread. */
fun <T> singleSchedulers(single: Single<T>): Single<T> =
    single.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/** The last n bytes, in their order. */
fun takeLastBytes(bytes: ByteArray, n: Int): List<Byte> = bytes.takeLast(n)
// part dapp
/** A hex quantity of a JSON-RPC request ("0x5208") as a number; an empty or missing one is 0. */
fun parseHexLong(hex: String?): Long = hex?.removePrefix("0x")?.takeIf { it.isNotEmpty() }?.toLong(16) ?: 0L

// --- send: amount formats, the amount screens' animations and fields
// Java callers that the compiler of the first build inlined pass Kotlin's default mask: bit i set
// means parameter i takes its default value.

private fun Int.isDefault(bit: Int) = this and (1 shl bit) != 0

/** A coin amount for a field or a label: at most maxDecimals decimals, grouped when asked. */
@JvmOverloads
fun java.math.BigDecimal?.formatCrypto(maxDecimals: Int = 8, isNegative: Boolean = false): String = formatBalance(maxDecimals, isNegative)

@JvmName("formatCryptoOf")
@JvmOverloads
fun formatCrypto(value: java.math.BigDecimal?, maxDecimals: Int = 8, isNegative: Boolean = false): String = value.formatCrypto(maxDecimals, isNegative)

@JvmOverloads
fun java.math.BigDecimal?.formatCryptoAmount(maxDecimals: Int = 8, groupDigits: Boolean = false, minDecimals: Int = 0): String =
    formatBalance(maxDecimals, groupDigits, minDecimals)

fun java.math.BigDecimal?.formatCryptoAmount(maxDecimals: Int, groupDigits: Boolean, minDecimals: Int, mask: Int): String =
    formatBalance(if (mask.isDefault(0)) 8 else maxDecimals, !mask.isDefault(1) && groupDigits, if (mask.isDefault(2)) 0 else minDecimals)

@JvmName("formatCryptoAmount\$default")
fun formatCryptoAmountDefaults(value: java.math.BigDecimal?, maxDecimals: Int, groupDigits: Boolean, minDecimals: Int, mask: Int): String =
    value.formatCryptoAmount(maxDecimals, groupDigits, minDecimals, mask)

fun java.math.BigDecimal?.formatCrypto(maxDecimals: Int, groupDigits: Boolean, minDecimals: Int, mask: Int): String =
    formatCryptoAmount(maxDecimals, groupDigits, minDecimals, mask)

fun java.math.BigDecimal?.formatBch(maxDecimals: Int, groupDigits: Boolean, minDecimals: Int, mask: Int): String =
    formatCryptoAmount(maxDecimals, groupDigits, minDecimals, mask)

fun java.math.BigDecimal?.formatBtcAmount(maxDecimals: Int, groupDigits: Boolean, minDecimals: Int, mask: Int): String =
    formatCryptoAmount(maxDecimals, groupDigits, minDecimals, mask)

@JvmName("formatBtcv\$default")
fun formatBtcvDefaults(value: java.math.BigDecimal?, maxDecimals: Int, groupDigits: Boolean, minDecimals: Int, mask: Int): String =
    value.formatCryptoAmount(maxDecimals, groupDigits, minDecimals, mask)

fun java.math.BigDecimal?.formatAmount(maxDecimals: Int, groupDigits: Boolean, mask: Int): String =
    formatAmount(if (mask.isDefault(0)) 8 else maxDecimals, !mask.isDefault(1) && groupDigits)

fun java.math.BigDecimal?.formatAmount(maxDecimals: Int, groupDigits: Boolean, minDecimals: Int, mask: Int): String =
    formatCryptoAmount(maxDecimals, groupDigits, minDecimals, mask)

/** A fiat amount for a label: two decimals unless given, thousands grouped. */
fun java.math.BigDecimal?.formatFiat(decimals: Int, groupDigits: Boolean, mask: Int): String =
    formatFiatAmount(if (mask.isDefault(0)) 2 else decimals, mask.isDefault(1) || groupDigits)

@JvmName("formatFiat\$default")
fun formatFiatDefaults(value: java.math.BigDecimal?, decimals: Int, groupDigits: Boolean, mask: Int): String = value.formatFiat(decimals, groupDigits, mask)

@JvmName("formatFiatOf")
fun formatFiat(value: java.math.BigDecimal?): String = value.formatFiatAmount()

fun java.math.BigDecimal?.formatFiatAmount(decimals: Int, groupDigits: Boolean, mask: Int): String = formatFiat(decimals, groupDigits, mask)

@JvmName("formatFiatAmount\$default")
fun formatFiatAmountDefaults(value: java.math.BigDecimal?, decimals: Int, groupDigits: Boolean, mask: Int): String = value.formatFiat(decimals, groupDigits, mask)

fun java.math.BigDecimal?.formatDecimal(decimals: Int, groupDigits: Boolean, minDecimals: Int, mask: Int): String =
    formatBalance(if (mask.isDefault(0)) 2 else decimals, mask.isDefault(1) || groupDigits, if (mask.isDefault(2)) 2 else minDecimals)

@JvmName("formatDecimalOf")
@JvmOverloads
fun formatDecimal(value: java.math.BigDecimal?, hexToDecimal: Boolean = true): String = value.formatDecimal(2, hexToDecimal)

fun java.math.BigDecimal?.formatNumber(): String = formatFiatAmount()

fun java.math.BigDecimal?.formatValue(): String = formatFiatAmount()

@JvmOverloads
fun java.math.BigDecimal?.toCryptoFormat(maxDecimals: Int = 8, groupDigits: Boolean = false): String = formatBalance(maxDecimals, groupDigits)

/** A fiat amount for a field: up to maxDecimals decimals. */
@JvmOverloads
fun java.math.BigDecimal?.toFiatFormat(maxDecimals: Int = 2, isNegative: Boolean = true): String = formatBalance(maxDecimals, isNegative)

@JvmName("toFiatFormatOf")
fun toFiatFormat(value: java.math.BigDecimal?, maxDecimals: Int, isNegative: Boolean): String = value.toFiatFormat(maxDecimals, isNegative)

@JvmOverloads
fun java.math.BigDecimal?.toFiatText(withSign: Boolean = true): String = formatFiatAmount(2, withSign)

@JvmOverloads
fun java.math.BigDecimal?.toDecimalFormat(useGrouping: Boolean = true): String = formatFiatAmount(2, useGrouping)

fun java.math.BigDecimal?.toDecimalFormat(trimZeros: Boolean?): String = formatFiatAmount(2, trimZeros == true)

@JvmOverloads
fun java.math.BigDecimal?.toFormattedValue(grouping: Boolean = true): String = formatFiatAmount(2, grouping)

fun java.math.BigDecimal?.toFormattedValue(stripTrailingZeros: Boolean?): String = formatFiatAmount(2, stripTrailingZeros == true)

@JvmOverloads
fun java.math.BigDecimal?.toPlainNumberFormat(withGrouping: Boolean = true): String = formatFiatAmount(2, withGrouping)

fun Int.dpToPx(): Float = toFloat().dpToPx()

fun Int.toPx(): Float = dpToPx()

@JvmName("dpToPxIntOf")
fun dpToPxInt(dp: Int): Int = dp.dpToPxInt()

fun <T> Array<T>.asArrayList(): ArrayList<T> = ArrayList(asList())

fun android.widget.EditText.clearText() = setText("")

/** Focuses the field once it is laid out. */
fun View.focusWithDelay() {
    post { if (isAttachedToWindow) requestFocus() }
}

/** Focuses the field and shows the keyboard. */
fun View.focusWithKeyboard() = showKeyboard()

/** Pastes the clipboard's text into the field. */
fun Context.pasteFromClipboard(editText: android.widget.EditText) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
    val text = clipboard.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.coerceToText(this) ?: return
    editText.setText(text.toString().trim())
}

@JvmName("pasteFromClipboardInto")
fun pasteFromClipboard(context: Context, editText: android.widget.EditText) = context.pasteFromClipboard(editText)

@JvmName("setImmersiveSystemUiOf")
fun setImmersiveSystemUi(view: View) = view.setImmersiveSystemUi()

/** Shakes the view sideways: the amount screens' mark of a wrong field. */
@JvmOverloads
fun View.shakeView(duration: Long = 500L) {
    android.animation.ObjectAnimator.ofFloat(this, View.TRANSLATION_X, 0f, 25f, -25f, 25f, -25f, 15f, -15f, 6f, -6f, 0f)
        .setDuration(duration).start()
}

fun View.shakeView(duration: Long, mask: Int) = shakeView(if (mask.isDefault(0)) 500L else duration)

fun View.animateShake() = shakeView()

fun View.animateShake(duration: Long) = shakeView(duration)

@JvmName("hideViewOf")
fun hideView(view: View) = view.shakeView()

fun View.animateAlpha(alpha: Float, duration: Long) {
    animate().alpha(alpha).setDuration(duration).start()
}

fun View.animateAlpha(from: Float, to: Float, duration: Long = 300L, startDelay: Long = 0L) = animateAlphaRange(from, to, duration, startDelay)

fun View.animateAlpha(from: Float, to: Float, duration: Long, startDelay: Long, mask: Int) =
    animateAlphaRange(from, to, if (mask.isDefault(2)) 300L else duration, if (mask.isDefault(3)) 0L else startDelay)

@JvmName("animateAlpha\$default")
fun animateAlphaDefaults(view: View, from: Float, to: Float, duration: Long, startDelay: Long, mask: Int) = view.animateAlpha(from, to, duration, startDelay, mask)

fun View.animateAlphaValues(from: Float, to: Float, duration: Long, startDelay: Long, mask: Int) = animateAlpha(from, to, duration, startDelay, mask)

@JvmName("animateAlphaValues\$default")
fun animateAlphaValuesDefaults(view: View, from: Float, to: Float, duration: Long, startDelay: Long, mask: Int) = view.animateAlpha(from, to, duration, startDelay, mask)

fun View.animateAlphaValuesDefault(from: Float, to: Float, duration: Long, startDelay: Long, mask: Int) = animateAlpha(from, to, duration, startDelay, mask)

fun View.animateAlphaWithDefaults(from: Float, to: Float, duration: Long, startDelay: Long, mask: Int) = animateAlpha(from, to, duration, startDelay, mask)

fun View.animateAlphaTo(alpha: Float, duration: Long) = animateAlpha(alpha, duration)

fun View.animateAlphaValue(alpha: Float, duration: Long) = animateAlpha(alpha, duration)

/** Moves the view to translationYTo (the paste hint slides in and out). */
@JvmName("animateTranslationYWithEnd")
fun View.animateAlphaWithEnd(translationYTo: Float, duration: Long) = animateTranslationY(translationYTo, duration)

/** Fades the view to alpha, then tells the listener. */
@JvmOverloads
fun View.animateAlphaWithListener(alpha: Float, endTranslationY: Long, listener: android.animation.Animator.AnimatorListener? = null) {
    animate().alpha(alpha).setDuration(endTranslationY).setListener(listener).start()
}

fun View.animateAlphaWithListener(alpha: Float, duration: Int, animatorListener: android.animation.Animator.AnimatorListener) =
    animateAlphaWithListener(alpha, duration.toLong(), animatorListener)

@JvmName("animateViewAlphaWithListener")
fun animateAlphaWithListener(view: View, alpha: Float, duration: Long, listener: android.animation.Animator.AnimatorListener) =
    view.animateAlphaWithListener(alpha, duration, listener)

fun View.animateTranslationY(translationY: Float, duration: Long) {
    animate().translationY(translationY).setDuration(duration).start()
}

fun View.animateTranslationY(translationY: Int, duration: Long) = animateTranslationY(translationY.toFloat(), duration)

fun View.animateTranslation(translationY: Float, duration: Long) = animateTranslationY(translationY, duration)

fun View.animateViewProperty(translationY: Float, duration: Long) = animateTranslationY(translationY, duration)

fun View.animateTranslationX(translationX: Float, duration: Long) {
    animate().translationX(translationX).setDuration(duration).start()
}

/** Animates a float from one value to another, handing each value to update (a field's text size). */
fun View.animateFloatProperty(from: Float, to: Float, duration: Long, update: (Float) -> Unit) {
    val animator = android.animation.ValueAnimator.ofFloat(from, to).setDuration(duration)
    animator.addUpdateListener { update(it.animatedValue as Float) }
    animator.start()
}

/** The text size in sp, the unit that the textSize setter takes (the getter gives pixels). */
val TextView.textSizeSp: Float get() = textSize / resources.displayMetrics.scaledDensity

/** The send screens' root: content drawn under the system bars, as the failed screen sets it up. */
fun View.setupRootView() = setImmersiveSystemUi()

fun View.prepareRootView() = setImmersiveSystemUi()

/** The text that the success screen shares: what was sent, from whom to whom, the transaction, its explorer link and the memo when there is one. */
@JvmOverloads
fun getShareString(activity: Context, context: Context, from: String, to: String, hash: String, amount: String, symbol: String, url: String, memo: String? = null): String {
    val text = context.getString(com.dordeza.android.R.string.send_share_text, amount, symbol, from, to, hash, url)
    return if (memo.isNullOrEmpty()) text else text + "\n" + context.getString(com.dordeza.android.R.string.send_share_memo, memo)
}

fun getShareString2(activity: Context, context: Context, from: String, to: String, hash: String, amount: String, symbol: String, url: String, memo: String?, mask: Int): String =
    getShareString(activity, context, from, to, hash, amount, symbol, url, if (mask.isDefault(7)) null else memo)
// --- chains
fun ByteArray.toHex(): String = bytesToHex(this)
/** The bytes of a hex text ("0x" optional); an odd count of digits gets a leading zero. */
fun String.safeHexToBytes(): ByteArray = removePrefix("0x").let { hexToBytes(if (it.length % 2 == 0) it else "0$it") }
fun ByteArray.reversedBytes(): ByteArray = reversedArray()
fun isValidCashAddress(address: String?): Boolean = app.cashaddr.CashAddress.isValid(address)
fun isValidBitcoinAddress(address: String): Boolean = app.wallet.core.util.ext.WalletUtils.isValidBitcoinAddress(address)
/** "0x" and 40 hex digits; a mixed-case address must carry its EIP-55 checksum. */
fun isValidEthereumAddress(address: String): Boolean = Regex("0x[0-9a-fA-F]{40}").matches(address) &&
    address.substring(2).let { it == it.lowercase() || it == it.uppercase() || address == org.web3j.crypto.Keys.toChecksumAddress(address) }
/** The ETH send's recipient: an Ethereum address. */
fun isValidName(name: String): Boolean = isValidEthereumAddress(name)
/** A Base58Check Dogecoin address: version 30 (key hash, "D...") or 22 (script hash). */
fun isValidDogeAddress(address: String): Boolean = try {
    app.crypto.hash.Base58.decodeChecked(address).let { it.size == 21 && (it[0].toInt() == 30 || it[0].toInt() == 22) }
} catch (e: RuntimeException) { false }
/** A BTCV address: bech32 with the network's prefix and a 20-byte witness program, or Base58Check version 78 (key hash) or 60 (script hash). */
fun isValidBitcoinVaultAddress(address: String): Boolean = try {
    if (address.startsWith(app.royale.network.RoyaleNetwork.instance.humanReadablePrefix()))
        app.royale.address.AddressDecoder.Companion.decode(app.royale.network.RoyaleNetwork.instance, address).witnessProgram.size == 20
    else app.crypto.hash.Base58.decodeChecked(address).let { it.size == 21 && (it[0].toInt() == 78 || it[0].toInt() == 60) }
} catch (e: RuntimeException) { false }
fun <T> sumOfBigIntegers(items: Iterable<T>, selector: (T) -> java.math.BigInteger): java.math.BigInteger =
    items.fold(java.math.BigInteger.ZERO) { sum, item -> sum.add(selector(item)) }
fun <T> sumOfBigInteger(items: Iterable<T>, selector: (T) -> java.math.BigInteger): java.math.BigInteger = sumOfBigIntegers(items, selector)

/** The sum of the whole numbers (Long or BigInteger) that selector reads from each item, as a BigInteger (the DOGE history's amounts). */
fun <T> sumOf(items: Iterable<T>, selector: (T) -> Any): java.math.BigInteger =
    items.fold(java.math.BigInteger.ZERO) { sum, item ->
        val value = selector(item)
        sum.add(if (value is java.math.BigInteger) value else java.math.BigInteger.valueOf((value as Number).toLong()))
    }
/** The address of a key chain at index, in the chain's own network (a DOGE chain gives "D..."). */
fun getLegacyAddress(chain: app.bitflag.KeyChain, type: app.wallet.model3.DogeWallet.AddressType, index: Int): String = chain.addressAt(index).toString()
fun getHdAddress(chain: app.bitflag.KeyChain, type: app.wallet.model3.BtcWallet.AddressType, index: Int): String =
    app.wallet.core.util.ext.WalletUtils.getAddress(chain, type, index)
fun <T> toSingletonList(value: T): List<T> = listOf(value)
@JvmName("listOf")
fun <T> listOfItems(vararg items: T): List<T> = items.toList()
fun ByteArray.dropBytes(count: Int): List<Byte> = drop(count)
fun ByteArray.firstByte(): Byte = first()

/** A JSON-RPC hex quantity ("0x1b4") as a number. */
fun hexToBigInteger(hex: String): java.math.BigInteger = java.math.BigInteger(hex.removePrefix("0x").ifEmpty { "0" }, 16)

fun hexToDecimalString(hex: String): String = hexToBigInteger(hex).toString(10)

fun ByteArray.toHexString(): String = toHex()
// --- start
/** Regroups bits (8 to 5 for bech32), as Bech32.convertBits does. */
fun convertBits(bytes: ByteArray, offset: Int, length: Int, fromBits: Int, toBits: Int, pad: Boolean): ByteArray =
    app.wallet.address.segwit.Bech32.convertBits(bytes, offset, length, fromBits, toBits, pad)
fun java.io.InputStream.readAllBytes(): ByteArray = readBytes()

/** Puts the text on the clipboard; true when there was a clipboard to put it on. */
fun copyToClipboard(context: Context?, text: String): Boolean {
    val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? android.content.ClipboardManager ?: return false
    clipboard.setPrimaryClip(android.content.ClipData.newPlainText(text, text))
    return true
}

/** Fades the view's background over to the given one. */
fun View.animateBackground(drawable: android.graphics.drawable.Drawable) {
    val from = background ?: android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT)
    val transition = android.graphics.drawable.TransitionDrawable(arrayOf(from, drawable))
    background = transition
    transition.startTransition(300)
}
// --- exchange
/** Shrinks the view's height to nothing, then hides it; the listener hears the animation. */
fun collapseView(view: View, listener: android.view.animation.Animation.AnimationListener?, startOffset: Long, duration: Long) {
    val start = view.measuredHeight
    val animation = object : android.view.animation.Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: android.view.animation.Transformation) {
            if (interpolatedTime >= 1f) view.visibility = View.GONE
            else view.layoutParams.height = (start * (1 - interpolatedTime)).toInt()
            view.requestLayout()
        }
        override fun willChangeBounds() = true
    }
    animation.startOffset = startOffset
    animation.duration = duration
    animation.setAnimationListener(listener)
    view.startAnimation(animation)
}
/** Shows the view and grows it from nothing to its wrapped height; the listener hears the animation. */
fun expandView(view: View, listener: android.view.animation.Animation.AnimationListener?, startOffset: Long, duration: Long) {
    view.measure(View.MeasureSpec.makeMeasureSpec((view.parent as View).width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
    val target = view.measuredHeight
    view.layoutParams.height = 1
    view.visibility = View.VISIBLE
    val animation = object : android.view.animation.Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: android.view.animation.Transformation) {
            view.layoutParams.height = if (interpolatedTime >= 1f) android.view.ViewGroup.LayoutParams.WRAP_CONTENT else (target * interpolatedTime).toInt()
            view.requestLayout()
        }
        override fun willChangeBounds() = true
    }
    animation.startOffset = startOffset
    animation.duration = duration
    animation.setAnimationListener(listener)
    view.startAnimation(animation)
}
// --- eos
fun isBlank(value: String): Boolean = value.isBlank()
// --- buysell
/** Slides the view to the given translation (the buy transaction's details panel back into place). */
fun View.animateY(translationY: Float, duration: Long, listener: android.animation.Animator.AnimatorListener?, mask: Int) {
    animate().translationY(translationY).setDuration(duration).setListener(if (mask and 4 != 0) null else listener).start()
}
/** The withdraw amount screen's: a help icon at the end of a label, an amount to that many decimals, a fade in after a delay. */
fun android.widget.TextView.setEndIcon(@androidx.annotation.DrawableRes icon: Int) = setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, icon, 0)
@JvmName("formatDecimalTo")
fun formatDecimal(value: java.math.BigDecimal?, decimals: Int): String = value.formatDecimal(decimals)
fun View.animateAlphaValues(from: Float, to: Float, duration: Long, startDelay: Long) = animateAlpha(from, to, duration, startDelay)
/** The sell lists' sort: by each selector in turn, as Kotlin's compareBy. */
fun <T> compareBy(vararg selectors: (T) -> Comparable<*>?): Comparator<T> = kotlin.comparisons.compareBy(*selectors)
fun <T> compareBySelectors(vararg selectors: (T) -> Comparable<*>?): Comparator<T> = kotlin.comparisons.compareBy(*selectors)
/** Shows or hides (gone) a view: the withdraw currency list's clear button. */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
/** The withdraw transaction and confirm screens' coin amounts (Kotlin's default-argument form, as the crypto amount's). */
@JvmName("formatDigitalAmount\$default")
fun formatDigitalAmountDefaults(value: java.math.BigDecimal?, maxDecimals: Int, groupDigits: Boolean, minDecimals: Int, mask: Int): String =
    value.formatCryptoAmount(maxDecimals, groupDigits, minDecimals, mask)
@JvmName("formatCoinAmount\$default")
fun formatCoinAmountDefaults(value: java.math.BigDecimal?, maxDecimals: Int, groupDigits: Boolean, minDecimals: Int, mask: Int): String =
    value.formatCryptoAmount(maxDecimals, groupDigits, minDecimals, mask)
/** The withdraw processing step's: a Single's work on the io threads, its result on the main thread. */
fun <T> applySingleSchedulers(single: Single<T>): Single<T> = single.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
// --- confirm
/** The send confirmation's success: the wallet, amount, recipient, hash and memo to the success screen (no memo given: none). */
fun app.send.TxView.showSendSuccess(wallet: Coin, amount: java.math.BigDecimal, addressTo: String, hash: String, memo: String) =
    showSuccessView(wallet, amount, addressTo, hash, memo)

@JvmName("showSendSuccess\$default")
fun showSendSuccessDefaults(view: app.send.TxView, wallet: Coin, amount: java.math.BigDecimal, addressTo: String, hash: String, memo: String?, mask: Int, marker: Any?) =
    view.showSendSuccess(wallet, amount, addressTo, hash, if (mask and 16 != 0 || memo == null) "" else memo)

/** The same under the name that the ETH, XDC and TON result handlers call, with Kotlin's default mask. */
fun submitTransaction(view: app.send.TxView, wallet: Coin, amount: java.math.BigDecimal, addressTo: String, hash: String, memo: String?, mask: Int, marker: Any?) =
    showSendSuccessDefaults(view, wallet, amount, addressTo, hash, memo, mask, marker)

/** The key chain's version-0 witness address at the index (the BTCV sync's unspent outputs are matched to their keys by it). */
fun getSegwitAddress(keyChain: app.bitflag.KeyChain, addressType: app.wallet.model3.BtcvWallet.AddressType, index: Int): String =
    app.royale.address.AddressDecoder(keyChain.network, keyChain.keyAt(index).getPubKeyHash()).encode()
// --- txdetails
/** A wallet transaction in an intent (each concrete transaction is Parcelable), and back. */
fun Intent.putBaseTransaction(key: String, transaction: app.wallet.model2.Transaction?): Intent = putExtra(key, transaction as Parcelable?)

fun Intent.getBaseTransaction(key: String): app.wallet.model2.Transaction? = getParcelableExtra<Parcelable>(key) as app.wallet.model2.Transaction?

fun String?.isNullOrBlankOrEmpty(): Boolean = isNullOrBlank()

fun View.visible() { visibility = View.VISIBLE }

fun View.invisible() { visibility = View.INVISIBLE }

fun View.gone() { visibility = View.GONE }

/** Fades the view between the two alphas (the transaction details' fee text). */
fun View.animateFloatProperty(from: Float, to: Float) = animateAlpha(from, to)
/** disposeIfNotDisposed and a non-zero amount under the names that the buy screen's presenter calls. */
fun Disposable?.disposeSafely() = disposeIfNotDisposed()
fun java.math.BigDecimal?.isNotZero(): Boolean = !isZero()
