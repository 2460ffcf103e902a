/*
 * Shows a single transaction's details inside a bottom sheet, with actions to share it, copy its
 * addresses and hash, email support and open a block explorer. A presenter is assigned from
 * outside through the lateinit field and drives the screen through the TransactionView callbacks.
 * showTonTransaction fills every field, showPreloader and hidePreloader swap the real rows for
 * shimmering skeleton rows, and showBlockExplorer, showInBrowser, sendEmail and shareTransaction
 * react to presenter results. The click handlers set up in onSetupContent read the presenter's
 * current transaction at click time, so the presenter must be assigned before the first click. One
 * layout listener keeps the sheet's peek height equal to the stub view's height and is detached in
 * onDestroy.
 */
package com.dordeza.android.presentation.screens.transaction

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import app.wallet.model2.TonTransaction
import app.wallet.model2.Transaction
import app.base.BaseActivity
import app.browser.BrowserFragment
import app.stake.ui.EmailIntentConsumer
import app.stake.ui.StakeLinkConsumer
import app.stake.ui.StakeTransactionPresenter
import app.stake.ui.ThrowableLogger
import app.stake.ui.ThrowablePrinterAlt
import app.stake.ui.TransactionView
import app.analytics.animateAlphaWithEnd
import app.analytics.copyToClipboard
import app.analytics.formatAmount
import app.analytics.getShareString
import app.analytics.gone
import app.analytics.invisible
import app.analytics.isBlankOrEmpty
import app.analytics.putBaseTransaction
import app.analytics.setImmersiveSystemUi
import app.analytics.trackEvent
import app.analytics.visible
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

class StakeTransactionDetailsActivity : BaseActivity(), TransactionView {

    /**
     * Handed to the base activity through getLayoutResource, so the base activity inflates this
     * layout for the screen.
     */
    private var layoutResId: Int = R.layout.activity_staking_tx_detail

