/*
 * Supplies the presenter binding for WriteMnemonicActivity. It declares one local field named
 * "presenter", creates the presenter from the activity's launch intent, and assigns it back onto
 * the activity.
 */
package app.mnemonic.writedown

import app.mnemonic.model.MnemonicPurpose
import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.dordeza.android.presentation.screens.mnemonic.writedown.WriteMnemonicActivity

class WriteMnemonicPresenterBinder : PresenterBinder<WriteMnemonicActivity>() {

    override fun getPresenterFields(): List<PresenterField<WriteMnemonicActivity>> {
        val presenters = ArrayList<PresenterField<WriteMnemonicActivity>>(1)
        presenters.add(PresenterBinding())
        return presenters
    }

    inner class PresenterBinding : PresenterField<WriteMnemonicActivity>(
        "presenter",
        PresenterType.LOCAL,
        null,
        MnemonicWordsPresenter::class.java
    ) {

        override fun bind(target: WriteMnemonicActivity, presenter: MvpPresenter<*>) {
            // The presenter passed in is the one created by providePresenter below, so the cast
            // matches.
            target.presenter = presenter as MnemonicWordsPresenter
        }

        override fun providePresenter(target: WriteMnemonicActivity): MvpPresenter<*> {
            // The launching intent must carry a MnemonicPurpose under "mode"; a missing or
            // differently typed extra makes this cast throw.
            val mode = target.intent.getSerializableExtra("mode") as MnemonicPurpose
            return MnemonicWordsPresenter(mode)
        }
    }
}
