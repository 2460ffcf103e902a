/*
 * Registers with Moxy the single presenter of FeeSelectionDialog. providePresenter builds a
 * FeePresenter from the dialog's fee list, selected level, amount, send-all flag and Doge wallet
 * arguments; bind writes the presenter Moxy supplies into the dialog's presenter property.
 */
package app.fee.select2

import app.fee.doge.DogeFee
import app.analytics.getWalletFromBundle
import app.wallet.model3.DogeWallet
import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import java.math.BigDecimal

class DogeReviewFactory : PresenterBinder<FeeSelectionDialog>() {
    override fun getPresenterFields(): MutableList<PresenterField<FeeSelectionDialog>> {
        return mutableListOf(PresenterBinding())
    }

    inner class PresenterBinding : PresenterField<FeeSelectionDialog>("presenter", PresenterType.LOCAL, null, FeePresenter::class.java) {
        override fun bind(fragment: FeeSelectionDialog, presenter: MvpPresenter<*>) {
            fragment.presenter = presenter as FeePresenter
        }

        override fun providePresenter(fragment: FeeSelectionDialog): MvpPresenter<*> {
            // fee_list and amount are required: a missing list fails on !!, and a missing amount
            // fails on the non-null BigDecimal cast; the level defaults to 2 and send_all to
            // false.
            val feeList = fragment.requireArguments().getParcelableArrayList<DogeFee>("fee_list")!!
            val selectedLevel = fragment.requireArguments().getInt("selected_level", 2)
            val amount = fragment.requireArguments().getSerializable("amount") as BigDecimal
            val sendAll = fragment.requireArguments().getBoolean("send_all", false)
            // A missing or non-DogeWallet entry becomes null through as? and is rejected with
            // IllegalArgumentException.
            val wallet = fragment.requireArguments().getWalletFromBundle("wallet") as? DogeWallet
                    ?: throw IllegalArgumentException()
            return FeePresenter(feeList, selectedLevel, amount, sendAll, wallet)
        }
    }
}
