/*
 * Runs the receive screen: a tab strip with one tab per wallet, a bottom sheet whose buttons
 * change with the wallet type, a background tinted by the wallet's color index, and a
 * ReceiveEthFragment built for the current wallet. The presenter drives the screen through the
 * ReceiveView callbacks showTabs and showWallet. Tab selection feeds back by setting
 * presenter.wallet and calling showWallet again. The backup flow runs showBackupDialog, then
 * ButtonClickListener, then showBackupView, which launches LockActivity with request code 1;
 * onActivityResult then opens WriteMnemonicActivity when the lock screen returns RESULT_OK.
 * presenter must be assigned, and onSetupContent must have run, before any of these callbacks
 * arrive.
 */
package com.dordeza.android.presentation.screens.receive

import com.dordeza.android.presentation.views.ReceiveTabLayout
import com.dordeza.android.presentation.views.OverlayDetectorView
import com.dordeza.android.presentation.views.toolbar.global.GlobalToolbar
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.commit

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.dordeza.android.R
import app.wallet.model3.Coin as BaseWallet
import app.wallet.model3.BchWallet
import app.wallet.model3.BnbWallet
import app.wallet.model3.BtcWallet
import app.wallet.model3.BtcvWallet
import app.wallet.model3.DogeWallet
import app.wallet.model3.ElbeVik
import app.wallet.model3.EosWallet
import app.wallet.model3.EthToken
import app.wallet.model3.EthWallet
import app.wallet.model3.TonWallet
import app.wallet.model3.XdcWallet
import app.base.BaseActivity
import app.overlay.dialog.OverlayWarningDialog
import com.dordeza.android.presentation.screens.lock.LockActivity
import app.lock.mode.WalletState
import app.mnemonic.model.MnemonicPurpose
import com.dordeza.android.presentation.screens.mnemonic.writedown.WriteMnemonicActivity
import app.receive.ui.ReceiveEthFragment
import app.receive.ui.WalletArgumentsWriter
import app.receive.ReceivePresenter
import app.receive.ReceiveView
import app.analytics.animateBackground
import app.analytics.dpToPxInt
import app.analytics.formatAmount
import app.analytics.logEvent
import app.analytics.setImmersiveSystemUi
import app.analytics.setSafeOnClickListener
import app.analytics.withArguments


class ReceiveActivity : BaseActivity(), ReceiveView, TabLayout.OnTabSelectedListener {

    // Views of the layout, looked up by id (they stood as synthetic view imports).
    private val receive_root_container: View get() = findViewById(R.id.receive_root_container)
    private val toolbar: GlobalToolbar get() = findViewById(R.id.toolbar)
    private val view_overlay_detector: OverlayDetectorView get() = findViewById(R.id.view_overlay_detector)
    private val bottom_sheet_receive: LinearLayout get() = findViewById(R.id.bottom_sheet_receive)
    private val button_share: View get() = findViewById(R.id.button_share)
    private val button_generate_address: View get() = findViewById(R.id.button_generate_address)
    private val button_show_addresses: View get() = findViewById(R.id.button_show_addresses)
    private val view: View get() = findViewById(R.id.view)
    private val view1: View get() = findViewById(R.id.view1)
    private val view2: View get() = findViewById(R.id.view2)
    private val tabs_receive: ReceiveTabLayout get() = findViewById(R.id.tabs_receive)
    /**
     * These two lookups search inside a tab's custom view rather than the activity, and they
     * return nullable TextViews so that a tab without those ids is skipped through the safe calls
     * below.
     */
    private val View.wallet_tab_name: TextView? get() = findViewById(R.id.wallet_tab_name)
    private val View.wallet_tab_value: TextView? get() = findViewById(R.id.wallet_tab_value)

    override fun getLayoutResource() = R.layout.activity_receive

    /**
     * Read by the tab, dialog and overlay callbacks; using any of them before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: ReceivePresenter

    /**
     * Assigned in onSetupContent, and showWallet changes its peek height and state, so showWallet
     * must not run before setup.
     */
    lateinit var mBottomSheetBehavior: BottomSheetBehavior<LinearLayout>

