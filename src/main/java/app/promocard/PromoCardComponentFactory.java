/*
 * Supplies the MVP view state for the promo card screen; each call returns a new
 * PromoCardViewImpl.
 */
package app.promocard;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

public class PromoCardComponentFactory extends ViewStateProvider {

    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState getViewState() {
        return new PromoCardViewImpl();
    }

}
