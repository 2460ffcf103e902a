/*
 * Shows the wallet home screen and acts as the WalletHomeView that the injected presenter drives.
 * The screen holds the total balance, backup and error cards, a pull-to-refresh layout, and a
 * pager with tabs for the wallets and activity pages. The presenter pushes state through the show
 * and hide methods. User actions go either to the presenter's use cases or to the host activity
 * through WalletNavigationListener, which onAttach requires. The tab, app bar and pager listeners
 * are added in onStart and removed in onStop. The app bar offset and the current page together
 * decide whether pull-to-refresh is enabled. Every view property looks its view up on each read,
 * so none of them works outside the view's lifetime.
 */
package com.dordeza.android.presentation.screens.main.wallet

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import app.analytics.animateAlpha
import android.view.animation.Animation
import android.content.res.Resources
import app.analytics.formatAmount
import android.animation.ValueAnimator
import app.analytics.hideViewKeyboard
import app.analytics.setImmersiveSystemUi
import app.analytics.setSafeOnClickListener
import app.analytics.trackEvent as trackScreen
import app.wallet.model3.Coin
import app.base.BaseLayoutFragment
import app.ui.progress.ProgressHeaderView as PullRefreshHeader
import app.ui.progress.ProgressHeaderView.DragDistanceConverter as DragDistanceConverterImpl
import app.wallet.home.MainWalletPresenter
import app.wallet.home.ScaleBalanceRunnable
import app.wallet.home.SwipeRefreshListener
import app.wallet.home.TabOffsetListener
import app.wallet.home.WalletHomeView
import app.wallet.home.WalletPagerAdapter
import app.activity.list.ui.ActivityFragment
import app.wallet.list.WalletsFragment

import com.dinuscxj.refresh.RecyclerRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.dordeza.android.R

import java.math.BigDecimal
import javax.inject.Inject


class MainWalletFragment : BaseLayoutFragment(), WalletHomeView {

    // Views of the layout, looked up by id (they stood as synthetic view imports).
    private val card_backup_message: View get() = requireView().findViewById(R.id.card_backup_message)
    /**
     * Each of these getters calls requireView, so reading one before onViewCreated or after the
     * view is destroyed throws IllegalStateException instead of returning null.
     */
    private val button_close_backup_massage: View get() = requireView().findViewById(R.id.button_close_backup_massage)
    private val text_backup_message: TextView get() = requireView().findViewById(R.id.text_backup_message)
    private val button_hide_balance: ImageView get() = requireView().findViewById(R.id.button_hide_balance)
    private val text_total_balance: TextView get() = requireView().findViewById(R.id.text_total_balance)
    private val card_error_message: View get() = requireView().findViewById(R.id.card_error_message)
    private val tab_layout_wallet: TabLayout get() = requireView().findViewById(R.id.tab_layout_wallet)
    private val app_bar_layout: AppBarLayout get() = requireView().findViewById(R.id.app_bar_layout)
    private val pager_wallets: ViewPager get() = requireView().findViewById(R.id.pager_wallets)
    private val layout_refresh: RecyclerRefreshLayout get() = requireView().findViewById(R.id.layout_refresh)
    private val button_menu_receive: View get() = requireView().findViewById(R.id.button_menu_receive)
    private val button_menu_send: View get() = requireView().findViewById(R.id.button_menu_send)
    private val button_menu_exchange: View get() = requireView().findViewById(R.id.button_menu_exchange)
    private val button_menu_buy: View get() = requireView().findViewById(R.id.button_menu_buy)
    private val text_error_message: TextView get() = requireView().findViewById(R.id.text_error_message)
    private val layout_app_bar_content: View get() = requireView().findViewById(R.id.layout_app_bar_content)

    @Inject
    lateinit var presenter: MainWalletPresenter

    /**
     * Assigned in onViewCreated. The app bar offset listener and getPagerAdapter read it, so they
     * must not run before that, or Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var mPagerAdapter: WalletPagerAdapter

    override fun getLayoutResource() = R.layout.fragment_main_wallet

    /**
     * Mirrors the last value passed to setRefreshing; while true, setRefreshEnabled keeps the
     * refresh layout disabled whatever else is asked.
     */
    private var isRefreshing = false

