/*
 * Gives Moxy the single presenter field of PinLockFragment: providePresenter builds a PinPresenter
 * from the fragment's arguments, and bind puts the instance the library keeps into the fragment's
 * presenter field.
 */
package app.wallet.android.presentation.screens.lock.pin.keypad;

import app.lock.mode.LockMode;
import app.lock.mode.WalletState;
import app.lock.pin.PinPresenter;
import app.lock.pin.dismiss.PinLockFragment;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.Collections;
import java.util.List;

/**
 * Binds the PIN presenter of PinLockFragment, built from the wallet state and stage in its arguments.
 */
public class PinLockPresenterBinder extends PresenterBinder<PinLockFragment> {
    @Override
    public List<PresenterField<PinLockFragment>> getPresenterFields() {
        // A local presenter without a tag; the library decides when to create it and passes the
        // instance to bind.
        return Collections.singletonList(new PresenterField<PinLockFragment>("presenter", PresenterType.LOCAL, null, PinPresenter.class) {
            @Override
            public void bind(PinLockFragment target, MvpPresenter presenter) {
                target.presenter = (PinPresenter) presenter;
            }

            @Override
            public MvpPresenter<?> providePresenter(PinLockFragment target) {
                // lock_mode holds the WalletState and password_stage the LockMode; without
                // arguments requireArguments throws, and an absent key yields null, which the
                // casts let through to PinPresenter.
                return new PinPresenter((WalletState) target.requireArguments().getSerializable("lock_mode"),
                    (LockMode) target.requireArguments().getSerializable("password_stage"));
            }
        });
    }
}
