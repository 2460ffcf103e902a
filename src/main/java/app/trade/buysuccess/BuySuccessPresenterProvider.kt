package app.trade.buysuccess

import app.analytics.getWalletFromIntent
import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.dordeza.android.presentation.screens.main.trade.buy.success.BuySuccessActivity
import java.math.BigDecimal

class BuySuccessPresenterProvider : PresenterBinder<BuySuccessActivity>() {
    override fun a(): List<PresenterField<BuySuccessActivity>> {
        return arrayListOf(
            BuyPresenterBinding(),
        )
    }

    inner class BuyPresenterBinding : PresenterField<BuySuccessActivity>(
        "presenterBuy",
        PresenterType.LOCAL,
        null,
        BuyInfoPresenter::class.java
    ) {
        override fun a(target: BuySuccessActivity, presenter: MvpPresenter<*>) {
            target.presenter = presenter as BuyInfoPresenter
        }

        /**
         * Builds the presenter from the launching intent's extras. A missing "wallet" extra throws
         * at the !!, and a missing "amount" fails the cast to BigDecimal.
         */
        override fun b(target: BuySuccessActivity): MvpPresenter<*> {
            return BuyInfoPresenter(
                wallet = target.intent.getWalletFromIntent("wallet")!!,
                amount = target.intent.getSerializableExtra("amount") as BigDecimal
            )
        }
    }
}
