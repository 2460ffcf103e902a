/*
 * Lists the single presenter field of OverlayWarningDialog for the MVP library; PresenterField
 * creates an OverlayWarningPresenter and assigns it to the dialog's presenter field.
 */
package app.overlay.dialog;

import b.c.a.g;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class OverlayWarningPresenterBinder
extends g<OverlayWarningDialog> {
    @Override
    public List<b.c.a.k.a<OverlayWarningDialog>> a() {
        ArrayList<b.c.a.k.a<OverlayWarningDialog>> list = new ArrayList<>(1);
        list.add(new PresenterField());
        return list;
    }

    public class PresenterField 
    extends b.c.a.k.a {
        public PresenterField() {
            // The field named presenter is registered as a LOCAL presenter of class
            // OverlayWarningPresenter, with no tag.
            super("presenter", PresenterType.LOCAL, null, OverlayWarningPresenter.class);
        }

        @Override
        public void a(Object obj, b.c.a.d presenter) {
            ((OverlayWarningDialog) obj).presenter = (OverlayWarningPresenter) presenter;
        }

        @Override
        public b.c.a.d b(Object obj) {
            OverlayWarningDialog overlayWarningDialog = (OverlayWarningDialog) obj;
            // A new presenter is built on every call; the dialog argument is not used.
            return new OverlayWarningPresenter();
        }
    }
}
