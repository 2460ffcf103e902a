/*
 * Supplies the presenter for WithdrawWaitDialog through a one-item provider list. The provider
 * builds a WithdrawDialogPresenter tagged "presenter" as PresenterType.LOCAL.
 */
package app.stake.withdraw;

import b.c.a.d;
import b.c.a.g;
import b.c.a.k.a;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class WithdrawDialogProviders extends g<WithdrawWaitDialog> {

    @Override
    public List<a<WithdrawWaitDialog>> a() {
        ArrayList<a<WithdrawWaitDialog>> presenters = new ArrayList<>(1);
        presenters.add(new WithdrawDialogPresenterProvider());
        return presenters;
    }

    public class WithdrawDialogPresenterProvider extends a {

        public WithdrawDialogPresenterProvider() {
            super("presenter", PresenterType.LOCAL, null, WithdrawDialogPresenter.class);
        }

        /**
         * Checks that target is a non-null WithdrawWaitDialog and keeps no reference to the
         * presenter.
         */
        @Override
        public void a(Object target, d presenter) {
            Objects.requireNonNull((WithdrawWaitDialog) target);
        }

        @Override
        public d b(Object target) {
            return new WithdrawDialogPresenter();
        }
    }
}
