/*
 * Tells Moxy how to create and attach the single presenter of FeeListDialog. providePresenter
 * builds a FeePresenter from the dialog's argument bundle, and bind stores the presenter Moxy
 * hands back in the dialog's presenter property.
 */
package app.fee

import app.fee.bch.BchFee
import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import java.math.BigDecimal

class BtcFeeFactory : PresenterBinder<FeeListDialog>() {
    override fun getPresenterFields(): MutableList<PresenterField<FeeListDialog>> {
        return mutableListOf(PresenterBinding())
    }

    /**
     * The "presenter" tag with LOCAL type ties the instance to this dialog rather than sharing it
     * by tag with other views.
     */
    inner class PresenterBinding : PresenterField<FeeListDialog>("presenter", PresenterType.LOCAL, null, FeePresenter::class.java) {
        override fun bind(fragment: FeeListDialog, presenter: MvpPresenter<*>) {
            fragment.presenter = presenter as FeePresenter
        }

        override fun providePresenter(fragment: FeeListDialog): MvpPresenter<*> {
            // A missing fee_list fails on !!, and a missing amount fails the non-null BigDecimal
            // cast; selected_level falls back to 2 and send_all falls back to false.
            val feeList = fragment.requireArguments().getParcelableArrayList<BchFee>("fee_list")!!
            val selectedLevel = fragment.requireArguments().getInt("selected_level", 2)
            val amount = fragment.requireArguments().getSerializable("amount") as BigDecimal
            val sendAll = fragment.requireArguments().getBoolean("send_all", false)
            return FeePresenter(feeList, selectedLevel, amount, sendAll)
        }
    }
}
