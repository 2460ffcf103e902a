/*
 * Gives Moxy the presenter of BtcFeeFragment in this package. providePresenter hands the send
 * mode, the Doge fee list and the wallet from the arguments to a SendFeePresenter, and bind
 * assigns the presenter Moxy returns to the fragment's presenter property.
 */
package app.send.btcfee

import app.fee.doge.DogeFee
import app.analytics.getWalletFromBundle
import app.send.mode.SendMode
import app.wallet.model3.DogeWallet
import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class DogeConfirmFactory : PresenterBinder<BtcFeeFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<BtcFeeFragment>> {
        return mutableListOf(PresenterBinding())
    }

    inner class PresenterBinding : PresenterField<BtcFeeFragment>("presenter", PresenterType.LOCAL, null, SendFeePresenter::class.java) {
        override fun bind(fragment: BtcFeeFragment, presenter: MvpPresenter<*>) {
            fragment.presenter = presenter as SendFeePresenter
        }

        override fun providePresenter(fragment: BtcFeeFragment): MvpPresenter<*> {
            // The theme entry is read as a nullable SendMode and fee_list is read without !!, so
            // both can reach the presenter as null; the plain DogeWallet cast throws when the
            // wallet entry is missing or of another type.
            val mode = fragment.requireArguments().getSerializable("theme") as SendMode?
            val feeList = fragment.requireArguments().getParcelableArrayList<DogeFee>("fee_list")
            return SendFeePresenter(mode, feeList, fragment.requireArguments()
                    .getWalletFromBundle("wallet") as DogeWallet)
        }
    }
}
