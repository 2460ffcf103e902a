/*
 * Shows the details of one exchange: the rate, the transaction id, a three-stage progress display
 * and the buttons for support, block-explorer lookup and returning to the wallet. The presenter is
 * assigned from outside and drives the screen through the ExchangeView methods. Click handlers
 * send their actions back through presenter.viewState rather than calling this fragment's methods
 * directly, so user actions and presenter commands take the same path. The host activity must
 * implement ExchangeDetailsListener; it is held from onAttach to onDetach and is where link
 * opening ends up. Every view method calls requireView(), so it may run only while the fragment's
 * view exists.
 */
package app.exchange.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.analytics.addToComposite
import app.analytics.formatDecimal
import app.analytics.setSafeOnClickListener
import app.analytics.trackEvent
import app.base.BaseLayoutFragment
import app.exchange.details.ExchangeDetailsListener
import app.exchange.model.ExchangeStage
import com.google.android.material.button.MaterialButton
import com.dordeza.android.R
import java.math.BigDecimal

class ExchangeDetailsFragment : BaseLayoutFragment(), ExchangeView {

    override fun getLayoutResource() = R.layout.fragment_exchange_details_progress

    /**
     * Has no default value and must be assigned before any click handler or dialog button runs,
     * because each handler reads it when the user taps; reading it earlier throws.
     */
    lateinit var presenter: ExchangePresenter

    /**
     * Is non-null only between onAttach and onDetach. Because openLink uses a safe call, a link
     * requested while detached is silently dropped.
     */
    private var listener: ExchangeDetailsListener? = null

    /**
     * Every link opened on this screen ends here, including the block-explorer result and the
     * dialog's learn-more button, and is handed to the host activity to open.
     */
    override fun openLink(url: String) {
        listener?.openUrl(url)
    }

    /**
     * Finishes the whole host activity rather than removing just this fragment. If the fragment is
     * detached, activity is null and nothing happens.
     */
    override fun closeView() {
        activity?.finish()
    }

