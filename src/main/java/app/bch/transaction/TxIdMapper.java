/*
 * Replaces the broadcast response with the transaction id worked out from the raw hex that was
 * sent. The response value itself is never read.
 */
package app.bch.transaction;

import org.bouncycastle.util.encoders.Hex;

import app.analytics.AppExtensionsKt;
import app.crypto.hash.Sha256Hash;
import app.mainnet.transaction.HexDumpBuilder;
import io.reactivex.functions.Function;

/**
 * Maps the broadcast response to the transaction id: the byte-reversed
 * double SHA-256 of the raw transaction, as hex.
 */
public final class TxIdMapper<T, R> implements Function {

    public final HexDumpBuilder transaction;


    public TxIdMapper(HexDumpBuilder transaction) {
        this.transaction = transaction;
    }

    @Override
    public Object apply(Object response) {
        String raw = transaction.raw.toString();
        byte[] rawTransactionAsBytes = AppExtensionsKt.safeHexToBytes(raw);
        byte[] hash = Sha256Hash.hashTwice(rawTransactionAsBytes, 0, rawTransactionAsBytes.length);
        String hashString = Hex.toHexString(hash);

        // The hash goes through hex and back to bytes before being reversed. The result is the
        // same digest with its byte order flipped.
        byte[] reveredBytes = AppExtensionsKt.reversedBytes(AppExtensionsKt.safeHexToBytes(hashString));

        String hex = AppExtensionsKt.toHex(reveredBytes);

        return hex;
    }
}
