/*
 * Runs a buy screen where the user enters a fiat or coin amount, picks a fiat currency and a
 * wallet, and confirms a purchase. User actions go to BuyPresenter, which calls back through the
 * ExchangeView methods here to fill fields, toggle inputs, show errors and open dialogs. The two
 * amount fields share a tag convention: a non-null tag marks text set by code, so the watchers
 * only pass real typing to the presenter. Lifecycle order matters: watchers are attached in
 * onStart and removed in onStop, and onResume marks the presenter attached, loads data when idle
 * and then applies any pending action. A purchase goes from hideProgress through the confirm
 * dialog and showMessage to BuySuccessActivity.
 */
package app.buy.paycard

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager

import app.analytics.addImageToEnd
import app.analytics.animateAlpha
import app.analytics.animateAlphaValues
import app.analytics.animateAlphaWithEnd
import app.analytics.animateShake
import app.analytics.asArrayList
import app.analytics.disposeIfNotDisposed
import app.analytics.formatCoinAmount
import app.analytics.formatDecimal
import app.analytics.hideKeyboard
import app.analytics.putBaseWallet
import app.analytics.setSafeOnClickListener
import app.analytics.track
import app.base.BaseLayoutFragment
import app.buy.model.Currency2
import app.buy.model.ListItem
import app.buy.model.SuggestedAmount
import app.buy.model2.BuyLimits
import app.domain.usecase.WalletSyncManager
import app.exchange.trade.ExchangePageView
import app.exchange.trade.MainTradeListener
import app.exchange.trade.TradeFragment
import app.ui.AmountTextWatcher
import app.ui.DecimalInputFilter
import app.wallet.model3.Coin

import com.dordeza.android.R
import com.dordeza.android.presentation.screens.main.trade.buy.success.BuySuccessActivity

import java.math.BigDecimal


import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

/**
 * Views and dialogs here are driven by the presenter; the host activity and the parent
 * TradeFragment supply the currency and wallet pickers, the messages and the loading state.
 */
class BuyFragment : BaseLayoutFragment(), ExchangeView, ExchangePageView {

    /**
     * Not assigned in this class, so it must be set before onPause, onResume or any click handler
     * runs, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: BuyPresenter

    // the layout's views (fragment_buy); null once the view is gone, as the safe calls below expect
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> layoutView(id: Int): T = view?.findViewById<T>(id) as T
    /**
     * These are getters, not stored fields, so each access runs findViewById again and follows
     * whatever view hierarchy is current.
     */
    private val edit_currency_value get() = layoutView<android.widget.EditText>(R.id.edit_currency_value)
    private val edit_coin_value get() = layoutView<android.widget.EditText>(R.id.edit_coin_value)
    private val text_equal get() = layoutView<View>(R.id.text_equal)
    private val text_purchase_tips get() = layoutView<android.widget.TextView>(R.id.text_purchase_tips)
    private val text_currency_name get() = layoutView<android.widget.TextView>(R.id.text_currency_name)
    private val button_select_currency get() = layoutView<View>(R.id.button_select_currency)
    private val text_wallet_name get() = layoutView<android.widget.TextView>(R.id.text_wallet_name)
    private val button_select_wallet get() = layoutView<View>(R.id.button_select_wallet)
    private val button_sug_amount_one get() = layoutView<android.widget.Button>(R.id.button_sug_amount_one)
    private val button_sug_amount_two get() = layoutView<android.widget.Button>(R.id.button_sug_amount_two)
    private val button_sug_amount_three get() = layoutView<android.widget.Button>(R.id.button_sug_amount_three)
    private val button_sug_amount_four get() = layoutView<android.widget.Button>(R.id.button_sug_amount_four)
    private val scroll_sug_amounts get() = layoutView<View>(R.id.scroll_sug_amounts)
    private val text_you_get_fiat get() = layoutView<android.widget.TextView>(R.id.text_you_get_fiat)
    private val view_input_block get() = layoutView<View>(R.id.view_input_block)
    private val progress_coin get() = layoutView<View>(R.id.progress_coin)
    private val progress_currency get() = layoutView<View>(R.id.progress_currency)
    // the purchase dialog's views (dialog_confirm_purchase)
    private val View.dialogConfirmPurchaseProceed get() = findViewById<View>(R.id.dialogConfirmPurchaseProceed)
    /**
     * These extensions run on the dialog's inflated root view; only setExchangeEnabled uses them.
     */
    private val View.dialogConfirmPurchaseCloseTips get() = findViewById<android.widget.TextView>(R.id.dialogConfirmPurchaseCloseTips)

