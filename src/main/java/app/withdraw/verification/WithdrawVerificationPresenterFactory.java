/*
 * Connects WithdrawVerificationPresenter to WithdrawVerificationFragment. a() lists the single
 * binding. That binding's b method creates the presenter, and its a method stores it in the
 * fragment's presenter field.
 */
package app.withdraw.verification;

import b.c.a.g;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class WithdrawVerificationPresenterFactory extends g<WithdrawVerificationFragment> {

    @Override
    public List<b.c.a.k.a<WithdrawVerificationFragment>> a() {
        List<b.c.a.k.a<WithdrawVerificationFragment>> list = new ArrayList<b.c.a.k.a<WithdrawVerificationFragment>>(1);
        list.add(new WithdrawVerificationPresenterBinding());
        return list;
    }

    public class WithdrawVerificationPresenterBinding extends b.c.a.k.a<WithdrawVerificationFragment> {
        @Override
        public void a(WithdrawVerificationFragment withdrawVerificationFragment, b.c.a.d mvpPresenter) {
            withdrawVerificationFragment.presenter = (WithdrawVerificationPresenter)mvpPresenter;
        }

        @Override
        public b.c.a.d b(WithdrawVerificationFragment withdrawVerificationFragment) {
            // The presenter takes no arguments, so nothing is read from the fragment.
            return new WithdrawVerificationPresenter();
        }

        public WithdrawVerificationPresenterBinding() {
            // Registered under the field name presenter as a LOCAL presenter.
            super("presenter", PresenterType.LOCAL, null, WithdrawVerificationPresenter.class);
        }
    }

}
