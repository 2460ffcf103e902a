/*
 * Runs the amount-entry screen of a currency exchange. It has two amount fields, two currency
 * pickers, an available-balance link, a rate label with a refresh progress, and min/max limit
 * messages. User input goes from the text watchers and click listeners into ExchangePresenter, and
 * the presenter pushes results back through this fragment's view methods; a second set of
 * overrides near the end forwards each call to one of those methods. Programmatic text updates
 * mark the field's tag so the watchers do not send them back to the presenter. Errors, loading and
 * messages go to the parent TradeFragment, wallet pickers go to the host activity as
 * MainTradeListener, and leaving the screen pops the back-stack entry named MainTradeFragment.
 */
package app.exchange

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import app.analytics.*
import app.base.BaseLayoutFragment
import app.exchange.ExchangePresenter.ExchangeState
import app.exchange.model.ExchangeStage
import app.exchange.model.WalletListItem
import app.exchange.model3.RateType
import app.exchange.trade.ExchangePageView
import app.exchange.trade.MainTradeListener
import app.exchange.trade.TradeFragment
import app.exchange2.ExchangeTransaction
import app.ui.AmountTextWatcher
import app.ui.DecimalInputFilter
import app.ui.KeyboardHeightObserver
import app.wallet.deploy.DeployTonDialog
import app.wallet.model3.Coin
import app.wallet.model3.TonWallet
import com.dordeza.android.R
import com.dordeza.android.presentation.screens.main.trade.exchange.transaction.ExchangeTransactionActivity
import com.dordeza.android.presentation.screens.send.failed.SendFailedScreen
import java.math.BigDecimal
import javax.inject.Inject

/**
 * Implements both ExchangeView and ExchangePageView, so the presenter and the page contract reach
 * the same widgets. Most view methods reach into the parent only through a safe cast to
 * TradeFragment, and do nothing on the parent side when the parent is some other fragment.
 */
class ExchangeAmountFragment : BaseLayoutFragment(), ExchangeView, ExchangePageView {

    companion object

    /**
     * Injected by the base class's setup. It must be set before onViewCreated, because the click
     * listeners there and the lifecycle methods below all use it without checks.
     */
    @Inject
    lateinit var presenter: ExchangePresenter

    // the layout's views (fragment_exchange_amount); null once the view is gone, as the safe calls below expect
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> layoutView(id: Int): T = view?.findViewById<T>(id) as T
    private val edit_value_from get() = layoutView<EditText>(R.id.edit_value_from)
    private val edit_value_to get() = layoutView<EditText>(R.id.edit_value_to)
    private val button_currency_from get() = layoutView<View>(R.id.button_currency_from)
    private val button_currency_to get() = layoutView<View>(R.id.button_currency_to)
    private val text_currency_from get() = layoutView<TextView>(R.id.text_currency_from)
    private val text_currency_to get() = layoutView<TextView>(R.id.text_currency_to)
    private val text_available_balance get() = layoutView<TextView>(R.id.text_available_balance)
    private val button_swap_wallets get() = layoutView<View>(R.id.button_swap_wallets)
    private val view_input_block get() = layoutView<View>(R.id.view_input_block)
    private val text_message_from get() = layoutView<TextView>(R.id.text_message_from)
    private val text_message_to get() = layoutView<TextView>(R.id.text_message_to)
    private val progress_rate_refresh get() = layoutView<com.dordeza.android.presentation.views.PieProgress>(R.id.progress_rate_refresh)
    private val layout_fixed_rate get() = layoutView<View>(R.id.layout_fixed_rate)
    private val text_rate_title get() = layoutView<TextView>(R.id.text_rate_title)
    private val text_rate_equal get() = layoutView<TextView>(R.id.text_rate_equal)
    private val text_rate_first get() = layoutView<TextView>(R.id.text_rate_first)
    private val text_rate_second get() = layoutView<TextView>(R.id.text_rate_second)
    private val text_value_to_fiat get() = layoutView<TextView>(R.id.text_value_to_fiat)
    private val progress_from get() = layoutView<View>(R.id.progress_from)
    private val progress_to get() = layoutView<View>(R.id.progress_to)
    // the dialogs' views (dialog_exchange_kyc, dialog_exchange_rates_info)
    private val View.text_exchange_kyc get() = findViewById<TextView>(R.id.text_exchange_kyc)
    private val View.button_kyc_close get() = findViewById<View>(R.id.button_kyc_close)
    private val View.text_kyc_learn_more get() = findViewById<View>(R.id.text_kyc_learn_more)
    private val View.text_kyc_accept get() = findViewById<View>(R.id.text_kyc_accept)
    private val View.text_rates_title get() = findViewById<TextView>(R.id.text_rates_title)
    private val View.text_rate_description get() = findViewById<TextView>(R.id.text_rate_description)
    private val View.button_close get() = findViewById<View>(R.id.button_close)
    private val View.button_learn_more get() = findViewById<View>(R.id.button_learn_more)

