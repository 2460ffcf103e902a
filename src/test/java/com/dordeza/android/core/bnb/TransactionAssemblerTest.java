/*
 * Derives two BNB addresses from a fixed twelve-word phrase and assembles a transfer between them.
 * It then takes the encoded transaction apart layer by layer: the length prefix, the fixed
 * four-byte prefix, the protobuf Transaction, and the SendOrder inside its message. It checks the
 * sender's hash160, the amount, and the signature over the expected canonical JSON. Finally it
 * checks that a one-character change to an address is refused.
 */
package com.dordeza.android.core.bnb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.bitflag.Bip44;
import app.bitflag.DeterministicKey;
import app.bitflag.MnemonicWordlist;

import com.dordeza.android.binance.protos.Binance;
import com.dordeza.android.core.crypto.ECKey;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.signers.ECDSASigner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A BNB transfer from the test phrase's key: canonical JSON signed by the sender's key, the amino/protobuf transaction carrying it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TransactionAssemblerTest {

    @Test
    public void signsTransferAndRefusesBadAddress() throws Exception {
        byte[] seed = MnemonicWordlist.toSeed(Arrays.asList(
                "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about".split(" ")), "");
        // Two keys of the same account, at indexes 0 and 1, give distinct sender and receiver
        // addresses.
        DeterministicKey key = Bip44.derive("44'/714'/0'/0/0", seed);
        String from = new Address(key).toString();
        String to = new Address(Bip44.derive("44'/714'/0'/0/1", seed)).toString();
        assertTrue(from.startsWith("bnb1"));

        // The chain id, account number 7 and sequence 3 given here, with memo "m" and source 1,
        // must reappear as written in the JSON below.
        byte[] tx = new TransactionAssembler("Binance-Chain-Tigris", 7, 3).assemble("m", 1, null, from, to, 150000000L, "BNB", key);

        // The first two bytes are read as an unsigned varint length of the rest. For 298 bytes
        // that follow, the bytes are 0xAA 0x02, and (0xAA & 0x7f) | (0x02 << 7) = 42 + 256 = 298.
        // The check only holds when the length takes exactly two varint bytes, from 128 to 16383.
        assertEquals(tx.length - 2, ((tx[0] & 0x7f) | (tx[1] << 7)));
        assertArrayEquals(new byte[]{(byte) 0xF0, 0x62, 0x5D, (byte) 0xEE}, Arrays.copyOfRange(tx, 2, 6));
        Binance.Transaction parsed = Binance.Transaction.PARSER.parseFrom(Arrays.copyOfRange(tx, 6, tx.length));
        assertEquals("m", parsed.getMemo());
        byte[] msg = parsed.getMsgs(0).toByteArray();
        // The message's first four bytes are a type prefix, so the SendOrder is parsed from the
        // bytes after them.
        Binance.SendOrder order = Binance.SendOrder.PARSER.parseFrom(Arrays.copyOfRange(msg, 4, msg.length));
        // The expected input address is RIPEMD-160 of SHA-256 of the sender's public key, which
        // gives 20 bytes.
        byte[] sha = MessageDigest.getInstance("SHA-256").digest(key.getPubKey());
        org.bouncycastle.crypto.digests.RIPEMD160Digest ripemd = new org.bouncycastle.crypto.digests.RIPEMD160Digest();
        ripemd.update(sha, 0, 32);
        byte[] hash160 = new byte[20];
        ripemd.doFinal(hash160, 0);
        assertArrayEquals(hash160, order.getInputs(0).getAddress().toByteArray());
        assertEquals(150000000L, order.getOutputs(0).getCoins(0).getAmount());

        // The keys are in alphabetical order at every level. Account number and sequence are
        // strings, while amounts are bare numbers. The signature only verifies if this text
        // matches the signed bytes exactly.
        String json = "{\"account_number\":\"7\",\"chain_id\":\"Binance-Chain-Tigris\",\"data\":null,\"memo\":\"m\",\"msgs\":[{\"inputs\":[{\"address\":\""
                + from + "\",\"coins\":[{\"amount\":150000000,\"denom\":\"BNB\"}]}],\"outputs\":[{\"address\":\"" + to
                + "\",\"coins\":[{\"amount\":150000000,\"denom\":\"BNB\"}]}]}],\"sequence\":\"3\",\"source\":\"1\"}";
        Binance.Signature signature = Binance.Signature.PARSER.parseFrom(parsed.getSignatures(0));
        byte[] rs = signature.getSignature().toByteArray();
        ECDSASigner verifier = new ECDSASigner();
        // Bytes 5 to 37 of the encoded public key are taken as the 33-byte compressed curve point,
        // after a 5-byte prefix.
        verifier.init(false, new ECPublicKeyParameters(ECKey.CURVE.getCurve().decodePoint(
                Arrays.copyOfRange(signature.getPubKey().toByteArray(), 5, 38)), ECKey.CURVE));
        // The 64-byte signature is r and s, each a 32-byte unsigned big-endian number. They are
        // checked against SHA-256 of the JSON.
        assertTrue(verifier.verifySignature(MessageDigest.getInstance("SHA-256").digest(json.getBytes(StandardCharsets.UTF_8)),
                new BigInteger(1, Arrays.copyOfRange(rs, 0, 32)), new BigInteger(1, Arrays.copyOfRange(rs, 32, 64))));

        // The last character is swapped for one that always differs ("p" if it was "q", else "q"),
        // so the checksum no longer matches.
        String typo = to.substring(0, to.length() - 1) + (to.endsWith("q") ? "p" : "q");
        assertThrows(IllegalArgumentException.class, () -> new Address(typo));
    }
}
