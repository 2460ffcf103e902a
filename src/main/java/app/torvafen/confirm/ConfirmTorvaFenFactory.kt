/*
 * Supplies the Moxy presenter binding for ConfirmTorvaFenScreen. The screen's intent carries two
 * BigDecimal amounts, which providePresenter reads and passes to a new TorvaFenConfirmPresenter.
 * bind then stores that instance in the screen's presenter property.
 */
package app.torvafen.confirm

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.dordeza.android.presentation.screens.settings.eos.buy_ram.ConfirmTorvaFenScreen
import java.math.BigDecimal

class ConfirmTorvaFenFactory : PresenterBinder<ConfirmTorvaFenScreen>() {
    /**
     * Each call builds a new one-element list holding the only binding this screen has.
     */
    override fun getPresenterFields(): List<PresenterField<ConfirmTorvaFenScreen>> = mutableListOf(ConfirmTorvaFenPresenterBinding())

    inner class ConfirmTorvaFenPresenterBinding : PresenterField<ConfirmTorvaFenScreen>(
        "presenter",
        PresenterType.LOCAL,
        null,
        TorvaFenConfirmPresenter::class.java
    ) {
        override fun providePresenter(target: ConfirmTorvaFenScreen): MvpPresenter<*> {
            // Both keys, spaces included, must match the ones put into the intent; a missing or
            // non-BigDecimal extra makes the cast throw.
            val bytesValue = target.intent.getSerializableExtra("args bytes coinValue") as BigDecimal
            val eosValue = target.intent.getSerializableExtra("args eos coinValue") as BigDecimal
            return TorvaFenConfirmPresenter(
                bytesValue, eosValue
            )
        }

        override fun bind(target: ConfirmTorvaFenScreen, instance: MvpPresenter<*>) {
            // This cast holds because providePresenter above always returns a
            // TorvaFenConfirmPresenter.
            target.presenter = instance as TorvaFenConfirmPresenter
        }
    }
}
