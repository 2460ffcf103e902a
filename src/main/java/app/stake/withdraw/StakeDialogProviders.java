package app.stake.withdraw;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Supplies the single presenter for WithdrawTonStakeDialog under the field name "presenter".
 */
public class StakeDialogProviders extends PresenterBinder<WithdrawTonStakeDialog> {

    @Override
    public List<PresenterField<WithdrawTonStakeDialog>> getPresenterFields() {
        ArrayList<PresenterField<WithdrawTonStakeDialog>> presenters = new ArrayList<>(1);
        presenters.add(new StakeDialogPresenterProvider());
        return presenters;
    }

    public class StakeDialogPresenterProvider extends PresenterField {

        public StakeDialogPresenterProvider() {
            super("presenter", PresenterType.LOCAL, null, WithdrawTonStakePresenter.class);
        }

        @Override
        public void bind(Object target, MvpPresenter presenter) {
            // Only validates the target. The presenter is not stored on the dialog.
            Objects.requireNonNull((WithdrawTonStakeDialog) target);
        }

        @Override
        public MvpPresenter providePresenter(Object target) {
            // Throws before creating the presenter if the target is null or not a
            // WithdrawTonStakeDialog.
            Objects.requireNonNull((WithdrawTonStakeDialog) target);
            return new WithdrawTonStakePresenter();
        }
    }
}
