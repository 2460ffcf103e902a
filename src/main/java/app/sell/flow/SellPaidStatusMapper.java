/*
 * Runs after a sell transfer produces a hash. It confirms the payment through the signer's
 * presenter, marks the shared SellOrderInfo as PAID, saves one SellOrder built from it, and
 * finally emits the same hash. SellTransactionSigner creates it with the order it is processing
 * and passes it to flatMap on the transfer result.
 */
package app.sell.flow;

import app.analytics.AppExtensionsKt;
import app.sell.usecase.SubmitSellTransactionsUseCase;
import app.wallet.sell2.SellOrder;
import app.wallet.sell2.SellOrderInfo;
import app.wallet.sell2.TransactionStatus;

import java.math.BigDecimal;

import r0.s.c.j;

public final class SellPaidStatusMapper<T, R> implements o0.b.d0.j {
    public final SellTransactionSigner signer;
    public final SellOrderInfo sellOrderInfo;

    // Confirms the payment by hash, stores the order as paid and emits the hash
    @Override
    public Object apply(Object o) {
        String hash = (String) o;
        j.e(hash, "hash");
        // The returned chain subscribes to this confirmation first. The save and the hash emission
        // follow only if it completes without error.
        io.reactivex.Completable paymentConfirmation = SellOrderPresenter.confirmSellPayment(signer.presenter, hash);
        SubmitSellTransactionsUseCase submitUseCase = signer.presenter.getSaveSellTransactionsUseCase();
        SellOrderInfo paidOrder = sellOrderInfo;
        // Changes the shared SellOrderInfo in place as soon as apply runs, not when the chain
        // completes.
        paidOrder.setStatus(TransactionStatus.PAID);
        j.d(paidOrder, "sellOrderInfo.apply { status = SellStatus.PAID }");
        j.e(paidOrder, "from");
        j.e(hash, "hash");
        BigDecimal zero = BigDecimal.ZERO;
        j.d(zero, "BigDecimal.ZERO");
        // createdAt fills two constructor slots and digitalAmount fills two, the hash is stored
        // with the order, and zero fills the slot after it. The trailing SingleJust emits the hash
        // unchanged once saving completes.
        return paymentConfirmation.andThen(submitUseCase.submitTransactions(AppExtensionsKt.singletonListOf(new SellOrder(
                paidOrder.paymentId,
                paidOrder.digitalCurrency,
                paidOrder.digitalAmount,
                paidOrder.fiatCurrency,
                paidOrder.fiatAmount,
                paidOrder.refundAddress,
                paidOrder.mode,
                paidOrder.status,
                paidOrder.createdAt,
                paidOrder.createdAt,
                paidOrder.payAddress,
                paidOrder.digitalAmount,
                hash,
                zero,
                paidOrder.id)))).andThen(new io.reactivex.internal.operators.single.SingleJust<>(hash));
    }

    public SellPaidStatusMapper(SellTransactionSigner sellTransactionSigner, SellOrderInfo sellOrderInfo) {
        this.signer = sellTransactionSigner;
        this.sellOrderInfo = sellOrderInfo;
    }
}
