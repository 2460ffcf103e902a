/*
 * Binds FeeSelectionFragment to a FeePresenter: a() returns a list holding one PresenterBinding,
 * for the field named "presenter" and of PresenterType.LOCAL.
 */
package app.send.fee;

import java.util.ArrayList;
import java.util.List;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

public class FeePresenterProvider extends b.c.a.g<FeeSelectionFragment> {
    @Override
    public List<b.c.a.k.a<FeeSelectionFragment>> a() {
        ArrayList<b.c.a.k.a<FeeSelectionFragment>> bindings = new ArrayList<>(1);
        bindings.add(new FeePresenterProvider.PresenterBinding());
        return bindings;
    }

    public class PresenterBinding extends b.c.a.k.a {
        public PresenterBinding() {
            super("presenter", PresenterType.LOCAL, null, FeePresenter.class);
        }

        /**
         * Stores the given presenter in the fragment's presenter field, cast to FeePresenter.
         */
        @Override
        public void a(Object target, b.c.a.d presenter) {
            ((FeeSelectionFragment) target).presenter = (FeePresenter) presenter;
        }

        /**
         * Builds a new FeePresenter on every call; the fragment argument plays no part in it.
         */
        @Override
        public b.c.a.d b(Object target) {
            FeeSelectionFragment fragment = (FeeSelectionFragment) target;
            return new FeePresenter();
        }
    }
}
