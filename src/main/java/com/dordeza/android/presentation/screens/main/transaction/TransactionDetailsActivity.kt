/*
 * Displays one wallet transaction in a bottom-sheet style screen. The presenter calls a
 * coin-specific show method, which turns the raw fee into coin units, fills the fee line, shows or
 * hides the memo, and then calls bindTransaction for the fields every coin shares. showPreloader
 * swaps the detail views for shimmering skeleton placeholders, and hidePreloader swaps them back;
 * onSetupContent calls hidePreloader, so the screen starts with the details showing. A global
 * layout listener keeps the sheet's peek height and minimum height equal to the stub view's height
 * until onDestroy removes it. Six ClickHandler instances, told apart by an index, share the
 * transaction, copy the addresses or hash, request a support email and open a block explorer,
 * reading the presenter's current transaction.
 */
package com.dordeza.android.presentation.screens.main.transaction

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.commit
import app.wallet.model2.BchTransaction
import app.wallet.model2.BnbTransaction
import app.wallet.model2.BtcTransaction
import app.wallet.model2.BtcvTransaction
import app.wallet.model2.CpuInfo
import app.wallet.model2.DogeTransaction
import app.wallet.model2.ElbeVikTransaction
import app.wallet.model2.EosTransaction
import app.wallet.model2.EthTokenTransaction
import app.wallet.model2.EthTransaction
import app.wallet.model2.TonTransaction
import app.wallet.model2.Transaction
import app.wallet.model2.XdcTransaction
import app.base.BaseActivity
import app.browser.BrowserFragment
import app.transactiondetails.TransactionView
import app.stake.ui.TxPresenter as TransactionDetailLoader
import app.analytics.animateAlphaWithEnd
import app.analytics.animateFloatProperty
import app.analytics.copyToClipboard
import app.analytics.formatFiat
import app.analytics.getShareString
import app.analytics.isNullOrBlankOrEmpty
import app.analytics.putBaseTransaction
import app.analytics.setImmersiveSystemUi
import app.analytics.trackEvent
import com.github.silvestrpredko.dotprogressbar.DotProgressBar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dordeza.android.R
import com.dordeza.android.presentation.general.UserLockBottomSheetBehavior
import com.dordeza.android.presentation.views.toolbar.global.GlobalToolbar
import io.supercharge.shimmerlayout.ShimmerLayout
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Implements TransactionView, so the presenter can drive the preloader, fee spinner, explorer
 * name, in-app browser, sharing and email from outside.
 */
class TransactionDetailsActivity : BaseActivity(), TransactionView {

    /**
     * ClickHandler reads this on every tap, so it must be assigned before any click, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: TransactionDetailLoader

    companion object {

        /**
         * createIntent stores the transaction in the intent under this key.
         */
        private const val TRANSACTION_KEY = "transaction"
        /**
         * Powers of ten that turn a raw fee into whole coins: 10^8 for BTC, BCH, BNB and DOGE,
         * 10^9 for TON, and 10^18 for ETH and ETH tokens.
         */
        private const val COINS_BTC_POWER = 8
        private const val COINS_TON_POWER = 9
        private const val COINS_ETH_POWER = 18
        /**
         * Decimal places kept when a fee is divided, rounding down, so any part below 0.00000001
         * of a coin is dropped.
         */
        private const val DIVISION_SCALE = 8
        /**
         * Confirmations at which the status switches to the confirmed text; below it,
         * bindTransaction shows progress out of 6.
         */
        private const val CONFIRMATION_COUNT = 6
        /**
         * Alpha applied to the status line only once it reads as confirmed.
         */
        private const val VISIBILITY_ALPHA_VALUE = 0.6f
        /**
         * Fiat amounts are shown with two decimal places.
         */
        private const val FIAT_SCALE = 2

