package app.mnemonic.success;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import com.dordeza.android.presentation.screens.mnemonic.success.SuccessMnemonicActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the bindings for SuccessMnemonicActivity; the returned list always holds exactly one
 * entry, the presenter binding.
 */
public class SuccessMnemonicModule extends PresenterBinder<SuccessMnemonicActivity> {

    public class PresenterBinding extends PresenterField {
        public PresenterBinding() {
            super("presenter", PresenterType.LOCAL, null, SuccessMnemonicPresenter.class);
        }

        /**
         * Builds a fresh presenter on every call; nothing taken from the screen goes into it.
         */
        @Override
        public MvpPresenter providePresenter(Object providesFrom) {
            SuccessMnemonicActivity screen = (SuccessMnemonicActivity) providesFrom;
            return new SuccessMnemonicPresenter();
        }

        /**
         * Writes straight into screen.presenter, so that field must stay non-private and of this
         * type.
         */
        @Override
        public void bind(Object providesTo, MvpPresenter presenter) {
            SuccessMnemonicActivity screen = (SuccessMnemonicActivity) providesTo;
            screen.presenter = (SuccessMnemonicPresenter) presenter;
        }
    }

    @Override
    public List<PresenterField<SuccessMnemonicActivity>> getPresenterFields() {
        List<PresenterField<SuccessMnemonicActivity>> bindings = new ArrayList<>(1);
        bindings.add(new PresenterBinding());
        return bindings;
    }
}