    override fun onSetupContent(savedInstanceState: Bundle?) {
        receive_root_container.setImmersiveSystemUi()

        // The toolbar is tied to the activity lifecycle and the Mvp delegate before its title and
        // back listener are set.
        toolbar.attach(lifecycle, getMvpDelegate())

        toolbar.setTitle(getString(R.string.screen_receive_title))

        // The listener only logs the tap, and the false it returns is handed back to
        // GlobalToolbar.
        toolbar.setOnBackClickListener {
            analytics.logEvent("receive_back")

            false
        }

        // Each detection asks the presenter to check for overlays; the presenter can answer
        // through showOverlayWarning.
        view_overlay_detector.callback = {
            presenter.checkOverlay()
        }

        // The behavior is kept so that showWallet can set the peek height per wallet type and
        // collapse the sheet.
        mBottomSheetBehavior = BottomSheetBehavior.from(bottom_sheet_receive as LinearLayout)

        analytics.logEvent("opened_receive_screen")
    }

    /**
     * Returns the plain wallet name, unless the wallet is a BtcWallet with withCustomBip or an
     * EthWallet or EthToken with withNestedSegwit; then shortName and description are joined
     * through two_strings_placeholder. showTabs passes hasMultipleBtcWallets and
     * hasMultipleEthWallets here, so with two BTC wallets each BTC tab gets the longer title and
     * the others keep their names.
     */
    fun getWalletTabTitle(
            wallet: BaseWallet,
            withCustomBip: Boolean,
            withNestedSegwit: Boolean
    ): String = when {
        wallet is BtcWallet && withCustomBip -> getString(
                R.string.two_strings_placeholder,
                wallet.shortName,
                wallet.description
        )
        wallet is EthWallet && withNestedSegwit -> getString(
                R.string.two_strings_placeholder,
                (wallet as BaseWallet).shortName,
                (wallet as BaseWallet).description
        )
        wallet is EthToken && withNestedSegwit -> getString(
                R.string.two_strings_placeholder,
                (wallet as BaseWallet).shortName,
                (wallet as BaseWallet).description
        )
        else -> wallet.name
    }

