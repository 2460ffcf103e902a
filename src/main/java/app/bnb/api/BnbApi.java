package app.bnb.api;

import app.bnb.api.request.BnbAddressRequest;
import app.bnb.api.request.BnbBroadcastRequest;
import app.bnb.api.request.BnbTransactionsRequest;
import app.bnb.api.response.BnbAccountResponse;
import app.bnb.api.response.BnbFeesResponse;
import app.bnb.api.response.BnbPushTxResponse;
import app.bnb.api.response.BnbTransactionsResponse;

import o0.b.w;

import y0.i0.f;
import y0.i0.o;

/**
 * Every endpoint uses an absolute URL, and every result type extends BnbBaseResponse, so isSuccess
 * is available on each.
 */
public interface BnbApi {

    @f("https://api.backend.example/proxy/bnb/fees")
    w<BnbFeesResponse> getFees();

    @o("https://api.backend.example/proxy/bnb/transactions")
    w<BnbTransactionsResponse> listTransactions(@y0.i0.a BnbTransactionsRequest bnbTransactionsRequest);

    @o("https://api.backend.example/proxy/bnb/balance")
    w<BnbAccountResponse> getBalance(@y0.i0.a BnbAddressRequest bnbAddressRequest);

    /**
     * data carries the transaction as one string; the resulting hash is read through
     * PushTxData.getHash.
     */
    @o("https://api.backend.example/proxy/bnb/pushTx")
    w<BnbPushTxResponse> broadcastTx(@y0.i0.a BnbBroadcastRequest bnbBroadcastRequest);
}
