package app.stake.withdraw;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Supplies the single presenter for WithdrawWaitDialog, registered under the field name
 * "presenter".
 */
public class WithdrawDialogProviders extends PresenterBinder<WithdrawWaitDialog> {

    @Override
    public List<PresenterField<WithdrawWaitDialog>> getPresenterFields() {
        ArrayList<PresenterField<WithdrawWaitDialog>> presenters = new ArrayList<>(1);
        presenters.add(new WithdrawDialogPresenterProvider());
        return presenters;
    }

    public class WithdrawDialogPresenterProvider extends PresenterField {

        public WithdrawDialogPresenterProvider() {
            super("presenter", PresenterType.LOCAL, null, WithdrawDialogPresenter.class);
        }

        @Override
        public void bind(Object target, MvpPresenter presenter) {
            // Only checks that the target is a non-null WithdrawWaitDialog. The presenter is not
            // stored on it.
            Objects.requireNonNull((WithdrawWaitDialog) target);
        }

        @Override
        public MvpPresenter providePresenter(Object target) {
            // A new presenter is created on every call.
            return new WithdrawDialogPresenter();
        }
    }
}
