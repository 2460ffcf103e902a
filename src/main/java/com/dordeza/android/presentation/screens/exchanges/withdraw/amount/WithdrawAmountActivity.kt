/*
 * Runs the withdraw-amount screen as the passive view of WithdrawAmountPresenter: the presenter
 * pushes amounts, currencies, limits and loading states in through the WithdrawAmountView methods,
 * and the screen sends clicks and typed text back to it. Two amount fields ("you give" and "you
 * get") each have a text watcher that forwards only user edits; text set from code is tagged so
 * the watchers skip it. A bottom sheet hosts either the wallets or the currencies picker fragment,
 * and closing it also hides the keyboard. The watchers and the bottom-sheet callback are attached
 * in onStart and removed in onStop, so input reaches the presenter only while the screen is
 * started.
 */
package com.dordeza.android.presentation.screens.exchanges.withdraw.amount

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dordeza.android.R
import kotlinx.android.synthetic.main.activity_withdraw_amount.*
import modules.common.ui.window.WindowUtils
import modules.wallet.app.constants.AppConstants
import modules.wallet.app.domain.entities.currency.CurrencyModel
import modules.wallet.app.domain.entities.withdraw.crypto.CryptoCurrency
import modules.wallet.app.helpers.DigitsInputFilter
import modules.wallet.app.helpers.KeyboardObserver
import modules.wallet.app.presentation.base.BaseActivity
import modules.wallet.app.presentation.screens.exchanges.withdraw.amount.WithdrawAmountPresenter
import modules.wallet.app.presentation.screens.exchanges.withdraw.amount.WithdrawAmountView
import modules.wallet.app.presentation.screens.exchanges.withdraw.amount.currencies.WithdrawCurrenciesFragment
import modules.wallet.app.presentation.screens.exchanges.withdraw.amount.wallets.WithdrawWalletsFragment
import modules.wallet.app.presentation.screens.exchanges.withdraw.models.Currency
import modules.wallet.app.presentation.screens.exchanges.withdraw.models.Wallet
import modules.wallet.app.utils.extensions.applyWindowInsets
import modules.wallet.app.utils.extensions.dpToPx
import modules.wallet.app.utils.extensions.fade
import modules.wallet.app.utils.extensions.fadeIn
import modules.wallet.app.utils.extensions.fadeOutThen
import modules.wallet.app.utils.extensions.formatAmount
import modules.wallet.app.utils.extensions.hideKeyboard
import modules.wallet.app.utils.extensions.screenHeight
import modules.wallet.app.utils.extensions.setClickAction
import modules.wallet.app.utils.extensions.setIcon
import modules.wallet.app.utils.extensions.shake
import modules.wallet.app.utils.extensions.translateY
import java.math.BigDecimal

