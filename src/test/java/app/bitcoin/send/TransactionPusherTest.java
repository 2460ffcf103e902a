/*
 * Builds two BtcSendRequests for one one-input, one-output transaction, one of them with the
 * segwit marker, flag and witness. Both are pushed through TransactionPusher to the local server,
 * which keeps pushed transactions per coin. Each push is compared with the last BTC entry's raw
 * hex. The returned ids must equal the server's hash and each other, because a transaction id
 * leaves out the marker, flag and witness data.
 */
package app.bitcoin.send;

import static org.junit.Assert.assertEquals;

import app.btc.proxy.BtcProxyApi;
import app.wallet.tx.model.BtcSendRequest;
import app.wallet.tx.model.BtcSendRequest.TransactionField;

import com.dordeza.android.App;
import com.google.gson.JsonObject;

import androidkeystore.AndroidKeyStoreProvider;

import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A BTC send's broadcast: the raw transaction reaches the node and the id that comes back is its hash, which the segwit witness does not change. */
@RunWith(RobolectricTestRunner.class)
public class TransactionPusherTest {

    @BeforeClass
    public static void setUp() throws Exception {
        AndroidKeyStoreProvider.install();
        LocalServer.start();
    }

    /** A one-input, one-output transaction in the order BtcTransactionSource writes it, with or without its witness. */
    private static BtcSendRequest transaction(boolean segwit) {
        // Fields are set in serialization order, and startSection opens the input, output and
        // witness groups.
        BtcSendRequest request = new BtcSendRequest();
        request.setField(TransactionField.VERSION, "01000000");
        if (segwit) {
            // Marker 00 and flag 01 follow the version only in the segwit form.
            request.setField(TransactionField.MARKER, "00");
            request.setField(TransactionField.FLAG, "01");
        }
        request.setField(TransactionField.INPUT_COUNT, "01");
        request.startSection(TransactionField.INPUT);
        request.setField(TransactionField.TRANSACTION_OUT, "ab".repeat(32));
        request.setField(TransactionField.TOUT_INDEX, "00000000");
        // The unlock script is empty, with length 00, in both forms.
        request.setField(TransactionField.UNLOCK_LENGTH, "00");
        request.setField(TransactionField.UNLOCK, "");
        request.setField(TransactionField.SEQUENCE, "ffffffff");
        request.setField(TransactionField.OUTPUT_COUNT, "01");
        request.startSection(TransactionField.OUTPUT);
        // The amount is 1,000 (0x3e8) as 8 little-endian bytes. The lock is 22 bytes (0x16): OP_0,
        // a 20-byte push and a 20-byte hash.
        request.setField(TransactionField.AMOUNT, "e803000000000000");
        request.setField(TransactionField.LOCK_LENGTH, "16");
        request.setField(TransactionField.LOCK, "0014" + "cd".repeat(20));
        if (segwit) {
            request.startSection(TransactionField.WITNESSES);
            // Witness "0201aa01bb" holds two items, each one byte long: aa and bb.
            request.setField(TransactionField.WITNESS, "0201aa01bb");
        }
        request.setField(TransactionField.LOCKTIME, "00000000");
        return request;
    }

    @Test
    public void pushesTheRawTransactionAndReturnsItsId() throws Exception {
        LocalServer server = LocalServer.start();
        // The pusher uses the app component's Retrofit client.
        TransactionPusher pusher = new TransactionPusher(App.getAppComponent().retrofit.get().create(BtcProxyApi.class));

        BtcSendRequest legacy = transaction(false);
        String id = pusher.pushTransaction(legacy).blockingGet();
        // The last BTC entry is the one this push added.
        JsonObject pushed = server.pushedTransactions.get("BTC").get(server.pushedTransactions.get("BTC").size() - 1);
        assertEquals(legacy.raw.toString(), pushed.get("raw").getAsString());
        assertEquals(pushed.get("hash").getAsString(), id);

        BtcSendRequest segwit = transaction(true);
        // The segwit push must return the legacy push's id, which holds only if the id ignores the
        // marker, flag and witness.
        assertEquals(id, pusher.pushTransaction(segwit).blockingGet());
        assertEquals(segwit.raw.toString(), server.pushedTransactions.get("BTC").get(server.pushedTransactions.get("BTC").size() - 1).get("raw").getAsString());
    }
}
