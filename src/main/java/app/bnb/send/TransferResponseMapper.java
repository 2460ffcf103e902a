/*
 * Maps a broadcast response to its transaction hash; the shared INSTANCE holds no state.
 */
package app.bnb.send;

import app.bnb.api.response.BnbPushTxResponse;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class TransferResponseMapper<T, R> implements Function<BnbPushTxResponse, String> {
    public static final TransferResponseMapper INSTANCE = new TransferResponseMapper<>();

    @Override
    public final String apply(BnbPushTxResponse bnbPushTxResponse) {
        Intrinsics.checkNotNullParameter(bnbPushTxResponse, "response");
        BnbPushTxResponse.PushTxData data = bnbPushTxResponse.getData();
        if (data != null) {
            String hash = data.getHash();
            if (hash != null) {
                return hash;
            }
        }
        // When the response has no data or no hash, the result is an empty string, so the send
        // Single still succeeds rather than erroring.
        return "";
    }
}
