/*
 * Shows the two legs of a currency exchange, the outgoing transaction the user sends and the
 * incoming one they receive, on a screen driven by a Moxy presenter through the
 * ExchangeDetailsView callbacks. The launching intent from createIntent carries the exchange and,
 * when present, each transaction under the keys "exchange", "transaction_out" and
 * "transaction_in". Each leg is drawn either as a real transaction (full opacity, hash, reference,
 * confirmations) or as a placeholder state (values dimmed to 0.2 alpha, hash title hidden and
 * blanked, hash click removed). These methods rewrite the same views, so whichever one the
 * presenter calls last for a leg decides what is shown. A global-layout listener registered in
 * setupViews and removed in onDestroy keeps the bottom sheet's peek height in step with the
 * layout.
 */
package com.dordeza.android.presentation.screens.exchanges.exchange.transaction

import app.mobile.core.domain.models.ExchangeTransaction
import app.mobile.core.domain.models.exchange.Exchange
import app.mobile.core.ui.base.BaseActivity
import app.mobile.core.ui.screens.browser.BrowserFragment
import app.mobile.core.ui.screens.exchanges.exchange.transaction.ExchangeDetailsPresenter
import app.mobile.core.ui.screens.exchanges.exchange.transaction.ExchangeDetailsView
import app.mobile.core.utils.extensions.copyToClipboard
import app.mobile.core.utils.extensions.fixLayout
import app.mobile.core.utils.extensions.formatAmount
import app.mobile.core.utils.extensions.putTransaction
import app.mobile.core.utils.extensions.setDrawable
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dordeza.android.R
import com.dordeza.android.presentation.general.UserLockBottomSheetBehavior
import kotlinx.android.synthetic.main.activity_exchange_transaction.*
import kotlinx.android.synthetic.main.dialog_kyc_exchange_details.view.*
import moxy.presenter.InjectPresenter
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Holds no exchange state of its own beyond the two saved hash titles; the leg data comes in
 * through the view callbacks and the click handlers read the current transactions from the
 * presenter.
 */
class ExchangeTransactionActivity : BaseActivity(), ExchangeDetailsView {

    /**
     * Injected by Moxy. Click handlers read transactionOut and transactionIn at click time, so a
     * tap before the presenter has set them does nothing because of the null-safe let.
     */
    @InjectPresenter
    lateinit var presenter: ExchangeDetailsPresenter

    // Hash title texts as inflated, put back when a real transaction replaces a placeholder
    private var fromHashTitle: CharSequence = ""
    private var toHashTitle: CharSequence = ""

    companion object {

        /**
         * A null transaction is left out of the intent entirely, so the reader finds the extra
         * missing rather than present with a null value.
         */
        fun createIntent(
            context: Context,
            exchange: Exchange,
            transactionOut: ExchangeTransaction?,
            transactionIn: ExchangeTransaction?
        ): Intent {
            val intent = Intent(context, ExchangeTransactionActivity::class.java)
            intent.putExtra("exchange", exchange)
            transactionOut?.let {
                intent.putTransaction("transaction_out", it)
            }
            transactionIn?.let { intent.putTransaction("transaction_in", it) }

            return intent
        }

        /**
         * Lives in the companion and takes the activity explicitly. The toast appears only when
         * the hash is non-null and copyToClipboard reports success. Only showTransactionOut and
         * showTransactionIn attach this, and every placeholder state clears that listener, so
         * prompt texts such as "not received" are never copied.
         */
        private fun copyHash(activity: ExchangeTransactionActivity, hash: CharSequence?) {
            if (hash != null && activity.copyToClipboard(hash.toString()))
                activity.showToast(activity.getString(R.string.activity_transaction_details_hash_copied))
        }
    }

    override fun getLayoutId(): Int {
       return R.layout.activity_exchange_transaction
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // The hash titles must be read here, before any state method runs, because the placeholder
        // states blank them. Captured later, they could hold "" and a real transaction would then
        // restore an empty label.
        layout_exchange_transaction.fixLayout()
        fromHashTitle = text_transaction_from_hash_title.text
        toHashTitle = text_transaction_to_hash_title.text
        toolbar.attachLifecycle(lifecycle, toolbarCallback())
        toolbar.attachNavigation(navigationContainer = toolbarContainer(), fragmentManager = supportFragmentManager)
        // The same layoutCallback instance is passed to removeOnGlobalLayoutListener in onDestroy,
        // which is why it is kept in a val rather than created inline.
        stub_view.viewTreeObserver.addOnGlobalLayoutListener(
            layoutCallback
        )
        // Only the outgoing reference gets its click here. The incoming one is wired in
        // showInReference, because showOnHold and showFailed reassign that view's click to
        // contacting support.
        text_out_transaction_reference.setOnClickListener {
            presenter.transactionOut?.let { presenter.openTransaction(it) }
        }
    }

