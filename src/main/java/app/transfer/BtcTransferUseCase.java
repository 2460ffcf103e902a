/*
 * Prepares a Bitcoin send. It packs the fee, the amount and the destination address into a
 * TransactionInfoBtc and wraps that in TransferCriteria. It returns a Maybe whose source,
 * BtcTransactionSource, receives this use case, the criteria and the wallet.
 */
package app.transfer;

import java.math.BigDecimal;

import app.model.tx.TransactionInfoBtc;
import app.ton.api.TonWalletApi;
import app.wallet.btc.repository.WalletService;
import app.wallet.model3.BtcWallet;
import app.wallet.tx.model.BtcSendRequest;

import io.reactivex.Maybe;
import io.reactivex.Observable;

public final class BtcTransferUseCase {
    public final TonWalletApi walletsRepository;
    public final WalletService bitcoinGateway;

    public BtcTransferUseCase(TonWalletApi walletsRepository, WalletService bitcoinGateway) {
        this.walletsRepository = walletsRepository;
        this.bitcoinGateway = bitcoinGateway;
    }

    public final Maybe<BtcSendRequest> transferBtc(BigDecimal feeTxInBTC, BigDecimal valueTxInBTC, String destAddress, BtcWallet btcWallet) {
        TransactionInfoBtc txInfo = new TransactionInfoBtc();
        txInfo.setNote(destAddress);
        TransactionInfoBtc.setFee(txInfo, feeTxInBTC, null, 2);
        TransactionInfoBtc.setValue(txInfo, valueTxInBTC, null, 2);
        TransferCriteria criteria = new TransferCriteria(txInfo);
        // Maybe.create runs the source only on subscription, once per subscriber, so calling
        // transferBtc alone does not start it.
        Maybe<BtcSendRequest> observable = Maybe.create(new BtcTransactionSource<>(this, criteria, btcWallet));
        return observable;
    }
}
