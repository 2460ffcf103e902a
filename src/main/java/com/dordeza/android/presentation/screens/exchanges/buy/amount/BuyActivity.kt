/*
 * Runs a purchase screen where the user enters an amount in a fiat field or a coin field, picks a
 * currency and a wallet from a bottom sheet, and confirms. Edits and clicks go through two text
 * watchers and click handlers into BuyAmountPresenter. The presenter calls back through the
 * BuyAmountView methods here to write amounts, messages, loading state and animations into the
 * views. Programmatic text writes set the EditText tag so the watchers skip them, which keeps
 * presenter output from coming back as user input. Confirming can pass through a dialog and then a
 * browser fragment on the back stack. Reaching the site URL in that browser opens the success
 * screen, and emptying the back stack resets the amounts to zero.
 */
package com.dordeza.android.presentation.screens.exchanges.buy.amount

import app.mobile.core.config.AppConstants
import app.mobile.core.domain.SyncManager
import app.mobile.core.domain.model.currency.Currency
import app.mobile.core.domain.model.wallet.CurrencyModel
import app.mobile.core.input.DigitsInputFilter
import app.mobile.core.input.InputBinding
import app.mobile.core.input.InputBindingBase
import app.mobile.core.tools.extensions.ViewUtils
import app.mobile.core.ui.base.BaseActivity
import app.mobile.core.ui.screens.browser.BrowserFragment
import app.mobile.core.ui.screens.exchange.buy.amount.BuyAmountPresenter
import app.mobile.core.ui.screens.exchange.buy.amount.BuyAmountView
import app.mobile.core.ui.screens.exchange.buy.currencies.BuyCurrenciesFragment
import app.mobile.core.ui.screens.exchange.buy.models.CurrencyItem
import app.mobile.core.ui.screens.exchange.buy.models.SuggestedAmount
import app.mobile.core.ui.screens.exchange.buy.models.WalletItem
import app.mobile.core.ui.screens.exchange.buy.wallets.BuyWalletsFragment
import app.mobile.core.ui.screens.exchange.buy.wallets.WalletsProvider
import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.github.silvestrpredko.dotprogressbar.DotProgressBar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import com.drabevan.browser.BrowserWebView
import com.dordeza.android.R
import com.dordeza.android.presentation.screens.exchanges.buy.success.BuySuccessActivity
import com.dordeza.android.presentation.views.toolbar.global.GlobalToolbar
import java.math.BigDecimal
import java.util.ArrayList

/**
 * Acts as the view for BuyAmountPresenter and as the listener for the currency and wallet
 * fragments placed in the bottom sheet. Views are looked up with findViewById on every call
 * instead of being kept in fields.
 */
