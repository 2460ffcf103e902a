/*
 * Signs and submits an Ethereum transfer for the account at an index. The node's nonce at the
 * latest block is fetched for that account's address and written into the TransactionInfoEth. Only
 * after that is the private key loaded, the transaction signed, and the 0x-prefixed hex handed to
 * the raw-transaction gateway.
 */
package app.wallet.eth;

import app.bitflag.KeyChain;
import app.model.tx.TransactionInfoEth;
import app.model.tx.option.BlockTag;
import app.ton.api.TonWalletApi;
import common.util.text.helpers.LayoutInflaterHelper;

import java.math.BigInteger;
import java.util.Objects;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import org.bouncycastle.util.Strings;
import org.bouncycastle.util.encoders.Hex;
import org.web3j.crypto.Credentials;
import org.web3j.crypto.ECKeyPair;
import org.web3j.crypto.RawTransaction;
import org.web3j.crypto.Sign;
import org.web3j.crypto.TransactionEncoder;

public final class EthTransactionSender {

    public final TonWalletApi walletsRepository;
    public final NonceFetcher getNonceUseCase;
    public final RawTransactionSender sendRawTransactionUseCase;

    public EthTransactionSender(TonWalletApi tonWalletApi, NonceFetcher nonceFetcher, RawTransactionSender rawTransactionSender) {
        r0.s.c.j.e(tonWalletApi, "walletsRepository");
        r0.s.c.j.e(nonceFetcher, "getNonceUseCase");
        r0.s.c.j.e(rawTransactionSender, "sendRawTransactionUseCase");
        this.walletsRepository = tonWalletApi;
        this.getNonceUseCase = nonceFetcher;
        this.sendRawTransactionUseCase = rawTransactionSender;
    }

    public final Single<String> signAndSendTransaction(TransactionInfoEth transactionInfo, int accountIndex) {
        r0.s.c.j.e(transactionInfo, "transactionInfo");
        NonceFetcher nonceFetcher = this.getNonceUseCase;
        // Read when the method is called rather than on subscription, unlike the key lookup inside
        // flatMap.
        String address = this.walletsRepository.getAddressAt(accountIndex);
        BlockTag blockTag = BlockTag.LATEST;
        Objects.requireNonNull(nonceFetcher);
        r0.s.c.j.e(address, "address");
        r0.s.c.j.e(blockTag, "blockType");
        Single v = nonceFetcher.ethereumGateway.computeNonce(address, blockTag).flatMap(new Function() {
            @Override
            public Object apply(Object o) {
                BigInteger nonce = (BigInteger) o;
                // Writes into the caller's object, and the signing step below reads the nonce back
                // from it.
                transactionInfo.nonce = nonce;
                KeyChain keyChain = walletsRepository.getWalletById(accountIndex);
                r0.s.c.j.c(keyChain);
                // Uses the first key of the chain. Parsing with radix 16 and no sign gives a
                // non-negative private key, and the public key is derived from it.
                String privateKeyHex = keyChain.getKey(0).getPrivateKeyHex();
                BigInteger privateKey = new BigInteger(privateKeyHex, 16);
                Credentials credentials = Credentials.create(new ECKeyPair(privateKey, Sign.publicKeyFromPrivate(privateKey)));
                // Empty data makes a plain value transfer; the byte argument is the chain id that
                // web3j folds into the EIP-155 signature.
                byte[] signed = TransactionEncoder.signMessage(RawTransaction.createTransaction(transactionInfo.nonce, transactionInfo.gasPrice, transactionInfo.gasLimit,
                        transactionInfo.addressTo, transactionInfo.amount, ""), (byte) 1, credentials);
                StringBuilder builder = LayoutInflaterHelper.newStringBuilder("0x");
                String raw = builder.append(Strings.fromByteArray(Hex.encode(signed, 0, signed.length))).toString();
                // The returned String is whatever the gateway's fetchAccountName emits for the raw
                // hex.
                return sendRawTransactionUseCase.ethereumGateway.fetchAccountName(raw);
            }
        });
        r0.s.c.j.d(v, "getNonceUseCase(walletsR…ransaction)\n            }");
        return v;
    }

    public final Single<String> buildAndSendTransaction(BigInteger gasPrice, BigInteger gasLimit, String addressTo, BigInteger amount, int accountIndex) {
        r0.s.c.j.e(gasPrice, "gasPrice");
        r0.s.c.j.e(gasLimit, "gasLimit");
        r0.s.c.j.e(addressTo, "addressTo");
        r0.s.c.j.e(amount, "amount");
        // The other TransactionInfoEth fields stay null; signAndSendTransaction fills in the nonce
        // later.
        return signAndSendTransaction(new TransactionInfoEth(null, gasPrice, gasLimit, addressTo, amount, null, null, null, null, 480), accountIndex);
    }
}
