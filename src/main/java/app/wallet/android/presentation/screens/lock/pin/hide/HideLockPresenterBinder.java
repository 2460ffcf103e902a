/*
 * Gives Moxy the single presenter field of HideLockFragment: the library calls providePresenter to
 * build a PinPresenter from the fragment's arguments, then bind to store it in the fragment's
 * presenter field.
 */
package app.wallet.android.presentation.screens.lock.pin.hide;

import app.lock.mode.LockMode;
import app.lock.mode.WalletState;
import app.lock.pin.PinPresenter;
import app.lock.pin.hide.HideLockFragment;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.Collections;
import java.util.List;

/**
 * Binds the PIN presenter of HideLockFragment, built from the wallet state and stage in its arguments.
 */
public class HideLockPresenterBinder extends PresenterBinder<HideLockFragment> {
    @Override
    public List<PresenterField<HideLockFragment>> getPresenterFields() {
        // One local presenter with no tag; the library creates it through providePresenter and
        // hands it back through bind.
        return Collections.singletonList(new PresenterField<HideLockFragment>("presenter", PresenterType.LOCAL, null, PinPresenter.class) {
            @Override
            public void bind(HideLockFragment target, MvpPresenter presenter) {
                target.presenter = (PinPresenter) presenter;
            }

            @Override
            public MvpPresenter<?> providePresenter(HideLockFragment target) {
                // The key lock_mode is read as the WalletState and password_stage as the LockMode;
                // requireArguments throws when the fragment has no arguments, and a missing key
                // gives null, which the casts pass on.
                return new PinPresenter((WalletState) target.requireArguments().getSerializable("lock_mode"),
                    (LockMode) target.requireArguments().getSerializable("password_stage"));
            }
        });
    }
}
