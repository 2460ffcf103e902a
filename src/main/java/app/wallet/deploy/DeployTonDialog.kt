/*
 * Shows a dialog asking the user to activate a TON wallet, with the fee in its title. create puts
 * the wallet, source and canBeDeployed flag into the arguments and keeps the two callbacks in
 * fields; the presenter is assigned separately by DeployTonPresenterFactory. Tapping activate
 * either shows an error, closes and tracks an event when the wallet's market price does not exceed
 * DEFAULT_FEE_RATE, or calls activateTon. closeDialog and activateTon each invoke their callback
 * before dismissing.
 */
package app.wallet.deploy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.core.view.isVisible
import app.analytics.getScreenWidth
import app.analytics.putWalletToBundle
import app.analytics.setSafeOnClickListener
import app.analytics.withArguments
import app.base.BaseFragment
import app.wallet.DEFAULT_FEE_RATE
import app.wallet.model3.TonWallet
import com.dordeza.android.R

/**
 * Argument keys shared with DeployTonPresenterFactory, which reads them back to build the
 * presenter.
 */
internal const val ARG_WALLET = "arg_wallet"
internal const val ARG_SOURCE = "arg_source"
internal const val ARG_CAN_BE_DEPLOYED = "arg_canBeDeployed"

class DeployTonDialog : BaseFragment(), ConfirmView {

    companion object {
        fun create(
            wallet: TonWallet,
            onActivateClick: () -> Unit,
            onDismiss: () -> Unit = {},
            source: String,
            canBeDeployed: Boolean = true
        ): DeployTonDialog = DeployTonDialog().also {
            it.onActivateClick = onActivateClick
            it.onDismissClick = onDismiss

            with(it) {
                withArguments {
                    this.putWalletToBundle(ARG_WALLET, wallet)
                    this.putString(ARG_SOURCE, source)
                    this.putBoolean(ARG_CAN_BE_DEPLOYED, canBeDeployed)
                }
            }
        }
    }

    /**
     * Assigned in DeployTonPresenterFactory's bind; the activate handler reads it, so it must be
     * set before that button is tapped.
     */
    lateinit var presenter: ConfirmScreenController

    private var onActivateClick: (() -> Unit)? = null
    private var onDismissClick: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_deploy_ton, container, false).apply {
        findViewById<TextView>(R.id.button_activate).setSafeOnClickListener {
            // Example: a market price exactly equal to DEFAULT_FEE_RATE makes this true, so an
            // equal price counts as insufficient and the error path runs.
            if (presenter.tonWallet.marketPrice <= DEFAULT_FEE_RATE) {
                presenter.view.showToastMessage(R.string.activity_amount_money_error)
                presenter.view.closeDialog()
                presenter.analytics.track("ton_activate_get_error", Bundle().apply { putString("source", presenter.source) })
            } else {
                presenter.view.activateTon()
            }
        }
        findViewById<TextView>(R.id.button_cancel).setSafeOnClickListener {
            closeDialog()
            // Cancel takes the source from the arguments, while the activate error path takes it
            // from the presenter.
            analytics.track("ton_activate_cancel", Bundle().apply { putString("source", requireArguments().getString(ARG_SOURCE)) })
        }
        // The title's format placeholder is filled with DEFAULT_FEE_RATE written through
        // toPlainString.
        findViewById<TextView>(R.id.text_title).text = getString(R.string.dialog_activate_ton_text).format(DEFAULT_FEE_RATE.toPlainString())
    }

    override fun closeDialog(){
        onDismissClick?.invoke()
        this.dismiss()
    }
    override fun activateTon(){
        this.onActivateClick?.invoke()
        this.dismiss()
    }

    override fun onResume() {
        super.onResume()
        // With no dialog window there is nothing to size, so it returns early.
        val window = dialog?.window ?: return
        window.attributes = window.attributes.apply {
            // Example: a 1080 px wide screen gives 1080 × 0.8 = 864 px.
            width = (requireContext().getScreenWidth() * 0.8f).toInt()
            height = WindowManager.LayoutParams.WRAP_CONTENT
        }
    }

    override fun hideConfirmButton() {
        view?.findViewById<TextView>(R.id.button_activate)?.isVisible = false
    }

}