    override fun showWallet(wallet: BaseWallet, animate: Boolean) {
        // The guard compares the wallet key with a field held on ReceiveEthFragment, not on this
        // activity. Showing the same wallet again therefore does nothing, not even a background or
        // fragment refresh.
        if (ReceiveEthFragment.cachedAddress != wallet.getKey()) {
            ReceiveEthFragment.cachedAddress = wallet.getKey()

            // The share listener is bound again on every wallet change so that it captures the
            // wallet now shown.
            button_share.setSafeOnClickListener {
                presenter.showShareScreen(wallet)
            }

            // Only the ElbeVik, EosWallet and BnbWallet branch hides view2, so it is reset here;
            // otherwise it would stay hidden after switching away from one of those wallets. A
            // wallet type that matches no branch keeps the other visibilities left by the previous
            // wallet.
            view2.visibility = View.VISIBLE
            when (wallet) {
                is BtcWallet -> {
                    view.visibility = View.VISIBLE
                    mBottomSheetBehavior.setPeekHeight(100.dpToPxInt())
                    button_generate_address.visibility = View.GONE
                    button_show_addresses.visibility = View.VISIBLE
                    view1.visibility = View.VISIBLE

                    button_show_addresses.setSafeOnClickListener {
                        presenter.handleBtcClick(wallet, button_show_addresses)
                    }
                }

                is EthWallet,
                is EthToken -> {
                    view.visibility = View.VISIBLE
                    mBottomSheetBehavior.setPeekHeight(100.dpToPxInt())
                    button_generate_address.visibility = View.VISIBLE
                    view1.visibility = View.VISIBLE
                    button_show_addresses.visibility = View.GONE

                    button_generate_address.setSafeOnClickListener {
                        presenter.handleEthClick(wallet, button_generate_address)
                    }
                }

                is BchWallet -> {
                    view.visibility = View.VISIBLE
                    mBottomSheetBehavior.setPeekHeight(100.dpToPxInt())
                    button_generate_address.visibility = View.GONE
                    button_show_addresses.visibility = View.VISIBLE
                    view1.visibility = View.VISIBLE

                    button_show_addresses.setSafeOnClickListener {
                        presenter.handleBchClick(wallet, button_show_addresses)
                    }
                }

                is DogeWallet -> {
                    view.visibility = View.VISIBLE
                    mBottomSheetBehavior.setPeekHeight(100.dpToPxInt())
                    button_generate_address.visibility = View.GONE
                    button_show_addresses.visibility = View.VISIBLE
                    view1.visibility = View.VISIBLE

                    button_show_addresses.setSafeOnClickListener {
                        presenter.handleDogeClick(wallet, button_show_addresses)
                    }
                }

                is ElbeVik,
                is EosWallet,
                is BnbWallet -> {
                    // The peek is set to the sheet's whole current height, so the collapsed sheet
                    // shows all of it; before the sheet has been laid out, height is 0.
                    mBottomSheetBehavior.setPeekHeight(bottom_sheet_receive.height)

                    view.visibility = View.GONE
                    button_generate_address.visibility = View.GONE
                    view1.visibility = View.GONE
                    view2.visibility = View.GONE
                    button_show_addresses.visibility = View.GONE
                }

                is BtcvWallet -> {
                    view.visibility = View.VISIBLE
                    mBottomSheetBehavior.setPeekHeight(100.dpToPxInt())
                    button_generate_address.visibility = View.GONE
                    button_show_addresses.visibility = View.VISIBLE
                    view1.visibility = View.VISIBLE

                    button_show_addresses.setSafeOnClickListener {
                        presenter.handleBtcvClick(wallet, button_show_addresses)
                    }
                }

                is TonWallet -> {
                    // TonWallet and XdcWallet keep the 100dp peek and the view divider but show no
                    // address buttons.
                    view.visibility = View.VISIBLE
                    mBottomSheetBehavior.setPeekHeight(100.dpToPxInt())
                    button_generate_address.visibility = View.GONE
                    button_show_addresses.visibility = View.GONE
                    view1.visibility = View.GONE
                }

                is XdcWallet -> {
                    view.visibility = View.VISIBLE
                    mBottomSheetBehavior.setPeekHeight(100.dpToPxInt())
                    button_generate_address.visibility = View.GONE
                    button_show_addresses.visibility = View.GONE
                    view1.visibility = View.GONE
                }
            }

            // The sheet is collapsed after the peek height is set, so it settles at the new peek.
            mBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

            // onTabSelected passes true, so a tab switch fades the background while other callers
            // can set it at once.
            if (animate) {
                receive_root_container.animateBackground(
                        resourceGateway.createBackground(wallet.colorIndex)
                )
            } else {
                receive_root_container.background = resourceGateway.createBackground(wallet.colorIndex)
            }

            // replace removes any fragment in container_receive and adds a new ReceiveEthFragment
            // whose arguments are written from the wallet, tagged "ReceiveFragment".
            supportFragmentManager.commit {
                replace(R.id.container_receive, ReceiveEthFragment().withArguments(
                        WalletArgumentsWriter(wallet)
                ), "ReceiveFragment")
            }
        }
    }

