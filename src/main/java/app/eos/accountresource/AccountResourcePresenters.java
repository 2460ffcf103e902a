package app.eos.accountresource;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import com.dordeza.android.presentation.screens.settings.eos.eos_account_setting.EosAccountResourceActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers exactly one binding, so the list is sized to 1.
 */
public class AccountResourcePresenters extends PresenterBinder<EosAccountResourceActivity>
{
    @Override
    public List<PresenterField<EosAccountResourceActivity>> getPresenterFields()
    {
        final ArrayList<PresenterField<EosAccountResourceActivity>> result = new ArrayList<>(1);
        result.add(new PresenterBinding());
        return result;
    }

    public class PresenterBinding extends PresenterField<EosAccountResourceActivity>
    {
        public PresenterBinding()
        {
            // The binding is keyed by the field name "presenter" and creates
            // AccountResourcePresenter instances.
            super("presenter", PresenterType.LOCAL, null, AccountResourcePresenter.class);
        }

        @Override
        public void bind(EosAccountResourceActivity target, MvpPresenter presenter)
        {
            // The cast holds only when the presenter handed in is an AccountResourcePresenter,
            // such as one built by b below.
            target.presenter = (AccountResourcePresenter) presenter;
        }

        @Override
        public MvpPresenter providePresenter(EosAccountResourceActivity target)
        {
            // Builds a new presenter on every call; nothing here keeps or reuses an instance.
            return new AccountResourcePresenter();
        }
    }
}
