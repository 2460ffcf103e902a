/*
 * Builds SendFeePresenter for FeeListDialog from the dialog's arguments. b reads the fees,
 * selected level, amount, send-all flag and wallet, and a assigns the presenter to the dialog's
 * presenter field.
 */
package app.fee.list.dialog

import app.analytics.getWalletFromBundle
import app.wallet.model3.BtcvWallet
import b.c.a.d
import b.c.a.g
import b.c.a.k.a
import com.arellomobile.mvp.presenter.PresenterType
import java.math.BigDecimal

// Creates the dialog's presenter from its arguments and binds it.
class SendAmountFragment : g<FeeListDialog>() {
    override fun a() = listOf(SendAmountPresenterBinding())

    inner class SendAmountPresenterBinding : a<FeeListDialog>(
        "presenter", PresenterType.LOCAL, null, SendFeePresenter::class.java
    ) {
        override fun b(o: FeeListDialog): d<*> {
            // The fee list and the amount must both be present, since a missing one throws. A
            // missing level defaults to 2 and send-all defaults to false. A missing or
            // non-BtcvWallet wallet becomes IllegalArgumentException instead of a cast failure.
            return SendFeePresenter(
                o.requireArguments().getParcelableArrayList("fee_list")!!,
                o.requireArguments().getInt("selected_level", 2),
                o.requireArguments().getSerializable("amount") as BigDecimal,
                o.requireArguments().getBoolean("send_all", false),
                o.requireArguments().getWalletFromBundle("wallet") as? BtcvWallet
                    ?: throw IllegalArgumentException()
            )
        }

        override fun a(o: FeeListDialog, presenter: d<*>) {
            o.presenter = presenter as SendFeePresenter
        }
    }
}
