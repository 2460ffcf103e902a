/*
 * Supplies Moxy with the one presenter field of FeeDialog. providePresenter reads the fee list,
 * selected level, amount, send-all flag and wallet from the dialog's arguments and builds a
 * FeeSelectionPresenter from them; bind assigns the presenter Moxy returns to the dialog's
 * presenter property.
 */
package app.fee.select

import app.fee.btc.BtcFee
import app.analytics.getWalletFromBundle
import app.wallet.model3.BtcWallet
import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import java.math.BigDecimal

class BtcReviewFactory : PresenterBinder<FeeDialog>() {
    override fun getPresenterFields(): MutableList<PresenterField<FeeDialog>> {
        return mutableListOf(PresenterBinding())
    }

    inner class PresenterBinding : PresenterField<FeeDialog>("presenter", PresenterType.LOCAL, null, FeeSelectionPresenter::class.java) {
        override fun bind(fragment: FeeDialog, presenter: MvpPresenter<*>) {
            fragment.presenter = presenter as FeeSelectionPresenter
        }

        override fun providePresenter(fragment: FeeDialog): MvpPresenter<*> {
            val feeList = fragment.requireArguments().getParcelableArrayList<BtcFee>("fee_list")!!
            // An absent selected_level means 2 and an absent send_all means false, while fee_list
            // and amount must be present.
            val selectedLevel = fragment.requireArguments().getInt("selected_level", 2)
            val amount = fragment.requireArguments().getSerializable("amount") as BigDecimal
            val sendAll = fragment.requireArguments().getBoolean("send_all", false)
            // The safe cast turns a missing or non-BtcWallet entry into null, which is then
            // reported as IllegalArgumentException instead of a ClassCastException.
            val wallet = fragment.requireArguments().getWalletFromBundle("wallet") as? BtcWallet
                    ?: throw IllegalArgumentException()
            return FeeSelectionPresenter(feeList, selectedLevel, amount, sendAll, wallet)
        }
    }
}
