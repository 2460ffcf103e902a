/*
 * Lists one presenter provider for BackupEosCompleteScreen: its b() creates a new
 * BackupEosCompletePresenter and its a() writes the given presenter into the screen's
 * backupPresenter field.
 */
package app.eos.backup;

import com.arellomobile.mvp.presenter.PresenterType;
import com.dordeza.android.presentation.screens.settings.eos.backup_eos.BackupEosCompleteScreen;

import java.util.ArrayList;
import java.util.List;

public class BackupEosCompleteBinder extends b.c.a.g<BackupEosCompleteScreen> {

    @Override
    public List<b.c.a.k.a<BackupEosCompleteScreen>> a() {
        List<b.c.a.k.a<BackupEosCompleteScreen>> list = new ArrayList<>(1);
        list.add(new BackupEosCompletePresenterProvider());
        return list;
    }

    public class BackupEosCompletePresenterProvider extends b.c.a.k.a {
        public BackupEosCompletePresenterProvider() {
            super("presenter", PresenterType.LOCAL, null, BackupEosCompletePresenter.class);
        }

        /**
         * Both casts throw ClassCastException if a different screen or presenter type is passed.
         */
        @Override
        public void a(Object obj, b.c.a.d mvpPresenter) {
            ((BackupEosCompleteScreen) obj).backupPresenter = (BackupEosCompletePresenter) mvpPresenter;
        }

        /**
         * The screen argument is ignored; every call returns a new presenter.
         */
        @Override
        public b.c.a.d b(Object obj) {
            return new BackupEosCompletePresenter();
        }
    }
}
