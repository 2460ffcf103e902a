package app.lock.pin

import app.lock.mode.LockMode
import app.lock.mode.WalletState
import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

/** Gives each PIN or password entry of the lock screen its presenter, from the mode and stage that LockActivity puts in its arguments. */
class PinPresenterBinder : PresenterBinder<LockEntryFragment>() {
    override fun getPresenterFields(): List<PresenterField<LockEntryFragment>> = mutableListOf(PinPresenterBinding())

    inner class PinPresenterBinding : PresenterField<LockEntryFragment>("presenter", PresenterType.LOCAL, null, PinPresenter::class.java) {
        override fun providePresenter(target: LockEntryFragment): MvpPresenter<*> = PinPresenter(
            target.requireArguments().getSerializable("lock_mode") as WalletState,
            target.requireArguments().getSerializable("password_stage") as LockMode
        )

        override fun bind(target: LockEntryFragment, instance: MvpPresenter<*>) {
            target.presenter = instance as PinPresenter
        }
    }
}
