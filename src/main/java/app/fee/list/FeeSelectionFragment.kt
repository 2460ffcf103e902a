/*
 * Builds BtcFeePresenter for BtcFeeFragment from the fragment's arguments bundle. b reads the send
 * mode, fee list and wallet, and a assigns the result to the fragment's presenter field.
 */
package app.fee.list

import app.analytics.getWalletFromBundle
import app.send.mode.SendMode
import app.wallet.model3.BtcvWallet
import b.c.a.d
import b.c.a.g
import b.c.a.k.a
import com.arellomobile.mvp.presenter.PresenterType

// Creates the fragment's presenter from its arguments and binds it.
class FeeSelectionFragment : g<BtcFeeFragment>() {
    override fun a() = listOf(FeeSelectionPresenterBinding())

    inner class FeeSelectionPresenterBinding : a<BtcFeeFragment>(
        "presenter", PresenterType.LOCAL, null, BtcFeePresenter::class.java
    ) {
        override fun b(o: BtcFeeFragment): d<*> {
            // requireArguments throws if the fragment has no arguments. The mode under "theme" may
            // be null and is passed on as-is, as is a missing fee list. The wallet cast throws
            // unless it is a BtcvWallet.
            val mode = o.requireArguments().getSerializable("theme") as SendMode?
            return BtcFeePresenter(
                mode,
                o.requireArguments().getParcelableArrayList("fee_list"),
                o.requireArguments().getWalletFromBundle("wallet") as BtcvWallet
            )
        }

        override fun a(o: BtcFeeFragment, presenter: d<*>) {
            o.presenter = presenter as BtcFeePresenter
        }
    }
}