    override fun showTabs(
            wallets: List<BaseWallet>,
            selectedPosition: Int,
            hasMultipleBtcWallets: Boolean,
            hasMultipleEthWallets: Boolean
    ) {

        // The indicator edge is cut only when there is more than one wallet.
        tabs_receive.cutIndicatorEdge = wallets.size > 1

        if (tabs_receive.tabCount < wallets.size) {
            // The listener is detached while tabs are built, because adding the first tab to an
            // empty TabLayout selects it. That would call onTabSelected and push a wallet into the
            // presenter.
            tabs_receive.removeOnTabSelectedListener(this)

            wallets.forEachIndexed { index, coin ->
                val tab = tabs_receive.getTabAt(index)

                // Positions with no tab get a new tab inflated from header_tab_item, and existing
                // positions are retagged and relabeled. For example, with 2 tabs and 3 wallets,
                // indices 0 and 1 are updated and index 2 is added.
                if (tab == null) {
                    tabs_receive.addTab(
                            tabs_receive.newTab()
                                    .apply {
                                        setCustomView((LayoutInflater.from(this@ReceiveActivity)
                                                .inflate(R.layout.header_tab_item, null, false) as LinearLayout)
                                                .apply {
                                                    findViewById<TextView>(R.id.wallet_tab_name)
                                                            .text = getWalletTabTitle(
                                                            coin,
                                                            hasMultipleBtcWallets,
                                                            hasMultipleEthWallets
                                                    )

                                                    findViewById<TextView>(R.id.wallet_tab_value)
                                                            .text = getString(
                                                            R.string.two_strings_placeholder,
                                                            coin.marketPrice.formatAmount(7),
                                                            coin.shortName
                                                    )
                                                })
                                    }
                                    .apply {
                                        // The tag holds the wallet itself; onTabSelected and the
                                        // refresh branch read it back.
                                        setTag(coin)
                                    },
                            index
                    )
                } else {
                    tab.setTag(coin)

                    tab.customView?.wallet_tab_name?.text = getWalletTabTitle(
                            coin,
                            hasMultipleBtcWallets,
                            hasMultipleEthWallets
                    )

                    tab.customView?.wallet_tab_value?.text = getString(
                            R.string.two_strings_placeholder,
                            coin.marketPrice.formatAmount(7),
                            coin.shortName
                    )
                }
            }
        } else {
            // Existing tabs: refresh each one from the wallet with the same key
            (0 until tabs_receive.tabCount)
                    .forEach { index ->
                        val current = tabs_receive.getTabAt(index)?.tag as? BaseWallet

                        // Tabs are matched to wallets by key rather than by position. Only the
                        // value text and tag are refreshed, so titles stay as they were built, and
                        // a tab whose wallet is missing from the list keeps its old data. No tab
                        // is added or removed on this path.
                        wallets.firstOrNull { current?.getKey() == it.getKey() }
                                ?.let { wallet ->
                                    tabs_receive.getTabAt(index)
                                            ?.customView
                                            ?.wallet_tab_value
                                            ?.text = getString(
                                            R.string.two_strings_placeholder,
                                            wallet.marketPrice
                                                    .formatAmount(7),
                                            wallet.shortName
                                    )

                                    tabs_receive.getTabAt(index)?.setTag(wallet)
                                }
                    }
        }

        (tabs_receive.getChildAt(0) as ViewGroup).getChildAt(0)?.let {
            (it.layoutParams
                    as? ViewGroup.MarginLayoutParams)
                    ?.setMargins(20.dpToPxInt(), 0, 0, 0)
            // The first tab view in the strip (the TabLayout's child 0) gets a 20dp start margin;
            // requestLayout makes the changed margins take effect.
            it.requestLayout()
        }

        (tabs_receive.getChildAt(0) as ViewGroup)
                .getChildAt(tabs_receive.tabCount - 1)
                ?.let {
                    (it.layoutParams
                            as? ViewGroup.MarginLayoutParams)
                            ?.setMargins(0, 0, 20.dpToPxInt(), 0)
                    // The last tab gets a 20dp end margin. With a single tab, first and last are
                    // the same view, so this call also sets its start margin back to 0.
                    it.requestLayout()
                }

        // The listener is attached again after both paths.
        tabs_receive.addOnTabSelectedListener(this)

        // Selection is delayed 100 ms. select() calls onTabSelected, which may show a new wallet.
        // If the tab is already selected, only onTabReselected runs, so the alpha is restored here
        // as well.
        tabs_receive.postDelayed({
            tabs_receive?.getTabAt(selectedPosition)?.run {
                select()
                customView?.wallet_tab_value?.alpha = 1f
                customView?.wallet_tab_name?.alpha = 1f
            }
        }, 100)
    }