class BuyActivity : BaseActivity(), BuyAmountView, BuyWalletsFragment.Listener,
    BuyCurrenciesFragment.Listener {

    /**
     * Read by click handlers, text watchers, fragment callbacks and the browser listener, so it
     * must be assigned before any of them fire. Reading a lateinit property before assignment
     * throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: BuyAmountPresenter

    override fun layoutId(): Int = R.layout.activity_buy

    /**
     * Assigned in initViews from container_bottom_sheet. onStart, onStop, onBackPressed and
     * setBottomSheetVisible all read it, so each of them depends on initViews having run first.
     */
    lateinit var mWalletsBottomSheetBehavior: BottomSheetBehavior<FrameLayout>

    /**
     * Ties keyboard behaviour to the sheet state. It is registered in onStart and removed in
     * onStop, so it only reacts while the activity is started.
     */
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {

        // Slide offsets are not used; only settled state changes matter.
        override fun onSlide(bottomSheet: View, slideOffset: Float) {}

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                // While the sheet is collapsed or hidden, ADJUST_RESIZE lets the keyboard shrink
                // the window so the amount fields stay reachable.
                BottomSheetBehavior.STATE_COLLAPSED,
                BottomSheetBehavior.STATE_HIDDEN -> {
                    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                }
                // While the sheet is expanded, ADJUST_NOTHING stops the keyboard from resizing the
                // window underneath the sheet.
                BottomSheetBehavior.STATE_EXPANDED -> {
                    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
                }
            }

            // DRAGGING is included so the keyboard closes as soon as the user starts moving the
            // sheet, not only after it settles. EXPANDED and other states leave focus alone.
            if (newState == BottomSheetBehavior.STATE_COLLAPSED
                || newState == BottomSheetBehavior.STATE_HIDDEN
                || newState == BottomSheetBehavior.STATE_DRAGGING
            ) {
                // If no view has focus, currentFocus is null and both steps are skipped.
                currentFocus?.let { ViewUtils.hideKeyboard(it) }
                currentFocus?.clearFocus()
            }
        }
    }

    /**
     * Watches the fiat amount field and forwards user edits to presenter.onCurrencyTextChanged.
     */
    private val currencyValueBinding: InputBinding = object : InputBindingBase() {

        override fun getInput(): EditText =
            findViewById(R.id.edit_currency_value)

        override fun onTextChanged(text: String) {
            val input = findViewById<EditText>(R.id.edit_currency_value)
            // A null tag means the user changed the text. setCurrencyText sets a tag around its
            // own setText, so values the presenter wrote are not sent back into
            // onCurrencyTextChanged.
            if (input.tag == null) {
                presenter.onCurrencyTextChanged(text)
            }
        }
    }

    /**
     * Watches the coin amount field. It dims the equals sign while that field is empty and
     * forwards user edits to presenter.onCoinTextChanged.
     */
    private val coinValueBinding: InputBinding = object : InputBindingBase() {

        override fun getInput(): EditText =
            findViewById(R.id.edit_coin_value)

        override fun onTextChanged(text: String) {
            val s = text
            val textEqual = findViewById<TextView>(R.id.text_equal)

            // The alpha update comes before the tag check, so it also follows programmatic writes.
            // For example, setCoinText("") dims text_equal to 0.4.
            textEqual.alpha = if (s.isEmpty()) {
                0.4f
            } else {
                1f
            }

            val input = findViewById<EditText>(R.id.edit_coin_value)
            // This is the same tag guard as the fiat watcher, here against writes made by
            // setCoinText.
            if (input.tag == null) {
                presenter.onCoinTextChanged(text)
            }
        }
    }

    /**
     * Wires every click handler, creates the bottom sheet behavior in the hidden state, and turns
     * off state saving for both amount fields. It makes no presenter calls beyond those inside the
     * handlers.
     */
    override fun initViews(savedState: Bundle?) {
        val buyRoot = findViewById<ConstraintLayout>(R.id.layout_buy_root)
        ViewUtils.setVisible(buyRoot)

        // The toolbar is bound to this activity's lifecycle and given the content container and
        // fragment manager.
        findViewById<GlobalToolbar>(R.id.toolbar).apply {
            bindLifecycle(this@BuyActivity.lifecycle, this@BuyActivity.toolbarOwner())
            attachContainer(this@BuyActivity.contentContainer(), this@BuyActivity.supportFragmentManager)
        }

        findViewById<FrameLayout>(R.id.container_bottom_sheet).also {
            mWalletsBottomSheetBehavior = BottomSheetBehavior.from(it)
        }
        // The sheet starts hidden. setBottomSheetVisible(false) sets STATE_HIDDEN unless the
        // behavior is already in that state.
        setBottomSheetVisible(false)

        findViewById<TextView>(R.id.text_purchase_tips).also {
            ViewUtils.setOnClick(it) {
                // The tips text opens the same dialog as confirmation, but with needConfirm false.
                // The proceed view then keeps its layout visibility, and only the close tip is
                // restyled.
                presenter.viewState.showConfirmDialog(false)
            }
            ViewUtils.setDrawable(it, R.drawable.ic_help)
        }

        // The currency name and its arrow button both call presenter.onCurrencyClicked. The wallet
        // pair below follows the same pattern with onWalletClicked.
        findViewById<TextView>(R.id.text_currency_name).also {
            ViewUtils.setOnClick(it) {
                presenter.onCurrencyClicked()
            }
        }
        findViewById<ImageButton>(R.id.button_select_currency).also {
            ViewUtils.setOnClick(it) {
                presenter.onCurrencyClicked()
            }
        }

        findViewById<TextView>(R.id.text_wallet_name).also {
            ViewUtils.setOnClick(it) {
                presenter.onWalletClicked()
            }
        }
        findViewById<ImageButton>(R.id.button_select_wallet).also {
            ViewUtils.setOnClick(it) {
                presenter.onWalletClicked()
            }
        }

        // Each suggested-amount button reads the presenter's list at a fixed index from 0 to 3,
        // and does nothing while the list is null. On click it marks the entry selected, shows the
        // amount through presenter.showCurrencyValue, and feeds the amount to
        // onCurrencyTextChanged as if it had been typed.
        findViewById<MaterialButton>(R.id.button_sug_amount_one).also {
            ViewUtils.setOnClick(it) {
                presenter.suggestedAmounts?.get(0)?.let { item ->
                    item.isSelected = true
                    presenter.showCurrencyValue(item.amount, true, false)
                    // toPlainString avoids exponent notation. For example, BigDecimal("1E+3")
                    // gives "1000" here, where toString would give "1E+3".
                    presenter.onCurrencyTextChanged(item.amount.toPlainString())
                    ViewUtils.logEvent(presenter.analytics(), "buy_hint_300")
                }
            }
        }

        // This has the same flow as the first suggestion button, using index 1 and its own
        // analytics event name.
        findViewById<MaterialButton>(R.id.button_sug_amount_two).also {
            ViewUtils.setOnClick(it) {
                presenter.suggestedAmounts?.get(1)?.let { item ->
                    item.isSelected = true
                    presenter.showCurrencyValue(item.amount, true, false)
                    presenter.onCurrencyTextChanged(item.amount.toPlainString())
                    ViewUtils.logEvent(presenter.analytics(), "buy_hint_500")
                }
            }
        }

        // This has the same flow, using index 2.
        findViewById<MaterialButton>(R.id.button_sug_amount_three).also {
            ViewUtils.setOnClick(it) {
                presenter.suggestedAmounts?.get(2)?.let { item ->
                    item.isSelected = true
                    presenter.showCurrencyValue(item.amount, true, false)
                    presenter.onCurrencyTextChanged(item.amount.toPlainString())
                    ViewUtils.logEvent(presenter.analytics(), "buy_hint_1000")
                }
            }
        }

        // This has the same flow, using index 3. showSuggestedAmounts labels this button with the
        // max-value string.
        findViewById<MaterialButton>(R.id.button_sug_amount_four).also {
            ViewUtils.setOnClick(it) {
                presenter.suggestedAmounts?.get(3)?.let { item ->
                    item.isSelected = true
                    presenter.showCurrencyValue(item.amount, true, false)
                    presenter.onCurrencyTextChanged(item.amount.toPlainString())
                    ViewUtils.logEvent(presenter.analytics(), "buy_hint_max")
                }
            }
        }

        // While the preference says confirmation is needed, the dialog opens with needConfirm
        // true, and its proceed handler clears that preference and confirms. Otherwise the
        // purchase is confirmed at once.
        findViewById<Button>(R.id.button_confirm).also {
            ViewUtils.setOnClick(it) {
                if (presenter.isConfirmPurchaseNeededUseCase.preferences.isConfirmPurchaseNeeded()) {
                    presenter.viewState.showConfirmDialog(true)
                } else {
                    presenter.confirmPurchase()
                }
            }
        }

        // With saving disabled, the framework does not restore the typed text after recreation.
        // The fields then hold only what the presenter writes.
        findViewById<EditText>(R.id.edit_currency_value).also {
            it.isSaveEnabled = false
        }
        findViewById<EditText>(R.id.edit_coin_value).also {
            it.isSaveEnabled = false
        }
    }

    override fun updateToolbar() {
        findViewById<GlobalToolbar>(R.id.toolbar).update()
    }

    /**
     * Wraps the delegate so the toolbar calls it each time its action fires.
     */
    override fun setToolbarAction(actionDelegate: () -> Unit) {
        findViewById<GlobalToolbar>(R.id.toolbar).setAction {
            actionDelegate()
        }
    }

    /**
     * Attaches both watchers and the sheet callback, each paired with a removal in onStop. Each
     * start cycle therefore has one registration. Adding one twice would, for example, call the
     * presenter twice per keystroke.
     */
    override fun onStart() {
        super.onStart()
        findViewById<EditText>(R.id.edit_currency_value).also {
            it.addTextChangedListener(currencyValueBinding)
        }
        findViewById<EditText>(R.id.edit_coin_value).also {
            it.addTextChangedListener(coinValueBinding)
        }
        mWalletsBottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback)
    }

    /**
     * Removing the listeners here means edits or sheet changes while the activity is stopped do
     * not reach the presenter.
     */
    override fun onStop() {
        super.onStop()
        mWalletsBottomSheetBehavior.removeBottomSheetCallback(bottomSheetCallback)
        findViewById<EditText>(R.id.edit_currency_value).also {
            it.removeTextChangedListener(currencyValueBinding)
        }
        findViewById<EditText>(R.id.edit_coin_value).also {
            it.removeTextChangedListener(coinValueBinding)
        }
    }

    /**
     * Does nothing if the code matches the current currency. A null current currency always counts
     * as different. Otherwise it clears the message, disposes the presenter's pending currency and
     * coin work, resets the active input, applies the new currency, and refreshes that input. The
     * disposal comes before applyCurrency.
     */
    override fun onCurrencySelected(currency: Currency) {
        presenter.apply {
            if (selectedCurrency?.code != currency.code) {
                viewState.hideMessage()
                currencyDisposable?.let { ViewUtils.disposeSafely(it) }
                coinDisposable?.let { ViewUtils.disposeSafely(it) }
                resetInput(activeInput)
                applyCurrency(currency)
                updateInput(activeInput, false)
            }
        }
    }

    /**
     * Does nothing when wallet.isSameAs(selectedWallet) is true. Otherwise it runs the same reset
     * sequence as onCurrencySelected. It also stores the wallet in selectedWallet before calling
     * onWalletChanged and showSelectWalletView, so both see the new wallet.
     */
    override fun onWalletSelected(wallet: CurrencyModel) {
        presenter.apply {
            if (!wallet.isSameAs(selectedWallet)) {
                viewState.hideMessage()
                currencyDisposable?.let { ViewUtils.disposeSafely(it) }
                coinDisposable?.let { ViewUtils.disposeSafely(it) }
                resetInput(activeInput)
                selectedWallet = wallet
                onWalletChanged(wallet)
                viewState.showSelectWalletView(wallet)
                updateInput(activeInput, false)
            }
        }
    }

    /**
     * Set by the first back press while fragments are on the back stack. It is cleared after
     * AppConstants.TIMEOUT_BACK_TO_EXIT.
     */
    private var exitPending = false

    /**
     * Handles back in priority order: an expanded sheet is hidden and the press is consumed.
     * Otherwise, with back stack entries present, the first press only shows the exit message and
     * arms exitPending. A second press before the timeout calls super, which pops the entry. For
     * example, presses at 0 and shortly after pop the browser, while a press after the timeout
     * shows the message again.
     */
    override fun onBackPressed() {

        if (mWalletsBottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            mWalletsBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            return
        }

        if (supportFragmentManager.backStackEntryCount > 0) {
            if (exitPending) {
                super.onBackPressed()
            } else {
                exitPending = true
                showExitMessage(getString(R.string.message_exit))
                // The delayed reset runs on the main looper, so it never races with onBackPressed
                // reading the flag.
                Handler(Looper.getMainLooper()).postDelayed(Runnable {
                    exitPending = false
                }, AppConstants.TIMEOUT_BACK_TO_EXIT)
            }
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Schedules the automatic hiding of text_message. It lets showMessage and hideMessage cancel a
     * pending hide.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Fades text_message to 0 over 300 ms and sets it GONE in the end callback. The view is looked
     * up again inside that callback.
     */
    private val hideMessageRunnable = Runnable {
        findViewById<TextView>(R.id.text_message)?.also { view ->
            ViewUtils.animateAlpha(view, 0f, 300L) {
                findViewById<TextView>(R.id.text_message)?.also { view ->
                    view.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Shows the enter-value message and passes the fiat field to ViewUtils.hideView.
     */
    override fun showEnterValueError() {
        showMessage(getString(R.string.activity_amount_enter_value))
        findViewById<EditText>(R.id.edit_currency_value).also { view ->
            ViewUtils.hideView(view)
        }
    }

    /**
     * Shows the coin-side enter-value message and passes the coin field to ViewUtils.hideView.
     */
    override fun showEnterCoinValueError() {
        showMessage(getString(R.string.activity_simplex_failed_enter_value))
        findViewById<EditText>(R.id.edit_coin_value).also { view ->
            ViewUtils.hideView(view)
        }
    }

    /**
     * Cancelling the pending hide first gives each new message a full 3000 ms. For example,
     * message A at 0 ms and message B at 2000 ms hide together at 5000 ms, not at 3000 ms. The
     * message fades in over 300 ms.
     */
    private fun showMessage(message: String) {
        handler.removeCallbacks(hideMessageRunnable)
        findViewById<TextView>(R.id.text_message).apply {
            text = message
            visibility = View.VISIBLE
        }
        ViewUtils.animateAlpha(findViewById(R.id.text_message), 1f, 300L)
        handler.postDelayed(hideMessageRunnable, 3000L)
    }

    /**
     * Hides the message at once with no animation. It also cancels the scheduled runnable so a
     * later fade-out cannot run on hidden text.
     */
    override fun hideMessage() {

        handler.removeCallbacks(hideMessageRunnable)
        findViewById<TextView>(R.id.text_message).apply {
            alpha = 0f
            visibility = View.GONE
        }
    }

    /**
     * The wallet goes into the Intent through ViewUtils.putExtraObject under "wallet". The
     * BigDecimal amount goes through the Serializable putExtra overload under "amount". finish()
     * then removes this screen, so back from the success screen does not return here.
     */
    override fun openSuccess(wallet: CurrencyModel, digitalValue: BigDecimal) {
        val next = Intent(this, BuySuccessActivity::class.java)
        ViewUtils.putExtraObject(next, "wallet", wallet)
        next.putExtra("amount", digitalValue)
        startActivity(next)
        finish()
    }

    /**
     * Passes the currency name and its button to ViewUtils.hideView, then shows the
     * select-currency message.
     */
    override fun showSelectCurrencyError(
    ) {
        findViewById<TextView>(R.id.text_currency_name).also { view ->
            ViewUtils.hideView(view)
        }
        findViewById<ImageButton>(R.id.button_select_currency).also { view ->
            ViewUtils.hideView(view)
        }

        showMessage(getString(R.string.activity_simplex_failed_select_currency))
    }

    /**
     * replace leaves only one fragment in the sheet container. The currency list is copied into an
     * ArrayList because putParcelableArrayList takes that type, and it goes under "currencies"
     * with the wallet name under "wallet". commit is asynchronous, so the sheet may start
     * expanding before the fragment is attached.
     */
    override fun showCurrencies(currencies: List<CurrencyItem>,
                                walletName: String) {
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.container_bottom_sheet, BuyCurrenciesFragment().apply {
                    arguments = Bundle().apply {
                        putParcelableArrayList(
                            "currencies", currencies.toCollection(ArrayList())
                        )
                        putString("wallet", walletName)
                    }
                }, "BuyCurrenciesFragment"
            ).commit()
        setBottomSheetVisible(true)
    }

    /**
     * If either argument is null, the label becomes INVISIBLE rather than GONE, so it keeps its
     * layout space and nearby views do not shift. Otherwise it shows the formatted amount and
     * currency through two_strings_placeholder.
     */
    override fun setFiatAmount(
        fiatValue: BigDecimal?,
        fiatCurrency: String?
    ) {
        if (fiatValue == null || fiatCurrency == null) {
            findViewById<TextView>(R.id.text_you_get_fiat).also {
                it.visibility = View.INVISIBLE
            }
            return
        }

        findViewById<TextView>(R.id.text_you_get_fiat).also {
            it.text =
                getString(
                    R.string.two_strings_placeholder,
                    ViewUtils.formatAmount(fiatValue),
                    fiatCurrency
                )
            it.visibility = View.VISIBLE
        }
    }

    /**
     * Passes the wallet name and its button to ViewUtils.hideView, then shows the
     * select-digital-currency message.
     */
    override fun showSelectWalletError() {
        findViewById<TextView>(R.id.text_wallet_name).also { view ->
            ViewUtils.hideView(view)
        }
        findViewById<ImageButton>(R.id.button_select_wallet).also { view ->
            ViewUtils.hideView(view)
        }

        showMessage(getString(R.string.activity_simplex_failed_select_digital_currency))
    }

    /**
     * Unlike showCurrencies, the wallet items reach the fragment through ViewUtils.attachProvider
     * with a WalletsProvider, not an arguments Bundle. The sheet expands afterwards.
     */
    override fun showWallets(items: List<WalletItem>) {
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.container_bottom_sheet, BuyWalletsFragment().apply {
                    ViewUtils.attachProvider(this, WalletsProvider(items))
                }, "BuyWalletsFragment"
            ).commit()
        setBottomSheetVisible(true)
    }

    /**
     * Changes the sheet state only when it differs from the target. For example, visible true
     * while already EXPANDED does nothing. Before expanding, it hides the keyboard and clears
     * focus so the keyboard does not cover the sheet.
     */
    fun setBottomSheetVisible(visible: Boolean) {
        if (visible
            && mWalletsBottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED
        ) {
            currentFocus?.let { ViewUtils.hideKeyboard(it) }
            currentFocus?.clearFocus()
            mWalletsBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        } else if (!visible
            && mWalletsBottomSheetBehavior.state != BottomSheetBehavior.STATE_HIDDEN
        ) {
            mWalletsBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    /**
     * Collapsing and hiding both set STATE_HIDDEN, so the sheet never rests in STATE_COLLAPSED
     * through these calls.
     */
    override fun collapseBottomSheet() {
        setBottomSheetVisible(false)
    }

    override fun hideBottomSheet() {
        setBottomSheetVisible(false)
    }

    /**
     * Disables confirm and shows view_input_block over the inputs. It fades the progress in and
     * the three title views out over 250 ms. hideLoading reverses each of these steps, so the two
     * must stay paired.
     */
    override fun showLoading() {
        findViewById<Button>(R.id.button_confirm).also {
            it.isEnabled = false
        }
        findViewById<View>(R.id.view_input_block).also { view ->
            view.visibility = View.VISIBLE
        }
        ViewUtils.animateAlpha(findViewById(R.id.progress_buy), 1f, 250L)
        ViewUtils.animateAlpha(findViewById(R.id.image_title), 0f, 250L)
        ViewUtils.animateAlpha(findViewById(R.id.text_title_currency), 0f, 250L)
        ViewUtils.animateAlpha(findViewById(R.id.text_title_wallet), 0f, 250L)
    }

    /**
     * Mirrors showLoading step by step: confirm is enabled, the blocker is GONE, the progress
     * fades out and the titles fade back in over 250 ms.
     */
    override fun hideLoading() {
        findViewById<Button>(R.id.button_confirm).also {
            it.isEnabled = true
        }
        findViewById<View>(R.id.view_input_block).also { view ->
            view.visibility = View.GONE
        }
        ViewUtils.animateAlpha(findViewById(R.id.progress_buy), 0f, 250L)
        ViewUtils.animateAlpha(findViewById(R.id.image_title), 1f, 250L)
        ViewUtils.animateAlpha(findViewById(R.id.text_title_currency), 1f, 250L)
        ViewUtils.animateAlpha(findViewById(R.id.text_title_wallet), 1f, 250L)
    }

    /**
     * Writes the fiat field without triggering the presenter. setText runs TextWatcher callbacks
     * synchronously, so the tag must be set before it and cleared after it.
     */
    private fun setCurrencyText(
        value: String,
        animate: Boolean
    ) {
        // The tag marks a programmatic change so the text watcher ignores it
        findViewById<EditText>(R.id.edit_currency_value).also {
            it.tag = "not_editable"
        }
        // When animate is true, the field fades from 0 to 1 over 300 ms while its text changes.
        if (animate) {
            ViewUtils.animateAlphaRange(findViewById<EditText>(
                R.id.edit_currency_value
            ), 0f, 1f, 300L)
        }
        findViewById<EditText>(R.id.edit_currency_value).also {
            it.setText(value)
        }
        // Clearing the tag right after setText lets the next user keystroke reach the presenter
        // again.
        findViewById<EditText>(R.id.edit_currency_value).also {
            it.tag = null
        }
        // setText leaves the cursor at the start of an EditText, so a focused field has it moved
        // to the end. value.length is that end index, for example 5 for "12.50".
        if (findViewById<EditText>(R.id.edit_currency_value).hasFocus()) {
            findViewById<EditText>(R.id.edit_currency_value).also {
                it.setSelection(value.length)
            }
        }
    }

    /**
     * Writes the coin field under the same tag guard as setCurrencyText, without moving the
     * cursor.
     */
    private fun setCoinText(
        value: String,
        animate: Boolean
    ) {
        // The tag marks a programmatic change so the text watcher ignores it
        findViewById<EditText>(R.id.edit_coin_value).also {
            it.tag = "not_editable"
        }
        if (animate) {
            ViewUtils.animateAlphaRange(findViewById<EditText>(R.id.edit_coin_value), 0f, 1f, 300L)
        }
        findViewById<EditText>(R.id.edit_coin_value).also {
            it.setText(value)
        }
        findViewById<EditText>(R.id.edit_coin_value).also {
            it.tag = null
        }
    }

    /**
     * A null amount puts the fiat side into a waiting state: the field is empty, disabled and
     * hint-less, the currency picker is disabled, and progress_currency is shown. A non-null
     * amount is formatted. The trailingZeros argument is passed on as the enabled flag for the
     * field.
     */
    override fun setCurrencyAmount(fiatAmount: BigDecimal?,
                                   trailingZeros: Boolean,
                                   animate: Boolean) {

        if (fiatAmount == null) {
            setCurrencyText("", false)
            findViewById<EditText>(R.id.edit_currency_value).also { it.isEnabled = false }
            findViewById<EditText>(R.id.edit_currency_value).also { it.hint = "" }
            findViewById<TextView>(R.id.text_currency_name).also { it.isEnabled = false }
            findViewById<ImageButton>(R.id.button_select_currency).also { it.isEnabled = false }
            findViewById<DotProgressBar>(R.id.progress_currency).also { it.visibility = View.VISIBLE }
        } else {
            val digitalFormatted = ViewUtils.formatAmount(fiatAmount)

            // compareTo, not equals, is used because scale matters to equals. For example,
            // BigDecimal("0.00").equals(ZERO) is false, but compareTo returns 0. A zero leaves the
            // field empty so the zero hint shows. The BigDecimal constructor needs formatAmount's
            // output to parse, or it throws NumberFormatException.
            if (BigDecimal(digitalFormatted).compareTo(BigDecimal.ZERO) == 0) {
                setCurrencyText("", false)
                enableCurrencyInput(trailingZeros)
                return
            }

            setCurrencyText(
                ViewUtils.formatAmount(fiatAmount),
                animate
            )
            enableCurrencyInput(trailingZeros)
        }
    }

    /**
     * Coin-side counterpart of setCurrencyAmount. It uses formatCoin and progress_coin, and
     * disables the wallet picker instead of the currency picker.
     */
    override fun setCoinAmount(digitalAmount: BigDecimal?,
                               trailingZeros: Boolean,
                               animate: Boolean) {

        if (digitalAmount == null) {
            setCoinText("", false)
            findViewById<EditText>(R.id.edit_coin_value).also { it.isEnabled = false }
            findViewById<EditText>(R.id.edit_coin_value).also { it.hint = "" }
            findViewById<ImageButton>(R.id.button_select_wallet).also { it.isEnabled = false }
            findViewById<TextView>(R.id.text_wallet_name).also { it.isEnabled = false }
            findViewById<DotProgressBar>(R.id.progress_coin).also { it.visibility = View.VISIBLE }
        } else {
            val coinFormatted = ViewUtils.formatCoin(digitalAmount)

            // Zero is detected numerically on the formatted text, so a value that formatCoin
            // renders as zero also leaves the field empty.
            if (BigDecimal(coinFormatted).compareTo(BigDecimal.ZERO) == 0) {
                setCoinText("", false)
                enableCoinInput(trailingZeros)
                return
            }

            setCoinText(
                ViewUtils.formatCoin(digitalAmount),
                animate
            )
            enableCoinInput(trailingZeros)
        }
    }

    /**
     * Undoes the waiting state of setCurrencyAmount. The field follows the flag, but the name text
     * and select button are always re-enabled, the zero hint returns, and the progress is GONE.
     */
    private fun enableCurrencyInput(enabled: Boolean) {
        findViewById<EditText>(R.id.edit_currency_value).also { it.isEnabled = enabled }
        findViewById<EditText>(R.id.edit_currency_value).also { it.hint = getString(R.string.zero_hint) }
        findViewById<TextView>(R.id.text_currency_name).also { it.isEnabled = true }
        findViewById<ImageButton>(R.id.button_select_currency).also { it.isEnabled = true }
        findViewById<DotProgressBar>(R.id.progress_currency).also { it.visibility = View.GONE }
    }

    /**
     * Coin-side counterpart of enableCurrencyInput, re-enabling the wallet picker and hiding
     * progress_coin.
     */
    private fun enableCoinInput(enabled: Boolean) {
        findViewById<EditText>(R.id.edit_coin_value).also { it.isEnabled = enabled }
        findViewById<EditText>(R.id.edit_coin_value).also { it.hint = getString(R.string.zero_hint) }
        findViewById<ImageButton>(R.id.button_select_wallet).also { it.isEnabled = true }
        findViewById<TextView>(R.id.text_wallet_name).also { it.isEnabled = true }
        findViewById<DotProgressBar>(R.id.progress_coin).also { it.visibility = View.GONE }
    }

    /**
     * Builds a dialog from dialog_confirm_purchase. If the layout inflater service is unavailable,
     * the cast gives null and no dialog is shown.
     */
    override fun showConfirmDialog(
        needConfirm: Boolean
    ) {
        val builder = AlertDialog.Builder(this)
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE)
            as? LayoutInflater

        inflater?.also { service ->
            val confirmView =
                service.inflate(
                    R.layout.dialog_confirm_purchase,
                    null
                )

            builder.setView(confirmView)
            val dialog = builder.create().apply {
                // A transparent window background lets the inflated layout supply its own shape.
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }

            // needConfirm true makes the proceed view visible. Otherwise the close tip gets the
            // bold style. Both click handlers below are attached in either case.
            if (needConfirm) {
                confirmView.findViewById<TextView>(R.id.dialogConfirmPurchaseProceed)
                    .apply {
                        visibility = View.VISIBLE
                    }
            } else {
                confirmView.findViewById<TextView>(R.id.dialogConfirmPurchaseCloseTips)
                    .apply {
                        setTextAppearance(R.style.BoldTextView)
                    }
            }

            confirmView.findViewById<TextView>(R.id.dialogConfirmPurchaseCloseTips)
                .apply {
                    setOnClickListener {
                        dialog.dismiss()
                    }
                }

            confirmView.findViewById<TextView>(R.id.dialogConfirmPurchaseProceed)
                .apply {
                    setOnClickListener {
                        ViewUtils.closeKeyboard(this@BuyActivity)

                        // Clears the preference the confirm button checks before opening this
                        // dialog, then confirms through the presenter before dismissing.
                        presenter.setConfirmPurchaseNeededUseCase.preferences.setConfirmPurchaseNeeded(false)
                        presenter.confirmPurchase()

                        dialog.dismiss()
                    }
                }

            dialog.show()
        }
    }

    /**
     * Shows the limit through activity_simplex_exchange_max_value, the same string that labels the
     * fourth suggestion button.
     */
    override fun setMaxAmount(maxAmount: BigDecimal, currency: String) {
        findViewById<EditText>(R.id.edit_currency_value).also { view ->
            ViewUtils.hideView(view)
        }

        showMessage(
            getString(
                R.string.activity_simplex_exchange_max_value,
                ViewUtils.formatAmount(maxAmount),
                currency
            )
        )
    }

    /**
     * Same as setMaxAmount, using the min-value string.
     */
    override fun setMinAmount(minAmount: BigDecimal, currency: String) {
        findViewById<EditText>(R.id.edit_currency_value).also { view ->
            ViewUtils.hideView(view)
        }

        showMessage(
            getString(
                R.string.activity_simplex_exchange_min_value,
                ViewUtils.formatAmount(minAmount),
                currency
            )
        )
    }

    /**
     * Swaps the wallet label in the fade-out's end callback. A wallet shows its name at 17sp bold,
     * and null shows the select prompt at 14sp normal. The coin field is disabled when the wallet
     * is null.
     */
    override fun showSelectWalletView(wallet: CurrencyModel?) {
        findViewById<TextView>(R.id.text_wallet_name).also { view ->
            ViewUtils.animateAlpha(view, 0f, 300L) {
                if (wallet != null) {
                    findViewById<TextView>(R.id.text_wallet_name).also {
                        it.text = wallet.name
                        it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                        it.setTextAppearance(R.style.BoldTextView)
                    }
                } else {
                    findViewById<TextView>(R.id.text_wallet_name).also {
                        it.text = getString(R.string.exchange_select_currency)
                        it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                        it.setTextAppearance(R.style.NormalTextView)
                    }
                }
            }
        }
        ViewUtils.animateAlphaRange(
            findViewById(R.id.text_wallet_name),
            0f,
            1f,
            300L,
            300L
        )

        if (wallet == null) {
            findViewById<EditText>(R.id.edit_coin_value).also {
                it.isEnabled = false
            }
        } else {
            findViewById<EditText>(R.id.edit_coin_value).also {
                it.isEnabled = true
                // Any existing DigitsInputFilter is removed before the new one is added, so only
                // one digit limit applies. For example, switching from a wallet with 8 digits to
                // one with 2 leaves a single DigitsInputFilter(2).
                it.filters = it.filters.toMutableList().apply {
                    removeAll { filter ->
                        filter is DigitsInputFilter
                    }
                    add(DigitsInputFilter(wallet.digits))
                }.toTypedArray()
            }
        }

        ViewUtils.animateAlpha(findViewById(R.id.text_title_wallet), 0f, 300L)
        // The title slides right by its own width over 400 ms and takes the new name when that
        // slide ends. The second animator, delayed 400 ms, slides it back to 0, so the slides run
        // from 0 to 400 ms and from 400 to 800 ms. The width is read when the call is made, so an
        // unmeasured view of width 0 does not move but still gets its text.
        ObjectAnimator.ofFloat(findViewById<TextView>(R.id.text_title_wallet),
            "translationX",
            findViewById<TextView>(R.id.text_title_wallet).width.toFloat()).apply {
            removeAllListeners()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    findViewById<TextView>(R.id.text_title_wallet).also {
                        it.text = wallet?.name ?: ""
                    }
                }

                override fun onAnimationCancel(animation: Animator) {}
            })
            duration = 400L
            interpolator = AccelerateInterpolator()
        }.start()
        ViewUtils.animateAlphaRange(
            findViewById(R.id.text_title_wallet),
            0f,
            1f,
            400L,
            400L
        )
        ObjectAnimator.ofFloat(findViewById<TextView>(R.id.text_title_wallet),
            "translationX",
            0f).apply {
            duration = 400L
            interpolator = DecelerateInterpolator()
            startDelay = 400L
        }.start()
    }

    /**
     * Mirrors showSelectWalletView for the currency, showing currency.code. The fiat field is
     * limited by DigitsInputFilter(2), and its title slides left by using the negative width.
     */
    override fun showCurrency(currency: Currency?) {
        findViewById<TextView>(R.id.text_currency_name).also { view ->
            ViewUtils.animateAlpha(view, 0f, 300L) {
                if (currency != null) {
                    findViewById<TextView>(R.id.text_currency_name).also {
                        it.text = currency.code
                        it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                        it.setTextAppearance(R.style.BoldTextView)
                    }
                } else {
                    findViewById<TextView>(R.id.text_currency_name).also {
                        it.text = getString(R.string.exchange_select_currency)
                        it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                        it.setTextAppearance(R.style.NormalTextView)
                    }
                }
            }
        }
        ViewUtils.animateAlphaRange(
            findViewById(R.id.text_currency_name),
            0f,
            1f,
            300L,
            300L
        )

        if (currency == null) {
            findViewById<EditText>(R.id.edit_currency_value).also {
                it.isEnabled = false
            }
        } else {
            findViewById<EditText>(R.id.edit_currency_value).also {
                it.isEnabled = true
                // As with the coin field, any previous DigitsInputFilter is replaced rather than
                // added to.
                it.filters = it.filters.toMutableList().apply {
                    removeAll { filter ->
                        filter is DigitsInputFilter
                    }
                    add(DigitsInputFilter(2))
                }.toTypedArray()
            }
        }

        ViewUtils.animateAlpha(findViewById(R.id.text_title_currency), 0f, 300L)
        ObjectAnimator.ofFloat(findViewById<TextView>(R.id.text_title_currency),
            "translationX",
            -findViewById<TextView>(R.id.text_title_currency).width.toFloat()).apply {
            removeAllListeners()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    findViewById<TextView>(R.id.text_title_currency).also {
                        it.text = currency?.code ?: ""
                    }
                }

                override fun onAnimationCancel(animation: Animator) {}
            })
            duration = 400L
            interpolator = AccelerateInterpolator()
        }.start()
        ViewUtils.animateAlphaRange(
            findViewById(R.id.text_title_currency),
            0f,
            1f,
            400L,
            400L
        )
        ObjectAnimator.ofFloat(findViewById<TextView>(R.id.text_title_currency),
            "translationX",
            0f).apply {
            duration = 400L
            interpolator = DecelerateInterpolator()
            startDelay = 400L
        }.start()
    }

    /**
     * A null list or currency fades the row out over 200 ms and then makes it INVISIBLE. Otherwise
     * the code reads entries 0 to 3 by index, so the list needs at least four items.
     */
    override fun showSuggestedAmounts(amounts: List<SuggestedAmount>?,
                                      currency: String?) {

        if (amounts == null || currency == null) {
            findViewById<HorizontalScrollView>(R.id.scroll_sug_amounts).also { view ->
                ViewUtils.animateAlpha(view, 0f, 200L) {
                    findViewById<HorizontalScrollView>(R.id.scroll_sug_amounts)?.also {
                        it.visibility = View.INVISIBLE
                    }
                }
            }
        } else {
            // The first three labels pair amount and currency through two_strings_placeholder. The
            // fourth uses the max-value string.
            findViewById<MaterialButton>(R.id.button_sug_amount_one).also {
                it.text = getString(
                    R.string.two_strings_placeholder,
                    ViewUtils.formatAmount(amounts[0].amount),
                    currency
                )
            }
            findViewById<MaterialButton>(R.id.button_sug_amount_two).also {
                it.text = getString(
                    R.string.two_strings_placeholder,
                    ViewUtils.formatAmount(amounts[1].amount),
                    currency
                )
            }
            findViewById<MaterialButton>(R.id.button_sug_amount_three).also {
                it.text = getString(
                    R.string.two_strings_placeholder,
                    ViewUtils.formatAmount(amounts[2].amount),
                    currency
                )
            }
            findViewById<MaterialButton>(R.id.button_sug_amount_four).also {
                it.text = getString(
                    R.string.activity_simplex_exchange_max_value,
                    ViewUtils.formatAmount(amounts[3].amount),
                    currency
                )
            }

            // A selected entry gets the 10% black tint and any other the 10% white tint. The click
            // handlers only set isSelected, so the tint changes when this method runs again.
            findViewById<MaterialButton>(R.id.button_sug_amount_one).also {
                it.backgroundTintList = if (amounts[0].isSelected) {
                    ColorStateList.valueOf(getColor(R.color.color_black_opacity_10))
                } else {
                    ColorStateList.valueOf(getColor(R.color.color_white_opacity_10))
                }
            }
            findViewById<MaterialButton>(R.id.button_sug_amount_two).also {
                it.backgroundTintList = if (amounts[1].isSelected) {
                    ColorStateList.valueOf(getColor(R.color.color_black_opacity_10))
                } else {
                    ColorStateList.valueOf(getColor(R.color.color_white_opacity_10))
                }
            }
            findViewById<MaterialButton>(R.id.button_sug_amount_three).also {
                it.backgroundTintList = if (amounts[2].isSelected) {
                    ColorStateList.valueOf(getColor(R.color.color_black_opacity_10))
                } else {
                    ColorStateList.valueOf(getColor(R.color.color_white_opacity_10))
                }
            }
            findViewById<MaterialButton>(R.id.button_sug_amount_four).also {
                it.backgroundTintList = if (amounts[3].isSelected) {
                    ColorStateList.valueOf(getColor(R.color.color_black_opacity_10))
                } else {
                    ColorStateList.valueOf(getColor(R.color.color_white_opacity_10))
                }
            }

            findViewById<HorizontalScrollView>(R.id.scroll_sug_amounts).also {
                it.visibility = View.VISIBLE
                ViewUtils.animateAlpha(findViewById(R.id.scroll_sug_amounts), 1f, 200L)
            }
        }
    }

    /**
     * Returns at once if a BrowserFragment is already present, so repeated calls do not stack
     * browsers.
     */
    override fun openBrowser(redirectData: String) {
        if (ViewUtils.hasFragment(supportFragmentManager, "BrowserFragment")) {
            return
        }

        currentFocus?.let { ViewUtils.hideKeyboard(it) }
        currentFocus?.clearFocus()

        val browser =
            BrowserFragment.newInstance(
                "",
                false
            ).apply {
                setUrlListener(object : BrowserFragment.UrlListener {
                    override fun onUrl(url: String): Boolean {
                        // Only the site URL, and only while the browser is on the back stack,
                        // counts as completion. The success screen opens only when a wallet is
                        // selected, and the purchase is tracked only when a currency is also set.
                        // The browser is then popped and true is returned. Every other URL returns
                        // false.
                        if (this@BuyActivity.getString(R.string.site_url) == url
                            && this@BuyActivity.supportFragmentManager.backStackEntryCount > 0
                        ) {
                            presenter.apply {
                                selectedWallet?.let { wallet ->
                                    viewState.openSuccess(wallet, mDigitalValue)
                                    selectedWallet?.let { selected ->
                                        selectedCurrency?.let { currency ->
                                            analytics().trackPurchase(
                                                currency.code,
                                                selected.name,
                                                mCurrencyValue
                                            )
                                        }
                                    }
                                }
                            }
                            this@BuyActivity.supportFragmentManager.popBackStack()
                            return true
                        }
                        return false
                    }
                })
            }

        // The four custom animations cover enter, exit, pop-enter and pop-exit. The back stack
        // entry lets both back presses and popBackStack remove the browser.
        // commitAllowingStateLoss commits even after state is saved, and the transaction may then
        // be lost on restore.
        supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(
                R.anim.from_bottom, R.anim.slide_bottom_up,
                R.anim.to_bottom, R.anim.slide_bottom_down
            )

            addToBackStack(null)
            add(R.id.container_browser, browser, "BrowserFragment")
            commitAllowingStateLoss()
        }

        // Registered after commit, which is asynchronous, so it is in place when the add runs.
        // While entries exist, it loads redirectData into the browser's web view, if that view
        // exists, as text/html with an empty base URL.
        supportFragmentManager.addOnBackStackChangedListener(object : FragmentManager.OnBackStackChangedListener {
            override fun onBackStackChanged() {
                if (supportFragmentManager.backStackEntryCount > 0) {
                    browser.view?.findViewById<BrowserWebView>(R.id.fragmentBrowserWebView)?.also {
                        it.loadDataWithBaseURL(
                            "",
                            redirectData,
                            "text/html",
                            "utf-8",
                            null
                        )
                    }
                } else {

                    // When the stack empties, after back or after the site-URL pop, the presenter
                    // is synced with resetOnStart. Pending currency and coin work is disposed, and
                    // the pending amount, fiat value, fields and values are all set back to zero.
                    presenter.apply {
                        syncManager.update(
                            SyncManager.Builder()
                                .apply {
                                    resetOnStart = true
                                }
                                .build()
                        )

                        currencyDisposable?.let { ViewUtils.disposeSafely(it) }
                        coinDisposable?.let { ViewUtils.disposeSafely(it) }
                        pendingAmount = null
                        mCurrencyValue = BigDecimal.ZERO
                        // This call takes setCurrencyAmount's non-null branch with trailingZeros
                        // true, which re-enables the fiat field.
                        viewState.setCurrencyAmount(BigDecimal.ZERO, true, false)
                        calculateDigitalValue(BigDecimal.ZERO)
                        showDigitalValue(BigDecimal.ZERO, true, false)
                        updateValues(BigDecimal.ZERO, BigDecimal.ZERO)
                    }

                    currentFocus?.let { ViewUtils.hideKeyboard(it) }
                    currentFocus?.clearFocus()

                    // Removing itself leaves only the listener from the next openBrowser call
                    // active, so one empty stack does not reset twice.
                    supportFragmentManager.removeOnBackStackChangedListener(this)
                }
            }
        })
    }
}
