package com.dordeza.android.presentation.screens.main.trade.withdraw.amount

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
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
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.analytics.animateAlpha
import app.analytics.animateAlphaValues
import app.analytics.animateAlphaWithEnd
import app.analytics.animateTranslationY
import app.analytics.dpToPxInt
import app.analytics.formatDecimal
import app.analytics.getScreenHeight
import app.analytics.hideViewKeyboard
import app.analytics.setEndIcon
import app.analytics.setImmersiveSystemUi
import app.analytics.setSafeOnClickListener
import app.analytics.shakeView
import app.base.BaseActivity
import app.common.Constants.TIMEOUT_BACK_TO_EXIT
import app.currency.search.ExchangeWalletsFragment
import app.exchange.wallets.WalletsSearchFragment
import app.ui.DecimalInputFilter
import app.ui.KeyboardHeightObserver
import app.wallet.model.Currency2
import app.wallet.model.Wallet
import app.wallet.model3.Coin
import app.wallet.sell.AmountView
import app.wallet.sell.SellPresenter
import app.wallet.sell2.SellCurrencies
import com.github.silvestrpredko.dotprogressbar.DotProgressBar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputEditText
import com.dordeza.android.R
import com.dordeza.android.presentation.views.toolbar.global.GlobalToolbar
import java.math.BigDecimal

/**
 * Amount entry for a withdrawal. The "you give" field holds the digital amount and the "you get"
 * field holds the fiat amount. Both fields and the pickers report to the presenter, which pushes
 * values back through the AmountView callbacks.
 */
class WithdrawAmountActivity : BaseActivity(), AmountView, WalletsSearchFragment.SearchHostListener, ExchangeWalletsFragment.ExchangeWalletsListener {
    override fun getLayoutResource(): Int {
        return R.layout.activity_withdraw_amount
    }

    private lateinit var mWalletsBottomSheetBehavior: BottomSheetBehavior<FrameLayout>
    private var isBackPressedOnce = false

    lateinit var presenter: SellPresenter

