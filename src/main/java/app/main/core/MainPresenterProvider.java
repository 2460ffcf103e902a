/*
 * Creates and assigns MainActivity's presenter. a() returns a list holding one PresenterBinding
 * for the field named presenter. The binding's b builds a WalletsPresenter from the activity
 * intent's is_create boolean, which is false when the extra is absent. Its a casts a given
 * presenter to WalletsPresenter and stores it in MainActivity.presenter.
 */
package app.main.core;

import b.c.a.d;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;


import com.dordeza.android.presentation.screens.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class MainPresenterProvider extends b.c.a.g<MainActivity> {

    public class PresenterBinding extends b.c.a.k.a {

        @Override
        public void a(Object target, d presenter) {
            ((MainActivity) target).presenter = (WalletsPresenter) presenter;
        }

        @Override
        public d b(Object target) {
            return new WalletsPresenter(((MainActivity) target).getIntent().getBooleanExtra("is_create", false));
        }

        public PresenterBinding() {
            super("presenter", PresenterType.LOCAL, null, WalletsPresenter.class);
        }
    }

    @Override
    public List<b.c.a.k.a<MainActivity>> a() {
        List<b.c.a.k.a<MainActivity>> result = new ArrayList<>(1);
        result.add(new PresenterBinding());
        return result;
    }
}
