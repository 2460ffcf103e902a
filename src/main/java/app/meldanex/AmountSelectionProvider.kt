/*
 * Moxy binder that gives FeeListDialog one LOCAL presenter field named "presenter": it builds a
 * FeeListPresenter from the dialog's arguments and assigns it back to the dialog.
 */
package app.meldanex

import app.analytics.getWalletFromBundle
import app.fee.simple.SimpleFee
import app.wallet.model3.TonWallet
import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import java.math.BigDecimal

class AmountSelectionProvider : PresenterBinder<FeeListDialog>() {

    override fun getPresenterFields(): List<PresenterField<FeeListDialog>> = arrayListOf(
        AmountPresenterBinding()
    )

    inner class AmountPresenterBinding :
        PresenterField<FeeListDialog>(
            "presenter",
            PresenterType.LOCAL,
            null,
            FeeListPresenter::class.java
        ) {

        override fun bind(fragment: FeeListDialog, presenter: MvpPresenter<*>) {
            fragment.presenter = presenter as FeeListPresenter
        }

        // Arguments are read when the presenter is created: a missing fee_list throws
        // NullPointerException, selected_level falls back to 2 and send_all to false, amount must
        // be a BigDecimal, and a wallet that is not a TonWallet throws IllegalArgumentException.
        override fun providePresenter(fragment: FeeListDialog) = FeeListPresenter(
            fragment.requireArguments().getParcelableArrayList<SimpleFee>("fee_list")!!,
            fragment.requireArguments().getInt("selected_level",2),
            fragment.requireArguments().getSerializable("amount") as BigDecimal,
            fragment.requireArguments().getBoolean("send_all",false),
            fragment.requireArguments().getWalletFromBundle("wallet") as? TonWallet ?: throw IllegalArgumentException()
        )

    }

}
