/*
 * Supplies the success screen's presenter through Moxy: a() returns a list holding one
 * PresenterBinding, whose b(...) builds a new SuccessMnemonicPresenter and whose a(...) stores a
 * given presenter in the screen's presenter field.
 */
package app.mnemonic.success;

import b.c.a.d;
import b.c.a.g;
import b.c.a.k.a;
import com.arellomobile.mvp.presenter.PresenterType;

import com.dordeza.android.presentation.screens.mnemonic.success.SuccessMnemonicActivity;

import java.util.ArrayList;
import java.util.List;

public class SuccessMnemonicModule extends g<SuccessMnemonicActivity> {

    public class PresenterBinding extends a {
        public PresenterBinding() {
            // The presenter is registered under the tag "presenter" with LOCAL type, so Moxy keeps
            // it for this screen only.
            super("presenter", PresenterType.LOCAL, null, SuccessMnemonicPresenter.class);
        }

        @Override
        public d b(Object providesFrom) {
            SuccessMnemonicActivity screen = (SuccessMnemonicActivity) providesFrom;
            // Nothing is read from the screen; each call gives a fresh presenter built with no
            // arguments.
            return new SuccessMnemonicPresenter();
        }

        @Override
        public void a(Object providesTo, d presenter) {
            SuccessMnemonicActivity screen = (SuccessMnemonicActivity) providesTo;
            screen.presenter = (SuccessMnemonicPresenter) presenter;
        }
    }

    @Override
    public List<a<SuccessMnemonicActivity>> a() {
        List<a<SuccessMnemonicActivity>> bindings = new ArrayList<>(1);
        bindings.add(new PresenterBinding());
        return bindings;
    }
}
