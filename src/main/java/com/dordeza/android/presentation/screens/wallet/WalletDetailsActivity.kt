/*
 * Shows the detail screen of one wallet. It has a header with the name, balance, fiat value,
 * growth and alias, a row of action buttons, pull-to-refresh syncing, and a pager holding a
 * history page and a price chart page. The presenter drives the screen through the
 * WalletDetailsView callbacks, and button clicks call back into the presenter. Send, receive and
 * invest start other activities, while exchange, buy and finishWithUpdatedWallet close this
 * activity with a result code and the wallet in the intent. Pull-to-refresh is enabled through
 * shared state: setRefreshing records isRefreshing, and pager drags and chart scrolls can turn the
 * gesture back on only when no sync is running.
 */
package com.dordeza.android.presentation.screens.wallet

import com.dordeza.android.presentation.views.CustomViewPager
import com.google.android.material.card.MaterialCardView
import android.widget.EditText
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewpager.widget.ViewPager
import app.analytics.dpToPxInt
import app.analytics.formatAmount
import app.analytics.formatFiatAmount
import app.analytics.hideViewKeyboard
import app.analytics.putBaseWallet
import app.analytics.setImmersiveSystemUi
import app.analytics.setSafeOnClickListener
import app.analytics.showKeyboard
import app.analytics.trackEvent
import app.base.BaseActivity
import app.history.ui.WalletHistoryFragment
import app.ui.progress.LogoRefreshView
import app.ui.progress.refresh.DragConverter
import app.wallet.chart.WalletGraphFragment
import app.wallet.deploy.DeployTonDialog
import app.wallet.details.PagerOffsetHandler
import app.wallet.details.SyncRefreshListener
import app.wallet.details.WalletDetailsPagerAdapter
import app.wallet.details.WalletDetailsPresenter
import app.wallet.details.WalletDetailsView
import app.wallet.model3.Coin
import app.wallet.model3.EthToken
import app.wallet.model3.EthWallet
import app.wallet.model3.TonWallet
import app.withdraw.WithdrawPleaseWaitAlert
import com.dinuscxj.refresh.RecyclerRefreshLayout
import com.google.android.material.tabs.TabLayout
import com.dordeza.android.R
import com.dordeza.android.presentation.screens.receive.ReceiveActivity
import com.dordeza.android.presentation.screens.send.amount.SendActivity
import java.math.BigDecimal
import java.math.RoundingMode