        /**
         * Lets Java callers use TransactionDetailsActivity.createIntent directly instead of going
         * through Companion.
         */
        @JvmStatic
        fun createIntent(context: Context, transaction: Transaction): Intent {
            return Intent(context, TransactionDetailsActivity::class.java).apply {
                putBaseTransaction(TRANSACTION_KEY, transaction)
            }
        }
    }

    override fun getLayoutResource(): Int = R.layout.activity_transaction_details

    /**
     * Runs on every layout pass of the stub's view tree, so the peek height and minimum height
     * follow the stub's current height whenever it changes.
     */
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val layoutTransactionContainer =
            findViewById<ConstraintLayout>(R.id.layout_transaction_details_container)
        // The cast requires the container's behavior in the layout to be a
        // UserLockBottomSheetBehavior; any other behavior throws ClassCastException on the first
        // layout pass.
        val behaviorTransaction =
            BottomSheetBehavior.from<ConstraintLayout>(layoutTransactionContainer) as UserLockBottomSheetBehavior<ConstraintLayout>
        val stub = findViewById<View>(R.id.stub_view)
        behaviorTransaction.setPeekHeight(stub.height)
        layoutTransactionContainer.setMinHeight(stub.height)
    }

    /**
     * Wires the layout once: system UI, entry animation, toolbar, sheet sizing, the initial
     * content state and the six click handlers.
     */
    override fun onSetupContent(savedInstanceState: Bundle?) {
        setImmersiveSystemUi(findViewById<ConstraintLayout>(R.id.activity_transaction_details_container))
        // Posted so it runs after the first layout, when the stub's height is measured rather than
        // 0; the container is moved down by that height before animateAlphaWithEnd(0f, 250) is
        // called.
        findViewById<View>(R.id.stub_view).post {
            val layoutTransactionContainer = findViewById<ConstraintLayout>(R.id.layout_transaction_details_container)
            layoutTransactionContainer.y += findViewById<View>(R.id.stub_view).height
            layoutTransactionContainer.animateAlphaWithEnd(0f, 250)
        }

        val globalToolbar = findViewById<GlobalToolbar>(R.id.toolbar)
        globalToolbar.attach(lifecycle, getMvpDelegate())

        // Registered here and removed in onDestroy; the listener is a field, so the same instance
        // can be removed.
        findViewById<View>(R.id.stub_view).viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)

        // Starts in the content state: the detail views are visible, the placeholders are hidden
        // and the shimmer is stopped.
        hidePreloader()

        // The index passed to each ClickHandler picks its branch in onClick: 0 share, 1 copy
        // recipient, 2 copy sender, 3 copy hash, 4 support email, 5 block explorer. Changing a
        // number here changes what that view does.
        findViewById<ImageView>(R.id.share).setOnClickListener(ClickHandler(0, this))
        findViewById<TextView>(R.id.tvToAdr).setOnClickListener(ClickHandler(1, this))
        findViewById<TextView>(R.id.tvFromAdr).setOnClickListener(ClickHandler(2, this))
        findViewById<TextView>(R.id.tvHash).setOnClickListener(ClickHandler(3, this))
        findViewById<TextView>(R.id.contact_support).setOnClickListener(ClickHandler(4, this))
        findViewById<TextView>(R.id.tvViewOnBCInfo).setOnClickListener(ClickHandler(5, this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the listener added in onSetupContent, so the observer no longer holds or calls
        // it once the activity is gone.
        findViewById<View>(R.id.stub_view).viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
    }

    // Sets the visibility of this view and returns the view with the given id
    private fun <T : View> View.setVisibilityThenFind(visibility: Int, activity: Activity, id: Int): T {
        // The Int values passed in are the View constants: 0 is VISIBLE, 4 is INVISIBLE and 8 is
        // GONE.
        this.visibility = visibility
        return activity.findViewById(id)
    }

    /**
     * Hides the detail rows, fee, memo, explorer link, share button and both separators, then
     * shows eight placeholders inside a shimmer set to a 45 degree angle and a duration of 2000.
     */
    override fun showPreloader() {
        // Each call hides its receiver and returns the next view, so only the last view in a chain
        // is set by the trailing assignment. Here progress_fee ends INVISIBLE, and line 145 then
        // sets it to GONE.
        findViewById<TextView>(R.id.textView17)
            .setVisibilityThenFind<TextView>(4, this, R.id.tvToAdr)
            .setVisibilityThenFind<TextView>(4, this, R.id.textView18)
            .setVisibilityThenFind<TextView>(4, this, R.id.tvFromAdr)
            .setVisibilityThenFind<TextView>(4, this, R.id.textView19)
            .setVisibilityThenFind<TextView>(4, this, R.id.tvHash)
            .setVisibilityThenFind<TextView>(4, this, R.id.textView20)
            .setVisibilityThenFind<TextView>(4, this, R.id.text_fee)
            .setVisibilityThenFind<DotProgressBar>(4, this, R.id.progress_fee)
            .visibility = View.INVISIBLE

        // The memo label and value go GONE rather than INVISIBLE, so they take no space;
        // hidePreloader leaves them that way, and only showMemo shows them again.
        findViewById<TextView>(R.id.textView21)
            .setVisibilityThenFind<TextView>(8, this, R.id.tvData)
            .visibility = View.GONE

        findViewById<View>(R.id.separatorView6).visibility = View.GONE

        // The explorer label, explorer link and share button all end GONE, because the chain's
        // trailing assignment also sets GONE.
        findViewById<TextView>(R.id.textViewOn)
            .setVisibilityThenFind<TextView>(8, this, R.id.tvViewOnBCInfo)
            .setVisibilityThenFind<ImageView>(8, this, R.id.share)
            .visibility = View.GONE
        findViewById<View>(R.id.separatorView7).visibility = View.GONE

        findViewById<DotProgressBar>(R.id.progress_fee).visibility = View.GONE

        // Each placeholder is made VISIBLE; the chain ends at layout_shimmer, whose own visibility
        // is left unchanged and whose mask width is set to 0.3.
        findViewById<TextView>(R.id.sceletonView1)
            .setVisibilityThenFind<TextView>(0, this, R.id.sceletonView2)
            .setVisibilityThenFind<TextView>(0, this, R.id.sceletonView3)
            .setVisibilityThenFind<TextView>(0, this, R.id.sceletonView4)
            .setVisibilityThenFind<TextView>(0, this, R.id.sceletonView5)
            .setVisibilityThenFind<TextView>(0, this, R.id.sceletonView6)
            .setVisibilityThenFind<TextView>(0, this, R.id.sceletonView7)
            .setVisibilityThenFind<TextView>(0, this, R.id.sceletonView8)
            .setVisibilityThenFind<ShimmerLayout>(0, this, R.id.layout_shimmer)
            .setMaskWidth(0.3f)

        findViewById<ShimmerLayout>(R.id.layout_shimmer).setShimmerColor(Color.parseColor("#4DFFFFFF"))
        findViewById<ShimmerLayout>(R.id.layout_shimmer).setShimmerAnimationDuration(2000)
        findViewById<ShimmerLayout>(R.id.layout_shimmer).setShimmerAngle(45)
        findViewById<ShimmerLayout>(R.id.layout_shimmer).startShimmerAnimation()
    }

    /**
     * Reverses showPreloader for the details, explorer link, share button and separatorView7,
     * stops the shimmer and hides the placeholders. The memo views and separatorView6 are left for
     * showMemo or hideMemo to set.
     */
    override fun hidePreloader() {
        // The chain ends with progress_fee GONE, so the fee spinner only reappears through
        // showLoadingFee.
        findViewById<TextView>(R.id.textView17)
            .setVisibilityThenFind<TextView>(0, this, R.id.tvToAdr)
            .setVisibilityThenFind<TextView>(0, this, R.id.textView18)
            .setVisibilityThenFind<TextView>(0, this, R.id.tvFromAdr)
            .setVisibilityThenFind<TextView>(0, this, R.id.textView19)
            .setVisibilityThenFind<TextView>(0, this, R.id.tvHash)
            .setVisibilityThenFind<TextView>(0, this, R.id.textView20)
            .setVisibilityThenFind<TextView>(0, this, R.id.text_fee)
            .setVisibilityThenFind<DotProgressBar>(0, this, R.id.progress_fee)
            .visibility = View.GONE

        findViewById<ShimmerLayout>(R.id.layout_shimmer).stopShimmerAnimation()

        findViewById<TextView>(R.id.textViewOn)
            .setVisibilityThenFind<TextView>(0, this, R.id.tvViewOnBCInfo)
            .setVisibilityThenFind<ImageView>(0, this, R.id.share)
            .visibility = View.VISIBLE
        findViewById<View>(R.id.separatorView7).visibility = View.VISIBLE

        // The eight placeholders end GONE; layout_shimmer keeps its visibility and only stops
        // animating.
        findViewById<TextView>(R.id.sceletonView1)
            .setVisibilityThenFind<TextView>(8, this, R.id.sceletonView2)
            .setVisibilityThenFind<TextView>(8, this, R.id.sceletonView3)
            .setVisibilityThenFind<TextView>(8, this, R.id.sceletonView4)
            .setVisibilityThenFind<TextView>(8, this, R.id.sceletonView5)
            .setVisibilityThenFind<TextView>(8, this, R.id.sceletonView6)
            .setVisibilityThenFind<TextView>(8, this, R.id.sceletonView7)
            .setVisibilityThenFind<TextView>(8, this, R.id.sceletonView8)
            .visibility = View.GONE
    }

    /**
     * Used by ClickHandler to confirm a copy to the clipboard.
     */
    fun showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    override fun showInBrowser(url: String) {
        // The tag check keeps a second tap from stacking another browser on top of the first.
        if (supportFragmentManager.findFragmentByTag("BrowserFragment") == null) {
            supportFragmentManager.commit {
                // Enter, exit, pop-enter and pop-exit animations in that order, so closing the
                // browser plays the last two.
                setCustomAnimations(
                    R.anim.from_bottom,
                    R.anim.slide_bottom_up,
                    R.anim.to_bottom,
                    R.anim.slide_bottom_down
                )
                // On the back stack, so Back removes the browser and returns to the details.
                addToBackStack(null)
                add(
                    R.id.activity_transaction_details_container,
                    BrowserFragment.newInstance(url, false),
                    "BrowserFragment"
                )
            }
        }
    }

    /**
     * Fills the fields every coin type shares. Each show method calls it last, after setting the
     * fee and memo.
     */
    fun bindTransaction(transaction: Transaction) {
        // The screen background is built by resourceGateway from the transaction's colorIndex.
        findViewById<ConstraintLayout>(R.id.activity_transaction_details_container).background =
                resourceGateway.createBackground(transaction.colorIndex)

        findViewById<TextView>(R.id.tvHash).text = transaction.hash
        findViewById<TextView>(R.id.tvToAdr).text = transaction.getAddressTo()
        findViewById<TextView>(R.id.tvFromAdr).text = transaction.getAddressFrom()

        // java.util.Date takes milliseconds since the epoch, so transaction.date is read in that
        // unit; the resource pattern is applied in the device's default locale.
        val transactionDate = Date(transaction.date)
        val format =
            SimpleDateFormat(getString(R.string.transaction_date_pattern), Locale.getDefault())

        // Safe call: if the layout has no tvDate view, the date is skipped instead of throwing.
        findViewById<TextView>(R.id.tvDate)?.text = format.format(transactionDate)

        // With CONFIRMATION_COUNT 6: zero or a negative count shows "0/6", 3 fills the progress
        // format with 3 and 6, and 6 or more shows the confirmed text at 0.6 alpha.
        when {
            transaction.confirmations <= 0L -> findViewById<TextView>(R.id.progressStep).text = "0/$CONFIRMATION_COUNT"
            transaction.confirmations in 1L..5L -> findViewById<TextView>(R.id.progressStep).text = getString(
                R.string.confirmation_progress_format,
                transaction.confirmations,
                CONFIRMATION_COUNT
            )
            else -> findViewById<TextView>(R.id.progressStep).apply {
                alpha = VISIBILITY_ALPHA_VALUE
                text = getString(R.string.activity_transaction_details_confirmed)
            }
        }

        // Both the label and the leading icon are chosen by isSend; a received transaction gets
        // the receive icon.
        if (!transaction.isSend) {
            findViewById<TextView>(R.id.operation)?.apply {
                text = getString(R.string.activity_rtansaction_details_received)
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    getDrawable(R.drawable.ic_tx_receive), null, null, null
                )
            }
        } else {
            findViewById<TextView>(R.id.operation)?.apply {
                text = getString(R.string.activity_transaction_details_sent)
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    getDrawable(R.drawable.ic_tx_send), null, null, null
                )
            }
        }

        // stripTrailingZeros then toPlainString: 1.50000000 shows as "1.5" and a value held as
        // 1E+3 shows as "1000", never in exponent form.
        findViewById<TextView>(R.id.text_value).text =
            getString(
                R.string.two_strings_placeholder,
                transaction.amount.stripTrailingZeros().toPlainString(),
                transaction.coinName
            )
        // HALF_DOWN to two places: 12.345 becomes 12.34 and 12.346 becomes 12.35.
        findViewById<TextView>(R.id.tv_value_fiat)?.text =
            getString(
                R.string.two_strings_placeholder,
                transaction.selectedFiatValue.setScale(FIAT_SCALE, BigDecimal.ROUND_HALF_DOWN).toPlainString(),
                transaction.selectedFiatName
            )
    }

    /**
     * Puts the explorer's name on tvViewOnBCInfo, the link that ClickHandler index 5 opens.
     */
    override fun showBlockExplorer(name: String) {
        findViewById<TextView>(R.id.tvViewOnBCInfo)?.apply {
            text = name
        }
    }

    /**
     * Hides the memo value, its label and separatorView6 together.
     */
    fun hideMemo() {
        findViewById<TextView>(R.id.tvData)
            .setVisibilityThenFind<TextView>(8, this, R.id.textView21)
            .visibility = View.GONE
        findViewById<View>(R.id.separatorView6).visibility = View.GONE
    }

    /**
     * A null memo clears the text but still shows the memo row.
     */
    fun showMemo(memo: String?) {
        findViewById<TextView>(R.id.tvData)
            .setVisibilityThenFind<TextView>(0, this, R.id.textView21)
            .visibility = View.VISIBLE
        findViewById<View>(R.id.separatorView6).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvData).text = memo
    }

    /**
     * progress_fee is the dots spinner by the fee. These two methods toggle it, while
     * showPreloader and hidePreloader both leave it GONE.
     */
    override fun showLoadingFee() {
        findViewById<DotProgressBar>(R.id.progress_fee).visibility = View.VISIBLE
    }

    override fun hideLoadingFee() {
        findViewById<DotProgressBar>(R.id.progress_fee).visibility = View.GONE
    }

    /**
     * Wraps the email intent in a chooser, so the user picks the mail app.
     */
    override fun sendEmail(emailIntent: Intent) {
        startActivity(Intent.createChooser(emailIntent, getString(R.string.send_email)))
    }

    /**
     * Started exactly as given; ClickHandler index 0 builds this plain-text send intent.
     */
    override fun shareTransaction(shareIntent: Intent) {
        startActivity(shareIntent)
    }

    /**
     * Fee steps shared by most coin methods: divide by a power of ten at 8 places rounding down,
     * strip zeros, format with the coin label and fiat fee, then set the memo and bind.
     */
    override fun showEthTransaction(ethTransaction: EthTransaction) {
        // Example: a raw fee of 21000000000000 divided by 10^18 gives 0.00002100, printed as
        // "0.000021". A raw fee of 1 floors to zero and prints "0".
        val fee = BigDecimal(ethTransaction.fee)
            .divide(
                BigDecimal.TEN.pow(COINS_ETH_POWER),
                DIVISION_SCALE,
                BigDecimal.ROUND_FLOOR
            )
            .stripTrailingZeros()
            .toPlainString()

        // The placeholder takes the fee, coin label, formatted fiat fee and fiat name, in that
        // order.
        findViewById<TextView>(R.id.text_fee).text =
            getString(
                R.string.activity_send_eth_confirm_fee_value_placeholder,
                fee,
                ethTransaction.coinName,
                formatFiat(ethTransaction.feeFiat),
                ethTransaction.selectedFiatName
            )

        hideMemo()
        bindTransaction(ethTransaction)
    }

    /**
     * Same as ETH, but the fee is labelled with the fixed text "ETH" instead of the transaction's
     * coinName.
     */
    override fun showEthTokenTransaction(ethTokenTransaction: EthTokenTransaction) {
        val fee = BigDecimal(ethTokenTransaction.fee)
            .divide(
                BigDecimal.TEN.pow(COINS_ETH_POWER),
                DIVISION_SCALE,
                BigDecimal.ROUND_FLOOR
            )
            .stripTrailingZeros()
            .toPlainString()

        findViewById<TextView>(R.id.text_fee).text =
            getString(
                R.string.activity_send_eth_confirm_fee_value_placeholder,
                fee,
                "ETH",
                formatFiat(ethTokenTransaction.feeFiat),
                ethTokenTransaction.selectedFiatName
            )

        hideMemo()
        bindTransaction(ethTokenTransaction)
    }

    /**
     * The fee line shows resource usage from formatResourceUsage, not a coin amount.
     */
    override fun showEosTransaction(eosTransaction: EosTransaction, cpuInfo: CpuInfo?) {
        val resourceText = formatResourceUsage(cpuInfo)
        val feeTextView = findViewById<TextView>(R.id.text_fee)

        // Animates only when the fee line goes from empty to non-blank, that is, the first time
        // usage arrives; later calls just replace the text.
        if (feeTextView.text.isEmpty()
            && resourceText.isNotBlank()
        ) {
            feeTextView.animateFloatProperty(0f, 1f)
        }

        feeTextView.text = resourceText
        showMemo(eosTransaction.memo)

        bindTransaction(eosTransaction)
    }

    /**
     * Same as EOS but without the animation: the usage text is set directly.
     */
    override fun showElbeVikTransaction(
        elbeVikTransaction: ElbeVikTransaction,
        cpuInfo: CpuInfo?
    ) {
        findViewById<TextView>(R.id.text_fee).text = formatResourceUsage(cpuInfo)
        showMemo(elbeVikTransaction.memo)

        bindTransaction(elbeVikTransaction)
    }

    /**
     * Example: cpu 350, cores 128 and a null frequency give "CPU 350 μs • NET 128 bytes"; a
     * frequency of 4096 adds " • RAM 4096 bytes".
     */
    fun formatResourceUsage(cpuInfo: CpuInfo?): String {
        // An empty result leaves the fee line blank, and in showEosTransaction it also skips the
        // animation.
        if (cpuInfo == null) return ""

        var formatted = "CPU ${cpuInfo.cpu} μs • NET ${cpuInfo.cores} bytes"

        // The RAM part is appended only when frequency is non-null.
        cpuInfo.frequency?.let { freq ->
            formatted += " • RAM ${freq.toInt()} bytes"
        }

        return formatted
    }

    override fun showBtcTransaction(btcTransaction: BtcTransaction) {
        // Example: a raw fee of 2260 divided by 10^8 prints as "0.0000226".
        val fee = BigDecimal(btcTransaction.fee)
            .divide(
                BigDecimal.TEN.pow(COINS_BTC_POWER),
                DIVISION_SCALE,
                BigDecimal.ROUND_FLOOR
            )
            .stripTrailingZeros()
            .toPlainString()

        findViewById<TextView>(R.id.text_fee).text =
            getString(
                R.string.activity_send_eth_confirm_fee_value_placeholder,
                fee,
                btcTransaction.coinName,
                formatFiat(btcTransaction.feeFiat),
                btcTransaction.selectedFiatName
            )

        hideMemo()
        bindTransaction(btcTransaction)
    }

    override fun showBchTransaction(bchTransaction: BchTransaction) {
        val fee = BigDecimal(bchTransaction.fee)
            .divide(
                BigDecimal.TEN.pow(COINS_BTC_POWER),
                DIVISION_SCALE,
                BigDecimal.ROUND_FLOOR
            )
            .stripTrailingZeros()
            .toPlainString()

        // Labelled with coinSymbol and fiatName rather than coinName and selectedFiatName.
        findViewById<TextView>(R.id.text_fee).text =
            getString(
                R.string.activity_send_eth_confirm_fee_value_placeholder,
                fee,
                bchTransaction.coinSymbol,
                formatFiat(bchTransaction.feeFiat),
                bchTransaction.fiatName
            )

        hideMemo()
        bindTransaction(bchTransaction)
    }

    /**
     * Divided by 10^8, like BTC, and labelled with the fixed text "BNB".
     */
    override fun showBnbTransaction(bnbTransaction: BnbTransaction) {
        val fee = BigDecimal(bnbTransaction.fee)
            .divide(
                BigDecimal.TEN.pow(COINS_BTC_POWER),
                DIVISION_SCALE,
                BigDecimal.ROUND_FLOOR
            )
            .stripTrailingZeros()
            .toPlainString()

        findViewById<TextView>(R.id.text_fee).text =
            getString(
                R.string.activity_send_eth_confirm_fee_value_placeholder,
                fee,
                "BNB",
                formatFiat(bnbTransaction.feeFiat),
                bnbTransaction.fiatName
            )

        // An empty memo leaves the memo views as they were; hideMemo is not called.
        if (bnbTransaction.memo.isNotEmpty()) {
            showMemo(bnbTransaction.memo)
        }

        bindTransaction(bnbTransaction)
    }

    override fun showDogeTransaction(dogeTransaction: DogeTransaction) {
        val fee = BigDecimal(dogeTransaction.fee)
            .divide(
                BigDecimal.TEN.pow(COINS_BTC_POWER),
                DIVISION_SCALE,
                BigDecimal.ROUND_FLOOR
            )
            .stripTrailingZeros()
            .toPlainString()

        findViewById<TextView>(R.id.text_fee).text =
            getString(
                R.string.activity_send_eth_confirm_fee_value_placeholder,
                fee,
                dogeTransaction.coinName,
                formatFiat(dogeTransaction.feeFiat),
                dogeTransaction.selectedFiatName
            )

        hideMemo()
        bindTransaction(dogeTransaction)
    }

    /**
     * Shows no fee: the fee value, its label textView20 and separatorView5 are hidden, and no
     * other method here shows them again.
     */
    override fun showBtcvTransaction(btcvTransaction: BtcvTransaction) {
        findViewById<TextView>(R.id.text_fee)
            .setVisibilityThenFind<TextView>(8, this, R.id.textView20)
            .visibility = View.GONE
        findViewById<View>(R.id.separatorView5).visibility = View.GONE

        hideMemo()
        bindTransaction(btcvTransaction)
    }

    override fun showTonTransaction(tonTransaction: TonTransaction) {
        // Example: a raw fee of 5000000 divided by 10^9 prints as "0.005".
        val fee = BigDecimal(tonTransaction.fee)
            .divide(
                BigDecimal.TEN.pow(COINS_TON_POWER),
                DIVISION_SCALE,
                BigDecimal.ROUND_FLOOR
            )
            .stripTrailingZeros()
            .toPlainString()

        findViewById<TextView>(R.id.text_fee).text =
            getString(
                R.string.activity_send_eth_confirm_fee_value_placeholder,
                fee,
                tonTransaction.coinName,
                formatFiat(tonTransaction.feeFiat),
                tonTransaction.selectedFiatName
            )

        // A null, blank or empty memo hides the memo row; any other memo is shown.
        if (tonTransaction.memo.isNullOrBlankOrEmpty()) {
            hideMemo()
        } else {
            showMemo(tonTransaction.memo)
        }

        bindTransaction(tonTransaction)
    }

    override fun showXdcTransaction(xdcTransaction: XdcTransaction) {
        // Scale 18 with ceiling rounding. For a whole-number raw fee, dividing by 10^18 at 18
        // places is exact, so nothing is rounded: 21000000000000 still gives "0.000021".
        val fee = BigDecimal(xdcTransaction.fee)
            .divide(
                BigDecimal.TEN.pow(18),
                18,
                BigDecimal.ROUND_CEILING
            )
            .stripTrailingZeros()
            .toPlainString()

        findViewById<TextView>(R.id.text_fee).text =
            getString(
                R.string.activity_send_eth_confirm_fee_value_placeholder,
                fee,
                xdcTransaction.coinName,
                formatFiat(xdcTransaction.feeFiat),
                xdcTransaction.selectedFiatName
            )

        hideMemo()
        bindTransaction(xdcTransaction)
    }

    /**
     * One listener class for all six clickable views: index picks the action, and activity gives
     * access to the presenter and the views.
     */
    private class ClickHandler(private val index: Int, private val activity: TransactionDetailsActivity) : View.OnClickListener {
        override fun onClick(view: View) {
            when (index) {
                0 -> {
                    // If no transaction is loaded yet, the tap does nothing.
                    val transaction = activity.presenter.transaction ?: return

                    val from = transaction.getAddressFrom()
                    val to = transaction.getAddressTo()
                    val hash = transaction.hash
                    val coinValue = transaction.amount.toPlainString()
                    val coinType = transaction.coinName

                    // The explorer link is chosen by concrete type: TON uses dstTxId, XDC uses
                    // explorerHash, and all other types use hash. Any other Transaction subtype
                    // throws IllegalArgumentException from onClick.
                    val blockChainExplorerTx = when (transaction) {
                        is BtcTransaction -> {
                            String.format("https://blockchair.com/bitcoin/transaction/%s?from=demoapp", transaction.hash)
                        }
                        is BchTransaction -> {
                            String.format("https://blockchair.com/bitcoin-cash/transaction/%s?from=demoapp", transaction.hash)
                        }
                        is EthTransaction, is EthTokenTransaction -> {
                            String.format("https://blockchair.com/ethereum/transaction/%s?from=demoapp", transaction.hash)
                        }
                        is DogeTransaction -> {
                            String.format("https://blockchair.com/dogecoin/transaction/%s?from=demoapp", transaction.hash)
                        }
                        is BtcvTransaction -> {
                            "https://explorer.bitcoinvault.global/tx/${transaction.hash}"
                        }
                        is BnbTransaction -> {
                            String.format("https://explorer.binance.org/tx/%s", transaction.hash)
                        }
                        is TonTransaction -> {
                            String.format("https://everscan.io/transactions/%s", transaction.dstTxId)
                        }
                        is XdcTransaction -> {
                            String.format("https://explorer.xinfin.network/tx/%s", transaction.explorerHash)
                        }

                        is EosTransaction,
                        is ElbeVikTransaction -> {
                            "https://bloks.io/transaction/${transaction.hash}"
                        }

                        else -> throw IllegalArgumentException("unsupported tx type!!")
                    }

                    // Only ElbeVik and EOS memos go into the shared text; every other type passes
                    // null.
                    val memo = when (transaction) {
                        is ElbeVikTransaction -> transaction.memo
                        is EosTransaction -> transaction.memo
                        else -> null
                    }

                    val message =
                        getShareString(activity, activity, from, to, hash, coinValue, coinType, blockChainExplorerTx, memo)

                    // A plain-text ACTION_SEND intent carrying the composed message.
                    val shareIntent = Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_TEXT, message)
                        type = "text/plain"
                    }

                    // Routed through the presenter's viewState rather than calling
                    // shareTransaction on the activity directly.
                    activity.presenter.viewState.shareTransaction(shareIntent)
                }
                // Copies the text currently on screen, which bindTransaction set. The toast
                // appears only when copyToClipboard returns true; the same applies to the next two
                // branches.
                1 -> {
                    val value = activity.findViewById<TextView>(R.id.tvToAdr)?.text
                    if (copyToClipboard(activity, "${value}")) {
                        activity.showToast(activity.getString(R.string.activity_rtansaction_details_address_copied))
                    }
                }
                2 -> {
                    val value = activity.findViewById<TextView>(R.id.tvFromAdr)?.text
                    if (copyToClipboard(activity, "${value}")) {
                        activity.showToast(activity.getString(R.string.activity_rtansaction_details_address_copied))
                    }
                }
                3 -> {
                    val value = activity.findViewById<TextView>(R.id.tvHash)?.text
                    if (copyToClipboard(activity, "${value}")) {
                        activity.showToast(activity.getString(R.string.activity_transaction_details_hash_copied))
                    }
                }
                4 -> {
                    val presenter = activity.presenter
                    // This local index shadows the field. A null transaction counts as "Receive".
                    val index = if (presenter.transaction?.isSend == true) "Send" else "Receive"
                    // Errors are only printed. The disposable is handed to the presenter through
                    // addDisposable, so the subscription is kept together with the presenter's
                    // others.
                    val disposable = presenter.transactionRepository.createSupportEmail(index)
                        .subscribe({ presenter.viewState.sendEmail(it) }, { it.printStackTrace() })
                    presenter.addDisposable(disposable)
                    // Tracked on every tap, whether or not the email request succeeds.
                    presenter.analytics.trackEvent("transaction_details_contact_support")
                }
                5 -> {
                    val presenter = activity.presenter
                    val transaction = presenter.transaction
                    // The explorer lookup needs a transaction; the analytics event below is sent
                    // either way.
                    if (transaction != null) {
                        val disposable = presenter.blockExplorer.getBlockExplorerUrl(transaction)
                            .subscribe({ presenter.viewState.showInBrowser(it) }, { it.printStackTrace() })
                        presenter.addDisposable(disposable)
                    }
                    presenter.analytics.trackEvent("transaction_details_check_status")
                }
            }
        }
    }
}
