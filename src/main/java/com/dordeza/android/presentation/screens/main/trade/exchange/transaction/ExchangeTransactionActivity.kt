/*
 * Shows one exchange transaction: the upper area shows the from and to amounts and currencies, and
 * a bottom sheet hosts either a completed-details or an in-progress-details fragment, depending on
 * which show method the injected presenter calls. A global layout listener registered in
 * onSetupContent and removed in onDestroy makes the sheet's peek height follow the stub view.
 * Links go through the presenter's view state into openLink, which adds at most one browser
 * fragment to the back stack.
 */
package com.dordeza.android.presentation.screens.main.trade.exchange.transaction

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import com.arellomobile.mvp.presenter.InjectPresenter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dordeza.android.R
import app.exchange2.ExchangeTransaction
import app.exchange.model3.ExchangeStatus
import app.base.BaseActivity
import com.dordeza.android.presentation.general.UserLockBottomSheetBehavior
import app.browser.BrowserFragment
import app.exchange.model.ExchangeStage as LaunchType
import app.exchange.details.presenter.ExchangeDetailsFragment as ExchangeDetailsCompleteFragment
import app.exchange.view.ExchangeDetailsFragment as ExchangeDetailsProgressFragment
import app.analytics.animateAlphaWithEnd
import app.analytics.formatAmount
import app.analytics.setImmersiveSystemUi
import app.analytics.trackEvent
import app.exchange.details.ExchangeDetailsListener
import app.exchange.details.ExchangeDetailsView
import app.exchange.details.ExchangeTransactionPresenter

class ExchangeTransactionActivity : BaseActivity(), ExchangeDetailsView, ExchangeDetailsListener {

    // Keeps the bottom sheet's peek and minimum height equal to the stub view's height
    private val bottomSheetSetup = ViewTreeObserver.OnGlobalLayoutListener {
        // The cast requires the sheet's layout to declare UserLockBottomSheetBehavior; any other
        // behavior makes this listener throw ClassCastException on layout.
        val sheetBehavior = BottomSheetBehavior.from(container_bottom_sheet) as UserLockBottomSheetBehavior<ConstraintLayout>
        sheetBehavior.peekHeight = stub_view.height
        container_bottom_sheet.minHeight = stub_view.height
    }

    companion object {

        /**
         * Always marks the launch as HISTORY; the back handler reads this same "type" extra, so
         * any other way of starting this activity must also set it.
         */
        fun createIntent(context: Context, exchange: ExchangeTransaction): Intent {
            val intent = Intent(context, ExchangeTransactionActivity::class.java)
            intent.putExtra("exchange", exchange)
            intent.putExtra("type", LaunchType.HISTORY)
            return intent
        }
    }

    // the layout's views (activity_exchange_transaction)
    private val layout_exchange_transaction get() = findViewById<android.view.View>(R.id.layout_exchange_transaction)
    /**
     * Each getter calls findViewById on every access instead of caching the view.
     */
    private val toolbar get() = findViewById<com.dordeza.android.presentation.views.toolbar.global.GlobalToolbar>(R.id.toolbar)
    private val container_bottom_sheet get() = findViewById<ConstraintLayout>(R.id.container_bottom_sheet)
    private val stub_view get() = findViewById<android.view.View>(R.id.stub_view)
    private val text_value_from get() = findViewById<android.widget.TextView>(R.id.text_value_from)
    private val text_currency_name_from get() = findViewById<android.widget.TextView>(R.id.text_currency_name_from)
    private val text_value_to get() = findViewById<android.widget.TextView>(R.id.text_value_to)
    private val text_currency_name_to get() = findViewById<android.widget.TextView>(R.id.text_currency_name_to)
    private val layout_value_to get() = findViewById<android.view.View>(R.id.layout_value_to)

    @InjectPresenter
    lateinit var presenter: ExchangeTransactionPresenter