    override fun onSetupContent(savedInstanceState: Bundle?) {
        val root = findViewById<ConstraintLayout>(R.id.activitySimplexWithdraw)
        root.setImmersiveSystemUi()

        val toolbar = findViewById<GlobalToolbar>(R.id.toolbar)
        toolbar.attach(lifecycle, getMvpDelegate())
        toolbar.setOnBackClickListener {

            // Back from the toolbar first closes the keyboard if it is showing. The lambda returns
            // false in both branches.
            if(KeyboardHeightObserver.isKeyboardVisible)
            {
                KeyboardHeightObserver.toggleKeyboard(this)
                false
            }
            else
            {
                false
            }
        }

        val progressBar = findViewById<ProgressBar>(R.id.progress_withdraw)
        progressBar.indeterminateTintList = ColorStateList.valueOf(Color.WHITE)

        findViewById<TextView>(R.id.activitySimplexWithdrawConfirm).setEndIcon(R.drawable.ic_help)

        // Any DecimalInputFilter already on the field is removed before DecimalInputFilter(5) is
        // added, so only one decimal filter applies.
        with(findViewById<TextInputEditText>(R.id.activitySimplexWithdrawYouGiveValue)) {
            val filters = this.filters.toMutableList()
            filters.removeAll(HintFilterPredicate.HINT_FILTER)
            filters.add(DecimalInputFilter(5))
            this.filters = filters.toTypedArray()
        }
        // This copies the "you give" filters after the block above has replaced them, so the two
        // blocks must stay in this order. The field's own earlier filters are discarded, and its
        // DecimalInputFilter(5) is swapped for DecimalInputFilter(2).
        with(findViewById<TextInputEditText>(R.id.activitySimplexWithdrawYouGetValue)) {
            // starts from the filters of the "you give" field
            val filters = this@WithdrawAmountActivity.findViewById<TextInputEditText>(R.id.activitySimplexWithdrawYouGiveValue).filters.toMutableList()
            filters.removeAll(HintFilterPredicate.DECIMAL_FILTER)
            filters.add(DecimalInputFilter(2))
            this.filters = filters.toTypedArray()
        }

        mWalletsBottomSheetBehavior = BottomSheetBehavior.from(findViewById<FrameLayout>(R.id.container_bottom_sheet))
        setBottomSheetExpanded(expanded = false)

        // Without this, the framework would restore old amounts on recreation. The watchers are
        // attached in onStart, and restore runs after it, so a restored value would reach the
        // presenter as if typed.
        findViewById<TextInputEditText>(R.id.activitySimplexWithdrawYouGiveValue).isSaveEnabled = false
        findViewById<TextInputEditText>(R.id.activitySimplexWithdrawYouGetValue).isSaveEnabled = false

        // Shows a zero balance until the presenter supplies the real one.
        showAvailableBalance(BigDecimal.ZERO)

        // The ButtonActionRunner codes are: 0 and 1 open the wallet picker, 2 and 3 open the fiat
        // picker, 4 submits, and 5 shows the tips dialog. The title and its icon share one action.
        findViewById<TextView>(R.id.activitySimplexWithdrawYouGiveChoiceTitle)
            .setSafeOnClickListener(ButtonActionRunner(0, this))

        findViewById<ImageView>(R.id.activitySimplexWithdrawYouGiveChoice)
            .setSafeOnClickListener(ButtonActionRunner(1, this))

        findViewById<TextView>(R.id.activitySimplexWithdrawYouGetChoiceTitle)
            .setSafeOnClickListener(ButtonActionRunner(2, this))

        findViewById<ImageView>(R.id.activitySimplexWithdrawYouGetChoice)
            .setSafeOnClickListener(ButtonActionRunner(3, this))

        findViewById<Button>(R.id.activitySimplexWithdrawNext)
            .setSafeOnClickListener(ButtonActionRunner(4, this))

        findViewById<TextView>(R.id.activitySimplexWithdrawConfirm)
            .setSafeOnClickListener(ButtonActionRunner(5, this))

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                if (KeyboardHeightObserver.isKeyboardVisible)
                    KeyboardHeightObserver.toggleKeyboard(this)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        if (mWalletsBottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            mWalletsBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)
        } else if (supportFragmentManager.backStackEntryCount > 0) {
            if (isBackPressedOnce) {
                super.onBackPressed()
            } else {
                isBackPressedOnce = true
                showToastText(getString(R.string.message_exit))
                // The delayed reset disarms the flag, so a second press after the timeout counts
                // as a new first press.
                Handler().postDelayed({
                    isBackPressedOnce = false
                }, TIMEOUT_BACK_TO_EXIT)
            }
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Every listener registered here has a matching removal in onStop. While stopped, no text
     * change, keyboard or sheet event reaches this screen.
     */
    override fun onStart() {
        super.onStart()
        mWalletsBottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback)
        KeyboardHeightObserver.attach(this, keyboardListener)
        findViewById<TextInputEditText>(R.id.activitySimplexWithdrawYouGiveValue).addTextChangedListener(giveTextWatcher)
        findViewById<TextInputEditText>(R.id.activitySimplexWithdrawYouGetValue).addTextChangedListener(getTextWatcher)
    }

    override fun onStop() {
        super.onStop()
        KeyboardHeightObserver.detach(keyboardListener)
        findViewById<TextInputEditText>(R.id.activitySimplexWithdrawYouGiveValue).removeTextChangedListener(giveTextWatcher)
        findViewById<TextInputEditText>(R.id.activitySimplexWithdrawYouGetValue).removeTextChangedListener(getTextWatcher)
        mWalletsBottomSheetBehavior.removeBottomSheetCallback(bottomSheetCallback)
    }

    override fun showErrorQuoteExpired() {
    }

    /**
     * Focus is dropped before leaving, so neither field keeps the cursor or keyboard on return.
     */
    override fun showInBrowser(url: String) {
        findViewById<TextInputEditText>(R.id.activitySimplexWithdrawYouGiveValue).clearFocus()
        findViewById<TextInputEditText>(R.id.activitySimplexWithdrawYouGetValue).clearFocus()

        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // NO_HISTORY keeps the browser out of the history once it is left. NEW_DOCUMENT together
        // with MULTIPLE_TASK opens it in a separate task on every call.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
        startActivity(intent)
    }

