package app.stake.info;

import app.wallet.stake.Stake;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the single presenter field of StakeInfoFragment.
 */
public class StakeInfoPresenterBinder extends com.arellomobile.mvp.PresenterBinder<StakeInfoFragment> {

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<StakeInfoFragment>> getPresenterFields() {
        ArrayList<com.arellomobile.mvp.presenter.PresenterField<StakeInfoFragment>> presenterFields = new ArrayList<>(1);
        presenterFields.add(new StakeInfoPresenterProvider());
        return presenterFields;
    }

    public class StakeInfoPresenterProvider extends com.arellomobile.mvp.presenter.PresenterField {

        public StakeInfoPresenterProvider() {
            // The name "presenter" and the class here must match the fragment field that a()
            // assigns.
            super("presenter", com.arellomobile.mvp.presenter.PresenterType.LOCAL, null, StakeInfoPresenter.class);
        }

        @Override
        public void bind(Object delegate, com.arellomobile.mvp.MvpPresenter presenter) {
            ((StakeInfoFragment) delegate).presenter = (StakeInfoPresenter) presenter;
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter providePresenter(Object delegate) {
            StakeInfoFragment target = (StakeInfoFragment) delegate;
            // The "stake" key must match the one StakeArgumentsWriter writes. Without it, creating
            // the presenter fails with IllegalArgumentException.
            Stake stake = target.requireArguments().getParcelable("stake");
            if (stake == null) {
                throw new IllegalArgumentException("stake must not be null");
            }

            return new StakeInfoPresenter(stake);
        }
    }
}