    // Keeps the bottom sheet's peek height equal to the stub view's height
    private val layoutCallback = ViewTreeObserver.OnGlobalLayoutListener {
        (BottomSheetBehavior.from(layout_exchange_details_container) as UserLockBottomSheetBehavior<ConstraintLayout>)
            .setPeekHeight(stub_view.height)
    }

    /**
     * Builds the dialog from a custom layout and gives the window a transparent background so only
     * the inflated layout's own shape shows. Both buttons dismiss it; "learn more" first opens a
     * page through presenter.viewState, which ends up in this activity's openUrl.
     */
    override fun showKycDialog() {
        val builder = AlertDialog.Builder(this)
            .apply {
                val inflater =
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val layout = inflater.inflate(R.layout.dialog_kyc_exchange_details, null)
                setView(layout)

                // The dialog is created before the buttons are wired so their click lambdas can
                // capture it and dismiss it.
                val alert = create()
                alert.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                with(layout) {
                    button_kyc_close.setOnClickListener {
                        alert.dismiss()
                    }
                    button_kyc_learn_more.setOnClickListener {
                        // Goes through the view state rather than calling openUrl directly, so the
                        // in-app BrowserFragment shows the page.
                        presenter.viewState.openUrl("https://changelly.com/aml-kyc/")
                        alert.dismiss()
                    }
                }

                alert.show()
            }
    }

    /**
     * Uses ACTION_SENDTO with a mailto URI that names a fixed recipient and copies the app's
     * support address via the cc query. The subject is fixed and the body carries the exchange id;
     * the chooser lets the user pick which mail app sends it.
     */
    override fun sendKycEmail(transactionId: String) {
        val emailAddress = getString(R.string.email_support)
        val caption = "Nova exchange: KYC request"

        val text = "Exchange id: $transactionId\n\n"

        val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:security@changelly.com?cc=$emailAddress"))

        with(emailIntent) {
            putExtra(Intent.EXTRA_SUBJECT, caption)
            putExtra(Intent.EXTRA_TEXT, text)
        }

        startActivity(Intent.createChooser(emailIntent, getString(R.string.send_email)))
    }

    /**
     * The format resource receives source currency, ratio and target currency in that order; the
     * ratio goes through formatAmount with 8 as its argument.
     */
    override fun showExchangeRate(currencyFrom: String, currencyTo: String, ratio: BigDecimal) {
        text_exchange_rate.text = getString(R.string.activity_simplex_digital_currency,
            currencyFrom, ratio.formatAmount(8), currencyTo)
    }

    /**
     * Fills the outgoing leg from a real transaction. The date is formatted with the pattern
     * resource in the device's default locale, and the date title is built from the currency plus
     * the lower-cased "sent" string.
     */
    override fun showTransactionOut(transactionOut: ExchangeTransaction) {
        with(transactionOut) {
            text_value_from.text = amount.formatAmount()
            text_currency_name_from.text = currency
            text_date_title_from.text = "${currency} ${getString(R.string.activity_exchange_details_sent).toLowerCase()}:"
            val formatter = SimpleDateFormat(getString(R.string.transaction_date_pattern), Locale.getDefault())
            text_date_from.text = formatter.format(Date(timestamp))
            text_out_transaction_title.text =
                "${currency.toString()} ${getString(R.string.activity_exchange_details_outgoing_transaction)}"

            // Three bands: 0 or less shows "0/6"; 1 to 5 shows progress through the format
            // resource, for example 3 gives the format filled with 3 and 6; 6 or more dims the
            // text to 0.6 and shows the confirmed string.
            with(confirmations) {
                if (this <= 0L) text_confirmations_from.text = "0/6"
                else {
                    if (this in 1..5) text_confirmations_from.text =
                        getString(R.string.confirmation_progress_format, this.toInt(), 6)
                    else {
                        text_confirmations_from.alpha = 0.6f
                        text_confirmations_from.text = getString(R.string.activity_transaction_details_confirmed)
                    }
                }
            }

            // The steps from here undo what showInitialState and showNotReceivedOut set: full
            // alpha, visible reference row and the saved hash title. This lets a real transaction
            // fully replace a placeholder on the same views.
            text_out_transaction_hash.text = hash
            text_out_transaction_hash.alpha = 1f
            text_value_from.alpha = 1f
            text_currency_name_from.alpha = 1f
            text_date_from.alpha = 1f
            text_reference_title_from.visibility = View.VISIBLE
            text_out_transaction_reference.visibility = View.VISIBLE
            text_transaction_from_hash_title.text = fromHashTitle
            text_transaction_from_hash_title.visibility = View.VISIBLE
            // The listener reads the view's text at click time rather than capturing hash, so it
            // copies whatever the view is showing then.
            text_out_transaction_hash.setOnClickListener {
                copyHash(this@ExchangeTransactionActivity, text_out_transaction_hash.text)
            }
        }
    }

