/*
 * Tells the MVP library how to give LockTimeoutFragment its presenter. a() returns one binding,
 * registered under the name presenter as LOCAL. Its b() creates a new LockTimeoutPresenter without
 * using the fragment, and its a() assigns the presenter to the fragment's presenter field.
 */
package app.lock.timeout;

import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class LockTimeoutPresenterBinder extends b.c.a.g<LockTimeoutFragment> {

    public class PresenterBinding extends b.c.a.k.a {
        public PresenterBinding() {
            super("presenter", PresenterType.LOCAL, null, LockTimeoutPresenter.class);
        }

        @Override // b.c.a.k.a
        public void a(Object obj, b.c.a.d mvpPresenter) {
            ((LockTimeoutFragment) obj).presenter = (LockTimeoutPresenter) mvpPresenter;
        }

        @Override // b.c.a.k.a
        public b.c.a.d b(Object obj) {
            LockTimeoutFragment lockTimeoutFragment = (LockTimeoutFragment) obj;
            return new LockTimeoutPresenter();
        }
    }

    @Override // b.c.a.g
    public List<b.c.a.k.a<LockTimeoutFragment>> a() {
        ArrayList<b.c.a.k.a<LockTimeoutFragment>> arrayList = new ArrayList<>(1);
        arrayList.add(new PresenterBinding());
        return arrayList;
    }
}
