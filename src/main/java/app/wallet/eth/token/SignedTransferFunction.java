/*
 * Receives a nonce, then signs and broadcasts a token transfer call. It stores the nonce on the
 * shared TransactionInfoEth and derives the signing key for the wallet index. It ABI-encodes a
 * transfer call carrying the recipient and the amount, wraps it in a raw transaction sent to the
 * contract with zero ether value, and signs it. The 0x-prefixed hex goes out through the
 * RawTransactionSender's gateway, and that send's result becomes the flatMap result in
 * EthTokenTransferPreparer.
 */
package app.wallet.eth.token;

import app.bitflag.DerivedKey;
import app.model.tx.TransactionInfoEth;
import app.common.text.builders.StringBuilders;
import app.wallet.eth.RawTransactionSender;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Objects;

import r0.s.c.j;
import org.web3j.abi.TypeEncoder;
import org.web3j.abi.datatypes.Type;
import org.web3j.crypto.Credentials;
import org.web3j.crypto.Hash;
import org.web3j.crypto.TransactionEncoder;
import org.web3j.utils.Numeric;

public final class SignedTransferFunction<T, R> implements o0.b.d0.j {
    public final EthTokenTransferPreparer parent;
    public final TransactionInfoEth transactionInfo;
    public final int walletIndex;
    public final String contract;

    public SignedTransferFunction(EthTokenTransferPreparer ethTokenTransferPreparer, TransactionInfoEth transactionInfoEth, int walletIndex, String contract) {
        this.parent = ethTokenTransferPreparer;
        this.transactionInfo = transactionInfoEth;
        this.walletIndex = walletIndex;
        this.contract = contract;
    }

