package app.wallet.eth;

import app.bitflag.KeyChain;
import app.model.tx.TransactionInfoEth;
import app.model.tx.option.BlockTag;
import app.ton.api.TonWalletApi;
import app.util.LayoutInflaterHelper;

import java.math.BigInteger;
import java.util.Objects;

import w0.a.e.a.z.c.x1;

/**
 * Fetches the nonce, signs the transaction with the account's first key, and broadcasts the hex
 * result.
 */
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

    /**
     * Fills in transactionInfo.nonce on the caller's object before signing. The returned value is
     * whatever sendRawTransaction emits.
     */
    public final o0.b.w<String> signAndSendTransaction(TransactionInfoEth transactionInfo, int accountIndex) {
        r0.s.c.j.e(transactionInfo, "transactionInfo");
        NonceFetcher nonceFetcher = this.getNonceUseCase;
        String address = this.walletsRepository.getAddress(accountIndex);
        // The nonce is read at the LATEST block tag.
        BlockTag blockTag = BlockTag.LATEST;
        Objects.requireNonNull(nonceFetcher);
        r0.s.c.j.e(address, "address");
        r0.s.c.j.e(blockTag, "blockType");
        o0.b.w v = nonceFetcher.ethereumGateway.getNonce(address, blockTag).g(new o0.b.d0.j() {
            @Override
            public Object apply(Object o) {
                BigInteger nonce = (BigInteger) o;
                // Must be set before signing, because the signer reads the nonce back from
                // transactionInfo.
                transactionInfo.nonce = nonce;
                KeyChain keyChain = walletsRepository.getKeyChain(accountIndex);
                r0.s.c.j.c(keyChain);
                // Always uses key 0 of the account's key chain.
                String privateKeyHex = keyChain.getKey(0).getPrivateKeyHex();
                // The key is parsed as base 16. A string that is not hex throws
                // NumberFormatException here.
                BigInteger privateKey = new BigInteger(privateKeyHex, 16);
                w0.c.c.a credentials = w0.c.c.a.a(new w0.c.c.c(privateKey, w0.c.c.f.a(privateKey)));
                byte[] signed = x1.D2(new w0.c.c.e(transactionInfo.nonce, transactionInfo.gasPrice, transactionInfo.gasLimit,
                        transactionInfo.addressTo, transactionInfo.amount, ""), (byte) 1, credentials);
                // The signed bytes are hex-encoded after a "0x" prefix.
                StringBuilder builder = LayoutInflaterHelper.newStringBuilder("0x");
                w0.a.g.g.d hexEncoder = w0.a.g.g.f.a_6;
                String raw = builder.append(w0.a.g.f.a(w0.a.g.g.f.b(signed, 0, signed.length))).toString();
                return sendRawTransactionUseCase.ethereumGateway.sendRawTransaction(raw);
            }
        });
        r0.s.c.j.d(v, "getNonceUseCase(walletsR…ransaction)\n            }");
        return v;
    }

    public final o0.b.w<String> buildAndSendTransaction(BigInteger gasPrice, BigInteger gasLimit, String addressTo, BigInteger amount, int accountIndex) {
        r0.s.c.j.e(gasPrice, "gasPrice");
        r0.s.c.j.e(gasLimit, "gasLimit");
        r0.s.c.j.e(addressTo, "addressTo");
        r0.s.c.j.e(amount, "amount");
        // The nonce is left null here and filled in by signAndSendTransaction.
        return signAndSendTransaction(new TransactionInfoEth(null, gasPrice, gasLimit, addressTo, amount, null, null, null, null, 480), accountIndex);
    }
}
