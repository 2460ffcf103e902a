package app.wallet.list;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class WalletPresenterProvider extends PresenterBinder<WalletsFragment> {

    @Override
    public List<PresenterField<WalletsFragment>> getPresenterFields() {
        ArrayList bindings = new ArrayList(1);
        bindings.add(new PresenterBinding());

        return bindings;
    }

    /**
     * Binds the single presenter field: b builds a new WalletsPresenter on every call, ignoring
     * target, and a assigns it into the fragment.
     */
    public class PresenterBinding extends PresenterField {

        public PresenterBinding() {
            super("presenter", PresenterType.LOCAL, null, WalletsPresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(Object target) {
            WalletsFragment instance = (WalletsFragment) target;
            return new WalletsPresenter();
        }

        @Override
        public void bind(Object target, MvpPresenter presenter) {
            WalletsFragment instance = (WalletsFragment) target;
            instance.presenter = (WalletsPresenter) presenter;
        }
    }
}
