/*
 * Sets up how LogoutMnemonicActivity gets its presenter. a() returns a list holding one
 * PresenterFactory. That factory's b() builds a new LogoutMnemonicPresenter, and its a() stores a
 * given presenter into the activity's presenter field.
 */
package app.mnemonic.logout;

import com.arellomobile.mvp.presenter.PresenterType;
import com.dordeza.android.presentation.screens.mnemonic.logout.LogoutMnemonicActivity;

import java.util.ArrayList;
import java.util.List;

public class LogoutMnemonicModule extends b.c.a.g<LogoutMnemonicActivity> {

    public class PresenterFactory extends b.c.a.k.a {

        public PresenterFactory() {
            // Passes the tag "presenter", the LOCAL type, null as the third argument, and the
            // class this factory produces.
            super("presenter", PresenterType.LOCAL, null, LogoutMnemonicPresenter.class);
        }

        /**
         * Both arguments are cast, so a target that is not a LogoutMnemonicActivity throws
         * ClassCastException.
         */
        @Override
        public void a(Object obj, b.c.a.d presenter) {
            ((LogoutMnemonicActivity) obj).presenter = (LogoutMnemonicPresenter) presenter;
        }

        @Override
        public b.c.a.d b(Object target) {
            LogoutMnemonicActivity activity = (LogoutMnemonicActivity) target;
            return new LogoutMnemonicPresenter();
        }
    }

    @Override
    public List<b.c.a.k.a<LogoutMnemonicActivity>> a() {
        List<b.c.a.k.a<LogoutMnemonicActivity>> arrayList = new ArrayList<>(1);
        arrayList.add(new PresenterFactory());
        return arrayList;
    }
}