    /**
     * Reselecting a tab does nothing; the wallet is already shown.
     */
    override fun onTabReselected(tab: TabLayout.Tab) = Unit

    /**
     * Unselected tabs are dimmed to half alpha; onTabSelected and showTabs set them back to 1.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) {
        tab.customView?.run {
            wallet_tab_value?.alpha = 0.5f
            wallet_tab_name?.alpha = 0.5f
        }
    }

    /**
     * The tag must hold a BaseWallet, as set in showTabs. The presenter is updated, the wallet is
     * shown with animation and the change is tracked only when the key differs from
     * presenter.wallet. The tab is brightened either way.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {

        val coin = tab.tag as BaseWallet
        if (coin.getKey() != presenter.wallet.getKey()) {
            presenter.wallet = coin

            presenter.view.showWallet(coin, true)

            presenter.analytics.track("receive_wallet_change", Bundle()
                    .apply {
                        putString("coin", coin.shortName)
                    }
            )
        }

        tab.customView?.run {
            wallet_tab_value?.alpha = 1f
            wallet_tab_name?.alpha = 1f
        }
    }

    /**
     * Both buttons share one ButtonClickListener, which tells them apart by the which argument.
     */
    override fun showBackupDialog() {
        AlertDialog.Builder(this)
                .setMessage(R.string.dialog_backup_massage)
                .setPositiveButton(R.string.dialog_backup_backup, ButtonClickListener(this))
                .setNegativeButton(R.string.dialog_backup_later, ButtonClickListener(this))
                .create()
                .show()
    }

    /**
     * The tag lookup stops a second warning dialog from stacking on the first when the overlay
     * detector fires again.
     */
    override fun showOverlayWarning() {
        if (supportFragmentManager
                        .findFragmentByTag("OverlayWarningDialog") == null) {
            OverlayWarningDialog()
                    .show(supportFragmentManager, "OverlayWarningDialog")
        }
    }

    /**
     * Request code 1 matches the launch in showBackupView. Only RESULT_OK opens
     * WriteMnemonicActivity in MnemonicPurpose.BACKUP mode; any other result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            val intent = Intent(this, WriteMnemonicActivity::class.java)
            intent.putExtra("mode", MnemonicPurpose.BACKUP)

            startActivity(intent)
        }
    }

    /**
     * Sends a plain-text ACTION_SEND built from the name, the address and the site_url string,
     * with no chooser. If no app handles it, the exception is only printed and the user sees
     * nothing.
     */
    override fun showShareScreen(name: String, address: String) {
        Intent()
                .apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT,
                            getString(R.string.text_share_receive_address,
                                    name,
                                    address,
                                    getString(R.string.site_url)))
                    type = "text/plain"
                }
                .apply {
                    try {
                        startActivity(this)
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                    }
                }
    }

    /**
     * cacheScreenshotForLock runs before LockActivity starts, which receives
     * WalletState.Archived.Restorable under "lock_mode"; its result returns to onActivityResult
     * with code 1.
     */
    override fun showBackupView() {
        cacheScreenshotForLock()

        val lockMode = WalletState.Archived.Restorable

        startActivityForResult(
                Intent(this, LockActivity::class.java)
                        .apply {
                            putExtra("lock_mode", lockMode)
                        },
                1
        )
    }

    /**
     * Holds the activity so that the dialog buttons can reach its presenter.
     */
    class ButtonClickListener(private val activity: ReceiveActivity) :
            DialogInterface.OnClickListener {

        /**
         * Positive goes to showBackupView through presenter.view, and negative records through
         * setBackupDialogShown(true) that the dialog was shown. Any other button value throws
         * IllegalStateException; the dialog in showBackupDialog sets only these two buttons.
         */
        override fun onClick(dialog: DialogInterface?, which: Int) {
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> activity.presenter.view.showBackupView()

                DialogInterface.BUTTON_NEGATIVE ->
                    activity.presenter.walletLinkUseCase.generalGateway
                            .setBackupDialogShown(true)

                else -> throw IllegalStateException()
            }
        }
    }

}
