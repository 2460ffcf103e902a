/*
 * Shows a screen for editing a sending limit: a checkbox shows or hides an amount field and its
 * save button, and the typed amount is kept in the presenter with a fiat equivalent shown live.
 * The injected presenter drives the screen through the LimitsView callbacks, and this activity
 * reports checkbox toggles, text edits and save clicks back to it. The amount is read only between
 * onStart and onStop, when the text watcher is attached.
 */
package com.dordeza.android.presentation.screens.settings.limits

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.analytics.addToComposite
import app.analytics.animateAlpha
import app.analytics.animateAlphaWithEnd
import app.analytics.asArrayList
import app.analytics.formatAmount
import app.analytics.hideViewKeyboard
import app.analytics.setImmersiveSystemUi
import app.analytics.setSafeOnClickListener
import app.base.BaseActivity
import app.limits.LimitsPresenter
import app.limits.LimitsView
import app.ui.AmountTextWatcher
import app.ui.DecimalInputFilter
import com.dordeza.android.R
import io.reactivex.android.schedulers.AndroidSchedulers
import java.math.BigDecimal
import javax.inject.Inject
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView

class LimitsActivity : BaseActivity(), LimitsView {

    @Inject
    lateinit var presenter: LimitsPresenter
    private val sendLimitWatcher = SendLimitWatcher()

    override fun getLayoutResource() = R.layout.activity_limits

    override fun onSetupContent(savedInstanceState: Bundle?) {
        setImmersiveSystemUi(layout_limits)

        toolbar.attach(lifecycle, getMvpDelegate())
        toolbar.setTitle(getString(R.string.settings_limits_title))

        // Any existing DecimalInputFilter is removed before the new one is added, so the field
        // never has two of them while keeping its other filters.
        edit_send_limit.filters = edit_send_limit.filters.asArrayList().apply {
            removeAll { it is DecimalInputFilter }
            add(DecimalInputFilter(2))
        }.toTypedArray()

        // Toggles go through presenter.view, so they use the same show and hide methods the
        // presenter calls, always with animation.
        switch_limit_for_sending.setOnCheckedChangeListener { _, isEnable ->
            val presenter = presenter

            // Switching the limit off while one is set stores a zero limit
            if (!isEnable && presenter.limitAmount > BigDecimal.ZERO) {
                // A zero limit is stored only when a positive limit was set. Errors are printed
                // and otherwise ignored, and the subscription is added to the presenter's
                // composite.
                val disposable = presenter.updateSendLimitUseCase(BigDecimal.ZERO)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ }, { it.printStackTrace() })
                disposable.addToComposite(presenter.disposables)
            }

            if (isEnable) presenter.view.enableSendLimit(true)
            else presenter.view.disableSendLimit(true)
        }

        button_save.setSafeOnClickListener {
            presenter.saveLimitDailyAmount()
        }
    }

    override fun enableSendLimit(animate: Boolean) {
        switch_limit_for_sending.isChecked = true

        // With animation the layout is made visible first so the 300 ms fade-in can be seen.
        // Without it, alpha and enabled state are set at once.
        if (animate) {
            layout_send_limit.isVisible = true
            button_save.isEnabled = true
            layout_send_limit.animateAlpha(1f, 300)
            button_save.animateAlpha(1f, 300)
            view_line.animateAlpha(1f, 300)
        } else {
            layout_send_limit.isVisible = true
            layout_send_limit.alpha = 1f
            button_save.alpha = 1f
            button_save.isEnabled = true
            view_line.alpha = 1f
        }
    }

    override fun disableSendLimit(animate: Boolean) {
        switch_limit_for_sending.isChecked = false

        if (animate) {
            // Hiding the keyboard, clearing focus, collapsing the layout and emptying the field
            // wait until the fade ends, so the field stays visible while it fades.
            layout_send_limit.animateAlphaWithEnd(
                0f,
                300
            ) {
                layout_send_limit.hideViewKeyboard()
                layout_send_limit.clearFocus()
                layout_send_limit.isGone = true
                edit_send_limit.setText("")
            }
            // The save button stays enabled until its fade ends.
            button_save.animateAlphaWithEnd(0f, 300) {
                button_save.isEnabled = false
            }
            view_line.animateAlpha(0f, 300)
        } else {
            layout_send_limit.isGone = true
            layout_send_limit.alpha = 0f
            view_line.alpha = 0f
            button_save.alpha = 0f
            button_save.isEnabled = false
            edit_send_limit.setText("")
        }
    }

    override fun hideFiatField() {
        text_fiat_value.visibility = View.INVISIBLE
    }

    override fun showLimit(limitInUsd: BigDecimal) {
        // compareTo ignores scale, unlike equals, so a limit of 0.00 also leaves the field empty
        // instead of showing a zero.
        if (limitInUsd.compareTo(BigDecimal.ZERO) == 0) {
            edit_send_limit.setText("")
        } else {
            edit_send_limit.setText(limitInUsd.formatAmount())
        }
    }

    override fun showLimitFiat(limitFiat: BigDecimal, fiatName: String) {
        text_fiat_value.text = getString(
            R.string.two_strings_placeholder,
            limitFiat.formatAmount(),
            fiatName
        )
    }

    override fun showLimitsUpdated() {
        showToastRes(R.string.settings_limits_success_message)
    }

    /**
     * Disabling save while loading stops the user from saving again before the request returns.
     */
    override fun showLoading() {
        button_save.isEnabled = false
    }

    override fun hideLoading() {
        button_save.isEnabled = true
    }

    override fun closeView() {
        finish()
    }

    /**
     * The watcher is attached here and removed in onStop, so it is never added twice and text set
     * while stopped does not reach the presenter.
     */
    override fun onStart() {
        super.onStart()
        edit_send_limit.addTextChangedListener(sendLimitWatcher)
    }

    override fun onStop() {
        super.onStop()
        edit_send_limit.removeTextChangedListener(sendLimitWatcher)
    }

    /**
     * Each change is parsed into presenter.limitAmount, and text that will not parse counts as
     * zero. The fiat value is usdRate times the amount: with a rate of 2, typing 10.5 shows 21.0
     * followed by the currency name.
     */
    private inner class SendLimitWatcher : AmountTextWatcher() {
        override fun onValueChanged(text: String) {
            with (presenter) {
                limitAmount = try {
                    text.toBigDecimal()
                } catch (e: NumberFormatException) {
                    BigDecimal.ZERO
                }
                val limitFiat = currency.usdRate.multiply(limitAmount)
                view.showLimitFiat(limitFiat, currency.name)
            }
        }

        override fun getEditText() = edit_send_limit
    }
}

/**
 * Each getter calls findViewById on every access, with no caching.
 */
private val LimitsActivity.toolbar: com.dordeza.android.presentation.views.toolbar.global.GlobalToolbar get() = findViewById(R.id.toolbar)
private val LimitsActivity.button_save: Button get() = findViewById(R.id.button_save)
private val LimitsActivity.edit_send_limit: EditText get() = findViewById(R.id.edit_send_limit)
private val LimitsActivity.layout_limits: View get() = findViewById(R.id.layout_limits)
private val LimitsActivity.layout_send_limit: View get() = findViewById(R.id.layout_send_limit)
private val LimitsActivity.switch_limit_for_sending: CheckBox get() = findViewById(R.id.switch_limit_for_sending)
private val LimitsActivity.text_fiat_value: TextView get() = findViewById(R.id.text_fiat_value)
private val LimitsActivity.view_line: View get() = findViewById(R.id.view_line)