    override fun getLayoutResource(): Int {
        return R.layout.activity_exchange_transaction
    }

    override fun onSetupContent(savedInstanceState: Bundle?) {
        layout_exchange_transaction.setImmersiveSystemUi()

        toolbar.attach(lifecycle, getMvpDelegate())
        toolbar.setOnBackClickListener {
            // This is a cast to a non-null type, so a missing "type" extra fails here when back is
            // pressed; only a SUCCESS launch is tracked.
            val type = intent.getSerializableExtra("type") as LaunchType
            if (type == LaunchType.SUCCESS) analytics.trackEvent("exchange_success_back")
            false
        }

        // Fires on every layout pass, so the peek height follows later changes to the stub view's
        // height.
        stub_view.viewTreeObserver.addOnGlobalLayoutListener(bottomSheetSetup)
        container_bottom_sheet.alpha = 0.0f
        // Moves the sheet below the stub view, then animates it back in
        stub_view.post {
            container_bottom_sheet.y = container_bottom_sheet.y + stub_view.height
            container_bottom_sheet.alpha = 1.0f
            container_bottom_sheet.animateAlphaWithEnd(0.0f, duration = 250L)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onSetupContent so the observer stops holding this
        // listener.
        stub_view.viewTreeObserver.removeOnGlobalLayoutListener(bottomSheetSetup)
    }

    override fun showExchangeInfo(exchange: ExchangeTransaction) {
        text_value_from.text = exchange.amountFrom.formatAmount()
        text_currency_name_from.text = exchange.currencyFrom
        text_value_to.text = exchange.amountExpectedTo.formatAmount()
        text_currency_name_to.text = exchange.currencyTo
        // Only SENDING and FINISHED show the received amount at full opacity; every other status
        // dims it to 0.4.
        layout_value_to.alpha = if (exchange.status == ExchangeStatus.SENDING ||
            exchange.status == ExchangeStatus.FINISHED
        ) 1.0f else 0.4f
    }

    override fun showExchangeCompleteView(exchange: ExchangeTransaction) {
        val ft = supportFragmentManager.beginTransaction()
        // replace removes whichever details fragment the container holds, so switching between the
        // complete and in-progress views leaves exactly one.
        ft.replace(R.id.container_bottom_sheet, ExchangeDetailsCompleteFragment().apply {
            arguments = Bundle().apply {
                putParcelable("exchange", exchange)
            }
        }, "ExchangeDetailsCompleteFragment")
        ft.commit()
    }

    override fun showExchangeInProgressView(exchange: ExchangeTransaction, launchType: LaunchType) {
        val ft = supportFragmentManager.beginTransaction()
        ft.replace(R.id.container_bottom_sheet, ExchangeDetailsProgressFragment().apply {
            arguments = Bundle().apply {
                putParcelable("exchange", exchange)
                putSerializable("type", launchType)
            }
        }, "ExchangeDetailsProgressFragment")
        ft.commit()
    }

    override fun openUrl(url: String) {
        // Routed through the presenter's view state rather than calling openLink directly; the
        // view state then calls openLink on the attached view.
        presenter.viewState.openLink(url)
    }

    override fun openLink(url: String) {
        // The tag check stops a second browser from stacking if a link is opened while one is
        // already shown; popping the back stack removes it.
        if (supportFragmentManager.findFragmentByTag("BrowserFragment") == null) {
            val ft = supportFragmentManager.beginTransaction()
            // The arguments are the enter, exit, popEnter and popExit animations, in that order.
            ft.setCustomAnimations(
                    R.anim.from_bottom,
                    R.anim.slide_bottom_up,
                    R.anim.to_bottom,
                    R.anim.slide_bottom_down
            )
            ft.addToBackStack("BrowserFragment")
            ft.add(R.id.container_browser, BrowserFragment.newInstance(url, false), "BrowserFragment")
            ft.commit()
        }
    }
}
