package app.btc.api;

import app.btc.api.request.HistoryRequest;
import app.btc.api.request.PushTxRequest;
import app.btc.api.request.UnspentRequest;
import app.btc.api.response.FeesResponse;
import app.btc.api.response.HistoryResponse;
import app.btc.api.response.TxIdResponse;
import app.btc.api.response.UnspentsResponse;

import o0.b.w;

import y0.i0.a;
import y0.i0.f;
import y0.i0.o;

/**
 * HistoryResponse, FeesResponse and TxIdResponse extend BaseResponse, so a delivered response
 * still needs isSuccess checked. fetchFees is the only call taking no argument.
 */
public interface BtcApi {
    @o("https://api.provider.example/proxy/btcv/history")
    w<HistoryResponse> fetchHistory(@a HistoryRequest historyRequest);

    @f("https://api.provider.example/proxy/btcv/fees")
    w<FeesResponse> fetchFees();

    @o("https://api.provider.example/proxy/btcv/unspent")
    w<UnspentsResponse> fetchUnspent(@a UnspentRequest unspentRequest);

    @o("https://api.provider.example/proxy/btcv/pushtx")
    w<TxIdResponse> pushTx(@a PushTxRequest pushTxRequest);
}
