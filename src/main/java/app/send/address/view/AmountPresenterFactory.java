package app.send.address.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class AmountPresenterFactory extends j {
    @Override
    public b.c.a.l.a<? extends f> a() {
        // Each call builds a new AddressViewState; none is shared.
        return new AddressViewState();
    }
}
