/*
 * Tells the presenter framework how AccountSettingsFragment gets its SettingsPresenter. A single
 * binding, registered under the name "presenter" as a local presenter, builds the presenter and
 * writes it into the fragment's presenter field.
 */
package app.account.settings;

import app.common.base.BaseSerializable;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class SettingsPresenterBinder extends b.c.a.g<AccountSettingsFragment> {

    @Override
    public List<b.c.a.k.a<AccountSettingsFragment>> a() {
        List<b.c.a.k.a<AccountSettingsFragment>> result = new ArrayList<>(1);
        result.add(new SettingsPresenterBinding());
        return result;
    }

    public class SettingsPresenterBinding extends b.c.a.k.a {
        public SettingsPresenterBinding() {
            super("presenter", PresenterType.LOCAL, null, SettingsPresenter.class);
        }
        @Override
        public void a(Object target, b.c.a.d presenter) {
            ((AccountSettingsFragment)target).presenter = (SettingsPresenter) presenter;
        }
        @Override
        @SuppressWarnings("ConstantConditions")
        public b.c.a.d b(Object delegate) {
            // requireArguments throws if the fragment has no arguments, and a missing
            // "navigate_to" entry passes null to the constructor.
            return new SettingsPresenter((BaseSerializable) ((AccountSettingsFragment) delegate).requireArguments().getSerializable("navigate_to"));
        }
    }
}
