package app.devicepin.warning;

import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers the single presenter field of DevicePinWarningDialog.
 */
public class DevicePinWarningBinder extends PresenterBinder<DevicePinWarningDialog> {

    public class PresenterBinding extends com.arellomobile.mvp.presenter.PresenterField {
        public PresenterBinding() {
            super("presenter", com.arellomobile.mvp.presenter.PresenterType.LOCAL, null, DevicePinWarningPresenter.class);
        }

        @Override
        public void bind(Object target, com.arellomobile.mvp.MvpPresenter presenter) {
            ((DevicePinWarningDialog) target).presenter = (DevicePinWarningPresenter) presenter;
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter providePresenter(Object target) {
            // Each call creates a new presenter. Method a then assigns it to the dialog's
            // presenter field.
            return new DevicePinWarningPresenter();
        }
    }

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<DevicePinWarningDialog>> getPresenterFields() {
        ArrayList<com.arellomobile.mvp.presenter.PresenterField<DevicePinWarningDialog>> arrayList = new ArrayList<>(1);
        arrayList.add(new PresenterBinding());
        return arrayList;
    }
}
