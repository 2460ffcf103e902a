package app.mnemonic.enter;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import com.dordeza.android.presentation.screens.mnemonic.enter.EnterMnemonicActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the single presenter field of EnterMnemonicActivity, so the list holds exactly one
 * provider.
 */
public class EnterMnemonicPresenterBinder extends PresenterBinder<EnterMnemonicActivity> {

    @Override
    public List<PresenterField<EnterMnemonicActivity>> getPresenterFields() {
        ArrayList<PresenterField<EnterMnemonicActivity>> presenterBinders = new ArrayList<>(1);
        presenterBinders.add(new PresenterProvider());
        return presenterBinders;
    }

    public class PresenterProvider extends PresenterField {
        public PresenterProvider() {
            super("presenter", PresenterType.LOCAL, null, EnterMnemonicPresenter.class);
        }


        /**
         * Writes the given presenter straight into the activity's public presenter field.
         */
        @Override
        public void bind(Object mvpView, MvpPresenter mvpPresenter) {
            ((EnterMnemonicActivity) mvpView).presenter = (EnterMnemonicPresenter) mvpPresenter;
        }


        /**
         * Builds a new EnterMnemonicPresenter on every call.
         */
        @Override
        public MvpPresenter providePresenter(Object mvpView) {
            EnterMnemonicActivity target = (EnterMnemonicActivity) mvpView;

            return new EnterMnemonicPresenter();
        }
    }
}
