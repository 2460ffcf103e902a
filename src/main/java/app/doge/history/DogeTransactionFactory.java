/*
 * Starts building a Doge payment. createTransaction packs the destination address, fee and value
 * into a TransactionInfoBtc and returns an Observable whose PrepareDogeTransaction selects unspent
 * outputs and signs them. The address is stored as the note, which PrepareDogeTransaction reads
 * back as the payment destination. Nothing runs until subscription, and each subscription repeats
 * the whole build using dogeGateway and walletsRepository.
 */
package app.doge.history;

import app.doge.tx.model.RawTransaction;
import app.doge.wallet.repository.HistoryDataSource;
import app.model.tx.TransactionInfoBtc;
import app.ton.api.TonWalletApi;
import app.wallet.model3.DogeWallet;

import io.reactivex.Observable;

import java.math.BigDecimal;

public final class DogeTransactionFactory {
    public final HistoryDataSource dogeGateway;
    public final TonWalletApi walletsRepository;

    public DogeTransactionFactory(TonWalletApi walletsRepository, HistoryDataSource dogeGateway) {
        this.walletsRepository = walletsRepository;
        this.dogeGateway = dogeGateway;
    }

    public final Observable<RawTransaction> createTransaction(BigDecimal feeTxInBTC, BigDecimal valueTxInBTC, String destAddress, DogeWallet dogeWallet) {
        TransactionInfoBtc transactionInfoBtc = new TransactionInfoBtc();
        transactionInfoBtc.setNote(destAddress);
        TransactionInfoBtc.setFee(transactionInfoBtc, feeTxInBTC, null, 2);
        TransactionInfoBtc.setValue(transactionInfoBtc, valueTxInBTC, null, 2);
        Observable<RawTransaction> observable = Observable.create(new PrepareDogeTransaction(this, transactionInfoBtc, dogeWallet));
        return observable;
    }
}
