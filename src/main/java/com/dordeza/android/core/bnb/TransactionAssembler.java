/*
 * One instance is tied to a chain id, account number and sequence, and assemble signs one transfer
 * with them. Both values appear twice: as decimal strings in the signed SignData and as integers
 * in the Signature proto. For the signature to verify, the two copies must describe the same
 * account state. assemble returns the finished bytes ready to send. It keeps no state between
 * calls.
 */
package com.dordeza.android.core.bnb;

import com.dordeza.android.binance.protos.Binance;
import com.dordeza.android.core.crypto.ECKey;
import com.google.protobuf.ByteString;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;

/**
 * Builds a signed Binance Chain transfer: the sorted JSON of SignData is signed (SHA-256, ECDSA r
 * and s), and the send order, signature and transaction are written as amino (a type prefix before
 * each protobuf), the whole length-prefixed.
 */
public final class TransactionAssembler {
    /**
     * These fields are immutable, so a new sequence value needs a new assembler.
     */
    private final String chainId;
    private final long accountNumber;
    private final long sequence;

    public TransactionAssembler(String chainId, long accountNumber, long sequence) {
        this.chainId = chainId;
        this.accountNumber = accountNumber;
        this.sequence = sequence;
    }

    public byte[] assemble(String memo, long source, String data, String from, String to, long amount, String denom, ECKey key) {
        SignData signData = new SignData(chainId, String.valueOf(accountNumber), String.valueOf(sequence), memo,
                String.valueOf(source), from, to, amount, denom);
        // Only the first message from SignData is encoded, with the Send prefix and no length.
        byte[] msg = prefixed(MessageType.Send, signData.getMsgs()[0].toProto().toByteArray());

        // The hash covers the canonical SignData bytes. signRS returns low-S values.
        BigInteger[] rs = key.signRS(ECKey.sha256(signData.toByteArray()));
        // r and s are stored as 32-byte big-endian values, one after the other: r in bytes 0–31
        // and s in bytes 32–63.
        byte[] signature = new byte[64];
        copy32(rs[0], signature, 0);
        copy32(rs[1], signature, 32);
        byte[] pubKey = key.getPubKey();
        ByteArrayOutputStream pub = new ByteArrayOutputStream();
        // The first 4 bytes are the PubKey prefix, then one length byte, then the 33-byte
        // compressed key. A single byte holds the length because 33 < 128.
        pub.write(MessageType.PubKey.getTypePrefixBytes(), 0, 4);
        pub.write(pubKey.length);
        pub.write(pubKey, 0, pubKey.length);
        byte[] stdSignature = Binance.Signature.newBuilder()
                .setPubKey(ByteString.copyFrom(pub.toByteArray()))
                .setSignature(ByteString.copyFrom(signature))
                .setAccountNumber(accountNumber)
                .setSequence(sequence)
                .build().toByteArray();

        Binance.Transaction.Builder tx = Binance.Transaction.newBuilder()
                .addMsgs(ByteString.copyFrom(msg))
                .addSignatures(ByteString.copyFrom(prefixed(MessageType.StdSignature, stdSignature)))
                .setMemo(memo)
                .setSource(source);
        // data is optional. When it is null, the field stays unset; otherwise it holds the UTF-8
        // bytes.
        if (data != null) {
            tx.setData(ByteString.copyFrom(data.getBytes(StandardCharsets.UTF_8)));
        }
        byte[] stdTx = prefixed(MessageType.StdTx, tx.build().toByteArray());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The length prefix is written as an unsigned varint: 7 bits per byte, lowest bits first,
        // with the high bit set on every byte except the last. Example: a length of 300 is written
        // as 0xAC 0x02.
        long length = stdTx.length;
        while (length >= 0x80) {
            out.write((int) ((length & 0x7f) | 0x80));
            length >>>= 7;
        }
        out.write((int) length);
        out.write(stdTx, 0, stdTx.length);
        return out.toByteArray();
    }

    /**
     * Joins the type prefix and the body directly, with no length between them.
     */
    private static byte[] prefixed(MessageType type, byte[] body) {
        byte[] prefix = type.getTypePrefixBytes();
        byte[] out = new byte[prefix.length + body.length];
        System.arraycopy(prefix, 0, out, 0, prefix.length);
        System.arraycopy(body, 0, out, prefix.length, body.length);
        return out;
    }

    /**
     * Writes the low 32 bytes of the two's-complement value, right-aligned at the offset. A
     * leading sign byte is dropped, and shorter values keep zero padding. The value must be
     * non-negative and below 2^256, which r and s (both less than n) satisfy.
     */
    private static void copy32(BigInteger value, byte[] out, int offset) {
        byte[] bytes = value.toByteArray();
        int len = Math.min(bytes.length, 32);
        System.arraycopy(bytes, bytes.length - len, out, offset + 32 - len, len);
    }
}