    /**
     * Mirror of showTransactionOut for the incoming leg, using the "received" string for the date
     * title and toHashTitle for the restored hash label.
     */
    override fun showTransactionIn(transactionIn: ExchangeTransaction) {
        with(transactionIn) {
            text_value_to.text = amount.formatAmount()
            text_currency_name_to.text = currency
            text_date_title_to.text = "${currency} ${getString(R.string.activity_rtansaction_details_received).toLowerCase()}:"
            val formatter = SimpleDateFormat(getString(R.string.transaction_date_pattern), Locale.getDefault())
            text_date_to.text = formatter.format(Date(timestamp))
            text_in_transaction_title.text =
                "${transactionIn.currency.toString()} ${getString(R.string.activity_exchange_details_incoming_transaction)}"

            // Same bands as the outgoing leg: 0 or less shows "0/6", 1 to 5 shows progress out of
            // 6, and 6 or more is dimmed and marked confirmed.
            with(confirmations) {
                if (this <= 0L) text_confirmations_to.text = "0/6"
                else {
                    if (this in 1..5) text_confirmations_to.text =
                        getString(R.string.confirmation_progress_format, this.toInt(), 6)
                    else {
                        text_confirmations_to.alpha = 0.6f
                        text_confirmations_to.text = getString(R.string.activity_transaction_details_confirmed)
                    }
                }
            }

            text_in_transaction_hash.text = hash
            text_in_transaction_hash.alpha = 1f
            text_value_to.alpha = 1f
            text_currency_name_to.alpha = 1f
            text_date_to.alpha = 1f
            text_reference_title_to.visibility = View.VISIBLE
            text_in_transaction_reference.visibility = View.VISIBLE
            text_transaction_to_hash_title.text = toHashTitle
            text_transaction_to_hash_title.visibility = View.VISIBLE
            text_in_transaction_hash.setOnClickListener {
                copyHash(this@ExchangeTransactionActivity, text_in_transaction_hash.text)
            }
        }
    }

    /**
     * Sets only the text; the click that opens the outgoing transaction was attached once in
     * setupViews.
     */
    override fun showOutReference(name: String) {
        text_out_transaction_reference.text = name
    }

    /**
     * Re-attaching the click here makes the reference open the incoming transaction again even if
     * showOnHold or showFailed had pointed it at support.
     */
    override fun showInReference(name: String) {
        text_in_transaction_reference.text = name
        text_in_transaction_reference.setOnClickListener {
            presenter.transactionIn?.let { presenter.openTransaction(it) }
        }
    }

    /**
     * The body comes from the text_support_exchange format, filled with a literal app version
     * string, the OS release, the device model, the word "exchange" and the exchange id.
     * Uri.fromParts builds a mailto URI addressed only to the support address.
     */
    override fun sendSupportEmail(exchangeId: String) {
        val emailAddress = getString(R.string.email_support)
        val caption = getString(R.string.subject_support)
        val text = getString(
            R.string.text_support_exchange,
            "3.4.4",
            Build.VERSION.RELEASE,
            android.os.Build.MODEL,
            "exchange",
            exchangeId
        )

        val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", emailAddress, null))
        with(emailIntent) {
            putExtra(Intent.EXTRA_SUBJECT, caption)
            putExtra(Intent.EXTRA_TEXT, text)
        }

        startActivity(Intent.createChooser(emailIntent, getString(R.string.send_email)))
    }

    /**
     * The tag lookup stops a second browser from stacking when one is already shown. The four
     * animations are enter, exit, pop-enter and pop-exit, and the back-stack entry lets Back close
     * the browser.
     */
    override fun openUrl(url: String) {
        if (supportFragmentManager.findFragmentByTag("BrowserFragment") == null) {
            supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(R.anim.from_bottom, R.anim.slide_bottom_up, R.anim.to_bottom, R.anim.slide_bottom_down)
                .addToBackStack("BrowserFragment")
                .add(R.id.container_browser, BrowserFragment.newInstance(url, false), "BrowserFragment")
                .commit()
        }
    }

