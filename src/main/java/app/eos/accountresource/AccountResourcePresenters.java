/*
 * Supplies the presenter bindings for EosAccountResourceActivity. a() returns a one-element list
 * holding a PresenterBinding, whose methods create a new AccountResourcePresenter and assign a
 * given presenter to the activity's presenter field.
 */
package app.eos.accountresource;

import b.c.a.d;
import b.c.a.g;
import b.c.a.k.a;
import com.arellomobile.mvp.presenter.PresenterType;

import com.dordeza.android.presentation.screens.settings.eos.eos_account_setting.EosAccountResourceActivity;

import java.util.ArrayList;
import java.util.List;

public class AccountResourcePresenters extends g<EosAccountResourceActivity>
{
    @Override
    public List<a<EosAccountResourceActivity>> a()
    {
        final ArrayList<a<EosAccountResourceActivity>> result = new ArrayList<>(1);
        result.add(new PresenterBinding());
        return result;
    }

    public class PresenterBinding extends a<EosAccountResourceActivity>
    {
        public PresenterBinding()
        {
            // Registers the binding under the field name "presenter" as a LOCAL presenter of class
            // AccountResourcePresenter.
            super("presenter", PresenterType.LOCAL, null, AccountResourcePresenter.class);
        }

        @Override
        public void a(EosAccountResourceActivity target, d presenter)
        {
            // The cast throws ClassCastException if given any other presenter type.
            target.presenter = (AccountResourcePresenter) presenter;
        }

        @Override
        public d b(EosAccountResourceActivity target)
        {
            return new AccountResourcePresenter();
        }
    }
}
