/*
 * Runs after SignSellMapper's send step. When a transaction hash arrives, it confirms the payment
 * through the presenter, marks the order info paid, and saves a one-item SellOrder list through
 * the submit use case. It then re-emits the same hash, so later stages still receive it. The order
 * info and the presenter come from the SignSellMapper that created this mapper.
 */
package app.sell.flow;

import java.math.BigDecimal;

import app.common.ext.Extensions;
import app.sell.usecase.SubmitSellTransactionsUseCase;
import app.wallet.sell2.SellOrder;
import app.wallet.sell2.SellOrderInfo;
import app.wallet.sell2.TransactionStatus;
import r0.s.c.j;

public final class MarkPaidMapper<T, R> implements o0.b.d0.j {
    public final SignSellMapper signSellMapper;
    public final SellOrderInfo sellOrderInfo;

    public MarkPaidMapper(SignSellMapper signSellMapper, SellOrderInfo sellOrderInfo) {
        this.signSellMapper = signSellMapper;
        this.sellOrderInfo = sellOrderInfo;
    }

    @Override // o0.b.d0.j
    public Object apply(Object obj) {
        String str = (String) obj;
        j.e(str, "hash");
        // The returned Completable runs first in the chain built below.
        io.reactivex.Completable confirmPayment = SellOrderPresenter.confirmSellPayment(this.signSellMapper.presenter, str);
        SubmitSellTransactionsUseCase saveSellTransactionsUseCase = this.signSellMapper.presenter.getSaveSellTransactionsUseCase();
        SellOrderInfo sellOrderInfo = this.sellOrderInfo;
        // The status is set on the shared object before anything is subscribed. The caller's
        // SellOrderInfo therefore reads PAID even if confirmation or saving later fails.
        sellOrderInfo.setStatus(TransactionStatus.PAID);
        j.d(sellOrderInfo, "sellOrderInfo.apply { status = SellStatus.PAID }");
        j.e(sellOrderInfo, "from");
        j.e(str, "hash");
        BigDecimal zero = BigDecimal.ZERO;
        j.d(zero, "BigDecimal.ZERO");
        // createdAt and digitalAmount each fill two slots. The hash and a zero amount follow the
        // second digitalAmount.
        SellOrder sellOrder = new SellOrder(sellOrderInfo.paymentId, sellOrderInfo.digitalCurrency, sellOrderInfo.digitalAmount, sellOrderInfo.fiatCurrency, sellOrderInfo.fiatAmount, sellOrderInfo.refundAddress, sellOrderInfo.mode, sellOrderInfo.status, sellOrderInfo.createdAt, sellOrderInfo.createdAt, sellOrderInfo.payAddress, sellOrderInfo.digitalAmount, str, zero, sellOrderInfo.id);
        // Confirm the payment, store the paid order, then emit the transaction hash
        return confirmPayment.andThen(saveSellTransactionsUseCase.submitTransactions(Extensions.listOf(sellOrder))).andThen(new io.reactivex.internal.operators.single.SingleJust<>(str));
    }
}