    /**
     * Placeholder for an outgoing leg with no transaction yet. The hash view shows a prompt built
     * from the "add" string, the currency and the "info" string, and its click is removed so the
     * prompt cannot be copied. The hash title is blanked here and put back from fromHashTitle by
     * showTransactionOut.
     */
    override fun showInitialState(exchange: Exchange) {
        with(exchange) {
            text_out_transaction_title.text =
                "${currencyFrom.toString()} ${getString(R.string.activity_exchange_details_outgoing_transaction)}"
            // The approximately-equal sign marks the amount as the expected one from the exchange,
            // not a confirmed transaction value.
            text_value_from.text = "${"\u2248"}${amountFrom.formatAmount()}"
            text_value_from.alpha = 0.2f
            text_currency_name_from.text = currencyFrom
            text_currency_name_from.alpha = 0.2f
            text_date_title_from.text = currencyFrom
            text_date_from.text = getString(R.string.activity_exchange_details_unknown_data)
            text_date_from.alpha = 0.2f
            text_reference_title_from.visibility = View.INVISIBLE
            text_out_transaction_reference.visibility = View.INVISIBLE
            text_out_transaction_hash.text =
                "${getString(R.string.activity_exchange_details_add)} $currencyFrom ${getString(R.string.activity_exchange_details_info)}"
            text_out_transaction_hash.alpha = 0.2f
            text_out_transaction_hash.setOnClickListener(null)
            text_transaction_from_hash_title.visibility = View.INVISIBLE
            text_transaction_from_hash_title.text = ""
        }
    }

    /**
     * Same dimmed layout as showInitialState, but the hash and date read "not received".
     * Upper-casing the date title with Locale.ENGLISH keeps it from depending on the device
     * locale; for example, a Turkish locale would otherwise turn "i" into a dotted capital.
     */
    override fun showNotReceivedOut(exchange: Exchange) {
        with(exchange) {
            text_out_transaction_hash.text = getString(R.string.exchange_details_activity_not_received)
            text_out_transaction_hash.alpha = 0.2f
            text_out_transaction_hash.setOnClickListener(null)
            text_transaction_from_hash_title.visibility = View.INVISIBLE
            text_transaction_from_hash_title.text = ""
            text_reference_title_from.visibility = View.INVISIBLE
            text_out_transaction_reference.visibility = View.INVISIBLE
            text_date_title_from.text = currencyFrom.toUpperCase(Locale.ENGLISH)
            text_date_from.text = getString(R.string.exchange_details_activity_not_received)
            text_date_from.alpha = 0.2f
            text_value_from.text = "${"\u2248"}${amountFrom.formatAmount()}"
            text_value_from.alpha = 0.2f
            text_currency_name_from.text = currencyFrom
            text_currency_name_from.alpha = 0.2f
            text_out_transaction_title.text =
                "${currencyFrom.toString()} ${getString(R.string.activity_exchange_details_outgoing_transaction)}"
        }
    }

    /**
     * Incoming counterpart of showNotReceivedOut, built from currencyTo and amountTo and clearing
     * the incoming hash click and title.
     */
    override fun showNotReceivedIn(exchange: Exchange) {
        with(exchange) {
            text_in_transaction_hash.text = getString(R.string.exchange_details_activity_not_received)
            text_in_transaction_hash.alpha = 0.2f
            text_in_transaction_hash.setOnClickListener(null)
            text_transaction_to_hash_title.visibility = View.INVISIBLE
            text_transaction_to_hash_title.text = ""
            text_reference_title_to.visibility = View.INVISIBLE
            text_in_transaction_reference.visibility = View.INVISIBLE
            text_date_title_to.text = currencyTo.toUpperCase(Locale.ENGLISH)
            text_date_to.text = getString(R.string.exchange_details_activity_not_received)
            text_date_to.alpha = 0.2f
            text_value_to.text = "${"\u2248"}${amountTo.formatAmount()}"
            text_value_to.alpha = 0.2f
            text_currency_name_to.text = currencyTo
            text_currency_name_to.alpha = 0.2f
            text_in_transaction_title.text =
                "${currencyTo.toString()} ${getString(R.string.activity_exchange_details_incoming_transaction)}"
        }
    }

