/*
 * Supplies the presenter for WithdrawTonStakeDialog. a() returns a one-item list whose provider
 * creates a WithdrawTonStakePresenter under the tag "presenter" as PresenterType.LOCAL.
 */
package app.stake.withdraw;

import b.c.a.d;
import b.c.a.g;
import b.c.a.k.a;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class StakeDialogProviders extends g<WithdrawTonStakeDialog> {

    @Override
    public List<a<WithdrawTonStakeDialog>> a() {
        ArrayList<a<WithdrawTonStakeDialog>> presenters = new ArrayList<>(1);
        presenters.add(new StakeDialogPresenterProvider());
        return presenters;
    }

    public class StakeDialogPresenterProvider extends a {

        public StakeDialogPresenterProvider() {
            super("presenter", PresenterType.LOCAL, null, WithdrawTonStakePresenter.class);
        }

        /**
         * Only checks that target is a non-null WithdrawTonStakeDialog; the presenter argument is
         * not written onto the dialog.
         */
        @Override
        public void a(Object target, d presenter) {
            Objects.requireNonNull((WithdrawTonStakeDialog) target);
        }

        @Override
        public d b(Object target) {
            // A null target throws NullPointerException before any presenter is built; the new
            // presenter takes nothing from the dialog.
            Objects.requireNonNull((WithdrawTonStakeDialog) target);
            return new WithdrawTonStakePresenter();
        }
    }
}
