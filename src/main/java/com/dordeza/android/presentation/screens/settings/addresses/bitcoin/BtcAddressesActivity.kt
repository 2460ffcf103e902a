/*
 * Shows the Bitcoin addresses of one address type in a tabbed pager, with a search field in the
 * toolbar and a share button. The launching intent sets the address type, which picks both the
 * title and the adapter's pages. The share click takes the address list from the current page's
 * fragment presenter and sends it to shareAddresses with a chain label. Page 0 is treated as
 * external and any other page as internal. The share button is hidden while the soft keyboard is
 * visible, and the keyboard listener is attached only between onStart and onStop.
 */
package com.dordeza.android.presentation.screens.settings.addresses.bitcoin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.addresses.btc.type.AddressListFragment
import app.analytics.setImmersiveSystemUi
import app.analytics.setSafeOnClickListener
import app.base.BaseActivity
import app.settings.addresses.bitcoin.AddressesPagerAdapter
import app.settings.addresses.bitcoin.AddressesSearchHandler
import app.settings.addresses.bitcoin.BtcAddressesPresenter
import app.settings.addresses.bitcoin.BtcAddressesView
import app.ui.KeyboardHeightObserver
import app.wallet.address.AddressOrigin
import com.dordeza.android.R
import app.wallet.model3.BtcWallet
import moxy.presenter.InjectPresenter

class BtcAddressesActivity : BaseActivity(), BtcAddressesView {

    @InjectPresenter
    lateinit var presenter: BtcAddressesPresenter

    /**
     * Built in onSetupContent and kept so the share click can reach the fragment cached for the
     * current page; it is null before that.
     */
    @JvmField var pagerAdapter: AddressesPagerAdapter? = null

    override fun getLayoutResource() = R.layout.activity_btc_addresses

    /**
     * The shared text is the chain label followed by one address per line. For example, EXTERNAL
     * with [a, b] gives three lines: the external label, a and b. An empty list leaves only the
     * label and a trailing newline.
     */
    override fun shareAddresses(addresses: List<String>, chain: AddressOrigin) {
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"

            val addressChain = if (chain == AddressOrigin.EXTERNAL) {
                getString(R.string.activity_settings_btc_addresses_external)
            } else {
                getString(R.string.activity_settings_btc_addresses_internal)
            }

            putExtra(Intent.EXTRA_TEXT, addressChain + "\n" + addresses.joinToString(separator = "\n"))
            // The flag is set on the inner send intent; the chooser that wraps it is what actually
            // gets started.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }

        startActivity(Intent.createChooser(shareIntent, getString(R.string.dialog_qr_share)))
    }

    override fun onSetupContent(savedInstanceState: Bundle?) {
        layout_btc_addresses.setImmersiveSystemUi()

        toolbar.attach(lifecycle, getMvpDelegate())
        toolbar.setSearchButtonVisible(true)
        // The extra must have been put by createIntent, because a missing or wrongly typed value
        // makes the cast throw. The when names every AddressType constant, so adding a constant
        // stops this from compiling until a branch is added.
        toolbar.setTitle(getString(R.string.activity_settings_btc_addresses_title,
            "Bitcoin " + when (intent.getSerializableExtra(KEY_ADDRESS_TYPE) as BtcWallet.AddressType) {
                BtcWallet.AddressType.P2PKH -> "Legacy"
                BtcWallet.AddressType.P2WPKH -> "Segwit"
            }))
        toolbar.setOnQueryChangeListener(AddressesSearchHandler(this) as (String) -> Unit)

        // Reads the same extra again, so the adapter builds its pages for the same address type
        // the title names.
        pagerAdapter = AddressesPagerAdapter(this, supportFragmentManager, intent.getSerializableExtra(KEY_ADDRESS_TYPE) as BtcWallet.AddressType)
        pager_addresses.adapter = pagerAdapter
        // Runs after the adapter is set, so the tabs are built from the adapter's pages.
        tab_layout.setupWithViewPager(pager_addresses)

        button_share.setSafeOnClickListener {
            val pos = pager_addresses.currentItem
            // Only a page already cached by the adapter and typed as AddressListFragment is
            // shared; in any other case the click does nothing.
            val fragment = pagerAdapter?.getCachedFragment(pos) as? AddressListFragment

            fragment?.let {
                // the first tab lists external addresses, the second internal ones
                if (pos == 0) {
                    presenter.view.shareAddresses(it.presenter.allAddresses, AddressOrigin.EXTERNAL)
                } else {
                    presenter.view.shareAddresses(it.presenter.allAddresses, AddressOrigin.INTERNAL)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // Paired with the detach in onStop, so keyboard changes are only handled while the screen
        // is started.
        KeyboardHeightObserver.attach(this, shareListener)
    }

    override fun onStop() {
        super.onStop()

        KeyboardHeightObserver.detach(shareListener)
    }

    /**
     * Created along with the activity, so the instance detached in onStop is the same one attached
     * in onStart.
     */
    private val shareListener = object : KeyboardHeightObserver.KeyboardStateListener() {
        override fun onKeyboardStateChanged(isVisible: Boolean) {
            button_share?.visibility = if (isVisible) View.GONE else View.VISIBLE
        }
    }

    companion object {
        private const val KEY_ADDRESS_TYPE = "address_type"

        /**
         * Puts the address type under KEY_ADDRESS_TYPE, the extra that onSetupContent casts with
         * no fallback.
         */
        fun createIntent(context: Context, addressType: BtcWallet.AddressType): Intent =
            Intent(context, BtcAddressesActivity::class.java).apply {
                putExtra(KEY_ADDRESS_TYPE, addressType)
            }
    }
}

/** The screen's views, looked up by the ids of its layout. */
private val BtcAddressesActivity.layout_btc_addresses: android.view.View get() = findViewById(R.id.layout_btc_addresses)
private val BtcAddressesActivity.toolbar: com.dordeza.android.presentation.views.toolbar.global.GlobalToolbar get() = findViewById(R.id.toolbar)
private val BtcAddressesActivity.pager_addresses: androidx.viewpager.widget.ViewPager get() = findViewById(R.id.pager_addresses)
private val BtcAddressesActivity.tab_layout: com.google.android.material.tabs.TabLayout get() = findViewById(R.id.tab_layout)
private val BtcAddressesActivity.button_share: android.view.View get() = findViewById(R.id.button_share)
