/*
 * Gives the fragment its presenter through a list holding one provider, for the field named
 * "presenter". The provider's b creates a StakeInfoPresenter from the fragment's "stake" argument,
 * and its a stores the given presenter into StakeInfoFragment.presenter.
 */
package app.stake.info;

import app.wallet.stake.Stake;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class StakeInfoPresenterBinder extends b.c.a.g<StakeInfoFragment> {

    @Override
    public List<b.c.a.k.a<StakeInfoFragment>> a() {
        // A capacity of 1 matches the single provider.
        ArrayList<b.c.a.k.a<StakeInfoFragment>> presenterFields = new ArrayList<>(1);
        presenterFields.add(new StakeInfoPresenterProvider());
        return presenterFields;
    }

    public class StakeInfoPresenterProvider extends b.c.a.k.a {

        public StakeInfoPresenterProvider() {
            super("presenter", PresenterType.LOCAL, null, StakeInfoPresenter.class);
        }

        @Override
        public void a(Object delegate, b.c.a.d presenter) {
            ((StakeInfoFragment) delegate).presenter = (StakeInfoPresenter) presenter;
        }

        @Override
        public b.c.a.d b(Object delegate) {
            StakeInfoFragment target = (StakeInfoFragment) delegate;
            Stake stake = target.requireArguments().getParcelable("stake");
            // A fragment opened without the "stake" argument fails here with
            // IllegalArgumentException, before any presenter is built.
            if (stake == null) {
                throw new IllegalArgumentException("stake must not be null");
            }

            return new StakeInfoPresenter(stake);
        }
    }
}