    override fun getLayoutResource(): Int = R.layout.fragment_exchange_amount

    /**
     * The last rate shown by updateRate, together with its pair of codes below, kept so that a
     * repeated identical rate skips the fade-and-redraw of the rate label.
     */
    private var rateType: RateType? = null
    private var rate: BigDecimal? = null
    private var fromCode: String? = null
    private var toCode: String? = null

    /**
     * The host activity, captured in onAttach and cleared in onDetach. It opens the wallet pickers
     * in showWalletsFrom and showWalletsTo, and those calls do nothing while it is null.
     */
    private var mainTradeListener: MainTradeListener? = null
    /**
     * The pending KYC dialog. It is stored even when not shown so that onResume can show it once
     * the fragment is resumed, and it is cleared when the user accepts.
     */
    private var dialog: AlertDialog? = null;

    /**
     * Left empty: the page contract asks for it, but this screen has nothing to react with.
     */
    override fun onActionsBlockShow() {}

    /**
     * Has an empty handler, but attaching it in onStart and detaching it in onStop keeps the
     * observer registration paired with the visible lifecycle.
     */
    private val keyboardListener = object : KeyboardHeightObserver.KeyboardStateListener() {
        override fun onKeyboardStateChanged(visible: Boolean) {}
    }

    /**
     * Forwards typed text of the "from" field to the presenter. The tag check skips changes made
     * by setFromText, which marks the tag around its setText, so presenter-driven updates do not
     * loop back as user input.
     */
    private val fromTextWatcher: TextWatcher = object : AmountTextWatcher() {
        override fun getEditText(): EditText = edit_value_from

        override fun onValueChanged(value: String) {
            if (edit_value_from.tag == null) presenter.setFromValue(value, false)
        }
    }

    /**
     * Same pattern as fromTextWatcher for the "to" field: the tag set by setToText keeps
     * programmatic text out of presenter.setToValue.
     */
    private val toTextWatcher: TextWatcher = object : AmountTextWatcher() {
        override fun getEditText(): EditText = edit_value_to

        override fun onValueChanged(value: String) {
            if (edit_value_to.tag == null) presenter.setToValue(value, false)
        }
    }

