/*
 * Shows a two-page pager with an exchange page and a buy page, plus a toggle switch, a shared next
 * button, a short-lived message line and an error card. The pager, the switch and the next button
 * are kept in step by selectTab, which runs when the pager reports a selected page and also once
 * from onViewCreated for the initial tab. While the pager scrolls, the background gradient, error
 * card color and switch colors are blended between the exchange and buy palettes. The page-change
 * and keyboard listeners are added in onStart and removed in onStop, so they only react while the
 * fragment is started. The host context must implement ExchangeView, which also supplies the
 * height used to lift the button above the keyboard.
 */
package app.exchange.trade

import android.animation.ArgbEvaluator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import app.analytics.animateAlphaWithEnd
import app.analytics.dpToPxInt
import app.analytics.getWalletFromBundle
import app.analytics.setImmersiveSystemUi
import app.analytics.setSafeOnClickListener
import app.analytics.trackEvent
import app.base.BaseLayoutFragment
import app.ui.KeyboardHeightObserver
import app.ui.KeyboardHeightObserver.KeyboardStateListener
import com.dordeza.android.R
import com.dordeza.android.presentation.views.CustomViewPager
import com.dordeza.android.presentation.views.TradeSwitch
import com.google.android.material.card.MaterialCardView

class TradeFragment : BaseLayoutFragment(), ExchangeNavigationView {

    companion object {
        val startPage = 0
    }

    enum class TradeTab {
        EXCHANGE,
        BUY
    }

    /**
     * Bound to the main looper, so the delayed hide of the message line runs on the UI thread.
     */
    val uiHandler = Handler(Looper.getMainLooper())
    /**
     * Set in onAttach and cleared in onDetach, so the keyboard handler falls back to 0 while it is
     * null.
     */
    private var mainListener: ExchangeView? = null
    lateinit var presenter: ExchangePresenter;

    // Views of the layout, looked up by id (they stood as synthetic view imports: null once the view is gone).
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> viewById(id: Int): T = view?.findViewById<T>(id) as T
    private val layout_trade_root: View get() = viewById(R.id.layout_trade_root)
    private val card_error_message: MaterialCardView get() = viewById(R.id.card_error_message)
    private val switch_trade: TradeSwitch get() = viewById(R.id.switch_trade)
    private val pager_trade: CustomViewPager get() = viewById(R.id.pager_trade)
    private val button_trade_next: TextView get() = viewById(R.id.button_trade_next)
    private val text_message: TextView get() = viewById(R.id.text_message)
    private val text_error_message: TextView get() = viewById(R.id.text_error_message)
    private val progress_exchange: View get() = viewById(R.id.progress_exchange)

    private val pageChangeListener = object : ViewPager.OnPageChangeListener {

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            val colorStart = requireContext().getColor(R.color.exchange_color_start)
            val colorEnd = requireContext().getColor(R.color.exchange_color_end)
            val buyColorStart = requireContext().getColor(R.color.buy_color_start)
            val buyColorEnd = requireContext().getColor(R.color.buy_color_end)
            val argbEvaluator: ArgbEvaluator = ArgbEvaluator()
            // The pages used here are 0 and 1, so this runs from 0 at the exchange page to 1 at
            // the buy page. For example, position 0 with offset 0.5 gives 0.5, a color halfway
            // between the two palettes.
            val colorStep = position + positionOffset
            val evaluateStart = argbEvaluator.evaluate(colorStep, colorStart, buyColorStart) as Int
            val evaluateEnd = argbEvaluator.evaluate(colorStep, colorEnd, buyColorEnd) as Int
            val background = GradientDrawable(
                GradientDrawable.Orientation.BR_TL,
                intArrayOf(evaluateStart, evaluateEnd)
            )
            layout_trade_root.background = background
            card_error_message.setCardBackgroundColor(evaluateEnd)
            switch_trade.setCheckedTextColor(evaluateEnd)
            // Runs on every scroll callback, so any visible message is dropped as soon as the user
            // starts paging.
            hideMessage()
            switch_trade.setPathProgress(colorStep)
        }

