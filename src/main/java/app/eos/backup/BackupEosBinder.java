package app.eos.backup;

import com.dordeza.android.presentation.screens.settings.eos.backup_eos.BackupEosScreen;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class BackupEosBinder extends com.arellomobile.mvp.PresenterBinder<BackupEosScreen> {

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<BackupEosScreen>> getPresenterFields() {
        List<com.arellomobile.mvp.presenter.PresenterField<BackupEosScreen>> list = new ArrayList<>(1);
        list.add(new BackupEosPresenterProvider());
        return list;
    }

    /**
     * b() builds a new presenter on every call and does not read the screen argument.
     */
    public class BackupEosPresenterProvider extends com.arellomobile.mvp.presenter.PresenterField {
        public BackupEosPresenterProvider() {
            super("presenter", com.arellomobile.mvp.presenter.PresenterType.LOCAL, null, BackupEosPresenter.class);
        }

        @Override
        public void bind(Object obj, com.arellomobile.mvp.MvpPresenter mvpPresenter) {
            // the presenter is not stored on the screen
            BackupEosScreen screen = (BackupEosScreen) obj;
            BackupEosPresenter presenter = (BackupEosPresenter) mvpPresenter;
            // Its only effect is a NullPointerException when the screen is null.
            Objects.requireNonNull(screen);
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter providePresenter(Object obj) {
            BackupEosScreen screen = (BackupEosScreen) obj;
            return new BackupEosPresenter();
        }
    }
}