    override fun showMaxAmountMessage(amount: BigDecimal, shortName: String) {
        findViewById<TextView>(R.id.activitySimplexWithdrawYouGetMessage).apply {
            text = getString(R.string.activity_withdraw_buy_max_value, formatDecimal(amount, 6), shortName)
            animateTranslationY(0f, 250)
            animateAlpha(1f, 250)
            // A tap fills "you give" with the maximum limit and feeds it to the presenter as typed
            // input. Nothing happens while the presenter has no limits.
            setOnClickListener {
                presenter.limits?.let { limits ->
                    presenter.showDigitalValue(limits.digitalLimit.max)
                    presenter.onDigitalInput(limits.digitalLimit.max.toPlainString())
                }
            }
        }
    }

    override fun hideError() {
        // do nothing
    }

    override fun showError(actionDelegate: () -> Unit) {
        // do nothing
    }

    /**
     * A null value marks a field that is still loading: it is cleared and disabled, and the dot
     * progress is shown. A zero value leaves the text empty so the hint appears instead of "0".
     */
    override fun showDigitalValue(value: BigDecimal?, amountInputEnabled: Boolean) {
        if (value == null) {
            setYouGiveText("")
            findViewById<TextView>(R.id.activitySimplexWithdrawAvailable).isEnabled = false
            findViewById<TextInputEditText>(R.id.activitySimplexWithdrawYouGiveValue).apply {
                isEnabled = false
                hint = ""
            }
            findViewById<TextView>(R.id.activitySimplexWithdrawYouGiveChoiceTitle).isEnabled = false
            findViewById<ImageView>(R.id.activitySimplexWithdrawYouGiveChoice).isEnabled = false
            findViewById<DotProgressBar>(R.id.activitySimplexWithdrawYouGiveProgressBar).visibility = View.VISIBLE
        } else if (value.compareTo(BigDecimal.ZERO) == 0) {
            setYouGiveText("")
            // amountInputEnabled only gates the available-balance label. enableYouGiveInput always
            // re-enables the edit field and the picker.
            enableYouGiveInput(amountInputEnabled)
        } else {
            setYouGiveText(formatDecimal(value))
            enableYouGiveInput(amountInputEnabled)
        }
    }

