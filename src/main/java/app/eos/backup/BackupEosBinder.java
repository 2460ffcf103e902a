/*
 * Lists one presenter provider for BackupEosScreen: a() returns a one-element list with
 * BackupEosPresenterProvider, whose b() builds a fresh BackupEosPresenter and whose a() only
 * null-checks the screen.
 */
package app.eos.backup;

import com.arellomobile.mvp.presenter.PresenterType;
import com.dordeza.android.presentation.screens.settings.eos.backup_eos.BackupEosScreen;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class BackupEosBinder extends b.c.a.g<BackupEosScreen> {

    @Override
    public List<b.c.a.k.a<BackupEosScreen>> a() {
        List<b.c.a.k.a<BackupEosScreen>> list = new ArrayList<>(1);
        list.add(new BackupEosPresenterProvider());
        return list;
    }

    public class BackupEosPresenterProvider extends b.c.a.k.a {
        public BackupEosPresenterProvider() {
            super("presenter", PresenterType.LOCAL, null, BackupEosPresenter.class);
        }

        @Override
        public void a(Object obj, b.c.a.d mvpPresenter) {
            // the presenter is not stored on the screen
            BackupEosScreen screen = (BackupEosScreen) obj;
            BackupEosPresenter presenter = (BackupEosPresenter) mvpPresenter;
            // Throws NullPointerException for a null screen; otherwise the call has no effect.
            Objects.requireNonNull(screen);
        }

        @Override
        public b.c.a.d b(Object obj) {
            BackupEosScreen screen = (BackupEosScreen) obj;
            // The screen is cast but not read, so each call yields an identical new presenter.
            return new BackupEosPresenter();
        }
    }
}