    /**
     * Receives the result of SendFailedScreen started by openSendFailed. Only RESULT_OK closes the
     * exchange flow, by popping MainTradeFragment inclusively; any other result leaves the user on
     * this screen.
     */
    private val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            activity?.supportFragmentManager?.popBackStack("MainTradeFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    /**
     * Fails fast when the host does not implement MainTradeListener, so later picker calls can
     * rely on the listener existing while attached.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context !is MainTradeListener) {
            throw RuntimeException("$context must implement MainTradeListener")
        }
        mainTradeListener = context
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the host reference so the fragment holds nothing of an activity it is no longer
        // attached to.
        mainTradeListener = null
    }

    override fun onPause() {
        super.onPause()
        // Tells the presenter the screen is no longer resumed, then hides the parent's error
        // message through the presenter's view.
        presenter.setOnResume(false)
        presenter.view.onInputRequested()
    }

    override fun onResume() {
        super.onResume()
        // Shows a KYC dialog that showKycDialog built while the fragment was not resumed, or
        // re-shows one that is still pending.
        dialog?.show()
        presenter.setOnResume(true)
        // Only an IDLE presenter loads data, so coming back to the screen does not restart a load
        // or an exchange already in progress.
        if (presenter.state == ExchangeState.IDLE) {
            presenter.loadData()
        }
        // An action the presenter kept while the screen was away is handed back through
        // deferAction on each resume for as long as pendingAction is non-null.
        val action = presenter.pendingAction
        if (action != null) {
            presenter.deferAction(action)
        }
    }

    override fun onStart() {
        super.onStart()
        KeyboardHeightObserver.attach(requireActivity(), keyboardListener)
        // Watchers are added here and removed in onStop as a pair. Adding without the matching
        // removal would register a second copy and send each edit to the presenter twice.
        edit_value_from.addTextChangedListener(fromTextWatcher)
        edit_value_to.addTextChangedListener(toTextWatcher)
    }

    override fun onStop() {
        super.onStop()
        KeyboardHeightObserver.detach(keyboardListener)
        edit_value_from.removeTextChangedListener(fromTextWatcher)
        edit_value_to.removeTextChangedListener(toTextWatcher)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The currency label and its button both open the same picker, so either tap loads the
        // wallet list through the presenter.
        button_currency_from.setSafeOnClickListener { presenter.loadFromWallets() }
        text_currency_from.setSafeOnClickListener { presenter.loadFromWallets() }

        button_currency_to.setSafeOnClickListener { presenter.loadToWallets() }
        text_currency_to.setSafeOnClickListener { presenter.loadToWallets() }

        text_available_balance.setSafeOnClickListener { presenter.onAvailableBalanceClicked() }

        // Swapping the pair is only a request to the presenter. The fields and labels change when
        // the presenter calls back with updated wallets and amounts.
        button_swap_wallets.setSafeOnClickListener {
            presenter.refreshExchange()
            presenter.analytics.logEvent("exchange_switch")
        }
        // Starts the balance link at zero until the presenter reports the real balance.
        showAvailableBalance(BigDecimal.ZERO)
        // Turns off automatic restoring of the field text, so after recreation the fields show
        // only what the presenter sends through updateFromAmount and updateToAmount.
        edit_value_from.isSaveEnabled = false
        edit_value_to.isSaveEnabled = false
    }

    /**
     * Wraps the retry action in ActionDelegateWrapper before passing it to the parent's error
     * banner, whose button runs it.
     */
    override fun showNetworkError(actionDelegate: () -> Unit) {
        (parentFragment as? TradeFragment)?.showErrorMessage(getString(R.string.activity_base_network_error), getString(R.string.activity_exchange_amount_reconnect), ActionDelegateWrapper(actionDelegate))
    }

    /**
     * Disables the swap button and shows the input block while the parent shows its loading state;
     * hideLoading undoes all three.
     */
    override fun showLoading() {
        (parentFragment as? TradeFragment)?.setLoading(true)
        button_swap_wallets.isEnabled = false
        view_input_block.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        (parentFragment as? TradeFragment)?.setLoading(false)
        button_swap_wallets.isEnabled = true
        view_input_block.visibility = View.GONE
    }

    override fun showUnknownError() {
        showMessage2(getString(R.string.activity_send_unknown_error))
    }

    override fun onInputRequested() {
        (parentFragment as? TradeFragment)?.hideErrorMessage()
    }

    /**
     * Shows the balance message through the parent, then applies hideViewDelayed to the "from"
     * limit message view.
     */
    override fun showBalanceError() {
        showMessage2(getString(R.string.exchange_activity_balance_error))
        text_message_from.hideViewDelayed()
    }

    /**
     * The empty-amount message is shared by both fields; it and showToEmptyError differ only in
     * which field gets hideViewDelayed.
     */
    override fun showFromEmptyError() {
        showMessage2(getString(R.string.activity_amount_enter_value))
        edit_value_from.hideViewDelayed()
    }

    override fun showToEmptyError() {
        showMessage2(getString(R.string.activity_amount_enter_value))
        edit_value_to.hideViewDelayed()
    }

    override fun showQuoteError() {
        showMessage2(getString(R.string.exchange_quote_error))
    }

    override fun showAmountMoneyError() {
        showMessage2(getString(R.string.activity_amount_money_error))
        text_available_balance.hideViewDelayed()
    }

    override fun showFeeError() {
        showMessage2(getString(R.string.activity_amount_fee_error))
    }

    override fun showEmptyFeeError() {
        showMessage2(getString(R.string.activity_exchange_empty_fee_error))
    }

    override fun hideMessages() {
        hideMinMessage()
        hideToMessage()
    }

    /**
     * The wallet name is inserted into the sync-progress string, and the message goes to the
     * parent like the other errors.
     */
    override fun showSyncProgress(walletName: String) {
        showMessage2(getString(R.string.sync_progress_wallet, walletName))
    }

    /**
     * Every message from this screen goes to the parent TradeFragment, and it is dropped if the
     * parent is of another type.
     */
    fun showMessage2(message: String) {
        (parentFragment as? TradeFragment)?.showMessage(message)
    }

    /**
     * Restarts the refresh progress for any known rate type on every call, before the change
     * check. A repeated identical rate therefore restarts the progress but does not redraw the
     * label. For example, a second call with the same codes, rate and FLOATING type only restarts
     * the progress.
     */
    override fun updateRate(from: String, to: String, rate: BigDecimal, rateType: RateType) {
        if (rateType != RateType.UNKNOWN) {
            progress_rate_refresh.setDuration(19200L)
            progress_rate_refresh.let { progress ->
                progress.paused = false
                progress.animating = true
                progress.drawable.start()
                progress.postInvalidate()
            }
            progress_rate_refresh.visibility = View.VISIBLE
        }

        // Compares rates with ==, which on BigDecimal is equals and counts scale, so 1.50 and 1.5
        // count as a change and redraw the label.
        if (fromCode == from && toCode == to && this.rate == rate && this.rateType == rateType) return
        fromCode = from
        toCode = to
        this.rateType = rateType
        this.rate = rate

        // The texts are changed inside the block passed to animateAlphaWithEnd. Its views are read
        // through nullable calls because the fragment's view may already be gone when the block
        // runs.
        layout_fixed_rate.animateAlphaWithEnd(0f, 400) {
            // Every type other than FIXED first gets the floating title and its info listener.
            // UNKNOWN then overwrites that title below and removes the click listener.
            if (rateType == RateType.FIXED) {
                text_rate_title?.text = getString(R.string.exchange_fixed_rate_title)
                text_rate_title?.setSafeOnClickListener { showFixedRatesInfo() }
            } else {
                text_rate_title?.text = getString(R.string.exchange_floating_rate_title)
                text_rate_title?.setSafeOnClickListener { showFloatingRatesInfo() }
            }
            text_rate_title?.setDrawableEnd(R.drawable.ic_help)

            // An unknown rate stops and hides the progress and dims the right side. It shows the
            // pair as 1 of the source against a literal "0.0" of the target.
            if (rateType == RateType.UNKNOWN) {
                text_rate_title?.text = getString(R.string.exchange_unknown_rate_title)
                text_rate_title?.setOnClickListener(null)

                progress_rate_refresh?.apply {
                    paused = true
                    drawable.stop()
                    animating = false
                    postInvalidate()
                }
                progress_rate_refresh?.visibility = View.INVISIBLE
                text_rate_equal?.alpha = 0.4f
                text_rate_second?.alpha = 0.4f
                text_rate_first?.text = getString(R.string.two_strings_placeholder, "1", from)
                text_rate_second?.text = getString(R.string.two_strings_placeholder, "0.0", to)
            } else {
                text_rate_equal?.alpha = 1f
                text_rate_second?.alpha = 1f

                text_rate_first?.text = getString(R.string.two_strings_placeholder, "1", from)
                // A known rate shows 1 unit of the source against the rate formatted with 8 as
                // formatAmount's first argument and rounding 0. For example, 1 of the source
                // against 0.05 gives "1 <from>" and the formatted 0.05 with the target code.
                text_rate_second?.text = getString(R.string.two_strings_placeholder, rate.formatAmount(8, rounding = 0), to)

            }

            layout_fixed_rate?.visibility = View.VISIBLE
        }
        // Queued after the fade-out call so the label is faded back in with the new texts.
        layout_fixed_rate.animateAlphaValues(0f, 1f, 400, 400)
    }

    /**
     * Builds a non-cancelable KYC dialog and stores it in the dialog field. It is shown now if the
     * fragment is resumed, and otherwise by onResume. Back cannot dismiss it, so the user must
     * accept or close.
     */
    override fun showKycDialog(onConfirm: () -> Unit) {
        val builder = AlertDialog.Builder(requireContext());
        val inflater = ContextCompat.getSystemService(requireContext(), LayoutInflater::class.java) ?: return
        val dialogView = inflater.inflate(R.layout.dialog_exchange_kyc, null) ?: return
        builder.setView(dialogView)

        val dialog = createDialog(builder)
        var text = getString(R.string.exchange_kyc_text)
        val spannableText = SpannableString.valueOf(text)

        var link = getString(R.string.exchange_kyc_text_terms_selection)
        // Finds the terms phrase inside the full text, ignoring case, so only that phrase is
        // colored. Start and end come from the first match; for example, a phrase of length 12 at
        // index 40 colors 40 to 52.
        val start = spannableText.indexOf(link, 0, true)
        val end = start + link.length

        spannableText.setSpan(ForegroundColorSpan(Color.parseColor("#548AD5")), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        dialogView.text_exchange_kyc.setText(spannableText, TextView.BufferType.SPANNABLE)
        dialog.setCancelable(false)

        // Type codes for KycClickListener: 0 closes the whole screen, 1 opens the terms page, 2
        // opens the KYC information page.
        dialogView.button_kyc_close.setOnClickListener(KycClickListener(0, this))
        dialogView.text_exchange_kyc.setOnClickListener(KycClickListener(1, this))
        dialogView.text_kyc_learn_more.setOnClickListener(KycClickListener(2, this))

        // Clears the stored dialog before running onConfirm, so a later onResume does not show an
        // already accepted dialog again.
        dialogView.text_kyc_accept.setOnClickListener {
            this.dialog = null
            onConfirm()
            dialog.dismiss()
        }

        this.dialog = dialog
        if (this.isResumed) {
            dialog.show()
        }
    }

    /**
     * Builds and shows the floating-rate info dialog right away. It is not stored in the dialog
     * field, so onResume does not re-show it and closeScreen does not dismiss it.
     */
    override fun showFloatingRatesInfo() {
        val builder = AlertDialog.Builder(requireContext());
        val inflater = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_exchange_rates_info, null)
        builder.setView(dialogView)

        val dialog = createDialog(builder)
        dialogView.text_rates_title.text = getString(R.string.exchange_floating_rates_title)
        dialogView.text_rate_description.text = getString(R.string.exchange_floating_rates_info)
        // Type 0 closes the dialog and logs the close. Type 1 opens the link from
        // openFloatingRatesLink, logs, then closes.
        dialogView.button_close.setOnClickListener(ExchangeInfoClickListener(0, this, dialog))
        dialogView.button_learn_more.setOnClickListener(ExchangeInfoClickListener(1, this, dialog))

        dialog.show()
    }

    override fun openFloatingRatesLink() {
        openUrl(getString(R.string.changelly_float_rates_link))
    }

    /**
     * Same dialog layout and listeners as showFloatingRatesInfo, with the fixed-rate title and
     * text. Its learn-more button also goes through openFloatingRatesLink.
     */
    override fun showFixedRatesInfo() {
        val builder = AlertDialog.Builder(requireContext());
        val inflater = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_exchange_rates_info, null)
        builder.setView(dialogView)

        val dialog = createDialog(builder)
        dialogView.text_rates_title.text = getString(R.string.exchange_fixed_rates_title)
        dialogView.text_rate_description.text = getString(R.string.exchange_fixed_rates_info)
        dialogView.button_close.setOnClickListener(ExchangeInfoClickListener(0, this, dialog))
        dialogView.button_learn_more.setOnClickListener(ExchangeInfoClickListener(1, this, dialog))

        dialog.show()
    }

    /**
     * Gives every dialog from this screen a transparent window background, so only the inflated
     * layout's own background is drawn.
     */
    fun createDialog(builder: AlertDialog.Builder): AlertDialog {
        return builder.create().apply {
            window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }

    }

    /**
     * Opens the URL with an ACTION_VIEW intent. startActivity throws if no installed app can
     * handle the intent.
     */
    override fun openUrl(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun hideFixedRate() {
        // Skips the fade when the label is already INVISIBLE, so repeated calls do not restart the
        // animation.
        if (layout_fixed_rate.visibility == View.INVISIBLE) return

        layout_fixed_rate.animateAlphaWithEnd(0f, 400) {
            layout_fixed_rate?.visibility = View.INVISIBLE
        }
    }

    /**
     * Underlines only the trailing number, which assumes the resource string ends with the
     * balance. For example, a 20-character text ending in "1.5" is underlined from index 17 to 20.
     */
    override fun showAvailableBalance(balance: BigDecimal) {
        val balanceFormatted = balance.formatAmount(7)
        val textFull = getString(R.string.activity_exchange_amount_available, balanceFormatted)
        val spannable = SpannableString(textFull)
        spannable.setSpan(UnderlineSpan(), textFull.length - balanceFormatted.length, textFull.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        text_available_balance.text = spannable
    }

    /**
     * Starts the transaction screen with the exchange and the SUCCESS stage, then pops
     * MainTradeFragment inclusively, so going back from the transaction screen does not return
     * here.
     */
    override fun openTransaction(tx: ExchangeTransaction) {
        val intent = Intent(requireContext(), ExchangeTransactionActivity::class.java).apply {
            putExtra("exchange", tx)
            putExtra("type", ExchangeStage.SUCCESS)
        }
        startActivity(intent)

        activity?.supportFragmentManager?.popBackStack("MainTradeFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    override fun closeScreen() {
        // Dismisses a pending KYC dialog before leaving, so it is not left attached to a screen
        // that is gone.
        dialog?.dismiss()
        activity?.supportFragmentManager?.popBackStack("MainTradeFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    /**
     * Hides the "to" message first, so at most one limit message shows at a time; showMaxValue
     * does the same for the "from" message.
     */
    override fun showMinValue(amount: BigDecimal, shortName: String) {
        hideToMessage()
        text_message_from.text = getString(R.string.activity_simplex_exchange_min_value, amount.formatAmount(8), shortName)
        text_message_from.animateAlphaOut(0f, 220)
        text_message_from.animateAlphaIn(1f, 220)
        text_message_from.setOnClickListener(View.OnClickListener {
            // A tap fills in the minimum from toLimit, or from fromLimit when toLimit has none. It
            // sets the presenter's value, shows it in the field through the tag-guarded update
            // path, and only then tells the presenter through setFromValue. If neither limit has a
            // minimum, only the analytics event is logged.
            with(presenter) {
                (toLimit?.minAmountFrom ?: fromLimit?.minAmountFrom)?.let { minAmount ->
                    mValueFrom = minAmount
                    presenter.view.updateFromAmount(minAmount, true)
                    setFromValue(minAmount.toPlainString(), false)
                }

                analytics.logEvent("exchange_min");
            }
        })
    }

    override fun showMaxValue(amount: BigDecimal, shortName: String) {
        hideMinMessage()
        text_message_to.text = getString(R.string.activity_simplex_exchange_max_value, amount.formatAmount(8), shortName)
        text_message_to.animateAlphaOut(0f, 220)
        text_message_to.animateAlphaIn(1f, 220)
        text_message_to.setOnClickListener(View.OnClickListener {
            // A tap applies the maximum from toLimit to the "to" side and then passes it to
            // setToValue. Without a maximum in toLimit, only the event is logged.
            with(presenter) {
                toLimit?.maxAmountTo?.let { maxAmount ->
                    setValueTo(maxAmount, true)
                    setToValue(maxAmount.toPlainString(), false)
                }

                analytics.logEvent("exchange_max");
            }
        })
    }

    override fun showWalletsTo(wallets: List<WalletListItem>) {
        // Hides the keyboard from whichever view holds focus before the picker opens.
        activity?.currentFocus?.hideViewKeyboard()
        // The selection callback may run after this fragment's view is gone, so the fields are
        // cleared through nullable calls before the presenter hears about the selection.
        mainTradeListener?.showToWallets(wallets) {
            edit_value_from?.clearFocus()
            edit_value_to?.clearFocus()
            presenter.onToWalletSelected(it)
        }
    }

    override fun showWalletsFrom(wallets: List<WalletListItem>) {
        activity?.currentFocus?.hideViewKeyboard()
        mainTradeListener?.showFromWallets(wallets) {
            edit_value_from?.clearFocus()
            edit_value_to?.clearFocus()
            presenter.onFromWalletSelected(it)
        }
    }

    /**
     * Removes the click listener so a hidden limit message cannot still apply its value when
     * tapped. hideMinMessage does the same for the "from" message.
     */
    fun hideToMessage() {
        text_message_to.animateAlphaOut(dpToPx(40), 220)
        text_message_to.animateAlphaIn(0f, 220)
        text_message_to.setOnClickListener(null)
    }

    fun hideMinMessage() {
        text_message_from.animateAlphaOut(dpToPx(40), 220)
        text_message_from.animateAlphaIn(0f, 220)
        text_message_from.setOnClickListener(null)
    }

    /**
     * A null wallet shows the select-currency prompt in smaller normal text and disables the
     * amount field, keeping its filters. A non-null wallet shows its short name in larger bold
     * text.
     */
    override fun setFromWallet(wallet: Coin?) {
        text_currency_from?.animateAlphaWithEnd(0f, 300) {
            if (wallet != null) {
                text_currency_from?.text = wallet.shortName
                text_currency_from?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                text_currency_from?.setTextAppearance(R.style.BoldTextView)
            } else {
                text_currency_from?.text = getString(R.string.exchange_select_currency)
                text_currency_from?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                text_currency_from?.setTextAppearance(R.style.NormalTextView)
            }
        }
        text_currency_from.animateAlphaValues(0f, 1f, 300, 300)

        if (wallet == null) {
            edit_value_from.isEnabled = false
        } else {
            edit_value_from.apply {
                isEnabled = true
                // Rebuilds the filter list so exactly one DecimalInputFilter exists, set to the
                // new coin's decimals. Switching from an 18-decimal coin to an 8-decimal one
                // replaces the old limit instead of adding a second filter.
                filters = filters
                        .asArrayList<InputFilter>()
                        .apply { removeAll { it is DecimalInputFilter } }
                        .apply { add(DecimalInputFilter(wallet.decimals)) }
                        .toTypedArray()
            }
        }
    }

    override fun hideFromCurrency() {
        text_currency_from.hideViewDelayed()
        button_currency_from.hideViewDelayed()
    }

    /**
     * Mirror of setFromWallet for the "to" label and field, with the same single
     * DecimalInputFilter rule.
     */
    override fun setToWallet(wallet: Coin?) {
        text_currency_to.animateAlphaWithEnd(0f, 300) {
            if (wallet != null) {
                text_currency_to?.text = wallet.shortName
                text_currency_to?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                text_currency_to?.setTextAppearance(R.style.BoldTextView)
            } else {
                text_currency_to?.text = getString(R.string.exchange_select_currency)
                text_currency_to?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                text_currency_to?.setTextAppearance(R.style.NormalTextView)
            }
        }
        text_currency_to.animateAlphaValues(0f, 1f, 300, 300)

        if (wallet == null) {
            edit_value_to.isEnabled = false
        } else {
            edit_value_to.apply {
                isEnabled = true
                // Any earlier DecimalInputFilter is removed first, so after many wallet changes
                // the field still has one filter, matching the current coin.
                filters = filters
                        .asArrayList<InputFilter>()
                        .apply { removeAll { it is DecimalInputFilter } }
                        .apply { add(DecimalInputFilter(wallet.decimals)) }
                        .toTypedArray()
            }
        }
    }

    override fun hideToCurrency() {
        text_currency_to.hideViewDelayed()
        button_currency_to.hideViewDelayed()
    }

    override fun disableSwapButton() {
        button_swap_wallets.isEnabled = false
    }

    override fun enableSwapButton() {
        button_swap_wallets.isEnabled = true
    }

    /**
     * Hiding the progress is answered by forwarding to presenter.onNextClicked.
     */
    override fun hideProgress() {
        presenter.onNextClicked()
    }

    /**
     * The enabled argument only decides whether the amount field accepts input. The balance link,
     * currency label and button are always re-enabled, and the progress is hidden.
     */
    fun resetFromInput(enabled: Boolean) {
        text_available_balance.apply {
            isEnabled = true
        }
        edit_value_from.apply {
            isEnabled = enabled
            hint = getString(R.string.zero_hint)
        }
        text_currency_from.apply {
            isEnabled = true
        }
        button_currency_from.apply {
            isEnabled = true
        }
        progress_from.apply {
            visibility = View.GONE
        }
    }

    fun resetToInput(enabled: Boolean) {
        edit_value_to.isEnabled = enabled
        edit_value_to.hint = getString(R.string.zero_hint)
        text_currency_to.isEnabled = true
        button_currency_to.isEnabled = true
        progress_to.visibility = View.GONE
    }

    /**
     * A null amount means the value is still being computed: the field is cleared, the whole
     * "from" block is disabled and the progress is shown until a non-null amount arrives.
     */
    override fun updateFromAmount(amount: BigDecimal?, equivalent: Boolean) {
        if (amount == null) {
            setFromText("")
            text_available_balance.apply {
                isEnabled = false
            }
            edit_value_from.apply {
                isEnabled = false
                hint = ""
            }
            text_currency_from.apply {
                isEnabled = false
            }
            button_currency_from.apply {
                isEnabled = false
            }
            progress_from.apply {
                visibility = View.VISIBLE
            }
        } else {
            // Zero is shown as an empty field so the zero hint appears instead of "0". For
            // example, 0.000 is shown empty because compareTo ignores scale.
            if (amount.compareTo(BigDecimal.ZERO) == 0) {
                setFromText("")
                resetFromInput(equivalent)
            } else {
                // Any non-zero amount is written with formatAmount(10, false) through setFromText,
                // so the watcher does not report it back.
                setFromText(amount.formatAmount(10, false))
                resetFromInput(equivalent)
            }

        }
    }

    /**
     * Mirror of updateFromAmount for the "to" side, except that the balance link is left alone.
     */
    override fun updateToAmount(amount: BigDecimal?, equivalent: Boolean) {
        if (amount == null) {
            setToText("")
            edit_value_to.apply {
                isEnabled = false
                hint = ""
            }
            text_currency_to.apply {
                isEnabled = false
            }
            button_currency_to.apply {
                isEnabled = false
            }
            progress_to.apply {
                visibility = View.VISIBLE
            }
        } else {
            // Tests the formatted text rather than the raw amount. A value so small that its
            // formatted text parses to zero is shown as an empty field, the same as an exact zero.
            if (BigDecimal(amount.formatAmount(trimZeros = false)).compareTo(BigDecimal.ZERO) == 0) {
                setToText("")
                resetToInput(equivalent)
            } else {
                setToText(amount.formatAmount(trimZeros = false))
                resetToInput(equivalent)
            }

        }
    }

    /**
     * Writes the fiat value and the fiat name into the two-string format.
     */
    override fun showFiatValue(value: BigDecimal, fiatName: String) {
        text_value_to_fiat.text = getString(R.string.two_strings_placeholder, value.formatFiat(), fiatName)
    }

    /**
     * Launched through activityResultLauncher so that an OK result from the failed-send screen
     * closes this flow too.
     */
    override fun openSendFailed(wallet: Coin) {
        val intent = Intent(requireContext(), SendFailedScreen::class.java)
        intent.putBaseWallet("args wallet", wallet)
        activityResultLauncher.launch(intent)
    }

    /**
     * The dialog reports activation to presenter.onActivateTonClicked and is added to the
     * activity's fragment manager under the tag "DeployTonDialog".
     */
    override fun showActivateTon(wallet: TonWallet) {
        DeployTonDialog.create(wallet, presenter::onActivateTonClicked, source = "exchange").show(requireActivity().supportFragmentManager, "DeployTonDialog")
    }

    // The view state's commands (SwapViewPresenter), each the screen's own method above.
    override fun showValueTo(amount: BigDecimal?, updateAmount: Boolean) = updateToAmount(amount, updateAmount)
    /**
     * The incoming updateAmount becomes the equivalent flag. For a non-null amount it only decides
     * whether the field is enabled afterwards.
     */
    override fun showValueFrom(amount: BigDecimal?, updateAmount: Boolean) = updateFromAmount(amount, updateAmount)
    override fun selectWalletFrom(wallets: List<WalletListItem>) = showWalletsFrom(wallets)
    override fun selectWalletTo(wallets: List<WalletListItem>) = showWalletsTo(wallets)
    override fun hideError() = onInputRequested()
    override fun showMaxAmountMessage(amount: BigDecimal, currency: String) = showMaxValue(amount, currency)
    override fun showMinAmountMessage(amount: BigDecimal, currency: String) = showMinValue(amount, currency)
    override fun hideRateLabel() = hideFixedRate()
    override fun showErrorEnterValue() = showFromEmptyError()
    override fun showErrorEnterValueTo() = showToEmptyError()
    override fun showErrorMinAmount() = showAmountMoneyError()
    override fun showQuoteReceiveError() = showQuoteError()
    override fun showErrorQuoteExpired() = showQuoteError()
    override fun showFixedRatesInfoView() = showFixedRatesInfo()
    override fun showFloatingRatesInfoView() = showFloatingRatesInfo()
    override fun openFloatRatesUrl() = openFloatingRatesLink()
    override fun showLoadingSwap() = disableSwapButton()
    override fun hideLoadingSwap() = enableSwapButton()
    /**
     * Both wallet-selection errors are answered by calling hideViewDelayed on the currency label
     * and its button.
     */
    override fun showErrorSelectWalletFrom() = hideFromCurrency()
    override fun showErrorSelectWalletTo() = hideToCurrency()
    override fun showWalletFrom(coin: Coin) = setFromWallet(coin)
    override fun showWalletTo(coin: Coin) = setToWallet(coin)
    override fun showError(callback: Function0<Unit>) = showNetworkError(callback)
    override fun closeView() = closeScreen()
    /**
     * The first code is the source and the second the target, matching updateRate's from and to,
     * which drive the "1 <from> = rate <to>" label.
     */
    override fun showRate(token: String, token2: String, amount: BigDecimal, rateType: RateType) = updateRate(token, token2, amount, rateType)
    override fun showErrorNotEnoughMoney() = showBalanceError()
    override fun showErrorNotEnoughMoneyForFee() = showFeeError()
    override fun showErrorEnterFee() = showEmptyFeeError()
    override fun showErrorWalletSyncInProgress(message: String) = showSyncProgress(message)
    override fun showValueFiat(value: BigDecimal, currency: String) = showFiatValue(value, currency)
    override fun showFailedTxScreen(coin: Coin) = openSendFailed(coin)
    override fun showSuccessView(exchangeTransaction: ExchangeTransaction) = openTransaction(exchangeTransaction)
    override fun showActivateTonDialog(tonWallet: TonWallet) = showActivateTon(tonWallet)
    override fun showKycRequest(callback: Function0<Unit>) = showKycDialog(callback)

    /**
     * The tag must be non-null for the whole setText, because the text watcher checks it to skip
     * presenter.setFromValue. Clearing it afterwards makes later user typing count again. The
     * caret is moved to the end only when the field has focus.
     */
    fun setFromText(value: String) {
        edit_value_from.tag = "not_editable"
        edit_value_from.setText(value)
        edit_value_from.tag = null
        if (edit_value_from.hasFocus()) edit_value_from.setSelection(value.length)
    }

    /**
     * Same guarded write as setFromText for the "to" field, keeping toTextWatcher from passing the
     * presenter's own value back to setToValue.
     */
    fun setToText(value: String) {
        edit_value_to.tag = "not_editable"
        edit_value_to.setText(value)
        edit_value_to.tag = null
        if (edit_value_to.hasFocus()) edit_value_to.setSelection(value.length)
    }

    /**
     * Handles the KYC dialog's clicks by type code. The fragment is cast back on each click, so it
     * must be this ExchangeAmountFragment. Any code other than 0, 1 or 2 does nothing.
     */
    private class KycClickListener(val type: Int, val fragment: Any) : View.OnClickListener {
        override fun onClick(v: View?) {
            when(type) {
                // The close button leaves the whole exchange through closeScreen, which also
                // dismisses this dialog, then logs the back event.
                0 -> {
                    (fragment as ExchangeAmountFragment).presenter.run {
                        view.closeScreen()
                        analytics.logEvent("changelly_alm_back_popup")
                    }
                }
                // Opens the terms page and logs it. The dialog stays open because the text click
                // does not dismiss it.
                1 -> {
                    (fragment as ExchangeAmountFragment).presenter.run {
                        view.openUrl("https://changelly.com/terms-of-use")
                        analytics.logEvent("changelly_alm_open_terms")
                    }
                }
                // Opens the KYC information page and logs it, also leaving the dialog open.
                2 -> {
                    (fragment as ExchangeAmountFragment).presenter.run {
                        view.openUrl("https://changelly.com/aml-kyc")
                        analytics.logEvent("changelly_alm_open_learn_more")
                    }
                }
            }

        }

    }

    /**
     * Handles both rate-info dialogs' buttons by type code. The dialog and fragment are cast back
     * on click, so they must be a Dialog and this fragment; any other code does nothing.
     */
    private class ExchangeInfoClickListener(private val type: Int, private val fragment: Any, private val dialog: Any) : View.OnClickListener {
        override fun onClick(v: View) {
            when (type) {
                0 -> {
                    (dialog as Dialog).dismiss()
                    (fragment as ExchangeAmountFragment).analytics.logEvent("exchange_info_close")

                }
                1 -> {
                    (fragment as ExchangeAmountFragment).presenter.run {
                        view.openFloatingRatesLink()
                        analytics.logEvent("exchange_info_more")
                        (dialog as Dialog).dismiss()
                    }

                }
            }
        }

    }

    /**
     * Passes a Kotlin lambda on as an explicit Function0 to the parent's error banner. Calling
     * invoke runs the wrapped retry action.
     */
    private class ActionDelegateWrapper(private val action: () -> Unit) : Function0<Unit> {
        override fun invoke() {
            action()
        }

    }

}
