/*
 * Binds a LockScreenPresenter into a LockActivity for the Moxy presenter library. Its single field
 * binding builds the presenter from the "lock_mode" intent extra, then assigns it to the
 * activity's presenter property.
 */
package app.lock.screen

import app.lock.mode.WalletState
import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.dordeza.android.presentation.screens.lock.LockActivity

class LockScreenFactory : PresenterBinder<LockActivity>() {
    override fun getPresenterFields(): List<PresenterField<LockActivity>> = mutableListOf(LockPresenterBinding())

    inner class LockPresenterBinding : PresenterField<LockActivity>(
        "presenter",
        PresenterType.LOCAL,
        null,
        LockScreenPresenter::class.java
    ) {
        override fun providePresenter(target: LockActivity): MvpPresenter<*> {
            // The extra must be a WalletState; if it is absent, casting null to this non-null type
            // throws.
            val mode = target.intent.getSerializableExtra("lock_mode") as WalletState
            return LockScreenPresenter(mode)
        }

        override fun bind(target: LockActivity, instance: MvpPresenter<*>) {
            target.presenter = instance as LockScreenPresenter
        }
    }
}
