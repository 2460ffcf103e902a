/*
 * Shows one stake's details and handles the user's deposit, withdraw, refresh and browser actions,
 * with StakeDetailPresenter holding the stake, wallet and disposables that the click handlers
 * read. The StakeDetailView methods fill the header texts, build the tab pager and toggle sync
 * progress. Sync progress goes through setRefreshState, which also stores the refreshing flag that
 * the page listener reads. A withdraw confirmation comes back through onConfirmed, which runs the
 * withdrawal off the main thread and passes the outcome to handlers bound to the presenter. Tab
 * and page listeners are attached in onStart and removed in onStop, so they run only while the
 * screen is started.
 */
package com.dordeza.android.presentation.screens.stake

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.viewpager.widget.ViewPager
import app.analytics.addToComposite
import app.analytics.formatAmount
import app.analytics.putBaseWallet
import app.analytics.setImmersiveSystemUi
import app.analytics.setSafeOnClickListener
import app.analytics.withArguments
import app.base.BaseActivity
import app.browser.BrowserFragment
import app.stake.detail.PagerScrollListener
import app.stake.detail.PresenterErrorHandler
import app.stake.detail.RefreshListener
import app.stake.detail.StakeDetailPagerAdapter
import app.stake.detail.StakeDetailPresenter
import app.stake.detail.StakeDetailSyncAction
import app.stake.detail.StakeDetailView
import app.stake.info.StakeInfoFragment.BrowserOpener
import app.stake.withdraw.LockTimeBundleSetter
import app.stake.withdraw.WithdrawTonStakeDialog
import app.stake.withdraw.WithdrawTonStakeDialog.WithdrawDialogCallback
import app.stake.withdraw.WithdrawWaitDialog
import app.ton.transfer.TonWithdrawAllCallable
import app.ui.progress.ProgressHeaderView
import app.wallet.model3.Coin
import app.wallet.model3.TonWallet
import app.wallet.stake.Stake
import com.dinuscxj.refresh.RecyclerRefreshLayout
import com.dordeza.android.R
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Also acts as the withdraw dialog's callback and as the browser opener for the info tab, so both
 * reach the screen through this instance.
 */
class StakeDetailActivity : BaseActivity(), StakeDetailView, WithdrawDialogCallback, BrowserOpener {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    @LayoutRes
    override fun getLayoutResource() = R.layout.staking_details

    /**
     * Must be assigned before any button, refresh or confirm handler runs, since each of them
     * reads it; reading it unset throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: StakeDetailPresenter
    /**
     * Mirrors the last value given to setRefreshState, so the page listener can keep
     * pull-to-refresh off during a sync even when the user changes pages.
     */
    var refreshing = false

    /** The screen's view of that id (for its listeners). */
    fun findCachedView(id: Int): android.view.View? = findViewById(id)

