package app.mnemonic.logout;

import com.dordeza.android.presentation.screens.mnemonic.logout.LogoutMnemonicActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the presenter factories for LogoutMnemonicActivity. There is only one, and it fills the
 * activity's presenter field.
 */
public class LogoutMnemonicModule extends com.arellomobile.mvp.PresenterBinder<LogoutMnemonicActivity> {

    public class PresenterFactory extends com.arellomobile.mvp.presenter.PresenterField {

        public PresenterFactory() {
            super("presenter", com.arellomobile.mvp.presenter.PresenterType.LOCAL, null, LogoutMnemonicPresenter.class);
        }

        @Override
        public void bind(Object obj, com.arellomobile.mvp.MvpPresenter presenter) {
            ((LogoutMnemonicActivity) obj).presenter = (LogoutMnemonicPresenter) presenter;
        }

        /**
         * Builds a fresh presenter on every call. The target activity is cast but not otherwise
         * used.
         */
        @Override
        public com.arellomobile.mvp.MvpPresenter providePresenter(Object target) {
            LogoutMnemonicActivity activity = (LogoutMnemonicActivity) target;
            return new LogoutMnemonicPresenter();
        }
    }

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<LogoutMnemonicActivity>> getPresenterFields() {
        List<com.arellomobile.mvp.presenter.PresenterField<LogoutMnemonicActivity>> arrayList = new ArrayList<>(1);
        arrayList.add(new PresenterFactory());
        return arrayList;
    }
}
