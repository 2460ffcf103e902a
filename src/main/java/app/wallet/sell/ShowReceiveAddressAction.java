package app.wallet.sell;

public final class ShowReceiveAddressAction extends r0.s.c.l implements r0.s.b.a<r0.m> {
    public final ReceiveAddressConsumer presenter;
    public final String address;

    public ShowReceiveAddressAction(ReceiveAddressConsumer presenter, String address) {
        super(0);
        this.presenter = presenter;
        this.address = address;
    }

    @Override
    public r0.m invoke() {
        SellPresenter presenter = this.presenter.presenter;
        // Resets the presenter state, then opens the payment redirect address in the browser.
        presenter.resetState();
        presenter.view.showInBrowser(address);
        return r0.m.a;
    }
}
