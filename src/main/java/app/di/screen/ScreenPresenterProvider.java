/*
 * Lists one presenter binding for ScanFragment. Its b(target) builds a new ScreenPresenter, which
 * wires itself from the app component. Its a(target, value) receives a fragment and presenter pair
 * and checks only that the fragment is non-null.
 */
package app.di.screen;

import b.c.a.g;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ScreenPresenterProvider extends g<ScanFragment> {

    @Override
    public List<b.c.a.k.a<ScanFragment>> a() {
        List<b.c.a.k.a<ScanFragment>> list = new ArrayList<>(1);
        list.add(new PresenterBinding());
        return list;
    }

    public class PresenterBinding extends b.c.a.k.a {

        public PresenterBinding() {
            super("presenter", PresenterType.LOCAL, null, ScreenPresenter.class);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void a(Object target, b.c.a.d value) {
            ScanFragment t = (ScanFragment) target;
            ScreenPresenter x = (ScreenPresenter) value;
            // A null target gets through both casts and fails here with NullPointerException. A
            // target or value of the wrong type fails earlier with ClassCastException.
            Objects.requireNonNull(t);

        }

        @Override
        @SuppressWarnings("unchecked")
        public b.c.a.d b(Object target) {
            ScanFragment t = (ScanFragment) target;
            return new ScreenPresenter();
        }
    }
}
