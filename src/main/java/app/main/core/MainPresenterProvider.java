package app.main.core;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;


import com.dordeza.android.presentation.screens.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class MainPresenterProvider extends PresenterBinder<MainActivity> {

    public class PresenterBinding extends PresenterField {

        /**
         * Injects the created presenter into the activity field; the cast assumes a
         * WalletsPresenter.
         */
        @Override
        public void bind(Object target, MvpPresenter presenter) {
            ((MainActivity) target).presenter = (WalletsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(Object target) {
            // The flag comes from the launching intent's "is_create" extra and is false when that
            // extra is absent.
            return new WalletsPresenter(((MainActivity) target).getIntent().getBooleanExtra("is_create", false));
        }

        public PresenterBinding() {
            super("presenter", PresenterType.LOCAL, null, WalletsPresenter.class);
        }
    }

    @Override
    public List<PresenterField<MainActivity>> getPresenterFields() {
        List<PresenterField<MainActivity>> result = new ArrayList<>(1);
        result.add(new PresenterBinding());
        return result;
    }
}
