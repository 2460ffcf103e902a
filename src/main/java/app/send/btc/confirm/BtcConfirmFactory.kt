/*
 * Lets Moxy create and attach the presenter of BtcFeeFragment. providePresenter passes the send
 * mode, the BTC fee list and the wallet from the fragment's arguments to a BtcFeePresenter, and
 * bind stores the presenter Moxy returns in the fragment's presenter property.
 */
package app.send.btc.confirm

import app.fee.btc.BtcFee
import app.analytics.getWalletFromBundle
import app.send.mode.SendMode
import app.wallet.model3.BtcWallet
import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class BtcConfirmFactory : PresenterBinder<BtcFeeFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<BtcFeeFragment>> {
        return mutableListOf(PresenterBinding())
    }

    inner class PresenterBinding : PresenterField<BtcFeeFragment>("presenter", PresenterType.LOCAL, null, BtcFeePresenter::class.java) {
        override fun bind(fragment: BtcFeeFragment, presenter: MvpPresenter<*>) {
            fragment.presenter = presenter as BtcFeePresenter
        }

        override fun providePresenter(fragment: BtcFeeFragment): MvpPresenter<*> {
            // Mode and fee list may be null here and are passed on as they are; only the wallet is
            // required, and its plain cast throws if the entry is absent or is not a BtcWallet.
            val mode = fragment.requireArguments().getSerializable("theme") as SendMode?
            val feeList = fragment.requireArguments().getParcelableArrayList<BtcFee>("fee_list")
            return BtcFeePresenter(mode, feeList, fragment.requireArguments()
                    .getWalletFromBundle("wallet") as BtcWallet)
        }
    }
}