    /**
     * Incoming counterpart of showInitialState: the expected amount is dimmed and the hash view
     * holds the add-info prompt with no click. A later showTransactionIn restores the hash title
     * from toHashTitle.
     */
    override fun showAddInfoIn(exchange: Exchange) {
        with(exchange) {
            text_in_transaction_title.text =
                "${currencyTo.toString()} ${getString(R.string.activity_exchange_details_incoming_transaction)}"
            text_value_to.text = "${"\u2248"}${amountTo.formatAmount()}"
            text_value_to.alpha = 0.2f
            text_currency_name_to.text = currencyTo
            text_currency_name_to.alpha = 0.2f
            text_date_title_to.text = currencyTo
            text_date_to.text = getString(R.string.activity_exchange_details_unknown_data)
            text_date_to.alpha = 0.2f
            text_reference_title_to.visibility = View.INVISIBLE
            text_in_transaction_reference.visibility = View.INVISIBLE
            text_in_transaction_hash.text =
                "${getString(R.string.activity_exchange_details_add)} $currencyTo ${getString(R.string.activity_exchange_details_info)}"
            text_in_transaction_hash.alpha = 0.2f
            text_in_transaction_hash.setOnClickListener(null)
            text_transaction_to_hash_title.visibility = View.INVISIBLE
            text_transaction_to_hash_title.text = ""
        }
    }

    /**
     * Turns the incoming hash row into a red on-hold notice with a help icon. Tapping it opens the
     * KYC dialog through the view state. The reference row is repurposed: its title prompts for
     * KYC and the reference link calls presenter.onSupportClick. The confirmations slot shows the
     * hold status at 0.6 alpha.
     */
    override fun showOnHold(exchange: Exchange) {
        with(exchange) {
            text_in_transaction_hash.text = getString(R.string.exchange_details_tx_on_hold)
            text_in_transaction_hash.setTextColor(getColor(R.color.red_500))
            text_in_transaction_hash.setDrawable(R.drawable.ic_help_red)
            (text_in_transaction_hash.layoutParams as ConstraintLayout.LayoutParams).marginStart = 0
            text_in_transaction_hash.setOnClickListener {
                presenter.viewState.showKycDialog()
            }
            text_transaction_to_hash_title.visibility = View.INVISIBLE
            text_transaction_to_hash_title.text = ""
            text_reference_title_to.text = getString(R.string.exchange_details_go_kyc)
            text_in_transaction_reference.text = getString(R.string.exchange_details_contact_support)
            text_in_transaction_reference.setOnClickListener { presenter.onSupportClick() }
            text_date_title_to.text = currencyTo.toUpperCase(Locale.ENGLISH)
            text_confirmations_to.text = getString(R.string.exchange_status_hold)
            text_confirmations_to.alpha = 0.6f
            text_value_to.text =
                "${"\u2248"}${amountTo.formatAmount()}"
            text_value_to.alpha = 0.2f
            text_currency_name_to.text = currencyTo
            text_currency_name_to.alpha = 0.2f
            text_in_transaction_title.text =
                "$currencyTo ${getString(R.string.activity_exchange_details_incoming_transaction)}"
        }
    }

    /**
     * Like showOnHold but with no help icon and no click on the hash row. The reference row offers
     * more info and a link that calls presenter.onSupportClick, and the confirmations slot shows
     * the failed status.
     */
    override fun showFailed(exchange: Exchange) {
        with(exchange) {
            text_in_transaction_hash.text = getString(R.string.exchange_details_tx_failed)
            text_in_transaction_hash.setTextColor(getColor(R.color.red_500))
            (text_in_transaction_hash.layoutParams as ConstraintLayout.LayoutParams).marginStart = 0
            text_in_transaction_hash.setOnClickListener(null)
            text_transaction_to_hash_title.visibility = View.INVISIBLE
            text_transaction_to_hash_title.text = ""
            text_reference_title_to.text = getString(R.string.exchange_details_more_info)
            text_in_transaction_reference.text = getString(R.string.exchange_details_contact_support)
            text_in_transaction_reference.setOnClickListener {
                presenter.onSupportClick()
            }
            text_date_title_to.text = currencyTo.toUpperCase(Locale.ENGLISH)
            text_confirmations_to.text = getString(R.string.exchange_status_failed)
            text_confirmations_to.alpha = 0.6f
            text_value_to.text =
                "${"\u2248"}${amountTo.formatAmount()}"
            text_value_to.alpha = 0.2f
            text_currency_name_to.text = currencyTo
            text_currency_name_to.alpha = 0.2f
            text_in_transaction_title.text =
                "$currencyTo ${getString(R.string.activity_exchange_details_incoming_transaction)}"
        }
    }


    /**
     * Removing the same instance registered in setupViews stops the observer from calling back
     * into a destroyed activity and touching its views.
     */
    override fun onDestroy() {
        super.onDestroy()
        stub_view.viewTreeObserver.removeOnGlobalLayoutListener(layoutCallback)
    }
}
