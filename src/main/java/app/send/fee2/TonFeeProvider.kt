/*
 * Moxy binder that gives TonFeeFragment one LOCAL presenter field named "presenter", creating a
 * TonFeePresenter from the fragment's arguments and assigning it back.
 */
package app.send.fee2

import app.analytics.getWalletFromBundle
import app.send.mode.SendMode
import app.wallet.model3.TonWallet
import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class TonFeeProvider : PresenterBinder<TonFeeFragment>() {

    override fun getPresenterFields(): List<PresenterField<TonFeeFragment>> = arrayListOf(PresenterBinding())

    inner class PresenterBinding :
        PresenterField<TonFeeFragment>(
            "presenter",
            PresenterType.LOCAL,
            null,
            TonFeePresenter::class.java
        ) {

        override fun bind(fragment: TonFeeFragment, presenter: MvpPresenter<*>) {
            fragment.presenter = presenter as TonFeePresenter
        }

        // Unlike the fee-list binder, a missing theme or fee_list is passed on as null, while a
        // wallet that is not a TonWallet throws ClassCastException.
        override fun providePresenter(fragment: TonFeeFragment) =
            TonFeePresenter(
                fragment.requireArguments().getSerializable("theme") as SendMode?,
                fragment.requireArguments().getParcelableArrayList("fee_list"),
                fragment.requireArguments().getWalletFromBundle("wallet") as TonWallet
            )

    }

}
