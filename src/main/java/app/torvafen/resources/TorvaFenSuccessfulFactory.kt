/*
 * Wires a ResourcesTxPresenter into TorvaFenSuccessfulScreen through Moxy. providePresenter builds
 * it from two BigDecimal intent extras, and bind assigns that instance to the screen's presenter
 * property.
 */
package app.torvafen.resources

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.dordeza.android.presentation.screens.settings.eos.buy_ram_successful.TorvaFenSuccessfulScreen
import java.math.BigDecimal

class TorvaFenSuccessfulFactory : PresenterBinder<TorvaFenSuccessfulScreen>() {
    override fun getPresenterFields(): List<PresenterField<TorvaFenSuccessfulScreen>> = mutableListOf(TorvaFenSuccessfulPresenterBinding())

    inner class TorvaFenSuccessfulPresenterBinding : PresenterField<TorvaFenSuccessfulScreen>(
        "presenter",
        PresenterType.LOCAL,
        null,
        ResourcesTxPresenter::class.java
    ) {
        override fun providePresenter(target: TorvaFenSuccessfulScreen): MvpPresenter<*> {

            // These keys are the same strings ConfirmTorvaFenFactory reads; a missing or
            // non-BigDecimal extra makes the cast throw.
            val bytesValue = target.intent.getSerializableExtra("args bytes coinValue") as BigDecimal
            val eosValue = target.intent.getSerializableExtra("args eos coinValue") as BigDecimal

            return ResourcesTxPresenter(bytesValue, eosValue)
        }

        override fun bind(target: TorvaFenSuccessfulScreen, instance: MvpPresenter<*>) {
            // The cast holds because providePresenter in this binding only ever returns a
            // ResourcesTxPresenter.
            target.presenter = instance as ResourcesTxPresenter
        }
    }
}