    /**
     * Every click handler reads this field, so a click before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: StakeTransactionPresenter

    // Kept as a single instance so the same listener can be removed in onDestroy
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        // Runs on every global layout pass of stub_view's tree. The cast throws ClassCastException
        // if the container's behavior is not a UserLockBottomSheetBehavior.
        val bottomSheetBehavior =
            BottomSheetBehavior.from(findViewById<ConstraintLayout>(R.id.layout_transaction_details_container)) as UserLockBottomSheetBehavior<ConstraintLayout>
        // The collapsed sheet shows exactly stub_view's measured height. The next step sets the
        // container's minimum height to the same value, so the sheet's content never shrinks below
        // the peeked area.
        bottomSheetBehavior.setPeekHeight(findViewById<View>(R.id.stub_view).height)
        findViewById<ConstraintLayout>(R.id.layout_transaction_details_container).setMinHeight(
            findViewById<View>(
                R.id.stub_view
            ).height
        )
    }

    override fun getLayoutResource(): Int {
        return layoutResId
    }

    /**
     * Order matters: the posted block needs a measured layout, and hidePreloader runs before any
     * presenter callback, so the screen starts with real rows visible and skeletons hidden.
     */
    override fun onSetupContent(savedInstanceState: Bundle?) {
        this.findViewById<ConstraintLayout>(R.id.activity_transaction_details_container)
            .setImmersiveSystemUi()

        // Posting delays this until after the first layout, when stub_view has a real height. The
        // container is pushed down by that height and then passed to animateAlphaWithEnd with 0f
        // and 250.
        findViewById<View>(R.id.stub_view).post {
            findViewById<ConstraintLayout>(R.id.layout_transaction_details_container).y += (findViewById<View>(
                R.id.stub_view
            )).height
            findViewById<ConstraintLayout>(R.id.layout_transaction_details_container).animateAlphaWithEnd(
                0f,
                250
            )
        }

        findViewById<GlobalToolbar>(R.id.toolbar).attach(lifecycle, getMvpDelegate())

        findViewById<View>(R.id.stub_view).viewTreeObserver.addOnGlobalLayoutListener(
            layoutListener
        )

        hidePreloader()

        // Does nothing while the presenter has no transaction. The explorer link is built only for
        // TonTransaction, and any other Transaction subtype throws IllegalArgumentException inside
        // the click. The memo is passed only for TON and is null otherwise.
        findViewById<ImageView>(R.id.share).setOnClickListener(View.OnClickListener {
            presenter.let {
                val transaction = it.transaction
                if (transaction != null) {
                    val shareString = getShareString(
                        this,
                        this,
                        transaction.addressFrom,
                        transaction.addressTo,
                        transaction.hash,
                        transaction.amount.toPlainString(),
                        transaction.coinName,
                        when (transaction) {
                            is TonTransaction -> "https://everscan.io/transactions/" + transaction.dstTxId
                            else -> throw IllegalArgumentException("unsupported tx type!!")
                        },
                        when (transaction) {
                            is TonTransaction -> transaction.memo
                            else -> null
                        }
                    )
                    // A plain-text ACTION_SEND is sent back through the presenter's view, which
                    // must be a TransactionView or the cast throws. It ends in shareTransaction,
                    // which starts the system share.
                    val sendIntent = Intent()
                    sendIntent.action = Intent.ACTION_SEND
                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareString)
                    sendIntent.type = "text/plain"
                    (it.view as TransactionView).shareTransaction(sendIntent)
                }
            }
        })
        // The toast appears only when copyToClipboard reports success. The text is read from the
        // view at click time, so it is whatever showTonTransaction last wrote.
        findViewById<TextView>(R.id.tvToAdr).setOnClickListener(View.OnClickListener {
            if (copyToClipboard(this, findViewById<TextView>(R.id.tvToAdr)?.text.toString())) {
                val copied =
                    getString(R.string.activity_rtansaction_details_address_copied)
                showToast(copied)
            }
        })
        findViewById<TextView>(R.id.tvFromAdr).setOnClickListener(View.OnClickListener {
            if (copyToClipboard(this, findViewById<TextView>(R.id.tvFromAdr)?.text.toString())) {
                val copied =
                    getString(R.string.activity_rtansaction_details_address_copied)
                showToast(copied)
            }
        })
        findViewById<TextView>(R.id.tvHash).setOnClickListener(View.OnClickListener {
            if (copyToClipboard(this, findViewById<TextView>(R.id.tvHash)?.text.toString())) {
                val copied =
                    getString(R.string.activity_transaction_details_hash_copied)
                showToast(copied)
            }
        })

