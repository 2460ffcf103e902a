package app.overlay.dialog;

import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the MVP library create the dialog's presenter and inject it.
 */
public class OverlayWarningPresenterBinder
extends PresenterBinder<OverlayWarningDialog> {
    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<OverlayWarningDialog>> getPresenterFields() {
        ArrayList<com.arellomobile.mvp.presenter.PresenterField<OverlayWarningDialog>> list = new ArrayList<>(1);
        list.add(new PresenterField());
        return list;
    }

    public class PresenterField 
    extends com.arellomobile.mvp.presenter.PresenterField {
        public PresenterField() {
            // The name matches the dialog's presenter field.
            super("presenter", com.arellomobile.mvp.presenter.PresenterType.LOCAL, null, OverlayWarningPresenter.class);
        }

        @Override
        public void bind(Object obj, com.arellomobile.mvp.MvpPresenter presenter) {
            ((OverlayWarningDialog) obj).presenter = (OverlayWarningPresenter) presenter;
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter providePresenter(Object obj) {
            OverlayWarningDialog overlayWarningDialog = (OverlayWarningDialog) obj;
            // Returns a new presenter on every call; the dialog argument is not used.
            return new OverlayWarningPresenter();
        }
    }
}