    override fun showWalletFrom(wallet: Coin?) {
        // The title fades out, and its text and style change once the fade ends. A null wallet
        // shows the "select currency" prompt in the smaller normal style.
        findViewById<TextView>(R.id.activitySimplexWithdrawYouGiveChoiceTitle).apply {
            animateAlphaWithEnd(0f, 300) {
                if (wallet != null) {
                    text = wallet.shortName
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                    setTextAppearance(R.style.BoldTextView)
                } else {
                    text = getString(R.string.exchange_select_currency)
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    setTextAppearance(R.style.NormalTextView)
                }
            }
            animateAlphaValues(0f, 1f, 300, 300)
        }

        findViewById<TextView>(R.id.activitySimplexWithdrawYouGive).apply {
            animateAlpha(0f, 300)

            // This slides the label right by its own width over 400 ms and swaps the text at the
            // end. The second animator then slides it back after a 400 ms delay, about 800 ms in
            // all. A label that is not laid out yet has width 0 and does not move.
            val animator = ObjectAnimator.ofFloat(this, "translationX", width.toFloat())
            animator.removeAllListeners()
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator?) {
                    // A null wallet leaves the label blank.
                    findViewById<TextView>(R.id.activitySimplexWithdrawYouGive).text = wallet?.shortName ?: ""
                }

                override fun onAnimationRepeat(animation: Animator?) {}

                override fun onAnimationCancel(animation: Animator?) {}

                override fun onAnimationStart(animation: Animator?) {}
            })
            animator.duration = 400
            animator.interpolator = AccelerateInterpolator()
            animator.start()

            animateAlphaValues(0f, 1f, 400, 400)

            val positionAnimator = ObjectAnimator.ofFloat(this, "translationX", 0f)
            positionAnimator.duration = 400
            positionAnimator.interpolator = DecelerateInterpolator()
            positionAnimator.startDelay = 400

            positionAnimator.start()
        }
    }

    override fun showInstruction(doneCallback: () -> Unit) {
        val view = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_withdraw_instruction, null)
        val dialog = com.google.android.material.bottomsheet.BottomSheetDialog(this, R.style.CustomBottomSheetDialogTheme).apply { dismissWithAnimation = true; setContentView(view); behavior.setPeekHeight(this@WithdrawAmountActivity.getScreenHeight()) }
        // doneCallback runs only through this close button.
        view.findViewById<TextView>(R.id.button_close_instruction).setOnClickListener(DialogCancelClickListener(dialog, doneCallback))
        dialog.show()
    }

    override fun showTips(noQuote: Boolean) {
        val builder = androidx.appcompat.app.AlertDialog.Builder(this)
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_confirm_withdraw, null)
        builder.setView(dialogView)

        val dialog = builder.create()

        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val btnClose = dialogView.findViewById<TextView>(R.id.dialogConfirmWithdrawCloseTips)
        val btnConfirm = dialogView.findViewById<TextView>(R.id.dialogConfirmWithdrawProceed)

        // Only the no-quote case shows the proceed button. Otherwise the close button is styled
        // bold.
        if (noQuote) {
            btnConfirm.visibility = View.VISIBLE
        } else {
            btnClose.setTextAppearance(R.style.BoldTextView)
        }
        btnClose.setOnClickListener {
            dialog.dismiss()
        }
        btnConfirm.setOnClickListener {
            // Submits first, then dismisses.
            presenter.submitSell()
            dialog.dismiss()
        }

        dialog.show()
    }

    override fun showFiatCurrency(currency: String) {
        findViewById<TextView>(R.id.activitySimplexWithdrawYouGetChoiceTitle).apply {
            animateAlphaWithEnd(0f, 300) { text = currency }
            animateAlphaValues(0f, 1f, 300, 300)
        }

        findViewById<TextView>(R.id.activitySimplexWithdrawYouGet).apply {
            animateAlpha(0f, 300)

            // This mirrors showWalletFrom but slides left, by the negative width. The currency
            // text is swapped when the outbound slide ends.
            val animator = ObjectAnimator.ofFloat(this, "translationX", -width.toFloat())
            animator.removeAllListeners()
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator?) {
                    findViewById<TextView>(R.id.activitySimplexWithdrawYouGet).text = currency
                }

                override fun onAnimationRepeat(animation: Animator?) {}

                override fun onAnimationCancel(animation: Animator?) {}

                override fun onAnimationStart(animation: Animator?) {}
            })
            animator.duration = 400
            animator.interpolator = AccelerateInterpolator()
            animator.start()

            animateAlphaValues(0f, 1f, 400, 400)

            val positionAnimator = ObjectAnimator.ofFloat(this, "translationX", 0f)
            positionAnimator.duration = 400
            positionAnimator.interpolator = DecelerateInterpolator()
            positionAnimator.startDelay = 400

            positionAnimator.start()
        }
    }

    /**
     * While loading, Next is disabled, view_input_block is shown, and both labels fade out.
     * hideLoading reverses each step and must stay in step with this method.
     */
    override fun showLoading() {
        findViewById<Button>(R.id.activitySimplexWithdrawNext).isEnabled = false
        findViewById<View>(R.id.view_input_block).visibility = View.VISIBLE

        val progressBar = findViewById<ProgressBar>(R.id.progress_withdraw)
        progressBar.animateAlpha(1f, 250)

        val logo = findViewById<ImageView>(R.id.activitySimplexWithdrawLogo);
        logo.animateAlpha(0f, 250);

        findViewById<TextView>(R.id.activitySimplexWithdrawYouGive)
            .animateAlpha(0f, 250)

        findViewById<TextView>(R.id.activitySimplexWithdrawYouGet)
            .animateAlpha(0f, 250)
    }

    override fun hideLoading() {
        findViewById<Button>(R.id.activitySimplexWithdrawNext).isEnabled = true
        findViewById<View>(R.id.view_input_block).visibility = View.GONE

        val progressBar = findViewById<ProgressBar>(R.id.progress_withdraw)
        progressBar.animateAlpha(0f, 250)

        val logo = findViewById<ImageView>(R.id.activitySimplexWithdrawLogo)
        logo.animateAlpha(1f, 250)

        findViewById<TextView>(R.id.activitySimplexWithdrawYouGive)
            .animateAlpha(1f, 250)

        findViewById<TextView>(R.id.activitySimplexWithdrawYouGet)
            .animateAlpha(1f, 250)
    }

    override fun selectWallet(wallets: List<Wallet>) {
        val fragment: Fragment = WalletsSearchFragment()
        // putParcelableArrayList needs an ArrayList, so the list is copied into one.
        fragment.arguments = Bundle().apply { putParcelableArrayList("wallets", ArrayList(wallets)) }

        supportFragmentManager.beginTransaction().replace(R.id.container_bottom_sheet, fragment, "WithdrawWalletsFragment").commit()
        setBottomSheetExpanded(expanded = true)
    }

    override fun selectCurrency(currencies: List<Currency2>, tag: String?) {
        val fragment: Fragment = ExchangeWalletsFragment()
        // The "wallet" key is added only when a tag is given.
        fragment.arguments = Bundle().apply { putParcelableArrayList("currencies", ArrayList(currencies)); tag?.let { putString("wallet", it) } }

        supportFragmentManager.beginTransaction().replace(R.id.container_bottom_sheet, fragment, "WithdrawCurrenciesFragment").commit()
        setBottomSheetExpanded(expanded = true)
    }

    override fun onSearchClosed() {
        setBottomSheetExpanded(expanded = false)
    }

    override fun onCurrencySelected(currency: SellCurrencies.FiatCurrency) {
        presenter.selectCurrency(currency)
    }

    override fun showAvailableBalance(balance: BigDecimal) {
        findViewById<TextView>(R.id.activitySimplexWithdrawAvailable).text =
            getString(R.string.activity_simplex_withdraw_available, formatDecimal(balance, 6))
    }

    override fun showErrorEnterValueTo() {
        showToastText(getString(R.string.activity_amount_enter_value))
        findViewById<TextInputEditText>(R.id.activitySimplexWithdrawYouGetValue)
            .shakeView()
    }

    override fun showErrorNotEnoughMoney() {
        showToastText(getString(R.string.activity_amount_money_error))
        findViewById<TextView>(R.id.activitySimplexWithdrawAvailable)
            .shakeView()
    }

    override fun showErrorMaxAmount() {
        findViewById<TextInputEditText>(R.id.activitySimplexWithdrawYouGiveValue)
            .shakeView()
    }

    override fun showFiatValue(value: BigDecimal?) {
        // Trailing zeros are stripped and plain notation is kept, so 12.50 becomes "12.5" and 100
        // stays "100" rather than "1E+2". Unlike the "you give" field, no formatDecimal is applied
        // here.
        val converted = value?.stripTrailingZeros()
                            ?.toPlainString()
        if (converted == null) {
            setYouGetText("")
            findViewById<TextInputEditText>(R.id.activitySimplexWithdrawYouGetValue).apply {
                isEnabled = false
                hint = ""
            }
            findViewById<TextView>(R.id.activitySimplexWithdrawYouGetChoiceTitle).isEnabled = false
            findViewById<ImageView>(R.id.activitySimplexWithdrawYouGetChoice).isEnabled = false
            findViewById<DotProgressBar>(R.id.activitySimplexWithdrawYouGetProgressBar).visibility = View.VISIBLE
        } else if (converted.toBigDecimal().compareTo(BigDecimal.ZERO) == 0) {
            setYouGetText("")
            enableYouGetInput()
        } else {
            setYouGetText(converted)
            enableYouGetInput()
        }
    }

    override fun showMinAmountMessage(amount: BigDecimal, shortName: String) {
        findViewById<TextView>(R.id.activitySimplexWithdrawYouGetMessage).apply {
            text = getString(R.string.activity_withdraw_buy_min_value, formatDecimal(amount, 6), shortName)
            animateTranslationY(0f, 250)
            animateAlpha(1f, 250)
            // Same as the max message: a tap fills "you give" with the minimum limit and sends it
            // to the presenter.
            setOnClickListener {
                presenter.limits?.let { limits ->
                    presenter.showDigitalValue(limits.digitalLimit.min)
                    presenter.onDigitalInput(limits.digitalLimit.min.toPlainString())
                }
            }
        }
    }

    override fun showErrorMinAmount() {
        showToastRes(R.string.exchange_activity_balance_error)
        findViewById<TextInputEditText>(R.id.activitySimplexWithdrawYouGiveValue)
            .shakeView()
    }

    override fun showFailedToCreatePayment() {
        showToastText(getString(R.string.activity_simplex_failed_to_create_payment))
    }

    /**
     * The min and max messages share one view, so this hides either one. It slides the view down
     * 40 dp and fades it out. The click listener is cleared so the hidden message cannot be
     * tapped.
     */
    override fun hideMinAmountMessage() {
        findViewById<TextView>(R.id.activitySimplexWithdrawYouGetMessage).apply {
            animateTranslationY(dpToPxInt(40).toFloat(), 250)
            animateAlpha(0f, 250)
            setOnClickListener(null)
        }
    }

    private fun enableYouGiveInput(enable: Boolean) {
        findViewById<TextView>(R.id.activitySimplexWithdrawAvailable).isEnabled = enable
        findViewById<TextInputEditText>(R.id.activitySimplexWithdrawYouGiveValue).apply {
            isEnabled = true
            hint = getString(R.string.zero_hint)
        }
        findViewById<TextView>(R.id.activitySimplexWithdrawYouGiveChoiceTitle).isEnabled = true
        findViewById<ImageView>(R.id.activitySimplexWithdrawYouGiveChoice).isEnabled = true
        findViewById<DotProgressBar>(R.id.activitySimplexWithdrawYouGiveProgressBar).visibility = View.GONE
    }

    fun enableYouGetInput() {
        findViewById<TextInputEditText>(R.id.activitySimplexWithdrawYouGetValue).apply {
            isEnabled = true
            hint = getString(R.string.zero_hint)
        }
        findViewById<TextView>(R.id.activitySimplexWithdrawYouGetChoiceTitle).isEnabled = true
        findViewById<ImageView>(R.id.activitySimplexWithdrawYouGetChoice).isEnabled = true
        findViewById<DotProgressBar>(R.id.activitySimplexWithdrawYouGetProgressBar).visibility = View.GONE
    }

    /**
     * The tag is non-null only during setText, so getTextWatcher ignores this change. Presenter
     * updates therefore never loop back as fiat input. With focus, the cursor moves to the end.
     */
    private fun setYouGetText(text: String) {
        findViewById<TextInputEditText>(R.id.activitySimplexWithdrawYouGetValue).apply {
            tag = "not_editable"
            setText(text)
            tag = null
            if (hasFocus()) setSelection(text.length)
        }
    }

    /**
     * Same tag guard as setYouGetText, here for giveTextWatcher.
     */
    private fun setYouGiveText(text: String) {
        findViewById<TextInputEditText>(R.id.activitySimplexWithdrawYouGiveValue).apply {
            tag = "not_editable"
            setText(text)
            tag = null
            if (hasFocus()) setSelection(text.length)
        }
    }

    private fun setBottomSheetExpanded(expanded: Boolean) {
        // Before expanding, the keyboard is hidden and focus cleared. The collapse branch does
        // neither; the sheet callback does that once the sheet is hidden.
        if (expanded && mWalletsBottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
            currentFocus?.hideViewKeyboard()
            currentFocus?.clearFocus()
            mWalletsBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        } else if (!expanded && mWalletsBottomSheetBehavior.state != BottomSheetBehavior.STATE_HIDDEN) {
            mWalletsBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)
        }
    }

    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // do nothing
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // This runs on every transition to STATE_HIDDEN, including
            // setBottomSheetExpanded(false) and onBackPressed.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                currentFocus?.hideViewKeyboard()
                currentFocus?.clearFocus()
            }
        }
    }

    private val keyboardListener = object : KeyboardHeightObserver.KeyboardStateListener() {
        override fun onKeyboardStateChanged(opened: Boolean) {
            // do nothing
        }
    }

    private val giveTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            findViewById<TextInputEditText>(R.id.activitySimplexWithdrawYouGiveValue).apply {
                // Forwards only user edits, since programmatic text sets the tag first. Null text
                // is sent as an empty string.
                if(tag == null)
                {
                    presenter.onDigitalInput(s?.toString() ?: "")
                }
            }
        }
    }

    private val getTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

        override fun afterTextChanged(s: Editable?) {
            findViewById<TextInputEditText>(R.id.activitySimplexWithdrawYouGetValue).apply {
                // Forwards only user edits, using the same tag rule as the "you give" watcher.
                if(tag == null)
                {
                    presenter.onFiatInput(s?.toString() ?: "")
                }
            }
        }
    }
}