        // The type is "Send" only when a transaction exists and isSend is true. It falls back to
        // "Receive" otherwise, including when there is no transaction. The subscription is owned
        // by the presenter's disposables: a success goes to EmailIntentConsumer and an error to
        // ThrowableLogger.
        findViewById<TextView>(R.id.contact_support).setOnClickListener(View.OnClickListener {
            presenter.let {
                val type = if (it.transaction?.isSend == true) "Send" else "Receive"
                it.addDisposable(
                    it.explorerClient
                        .createSupportEmail(type)
                        .subscribe(
                            EmailIntentConsumer<Intent>(it),
                            ThrowableLogger.INSTANCE
                        )
                )
                // Tracked on every click as soon as the request has been subscribed, whatever its
                // outcome.
                it.analytics.trackEvent("transaction_details_contact_support")
            }
        })
        // The explorer URL is requested only when a transaction exists, but the analytics event
        // below fires on every tap.
        findViewById<TextView>(R.id.tvViewOnBCInfo).setOnClickListener {
            presenter.let {
                it.transaction?.let { transaction ->
                    it.addDisposable(
                        it.blockExplorer.getBlockExplorerUrl(transaction)
                            .subscribe(
                                StakeLinkConsumer<String>(it),
                                ThrowablePrinterAlt.INSTANCE
                            )
                    )
                }

                it.analytics.trackEvent("transaction_details_check_status")
            }
        }
    }


    fun showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * Called through the presenter's view from the share button. It launches the ACTION_SEND
     * intent directly, without a chooser.
     */
    override fun shareTransaction(shareIntent: Intent) = startActivity(shareIntent)

    override fun onDestroy() {
        super.onDestroy()
        // Removing works only because the same layoutListener instance was added in
        // onSetupContent.
        findViewById<View>(R.id.stub_view).viewTreeObserver.removeOnGlobalLayoutListener(
            layoutListener
        )
    }

    /**
     * Replaces the explorer button's label with the name the presenter supplies.
     */
    override fun showBlockExplorer(name: String) {
        findViewById<TextView>(R.id.tvViewOnBCInfo)?.text = name
    }

    /**
     * Fills every detail row from one TON transaction and chooses the operation label, icon and
     * confirmation text from its fields.
     */
    override fun showTonTransaction(transaction: TonTransaction) {
        // The fee is divided by 10^9 and kept to 8 decimals with rounding mode 3 (ROUND_FLOOR).
        // For example, 1234567890 becomes 1.23456789, and 5 floors to 0.00000000, which
        // stripTrailingZeros prints as "0".
        val divider = BigDecimal.TEN.pow(9)
        val result = BigDecimal(transaction.fee).divide(divider, 8, 3)
        findViewById<TextView>(R.id.text_fee).text = getString(
            R.string.activity_send_eth_confirm_fee_value_placeholder,
            result.stripTrailingZeros().toPlainString(),
            transaction.coinName,
            transaction.feeFiat.formatAmount(),
            transaction.selectedFiatName
        )

        // The memo value, its label and its separator are shown or hidden together, so the row
        // never appears half-drawn. Only this method decides their visibility after load.
        if (isBlankOrEmpty(transaction.memo)) {
            findViewById<TextView>(R.id.tvData).gone()
            findViewById<TextView>(R.id.textView21).gone()
            findViewById<View>(R.id.separatorView6).gone()
        } else {
            val memo = transaction.memo
            findViewById<TextView>(R.id.tvData).visible()
            findViewById<TextView>(R.id.textView21).visible()
            findViewById<View>(R.id.separatorView6).visible()
            findViewById<TextView>(R.id.tvData).text = memo
        }

        // The background comes from the base activity's resourceGateway and is keyed by the
        // transaction's colorIndex.
        findViewById<ViewGroup>(R.id.activity_transaction_details_container)
            .background = resourceGateway.createBackground(transaction.colorIndex)

        findViewById<TextView>(R.id.tvHash).text = transaction.hash
        findViewById<TextView>(R.id.tvToAdr).text = transaction.addressTo
        findViewById<TextView>(R.id.tvFromAdr).text = transaction.addressFrom

        // The Date(long) constructor treats the value as epoch milliseconds. The pattern comes
        // from resources and is formatted in the device's default locale.
        val date = Date(transaction.date)
        val dateFormat = SimpleDateFormat(getString(R.string.transaction_date_pattern), Locale.getDefault())
        findViewById<TextView>(R.id.tvDate)?.text = dateFormat.format(date)

        // A count of 0 or less shows the literal "0/6". A count of 1 to 5 is formatted with a
        // fixed total of 6, so 3 renders through the format with 3 and 6. Six or more shows the
        // confirmed text dimmed to 0.6 alpha.
        if (transaction.confirmations <= 0) {
            findViewById<TextView>(R.id.progressStep).text = "0/6"
        } else {
            if (transaction.confirmations.toLong() in (1..5)) {
                findViewById<TextView>(R.id.progressStep).text = getString(
                    R.string.confirmation_progress_format,
                    transaction.confirmations,
                    6
                )
            } else {
                findViewById<TextView>(R.id.progressStep).apply {
                    alpha = 0.6f
                    text =
                        getString(R.string.activity_transaction_details_confirmed)
                }
            }

        }

        // type 2 is a stake operation
        if (transaction.type == 2) {
            // The stake string is formatted with a fixed name. The second argument of the relative
            // drawable call places the icon above the text.
            findViewById<TextView>(R.id.operation)?.let {
                it.text = String.format(
                    getString(
                        R.string.activity_stake_transaction_details_stake
                    ), "Brown Surf"
                )
            }
            findViewById<TextView>(R.id.operation)?.let {
                it.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    getDrawable(R.drawable.ic_stake_tx),
                    null,
                    null
                )
            }

        } else {
            // For every type other than 2, the label and top icon depend only on isSend: received
            // when false, sent when true.
            if (!transaction.isSend) {
                findViewById<TextView>(R.id.operation)?.let {
                    it.text = getString(
                        R.string.activity_rtansaction_details_received
                    )
                }
                findViewById<TextView>(R.id.operation)?.let {
                    it.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null,
                        getDrawable(R.drawable.ic_transaction_receive),
                        null,
                        null
                    )
                }
            } else {
                findViewById<TextView>(R.id.operation)?.let {
                    it.text =
                        getString(R.string.activity_transaction_details_sent)
                }
                findViewById<TextView>(R.id.operation)?.let {
                    it.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null,
                        getDrawable(R.drawable.ic_send),
                        null,
                        null
                    )
                }
            }
        }

        // Trailing zeros are stripped before printing, so an amount of 1.500 shows as "1.5"
        // followed by the coin name.
        findViewById<TextView>(R.id.text_value)
            .text = getString(
            R.string.two_strings_placeholder, transaction.amount.stripTrailingZeros()
                .toPlainString(), transaction.coinName
        )

        // The fiat value is rounded to 2 places with HALF_DOWN, so 12.345 shows 12.34 and 12.346
        // shows 12.35.
        findViewById<TextView>(R.id.tv_value_fiat)?.text =
            getString(
                R.string.two_strings_placeholder,
                transaction.selectedFiatValue.setScale(2, BigDecimal.ROUND_HALF_DOWN)
                    .toPlainString(), transaction.selectedFiatName
            )
    }

    /**
     * Shows the address, hash, fee, explorer and share views, hides the fee progress and all eight
     * skeleton rows, and stops the shimmer. It leaves the memo row alone.
     */
    override fun hidePreloader() {
        findViewById<TextView>(R.id.textView17).visible()
        findViewById<TextView>(R.id.tvToAdr).visible()
        findViewById<TextView>(R.id.textView18).visible()
        findViewById<TextView>(R.id.tvFromAdr).visible()
        findViewById<TextView>(R.id.textView19).visible()
        findViewById<TextView>(R.id.tvHash).visible()
        findViewById<TextView>(R.id.textView20).visible()
        findViewById<TextView>(R.id.text_fee).visible()
        findViewById<DotProgressBar>(R.id.progress_fee).gone()
        findViewById<ShimmerLayout>(R.id.layout_shimmer).stopShimmerAnimation()
        findViewById<TextView>(R.id.textViewOn).visible()
        findViewById<TextView>(R.id.tvViewOnBCInfo).visible()
        findViewById<ImageView>(R.id.share).visible()
        findViewById<View>(R.id.separatorView7).visible()
        findViewById<TextView>(R.id.sceletonView1).gone()
        findViewById<TextView>(R.id.sceletonView2).gone()
        findViewById<TextView>(R.id.sceletonView3).gone()
        findViewById<TextView>(R.id.sceletonView4).gone()
        findViewById<TextView>(R.id.sceletonView5).gone()
        findViewById<TextView>(R.id.sceletonView6).gone()
        findViewById<TextView>(R.id.sceletonView7).gone()
        findViewById<TextView>(R.id.sceletonView8).gone()
    }

    /**
     * Real rows become invisible, so they keep their space while the skeletons overlay them. The
     * memo, explorer, share and separator rows are removed entirely. progress_fee ends up gone,
     * because the second call overrides the first.
     */
    override fun showPreloader() {
        findViewById<TextView>(R.id.textView17).invisible()
        findViewById<TextView>(R.id.tvToAdr).invisible()
        findViewById<TextView>(R.id.textView18).invisible()
        findViewById<TextView>(R.id.tvFromAdr).invisible()
        findViewById<TextView>(R.id.textView19).invisible()
        findViewById<TextView>(R.id.tvHash).invisible()
        findViewById<TextView>(R.id.textView20).invisible()
        findViewById<TextView>(R.id.text_fee).invisible()
        findViewById<DotProgressBar>(R.id.progress_fee).invisible()
        findViewById<TextView>(R.id.textView21).gone()
        findViewById<TextView>(R.id.tvData).gone()
        findViewById<View>(R.id.separatorView6).gone()
        findViewById<TextView>(R.id.textViewOn).gone()
        findViewById<TextView>(R.id.tvViewOnBCInfo).gone()
        findViewById<ImageView>(R.id.share).gone()
        findViewById<View>(R.id.separatorView7).gone()
        findViewById<DotProgressBar>(R.id.progress_fee).gone()
        findViewById<TextView>(R.id.sceletonView1).visible()
        findViewById<TextView>(R.id.sceletonView2).visible()
        findViewById<TextView>(R.id.sceletonView3).visible()
        findViewById<TextView>(R.id.sceletonView4).visible()
        findViewById<TextView>(R.id.sceletonView5).visible()
        findViewById<TextView>(R.id.sceletonView6).visible()
        findViewById<TextView>(R.id.sceletonView7).visible()
        findViewById<TextView>(R.id.sceletonView8).visible()
        // The shimmer is reconfigured on every call before it starts: a 0.3 mask width, a 2000 ms
        // cycle and a 45 degree angle.
        findViewById<ShimmerLayout>(R.id.layout_shimmer).setMaskWidth(0.3f)
        findViewById<ShimmerLayout>(R.id.layout_shimmer).setShimmerColor(Color.parseColor("#4DFFFFFF"))
        findViewById<ShimmerLayout>(R.id.layout_shimmer).setShimmerAnimationDuration(2000)
        findViewById<ShimmerLayout>(R.id.layout_shimmer).setShimmerAngle(45)
        findViewById<ShimmerLayout>(R.id.layout_shimmer).startShimmerAnimation()
    }

    override fun showInBrowser(url: String) {
        // The tag check stops repeated taps from stacking several browser fragments.
        if (supportFragmentManager.findFragmentByTag("BrowserFragment") == null) {
            val fm = supportFragmentManager
            fm.beginTransaction().apply {
                setCustomAnimations(
                    R.anim.from_bottom,
                    R.anim.slide_bottom_up,
                    R.anim.to_bottom,
                    R.anim.slide_bottom_down
                )
                // Adding to the back stack makes Back remove the browser and play the two pop
                // animations given above.
                addToBackStack(null)
                add(
                    R.id.activity_transaction_details_container,
                    BrowserFragment.newInstance(url, false),
                    "BrowserFragment"
                )
            }.commit()
        }
    }

    companion object {


        /**
         * Builds the launch intent with the transaction stored under the "transaction" key by
         * putBaseTransaction.
         */
        fun createIntent(
            context: Context,
            transaction: Transaction
        ): Intent {
            val intent = Intent(context, StakeTransactionDetailsActivity::class.java)
            intent.putBaseTransaction("transaction", transaction)
            return intent
        }
    }

    /**
     * Wraps the presenter's email intent in a chooser titled with the send_email string.
     */
    override fun sendEmail(emailIntent: Intent) {
        startActivity(Intent.createChooser(emailIntent, getString(R.string.send_email)));
    }
}
