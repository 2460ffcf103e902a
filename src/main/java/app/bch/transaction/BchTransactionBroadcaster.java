/*
 * Sends a finished transaction to the network through the proxy API and yields its transaction id.
 * The raw hex from the HexDumpBuilder goes out as the single entry of a send-raw request. The id
 * is then worked out locally by TxIdMapper from that same raw data, not read from the response.
 */
package app.bch.transaction;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import app.bch.proxy.BchProxyApi;
import app.bch.proxy.request.SendRawTransactionRequest;
import app.analytics.AppExtensionsKt;
import app.mainnet.transaction.HexDumpBuilder;
import io.reactivex.Single;

/**
 * Helps in broadcasting the transaction to bitcoin cash network
 */
public final class BchTransactionBroadcaster {

    public final BchProxyApi bchApiService;


    public BchTransactionBroadcaster(@NotNull final BchProxyApi bchApiService) {
        this.bchApiService = bchApiService;
    }


    @NotNull
    public final Single<String> broadcast(@NotNull final HexDumpBuilder transaction) {
        String raw = transaction.raw.toString();
        final List<String> txList = AppExtensionsKt.singletonListOf(raw);

        SendRawTransactionRequest.SendRawTransactionParams param = new SendRawTransactionRequest.SendRawTransactionParams(txList);
        SendRawTransactionRequest request = new SendRawTransactionRequest(param);

        Single result = bchApiService.pushTx(request).map(new TxIdMapper<>(transaction));
        return result;
    }

}
