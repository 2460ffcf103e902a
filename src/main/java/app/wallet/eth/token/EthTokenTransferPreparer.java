/*
 * Starts a signed token transfer. It packs gas price, gas limit, recipient and amount into a
 * TransactionInfoEth, looks up the sender address for the wallet index and fetches that address's
 * nonce at the latest block tag. It then hands the nonce to SignedTransferFunction, which signs
 * and broadcasts the transaction. The three collaborators held here are read back by
 * SignedTransferFunction through its parent reference.
 */
package app.wallet.eth.token;

import app.model.tx.TransactionInfoEth;
import app.model.tx.option.BlockTag;
import app.wallet.eth.NonceFetcher;
import app.wallet.eth.RawTransactionSender;
import app.wallets.repository.WalletsRepository;

import java.math.BigInteger;
import java.util.Objects;

import io.reactivex.Single;
import r0.s.c.j;

public final class EthTokenTransferPreparer {
    public final RawTransactionSender sendRawTransactionUseCase;
    public final NonceFetcher getNonceUseCase;
    public final WalletsRepository walletsRepository;

    public EthTokenTransferPreparer(RawTransactionSender rawTransactionSender, NonceFetcher getLatestNonceUseCase, WalletsRepository walletsRepository) {
        j.e(rawTransactionSender, "sendRawTransactionUseCase");
        j.e(getLatestNonceUseCase, "getNonceUseCase");
        j.e(walletsRepository, "walletsRepository");
        this.sendRawTransactionUseCase = rawTransactionSender;
        this.getNonceUseCase = getLatestNonceUseCase;
        this.walletsRepository = walletsRepository;
    }

    /**
     * contract is the token contract the transaction is addressed to. amount travels in the call
     * data, and the transaction's ether value is always zero.
     */
    public final Single<String> buildTransfer(BigInteger gasPrice, BigInteger gasLimit, String addressTo, BigInteger amount, String contract, int walletIndex) {
        j.e(gasPrice, "gasPrice");
        j.e(gasLimit, "gasLimit");
        j.e(addressTo, "addressTo");
        j.e(amount, "amount");
        j.e(contract, "contract");
        // SignedTransferFunction later writes the fetched nonce into this same object, so it is
        // mutated after construction and belongs to one transfer only.
        TransactionInfoEth transactionInfoEth = new TransactionInfoEth(null, gasPrice, gasLimit, addressTo, amount, null, null, null, null, 480);
        j.e(transactionInfoEth, "transactionInfo");
        j.e(contract, "contract");
        NonceFetcher getLatestNonceUseCase = this.getNonceUseCase;
        String addressAt = this.walletsRepository.getAddressAt(walletIndex);
        BlockTag blockTag = BlockTag.LATEST;
        Objects.requireNonNull(getLatestNonceUseCase);
        j.e(addressAt, "address");
        j.e(blockTag, "blockType");
        // The Single emits whatever the raw-transaction gateway returns for the broadcast, or any
        // error raised while fetching the nonce, signing or sending.
        Single result = getLatestNonceUseCase.ethereumGateway.computeNonce(addressAt, blockTag).flatMap(new SignedTransferFunction<>(this, transactionInfoEth, walletIndex, contract));
        j.d(result, "getNonceUseCase(walletsR\u2026ransaction)\n            }");
        return result;
    }
}
