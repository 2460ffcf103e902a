/*
 * Supplies a new AddressViewState each time a view state is requested.
 */
package app.send.address.view;


public class AmountPresenterFactory extends com.arellomobile.mvp.ViewStateProvider {
    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState getViewState() {
        return new AddressViewState();
    }
}