    /**
     * Sends edits of the fiat field to the presenter. The tag check skips text written by
     * setCurrencyValue, so the presenter's own updates don't start another round of recalculation
     * between the two fields.
     */
    val currencyWatcher = object : AmountTextWatcher() {
        override fun getEditText() = edit_currency_value

        override fun onValueChanged(value: String) {
            if (edit_currency_value.tag == null) {
                presenter.onCurrencyInputChanged(value)
            }
        }
    }

    val coinWatcher = object : AmountTextWatcher() {
        override fun getEditText() = edit_coin_value

        override fun onValueChanged(value: String) {
            // Dims the "=" label to 40% while the coin field is empty and shows it fully once it
            // has text.
            text_equal.alpha = if (value.isEmpty()) 0.4f else 1f

            if (edit_coin_value.tag == null) {
                presenter.onDigitalInputChanged(value)
            }
        }
    }

    /**
     * Set from the host activity in onAttach and cleared in onDetach; every use goes through a
     * safe call, so after detach the picker and confirm calls do nothing.
     */
    var mainTradeListener: MainTradeListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement MainTradeListener; any other host fails at attach time.
        if (context is MainTradeListener) {
            mainTradeListener = context
        } else {
            throw RuntimeException("$context must implement MainTradeListener")
        }
    }


    override fun onPause() {
        super.onPause()
        // Paired with onResume, which sets the flag back to true before applyPendingAction runs.
        presenter.isAttached = false
        // In this fragment showProgress only hides the parent TradeFragment's error message.
        presenter.view.showProgress()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding to EasyPermissions is what lets onCameraPermissionGranted run through its
        // @AfterPermissionGranted annotation once the camera request is granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onResume() {
        super.onResume()
        presenter.isAttached = true
        // Data is loaded only while loadState is IDLE, so resuming in any other state keeps what
        // the presenter already has.
        if (presenter.loadState == BuyPresenter.LoadState.IDLE) {
            presenter.loadData()
        }
        presenter.applyPendingAction()
    }

    override fun onStart() {
        super.onStart()
        // Watchers are attached after onViewCreated and removed in onStop, so no presenter calls
        // come from text changes while the fragment is stopped.
        edit_currency_value.addTextChangedListener(currencyWatcher)
        edit_coin_value.addTextChangedListener(coinWatcher)
    }

    override fun onStop() {
        super.onStop()
        edit_currency_value.removeTextChangedListener(currencyWatcher)
        edit_coin_value.removeTextChangedListener(coinWatcher)
    }

    override fun onDetach() {
        super.onDetach()
        mainTradeListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        text_purchase_tips.setSafeOnClickListener {
            presenter.onMessageClick()
            presenter.analytics().track("buy_tips")
        }
        text_purchase_tips.addImageToEnd(R.drawable.ic_help)
        text_currency_name.setSafeOnClickListener {
            presenter.refreshFiatChanges()
        }
        button_select_currency.setSafeOnClickListener {
            presenter.refreshFiatChanges()
        }
        text_wallet_name.setSafeOnClickListener {
            presenter.loadWalletItems()
        }
        button_select_wallet.setSafeOnClickListener {
            presenter.loadWalletItems()
        }

        // The four buttons map to indexes 0 to 3 of the list shown by showAccountList. The
        // eventHint labels are fixed strings and do not follow the amounts displayed.
        button_sug_amount_one.setSafeOnClickListener {
            presenter.selectFiatByIndex(
                index = 0,
                eventType = "buy_hint",
                eventHint = "300"
            )
        }
        button_sug_amount_two.setSafeOnClickListener {
            presenter.selectFiatByIndex(
                index = 1,
                eventType = "buy_hint",
                eventHint = "500"
            )
        }
        button_sug_amount_three.setSafeOnClickListener {
            presenter.selectFiatByIndex(
                index = 2,
                eventType = "buy_hint",
                eventHint = "1000"
            )
        }
        button_sug_amount_four.setSafeOnClickListener {
            presenter.selectFiatByIndex(
                index = 3,
                eventType = "buy_hint",
                eventHint = "max"
            )
        }

        // With state saving off, the framework does not restore old text into the amount fields on
        // recreation; their content comes from updateAmounts and updateEstimate instead.
        edit_currency_value.isSaveEnabled = false
        edit_coin_value.isSaveEnabled = false
    }

    /**
     * Whatever its name suggests, this closes nothing: it shakes the fiat currency picker and
     * reports that a currency must be selected.
     */
    override fun closeScreen() {
        text_currency_name.animateShake()
        button_select_currency.animateShake()
        showError(getString(R.string.activity_simplex_failed_select_currency))
    }

    /**
     * Whatever its name suggests, this leaves the keyboard alone: it shakes the wallet picker and
     * reports that a coin must be selected.
     */
    override fun hideKeyboard() {
        text_wallet_name.animateShake()
        button_select_wallet.animateShake()
        showError(getString(R.string.activity_simplex_failed_select_digital_currency))
    }

    /**
     * A missing rate or currency name makes the label INVISIBLE rather than GONE, so it keeps its
     * space and the layout does not shift.
     */
    override fun showRate(rate: BigDecimal?, currencyName: String?) {
        if (rate != null && currencyName != null) {
            text_you_get_fiat.text =
                getString(R.string.two_strings_placeholder, rate.formatDecimal(), currencyName)
            text_you_get_fiat.visibility = View.VISIBLE
        } else {
            text_you_get_fiat.visibility = View.INVISIBLE
        }
    }

    /**
     * Needs at least four entries, since indexes 0 to 3 are read directly; the fourth uses the
     * max-value string. A selected entry is tinted 10% black and the others 10% white. A null list
     * or name fades the row out over 200 ms, and the end callback uses a safe call because the
     * view may be gone by then.
     */
    override fun showAccountList(accountList: List<SuggestedAmount>?, currencyName: String?) {
        if (accountList != null && currencyName != null) {
            button_sug_amount_one.text =
                getString(
                    R.string.two_strings_placeholder,
                    accountList[0].amount.formatDecimal(),
                    currencyName
                )
            button_sug_amount_two.text =
                getString(
                    R.string.two_strings_placeholder,
                    accountList[1].amount.formatDecimal(),
                    currencyName
                )
            button_sug_amount_three.text =
                getString(
                    R.string.two_strings_placeholder,
                    accountList[2].amount.formatDecimal(),
                    currencyName
                )
            button_sug_amount_four.text =
                getString(
                    R.string.activity_simplex_exchange_max_value,
                    accountList[3].amount.formatDecimal(),
                    currencyName
                )
            button_sug_amount_one.backgroundTintList =
                ColorStateList.valueOf(
                    if (accountList[0].selected) ContextCompat.getColor(requireContext(), R.color.color_black_opacity_10)
                    else ContextCompat.getColor(requireContext(), R.color.color_white_opacity_10)
                )
            button_sug_amount_two.backgroundTintList =
                ColorStateList.valueOf(
                    if (accountList[1].selected) ContextCompat.getColor(requireContext(), R.color.color_black_opacity_10)
                    else ContextCompat.getColor(requireContext(), R.color.color_white_opacity_10)
                )
            button_sug_amount_three.backgroundTintList =
                ColorStateList.valueOf(
                    if (accountList[2].selected) ContextCompat.getColor(requireContext(), R.color.color_black_opacity_10)
                    else ContextCompat.getColor(requireContext(), R.color.color_white_opacity_10)
                )
            button_sug_amount_four.backgroundTintList =
                ColorStateList.valueOf(
                    if (accountList[3].selected) ContextCompat.getColor(requireContext(), R.color.color_black_opacity_10)
                    else ContextCompat.getColor(requireContext(), R.color.color_white_opacity_10)
                )

            scroll_sug_amounts.visibility = View.VISIBLE
            scroll_sug_amounts.animateAlpha(1f, 200)
        } else {
            scroll_sug_amounts.animateAlphaWithEnd(0f, 200) {
                scroll_sug_amounts?.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * A choice equal to the current currency changes nothing. Otherwise the running price and
     * quote subscriptions are disposed first so results for the old currency are dropped, then the
     * input is cleared and restored around setCurrency.
     */
    override fun showCurrencyList(currencies: List<Currency2>, walletName: String) {
        activity?.currentFocus?.hideKeyboard()
        mainTradeListener?.showCurrencies(currencies, walletName) { currency ->
            if (presenter.selectedCurrency?.currency != currency.currency) {
                presenter.view.hideLoading()
                presenter.priceSubscription?.disposeIfNotDisposed()
                presenter.quoteSubscription?.disposeIfNotDisposed()

                presenter.clearByInputMode(presenter.inputMode)
                presenter.setCurrency(currency)
                presenter.restoreInputMode(presenter.inputMode, false)
            }
        }
    }

    /**
     * Shows nothing unless the parent is a TradeFragment; a null message is shown as an empty
     * string.
     */
    fun showError(message: String?) {
        (parentFragment as? TradeFragment)?.showMessage(message ?: "")
    }

    /**
     * Used for a missing coin amount: shows the enter-value error and shakes the coin field.
     */
    override fun showError() {
        showError(getString(R.string.activity_simplex_failed_enter_value))
        edit_coin_value.animateShake()
    }

    /**
     * Despite its name this clears nothing; it shows the enter-amount error and shakes the fiat
     * field.
     */
    override fun clearSearch() {
        showError(getString(R.string.activity_amount_enter_value))
        edit_currency_value.animateShake()
    }

    /**
     * Same flow as showCurrencyList, but for wallets: a wallet that isSameAs the current one is
     * ignored. Otherwise the subscriptions are disposed, the input cleared, and the new wallet
     * stored, observed and shown before the input mode is restored.
     */
    override fun showWallets(items: List<ListItem>) {
        activity?.currentFocus?.hideKeyboard()
        mainTradeListener?.showNetworks(items) { wallet ->
            if (!wallet.isSameAs(presenter.selectedWallet)) {
                presenter.view.hideLoading()
                presenter.priceSubscription?.disposeIfNotDisposed()
                presenter.quoteSubscription?.disposeIfNotDisposed()

                presenter.clearByInputMode(presenter.inputMode)
                presenter.selectedWallet = wallet
                presenter.observeWallet(wallet)
                presenter.view.showWalletDetails(wallet)
                presenter.restoreInputMode(presenter.inputMode, false)
            }
        }
    }

    override fun showWalletDetails(wallet: Coin?) {
        // The label text is swapped only in the fade-out's end callback, so the change is not
        // visible mid-fade; the safe calls cover a view destroyed before the animation ends.
        text_wallet_name.animateAlphaWithEnd(0f, 300) {
            if (wallet != null) {
                text_wallet_name?.text = wallet.shortName
                text_wallet_name?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                text_wallet_name?.setTextAppearance(R.style.BoldTextView)
            } else {
                text_wallet_name?.text =
                    getString(R.string.exchange_select_currency)
                text_wallet_name?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                text_wallet_name?.setTextAppearance(R.style.NormalTextView)
            }
        }
        text_wallet_name.animateAlphaValues(0f, 1f, 300, 300)

        if (wallet == null) {
            edit_coin_value.isEnabled = false
        } else {
            edit_coin_value.isEnabled = true
            // Removes every existing DecimalInputFilter and adds one built from wallet.getRank(),
            // so the field holds exactly one such filter. Its other filters are kept.
            edit_coin_value.filters = edit_coin_value.filters
                .asArrayList()
                .also { it.removeAll { it is DecimalInputFilter } }
                .apply { add(DecimalInputFilter(wallet.getRank())) }
                .toTypedArray()
        }
    }

    /**
     * Mirrors showWalletDetails for the fiat side, showing the currency from BuyLimits. It
     * installs a DecimalInputFilter with the fixed argument 2, and a null value disables the fiat
     * field.
     */
    override fun showSelectedWallet(wallet: BuyLimits?) {
        text_currency_name.animateAlphaWithEnd(0f, 300) {
            if (wallet != null) {
                text_currency_name?.text = wallet.currency
                text_currency_name?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                text_currency_name?.setTextAppearance(R.style.BoldTextView)
            } else {
                text_currency_name?.text =
                    getString(R.string.exchange_select_currency)
                text_currency_name?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                text_currency_name?.setTextAppearance(R.style.NormalTextView)
            }
        }
        text_currency_name.animateAlphaValues(0f, 1f, 300, 300)

        if (wallet == null) {
            edit_currency_value.isEnabled = false
        } else {
            edit_currency_value.isEnabled = true
            edit_currency_value.filters =
                edit_currency_value.filters.asArrayList()
                    .also { it.removeAll { it is DecimalInputFilter } }
                    .apply { add(DecimalInputFilter(2)) }
                    .toTypedArray()
        }
    }

    /**
     * Despite its name this starts the purchase URL flow: observeBuyUrl runs at once if camera
     * permission is held. Otherwise permission is requested, and a grant reaches
     * onCameraPermissionGranted.
     */
    override fun showEmptyState() {
        if (EasyPermissions.hasPermissions(requireActivity(), Manifest.permission.CAMERA)) {
            presenter.observeBuyUrl()
        } else {
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.camera_permission_hint),
                PAYMENT_REQUEST_CODE,
                Manifest.permission.CAMERA
            )
        }
    }

    /**
     * EasyPermissions calls this after a grant matching PAYMENT_REQUEST_CODE, which depends on the
     * forwarding in onRequestPermissionsResult.
     */
    @AfterPermissionGranted(PAYMENT_REQUEST_CODE)
    fun onCameraPermissionGranted() {
        presenter.observeBuyUrl()
    }

    /**
     * Reports an amount below the minimum and shakes the fiat field.
     */
    override fun showReceiveAmount(minAmount: BigDecimal, currency: String) {
        edit_currency_value.animateShake()
        showError(
            getString(
                R.string.activity_simplex_exchange_min_value,
                minAmount.formatDecimal(),
                currency
            )
        )
    }

    /**
     * Reports an amount above the maximum, using the same string as the fourth suggestion button.
     */
    override fun showSendAmount(maxAmount: BigDecimal, currency: String) {
        edit_currency_value.animateShake()
        showError(
            getString(
                R.string.activity_simplex_exchange_max_value,
                maxAmount.formatDecimal(),
                currency
            )
        )
    }

    override fun showProgress() {
        (parentFragment as? TradeFragment)?.hideErrorMessage()
    }

    /**
     * Turns on the parent's loading state and shows view_input_block; onBack undoes both.
     */
    override fun onRetry() {
        (parentFragment as? TradeFragment)?.setLoading(true)
        view_input_block.visibility = View.VISIBLE
    }

    /**
     * The delegate runs only when the user takes the reconnect action on the network error
     * message.
     */
    override fun runAfterAnimation(actionDelegate: () -> Unit) {
        (parentFragment as? TradeFragment)?.showErrorMessage(
            getString(R.string.activity_base_network_error),
            getString(R.string.activity_exchange_amount_reconnect)
        ) {
            actionDelegate()
        }
    }

    override fun onBack() {
        (parentFragment as? TradeFragment)?.setLoading(false)
        view_input_block.visibility = View.GONE
    }

    /**
     * When confirmation is required, this opens the purchase dialog with the proceed button shown;
     * otherwise it goes straight to validateAndSubmit.
     */
    override fun hideProgress() {
        if (presenter.isConfirmPurchaseNeeded) {
            presenter.view.setExchangeEnabled(true)
        } else {
            presenter.validateAndSubmit()
        }
    }

    override fun hideLoading() {
        (parentFragment as? TradeFragment)?.hideMessage()
    }

    /**
     * Hides the keyboard for the focused view and then clears focus; each step looks up
     * currentFocus again.
     */
    fun hideKeyboard2() {
        activity?.currentFocus?.let { it.hideKeyboard() }
        activity?.currentFocus?.clearFocus()
    }

    /**
     * A null amount means the estimate is still loading: the coin field is emptied, its hint
     * removed, the wallet pickers disabled and the spinner shown.
     */
    override fun updateEstimate(amount: BigDecimal?, enabled: Boolean, animate: Boolean) {
        if (amount == null) {
            setCoinValue("", false)
            edit_coin_value.isEnabled = false
            edit_coin_value.hint = ""
            button_select_wallet.isEnabled = false
            text_wallet_name.isEnabled = false
            progress_coin.visibility = View.VISIBLE
        } else {
            // compareTo is used because BigDecimal.equals also checks scale: "0.00".toBigDecimal()
            // equals ZERO is false, but compareTo gives 0. An amount that formats to zero leaves
            // the field empty so the hint shows.
            if (amount.formatCoinAmount().toBigDecimal().compareTo(BigDecimal.ZERO) == 0) {
                setCoinValue("", false)
                setCoinInputEnabled(enabled)
            } else {
                setCoinValue(amount.formatCoinAmount(), animate)
                setCoinInputEnabled(enabled)
            }
        }
    }

    fun setCoinValue(value: String, animate: Boolean) {
        // The tag marks programmatic changes so the text watcher ignores them
        edit_coin_value.setTag("not_editable")
        if (animate) {
            edit_coin_value.animateAlphaValues(0f, 1f, 300)
        }
        edit_coin_value.setText(value)
        // setText calls the watchers synchronously, so they see the tag while it is set; clearing
        // it afterwards lets later typing reach the presenter again.
        edit_coin_value.tag = null
    }

    /**
     * Only the coin field follows the enabled flag. The wallet pickers are re-enabled and the
     * spinner hidden in every case.
     */
    fun setCoinInputEnabled(enabled: Boolean) {
        edit_coin_value.isEnabled = enabled
        edit_coin_value.hint = getString(R.string.zero_hint)
        button_select_wallet.isEnabled = true
        text_wallet_name.isEnabled = true
        progress_coin.visibility = View.GONE
    }

    /**
     * Mirrors updateEstimate for the fiat field, using formatDecimal for both the zero check and
     * the displayed text.
     */
    override fun updateAmounts(amount: BigDecimal?, enabled: Boolean, animate: Boolean) {
        if (amount == null) {
            setCurrencyValue("", false)
            edit_currency_value.isEnabled = false
            edit_currency_value.hint = ""
            button_select_currency.isEnabled = false
            text_currency_name.isEnabled = false
            progress_currency.visibility = View.VISIBLE
        } else {
            if (amount.formatDecimal().toBigDecimal().compareTo(BigDecimal.ZERO) == 0) {
                setCurrencyValue("", false)
                setCurrencyInputEnabled(enabled)
            } else {
                setCurrencyValue(amount.formatDecimal(), animate)
                setCurrencyInputEnabled(enabled)
            }
        }
    }

    fun setCurrencyValue(amount: String, animate: Boolean) {
        edit_currency_value.setTag("not_editable")
        if (animate) {
            edit_currency_value.animateAlphaValues(0f, 1f, 300)
        }
        edit_currency_value.setText(amount)
        edit_currency_value.tag = null
        // setText moves the cursor to the start, so a focused field gets it moved back to the end
        // and typing carries on after the new text.
        if (edit_currency_value.hasFocus()) edit_currency_value
            .setSelection(amount.length)
    }

    fun setCurrencyInputEnabled(enabled: Boolean) {
        edit_currency_value.isEnabled = enabled
        edit_currency_value.hint = getString(R.string.zero_hint)
        // The currency pickers are re-enabled whatever the enabled flag, as in
        // setCoinInputEnabled.
        text_currency_name.isEnabled = true
        button_select_currency.isEnabled = true
        progress_currency.visibility = View.GONE
    }

    /**
     * Nothing is shown if no LayoutInflater is available. The window background is made
     * transparent so only the inflated layout is drawn. With confirmed true the proceed button is
     * shown; otherwise the close text is made bold and the proceed button keeps its layout
     * visibility.
     */
    override fun setExchangeEnabled(confirmed: Boolean) {
        val builder = AlertDialog.Builder(requireContext())
        val inflater =
            requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as? LayoutInflater
        inflater?.let { ins ->
            val alertDialogView = ins.inflate(R.layout.dialog_confirm_purchase, null)
            builder.setView(alertDialogView)
            val alertDialog = builder.create()
            alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            if (confirmed) {
                alertDialogView.dialogConfirmPurchaseProceed.visibility = View.VISIBLE
            } else {
                alertDialogView.dialogConfirmPurchaseCloseTips.setTextAppearance(R.style.BoldTextView)
            }
            alertDialogView.dialogConfirmPurchaseCloseTips.setOnClickListener {
                alertDialog.dismiss()
            }
            // Proceeding hides the soft keyboard through the activity window, then confirms the
            // exchange on the presenter before dismissing the dialog.
            alertDialogView.dialogConfirmPurchaseProceed.setOnClickListener {
                requireActivity().apply {
                    val imm =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
                }
                presenter.confirmExchange()
                alertDialog.dismiss()
            }
            alertDialog.show()
        }
    }

    /**
     * Passes the redirect data to the host's confirm dialog with two callbacks, and hides the
     * keyboard right away.
     */
    override fun showMessage(redirectData: String) {
        mainTradeListener?.showConfirmDialog(
            redirectData,
            {
                // First callback: if a wallet is selected, it opens the success screen with the
                // current coin amount. The buy_success event is logged only when a currency is
                // also selected.
                presenter.apply {
                    val purchasedWallet = selectedWallet
                    if (purchasedWallet != null) {
                        presenter.view.showBalance(purchasedWallet, digitalValue)
                        val wallet = selectedWallet
                        val currency = selectedCurrency
                        if (wallet != null && currency != null) {
                            val event = Bundle()
                            event.putString("coin", wallet.shortName)
                            event.putString("fiat", currency.currency)
                            event.putString("amount_fiat", currencyValue.formatDecimal())
                            event.putString("amount_coin", digitalValue.formatCoinAmount())
                            analytics().logEvent(
                                "buy_success",
                                event
                            )
                        }
                    }
                }
            },
            {
                // Second callback: asks for a buy sync and disposes the running subscriptions. It
                // then zeroes the quote, the fiat value, both fields, the suggestion selection and
                // the rate, leaving the screen ready for a new purchase.
                presenter.apply {
                    walletSyncManager.requestSyncAsync(
                        WalletSyncManager.SyncRequestBuilder().syncBuy().build()
                    )
                    priceSubscription?.disposeIfNotDisposed()
                    quoteSubscription?.disposeIfNotDisposed()

                    digitalQuote = null
                    currencyValue = BigDecimal.ZERO
                    presenter.view.updateAmounts(BigDecimal.ZERO, true, false)
                    presenter.updateFiatItemSelection(BigDecimal.ZERO)
                    presenter.setDigitalValue(BigDecimal.ZERO, true, false)
                    presenter.updateRate(BigDecimal.ZERO, BigDecimal.ZERO)
                }
                hideKeyboard2()
            }
        )
        hideKeyboard2()
    }

    /**
     * Pops the back stack down to and including the "BrowserFragment" entry, then opens
     * BuySuccessActivity with the wallet and the coin amount as extras.
     */
    override fun showBalance(wallet: Coin, digitalValue: BigDecimal) {
        activity?.supportFragmentManager?.popBackStack(
            "BrowserFragment",
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
        val intent = Intent(requireContext(), BuySuccessActivity::class.java)
        intent.putBaseWallet("wallet", wallet)
        intent.putExtra("amount", digitalValue)
        buySuccessLauncher.launch(intent)
    }

    /**
     * Registered as a property initializer, so registration happens while the fragment is being
     * created, as registerForActivityResult requires. Any result other than RESULT_OK pops back to
     * and including "MainTradeFragment"; RESULT_OK leaves the stack as it is.
     */
    private val buySuccessLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode != Activity.RESULT_OK) {
                activity?.supportFragmentManager?.popBackStack(
                    "MainTradeFragment",
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
            }
        }

    override fun getLayoutResource(): Int = R.layout.fragment_buy

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

private const val PAYMENT_REQUEST_CODE = 41