    /**
     * Like isRefreshing, blocks enabling the refresh layout in setRefreshEnabled while true.
     */
    private var isSyncing = false

    /**
     * Added to scrollOffset to give the offset passed to the add and buy buttons on the pager
     * pages.
     */
    @JvmField var toolbarOffset: Int = 0

    /**
     * Visible height left in the app bar, in pixels: with totalScrollRange 300 and offset -120 it
     * becomes 180.
     */
    @JvmField var scrollOffset: Int = 0

    /**
     * Set in onAttach and cleared in onDetach; every call site uses a safe call, so button taps
     * after detach do nothing.
     */
    @JvmField var listener: WalletNavigationListener? = null

    /**
     * Both taps mark the backup tutorial as shown before hiding the card; only a tap on the text
     * also opens the backup view. Hiding goes through presenter.view, the view the presenter
     * holds.
     */
    override fun showBackupMessage() {
        card_backup_message.visibility = View.VISIBLE
        button_close_backup_massage.setSafeOnClickListener {
            presenter.isBackupTutorialShown = true
            presenter.view.hideBackupMessage()
        }
        text_backup_message.setSafeOnClickListener {
            presenter.isBackupTutorialShown = true
            presenter.view.hideBackupMessage()
            presenter.view.showBackupView()
        }
    }

    /**
     * The icon switches to the opened eye, the action that would reveal the balance again. When
     * animated, the height collapses over 250 ms while the field scales to zero height and fades
     * out. The zero pivotY makes the scaling shrink toward the top edge. Without animation the
     * height is forced to 1 pixel and a layout pass is requested, so the change shows at once.
     */
    override fun hideTotalBalanceField(animate: Boolean) {
        button_hide_balance.setImageResource(R.drawable.ic_eye_opened)
        if (animate) {
            text_total_balance.collapseView(BalanceHiddenListener(), 0L, 250L)
            text_total_balance?.animate()?.scaleY(0f)?.setDuration(250L)
            text_total_balance?.animateAlpha(0f, 250L)
            text_total_balance?.pivotY = 0f
        } else {
            text_total_balance.scaleY = 0f
            text_total_balance.alpha = 0f
            text_total_balance.layoutParams.height = 1
            text_total_balance.requestLayout()
        }
    }

    override fun hideErrorMessage() {
        card_error_message.visibility = View.GONE
    }

    /**
     * Text and animation change only when the formatted string differs from what is shown, so
     * pushing the same balance again does not flash it. The colour runs from white to blue_50 and
     * back, over two 400 ms runs. The field grows to 1.07 scale over 400 ms, then
     * ScaleBalanceRunnable runs as the end action.
     */
    override fun showTotalBalance(balance: BigDecimal, fiatName: String) {
        val fiatBalance = getString(
            R.string.two_strings_placeholder,
            balance.formatAmount(),
            fiatName
        )
        if (fiatBalance != text_total_balance.text.toString()) {
            text_total_balance.text = fiatBalance
            text_total_balance?.animateTextColor(Color.WHITE, requireContext().getColor(R.color.blue_50), 2, true)
            text_total_balance?.animate()
                ?.scaleX(1.07f)?.scaleY(1.07f)
                ?.setDuration(400L)
                ?.withEndAction(ScaleBalanceRunnable(this))
        }
    }

    override fun showErrorSyncWallet(wallet: Coin) {
        showToastText(getString(R.string.sync_error_wallet, wallet.shortName))
    }

    /**
     * The action text is underlined after the message, and a tap hides the card before calling
     * onRetryClick.
     */
    override fun showSyncErrorWithRetry(onRetryClick: () -> Unit) {
        showErrorMessage(
            getString(R.string.sync_loading_failed),
            getString(R.string.mnemonic_enter_error),
            RetryAction(onRetryClick)
        )
    }

