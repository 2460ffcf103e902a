package app.withdraw.verification;

import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers exactly one presenter binding for WithdrawVerificationFragment.
 */
public class WithdrawVerificationPresenterFactory extends PresenterBinder<WithdrawVerificationFragment> {

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<WithdrawVerificationFragment>> getPresenterFields() {
        List<com.arellomobile.mvp.presenter.PresenterField<WithdrawVerificationFragment>> list = new ArrayList<com.arellomobile.mvp.presenter.PresenterField<WithdrawVerificationFragment>>(1);
        list.add(new WithdrawVerificationPresenterBinding());
        return list;
    }

    public class WithdrawVerificationPresenterBinding extends com.arellomobile.mvp.presenter.PresenterField<WithdrawVerificationFragment> {
        @Override
        public void bind(WithdrawVerificationFragment withdrawVerificationFragment, com.arellomobile.mvp.MvpPresenter mvpPresenter) {
            // The cast fails if anything other than a WithdrawVerificationPresenter arrives here.
            withdrawVerificationFragment.presenter = (WithdrawVerificationPresenter)mvpPresenter;
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter providePresenter(WithdrawVerificationFragment withdrawVerificationFragment) {
            // Needs no fragment arguments, unlike the success screen's binding.
            return new WithdrawVerificationPresenter();
        }

        public WithdrawVerificationPresenterBinding() {
            // The name passed here matches the fragment's presenter field.
            super("presenter", com.arellomobile.mvp.presenter.PresenterType.LOCAL, null, WithdrawVerificationPresenter.class);
        }
    }

}
