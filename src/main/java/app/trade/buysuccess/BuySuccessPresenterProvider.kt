/*
 * Wires a BuyInfoPresenter into BuySuccessActivity through a single binding tagged "presenterBuy"
 * with PresenterType.LOCAL. The binding builds the presenter from the activity's intent extras,
 * and the assignment step stores it on the activity's presenter field.
 */
package app.trade.buysuccess

import app.analytics.getWalletFromIntent
import b.c.a.d
import b.c.a.g
import b.c.a.k.a
import com.arellomobile.mvp.presenter.PresenterType
import com.dordeza.android.presentation.screens.main.trade.buy.success.BuySuccessActivity
import java.math.BigDecimal

class BuySuccessPresenterProvider : g<BuySuccessActivity>() {
    /**
     * Returns exactly one binding.
     */
    override fun a(): List<a<BuySuccessActivity>> {
        return arrayListOf(
            BuyPresenterBinding(),
        )
    }

    inner class BuyPresenterBinding : a<BuySuccessActivity>(
        "presenterBuy",
        PresenterType.LOCAL,
        null,
        BuyInfoPresenter::class.java
    ) {
        /**
         * Throws ClassCastException if the presenter passed in is not a BuyInfoPresenter.
         */
        override fun a(target: BuySuccessActivity, presenter: d<*>) {
            target.presenter = presenter as BuyInfoPresenter
        }

        /**
         * Needs the "wallet" extra, read through getWalletFromIntent, and the "amount" extra as a
         * serialized BigDecimal. If the wallet is absent, the non-null assertion throws; if the
         * amount is absent or of another type, the cast throws.
         */
        override fun b(target: BuySuccessActivity): d<*> {
            return BuyInfoPresenter(
                target.intent.getWalletFromIntent("wallet")!!,
                target.intent.getSerializableExtra("amount") as BigDecimal
            )
        }
    }
}
