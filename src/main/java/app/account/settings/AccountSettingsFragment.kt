/*
 * Account settings screen that sends taps on its menu rows either to the presenter or to the host
 * activity, and shows or hides the EOS wallet row and a notification marker when asked through
 * SettingsView. Most rows call back through presenter.view and then log a named event through
 * presenter.analytics, so the presenter's view reference receives the navigation call. Support and
 * the dApp browser go to the host activity through the listener, which exists only between
 * onAttach and onDetach. The presenter must be assigned before any row is tapped.
 */
package app.account.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.analytics.logEvent
import app.analytics.setImmersiveSystemUi
import app.analytics.setSafeOnClickListener
import app.base.BaseLayoutFragment
import com.dordeza.android.R
import com.dordeza.android.presentation.screens.mnemonic.logout.LogoutMnemonicActivity
import com.dordeza.android.presentation.screens.settings.about.AboutActivity
import com.dordeza.android.presentation.screens.settings.eos.EosSettingsActivity
import com.dordeza.android.presentation.screens.settings.general.GeneralSettingsActivity
import com.dordeza.android.presentation.screens.settings.promo.PromoCodesActivity

class AccountSettingsFragment : BaseLayoutFragment(), SettingsView {
    /**
     * Holds the host activity while attached; the click handlers use safe calls, so taps after
     * detach do nothing.
     */
    private var listener: AccountSettingsListener? = null

    /**
     * The click handlers read this only when they run, so it may be set after onViewCreated but
     * before the first tap; an unassigned lateinit throws.
     */
    lateinit var presenter: SettingsPresenter

    override fun showEosWalletSettings() =
        startActivity(Intent(requireContext(), EosSettingsActivity::class.java))

    override fun hideEosSettings() {
        // GONE removes the row from layout entirely, so the rows below move up.
        find(R.id.text_eos_wallet).visibility = View.GONE
    }

    override fun showAboutView() =
        startActivity(Intent(requireContext(), AboutActivity::class.java))

    override fun showGeneralSettingsNotification() {
        find(R.id.view_notification).visibility = View.VISIBLE
    }

    override fun showLogoutView() {
        startActivity(Intent(requireContext(), LogoutMnemonicActivity::class.java))
    }

    override fun showGeneralSettingsView() =
        startActivity(Intent(requireContext(), GeneralSettingsActivity::class.java))

    override fun hideGeneralSettingsNotification() {
        find(R.id.view_notification).visibility = View.GONE
    }

    override fun showPromoView() = startActivity(Intent(requireContext(), PromoCodesActivity::class.java))

    override fun showEosSettings()  {
        find(R.id.text_eos_wallet).visibility = View.VISIBLE
    }

    override fun getLayoutResource(): Int = R.layout.activity_account

    /**
     * Works only while the fragment has a view, because requireView throws otherwise; the non-null
     * assertion throws if the id is not in the inflated layout.
     */
    private fun find(id: Int): View = requireView().findViewById<View>(id)!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the listener makes attach fail at once, rather than
        // support and browser taps being silently ignored later.
        listener = context as? AccountSettingsListener ?: throw RuntimeException()
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the reference to the activity once the fragment is no longer attached to it.
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        find(R.id.layout_account_root).setImmersiveSystemUi()

        find(R.id.text_general_settings).setSafeOnClickListener {
            // Navigation goes through the presenter's view reference instead of calling this
            // fragment directly, and the event is logged after navigation starts.
            presenter.view.showGeneralSettingsView()
            presenter.analytics.logEvent("menu_general")
        }

        find(R.id.text_eos_wallet).setSafeOnClickListener {
            presenter.view.showEosWalletSettings()
            presenter.analytics.logEvent("menu_eos_wallet_settings")
        }

        find(R.id.text_about).setSafeOnClickListener {
            presenter.view.showAboutView()
            presenter.analytics.logEvent("menu_about_app")
        }

        find(R.id.text_logout).setSafeOnClickListener {
            presenter.view.showLogoutView()
            presenter.analytics.logEvent("menu_logout")
        }

        // Unlike the other presenter-routed rows, this tap logs no analytics event.
        find(R.id.text_promo_codes).setSafeOnClickListener {
            presenter.view.showPromoView()
        }

        // Handled by the host activity, not by the presenter.
        find(R.id.button_contact_support).setSafeOnClickListener {
            listener?.onSupportClicked()
        }

        find(R.id.text_dapp_browser).setSafeOnClickListener {
            listener?.onDappBrowserClicked()
        }
    }

    // The host activity must implement this; actions it handles outside this screen.
    interface AccountSettingsListener {
        fun onSupportClicked()
        fun onDappBrowserClicked()
    }

    companion object {
    }
}