        override fun onPageSelected(position: Int) {
            // Only fires while the listener is registered, between onStart and onStop.
            selectTab(position)
        }
        override fun onPageScrollStateChanged(state: Int) {
            // Do nothing.
        }
    }

    // Keeps the next button above the keyboard while it is shown.
    private val stateListener = object : KeyboardStateListener() {
        override fun onKeyboardStateChanged(visible: Boolean) {
            val confirmButton = button_trade_next
            val buttonParams = confirmButton?.layoutParams as? ConstraintLayout.LayoutParams
            if (visible) {
                // The value from getSelectedTab is subtracted from the keyboard height. For
                // example, a keyboard height of 800 and a value of 150 give a margin of
                // dpToPxInt(14) + 650.
                val tabLayoutHeight = mainListener?.getSelectedTab() ?: 0
                val currentOffset = KeyboardHeightObserver.keyboardHeight - tabLayoutHeight
                buttonParams?.bottomMargin = dpToPxInt(14) + currentOffset
            } else {
                buttonParams?.bottomMargin = dpToPxInt(14)
            }
            button_trade_next?.requestLayout()
        }
    }

    private val hideMessageRunnable = Runnable {
        // Uses a safe call because the runnable can run after the view is gone.
        text_message?.visibility = View.GONE
    }

    var pagerAdapter : ExchangePagerAdapter? = null;

    override fun showExchangePage() {
        // Scrolls with animation; the page-change listener then calls selectTab for the new page.
        pager_trade.setCurrentItem(0, true);
    }

    override fun showBuyPage() {
        pager_trade.setCurrentItem(1, true);
    }

    override fun getLayoutResource() = R.layout.fragment_main_trade

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        layout_trade_root.setImmersiveSystemUi()
        val walletFrom = arguments?.getWalletFromBundle("wallet_from")

        // The wallet read from the "wallet_from" argument is passed to the adapter, and it may be
        // null.
        pagerAdapter = ExchangePagerAdapter(childFragmentManager, walletFrom);
        pager_trade.adapter = pagerAdapter
        (arguments?.getSerializable("initial_page") as? TradeTab)?.let { initialPage ->
            if (initialPage == TradeTab.EXCHANGE) {
                // The page-change listener is only added in onStart, so selectTab is called here
                // directly to sync the switch and the button. If "initial_page" is missing or is
                // not a TradeTab, neither branch runs and selectTab is not called here.
                pager_trade.currentItem = 0
                selectTab(0)
                button_trade_next.text = getString(R.string.exchange_button_exchange)
                getAnalytics().trackEvent("opened_exchange_screen")
            } else if (initialPage == TradeTab.BUY) {
                pager_trade.currentItem = 1
                selectTab(1)
                button_trade_next.text = getString(R.string.action_next)
                getAnalytics().trackEvent("opened_buy_screen")
            }
        }
        switch_trade.setUncheckedText(getString(R.string.exchange_title))
        switch_trade.setCheckedText(getString(R.string.buy_title))
        switch_trade.setOnToggleListener { isChecked ->
            if (isChecked) {
                // Navigation goes through the presenter's view state rather than the pager.
                // presenter is lateinit, so it must be assigned before the first toggle.
                presenter.viewState.showBuyPage()
                val params = Bundle().apply { putString("source", "exchange-buy") }
                presenter.getAnalytics().track("tumbler_exchange_buy", params)
            } else {
                presenter.viewState.showExchangePage()
                val params = Bundle().apply { putString("source", "buy-exchange") }
                presenter.getAnalytics().track("tumbler_exchange_buy", params)
            }
        }
    }

    fun selectTab(position: Int) {
        // The switch follows the page shown, so its next tap opens the other page.
        switch_trade.checked = position == 1
        // The listener captures position, so each selection replaces it with one bound to the page
        // just shown, and it calls hideProgress on that page's view.
        button_trade_next.setSafeOnClickListener {
            pagerAdapter?.getPageView(position)?.hideProgress()
        }
        when (position) {
            0 -> {
                button_trade_next.text = getString(R.string.exchange_button_exchange)
                val params = Bundle().apply { putString("source", "buy-exchange") }
                // Runs on every selection, including the direct call from onViewCreated, so
                // opening the screen also records this event.
                getAnalytics().trackEvent("tumbler_exchange_buy")
            }
            1 -> {
                button_trade_next.text = getString(R.string.action_next)
                val params = Bundle().apply { putString("source", "exchange-buy") }
                getAnalytics().trackEvent("tumbler_exchange_buy")
            }
        }
    }

    fun setLoading(loading: Boolean) {
        // While loading, the button and swiping are disabled and the switch fades out as the
        // progress fades in over 250 ms. The reverse happens when loading ends.
        if (loading) {
            button_trade_next.isEnabled = false;
            pager_trade.setEnableSwipe(false);
            progress_exchange.animateAlphaWithEnd(1f, 250)
            switch_trade.animateAlphaWithEnd(0f, 250)
        } else {
            progress_exchange.animateAlphaWithEnd(0f, 250)
            switch_trade.animateAlphaWithEnd(1f, 250)
            pager_trade.setEnableSwipe(true);
            button_trade_next.isEnabled = true;
        }
    }

    fun showMessage(message: String) {
        // Cancels any pending hide so a new message gets its full 3000 ms. For example, a second
        // message shown 2 s after the first stays visible for 3 s after the second call.
        uiHandler.removeCallbacks(hideMessageRunnable)
        text_message.text = message
        text_message.visibility = View.VISIBLE
        uiHandler.postDelayed(hideMessageRunnable, 3000)
    }

    fun hideMessage() {
        uiHandler.removeCallbacks(hideMessageRunnable)
        // The check skips setting visibility again on repeated scroll callbacks when the line is
        // already gone.
        if (text_message.visibility != View.GONE) {
            text_message.visibility = View.GONE
        }
    }

    fun showErrorMessage(
        message: String,
        detailedMessage: String?,
        onClick: () -> Unit
    ) {
        // With a detail, the text becomes "message detail" and only the detail is underlined. The
        // span starts at message.length + 1 to skip the space. For example, "Error" and "Retry"
        // give "Error Retry" with the span from 6 to 11.
        detailedMessage?.let { detail ->
            val spannableText = SpannableString.valueOf("$message $detail")
            spannableText.setSpan(
                UnderlineSpan(),
                message.length + 1,
                spannableText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            text_error_message.setText(
                spannableText, TextView.BufferType.SPANNABLE
            )
        } ?: run {
            text_error_message.text = message
        }
        // Wrapping onClick in ErrorClickListener hides the card first, then runs the caller's
        // action.
        text_error_message.setSafeOnClickListener(
            ErrorClickListener(
                onClick,
                this
            )
        )
        // The card stays visible until hideErrorMessage is called, either from a tap on the text
        // or directly.
        card_error_message.visibility = View.VISIBLE
    }

    fun hideErrorMessage() {
        card_error_message.visibility = View.GONE
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any host that is not an ExchangeView makes attachment fail with a RuntimeException.
        if (context is ExchangeView) {
            mainListener = context
        } else {
            throw RuntimeException("$context must implement MainTradeListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        mainListener = null
    }

    override fun onStart() {
        super.onStart()
        // Paired with the removals in onStop, so each start adds the page listener and keyboard
        // observer once.
        pager_trade.addOnPageChangeListener(pageChangeListener)
        KeyboardHeightObserver.attach(requireActivity(), stateListener)
    }

    override fun onStop() {
        super.onStop()
        pager_trade.removeOnPageChangeListener(pageChangeListener)
        KeyboardHeightObserver.detach(stateListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
