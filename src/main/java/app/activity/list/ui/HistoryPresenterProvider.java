/*
 * Supplies the single binding that gives ActivityFragment its HistoryPresenter: the binding
 * creates a new presenter and writes it into the fragment's presenter field.
 */
package app.activity.list.ui;

import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class HistoryPresenterProvider extends b.c.a.g<ActivityFragment> {
    public class PresenterBinding extends b.c.a.k.a {
        @Override
        public void a(Object target, b.c.a.d presenter) {
            ((ActivityFragment) target).presenter = (HistoryPresenter) presenter;
        }

        public PresenterBinding() {
            // Registered under the name presenter, as a LOCAL presenter of type HistoryPresenter.
            super("presenter", PresenterType.LOCAL, null, HistoryPresenter.class);
        }

        @Override
        public b.c.a.d b(Object target) {
            return new HistoryPresenter();
        }
    }

    @Override
    public List<b.c.a.k.a<ActivityFragment>> a() {
        List<b.c.a.k.a<ActivityFragment>> bindings = new ArrayList<>(1);
        bindings.add(new PresenterBinding());
        return bindings;
    }
}