    @Override // o0.b.d0.j
    public Object apply(Object obj) {
        BigInteger nonce = (BigInteger) obj;
        j.e(nonce, "nonce");
        // The nonce stored here is read back from the same object when the raw transaction is
        // built below.
        this.transactionInfo.nonce = nonce;
        DerivedKey accountAt = this.parent.walletsRepository.getAccountAt(this.walletIndex);
        j.c(accountAt);
        // The private key comes from account 0, address 0 of the wallet's key, as hex, and is
        // parsed as a base-16 integer.
        String privateKeyHex = accountAt.deriveAccount(0).deriveAddress(0).getPrivateKeyHex();
        BigInteger privateKey = new BigInteger(privateKeyHex, 16);
        // The public key is recomputed from the private key, so Credentials holds a full key pair
        // and the signature belongs to that sender.
        Credentials credentials = Credentials.create(new org.web3j.crypto.ECKeyPair(privateKey, org.web3j.crypto.Sign.publicKeyFromPrivate(privateKey)));
        EthTokenTransferPreparer ethTokenTransferPreparer = this.parent;
        TransactionInfoEth transactionInfoEth = this.transactionInfo;
        String addressTo = transactionInfoEth.addressTo;
        // A missing recipient becomes an empty string and a missing amount becomes zero, so
        // encoding receives no null values.
        if (addressTo == null) {
            addressTo = "";
        }
        BigInteger amount = transactionInfoEth.amount;
        if (amount == null) {
            amount = BigInteger.ZERO;
        }
        j.d(amount, "transactionInfo.amount ?: BigInteger.ZERO");
        Objects.requireNonNull(ethTokenTransferPreparer);
        // Two parameters, the recipient Address and then the Uint256 amount, in the order the
        // transfer function takes them.
        List<Type> params = r0.n.g.t(new Type[]{new org.web3j.abi.datatypes.Address(addressTo), new org.web3j.abi.datatypes.generated.Uint256(amount)});
        // The signature is "transfer(", then the parameter type names from AbiTypeNameSelector
        // with the "," separator, then ")". The selector is hashed from exactly this text, so any
        // extra space or different type name would give a different selector.
        StringBuilder iterator = StringBuilders.newBuilder("transfer", "(");
        iterator.append(r0.n.g.q(params, ",", null, null, 0, null, AbiTypeNameSelector.INSTANCE, 30));
        iterator.append(")");
        String signature = iterator.toString();
        j.d(signature, "result.toString()");
        Charset charset = kotlin.text.Charsets.UTF_8;
        byte[] bytes = signature.getBytes(charset);
        j.d(bytes, "(this as java.lang.String).getBytes(charset)");
        // web3j's Hash.sha3 is Keccak-256. The hex keeps its 0x prefix, so substring(0, 10) keeps
        // 0x plus eight hex digits, the first four bytes of the hash, which start the call data.
        byte[] hash = Hash.sha3(bytes);
        String hashHex = Numeric.toHexString(hash, 0, hash.length, true);
        j.d(hashHex, "Numeric.toHexString(hash)");
        String selector = hashHex.substring(0, 10);
        j.d(selector, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
        StringBuilder callData = StringBuilders.newBuilder(selector);
        // Head size in 32-byte words; static arrays take one word per element
        int headWords = 0;
        // Neither parameter is a StaticArray, so headWords ends at 2 and any dynamic value's
        // offset would start at 64 bytes.
        for (Type type : params) {
            if (type instanceof org.web3j.abi.datatypes.StaticArray) {
                headWords += ((org.web3j.abi.datatypes.StaticArray) type).getValue().size();
            } else {
                headWords++;
            }
        }
        // The offset counts bytes from the start of the argument block, after the selector.
        int offset = headWords * 32;
        StringBuilder dynamicData = new StringBuilder();
        // Worked case: both parameters are static, so each encoded value (64 hex characters, one
        // 32-byte word) goes straight into callData and dynamicData stays empty. The final data is
        // 10 + 128 = 138 characters.
        for (Type type : params) {
            String encoded = TypeEncoder.encode(type);
            boolean isDynamic = (type instanceof org.web3j.abi.datatypes.DynamicBytes) || (type instanceof org.web3j.abi.datatypes.Utf8String) || (type instanceof org.web3j.abi.datatypes.DynamicArray);
            if (isDynamic) {
                // Dynamic values go to the tail; the head holds their offset as a 32-byte word
                org.web3j.abi.datatypes.NumericType offsetValue = new org.web3j.abi.datatypes.Uint(BigInteger.valueOf(offset));
                BigInteger value = offsetValue.getValue();
                byte[] rawValue;
                // A 256-bit positive BigInteger gets a leading zero sign byte from toByteArray,
                // making 33 bytes, so the copy skips index 0 to keep exactly 32.
                if (value.bitLength() == 256) {
                    rawValue = new byte[32];
                    System.arraycopy(value.toByteArray(), 1, rawValue, 0, 32);
                } else {
                    rawValue = value.toByteArray();
                    j.d(rawValue, "value.toByteArray()");
                }
                byte padding;
                // Negative values would be filled with 0xFF bytes and all others with zero bytes
                // before the value is right-aligned.
                if (offsetValue.getValue().signum() == -1) {
                    padding = (byte) 255;
                } else {
                    padding = 0;
                }
                byte[] paddedRawValue = new byte[32];
                if (padding != 0) {
                    for (int index = 0; index < 32; index++) {
                        paddedRawValue[index] = padding;
                    }
                }
                // Right-aligns the bytes in the 32-byte word. For example, offset 64 is the single
                // byte 0x40, which lands at index 31.
                System.arraycopy(rawValue, 0, paddedRawValue, 32 - rawValue.length, rawValue.length);
                String offsetHex = Numeric.toHexString(paddedRawValue, 0, 32, false);
                j.d(offsetHex, "Numeric.toHexStringNoPrefix(paddedRawValue)");
                callData.append(offsetHex);
                dynamicData.append(encoded);
                // encoded is hex with two characters per byte, so shifting right by one adds its
                // byte length to the next offset.
                offset += encoded.length() >> 1;
            } else {
                callData.append(encoded);
            }
        }
        // Tail data comes after all head words, matching the offsets written above.
        callData.append((CharSequence) dynamicData);
        String data = callData.toString();
        j.d(data, "result.toString()");
        TransactionInfoEth info = this.transactionInfo;
        BigInteger txNonce = info.nonce;
        BigInteger gasPrice = info.gasPrice;
        BigInteger gasLimit = info.gasLimit;
        String contractAddress = this.contract;
        // The ether value is zero and the recipient of the transaction is the contract, so
        // addressTo appears only inside the call data.
        BigInteger value = BigInteger.ZERO;
        org.web3j.crypto.RawTransaction rawTransaction = org.web3j.crypto.RawTransaction.createTransaction(txNonce, gasPrice, gasLimit, contractAddress, value, data);
        // Passes 1 as the chain id to web3j's chain-id overload, so the signature commits to that
        // chain id.
        byte[] signed = TransactionEncoder.signMessage(rawTransaction, (byte) 1, credentials);
        StringBuilder rawBuilder = StringBuilders.newBuilder("0x");
        org.bouncycastle.util.encoders.HexEncoder encoder = new org.bouncycastle.util.encoders.HexEncoder();
        // Hex-encodes the signed bytes and puts 0x in front to form the raw transaction string.
        rawBuilder.append(org.bouncycastle.util.Strings.fromByteArray(org.bouncycastle.util.encoders.Hex.encode(signed, 0, signed.length)));
        String raw = rawBuilder.toString();
        RawTransactionSender rawTransactionSender = this.parent.sendRawTransactionUseCase;
        Objects.requireNonNull(rawTransactionSender);
        j.e(raw, "raw");
        return rawTransactionSender.ethereumGateway.sendRawTransaction(raw);
    }
}
