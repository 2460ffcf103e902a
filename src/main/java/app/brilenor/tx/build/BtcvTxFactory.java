/*
 * Gathers fee, amount and destination into a TransactionInfoBtc and hands it, with the wallet and
 * the factory itself, to BtcvTransactionSource. The first BtcvTransaction that source emits is
 * returned as a Maybe. Because the source receives the factory, its public walletsRepository and
 * btcvGateway fields are reachable from there.
 */
package app.brilenor.tx.build;

import app.model.tx.TransactionInfoBtc;
import app.royale.transaction.BtcvTransaction;
import app.ton.api.TonWalletApi;
import app.wallet.btcv.data.WalletDataSource;
import app.wallet.model3.BtcvWallet;

import java.math.BigDecimal;
import io.reactivex.Maybe;
import io.reactivex.Observable;

public final class BtcvTxFactory {
    public final TonWalletApi walletsRepository;
    public final WalletDataSource btcvGateway;

    public BtcvTxFactory(TonWalletApi walletsRepository, WalletDataSource btcvGateway) {
        r0.s.c.j.e(walletsRepository, "walletsRepository");
        r0.s.c.j.e(btcvGateway, "btcvGateway");
        this.walletsRepository = walletsRepository;
        this.btcvGateway = btcvGateway;
    }

    public final Maybe<BtcvTransaction> create(BigDecimal feeTxInBTC, BigDecimal valueTxInBTC, String destAddress, BtcvWallet btcvWallet) {
        r0.s.c.j.e(feeTxInBTC, "feeTxInBTC");
        r0.s.c.j.e(valueTxInBTC, "valueTxInBTC");
        r0.s.c.j.e(destAddress, "destAddress");
        r0.s.c.j.e(btcvWallet, "btcvWallet");
        TransactionInfoBtc txInfo = new TransactionInfoBtc();
        // The destination address travels only through setNote; create puts destAddress nowhere
        // else.
        txInfo.setNote(destAddress);
        TransactionInfoBtc.setFeeBtc(txInfo, feeTxInBTC, null, 2);
        TransactionInfoBtc.setValueBtc(txInfo, valueTxInBTC, null, 2);
        BtcvTransactionSource<BtcvTransaction> createTx = new BtcvTransactionSource<>(this, txInfo, btcvWallet);
        // firstElement keeps only the first emission and then disposes the source. If the source
        // completes without emitting, the Maybe completes empty, and a source error reaches the
        // Maybe as an error.
        Maybe<BtcvTransaction> observable = Observable.create(createTx).firstElement();
        r0.s.c.j.d(observable, "Observable.create { emit\u2026x, btcvWallet))\n        }");
        return observable;
    }
}
