/*
 * Encoding and posting run in the caller's thread, and the returned future is already complete.
 */
package com.radiance.tonclient;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

/** Stand-in for the TON SDK's processing module: encodes the message and posts it to the server, which answers with the transaction it made. */
public final class Processing {
    private final TONContext context;

    public Processing(TONContext context) {
        this.context = context;
    }

    /**
     * sendEvents and eventHandler are ignored, so no processing events reach a handler as they
     * would in the SDK.
     */
    public CompletableFuture<ResultOfProcessMessage> processMessage(Abi.ABI abi, String address, Abi.DeploySet deploySet, Abi.CallSet callSet,
                                                                   Abi.Signer signer, Integer processingTryIndex, boolean sendEvents, Object eventHandler) {
        Abi.ResultOfEncodeMessage encoded = new Abi(context).encodeMessage(abi, address, deploySet, callSet, signer, processingTryIndex).join();
        Map<String, Object> request = new LinkedHashMap<>();
        request.put("address", encoded.address);
        request.put("message", encoded.message);
        Map<String, Object> answer = context.post("messages", request);
        return CompletableFuture.completedFuture(new ResultOfProcessMessage(answer.get("transaction")));
    }

    public static final class ResultOfProcessMessage {
        private final Object transaction;

        ResultOfProcessMessage(Object transaction) {
            this.transaction = transaction;
        }

        public Object getTransaction() {
            return transaction;
        }

        @Override
        public String toString() {
            return String.valueOf(transaction);
        }
    }
}
