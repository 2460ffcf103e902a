/*
 * Supplies one LOCAL binding tagged "presenter" for SendSuccessActivity. It builds a
 * TxInfoPresenter from the activity's intent extras (wallet, amount, destination address, hash and
 * memo) and writes a given presenter back into the activity.
 */
package app.send.success

import app.analytics.getWalletFromIntent
import com.arellomobile.mvp.presenter.PresenterType
import com.dordeza.android.presentation.screens.send.success.SendSuccessActivity
import java.math.BigDecimal

class SendSuccessProvider : b.c.a.g<SendSuccessActivity>() {

    override fun a(): List<b.c.a.k.a<SendSuccessActivity>> {
        return arrayListOf(
                PresenterBinding()
        )
    }

    inner class PresenterBinding : b.c.a.k.a<SendSuccessActivity>("presenter", PresenterType.LOCAL, null, TxInfoPresenter::class.java) {
        override fun b(activity: SendSuccessActivity): TxInfoPresenter {
            // Every extra is required. A missing wallet, address, hash or memo fails a !! with
            // NullPointerException, and a missing amount fails the BigDecimal cast.
            val wallet = activity.intent.getWalletFromIntent("wallet")!!
            val amount = activity.intent.getSerializableExtra("amount") as BigDecimal
            val toAddress = activity.intent.getStringExtra("address_to")
            val hash = activity.intent.getStringExtra("hash")
            val memo = activity.intent.getStringExtra("memo")
            return TxInfoPresenter(wallet, amount, toAddress!!, hash!!, memo!!)
        }

        override fun a(activity: SendSuccessActivity, presenter: b.c.a.d<*>) {
            // This throws ClassCastException unless the presenter is a TxInfoPresenter.
            activity.presenter = presenter as TxInfoPresenter
        }
    }
}
