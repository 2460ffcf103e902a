package app.transfer.validation;

import app.wallet.xdc.mapping.XdcStore;

/** Holds the XDC store, from which the transaction details reload an XDC transaction (TxPresenter). */
public final class XdcGatewayHolder {
    public final XdcStore gateway;

    public XdcGatewayHolder(XdcStore gateway) {
        this.gateway = gateway;
    }
}
