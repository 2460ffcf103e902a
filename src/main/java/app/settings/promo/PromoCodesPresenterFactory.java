/*
 * Supplies the promo code screen's view state; each getViewState call returns a new
 * PromoCodesViewState.
 */
package app.settings.promo;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

public class PromoCodesPresenterFactory extends ViewStateProvider {

    @Override public com.arellomobile.mvp.viewstate.MvpViewState getViewState() {
        return new PromoCodesViewState();
    }
}
