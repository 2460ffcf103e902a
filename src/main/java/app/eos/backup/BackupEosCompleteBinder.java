package app.eos.backup;

import com.dordeza.android.presentation.screens.settings.eos.backup_eos.BackupEosCompleteScreen;

import java.util.ArrayList;
import java.util.List;

public class BackupEosCompleteBinder extends com.arellomobile.mvp.PresenterBinder<BackupEosCompleteScreen> {

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<BackupEosCompleteScreen>> getPresenterFields() {
        // Capacity 1: this screen has exactly one presenter to bind.
        List<com.arellomobile.mvp.presenter.PresenterField<BackupEosCompleteScreen>> list = new ArrayList<>(1);
        list.add(new BackupEosCompletePresenterProvider());
        return list;
    }

    /**
     * b() builds a fresh presenter, and a() stores it in the screen's presenter field, whose name
     * matches the string below.
     */
    public class BackupEosCompletePresenterProvider extends com.arellomobile.mvp.presenter.PresenterField {
        public BackupEosCompletePresenterProvider() {
            super("presenter", com.arellomobile.mvp.presenter.PresenterType.LOCAL, null, BackupEosCompletePresenter.class);
        }

        @Override
        public void bind(Object obj, com.arellomobile.mvp.MvpPresenter mvpPresenter) {
            ((BackupEosCompleteScreen) obj).presenter = (BackupEosCompletePresenter) mvpPresenter;
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter providePresenter(Object obj) {
            return new BackupEosCompletePresenter();
        }
    }
}
