package app.ui.eos.createaccount.promocode;

import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.dordeza.android.presentation.screens.settings.eos.create_account.CreateAccountScreen;

import java.util.ArrayList;
import java.util.List;

// Creates the screen's local presenter and injects it into the "presenter" field.
public class PromocodePresenterBinder extends com.arellomobile.mvp.PresenterBinder<CreateAccountScreen> {

    @Override
    public List<PresenterField<CreateAccountScreen>> getPresenterFields() {
        // Sized for its one binding.
        ArrayList<PresenterField<CreateAccountScreen>> presenterBindings = new ArrayList<>(1);
        presenterBindings.add(new PromocodePresenterBinder.PresenterBinding());
        return presenterBindings;
    }

    public class PresenterBinding extends PresenterField {

        public PresenterBinding() {
            // "presenter" must match the field assigned in a below, or the binding and the field
            // drift apart.
            super("presenter", PresenterType.LOCAL, null, PromocodePresenter.class);
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter providePresenter(Object delegate) {
            CreateAccountScreen screen = (CreateAccountScreen) delegate;
            return new PromocodePresenter();
        }

        @Override
        public void bind(Object delegate, com.arellomobile.mvp.MvpPresenter presenter) {
            CreateAccountScreen screen = (CreateAccountScreen) delegate;
            screen.presenter = (PromocodePresenter) presenter;
        }
    }
}
