/*
 * Supplies DeployTonDialog with a local ConfirmScreenController. Its single PresenterField builds
 * the controller from the wallet, source and canBeDeployed values in the dialog's arguments, and
 * bind stores it in the dialog's presenter property.
 */
package app.wallet.deploy

import app.analytics.getWalletFromBundle
import app.wallet.model3.TonWallet
import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class DeployTonPresenterFactory : PresenterBinder<DeployTonDialog>() {

    override fun getPresenterFields(): List<PresenterField<DeployTonDialog>> =
        ArrayList<PresenterField<DeployTonDialog>>(1).apply {
            add(DeployTonPresenterBinder())
        }

    inner class DeployTonPresenterBinder : PresenterField<DeployTonDialog>(
        "presenter", PresenterType.LOCAL, null, ConfirmScreenController::class.java
    ) {
        override fun providePresenter(delegated: DeployTonDialog): MvpPresenter<*> {
            val fragment = delegated
            val wallet = fragment.requireArguments().getWalletFromBundle(ARG_WALLET) as TonWallet
            // create always stores a source, so the !! only throws if the arguments were built
            // some other way.
            val source = fragment.requireArguments().getString(ARG_SOURCE)!!
            val canBeDeployed = fragment.requireArguments().getBoolean(ARG_CAN_BE_DEPLOYED)
            return ConfirmScreenController(wallet, source, canBeDeployed)
        }

        override fun bind(container: DeployTonDialog, presenter: MvpPresenter<*>) {
            // Fills the lateinit presenter that the dialog's activate handler reads.
            container.presenter = presenter as ConfirmScreenController
        }
    }
}
