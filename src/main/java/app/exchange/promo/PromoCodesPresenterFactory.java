package app.exchange.promo;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * Creates the PromoCodesViewState that sits between the presenter and the dialog.
 */
public class PromoCodesPresenterFactory extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new PromoCodesViewState();
    }

}
