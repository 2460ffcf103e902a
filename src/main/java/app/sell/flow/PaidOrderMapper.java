/*
 * Takes the hash of a broadcast Bitcoin payment, confirms the sell payment with the presenter,
 * stores a SellOrder built from the order info, and then emits the same hash. The steps run in
 * sequence: the save starts only after the confirmation completes, and the hash is emitted only
 * after the save completes.
 */
package app.sell.flow;

import app.analytics.AppExtensionsKt;
import app.sell.usecase.SubmitSellTransactionsUseCase;
import app.wallet.sell2.SellOrder;
import app.wallet.sell2.SellOrderInfo;
import app.wallet.sell2.TransactionStatus;
import java.math.BigDecimal;

public final class PaidOrderMapper<T, R> implements o0.b.d0.j {
    public final SellOrderInfo $sellOrderInfo;
    public final SellOrderMapper this$0;

    public PaidOrderMapper(SellOrderMapper sellOrderMapper, SellOrderInfo sellOrderInfo) {
        this.this$0 = sellOrderMapper;
        this.$sellOrderInfo = sellOrderInfo;
    }

    @Override // o0.b.d0.j
    public Object apply(Object obj) {
        String str = (String) obj;
        r0.s.c.j.e(str, "hash");
        io.reactivex.Completable confirmation = SellOrderPresenter.confirmSellPayment(this.this$0.this$0, str);
        SubmitSellTransactionsUseCase submitUseCase = this.this$0.this$0.getSaveSellTransactionsUseCase();
        // the order info is marked as paid in place before it is stored
        SellOrderInfo sellOrderInfo = this.$sellOrderInfo;
        sellOrderInfo.setStatus(TransactionStatus.PAID);
        r0.s.c.j.d(sellOrderInfo, "sellOrderInfo.apply { status = SellStatus.PAID }");
        r0.s.c.j.e(sellOrderInfo, "from");
        r0.s.c.j.e(str, "hash");
        String orderId = sellOrderInfo.paymentId;
        String coinName = sellOrderInfo.digitalCurrency;
        BigDecimal amount = sellOrderInfo.digitalAmount;
        String currency = sellOrderInfo.fiatCurrency;
        BigDecimal fiatAmount = sellOrderInfo.fiatAmount;
        String fiatCurrency = sellOrderInfo.refundAddress;
        String cardId = sellOrderInfo.mode;
        // status is read after setStatus above, so the stored order always carries PAID.
        TransactionStatus status = sellOrderInfo.status;
        long createdAt = sellOrderInfo.createdAt;
        String payAddress = sellOrderInfo.payAddress;
        BigDecimal zero = BigDecimal.ZERO;
        r0.s.c.j.d(zero, "BigDecimal.ZERO");
        String comment = sellOrderInfo.id;
        // The list holds one SellOrder in which createdAt and digitalAmount each appear twice,
        // followed by the hash, BigDecimal.ZERO and the order's id. If confirmation or saving
        // fails, that error ends the chain and the hash is not emitted.
        return confirmation.andThen(submitUseCase.submitTransactions(AppExtensionsKt.singletonListOf(new SellOrder(orderId, coinName, amount, currency, fiatAmount, fiatCurrency, cardId, status, createdAt, createdAt, payAddress, amount, str, zero, comment)))).andThen(new io.reactivex.internal.operators.single.SingleJust<>(str));
    }
}
