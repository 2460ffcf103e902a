/*
 * Drives a crypto-exchange amount screen: the user picks a source and a destination wallet, types
 * an amount on either side, sees fees and minimums, and submits. As the view for
 * ExchangeAmountPresenter, the activity sends clicks and typed text to the presenter, and the
 * presenter pushes back amounts, currencies, fee panels, errors and loading state through the
 * overridden view methods. Per-coin fee fragments are added to container_exchange_fee under fixed
 * tags. Their listener callbacks store the chosen fee on the presenter and trigger recalculation.
 * Wallet lists open in a bottom sheet, and presenter-driven text updates set the field's tag so
 * the text watchers do not echo them back. Watchers and the sheet callback are attached in onStart
 * and detached in onStop, and a successful exchange moves to ExchangeSuccessActivity and finishes
 * this screen.
 */
package com.dordeza.android.presentation.screens.exchanges.exchange.amount

import app.wallet.android.domain.models.fees.bch.BchFee
import app.wallet.android.domain.models.fees.btc.BtcFee
import app.wallet.android.domain.models.fees.btcv.BtcvFee
import app.wallet.android.domain.models.fees.doge.DogeFee
import app.wallet.android.domain.models.fees.eth.EthFee
import app.wallet.android.domain.models.wallets.BitcoinWallet
import app.wallet.android.domain.models.wallets.BtcvWallet
import app.wallet.android.domain.models.wallets.DogecoinWallet
import app.wallet.android.domain.models.wallets.Wallet
import app.wallet.android.helpers.AmountWatcher
import app.wallet.android.helpers.DigitsInputFilter
import app.wallet.android.helpers.KeyboardObserver
import app.wallet.android.presentation.base.BaseActivity
import app.wallet.android.presentation.screens.browser.BrowserFragment
import app.wallet.android.presentation.screens.exchanges.exchange.amount.ExchangeAmountPresenter
import app.wallet.android.presentation.screens.exchanges.exchange.amount.ExchangeAmountView
import app.wallet.android.presentation.screens.exchanges.exchange.amount.rates.ExchangeRatesInfoDialog
import app.wallet.android.presentation.screens.exchanges.exchange.amount.wallets.ExchangeWalletsFragment
import app.wallet.android.presentation.screens.exchanges.exchange.info.BchExchangeInfo
import app.wallet.android.presentation.screens.exchanges.exchange.info.BnbExchangeInfo
import app.wallet.android.presentation.screens.exchanges.exchange.info.BtcExchangeInfo
import app.wallet.android.presentation.screens.exchanges.exchange.info.BtcvExchangeInfo
import app.wallet.android.presentation.screens.exchanges.exchange.info.DogecoinExchange
import app.wallet.android.presentation.screens.exchanges.exchange.info.EosExchangeInfo
import app.wallet.android.presentation.screens.exchanges.exchange.info.EthereumExchange
import app.wallet.android.presentation.screens.exchanges.exchange.info.ExchangeWallet
import app.wallet.android.presentation.screens.fee.bch.BchFeeArgs
import app.wallet.android.presentation.screens.fee.bch.BchFeeFragment
import app.wallet.android.presentation.screens.fee.btc.BtcFeeArgs
import app.wallet.android.presentation.screens.fee.btc.BtcFeeFragment
import app.wallet.android.presentation.screens.fee.btcv.BtcvFeeArgs
import app.wallet.android.presentation.screens.fee.btcv.BtcvFeeFragment
import app.wallet.android.presentation.screens.fee.doge.DogeFeeArgs
import app.wallet.android.presentation.screens.fee.doge.DogeFeeFragment
import app.wallet.android.presentation.screens.fee.eth.EthFeeFragment
import app.wallet.android.presentation.screens.fee.theme.ColorTheme
import app.wallet.android.utils.extensions.addDisposable
import app.wallet.android.utils.extensions.animateAlpha
import app.wallet.android.utils.extensions.args
import app.wallet.android.utils.extensions.dp
import app.wallet.android.utils.extensions.fadeInView
import app.wallet.android.utils.extensions.fadeOut
import app.wallet.android.utils.extensions.fadeTo
import app.wallet.android.utils.extensions.fadeWithAction
import app.wallet.android.utils.extensions.formatCoinsValue
import app.wallet.android.utils.extensions.formatFiatValue
import app.wallet.android.utils.extensions.hide
import app.wallet.android.utils.extensions.putWallet
import app.wallet.android.utils.extensions.setDrawableEnd
import app.wallet.android.utils.extensions.setOnClick
import app.wallet.android.utils.extensions.setupLayout
import app.wallet.android.utils.extensions.toMutableFilters
import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dordeza.android.R
import com.dordeza.android.presentation.screens.exchanges.exchange.success.ExchangeSuccessActivity
import com.dordeza.android.presentation.screens.send.failed.SendFailedScreen
import io.reactivex.android.schedulers.AndroidSchedulers
import java.math.BigDecimal
import kotlinx.android.synthetic.main.activity_exchange_amount.*
import kotlinx.android.synthetic.main.dialog_exchange_kyc.view.*

