/*
 * Lets the user enter a promo code, checks it through PromoCodesPresenter and shows the outcome.
 * The save button rejects blank input locally and otherwise subscribes to isPromoCodeValidUseCase
 * on the main thread. Result and error consumers built from the presenter receive the outcome. A
 * text watcher, registered only between onStart and onStop, toggles the hint and clears any error
 * as the user types.
 */
package com.dordeza.android.presentation.screens.settings.promo

import android.os.Bundle
import android.text.Editable
import android.view.View
import app.exchange2.ExchangePromo
import app.analytics.setImmersiveSystemUi
import app.analytics.setSafeOnClickListener
import app.analytics.shakeView
import app.base.BaseActivity
import app.settings.promo.PromoCodeErrorConsumer
import app.settings.promo.PromoCodeResultConsumer
import app.settings.promo.PromoCodesPresenter
import app.settings.promo.PromoCodesView
import app.exchange.promo.PromoCodesDialog
import app.ui.SimpleTextWatcher
import com.dordeza.android.R
import io.reactivex.android.schedulers.AndroidSchedulers

class PromoCodesActivity : BaseActivity(), PromoCodesView {

    lateinit var presenter: PromoCodesPresenter

    override fun getLayoutResource(): Int = R.layout.activity_promo_codes

    override fun onSetupContent(savedInstanceState: Bundle?) {
        setImmersiveSystemUi(layout_promo_codes)
        toolbar.attach(lifecycle, getMvpDelegate())
        toolbar.setTitle(getString(R.string.promo_codes_memu))

        button_promo_save.setSafeOnClickListener {
            // Input is trimmed first, so "  " becomes "" and goes to showErrorEmptyPromo instead
            // of the use case.
            val promoCode: String = edit_promo_code.text?.toString()?.trim().orEmpty()
            if (promoCode.isEmpty()) {
                presenter.view.showErrorEmptyPromo()
            } else {
                val disposable = presenter.isPromoCodeValidUseCase(promoCode)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(PromoCodeResultConsumer<Any>(presenter), PromoCodeErrorConsumer<Any>(presenter))
                // The subscription is handed to the presenter to hold rather than kept here.
                presenter.addDisposable(disposable)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with onStop. The watcher is a single instance created with the activity, so the
        // same object is removed there.
        edit_promo_code.addTextChangedListener(promoCodeTextWatcher)
    }

    override fun onStop() {
        super.onStop()
        edit_promo_code.removeTextChangedListener(promoCodeTextWatcher)
    }

    val promoCodeTextWatcher = object : SimpleTextWatcher() {

        override fun afterTextChanged(s: Editable) {
            // Trimming matches the save button: text of only spaces shows the hint, just as an
            // empty field would.
            val promoCode = s.toString().trim()
            if (promoCode.isEmpty()) presenter.view.showPromoHint() else presenter.view.hidePromoHint()
            presenter.view.hideError()
        }

    }

    override fun showPromoHint() {
        text_promo_code_hint?.visibility = View.VISIBLE
    }

    override fun hidePromoHint() {
        // INVISIBLE rather than GONE keeps the hint's space, so the layout does not shift as the
        // user types.
        text_promo_code_hint?.visibility = View.INVISIBLE
    }

    override fun hideError() {
        text_promo_code_error?.visibility = View.INVISIBLE
        view_separator?.setBackgroundColor(getColor(R.color.grey_500))
    }

    override fun showErrorEmptyPromo() {
        edit_promo_code.shakeView()
        text_promo_code_hint.shakeView()
    }

    /**
     * The error text and red separator stay until hideError, which the text watcher calls on the
     * next edit.
     */
    override fun showErrorIncorrect() {
        edit_promo_code.shakeView()
        text_promo_code_error.visibility = View.VISIBLE
        text_promo_code_error.text = getString(R.string.promo_codes_error_incorrect)
        view_separator.setBackgroundColor(getColor(R.color.red_500))
    }

    override fun showErrorExpired() {
        edit_promo_code.shakeView()
        text_promo_code_error.visibility = View.VISIBLE
        text_promo_code_error.text = getString(R.string.promo_codes_error_expired)
        view_separator.setBackgroundColor(getColor(R.color.red_500))
    }

    override fun showSuccessPromo(exchangePromo: ExchangePromo) {
        // While the activity is started, clearing the field fires the text watcher, so the hint
        // returns and any error is hidden.
        edit_promo_code.setText("")
        // The tag check stops a second dialog from stacking on one already shown, for example
        // after two quick saves.
        if (supportFragmentManager.findFragmentByTag("PromoCodesDialog") == null) {
            val promoCodeDialog = PromoCodesDialog().apply {
                val args = Bundle()
                args.putParcelable("promo_code", exchangePromo)
                arguments = args
            }
            promoCodeDialog.show(supportFragmentManager, "PromoCodesDialog")
        }
    }

    override fun showNetworkError() {
        showToastRes(R.string.activity_base_network_error)
    }

}

/** The screen's views, looked up by the ids of its layout. */
private val PromoCodesActivity.layout_promo_codes: android.view.View get() = findViewById(R.id.layout_promo_codes)
private val PromoCodesActivity.toolbar: com.dordeza.android.presentation.views.toolbar.global.GlobalToolbar get() = findViewById(R.id.toolbar)
private val PromoCodesActivity.button_promo_save: android.view.View get() = findViewById(R.id.button_promo_save)
private val PromoCodesActivity.edit_promo_code: android.widget.EditText get() = findViewById(R.id.edit_promo_code)
private val PromoCodesActivity.text_promo_code_hint: android.widget.TextView get() = findViewById(R.id.text_promo_code_hint)
private val PromoCodesActivity.text_promo_code_error: android.widget.TextView get() = findViewById(R.id.text_promo_code_error)
private val PromoCodesActivity.view_separator: android.view.View get() = findViewById(R.id.view_separator)
