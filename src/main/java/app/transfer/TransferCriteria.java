/*
 * Carries the prepared TransactionInfoBtc from BtcTransferUseCase to the transaction source.
 */
package app.transfer;

import app.model.tx.TransactionInfoBtc;

public final class TransferCriteria {
    public final TransactionInfoBtc txInfo;

    public TransferCriteria(TransactionInfoBtc txInfo) {
        this.txInfo = txInfo;
    }
}