class WithdrawAmountActivity : BaseActivity(),
    WithdrawAmountView,
    WithdrawWalletsFragment.WithdrawWalletsListener,
    WithdrawCurrenciesFragment.WithdrawCurrenciesListener {

    /**
     * Must be assigned before any click handler, watcher or limit message calls into it, or the
     * lateinit access throws.
     */
    lateinit var presenter: WithdrawAmountPresenter
    /**
     * Created in initViews, which must run before toggleBottomSheet, onStart or onBackPressed read
     * it.
     */
    lateinit var mWalletsBottomSheetBehavior: BottomSheetBehavior<FrameLayout>
    /**
     * Stays true for AppConstants.TIMEOUT_BACK_TO_EXIT after the first back press, so a second
     * press in that window really leaves.
     */
    private var backPressedOnce = false
    override fun getLayoutResId(): Int {
        return R.layout.activity_withdraw_amount
    }

    override fun initViews(savedInstanceState: Bundle?) {

        activitySimplexWithdraw.applyWindowInsets()

        toolbar.attach(lifecycle, toolbarContext())
        toolbar.setup(rootViewGroup(), supportFragmentManager)
        // The lambda returns false whether or not the keyboard was open.
        toolbar.setOnBackClickListener { if (KeyboardObserver.isKeyboardShown) KeyboardObserver.hideKeyboard(this); false }
        progress_withdraw.indeterminateTintList = ColorStateList.valueOf(Color.WHITE)

        activitySimplexWithdrawConfirm.setIcon(R.drawable.ic_help)

        // Removes whatever DigitsInputFilter the layout set and adds one built with 5, keeping
        // every other filter.
        activitySimplexWithdrawYouGiveValue.filters = activitySimplexWithdrawYouGiveValue.filters
            .toMutableList()
            .apply {
                removeAll { it is DigitsInputFilter }
                add(DigitsInputFilter(5))
            }
            .toTypedArray()

        // The source list is the "you give" field's filters, already rebuilt above, so this field
        // gets those other filters plus DigitsInputFilter(2) in place of its own layout filters.
        activitySimplexWithdrawYouGetValue.filters = activitySimplexWithdrawYouGiveValue.filters
            .toMutableList()
            .apply {
                removeAll { it is DigitsInputFilter }
                add(DigitsInputFilter(2))
            }
            .toTypedArray()

        mWalletsBottomSheetBehavior = BottomSheetBehavior.from(container_bottom_sheet)
        // Starts hidden; it only expands when showWallets or showCurrencies runs.
        toggleBottomSheet(false)

        // The system will not restore these fields' text after recreation, so they show only what
        // the presenter sets.
        activitySimplexWithdrawYouGiveValue.isSaveEnabled = false
        activitySimplexWithdrawYouGetValue.isSaveEnabled = false

        // Shows a zero balance until the presenter reports the real one.
        showAvailableBalance(BigDecimal.ZERO)

        activitySimplexWithdrawYouGiveChoiceTitle.setClickAction { presenter.onYouGiveChoiceClick() }
        activitySimplexWithdrawYouGiveChoice.setClickAction { presenter.onYouGiveChoiceClick() }

        activitySimplexWithdrawYouGetChoiceTitle.setClickAction { presenter.onYouGetChoiceClick() }
        activitySimplexWithdrawYouGetChoice.setClickAction { presenter.onYouGetChoiceClick() }

        activitySimplexWithdrawNext.setClickAction { presenter.onProceedClick() }
        // Passes fromStart = false, so the dialog opens in its read-only form without making the
        // proceed button visible.
        activitySimplexWithdrawConfirm.setClickAction { presenter.viewState.showConfirmDialog(false) }
    }

    override fun resetToolbar() {
        toolbar.reset()
    }

    override fun showAvailableBalance(balance: BigDecimal) {
        // The balance is formatted to 6 decimals.
        activitySimplexWithdrawAvailable.text = getString(
            R.string.activity_simplex_withdraw_available,
            balance.formatAmount(decimals = 6)
        )
    }

    /**
     * Three cases: null means loading (field cleared, no hint, every control disabled, spinner
     * shown); zero gives an empty field showing the zero hint; any other value is formatted into
     * the field. limit_given only decides whether the available-balance label is enabled.
     */
    override fun setYouGiveAmount(amount: BigDecimal?, limit_given: Boolean) {

        if (amount == null) {
            setYouGiveText("")
            activitySimplexWithdrawAvailable.isEnabled = false
            activitySimplexWithdrawYouGiveValue.isEnabled = false
            activitySimplexWithdrawYouGiveValue.hint = ""
            activitySimplexWithdrawYouGiveChoiceTitle.isEnabled = false
            activitySimplexWithdrawYouGiveChoice.isEnabled = false
            activitySimplexWithdrawYouGiveProgressBar.visibility = View.VISIBLE
        } else if (amount.compareTo(BigDecimal.ZERO) == 0) {
            setYouGiveText("")
            enableYouGiveInput(limit_given)
        } else {
            setYouGiveText(amount.formatAmount())
            enableYouGiveInput(limit_given)

        }
    }

    override fun setYouGetAmount(amount: BigDecimal?) {
        // Trailing zeros go and exponent notation is avoided: 1.2500 becomes "1.25" and 1E+3
        // becomes "1000". A null amount gives a null string, which is the loading case below.
        val strip = amount?.stripTrailingZeros()?.toPlainString()

        if (strip == null) {
            setYouGetText("")
            activitySimplexWithdrawYouGetValue.isEnabled = false
            activitySimplexWithdrawYouGetValue.hint = ""
            activitySimplexWithdrawYouGetChoiceTitle.isEnabled = false
            activitySimplexWithdrawYouGetChoice.isEnabled = false
            activitySimplexWithdrawYouGetProgressBar.visibility = View.VISIBLE
        } else if (BigDecimal(strip).compareTo(BigDecimal.ZERO) == 0) {
            setYouGetText("")
            enableYouGetInput()
        } else {
            setYouGetText(strip)
            enableYouGetInput()
        }
    }

    override fun setToolbarAction(actionDelegate: () -> Unit) {
        toolbar.setAction(actionDelegate)
    }

    /**
     * afterTextChanged runs synchronously inside setText, so the tag has to stay set for the whole
     * call and be cleared right after it. Otherwise either this change reaches the presenter, or
     * later user edits are ignored.
     */
    private fun setYouGiveText(amount: String) {

        // The tag marks a programmatic change so the text watcher ignores it.
        activitySimplexWithdrawYouGiveValue.setTag("not_editable")
        activitySimplexWithdrawYouGiveValue.setText(amount)
        activitySimplexWithdrawYouGiveValue.tag = null

        // Puts the cursor at the end of the new text so typing continues after a value the
        // presenter reformatted.
        if (activitySimplexWithdrawYouGiveValue.hasFocus()) {
            activitySimplexWithdrawYouGiveValue.setSelection(amount.length)
        }
    }

    private fun setYouGetText(amount: String) {
        // The tag marks a programmatic change so the text watcher ignores it.
        activitySimplexWithdrawYouGetValue.setTag("not_editable")
        activitySimplexWithdrawYouGetValue.setText(amount)
        activitySimplexWithdrawYouGetValue.tag = null

        if (activitySimplexWithdrawYouGetValue.hasFocus()) {
            activitySimplexWithdrawYouGetValue.setSelection(amount.length)
        }
    }

    /**
     * The enabled flag affects only the available-balance label. The input, both choice views and
     * the spinner are always switched to their ready state.
     */
    private fun enableYouGiveInput(enabled: Boolean) {
        activitySimplexWithdrawAvailable.isEnabled = enabled
        activitySimplexWithdrawYouGiveValue.isEnabled = true
        activitySimplexWithdrawYouGiveValue.hint = getString(R.string.zero_hint)
        activitySimplexWithdrawYouGiveChoiceTitle.isEnabled = true
        activitySimplexWithdrawYouGiveChoice.isEnabled = true
        activitySimplexWithdrawYouGiveProgressBar.visibility = View.GONE
    }

    private fun enableYouGetInput() {
        activitySimplexWithdrawYouGetValue.isEnabled = true
        activitySimplexWithdrawYouGetValue.hint = getString(R.string.zero_hint)
        activitySimplexWithdrawYouGetChoiceTitle.isEnabled = true
        activitySimplexWithdrawYouGetChoice.isEnabled = true
        activitySimplexWithdrawYouGetProgressBar.visibility = View.GONE
    }

    /**
     * The title fades out over 300 ms, and its text and style are swapped only once it is
     * invisible, then it fades back in after a 300 ms delay. The value view slides right by its
     * own width over 400 ms while fading out. Its text is replaced when that slide ends, and from
     * 400 ms it slides back and fades in. A null model shows the select-currency prompt at 14sp in
     * the normal style and an empty value view. If the view has not been laid out, its width is 0
     * and it does not move sideways.
     */
    override fun showYouGiveCurrency(currencyModel: CurrencyModel?) {
        activitySimplexWithdrawYouGiveChoiceTitle.fadeOutThen(end = 0f, duration = 300) {
            if (currencyModel != null) {
                activitySimplexWithdrawYouGiveChoiceTitle.text = currencyModel.name()
                activitySimplexWithdrawYouGiveChoiceTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                activitySimplexWithdrawYouGiveChoiceTitle.setTextAppearance(R.style.BoldTextView)
            } else {
                activitySimplexWithdrawYouGiveChoiceTitle.text = getString(R.string.exchange_select_currency)
                activitySimplexWithdrawYouGiveChoiceTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                activitySimplexWithdrawYouGiveChoiceTitle.setTextAppearance(R.style.NormalTextView)
            }

        }
        activitySimplexWithdrawYouGiveChoiceTitle.fadeIn(0f, 1f, delay = 300L, duration = 300)
        activitySimplexWithdrawYouGive.fade(end = 0f, duration = 300)

        val objectAnimator = ObjectAnimator.ofFloat(
            activitySimplexWithdrawYouGive, "translationX",
            activitySimplexWithdrawYouGive.width.toFloat()
        )
        objectAnimator.removeAllListeners()
        objectAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                // Set at the end of the outgoing slide, while the view is off to the side and
                // faded, so the change is not seen.
                activitySimplexWithdrawYouGive.text = currencyModel?.name() ?: ""
            }

            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
        })
        objectAnimator.duration = 400
        objectAnimator.interpolator = AccelerateInterpolator()
        objectAnimator.start()

        activitySimplexWithdrawYouGive.fadeIn(0f, 1f, delay = 400, duration = 400)
        ObjectAnimator.ofFloat(activitySimplexWithdrawYouGive, "translationX", 0f)
            .apply {
                duration = 400
                interpolator = DecelerateInterpolator()
                startDelay = 400
            }
            .start()
    }

    /**
     * Same timing as showYouGiveCurrency, but the value view slides left (negative width), and the
     * one string goes into both the title and the value view with no empty case.
     */
    override fun showYouGetCurrency(currency: String) {
        activitySimplexWithdrawYouGetChoiceTitle.fadeOutThen(end = 0f, duration = 300) {
            activitySimplexWithdrawYouGetChoiceTitle.text = currency
        }
        activitySimplexWithdrawYouGetChoiceTitle.fadeIn(0f, 1f, delay = 300L, duration = 300)
        activitySimplexWithdrawYouGet.fade(end = 0f, duration = 300)

        val objectAnimator = ObjectAnimator.ofFloat(
            activitySimplexWithdrawYouGet, "translationX",
            -activitySimplexWithdrawYouGet.width.toFloat()
        )
        objectAnimator.removeAllListeners()
        objectAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                activitySimplexWithdrawYouGet.text = currency
            }

            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
        })
        objectAnimator.duration = 400
        objectAnimator.interpolator = AccelerateInterpolator()
        objectAnimator.start()

        activitySimplexWithdrawYouGet.fadeIn(0f, 1f, delay = 400, duration = 400)
        ObjectAnimator.ofFloat(activitySimplexWithdrawYouGet, "translationX", 0f)
            .apply {
                duration = 400
                interpolator = DecelerateInterpolator()
                startDelay = 400
            }
            .start()
    }

    override fun showBalanceError() {
        // Each error shows a message and shakes the view it relates to: here the "you give" input.
        showMessage(R.string.exchange_activity_balance_error)
        activitySimplexWithdrawYouGiveValue.shake()
    }

    override fun showEnterValueError() {
        showMessage(getString(R.string.activity_amount_enter_value))
        activitySimplexWithdrawYouGetValue.shake()
    }

    override fun showMoneyError() {
        showMessage(getString(R.string.activity_amount_money_error))
        activitySimplexWithdrawAvailable.shake()
    }

    /**
     * Reverses showProgress: it re-enables Next, removes the input-blocking view, and fades the
     * content back in over 250 ms.
     */
    override fun showContent() {
        activitySimplexWithdrawNext.isEnabled = true
        view_input_block.visibility = View.GONE
        progress_withdraw.fade(0f, 250)
        activitySimplexWithdrawLogo.fade(1f, 250)
        activitySimplexWithdrawYouGive.fade(1f, 250)
        activitySimplexWithdrawYouGet.fade(1f, 250)
    }

    /**
     * While loading, Next is disabled, view_input_block is made visible, and the logo and both
     * value views fade out behind the progress indicator.
     */
    override fun showProgress() {
        activitySimplexWithdrawNext.isEnabled = false
        view_input_block.visibility = View.VISIBLE
        progress_withdraw.fade(1f, 250)

        activitySimplexWithdrawLogo.fade(0f, 250)
        activitySimplexWithdrawYouGive.fade(0f, 250)
        activitySimplexWithdrawYouGet.fade(0f, 250)
    }

    override fun hideBottomSheet() {
        toggleBottomSheet(false)
    }

    /**
     * Only shakes the field; focus is not changed here.
     */
    override fun focusYouGiveInput() {
        activitySimplexWithdrawYouGiveValue.shake()
    }

    override fun showWallets(wallets: List<Wallet>) {
        // replace swaps out whichever picker fragment the sheet holds, so it shows one list at a
        // time. commit() runs asynchronously while the sheet is expanded at once.
        val transaction = supportFragmentManager.beginTransaction()
        val fragment =
            WithdrawWalletsFragment()
        val bundle = Bundle().apply {
            // The fragment reads its list from the "wallets" argument.
            putParcelableArrayList("wallets", ArrayList(wallets))
        }
        fragment.arguments = bundle
        transaction.replace(
            R.id.container_bottom_sheet, fragment,
            "WithdrawWalletsFragment"
        )
        transaction.commit()
        toggleBottomSheet(true)
    }

    override fun showCurrencies(currencies: List<Currency>, wallet: String?) {
        val transaction = supportFragmentManager.beginTransaction()
        val fragment =
            WithdrawCurrenciesFragment()
        val bundle = Bundle().apply {
            putParcelableArrayList("currencies", ArrayList(currencies))
            // "wallet" is only put when non-null, so the fragment sees a missing key rather than a
            // null value.
            wallet?.run {
                putString("wallet", this)
            }
        }
        fragment.arguments = bundle
        transaction.replace(
            R.id.container_bottom_sheet,
            fragment, "WithdrawCurrenciesFragment"
        )
        transaction.commit()
        toggleBottomSheet(true)
    }

    override fun showPaymentError() {
        showMessage(getString(R.string.activity_simplex_failed_to_create_payment))
    }

    override fun onCurrencySelected(currency: CryptoCurrency) {
        // Called by WithdrawCurrenciesFragment when the user picks an entry; the presenter decides
        // what follows.
        presenter.selectCurrency(currency)
    }

    /**
     * Changes the state only when it differs from the target, so repeat calls are no-ops. Before
     * expanding, it closes the keyboard and clears focus so no field keeps editing behind the
     * sheet.
     */
    private fun toggleBottomSheet(isShow: Boolean) {

        if (isShow && mWalletsBottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
            currentFocus?.hideKeyboard()
            currentFocus?.clearFocus()
            mWalletsBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

        } else if (!isShow && mWalletsBottomSheetBehavior.state != BottomSheetBehavior.STATE_HIDDEN) {
            mWalletsBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    /**
     * Also clears the keyboard and focus when the sheet is hidden by a swipe or by back, not only
     * through toggleBottomSheet.
     */
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                currentFocus?.hideKeyboard()
                currentFocus?.clearFocus()
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }

    /**
     * Back first hides an expanded sheet. With back-stack entries it needs a second press within
     * AppConstants.TIMEOUT_BACK_TO_EXIT; the first press only shows the exit message. With an
     * empty back stack it goes back at once.
     */
    override fun onBackPressed() {
        if (mWalletsBottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            mWalletsBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        } else {
            if (supportFragmentManager.backStackEntryCount > 0) {
                if (backPressedOnce)
                    super.onBackPressed()
                else {
                    backPressedOnce = true
                    showMessage(getString(R.string.message_exit))
                    Handler().postDelayed({ backPressedOnce = false }, AppConstants.TIMEOUT_BACK_TO_EXIT)
                }
            } else super.onBackPressed()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button hides the keyboard first, then default handling goes on.
        if (item.itemId == android.R.id.home && KeyboardObserver.isKeyboardShown)
            KeyboardObserver.hideKeyboard(this)
        return super.onOptionsItemSelected(item)
    }

    /**
     * The limit message slides up to 0 and fades in over 250 ms. Tapping it tells the presenter
     * the maximum was chosen, then feeds that value as if typed into the "you give" field, so the
     * presenter recalculates. The field's text itself is not set here. If presenter.limits is
     * null, the tap does nothing.
     */
    override fun showMaxLimit(amount: BigDecimal, shortName: String) {
        activitySimplexWithdrawYouGetMessage.text = getString(
            R.string.activity_withdraw_buy_max_value,
            amount.formatAmount(decimals = 6), shortName
        )
        activitySimplexWithdrawYouGetMessage.translateY(0f, 250)
        activitySimplexWithdrawYouGetMessage.fade(1f, 250)
        activitySimplexWithdrawYouGetMessage.setOnClickListener {
            presenter.limits?.run {
                presenter.onLimitSelected(digitalLimit.max)
                presenter.onYouGiveTextChanged(digitalLimit.max.toPlainString())
            }
        }
    }

    /**
     * Slides the message 40 dp down, fades it out, and drops its click handler so a hidden message
     * cannot apply a limit.
     */
    override fun hideMaxLimit() {
        activitySimplexWithdrawYouGetMessage.translateY(dpToPx(40), 250)
        activitySimplexWithdrawYouGetMessage.fade(0f, 250)
        activitySimplexWithdrawYouGetMessage.setOnClickListener(null)
    }

    /**
     * Shares one message view with showMaxLimit, so showing either replaces the other's text and
     * click action. A tap applies digitalLimit.min the same way.
     */
    override fun showMinLimit(amount: BigDecimal, shortName: String) {
        activitySimplexWithdrawYouGetMessage.text = getString(
            R.string.activity_withdraw_buy_min_value,
            amount.formatAmount(decimals = 6), shortName
        )
        activitySimplexWithdrawYouGetMessage.translateY(0f, 250)
        activitySimplexWithdrawYouGetMessage.fade(1f, 250)
        activitySimplexWithdrawYouGetMessage.setOnClickListener {
            presenter.limits?.run {
                presenter.onLimitSelected(digitalLimit.min)
                presenter.onYouGiveTextChanged(digitalLimit.min.toPlainString())
            }
        }
    }

    override fun openUrl(url: String) {

        // Clearing focus first leaves no field with a cursor or keyboard while the browser is on
        // top.
        activitySimplexWithdrawYouGiveValue.clearFocus()
        activitySimplexWithdrawYouGetValue.clearFocus()

        Intent(Intent.ACTION_VIEW, Uri.parse(url)).also {
            // NO_HISTORY drops the opened activity once the user leaves it; NEW_DOCUMENT with
            // MULTIPLE_TASK opens it in a new task on each call.
            it.addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY or
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK
            )
            startActivity(it)
        }
    }

    private val keyboardListener = object : KeyboardObserver.KeyboardListener() {
        override fun onKeyboardVisibilityChanged(visible: Boolean) {
        }
    }

    /**
     * Each listener added here is removed in onStop, so repeated start/stop cycles never stack
     * duplicates. The watchers are added after initViews has set the fields up, so setup text
     * never reaches the presenter.
     */
    override fun onStart() {
        super.onStart()
        mWalletsBottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback)
        KeyboardObserver.register(this, keyboardListener)

        activitySimplexWithdrawYouGiveValue.addTextChangedListener(youGiveTextWatcher)
        activitySimplexWithdrawYouGetValue.addTextChangedListener(youGetTextWatcher)
    }

    override fun onStop() {
        super.onStop()
        KeyboardObserver.unregister(keyboardListener)

        activitySimplexWithdrawYouGiveValue.removeTextChangedListener(youGiveTextWatcher)
        activitySimplexWithdrawYouGetValue.removeTextChangedListener(youGetTextWatcher)

        mWalletsBottomSheetBehavior.removeBottomSheetCallback(bottomSheetCallback)
    }

    override fun clearState() {
    }

    /**
     * peekHeight is set to the full screen height, so the sheet opens fully expanded. doneCallback
     * runs only from the close button; dismissing the sheet another way does not call it.
     */
    override fun showInstructions(doneCallback: () -> Unit) {
        val view = LayoutInflater.from(this)
            .inflate(R.layout.bottom_sheet_withdraw_instruction, null)

        val dialog = BottomSheetDialog(this, R.style.CustomBottomSheetDialogTheme)
            .apply {
                dismissWithAnimation = true
                setContentView(view)
                behavior.peekHeight = screenHeight(this@WithdrawAmountActivity)
            }

        view.findViewById<TextView>(R.id.button_close_instruction).setOnClickListener {
            dialog.cancel()
            doneCallback.invoke()
        }
        dialog.show()
    }

    /**
     * With fromStart true, the proceed button is made visible. With false, the close text is
     * bolded and proceed keeps its layout visibility. Proceed calls presenter.onProceedClick
     * before dismissing the dialog.
     */
    override fun showConfirmDialog(fromStart: Boolean) {
        val builder = AlertDialog.Builder(this)
        val dialogView = (getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.dialog_confirm_withdraw, null)
        builder.setView(dialogView)
        val dialog = builder.create()
            .apply {
                // Color value 0 is transparent, so only the inflated layout's own background
                // shows.
                window?.let { WindowUtils.setBackgroundColor(0, it) }
            }

        dialogView.findViewById<TextView>(R.id.dialogConfirmWithdrawCloseTips)
            .apply {
                if (!fromStart)
                    setTextAppearance(R.style.BoldTextView)
            }
            .setOnClickListener { dialog.dismiss() }

        dialogView.findViewById<TextView>(R.id.dialogConfirmWithdrawProceed)
            .apply {
                if (fromStart) {
                    visibility = View.VISIBLE
                }
            }
            .setOnClickListener {
                presenter.onProceedClick()
                dialog.dismiss()
            }

        dialog.show()
    }

    /**
     * Forwards only user edits; a null Editable is sent as an empty string. A non-null tag means
     * setYouGiveText is writing, and the change is skipped.
     */
    private val youGiveTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            if (activitySimplexWithdrawYouGiveValue.tag == null) {
                presenter.onYouGiveTextChanged(s?.toString() ?: "")
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    /**
     * Mirrors youGiveTextWatcher for the "you get" field, reporting to onYouGetTextChanged.
     */
    private val youGetTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            if (activitySimplexWithdrawYouGetValue.tag == null) {
                presenter.onYouGetTextChanged(s?.toString() ?: "")
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }
}
