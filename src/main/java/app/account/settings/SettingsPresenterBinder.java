package app.account.settings;

import app.common.base.BaseSerializable;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies exactly one presenter binding for AccountSettingsFragment.
 */
public class SettingsPresenterBinder extends com.arellomobile.mvp.PresenterBinder<AccountSettingsFragment> {

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<AccountSettingsFragment>> getPresenterFields() {
        List<com.arellomobile.mvp.presenter.PresenterField<AccountSettingsFragment>> result = new ArrayList<>(1);
        result.add(new SettingsPresenterBinding());
        return result;
    }

    public class SettingsPresenterBinding extends com.arellomobile.mvp.presenter.PresenterField {
        public SettingsPresenterBinding() {
            // The "presenter" name and SettingsPresenter.class identify this binding.
            super("presenter", com.arellomobile.mvp.presenter.PresenterType.LOCAL, null, SettingsPresenter.class);
        }
        @Override
        public void bind(Object target, com.arellomobile.mvp.MvpPresenter presenter) {
            ((AccountSettingsFragment)target).presenter = (SettingsPresenter) presenter;
        }
        @Override
        @SuppressWarnings("ConstantConditions")
        public com.arellomobile.mvp.MvpPresenter providePresenter(Object delegate) {
            // requireArguments throws if the fragment has no arguments. A non-BaseSerializable
            // value under "navigate_to" fails the cast, while an absent one becomes null.
            return new SettingsPresenter((BaseSerializable) ((AccountSettingsFragment) delegate).requireArguments().getSerializable("navigate_to"));
        }
    }
}