    override fun onSetupContent(savedInstanceState: Bundle?) {
        setImmersiveSystemUi(layout_wallet_root)
        // The refresh header and the refresh listener both receive this activity, so pull gestures
        // are handled through it.
        layout_wallet_refresh.run {
            setAnimateToStartDuration(500)
            setDragDistanceConverter(ProgressHeaderView.DragDistanceConverter())
            setRefreshStyle(RecyclerRefreshLayout.RefreshStyle.PINNED)
            setRefreshView(ProgressHeaderView(this@StakeDetailActivity, PagerScrollListener(this@StakeDetailActivity)),
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            setOnRefreshListener(RefreshListener(this@StakeDetailActivity))
        }
        button_wallet_back.setSafeOnClickListener { presenter.view.closeView() }
        btDepositMore.setSafeOnClickListener {
            presenter.run {
                // Deposits go to the TON wallet; otherwise the user is asked to wait
                if (stake.isAvailable) view.showInvestView(wallet as TonWallet) else view.showWithdrawPleaseWaitAlert()
            }
        }
        btWithdraw.setSafeOnClickListener {
            presenter.run {
                // The stake is read once, so the availability check and the lock time come from
                // the same value.
                val current = stake
                if (current.isAvailable) view.showWithdrawDialog(current.lockTime) else view.showWithdrawPleaseWaitAlert()
            }
        }
    }

    /**
     * Turns off the swipe gesture while a refresh shows, so a second pull can't start, and turns
     * it back on for false; e.g. setRefreshState(true) gives isEnabled false, isRefreshing true
     * and refreshing true.
     */
    fun setRefreshState(refresh: Boolean) {
        layout_wallet_refresh.isEnabled = !refresh
        layout_wallet_refresh.isRefreshing = refresh
        refreshing = refresh
    }

    override fun showStake(stake: Stake) {
        // Each label is a resource format string filled with the stake's values; balance and
        // profit pass through formatAmount and are followed by coinShortName.
        text_stake_name.text = getString(R.string.staking_details_text_stake_name).format(stake.stakeName)
        text_wallet_balance.text = getString(R.string.staking_details_text_balance).format(
            stake.balance.formatAmount(),
            stake.coinShortName
        )
        text_reward.text = getString(R.string.staking_details_text_reward)
        text_growth.text = getString(R.string.staking_details_text_reward_value).format(
            stake.profit.formatAmount(),
            stake.coinShortName
        )
    }

    override fun showStakesViews(stake: Stake) {
        // The screen background and the error card's colour both come from colorIndex, so they
        // match; the card takes entry 1 of the background's colors, which must be non-null and
        // hold at least two entries, or the line throws.
        layout_wallet_root.background = resourceGateway.createBackground(stake.colorIndex)
        card_error_message.setCardBackgroundColor(resourceGateway.createBackground(stake.colorIndex).colors!![1])
        // Each call builds a new adapter, and setupWithViewPager then rebuilds the tabs from it.
        pager_wallet_details.adapter = StakeDetailPagerAdapter(supportFragmentManager, this, stake)
        tabs_stake_details.setupWithViewPager(pager_wallet_details)
        // Tab 1 starts dimmed to the same 0.4 alpha that TabAlphaListener gives unselected tabs,
        // because the listener changes alpha only when the selection changes.
        tabs_stake_details.getTabAt(1)?.view?.alpha = .4f
    }

    override fun showSyncProgress() {
        setRefreshState(true)
    }

    override fun hideSyncProgress() {
        setRefreshState(false)
    }

    override fun closeView() {
        finishAfterTransition()
    }

    /**
     * Turns pull-to-refresh off on page 1 and back on for other pages unless a sync is running;
     * e.g. selecting page 0 while refreshing is true leaves it off.
     */
    val pageListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageSelected(position: Int) {
            findViewById<RecyclerRefreshLayout>(R.id.layout_wallet_refresh).run {
                isEnabled = position != 1 && refreshing.not()
            }
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }

    override fun showInvestView(wallet: Coin) {
        // The target activity is named by a string, so the compiler does not check it and renaming
        // that class breaks this only at runtime; the wallet goes in under the key arg_wallet.
        val intent = Intent().setClassName(this, "com.dordeza.android.presentation.screens.stake.addStake.AddStakeActivity")
        intent.putBaseWallet("arg_wallet", wallet)
        startActivity(intent)
    }

    override fun onStart() {
        super.onStart()
        tabs_stake_details.addOnTabSelectedListener(tabListener)
        pager_wallet_details.addOnPageChangeListener(pageListener)
        // Selecting the tab that is already selected fires the reselect callback of the newly
        // added tabListener, which sets that tab's alpha to 1.
        tabs_stake_details.getTabAt(tabs_stake_details.selectedTabPosition)?.select()
    }

    /**
     * A single instance is kept, so onStop removes the same listener that onStart added.
     */
    val tabListener = TabAlphaListener()

    override fun showWithdrawDialog(lockupTime: String) {
        WithdrawTonStakeDialog().run {
            // The lock time reaches the dialog through its argument bundle.
            withArguments(LockTimeBundleSetter(lockupTime) as Bundle.() -> Unit)
            show(supportFragmentManager, "WithdrawStakeDialog")
        }
    }

    override fun showWithdrawPleaseWaitAlert() {
        WithdrawWaitDialog().show(supportFragmentManager, "WithdrawPleaseWaitAlert")
    }

    /**
     * Progress shows first, then the withdraw-all call runs on the IO scheduler and its completion
     * is held 5 seconds. After that, StakeDetailSyncAction runs on the main thread, while errors
     * go to PresenterErrorHandler.
     */
    override fun onConfirmed() {
        presenter.run {
            view.showSyncProgress()
            // The cast throws ClassCastException if the presenter's wallet is not a TonWallet.
            val tonWallet = wallet as TonWallet
            val disposable = Completable.fromCallable(TonWithdrawAllCallable(walletSource, tonWallet))
                .subscribeOn(Schedulers.io())
                .delay(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(StakeDetailSyncAction(this), PresenterErrorHandler<Throwable>(this))
            // Adding the subscription to the presenter's composite lets it be disposed together
            // with the presenter's other subscriptions.
            disposable.addToComposite(disposables)
        }
    }

    override fun openInBrowser(url: String) {
        // The tag check keeps repeated calls from stacking a second browser, and the back-stack
        // entry lets Back remove it with the exit animations.
        if (supportFragmentManager.findFragmentByTag("BrowserFragment") == null) {
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.from_bottom,
                    R.anim.slide_bottom_up,
                    R.anim.to_bottom,
                    R.anim.slide_bottom_down
                )
                .addToBackStack(null)
                .add(
                    R.id.stake_detail_fragment_container,
                    BrowserFragment.newInstance(url, isDapp = false),
                    "BrowserFragment"
                ).commit()
        }
    }


    /**
     * Removing the listeners here matches onStart, so a restart does not register them twice.
     */
    override fun onStop() {
        super.onStop()
        tabs_stake_details.removeOnTabSelectedListener(tabListener)
        pager_wallet_details.removeOnPageChangeListener(pageListener)
    }
}

/** The screen's views, looked up by the ids of its layout. */
private val StakeDetailActivity.layout_wallet_root: android.view.View get() = findViewById(R.id.layout_wallet_root)
/**
 * Each getter calls findViewById on every read; nothing is cached.
 */
private val StakeDetailActivity.layout_wallet_refresh: RecyclerRefreshLayout get() = findViewById(R.id.layout_wallet_refresh)
private val StakeDetailActivity.button_wallet_back: android.view.View get() = findViewById(R.id.button_wallet_back)
private val StakeDetailActivity.btDepositMore: android.view.View get() = findViewById(R.id.btDepositMore)
private val StakeDetailActivity.btWithdraw: android.view.View get() = findViewById(R.id.btWithdraw)
private val StakeDetailActivity.text_stake_name: android.widget.TextView get() = findViewById(R.id.text_stake_name)
private val StakeDetailActivity.text_wallet_balance: android.widget.TextView get() = findViewById(R.id.text_wallet_balance)
private val StakeDetailActivity.text_reward: android.widget.TextView get() = findViewById(R.id.text_reward)
private val StakeDetailActivity.text_growth: android.widget.TextView get() = findViewById(R.id.text_growth)
private val StakeDetailActivity.card_error_message: com.google.android.material.card.MaterialCardView get() = findViewById(R.id.card_error_message)
private val StakeDetailActivity.pager_wallet_details: ViewPager get() = findViewById(R.id.pager_wallet_details)
private val StakeDetailActivity.tabs_stake_details: com.google.android.material.tabs.TabLayout get() = findViewById(R.id.tabs_stake_details)