    override fun hideSyncProgress() {
        setRefreshing(false)
    }

    /**
     * Also clears the two click listeners that showBackupMessage set.
     */
    override fun hideBackupMessage() {
        card_backup_message.visibility = View.GONE
        button_close_backup_massage.setOnClickListener(null)
        text_backup_message.setOnClickListener(null)
    }

    override fun showUnknownError() {
        showToastRes(R.string.activity_send_unknown_error)
    }

    override fun showNetworkError(onReconnectClick: () -> Unit) {
        showErrorMessage(
            getString(R.string.activity_base_network_error),
            getString(R.string.activity_exchange_amount_reconnect),
            ReconnectAction(onReconnectClick)
        )
    }

    /**
     * A host that does not implement WalletNavigationListener makes the attach fail with a
     * RuntimeException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is WalletNavigationListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement ${MainWalletFragment::class.java.simpleName}")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Listeners are paired with onStop so they are only active while the fragment is started;
     * adding them again without removal would deliver each event twice.
     */
    override fun onStart() {
        super.onStart()
        tab_layout_wallet.addOnTabSelectedListener(tabSelectionListener)
        app_bar_layout.addOnOffsetChangedListener(appBarOffsetListener)
        pager_wallets.addOnPageChangeListener(pagerChangeListener)
    }

