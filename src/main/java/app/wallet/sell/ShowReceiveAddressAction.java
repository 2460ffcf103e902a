/*
 * Callback attached to the sell instruction: it resets the presenter's state first, then asks the
 * view to open the payment's redirect address in a browser.
 */
package app.wallet.sell;

public final class ShowReceiveAddressAction extends r0.s.c.l implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    /**
     * Holds the consumer; the actual presenter is read from the consumer's field.
     */
    public final ReceiveAddressConsumer presenter;
    public final String address;

    public ShowReceiveAddressAction(ReceiveAddressConsumer presenter, String address) {
        super(0);
        this.presenter = presenter;
        this.address = address;
    }

    @Override
    public kotlin.Unit invoke() {
        SellPresenter presenter = this.presenter.presenter;
        presenter.resetState();
        presenter.view.showInBrowser(address);
        return kotlin.Unit.INSTANCE;
    }
}
