/*
 * Gives the dialog its presenter: a() returns one binding whose b builds a fresh
 * DevicePinWarningPresenter and whose a stores it in the dialog's presenter field.
 */
package app.devicepin.warning;

import b.c.a.g;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class DevicePinWarningBinder extends g<DevicePinWarningDialog> {

    public class PresenterBinding extends b.c.a.k.a {
        public PresenterBinding() {
            super("presenter", PresenterType.LOCAL, null, DevicePinWarningPresenter.class);
        }

        @Override
        public void a(Object target, b.c.a.d presenter) {
            ((DevicePinWarningDialog) target).presenter = (DevicePinWarningPresenter) presenter;
        }

        @Override
        public b.c.a.d b(Object target) {
            // Each call builds a new presenter, and the target is not consulted.
            return new DevicePinWarningPresenter();
        }
    }

    @Override
    public List<b.c.a.k.a<DevicePinWarningDialog>> a() {
        ArrayList<b.c.a.k.a<DevicePinWarningDialog>> arrayList = new ArrayList<>(1);
        arrayList.add(new PresenterBinding());
        return arrayList;
    }
}