    override fun onStop() {
        super.onStop()
        tab_layout_wallet.removeOnTabSelectedListener(tabSelectionListener)
        app_bar_layout.removeOnOffsetChangedListener(appBarOffsetListener)
        pager_wallets.removeOnPageChangeListener(pagerChangeListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The refresh layout's top margin becomes the status bar height, keeping its content below
        // the status bar in the immersive layout.
        layout_refresh.setImmersiveSystemUi()
        (layout_refresh.layoutParams as FrameLayout.LayoutParams).topMargin = resources.getStatusBarHeight()
        layout_refresh.setAnimateToStartDuration(500)
        layout_refresh.setDragDistanceConverter(DragDistanceConverterImpl())
        layout_refresh.setRefreshStyle(RecyclerRefreshLayout.RefreshStyle.PINNED)
        layout_refresh.setRefreshView(
            PullRefreshHeader(requireContext(), TabOffsetListener(this)),
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        layout_refresh.setOnRefreshListener(SwipeRefreshListener(this))

        // The pages live in the child fragment manager. The adapter must be set before
        // setupWithViewPager so the tabs are built from its pages, and getTabAt(1) below only
        // exists after that.
        mPagerAdapter = WalletPagerAdapter(childFragmentManager, requireContext())
        pager_wallets.adapter = mPagerAdapter
        tab_layout_wallet.setupWithViewPager(pager_wallets)

        // the activity tab (index 1) starts out unselected
        tab_layout_wallet.getTabAt(1)?.view?.alpha = 0.4f

        button_menu_receive.setSafeOnClickListener {
            listener?.onReceiveRequested()
        }

        button_menu_send.setSafeOnClickListener {
            listener?.onSendRequested()
        }

        button_menu_exchange.setSafeOnClickListener {
            listener?.onExchangeRequested()
        }

        button_menu_buy.setSafeOnClickListener {
            listener?.onBuyRequested()
        }

        button_hide_balance.setOnClickListener {
            val walletPresenter = presenter
            if (walletPresenter.isTotalBalanceHiddenUseCase.isActive()) {
                walletPresenter.view.showTotalBalanceField(true)
                walletPresenter.analytics.trackScreen("main_screen_total_balance_hide")
            } else {
                walletPresenter.view.hideTotalBalanceField(true)
                walletPresenter.analytics.trackScreen("main_screen_total_balance_show")
            }
            val setHiddenUseCase = walletPresenter.balanceDisplayUseCase
            val hidden = !walletPresenter.isTotalBalanceHiddenUseCase.isActive()
            setHiddenUseCase.generalGateway.setBalanceHidden(hidden)
        }
    }

    override fun showBackupView() {
        listener?.onBackupRequested()
    }

    /**
     * With an action, the underline spans only the action text. It starts at message.length + 1 to
     * skip the joining space. For "Network error" (13 characters) plus "Reconnect", the span
     * covers 14 to 23. A null action shows the plain message.
     */
    private fun showErrorMessage(
        message: String,
        actionMessage: String?,
        onClick: () -> Unit
    ) {
        if (actionMessage != null) {
            val span = SpannableString.valueOf("$message $actionMessage").apply {
                setSpan(
                    UnderlineSpan(),
                    message.length + 1,
                    length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            text_error_message.setText(span, TextView.BufferType.SPANNABLE)
        } else {
            text_error_message.text = message
        }
        text_error_message.setSafeOnClickListener(ErrorMessageClick(onClick, this))
        card_error_message.visibility = View.VISIBLE
    }

    /**
     * Mirror of hideTotalBalanceField. WRAP_CONTENT restores the natural height that the collapse
     * replaced with 1 pixel, and the icon becomes the closed eye.
     */
    override fun showTotalBalanceField(animate: Boolean) {
        button_hide_balance.setImageResource(R.drawable.ic_eye_closed)
        if (animate) {
            text_total_balance.expandView(BalanceShownListener(), 0L, 250L)
            text_total_balance?.animate()?.scaleY(1f)?.setDuration(250L)
            text_total_balance?.animateAlpha(1f, 250L)
            text_total_balance?.pivotY = 0f
        } else {
            text_total_balance.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            text_total_balance.scaleY = 1f
            text_total_balance.alpha = 1f
            text_total_balance.requestLayout()
        }
    }

    /**
     * Forwards to the host's balance details navigation.
     */
    override fun showBackupTutorial() {
        listener?.onBalanceDetailsRequested()
    }

    /**
     * Selected tabs get full opacity and unselected ones 0.4, matching the starting alpha set in
     * onViewCreated. The screen event depends on whether the tab is the one at index 1.
     * Reselecting repeats the tracking.
     */
    private val tabSelectionListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            if (tab.position == tab_layout_wallet.getTabAt(1)?.position) {
                analytics.trackScreen("main_screen_activity")
            } else {
                analytics.trackScreen("main_screen_wallets")
            }
            tab.view.alpha = 1f
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
            onTabSelected(tab)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            tab.view.alpha = 0.4f
        }
    }

    /**
     * True only while the app bar offset is exactly 0; the pager listener needs it to decide about
     * refresh.
     */
    private var isAppBarExpanded: Boolean = true

    private val appBarOffsetListener = AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
        isAppBarExpanded = offset == 0
        // The offset runs from 0 (expanded) to -totalScrollRange (collapsed), so the content fades
        // linearly. With range 300 and offset -150, alpha is 0.5.
        layout_app_bar_content.alpha = (1f - Math.abs(offset.toFloat()) / appBarLayout.totalScrollRange)
        // Refresh is allowed only when the bar is fully expanded and the activity page (index 1)
        // is not showing.
        setRefreshEnabled(offset == 0 && pager_wallets.currentItem != 1)
        scrollOffset = appBarLayout.totalScrollRange - Math.abs(offset)
        ((mPagerAdapter.getFragment(0) as? WalletsFragment)?.setAddButtonOffset(scrollOffset + toolbarOffset))
        ((mPagerAdapter.getFragment(1) as? ActivityFragment)?.setBuyButtonOffset(scrollOffset + toolbarOffset))
    }

    private val pagerChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit
        override fun onPageScrollStateChanged(state: Int) = Unit
        // Changing page hides the keyboard and drops focus from the current view. Refresh stays
        // off on page 1 or while the app bar is partly collapsed.
        override fun onPageSelected(position: Int) {
            activity?.currentFocus?.hideViewKeyboard()
            activity?.currentFocus?.clearFocus()
            setRefreshEnabled(position != 1 && isAppBarExpanded)
        }
    }

