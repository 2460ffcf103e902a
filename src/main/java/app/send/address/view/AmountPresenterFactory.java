package app.send.address.view;

import app.di2.f;
import app.di2.j;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class AmountPresenterFactory extends j {
    @Override
    public MvpViewState<? extends f> a() {
        // Each call builds a new AddressViewState; none is shared.
        return new AddressViewState();
    }
}