class WalletDetailsActivity : BaseActivity(), WalletDetailsView,
    WalletHistoryFragment.WalletHistoryListener,
    WalletGraphFragment.ChartListener {

    // Views of the layout, looked up by id (they stood as synthetic view imports).
    private val layout_wallet_refresh: RecyclerRefreshLayout get() = findViewById(R.id.layout_wallet_refresh)
    /**
     * Each of these getters calls findViewById again on every access, so a view is only available
     * once the layout from getLayoutResource has been set.
     */
    private val button_wallet_back: View get() = findViewById(R.id.button_wallet_back)
    private val button_menu_receive: View get() = findViewById(R.id.button_menu_receive)
    private val button_menu_send: View get() = findViewById(R.id.button_menu_send)
    private val button_menu_buy: View get() = findViewById(R.id.button_menu_buy)
    private val button_menu_exchange: View get() = findViewById(R.id.button_menu_exchange)
    private val edit_alias: EditText get() = findViewById(R.id.edit_alias)
    private val pager_wallet_details: CustomViewPager get() = findViewById(R.id.pager_wallet_details)
    private val layout_wallet_root: ConstraintLayout get() = findViewById(R.id.layout_wallet_root)
    private val card_error_message: MaterialCardView get() = findViewById(R.id.card_error_message)
    private val tabs_wallet_details: TabLayout get() = findViewById(R.id.tabs_wallet_details)
    private val view_focus_background: View get() = findViewById(R.id.view_focus_background)
    private val text_alias: TextView get() = findViewById(R.id.text_alias)
    private val text_done: TextView get() = findViewById(R.id.text_done)
    private val text_wallet_name: TextView get() = findViewById(R.id.text_wallet_name)
    private val text_wallet_balance: TextView get() = findViewById(R.id.text_wallet_balance)
    private val text_wallet_balance_fiat: TextView get() = findViewById(R.id.text_wallet_balance_fiat)
    private val text_growth: TextView get() = findViewById(R.id.text_growth)
    private val text_alias_separator: View get() = findViewById(R.id.text_alias_separator)
    private val tv_activate_ton: View get() = findViewById(R.id.tv_activate_ton)
    private val button_menu_invest: View get() = findViewById(R.id.button_menu_invest)
    private val textView4: View get() = findViewById(R.id.textView4)
    private val text_error_message: TextView get() = findViewById(R.id.text_error_message)
    override fun getLayoutResource() = R.layout.activity_wallet_details
    /**
     * The presenter must be assigned before any click handler or view callback runs, because
     * reading an unassigned lateinit property throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: WalletDetailsPresenter
    private val tabListener = TabSelectionListener()
    /**
     * Set only by setRefreshing. It stops setRefreshEnabled from re-enabling the pull gesture
     * while a sync is still showing its progress.
     */
    private var isRefreshing = false

    override fun closeView() {
        finishAfterTransition()
    }

    override fun onSetupContent(savedInstanceState: Bundle?) {
        val main = findViewById<ConstraintLayout>(R.id.layout_wallet_root)
        main.setImmersiveSystemUi()
        layout_wallet_refresh.setAnimateToStartDuration(500)
        layout_wallet_refresh.setDragDistanceConverter(DragConverter())
        // The refresh view uses a logo spinner and a custom drag-distance conversion.
        // SyncRefreshListener receives the pull that starts a sync.
        layout_wallet_refresh.setRefreshStyle(RecyclerRefreshLayout.RefreshStyle.PINNED)
        layout_wallet_refresh.setRefreshView(
            LogoRefreshView(this, PagerOffsetHandler(this) as (Float) -> Unit), ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        layout_wallet_refresh.setOnRefreshListener(SyncRefreshListener(this))

        // Every menu button below opens its screen and then logs an analytics event carrying the
        // coin's shortName under the key "coin".
        button_wallet_back.setSafeOnClickListener { presenter.view.closeView() }
        button_menu_receive.setSafeOnClickListener {
            presenter.view.showReceiveView(presenter.wallet)
            val bundle = Bundle()
            bundle.putString("coin", presenter.wallet.shortName)
            presenter.analytics.track("wallet_card_receive", bundle)
        }
        button_menu_send.setSafeOnClickListener {
            presenter.view.showSendView(presenter.wallet)
            val bundle = Bundle()
            bundle.putString("coin", presenter.wallet.shortName)
            presenter.analytics.track("wallet_card_send", bundle)
        }
        button_menu_buy.setSafeOnClickListener { presenter.buyWallet() }
        button_menu_exchange.setSafeOnClickListener {
            presenter.view.showExchangeView(presenter.wallet)
            val bundle = Bundle()
            bundle.putString("coin", presenter.wallet.shortName)
            presenter.analytics.track("wallet_card_exchange", bundle)
        }

        // The done button passes whatever the user typed into the alias field to the presenter,
        // which decides whether to save it and leave edit mode.
        val editAlias = findViewById<TextView>(R.id.text_done)
        editAlias.setSafeOnClickListener {
            presenter.doneEditEthAccount(edit_alias.text.toString())
        }

        // Swiping between pages is turned off, so pages change only through the tab bar.
        pager_wallet_details.setEnableSwipe(false)
    }

    override fun showWalletsViews(wallet: Coin) {
        // The error card takes the second color of the wallet's background colors. If that
        // background has no color array, the !! throws.
        layout_wallet_root.background = resourceGateway.createBackground(wallet.colorIndex)
        card_error_message.setCardBackgroundColor(resourceGateway.createBackground(wallet.colorIndex).colors!![1])
        pager_wallet_details.setAdapter(WalletDetailsPagerAdapter(supportFragmentManager, this, wallet))
        tabs_wallet_details.setupWithViewPager(pager_wallet_details)
        // Only the graph tab starts dimmed. After this, TabSelectionListener keeps each tab's
        // alpha in step with its selection.
        tabs_wallet_details.getTabAt(WALLET_GRAPH_PAGE)?.view?.alpha = 0.4f
    }

    /**
     * Puts the header into alias-edit mode: it shows the dimming background, swaps the alias label
     * for the input field and shows the done button. It then fills the field with the wallet
     * description, places the cursor at the end and opens the keyboard.
     */
    override fun showEditEthAccountMode(wallet: Coin) {
        view_focus_background.visibility = View.VISIBLE
        val view = findViewById<TextView>(R.id.text_alias)
        view.visibility = View.GONE
        val editAlias = findViewById<TextView>(R.id.edit_alias)
        editAlias.visibility = View.VISIBLE
        val doneInput= findViewById<TextView>(R.id.text_done)
        doneInput.visibility = View.VISIBLE
        edit_alias.setText(wallet.description)
        edit_alias.setSelection(edit_alias.text?.length ?: 0)
        edit_alias.requestFocus()
        edit_alias.showKeyboard()
    }

    override fun hideEditEthAccountMode() {
        // The visibility check makes repeated calls do nothing. If the field was left blank, the
        // alias label keeps its previous text.
        if (edit_alias.visibility == View.VISIBLE){
            edit_alias.hideViewKeyboard()
            edit_alias.clearFocus()
            edit_alias.visibility = View.GONE
            if(!edit_alias.text.isNullOrBlank()) text_alias.text = edit_alias.text
            text_alias.visibility = View.VISIBLE
            view_focus_background.visibility = View.GONE
            text_done.visibility = View.GONE
        }
    }

    /**
     * Always refreshes the name, balance and growth. When the alias field is open, the method
     * returns early, so the alias, TON activation and invest views are left as they were until a
     * later call.
     */
    override fun showWallet(wallet: Coin, editAlias: Boolean) {
        text_wallet_name.text = getString(R.string.wallet_activity_wallet_placeholder, wallet.name)
        text_wallet_balance.text = getString(
            R.string.two_strings_placeholder,
            wallet.marketPrice.formatAmount(),
            wallet.shortName
        )
        text_wallet_balance_fiat.text = getString(
            R.string.two_strings_placeholder,
            wallet.volume.formatFiatAmount(),
            wallet.fiatName
        )
        // The growth sign is added by hand. For example, a growth of -2.34 becomes abs 2.34,
        // rounded with CEILING at one decimal to 2.4, and is shown as "-2.4". A growth of 1.21
        // becomes "+1.3".
        val percentChange =
            wallet.growth.abs().setScale(1, RoundingMode.CEILING).toPlainString()
        text_growth.text = when (wallet.growth > BigDecimal(0)) {
            true -> getString(R.string.percent_placeholder, "+$percentChange")
            else -> getString(R.string.percent_placeholder, "-$percentChange")
        }
        if (edit_alias.isVisible) return
        if (editAlias) {
            // Only Ethereum wallets and tokens get the pencil icon and a click that opens edit
            // mode. For any other coin the label is shown without a click listener.
            when (wallet) {
                is EthWallet, is EthToken -> {
                    val pencil = R.drawable.ic_edit_small
                    text_alias.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null, null,
                        ContextCompat.getDrawable(this, pencil), null
                    )
                    text_alias.setOnClickListener {
                        presenter.view.showEditEthAccountMode(presenter.wallet)
                    }
                }
                else -> {
                    text_alias.setOnClickListener(null)
                }
            }
            text_alias.text = wallet.description
            text_alias_separator.visibility = View.VISIBLE
            text_alias.visibility = View.VISIBLE

            // Limits the wallet name width so that it fits beside the alias
            fun updateWalletNameSize() {
                text_alias.measure(0, 0)
                text_wallet_name.measure(0, 0)
                val accountNameSize =
                    layout_wallet_root.width -
                            ((text_wallet_name.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0) -
                            ((text_alias.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0) -
                            text_alias.measuredWidth -
                            text_alias_separator.width -
                            dpToPxInt(20)

                if (text_wallet_name.measuredWidth > accountNameSize) {
                    val widthRoot = accountNameSize
                    (text_wallet_name.layoutParams as ConstraintLayout.LayoutParams).width = widthRoot
                } else {
                    (text_wallet_name.layoutParams as ConstraintLayout.LayoutParams).width =
                        ViewGroup.LayoutParams.WRAP_CONTENT
                }
                text_wallet_name.requestLayout()
            }

            // Posting the work lets it run after the pending layout pass, when layout_wallet_root
            // has a real width instead of 0.
            text_wallet_name.post(object : Runnable {
                override fun run() {
                    updateWalletNameSize()
                }
            })
        } else {
            text_alias_separator.visibility = View.GONE
            text_alias.visibility = View.GONE
        }
        // The activate link appears for a TonWallet whose accountType is anything other than 1.
        // Tapping it opens DeployTonDialog and logs an event.
        if (wallet is TonWallet && wallet.accountType != 1) {
            tv_activate_ton.visibility = View.VISIBLE
            tv_activate_ton.setSafeOnClickListener {
                presenter.view.showActivateTonDialog(presenter.wallet as TonWallet)
                presenter.analytics.trackEvent("ton_click_on_not_activated_yet")
            }
        } else {
            tv_activate_ton.visibility = View.GONE
        }
        // The invest button and its label are shown only for TON. The button's click action is set
        // separately by lockInvestButton and unlockInvestButton.
        if (wallet is TonWallet) {
            button_menu_invest.visibility = View.VISIBLE
            textView4.visibility = View.VISIBLE
        } else {
            button_menu_invest.visibility = View.GONE
            textView4.visibility = View.GONE
        }
    }

    override fun showActivateTonDialog(tonWallet: TonWallet) {
        DeployTonDialog.create(
            tonWallet,
            onActivateClick = presenter::activateTon,
            source = "wallet"
        ).show(supportFragmentManager, "DeployTonDialog")
    }

    override fun hideActivateTonView() {
        tv_activate_ton.visibility = View.GONE
    }

    override fun showSendView(wallet: Coin) {
        val intent = Intent(this, SendActivity::class.java)
        intent.putBaseWallet("wallet", wallet)
        startActivity(intent)
    }

    override fun showReceiveView(wallet: Coin) {
        val intent = Intent(this, ReceiveActivity::class.java)
        intent.putBaseWallet("wallet", wallet)
        startActivity(intent)
    }

    override fun showInvestView(wallet: Coin) {
        // The target activity is named by a string, so this code holds no compile-time reference
        // to it. Unlike send and receive, this screen expects the wallet under "arg_wallet".
        val intent = Intent().setClassName(this, "com.dordeza.android.presentation.screens.stake.addStake.AddStakeActivity")
        intent.putBaseWallet("arg_wallet", wallet)
        startActivity(intent)
    }

    override fun onBuyCryptoClicked() {
        presenter.buyWallet()
    }

    override fun showSyncProgress() {
        setRefreshing(true)
    }

    override fun hideSyncProgress() {
        setRefreshing(false)
    }

    /**
     * Turns the pull gesture off while refreshing so a second pull cannot start another sync. It
     * also stores the state that setRefreshEnabled checks.
     */
    fun setRefreshing(refreshing: Boolean) {
        layout_wallet_refresh.setEnabled(!refreshing)
        layout_wallet_refresh.setRefreshing(refreshing)
        isRefreshing = refreshing
    }

    /**
     * Returns the wallet to the caller with result code 24 and closes the screen. Exchange and buy
     * use the same pattern with codes 23 and 25, so the caller tells the three apart by code.
     */
    fun finishWithUpdatedWallet(wallet: Coin) {
        Intent().apply {
            putBaseWallet("wallet", wallet)
        }.run { setResult(24, this) }
        finish()
    }

    override fun showExchangeView(wallet: Coin) {
        Intent().apply {
            putBaseWallet("wallet", wallet)
        }.run { setResult(23, this) }
        finish()
    }

    override fun showSyncErrorWithRetry(onRetryClick: () -> Unit) {
        showErrorMessage(
            getString(R.string.sync_loading_failed),
            getString(R.string.mnemonic_enter_error),
            { onRetryClick() }
        )
    }

    override fun showNetworkError(onReconnectClick: () -> Unit) {
        showErrorMessage(
            getString(R.string.activity_base_network_error),
            getString(R.string.activity_exchange_amount_reconnect),
            { onReconnectClick() }
        )
    }

    /**
     * When an action text is given, it is appended after a space and only that part is underlined.
     * For example, "Error" and "Retry" become "Error Retry" with characters 6 to 11 underlined.
     * Tapping the text hides the card before running the action, so each error shows its action
     * once.
     */
    fun showErrorMessage(message: String, spanned: String?, onActionClick: () -> Unit) {
        if (spanned != null) {
            val spanBuilder = SpannableString.valueOf("$message $spanned")
            spanBuilder.setSpan(UnderlineSpan(), message.length + 1, spanBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            text_error_message.setText(spanBuilder, TextView.BufferType.SPANNABLE)
        } else {
            text_error_message.text = message
        }
        text_error_message.setSafeOnClickListener {
            card_error_message.setVisibility(View.GONE)
            onActionClick.invoke()
        }
        card_error_message.setVisibility(View.VISIBLE)
    }

    /**
     * While locked, tapping invest shows only a please-wait dialog. unlockInvestButton restores
     * the real action, which opens the invest screen for the presenter's current wallet.
     */
    override fun lockInvestButton() {
        button_menu_invest.setSafeOnClickListener { presenter.view.showTonInvestPleaseWaitDialog() }
    }

    override fun unlockInvestButton() {
        button_menu_invest.setSafeOnClickListener { presenter.view.showInvestView(presenter.wallet) }
    }

    override fun showTonInvestPleaseWaitDialog() {
        WithdrawPleaseWaitAlert().show(supportFragmentManager, "WithdrawPleaseWaitAlert")
    }

    /**
     * Listeners are attached here and removed in onStop, so analytics and tab dimming are active
     * only while the screen is visible. Selecting the current tab again fires onTabReselected,
     * which restores its full alpha.
     */
    override fun onStart() {
        super.onStart()
        pager_wallet_details.addOnPageChangeListener(pageChangeListener)
        tabs_wallet_details.addOnTabSelectedListener(tabListener)
        tabs_wallet_details.getTabAt(tabs_wallet_details.selectedTabPosition)?.select()
    }

    override fun onStop() {
        super.onStop()
        tabs_wallet_details.removeOnTabSelectedListener(tabListener)
        pager_wallet_details.removeOnPageChangeListener(pageChangeListener)
    }

    /**
     * This is a property initialized when the activity is constructed, so it already exists when
     * onStart runs even though it is declared below it.
     */
    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit
        override fun onPageSelected(position: Int) = run {
            // Any page other than history counts as the price graph for analytics.
            if (position == WALLET_HISTORY_PAGE) {
                analytics.trackEvent("wallet_card_activity")
            } else {
                analytics.trackEvent("wallet_card_price_graph")
            }
        }
        // The pull gesture is turned off while the pager reports a drag and allowed again when the
        // drag ends.
        override fun onPageScrollStateChanged(state: Int) = setRefreshEnabled(state != ViewPager.SCROLL_STATE_DRAGGING)
    }

    fun setRefreshEnabled(enabled: Boolean) {
        // The gesture is enabled only when the caller allows it and no sync is running, so pager
        // and chart events cannot re-enable it during a refresh.
        layout_wallet_refresh.isEnabled = enabled && !isRefreshing
    }

    /**
     * Selected or reselected tabs are drawn at full alpha and unselected tabs at 0.4, the same
     * dimmed value used in showWalletsViews.
     */
    private class TabSelectionListener : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) = run { tab.view.alpha = 1.0f }
        override fun onTabUnselected(tab: TabLayout.Tab) = run { tab.view.alpha = 0.4f }
        override fun onTabReselected(tab: TabLayout.Tab) = run { tab.view.alpha = 1.0f }
    }

    /**
     * Scrolling the chart turns off pull-to-refresh, and lifting the finger allows it again,
     * unless a sync is still running.
     */
    override fun onChartTouchEnded() = setRefreshEnabled(true)
    override fun onChartScrolled() = setRefreshEnabled(false)

    /** The buy leaves the wallet for the main screen, as the exchange does, with the wallet to buy. */
    override fun showBuyView(wallet: Coin) {
        Intent().apply {
            putBaseWallet("wallet", wallet)
        }.run { setResult(25, this) }
        finish()
    }

    /**
     * Despite its name, this stores nothing: it performs a new findViewById lookup on every call.
     */
    fun findViewCached(id: Int): View? = findViewById(id)

    companion object {
        const val INITIAL_PAGE = 0
        // These are pager and tab indexes: history is page 0 and the chart is page 1. They are
        // used for the initial tab dimming and for choosing the analytics event name.
        private const val WALLET_HISTORY_PAGE = 0
        private const val WALLET_GRAPH_PAGE = 1
    }

}
