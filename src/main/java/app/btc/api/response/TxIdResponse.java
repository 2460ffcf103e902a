package app.btc.api.response;

import b.i.d.u.c;

/**
 * Returned by BtcApi.pushTx; its payload is the single string in data.
 */
public final class TxIdResponse extends BaseResponse {
    @c("data")
    private String data;

    public final String getData() {
        return this.data;
    }
}
