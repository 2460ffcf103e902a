/*
 * Shows the Bitcoin Vault addresses of one address type in a tabbed pager, with a search field in
 * the toolbar and a share button. onSetupContent wires the toolbar, pager and tabs from an address
 * type that the launching intent must supply. The share click reads the addresses from the current
 * page's fragment presenter and passes them to shareAddresses with an external or internal label.
 * That method shares them through the system chooser. The share button is hidden while the soft
 * keyboard is visible, and the keyboard listener is attached only between onStart and onStop.
 */
package com.dordeza.android.presentation.screens.settings.addresses.bitcoinVault

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.addresses.btcv.fragment.AddressesListFragment
import app.analytics.setImmersiveSystemUi
import app.analytics.setSafeOnClickListener
import app.base.BaseActivity
import app.quavilor.addresses.AddressesPagerAdapter
import app.quavilor.addresses.SearchQueryHandler
import app.quavilor.addresses.ShareAddressesPresenter
import app.quavilor.addresses.ShareAddressesView
import app.ui.KeyboardHeightObserver
import app.wallet.address.AddressSource
import com.dordeza.android.R
import app.wallet.model3.BtcvWallet
import moxy.presenter.InjectPresenter

class BtcvAddressesActivity : BaseActivity(), ShareAddressesView {

    @InjectPresenter
    lateinit var presenter: ShareAddressesPresenter

    /**
     * Set in onSetupContent and used by the share click to look up the current page's fragment; it
     * is null before that.
     */
    @JvmField var pagerAdapter: AddressesPagerAdapter? = null

    /**
     * Builds the label line, then one address per line. For example, INTERNAL with [x] gives the
     * internal label and x on two lines, and an empty list gives the label plus a newline.
     */
    override fun shareAddresses(addresses: List<String>, chain: AddressSource) {
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"

            val addressChain = if (chain == AddressSource.EXTERNAL)
                getString(R.string.activity_settings_btc_addresses_external)
            else
                getString(R.string.activity_settings_btc_addresses_internal)

            putExtra(android.content.Intent.EXTRA_TEXT, addressChain + "\n" + addresses.joinToString(separator = "\n"))
            // The flag goes on the inner send intent, not on the chooser that is started.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }

        startActivity(Intent.createChooser(shareIntent, getString(R.string.dialog_qr_share)))
    }

    override fun getLayoutResource(): Int
        = R.layout.activity_btc_addresses

    override fun onSetupContent(savedInstanceState: Bundle?) {
        layout_btc_addresses.setImmersiveSystemUi()

        toolbar.attach(lifecycle, getMvpDelegate())
        toolbar.setSearchButtonVisible(true)
        // The title names only the coin and does not vary with the address type.
        toolbar.setTitle(getString(R.string.activity_settings_btc_addresses_title, "Bitcoin Vault"))
        toolbar.setOnQueryChangeListener(SearchQueryHandler(this))

        // The launcher must put a BtcvWallet.AddressType under this exact key, because a missing
        // or wrongly typed value makes the cast throw.
        val addressType = intent.getSerializableExtra("args address type") as BtcvWallet.AddressType

        pagerAdapter = AddressesPagerAdapter(this, supportFragmentManager, addressType)
        pager_addresses.adapter = pagerAdapter
        tab_layout.setupWithViewPager(pager_addresses)

        button_share.setSafeOnClickListener {
            val pos = pager_addresses.currentItem
            // An uncached page or a fragment of another type makes the click do nothing.
            val fragment = pagerAdapter?.getFragment(pos) as? AddressesListFragment

            fragment?.let {
                // the first tab lists external addresses, the second internal ones
                if (pos == 0) {
                    presenter.view.shareAddresses(it.presenter.addresses, AddressSource.EXTERNAL)
                } else {
                    presenter.view.shareAddresses(it.presenter.addresses, AddressSource.INTERNAL)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // Paired with the detach in onStop, so the button only reacts to the keyboard while the
        // screen is started.
        KeyboardHeightObserver.attach(this, shareListener)
    }

    override fun onStop() {
        super.onStop()

        KeyboardHeightObserver.detach(shareListener)
    }

    /**
     * Created with the activity, so the same instance is attached in onStart and detached in
     * onStop.
     */
    private val shareListener = object : KeyboardHeightObserver.KeyboardStateListener() {
        override fun onKeyboardStateChanged(isVisible: Boolean) {
            button_share?.visibility = if (isVisible) View.GONE else View.VISIBLE
        }
    }
}

/** The screen's views, looked up by the ids of its layout. */
private val BtcvAddressesActivity.layout_btc_addresses: android.view.View get() = findViewById(R.id.layout_btc_addresses)
private val BtcvAddressesActivity.toolbar: com.dordeza.android.presentation.views.toolbar.global.GlobalToolbar get() = findViewById(R.id.toolbar)
private val BtcvAddressesActivity.pager_addresses: androidx.viewpager.widget.ViewPager get() = findViewById(R.id.pager_addresses)
private val BtcvAddressesActivity.tab_layout: com.google.android.material.tabs.TabLayout get() = findViewById(R.id.tab_layout)
private val BtcvAddressesActivity.button_share: android.view.View get() = findViewById(R.id.button_share)
