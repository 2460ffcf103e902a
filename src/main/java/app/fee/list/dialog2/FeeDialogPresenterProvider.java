/*
 * Binds a GasFeePresenter to FeeSelectionDialog for the MVP library through a single spec tagged
 * "presenter". The spec builds the presenter from the fragment's arguments and then stores it in
 * the dialog's public presenter field.
 */
package app.fee.list.dialog2;

import androidx.fragment.app.Fragment;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class FeeDialogPresenterProvider extends b.c.a.g<FeeSelectionDialog> {
    @Override
    public List<b.c.a.k.a<FeeSelectionDialog>> a() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new PresenterSpec());
        return arrayList;
    }

    public class PresenterSpec extends b.c.a.k.a {
        public PresenterSpec() {
            super("presenter", PresenterType.LOCAL, null, GasFeePresenter.class);
        }

        @Override
        public b.c.a.d b(Object obj) {
            Fragment fragment = (FeeSelectionDialog) obj;
            ArrayList parcelableArrayList = fragment.requireArguments().getParcelableArrayList("fee_list");
            int i = fragment.requireArguments().getInt("selected_level", 0);
            String string = fragment.requireArguments().getString("coin");
            return new GasFeePresenter(parcelableArrayList, i, string);
        }

        @Override
        public void a(Object obj, b.c.a.d mvpPresenter) {
            ((FeeSelectionDialog) obj).presenter = (GasFeePresenter) mvpPresenter;
        }
    }
}
