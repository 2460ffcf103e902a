/*
 * Supplies the MVP library's binding for PasswordFragment's one local PinPresenter field. When the
 * library needs a presenter, providePresenter builds a new PinPresenter from two serializable
 * fragment arguments, and bind stores it in the fragment's field.
 */
package app.wallet.android.presentation.screens.lock.pin.password;

import app.lock.mode.LockMode;
import app.lock.mode.WalletState;
import app.lock.pin.PinPresenter;
import app.lock.pin.password.PasswordFragment;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.Collections;
import java.util.List;

/**
 * Binds the PIN presenter of PasswordFragment, built from the wallet state and stage in its arguments.
 */
public class PasswordPresenterBinder extends PresenterBinder<PasswordFragment> {
    @Override
    public List<PresenterField<PasswordFragment>> getPresenterFields() {
        return Collections.singletonList(new PresenterField<PasswordFragment>("presenter", PresenterType.LOCAL, null, PinPresenter.class) {
            @Override
            public void bind(PasswordFragment target, MvpPresenter presenter) {
                target.presenter = (PinPresenter) presenter;
            }

            @Override
            public MvpPresenter<?> providePresenter(PasswordFragment target) {
                // The value under "lock_mode" is read as the WalletState and the one under
                // "password_stage" as the LockMode, in PinPresenter's argument order.
                // requireArguments throws IllegalStateException when the fragment has no arguments
                // bundle, and a missing key passes null.
                return new PinPresenter((WalletState) target.requireArguments().getSerializable("lock_mode"),
                    (LockMode) target.requireArguments().getSerializable("password_stage"));
            }
        });
    }
}