    /**
     * Hides the label and the link together, so a title is never left showing without its link.
     */
    override fun hideViewOnLink() {
        requireView().findViewById<TextView>(R.id.text_view_on_title).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.text_view_on_link).visibility = View.GONE

    }

    /**
     * Shows both views again and puts the name in the link view. The tap handler for this view is
     * set in onViewCreated and looks up the real URL only when tapped.
     */
    override fun showViewOnLinkName(name: String) {
        requireView().findViewById<TextView>(R.id.text_view_on_title).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.text_view_on_link).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.text_view_on_link).text = name
    }

    /**
     * The rate goes through formatDecimal with the arguments shown and is placed into the string
     * resource in the order source currency, rate, target currency. HISTORY shows the
     * contact-support button and hides back-to-wallet; every other stage does the reverse, so
     * exactly one of the two is visible.
     */
    override fun showExchangeInfo(launchType: ExchangeStage, transactionId: String, rate: BigDecimal, currencyFrom: String, currencyTo: String) {
        requireView().findViewById<TextView>(R.id.text_exchange_rate).text = getString(
                R.string.activity_simplex_digital_currency,
                currencyFrom, rate.formatDecimal(8, false, 0, 0), currencyTo
        )

        requireView().findViewById<TextView>(R.id.text_transaction_id).text = transactionId

        if (launchType == ExchangeStage.HISTORY) {
            requireView().findViewById<MaterialButton>(R.id.text_contact_support).visibility = View.VISIBLE
            requireView().findViewById<MaterialButton>(R.id.button_back_to_wallet).visibility = View.GONE
        } else {
            requireView().findViewById<MaterialButton>(R.id.text_contact_support).visibility = View.GONE
            requireView().findViewById<MaterialButton>(R.id.button_back_to_wallet).visibility = View.VISIBLE
        }
    }

    /**
     * Each of the five progress methods sets the icon, alpha and description visibility for all
     * three stages, so the most recent call alone decides what the screen shows. Alpha 1 marks a
     * reached stage and .3 a pending one. Here stage one is complete and stage two is active, but
     * the connector after stage two stays dim because stage three has not started.
     */
    override fun showExchangeProgressExchanging() {
        requireView().findViewById<ImageView>(R.id.image_stage_one).setImageResource(R.drawable.ic_exchange_stage_complete)
        requireView().findViewById<ImageView>(R.id.image_stage_one).alpha = 1f
        requireView().findViewById<TextView>(R.id.text_stage_one_title).text = getString(R.string.exchange_details_confirmed_title)
        requireView().findViewById<TextView>(R.id.text_stage_one_description).text = getString(R.string.exchange_details_confirmed_description)
        requireView().findViewById<TextView>(R.id.text_stage_one_description).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.view_stage_one).alpha = 1f

        requireView().findViewById<ImageView>(R.id.image_stage_two).alpha = 1f
        requireView().findViewById<ImageView>(R.id.image_stage_two).setImageResource(R.drawable.ic_exchange_stage_two)
        requireView().findViewById<TextView>(R.id.text_stage_two_title).alpha = 1f
        requireView().findViewById<TextView>(R.id.text_stage_two_title).text = getString(R.string.exchange_details_exchanging_title)
        requireView().findViewById<TextView>(R.id.text_stage_two_description).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.text_stage_two_description).text = getString(R.string.exchange_details_exchanging_description)
        requireView().findViewById<TextView>(R.id.text_hold_learn_more).visibility = View.GONE
        requireView().findViewById<View>(R.id.view_stage_two).alpha = .3f

        requireView().findViewById<ImageView>(R.id.image_stage_three).alpha = .3f
        requireView().findViewById<ImageView>(R.id.image_stage_three).setImageResource(R.drawable.ic_exchange_stage_three)
        requireView().findViewById<TextView>(R.id.text_stage_three_title).alpha = .3f
        requireView().findViewById<TextView>(R.id.text_stage_three_description).visibility = View.GONE
    }

    /**
     * This is the earliest state. Stage one uses its in-progress icon rather than the complete
     * one, and its connector is dim. Stage two's description is hidden, not cleared, so text left
     * from an earlier state stays in the view while it is not visible.
     */
    override fun showExchangeProgressConfirming(currencyFrom: String) {
        requireView().findViewById<ImageView>(R.id.image_stage_one).setImageResource(R.drawable.ic_exchange_stage_one)
        requireView().findViewById<ImageView>(R.id.image_stage_one).alpha = 1f
        requireView().findViewById<TextView>(R.id.text_stage_one_title).text = getString(R.string.exchange_details_confirming_title)
        requireView().findViewById<TextView>(R.id.text_stage_one_description).text = getString(R.string.exchange_details_confirming_description, currencyFrom)
        requireView().findViewById<TextView>(R.id.text_stage_one_description).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.view_stage_one).alpha = .3f

        requireView().findViewById<ImageView>(R.id.image_stage_two).alpha = .3f
        requireView().findViewById<ImageView>(R.id.image_stage_two).setImageResource(R.drawable.ic_exchange_stage_two)
        requireView().findViewById<TextView>(R.id.text_stage_two_title).alpha = .3f
        requireView().findViewById<TextView>(R.id.text_stage_two_title).text = getString(R.string.exchange_details_exchanging_title)
        requireView().findViewById<TextView>(R.id.text_stage_two_description).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.text_hold_learn_more).visibility = View.GONE
        requireView().findViewById<View>(R.id.view_stage_two).alpha = .3f

        requireView().findViewById<ImageView>(R.id.image_stage_three).alpha = .3f
        requireView().findViewById<ImageView>(R.id.image_stage_three).setImageResource(R.drawable.ic_exchange_stage_three)
        requireView().findViewById<TextView>(R.id.text_stage_three_title).alpha = .3f
        requireView().findViewById<TextView>(R.id.text_stage_three_description).visibility = View.GONE
    }

    /**
     * Has the same layout as the exchanging state, but stage two shows the error icon and the
     * failed texts. Stage three stays dim and its connector is not lit, which shows the flow
     * stopped at stage two.
     */
    override fun showExchangeProgressFailed() {
        requireView().findViewById<ImageView>(R.id.image_stage_one).setImageResource(R.drawable.ic_exchange_stage_complete)
        requireView().findViewById<ImageView>(R.id.image_stage_one).alpha = 1f
        requireView().findViewById<TextView>(R.id.text_stage_one_title).text = getString(R.string.exchange_details_confirmed_title)
        requireView().findViewById<TextView>(R.id.text_stage_one_description).text = getString(R.string.exchange_details_confirmed_description)
        requireView().findViewById<TextView>(R.id.text_stage_one_description).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.view_stage_one).alpha = 1f

        requireView().findViewById<ImageView>(R.id.image_stage_two).alpha = 1f
        requireView().findViewById<ImageView>(R.id.image_stage_two).setImageResource(R.drawable.ic_exchange_stage_error)
        requireView().findViewById<TextView>(R.id.text_stage_two_title).alpha = 1f
        requireView().findViewById<TextView>(R.id.text_stage_two_title).text = getString(R.string.exchange_details_failed_title)
        requireView().findViewById<TextView>(R.id.text_stage_two_description).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.text_stage_two_description).text = getString(R.string.exchange_details_failed_description)
        requireView().findViewById<TextView>(R.id.text_hold_learn_more).visibility = View.GONE
        requireView().findViewById<View>(R.id.view_stage_two).alpha = .3f

        requireView().findViewById<ImageView>(R.id.image_stage_three).alpha = .3f
        requireView().findViewById<ImageView>(R.id.image_stage_three).setImageResource(R.drawable.ic_exchange_stage_three)
        requireView().findViewById<TextView>(R.id.text_stage_three_title).alpha = .3f
        requireView().findViewById<TextView>(R.id.text_stage_three_description).visibility = View.GONE
    }

    /**
     * This is the only state where all three stages and both connectors are at full alpha. It is
     * also the only one that sets and shows stage three's description, which is filled in with the
     * target currency.
     */
    override fun showExchangeProgressSending(currencyTo: String) {
        requireView().findViewById<ImageView>(R.id.image_stage_one).setImageResource(R.drawable.ic_exchange_stage_complete)
        requireView().findViewById<ImageView>(R.id.image_stage_one).alpha = 1f
        requireView().findViewById<TextView>(R.id.text_stage_one_title).text = getString(R.string.exchange_details_confirmed_title)
        requireView().findViewById<TextView>(R.id.text_stage_one_description).text = getString(R.string.exchange_details_confirmed_description)
        requireView().findViewById<TextView>(R.id.text_stage_one_description).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.view_stage_one).alpha = 1f

        requireView().findViewById<ImageView>(R.id.image_stage_two).alpha = 1f
        requireView().findViewById<ImageView>(R.id.image_stage_two).setImageResource(R.drawable.ic_exchange_stage_complete)
        requireView().findViewById<TextView>(R.id.text_stage_two_title).alpha = 1f
        requireView().findViewById<TextView>(R.id.text_stage_two_title).text = getString(R.string.exchange_details_exchanged_title)
        requireView().findViewById<TextView>(R.id.text_stage_two_description).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.text_stage_two_description).text = getString(R.string.exchange_details_exchanged_description)
        requireView().findViewById<TextView>(R.id.text_hold_learn_more).visibility = View.GONE
        requireView().findViewById<View>(R.id.view_stage_two).alpha = 1f

        requireView().findViewById<ImageView>(R.id.image_stage_three).alpha = 1f
        requireView().findViewById<ImageView>(R.id.image_stage_three).setImageResource(R.drawable.ic_exchange_stage_three)
        requireView().findViewById<TextView>(R.id.text_stage_three_title).alpha = 1f
        requireView().findViewById<TextView>(R.id.text_stage_three_description).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.text_stage_three_description).text = getString(R.string.exchange_details_sending_description, currencyTo)
    }

    /**
     * Uses the same error icon as the failed state but with the hold texts. It is the only state
     * that shows the learn-more link; every other progress method hides it, so the link disappears
     * again once the state changes.
     */
    override fun showExchangeProgressHold() {
        requireView().findViewById<ImageView>(R.id.image_stage_one).setImageResource(R.drawable.ic_exchange_stage_complete)
        requireView().findViewById<ImageView>(R.id.image_stage_one).alpha = 1f
        requireView().findViewById<TextView>(R.id.text_stage_one_title).text = getString(R.string.exchange_details_confirmed_title)
        requireView().findViewById<TextView>(R.id.text_stage_one_description).text = getString(R.string.exchange_details_confirmed_description)
        requireView().findViewById<TextView>(R.id.text_stage_one_description).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.view_stage_one).alpha = 1f

        requireView().findViewById<ImageView>(R.id.image_stage_two).alpha = 1f
        requireView().findViewById<ImageView>(R.id.image_stage_two).setImageResource(R.drawable.ic_exchange_stage_error)
        requireView().findViewById<TextView>(R.id.text_stage_two_title).alpha = 1f
        requireView().findViewById<TextView>(R.id.text_stage_two_title).text = getString(R.string.exchange_details_on_hold_title)
        requireView().findViewById<TextView>(R.id.text_stage_two_description).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.text_stage_two_description).text = getString(R.string.exchange_details_on_hold_description)
        requireView().findViewById<TextView>(R.id.text_hold_learn_more).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.view_stage_two).alpha = .3f

        requireView().findViewById<ImageView>(R.id.image_stage_three).alpha = .3f
        requireView().findViewById<ImageView>(R.id.image_stage_three).setImageResource(R.drawable.ic_exchange_stage_three)
        requireView().findViewById<TextView>(R.id.text_stage_three_title).alpha = .3f
        requireView().findViewById<TextView>(R.id.text_stage_three_description).visibility = View.GONE
    }

    /**
     * Builds a new dialog on every call, so tapping learn-more twice stacks two dialogs. The view
     * is inflated with a null parent because the AlertDialog supplies its own container through
     * setView.
     */
    override fun showHoldStatusInfo() {
        val builder = AlertDialog.Builder(requireContext())
        val view = (requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.dialog_kyc_exchange_details, null)
        builder.setView(view)
        val alertDialog = builder.create()

        // Makes the dialog window's default background transparent, so only what the inflated
        // layout draws is visible.
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        view.findViewById<MaterialButton>(R.id.button_kyc_close).setOnClickListener {
            alertDialog.dismiss()
        }

        // Goes through presenter.viewState.openLink, which reaches the host listener, and then
        // dismisses the dialog.
        view.findViewById<MaterialButton>(R.id.button_kyc_learn_more).setOnClickListener {
            presenter.viewState.openLink("https://changelly.com/aml-kyc/")
            alertDialog.dismiss()
        }

        alertDialog.show()
    }

    /**
     * Checks the host contract as soon as the fragment attaches. A host that lacks
     * ExchangeDetailsListener therefore fails immediately with a RuntimeException, instead of
     * links failing silently later.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context !is ExchangeDetailsListener) {
            throw RuntimeException("$context must implement ExchangeDetailsListener")
        }

        listener = context
    }

    /**
     * Clears the reference so the fragment does not keep the finished activity after detaching.
     * Any openLink call after this point does nothing.
     */
    override fun onDetach() {
        super.onDetach()

        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The transaction id is read from presenter.exchange at tap time, not when the view was
        // created.
        view.findViewById<MaterialButton>(R.id.text_contact_support).setSafeOnClickListener {
            // Send exchange details email to support
            presenter.viewState.sendLumiSupportEmail(presenter.exchange.transactionId)

            presenter.analytics.trackEvent("transaction_details_contact_support")
        }

        // The explorer lookup runs only when the exchange has a pay-in network. The URL arrives
        // asynchronously and is opened through viewState. The subscription is added to
        // presenter.disposables so the presenter holds it with its other subscriptions. The
        // analytics event below is tracked even when there is no network and nothing opens.
        view.findViewById<TextView>(R.id.text_view_on_link).setSafeOnClickListener {
            presenter.exchange.payInNetwork?.let { network ->
                presenter.blockExplorer.fetchTransactionUrl(network, presenter.exchange.payInHash ?: "")
                        .subscribe({ link -> presenter.viewState.openLink(link) }, { })
                        .addToComposite(presenter.disposables)
            }

            presenter.analytics.trackEvent("transaction_details_check_status")
        }

        // Routed through viewState, so the presenter's view interface decides how the hold dialog
        // is shown.
        view.findViewById<TextView>(R.id.text_hold_learn_more).setSafeOnClickListener {
            presenter.viewState.showHoldStatusInfo()
        }

        // The analytics event fires only when the screen was launched as SUCCESS. Closing the
        // activity happens for every launch type.
        view.findViewById<MaterialButton>(R.id.button_back_to_wallet).setSafeOnClickListener {
            if (presenter.launchType == ExchangeStage.SUCCESS) {
                presenter.analytics.trackEvent("exchange_success_ok")
            }
            presenter.viewState.closeView()
        }
    }

    /**
     * The body string resource is filled, in order, with a fixed app version string, the Android
     * release, the device model, the label "exchange" and the transaction id.
     */
    override fun sendLumiSupportEmail(transactionId: String) {
        val email = getString(R.string.email_support)
        val subject = getString(R.string.subject_support)
        val emailBody = getString(R.string.text_support_exchange,
                "4.1.6", android.os.Build.VERSION.RELEASE, android.os.Build.MODEL, "exchange", transactionId)

        // ACTION_SENDTO with a mailto URI limits the handlers to email apps and pre-fills the
        // support address as the recipient.
        val mailIntent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null))
        mailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
        mailIntent.putExtra(Intent.EXTRA_TEXT, emailBody)
        // Always shows a chooser titled with the send_email string, rather than opening a default
        // mail app directly.
        startActivity(Intent.createChooser(mailIntent, getString(R.string.send_email)))
    }
}