    /**
     * The requested state is ANDed with isRefreshing and isSyncing, so a refresh in progress
     * cannot be started again by a pull.
     */
    fun setRefreshEnabled(enabled: Boolean) {
        layout_refresh.isEnabled = enabled && !isRefreshing && !isSyncing
    }

    /**
     * isRefreshing is updated before setRefreshEnabled reads it. Passing false re-enables pulling
     * only if the bar is expanded and page 1 is not current. Java callers see the method as
     * setRefreshing2.
     */
    @JvmName("setRefreshing2") fun setRefreshing(refreshing: Boolean) {
        layout_refresh.setRefreshing(refreshing)
        isRefreshing = refreshing
        setRefreshEnabled(!refreshing && isAppBarExpanded && pager_wallets.currentItem != 1)
    }

    /** The layout's view of that id (the page and refresh listeners read the pager and the balance). */
    fun getViewById(id: Int): View? = view?.findViewById(id)

    companion object {
        // Index 0 is the wallets page, the page the offset listener casts to WalletsFragment.
        private const val DEFAULT_PAGE_INDEX = 0

        // Static access to the private adapter; it throws if called before onViewCreated assigned
        // it.
        @JvmStatic
        fun getPagerAdapter(fragment: MainWalletFragment): WalletPagerAdapter = fragment.mPagerAdapter
    }

    /** The retry and reconnect actions of the error message: each runs its callback. */
    private class RetryAction(val retry: () -> Unit) : () -> Unit {
        override fun invoke() = retry()
    }

    private class ReconnectAction(val reconnect: () -> Unit) : () -> Unit {
        override fun invoke() = reconnect()
    }

    /** A click on the error message hides it, then runs its action. */
    private class ErrorMessageClick(val action: () -> Unit, val fragment: MainWalletFragment) : () -> Unit {
        override fun invoke() {
            fragment.hideErrorMessage()
            action()
        }
    }

    /** The balance's collapse and expand listeners: the animations themselves hide and show the field. */
    private class BalanceHiddenListener : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) = Unit
        override fun onAnimationRepeat(animation: Animation) = Unit
        override fun onAnimationEnd(animation: Animation) = Unit
    }

    private class BalanceShownListener : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) = Unit
        override fun onAnimationRepeat(animation: Animation) = Unit
        override fun onAnimationEnd(animation: Animation) = Unit
    }

    interface WalletNavigationListener {
        fun onReceiveRequested()
        fun onSendRequested()
        fun onExchangeRequested()
        fun onBuyRequested()
        fun onAddWalletRequested()
        fun onBackupRequested()
        fun onBalanceDetailsRequested()
    }
}

/**
 * These wrappers pass the receiver as the first argument to the app.analytics functions, so calls
 * read like member calls.
 */
private fun View.collapseView(listener: Animation.AnimationListener?, startOffset: Long, duration: Long) =
    app.analytics.collapseView(this, listener, startOffset, duration)

private fun View.expandView(listener: Animation.AnimationListener?, startOffset: Long, duration: Long) =
    app.analytics.expandView(this, listener, startOffset, duration)

/** The height of the status bar, which the refresh layout keeps its content below. */
private fun Resources.getStatusBarHeight(): Int {
    // getIdentifier returns 0 when no such resource exists, and the height then falls back to 0.
    val id = getIdentifier("status_bar_height", "dimen", "android")
    return if (id > 0) getDimensionPixelSize(id) else 0
}

/** Turns the text's colour to [to] and back, [times] times over. */
private fun TextView.animateTextColor(from: Int, to: Int, times: Int, reverse: Boolean) {
    // repeatCount excludes the first run, so times = 2 gives two 400 ms runs. With reverse, the
    // second run goes from the target colour back to from, ending on from after 800 ms.
    ValueAnimator.ofArgb(from, to).apply {
        repeatCount = times - 1
        repeatMode = if (reverse) ValueAnimator.REVERSE else ValueAnimator.RESTART
        duration = 400L
        addUpdateListener { setTextColor(it.animatedValue as Int) }
    }.start()
}
