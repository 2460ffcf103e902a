package app.lock.timeout;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers the single presenter binding for LockTimeoutFragment; the list is sized for exactly
 * that entry.
 */
public class LockTimeoutPresenterBinder extends com.arellomobile.mvp.PresenterBinder<LockTimeoutFragment> {

    public class PresenterBinding extends com.arellomobile.mvp.presenter.PresenterField {
        public PresenterBinding() {
            super("presenter", com.arellomobile.mvp.presenter.PresenterType.LOCAL, null, LockTimeoutPresenter.class);
        }

        /**
         * Writes straight into the fragment's presenter field, so that field must stay accessible
         * from this package.
         */
        @Override // b.c.a.k.a
        public void bind(Object obj, com.arellomobile.mvp.MvpPresenter mvpPresenter) {
            ((LockTimeoutFragment) obj).presenter = (LockTimeoutPresenter) mvpPresenter;
        }

        /**
         * The fragment argument is not used; every call creates a new LockTimeoutPresenter.
         */
        @Override // b.c.a.k.a
        public com.arellomobile.mvp.MvpPresenter providePresenter(Object obj) {
            LockTimeoutFragment lockTimeoutFragment = (LockTimeoutFragment) obj;
            return new LockTimeoutPresenter();
        }
    }

    @Override // b.c.a.g
    public List<com.arellomobile.mvp.presenter.PresenterField<LockTimeoutFragment>> getPresenterFields() {
        ArrayList<com.arellomobile.mvp.presenter.PresenterField<LockTimeoutFragment>> arrayList = new ArrayList<>(1);
        arrayList.add(new PresenterBinding());
        return arrayList;
    }
}