class ExchangeAmountActivity :
    BaseActivity(),
    ExchangeAmountView,
    BtcFeeFragment.Listener,
    EthFeeFragment.Listener,
    BchFeeFragment.Listener,
    BtcvFeeFragment.Listener,
    DogeFeeFragment.Listener,
    ExchangeRatesInfoDialog.Listener,
    ExchangeWalletsFragment.Listener,
    BrowserFragment.WalletsSheetListener {

    // Every click handler, watcher and fee callback calls into this presenter, so it must be
    // assigned before any of them fire; reading a lateinit property before assignment throws
    // UninitializedPropertyAccessException.
    lateinit var presenter: ExchangeAmountPresenter

    // The same instance is passed to KeyboardObserver.addListener in onStart and removeListener in
    // onStop, so it is kept in a field rather than created per call; its onToggle body is empty.
    private val stateListener = object : KeyboardObserver.ToggleCallback {
        override fun onToggle(isShown: Boolean) {}
    }

    // Bound in setupViews from container_bottom_sheet; onStart, onStop, onBackPressed and
    // setWalletsSheetExpanded all read it, so setupViews has to have run before any of them.
    lateinit var walletsBottomSheetBehavior: BottomSheetBehavior<FrameLayout>

    // Holds the most recent dialog built by showKycDialog so that dismissKyc and the dialog's own
    // buttons can close it; while null, dismissKyc does nothing.
    private var kycDialog: AlertDialog? = null

    // Forwards typing in the source field to the presenter. A null tag marks a real user edit;
    // setFromValue sets the tag to a non-null value around its own setText, so text the presenter
    // puts there is not sent back as new input.
    private val fromAmountWatcher: TextWatcher = object : AmountWatcher() {
        override fun getInputField(): EditText {
            return edit_value_from
        }

        override fun onAmountChanged(text: String) {
            // Without this check, presenter output written by setFromValue would re-enter
            // onFromInput, which could recalculate and write the field again in a loop.
            if (edit_value_from.tag == null) {
                presenter.onFromInput(text)
            }
        }
    }

    // Mirror of fromAmountWatcher for the destination field, guarded the same way through
    // setToValue's tag.
    private val toAmountWatcher: TextWatcher = object : AmountWatcher() {
        override fun getInputField(): EditText {
            return edit_value_to
        }

        override fun onAmountChanged(text: String) {
            if (edit_value_to.tag == null) {
                // The second argument is passed as false for typed input.
                presenter.onToInput(text, false)
            }
        }
    }

    override fun getLayoutId() = R.layout.activity_exchange_amount

    override fun onReset() {}

    // Wires each tappable view to a presenter entry point, then puts the balance label, the input
    // fields and the wallet sheet into their starting state.
    override fun setupViews(savedInstanceState: Bundle?) {
        layout_exchange_amount.setupLayout()
        toolbar.bindLifecycle(lifecycle, getToolbarTitle())
        // Gives the toolbar the fee container and the fragment manager; what it does with them is
        // inside the toolbar class.
        toolbar.attachContainer(
            getFeeContainer(),
            supportFragmentManager
        )
        toolbar.setOnBackClickListener { close() }
        text_floating_rates.setDrawableEnd(R.drawable.ic_help)
        button_currency_from.setOnClick { openCurrencyFrom() }
        text_currency_from.setOnClick { openCurrencyFrom() }
        button_currency_to.setOnClick { openCurrencyTo() }
        text_currency_to.setOnClick { openCurrencyTo() }
        text_floating_rates.setOnClick { presenter.onFloatingRatesClicked() }
        button_next.setOnClick { openValue() }
        // Tapping the balance label asks the presenter to fill in the maximum amount.
        text_available_balance.setOnClick { setMaxValue() }
        button_swap_wallets.setOnClick { swapWallets() }

        // Shows a formatted zero balance until the presenter reports the real one.
        setAvailableBalance(BigDecimal.ZERO)

        // With saving disabled, Android does not restore the typed text after recreation, so both
        // fields only ever hold what the presenter writes through setFromValue and setToValue.
        edit_value_from.isSaveEnabled = false
        edit_value_to.isSaveEnabled = false

        // The sheet starts hidden and is only expanded when a wallet list is shown.
        walletsBottomSheetBehavior = BottomSheetBehavior.from(container_bottom_sheet)
        setWalletsSheetExpanded(false)
    }

    // Reads the stored consent flag and reports it to the presenter on the main thread, since the
    // presenter's reaction may touch views. On error the stack trace is printed and neither
    // onKycAccepted nor onKycDeclined runs. The subscription is added to presenter.disposables, so
    // it lives as long as that container.
    override fun checkKycAccepted() {
        presenter.isExchangeKycAcceptedUseCase.execute()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { accepted: Boolean ->
                    if (!accepted) {
                        presenter.onKycDeclined()
                    } else {
                        presenter.onKycAccepted()
                    }
                },
                { error: Throwable ->
                    error.printStackTrace()
                }
            )
            .addDisposable(presenter.disposables)
    }

    // Builds a non-cancelable consent dialog from a custom layout with the terms phrase coloured
    // inside the body text. Because setCancelable(false) blocks back and outside taps, the dialog
    // only closes through its own views: close also finishes the activity, accept stores consent,
    // and tapping the body text just dismisses it.
    override fun showKycDialog() {
        val builder = AlertDialog.Builder(this)
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.dialog_exchange_kyc, null)
        builder.setView(view)

        val dialog = builder.create()
        // The transparent window background lets the custom layout's own shape show instead of the
        // default dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val text = getString(R.string.exchange_kyc_text)
        val spannable = SpannableString.valueOf(text)
        val textToSelect = getString(R.string.exchange_kyc_text_terms_selection)
        // Case-insensitive search for the phrase. For example, the body "Read the Terms here" with
        // selection "terms" gives startIndex 9 and endIndex 14, so exactly "Terms" is coloured.
        val startIndex = spannable.indexOf(textToSelect, 0, true)
        val endIndex = startIndex + textToSelect.length
        // SPAN_INCLUSIVE_INCLUSIVE makes the colour extend to text inserted at either edge of the
        // range.
        spannable.setSpan(ForegroundColorSpan(Color.parseColor("#548AD5")), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        // BufferType.SPANNABLE keeps the span intact inside the TextView.
        view.text_exchange_kyc.setText(spannable, TextView.BufferType.SPANNABLE)

        this.kycDialog = dialog

        dialog.setCancelable(false)

        // Declining leaves the exchange flow: the dialog is dismissed and the activity finishes.
        view.button_kyc_close.setOnClickListener {
            kycDialog?.dismiss()
            this.finish()
        }

        view.text_exchange_kyc.setOnClickListener {
            kycDialog?.dismiss()
        }

        // Opens the terms link in the in-app browser fragment and leaves the dialog in place.
        view.text_kyc_learn_more.setOnClickListener {
            openKycLearnMore()
        }

        // Stores consent as a fire-and-forget write: the dialog closes at once without waiting for
        // the result, and a failed write is only printed.
        view.text_kyc_accept.setOnClickListener {
            presenter.setExchangeKycAcceptedUseCase.execute(true)
                .subscribe({}, Throwable::printStackTrace)
                .addDisposable(presenter.disposables)
            dialog.dismiss()
        }

        dialog.show()
    }

    override fun dismissKyc() {
        kycDialog?.dismiss()
    }

    // Listeners are attached here and removed in onStop as matched pairs, so edits and sheet
    // changes are only handled while the screen is started, and reattaching on the next start does
    // not add duplicates.
    override fun onStart() {
        super.onStart()
        KeyboardObserver.addListener(this, stateListener)
        edit_value_from.addTextChangedListener(fromAmountWatcher)
        edit_value_to.addTextChangedListener(toAmountWatcher)
        walletsBottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback)
    }

    override fun onStop() {
        super.onStop()
        KeyboardObserver.removeListener(stateListener)
        edit_value_from.removeTextChangedListener(fromAmountWatcher)
        edit_value_to.removeTextChangedListener(toAmountWatcher)
        walletsBottomSheetBehavior.removeBottomSheetCallback(bottomSheetCallback)
    }

    // Adds a browser fragment over container_browser unless one tagged "BrowserFragment" already
    // exists, so repeated taps do not stack browsers. The back-stack entry lets back remove it.
    // The four animations are enter, exit, pop-enter and pop-exit in that order.
    override fun openBrowser(url: String) {
        var fragment = this.supportFragmentManager.findFragmentByTag("BrowserFragment")
        if (fragment == null) {
            fragment =
                BrowserFragment.newInstance(
                    url,
                    false
                )

            this.supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(
                    R.anim.from_bottom,
                    R.anim.slide_bottom_up,
                    R.anim.to_bottom,
                    R.anim.slide_bottom_down
                )
                .addToBackStack("BrowserFragment")
                .add(R.id.container_browser, fragment, "BrowserFragment")
                .commit()
        }
    }

    // The tag lookup keeps a second tap from opening a second rates dialog while one is showing.
    override fun showRatesInfo() {
        val dialogTag = "ExchangeRatesInfoDialog"
        if (supportFragmentManager.findFragmentByTag(dialogTag) == null) {
            ExchangeRatesInfoDialog().show(
                supportFragmentManager,
                dialogTag
            )
        }
    }

    // Routes through presenter.viewState instead of calling openRatesLink directly.
    override fun openFloatingRates() {
        presenter.viewState.openRatesLink()
    }

    override fun openRatesLink() {
        val url = getString(R.string.changelly_float_rates_link)
        openBrowser(url)
    }

    // Only calls hide when KeyboardObserver reports the keyboard as shown; the same check is
    // repeated in closeKeyboard, dismissKeyboard, hideSoftKeyboard and closeSoftKeyboard.
    override fun hideKeyboard() {
        if (KeyboardObserver.isShown) {
            KeyboardObserver.hide(this)
        }
    }

    override fun setToolbarAction(actionDelegate: () -> Unit) {
        toolbar.setAction { actionDelegate() }
    }

    // Does nothing when no fragment has this tag; the nullable cast turns a missing fragment into
    // null instead of throwing.
    override fun clearBtcFee() {
        val feeFragment =
            supportFragmentManager.findFragmentByTag("BtcFeeFragment") as BtcFeeFragment?
        feeFragment?.clearFees()
    }

    override fun clearEthFee() {
        val feeFragment =
            supportFragmentManager.findFragmentByTag("EthFeeFragment") as EthFeeFragment?
        feeFragment?.clearFees()
    }

    // Unlike the BCH, BTCV and DOGE variants, this does not look for an existing fragment first,
    // so each call adds another EthFeeFragment under the same tag; clearEthBtcFees is what removes
    // them.
    override fun showEthFee(ethFee: EthFee?) {
        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                R.anim.fade_in,
                R.anim.fade_out
            )
            .add(
                R.id.container_exchange_fee,
                EthFeeFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("theme", ColorTheme.EXCHANGE)
                        // When no fee is passed, the "optimal_Fee" key is left out of the bundle
                        // entirely rather than stored as null.
                        if (ethFee != null) {
                            putParcelable("optimal_Fee", ethFee)
                        }
                    }
                },
                "EthFeeFragment"
            )
            .commit()
    }

    // Adds the BCH fee fragment on the first call and updates it on later calls. A null list on a
    // later call is ignored, so the fragment keeps the fees it already shows.
    override fun showBchFees(fees: List<BchFee>?) {
        val feeFragment =
            supportFragmentManager.findFragmentByTag("BchFeeFragment") as BchFeeFragment?
        if (feeFragment == null) {
            supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(
                    R.anim.fade_in,
                    R.anim.fade_out
                )
                .add(
                    R.id.container_exchange_fee,
                    BchFeeFragment().apply {
                        args = BchFeeArgs(fees)
                    },
                    "BchFeeFragment"
                )
                .commit()
        } else {
            if (fees != null) {
                feeFragment.updateFee(fees)
            }
        }
    }

    // Adds a new fragment on every call, with the source wallet passed alongside the fee list in
    // BtcFeeArgs.
    override fun showBtcFees(
        fees: List<BtcFee>?,
        sourceWallet: BitcoinWallet
    ) {
        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                R.anim.fade_in,
                R.anim.fade_out
            )
            .add(
                R.id.container_exchange_fee,
                BtcFeeFragment().apply {
                    args = BtcFeeArgs(fees, sourceWallet)
                },
                "BtcFeeFragment"
            )
            .commit()
    }

    // Same add-or-update pattern as showBchFees, with the source wallet in the args; the wallet is
    // only used when the fragment is first created.
    override fun showBtcvFees(
        fees: List<BtcvFee>?,
        sourceWallet: BtcvWallet
    ) {
        val feeFragment =
            supportFragmentManager.findFragmentByTag("BtcvFeeFragment") as BtcvFeeFragment?
        if (feeFragment == null) {
            supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(
                    R.anim.fade_in,
                    R.anim.fade_out
                )
                .add(
                    R.id.container_exchange_fee,
                    BtcvFeeFragment().apply {
                        args = BtcvFeeArgs(fees, sourceWallet)
                    },
                    "BtcvFeeFragment"
                )
                .commit()
        } else {
            if (fees != null) {
                feeFragment.updateFee(fees)
            }
        }
    }

    // Removes the ETH and BTC fee fragments in separate transactions. commit() only schedules the
    // removal, so findFragmentByTag can still return them until the transactions run on the main
    // thread.
    override fun clearEthBtcFees() {
        supportFragmentManager.apply {
            findFragmentByTag("EthFeeFragment")?.let {
                supportFragmentManager
                    .beginTransaction()
                    .remove(it)
                    .commit()
            }
            findFragmentByTag("BtcFeeFragment")?.let {
                supportFragmentManager
                    .beginTransaction()
                    .remove(it)
                    .commit()
            }
        }
    }

    // Same add-or-update pattern as showBtcvFees for Dogecoin fees.
    override fun showDogeFees(
        fees: List<DogeFee>?,
        wallet: DogecoinWallet
    ) {
        val feeFragment =
            supportFragmentManager.findFragmentByTag("DogeFeeFragment") as DogeFeeFragment?
        if (feeFragment == null) {
            supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(
                    R.anim.fade_in,
                    R.anim.fade_out
                )
                .add(
                    R.id.container_exchange_fee,
                    DogeFeeFragment().apply {
                        args = DogeFeeArgs(fees, wallet)
                    },
                    "DogeFeeFragment"
                )
                .commit()
        } else {
            if (fees != null) {
                feeFragment.updateFee(fees)
            }
        }
    }

    // Passes the recalculated fee, the source amount and the bech32 flag to the BTC fee fragment
    // if one is attached; otherwise nothing happens.
    override fun updateBtcFee(fee: BigDecimal, valueFrom: BigDecimal, isBech32: Boolean) {
        val feeFragment =
            supportFragmentManager.findFragmentByTag("BtcFeeFragment") as BtcFeeFragment?
        feeFragment?.updateFee(fee, valueFrom, isBech32)
    }

    // Opens the wallet picker in the bottom sheet with selection_type 0, which showToWallets sets
    // to 1, so the fragment can tell which side is being chosen. The list is copied into an
    // ArrayList because the bundle needs one.
    override fun showFromWallets(wallets: List<ExchangeWallet>) {
        val transaction = supportFragmentManager.beginTransaction()
        val fragment = ExchangeWalletsFragment()
        val args = Bundle()
        args.putParcelableArrayList("exchange_wallets", ArrayList(wallets))
        args.putInt("selection_type", 0)
        fragment.arguments = args
        transaction.add(
            R.id.container_bottom_sheet,
            fragment,
            "ExchangeWalletsFragment"
        )
        transaction.commit()
        // The sheet is expanded right after commit; the fragment itself is attached when the
        // transaction runs.
        setWalletsSheetExpanded(true)
    }

    override fun showToWallets(
        wallets: List<ExchangeWallet>
    ) {
        val transaction = supportFragmentManager.beginTransaction()
        val fragment = ExchangeWalletsFragment()
        val args = Bundle()
        args.putParcelableArrayList("exchange_wallets", ArrayList(wallets))
        args.putInt("selection_type", 1)
        fragment.arguments = args
        transaction.add(
            R.id.container_bottom_sheet,
            fragment,
            "ExchangeWalletsFragment"
        )
        transaction.commit()
        setWalletsSheetExpanded(true)
    }

    // Clearing focus from both fields before the presenter reacts means a later setFromValue does
    // not move a cursor in a field the user is no longer editing, and no field stays focused
    // behind the sheet.
    override fun onFromWalletSelected(wallet: Wallet) {
        edit_value_from.clearFocus()
        edit_value_to.clearFocus()
        presenter.onFromWalletSelected(wallet)
    }

    override fun onToWalletSelected(wallet: Wallet) {
        edit_value_from.clearFocus()
        edit_value_to.clearFocus()
        presenter.onToWalletSelected(wallet)
    }

    // Hides the sheet; the presenter calls this once a wallet choice is done.
    override fun resetWalletsSheet() {
        setWalletsSheetExpanded(false)
    }

    // Each of these error handlers shows a string through showError and then runs fadeOut on the
    // view the message is about: the balance label, the fee container or the relevant input field.
    override fun showMoneyError() {
        showError(getString(R.string.activity_amount_money_error))
        fadeOut(text_available_balance)
    }

    override fun showFeeError() {
        showError(getString(R.string.activity_amount_fee_error))
        fadeOut(container_exchange_fee)
    }

    override fun showEmptyFeeError() {
        showError(getString(R.string.activity_exchange_empty_fee_error))
        fadeOut(container_exchange_fee)
    }

    override fun showEnterValueFrom() {
        showError(getString(R.string.activity_amount_enter_value))
        fadeOut(edit_value_from)
    }

    override fun showEnterValueTo() {
        showError(getString(R.string.activity_amount_enter_value))
        fadeOut(edit_value_to)
    }

    // Unlike the handlers above, this uses showMessage and touches no view.
    override fun showUnknownError() {
        showMessage(R.string.activity_send_unknown_error)
    }

    override fun showBalanceError() {
        showMessage(R.string.exchange_activity_balance_error)
        fadeOut(text_min_to_exchange)
    }

    // Shows the minimum amount with 8 decimals. Tapping the label fills the source amount from the
    // balance of the side that exchangeMode selects: fromBalance in FROM mode, toBalance
    // otherwise. If that balance is null, the tap does nothing.
    override fun showMinToExchange(
        amount: BigDecimal,
        shortName: String
    ) {
        text_min_to_exchange.text = getString(
            R.string.activity_simplex_exchange_min_value,
            formatCoinsValue(amount, 8),
            shortName
        )
        // Shows the label with 0f where hideMinToExchange passes 40.dp(), and fades it to full
        // opacity over 220 ms.
        fadeInView(text_min_to_exchange, 0f, 220)
        fadeTo(text_min_to_exchange, 1f, 220)
        text_min_to_exchange.setOnClickListener {
            val balance = if (
                presenter.exchangeMode == ExchangeAmountPresenter.ExchangeMode.FROM
            ) presenter.fromBalance?.amount else presenter.toBalance?.amount
            balance?.let {
                presenter.setAmountFrom(it, true)
                // toPlainString avoids scientific notation, so a balance of 1E-7 becomes
                // "0.0000001" rather than "1E-7" before it is passed as text.
                val input = balance.toPlainString()
                presenter.setFromInput(input, false)
            }
        }
    }

    // Removing the click listener keeps the faded-out label from still filling the amount when
    // tapped.
    override fun hideMinToExchange() {
        fadeInView(text_min_to_exchange, 40.dp(), 220)
        fadeTo(text_min_to_exchange, 0f, 220)
        text_min_to_exchange.setOnClickListener(null)
    }

    override fun enableSwap() {
        button_swap_wallets.isEnabled = true
    }

    override fun disableSwap() {
        button_swap_wallets.isEnabled = false
    }

    // Chooses one of three states. A null amount means the value is still loading: the field is
    // cleared and locked, the hint is blanked and the spinner is shown. Zero clears the text so
    // the hint shows. Any other value is written with 10 decimals. compareTo is used because it
    // ignores scale, so 0.00 counts as zero here where equals would not.
    override fun setFromAmount(amount: BigDecimal?, isEditable: Boolean) {
        if (amount == null) {
            setFromValue("")
            text_available_balance.isEnabled = false
            edit_value_from.isEnabled = false
            edit_value_from.hint = ""
            text_currency_from.isEnabled = false
            button_currency_from.isEnabled = false
            progress_from.visibility = View.VISIBLE
        } else if (amount.compareTo(BigDecimal.ZERO) == 0) {
            setFromValue("")
            setFromInputEnabled(isEditable)
        } else {
            setFromValue(formatCoinsValue(amount, 10))
            setFromInputEnabled(isEditable)
        }
    }

    // Unlike setFromAmount, the zero test runs on the formatted text. An amount small enough that
    // formatCoinsValue renders it only as zeros, such as "0.00000000", therefore leaves the field
    // empty rather than showing a row of zeros.
    override fun setToAmount(amount: BigDecimal?, isEditable: Boolean) {
        if (amount == null) {
            setToValue("")
            edit_value_to.isEnabled = false
            edit_value_to.hint = ""
            text_currency_to.isEnabled = false
            button_currency_to.isEnabled = false
            progress_to.visibility = View.VISIBLE
        } else {
            val amountText = formatCoinsValue(amount)
            // should not show with empty zeros
            if (BigDecimal(amountText).compareTo(BigDecimal.ZERO) == 0) {
                setToValue("")
                setToInputEnabled(isEditable)
            } else {
                setToValue(formatCoinsValue(amount))
                setToInputEnabled(isEditable)
            }
        }
    }

    // Underlines only the amount part, which assumes the formatted amount ends the string. For
    // example, "Available: 1.5" is 14 characters and the amount "1.5" is 3, so characters 11 to 14
    // are underlined. This underlined label is the one that triggers the max-amount action.
    override fun setAvailableBalance(balance: BigDecimal) {
        val amount = formatCoinsValue(balance, 7)
        val value = getString(
            R.string.activity_exchange_amount_available,
            amount
        )
        val spannable = SpannableString(value)
        spannable.setSpan(
            UnderlineSpan(),
            value.length - amount.length,
            value.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        text_available_balance.text = spannable
    }

    // Shows the destination amount converted to fiat, with the fiat name after it.
    override fun showToFiat(
        value: BigDecimal,
        fiatName: String
    ) {
        text_value_to_fiat.text = getString(
            R.string.two_strings_placeholder,
            formatFiatValue(value),
            fiatName
        )
    }

    // Stores the chosen ETH fee and recalculates only if the presenter reports isReady; unlike the
    // BTC-family callbacks, there is no branch for the not-ready case.
    override fun onEthFee(ethFee: EthFee) {
        presenter.ethFee = ethFee
        if (presenter.isReady) {
            presenter.calculateAmountTo()
        }
    }

    // Fades the currency label out over 300 ms and swaps its text and style while it is invisible:
    // bold 17sp with the coin name, or normal 14sp with the select prompt when currency is null.
    // It then fades back in with the 300/300 timing below.
    override fun showFromCurrency(currency: Wallet?) {
        fadeWithAction(text_currency_from, 0f, 300) {
            if (currency != null) {
                text_currency_from.text = currency.shortName()
                text_currency_from.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                text_currency_from.setTextAppearance(R.style.BoldTextView)
            } else {
                text_currency_from.text = getString(R.string.exchange_select_currency)
                text_currency_from.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                text_currency_from.setTextAppearance(R.style.NormalTextView)
            }
        }
        animateAlpha(text_currency_from, 0f, 1f, 300, 300)
        if (currency == null) {
            edit_value_from.isEnabled = false
        } else {
            edit_value_from.isEnabled = true
            // Replaces any existing DigitsInputFilter with one built for the new currency's
            // decimals() and keeps every other filter. For example, moving from a wallet with 18
            // decimals to one with 8 leaves exactly one digits filter, the one built with 8.
            edit_value_from.filters =
                edit_value_from.filters
                    .toMutableFilters()
                    .apply { removeAll { it is DigitsInputFilter } }
                    .apply { add(DigitsInputFilter(currency.decimals())) }
                    .toTypedArray()
        }
        fadeTo(text_title_currency_from, 0f, 300)
        // Slides the title right by its own width over 400 ms while fading it out, and swaps its
        // text when the slide ends; a null currency leaves it empty.
        ObjectAnimator.ofFloat(
            text_title_currency_from, "translationX",
            text_title_currency_from.width.toFloat()
        ).apply {
            removeAllListeners()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) {}
                override fun onAnimationEnd(animation: Animator?) {
                    text_title_currency_from.text = currency?.shortName() ?: ""
                }

                override fun onAnimationCancel(animation: Animator?) {}
                override fun onAnimationStart(animation: Animator?) {}
            })
            duration = 400
            interpolator = AccelerateInterpolator()
        }.start()
        animateAlpha(text_title_currency_from, 0f, 1f, 400, 400)
        // With only a target value given, ObjectAnimator reads the property's current value when
        // it starts. After the 400 ms delay that is the shifted position left by the first
        // animator, so the title slides back to 0 with deceleration as it fades in.
        ObjectAnimator.ofFloat(text_title_currency_from, "translationX", 0f).apply {
            duration = 400
            interpolator = DecelerateInterpolator()
            startDelay = 400
        }.start()
    }

    // Mirror of showFromCurrency for the destination side. The title slides left by a negative
    // width before returning, so the two titles move in opposite directions.
    override fun showToCurrency(currency: Wallet?) {
        fadeWithAction(text_currency_to, 0f, 300) {
            if (currency != null) {
                text_currency_to.text = currency.shortName()
                text_currency_to.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                text_currency_to.setTextAppearance(R.style.BoldTextView)
            } else {
                text_currency_to.text = getString(R.string.exchange_select_currency)
                text_currency_to.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                text_currency_to.setTextAppearance(R.style.NormalTextView)
            }
        }
        animateAlpha(text_currency_to, 0f, 1f, 300, 300)
        if (currency == null) {
            edit_value_to.isEnabled = false
        } else {
            edit_value_to.isEnabled = true
            edit_value_to.filters =
                edit_value_to.filters
                    .toMutableFilters()
                    .apply { removeAll { it is DigitsInputFilter } }
                    .apply { add(DigitsInputFilter(currency.decimals())) }
                    .toTypedArray()
        }
        fadeTo(text_title_currency_to, 0f, 300)
        ObjectAnimator.ofFloat(
            text_title_currency_to, "translationX",
            -text_title_currency_to.width.toFloat()
        ).apply {
            removeAllListeners()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) {}
                override fun onAnimationEnd(animation: Animator?) {
                    text_title_currency_to.text = currency?.shortName() ?: ""
                }

                override fun onAnimationCancel(animation: Animator?) {}
                override fun onAnimationStart(animation: Animator?) {}
            })
            duration = 400
            interpolator = AccelerateInterpolator()
        }.start()
        animateAlpha(text_title_currency_to, 0f, 1f, 400, 400)
        ObjectAnimator.ofFloat(text_title_currency_to, "translationX", 0f).apply {
            duration = 400
            interpolator = DecelerateInterpolator()
            startDelay = 400
        }.start()
    }

    override fun resetToolbar() {
        toolbar.resetState()
    }

    // Runs fadeOut on both the currency label and the button of the source side.
    override fun showCurrencyFrom() {
        fadeOut(text_currency_from)
        fadeOut(button_currency_from)
    }

    override fun showCurrencyTo() {
        fadeOut(text_currency_to)
        fadeOut(button_currency_to)
    }

    // Passes both wallets, the transaction hash and the coin-specific exchange info to the success
    // screen, then finishes. The other open*Success methods do the same and differ only in the
    // info type and its extra key, for example "btc_exchange_info" here.
    override fun openBtcSuccess(
        btcExchangeInfo: BtcExchangeInfo,
        walletFrom: Wallet,
        walletTo: Wallet,
        hash: String
    ) {
        val intent = Intent(this, ExchangeSuccessActivity::class.java)
        intent.putWallet(
            "wallet_from",
            walletFrom
        )
        intent.putWallet(
            "wallet_to",
            walletTo
        )
        intent.putExtra("hash", hash)
        intent.putExtra(
            "btc_exchange_info",
            btcExchangeInfo
        )
        startActivity(intent)
        // Finishing right after startActivity takes this screen off the task, so back from the
        // success screen does not return to it.
        finish()
    }

    override fun openBchSuccess(
        bchExchangeInfo: BchExchangeInfo,
        walletFrom: Wallet,
        walletTo: Wallet,
        hash: String
    ) {
        val intent = Intent(this, ExchangeSuccessActivity::class.java)
        intent.putWallet(
            "wallet_from",
            walletFrom
        )
        intent.putWallet(
            "wallet_to",
            walletTo
        )
        intent.putExtra("hash", hash)
        intent.putExtra(
            "bch_exchange_info",
            bchExchangeInfo
        )
        startActivity(intent)
        finish()
    }

    override fun openBtcvSuccess(
        btcvExchangeInfo: BtcvExchangeInfo,
        walletFrom: Wallet,
        walletTo: Wallet,
        hash: String
    ) {
        val intent = Intent(this, ExchangeSuccessActivity::class.java)
        intent.putWallet(
            "wallet_from",
            walletFrom
        )
        intent.putWallet(
            "wallet_to",
            walletTo
        )
        intent.putExtra("hash", hash)
        intent.putExtra(
            "btcv_exchange_info",
            btcvExchangeInfo
        )
        startActivity(intent)
        finish()
    }

    override fun openDogeSuccess(
        dogeExchangeInfo: DogecoinExchange,
        walletFrom: Wallet,
        walletTo: Wallet,
        hash: String
    ) {
        val intent = Intent(this, ExchangeSuccessActivity::class.java)
        intent.putWallet(
            "wallet_from",
            walletFrom
        )
        intent.putWallet(
            "wallet_to",
            walletTo
        )
        intent.putExtra("hash", hash)
        intent.putExtra(
            "doge_exchange_info",
            dogeExchangeInfo
        )
        startActivity(intent)
        finish()
    }

    override fun openEthSuccess(
        ethExchangeInfo: EthereumExchange,
        walletFrom: Wallet,
        walletTo: Wallet,
        hash: String
    ) {
        val intent = Intent(this, ExchangeSuccessActivity::class.java)
        intent.putWallet(
            "wallet_from",
            walletFrom
        )
        intent.putWallet(
            "wallet_to",
            walletTo
        )
        intent.putExtra("hash", hash)
        intent.putExtra(
            "eth_exchange_info",
            ethExchangeInfo
        )
        startActivity(intent)
        finish()
    }

    override fun openBnbSuccess(
        bnbExchangeInfo: BnbExchangeInfo,
        walletFrom: Wallet,
        walletTo: Wallet,
        hash: String
    ) {
        val intent = Intent(this, ExchangeSuccessActivity::class.java)
        intent.putWallet(
            "wallet_from",
            walletFrom
        )
        intent.putWallet(
            "wallet_to",
            walletTo
        )
        intent.putExtra("hash", hash)
        intent.putExtra(
            "bnb_exchange_info",
            bnbExchangeInfo
        )
        startActivity(intent)
        finish()
    }

    override fun openEosSuccess(
        eosExchangeInfo: EosExchangeInfo,
        walletFrom: Wallet,
        walletTo: Wallet,
        hash: String
    ) {
        val intent = Intent(this, ExchangeSuccessActivity::class.java)
        intent.putWallet(
            "wallet_from",
            walletFrom
        )
        intent.putWallet(
            "wallet_to",
            walletTo
        )
        intent.putExtra("hash", hash)
        intent.putExtra(
            "eos_exchange_info",
            eosExchangeInfo
        )
        startActivity(intent)
        finish()
    }

    // Opens the failure screen for the given wallet with request code 1 and keeps this activity
    // alive, so onActivityResult can decide whether to close it.
    override fun openSendFailed(wallet: Wallet) {
        val intent =
            Intent(this, SendFailedScreen::class.java)
        intent.putWallet(
            "args wallet",
            wallet
        )
        startActivityForResult(
            intent,
            1
        )
    }

    // Stores the BTC fee. If the presenter isReady, the destination amount is recalculated.
    // Otherwise the fee amount is only recorded against the current valueFrom through
    // setBtcFeeAmount. onBchFee, onBtcvFee and onDogeFee follow the same pattern.
    override fun onBtcFee(btcFee: BtcFee) {
        presenter.btcFee = btcFee
        if (presenter.isReady) {
            presenter.calculateAmountTo()
        } else {
            val amount = presenter.valueFrom
            presenter.setBtcFeeAmount(amount, btcFee.amount)
        }
    }

    override fun onBchFee(bchFee: BchFee) {
        presenter.bchFee = bchFee
        if (presenter.isReady) {
            presenter.calculateAmountTo()
        } else {
            val amount = presenter.valueFrom
            presenter.setBchFeeAmount(amount, bchFee.amount)
        }
    }

    // Passes the updated BCH fee to the fragment if it is attached; nothing happens otherwise.
    override fun updateBchFee(fee: BigDecimal, valueFrom: BigDecimal, isBech32: Boolean) {
        val feeFragment =
            supportFragmentManager.findFragmentByTag("BchFeeFragment") as BchFeeFragment?
        feeFragment?.updateFee(fee, valueFrom, isBech32)
    }

    override fun onBtcvFee(btcvFee: BtcvFee) {
        presenter.btcvFee = btcvFee
        if (presenter.isReady) {
            presenter.calculateAmountTo()
        } else {
            val amount = presenter.valueFrom
            presenter.setBtcvFeeAmount(amount, btcvFee.amount)
        }
    }

    // Passes the updated BTCV fee to the fragment if it is attached; nothing happens otherwise.
    override fun updateBtcvFee(fee: BigDecimal, valueFrom: BigDecimal, isBech32: Boolean) {
        val feeFragment =
            supportFragmentManager.findFragmentByTag("BtcvFeeFragment") as BtcvFeeFragment?
        feeFragment?.updateFee(fee, valueFrom, isBech32)
    }

    override fun onDogeFee(dogeFee: DogeFee) {
        presenter.dogeFee = dogeFee
        if (presenter.isReady) {
            presenter.calculateAmountTo()
        } else {
            val amount = presenter.valueFrom
            presenter.setDogeFeeAmount(amount, dogeFee.amount)
        }
    }

    // Passes the updated DOGE fee to the fragment if it is attached; nothing happens otherwise.
    override fun updateDogeFee(fee: BigDecimal, valueFrom: BigDecimal, isBech32: Boolean) {
        val feeFragment =
            supportFragmentManager.findFragmentByTag("DogeFeeFragment") as DogeFeeFragment?
        feeFragment?.updateFee(fee, valueFrom, isBech32)
    }

    // Enters the busy state: disables Next and Swap, shows view_input_block, fades in the progress
    // view and fades out the wallet and currency titles over 250 ms. showReadyState undoes every
    // one of these changes.
    override fun showLoading() {
        button_next.isEnabled = false
        button_swap_wallets.isEnabled = false
        view_input_block.visibility = View.VISIBLE
        fadeTo(
            progress_exchange,
            1f,
            250
        )
        fadeTo(
            image_title_wallets,
            0f,
            250
        )
        fadeTo(
            text_title_currency_from,
            0f,
            250
        )
        fadeTo(
            text_title_currency_to,
            0f,
            250
        )
    }

    override fun showReadyState() {
        button_next.isEnabled = true
        // Swap is re-enabled here regardless of any earlier disableSwap call, so the presenter has
        // to call disableSwap again after this if swapping should stay off.
        button_swap_wallets.isEnabled = true
        view_input_block.visibility = View.GONE
        fadeTo(
            progress_exchange,
            0f,
            250
        )
        fadeTo(
            image_title_wallets,
            1f,
            250
        )
        fadeTo(
            text_title_currency_from,
            1f,
            250
        )
        fadeTo(
            text_title_currency_to,
            1f,
            250
        )
    }

    override fun closeKeyboard() {
        if (KeyboardObserver.isShown) {
            KeyboardObserver.hide(this)
        }
    }

    override fun dismissKeyboard() {
        if (KeyboardObserver.isShown) {
            KeyboardObserver.hide(this)
        }
    }

    override fun hideSoftKeyboard() {
        if (KeyboardObserver.isShown) {
            KeyboardObserver.hide(this)
        }
    }

    override fun closeSoftKeyboard() {
        if (KeyboardObserver.isShown) {
            KeyboardObserver.hide(this)
        }
    }

    // Shows a short toast naming the wallet whose balance is still syncing.
    override fun showBalanceHint(walletName: String) {
        Toast.makeText(
            this,
            getString(R.string.sync_progress_wallet, walletName),
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun close() {
        finish()
    }

    // Moves the sheet only when it is not already in the requested state. Before expanding, it
    // calls hide() on the focused view and clears its focus so the input does not stay active
    // under the sheet.
    fun setWalletsSheetExpanded(isExpanded: Boolean) {
        if (isExpanded) {
            if (walletsBottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
                currentFocus?.hide()
                currentFocus?.clearFocus()
                walletsBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        } else {
            if (walletsBottomSheetBehavior.state != BottomSheetBehavior.STATE_HIDDEN) {
                walletsBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            }
        }
    }

    private fun openKycLearnMore() {
        openBrowser(getString(R.string.exchange_kyc_text_terms_link))
    }

    private fun openCurrencyFrom() {
        presenter.onFromPanelClick()
    }

    private fun openCurrencyTo() {
        presenter.onToPanelClick()
    }

    private fun openValue() {
        presenter.onNextClick()
    }

    private fun swapWallets() {
        presenter.onSwapClick()
    }

    private fun setMaxValue() {
        presenter.onMaxAmountSelected()
    }

    // The tag is set before setText and cleared after it, because the text watcher runs
    // synchronously inside setText and must see the non-null tag. When the field has focus, the
    // cursor goes to the end, for example position 4 for "1.25".
    fun setFromValue(value: String) {
        edit_value_from.tag = "not_editable"
        edit_value_from.setText(value)
        edit_value_from.tag = null
        if (edit_value_from.hasFocus()) {
            edit_value_from.setSelection(value.length)
        }
    }

    // Undoes the locked loading state set by setFromAmount(null). isEditable controls only the
    // input field, while the balance label and currency controls are always re-enabled.
    fun setFromInputEnabled(isEditable: Boolean) {
        this.text_available_balance.isEnabled = true
        this.edit_value_from.isEnabled = isEditable
        this.edit_value_from.hint = getString(R.string.zero_hint)
        this.text_currency_from.isEnabled = true
        this.button_currency_from.isEnabled = true
        this.progress_from.visibility = View.GONE
    }

    // Same as setFromInputEnabled for the destination side, which has no balance label.
    fun setToInputEnabled(isEditable: Boolean) {
        this.edit_value_to.isEnabled = isEditable
        this.edit_value_to.hint = getString(R.string.zero_hint)
        this.text_currency_to.isEnabled = true
        this.button_currency_to.isEnabled = true
        this.progress_to.visibility = View.GONE
    }

    // Same tag guard as setFromValue, but the cursor is not moved.
    fun setToValue(value: String) {
        edit_value_to.tag = "not_editable"
        edit_value_to.setText(value)
        edit_value_to.tag = null
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(
            requestCode,
            resultCode,
            data
        )
        // Only a RESULT_OK for request code 1, the send-failed screen, closes this activity; any
        // other result leaves the exchange screen open.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    // Back first hides an expanded wallet sheet, and only leaves the screen when the sheet is not
    // expanded.
    override fun onBackPressed() {
        if (walletsBottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            setWalletsSheetExpanded(false)
        } else {
            super.onBackPressed()
        }
    }

    // Switches the soft-input mode with the sheet. While the sheet is expanded, ADJUST_NOTHING
    // stops the keyboard from resizing the layout under it; collapsed or hidden restores
    // ADJUST_RESIZE. Other states, such as settling, leave the mode as it is.
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(
            bottomSheet: View,
            newState: Int
        ) {
            if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HIDDEN) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
            }
            // Dragging is included so focus and the keyboard are dropped as soon as the user
            // starts moving the sheet, not only once it settles.
            if (newState == BottomSheetBehavior.STATE_COLLAPSED ||
                newState == BottomSheetBehavior.STATE_HIDDEN ||
                newState == BottomSheetBehavior.STATE_DRAGGING
            ) {
                currentFocus?.hide()
                currentFocus?.clearFocus()
            }
        }

        override fun onSlide(
            bottomSheet: View,
            slideOffset: Float
        ) {
        }
    }

    companion object
}
