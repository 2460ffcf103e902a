/*
 * Pays a sell order from a Bitcoin wallet. Given the order info, it checks the pay address and
 * fee, then builds and pushes the transfer. PaidOrderMapper then receives the resulting hash to
 * confirm and record the sale. A failed check becomes an error Single, so PaidOrderMapper never
 * runs for it.
 */
package app.sell.flow;

import app.transfer.BtcTransferUseCase;
import app.wallet.model3.BtcWallet;
import app.wallet.sell2.SellOrderInfo;
import java.math.BigDecimal;

public final class SellOrderMapper<T, R> implements o0.b.d0.j {
    public final BtcWallet $this_run;
    public final SellOrderPresenter this$0;

    public SellOrderMapper(SellOrderPresenter sellOrderPresenter, BtcWallet btcWallet) {
        this.this$0 = sellOrderPresenter;
        this.$this_run = btcWallet;
    }

    @Override // o0.b.d0.j
    public Object apply(Object obj) {
        io.reactivex.Single p;
        SellOrderInfo sellOrderInfo = (SellOrderInfo) obj;
        r0.s.c.j.e(sellOrderInfo, "sellOrderInfo");
        SellOrderPresenter sellOrderPresenter = this.this$0;
        String str = sellOrderInfo.payAddress;
        BigDecimal bigDecimal = sellOrderPresenter.transactionInfo.fee;
        BigDecimal bigDecimal2 = sellOrderPresenter.transactionInfo.digitalAmount;
        BtcWallet btcWallet = this.$this_run;
        // The empty-address check comes first and fails with IllegalStateException; a null address
        // would instead throw NullPointerException from length().
        if (str.length() == 0) {
            IllegalStateException illegalStateException = new IllegalStateException();
            p = io.reactivex.Single.error(io.reactivex.internal.functions.Functions.justCallable(illegalStateException));
        } else if (bigDecimal.compareTo(BigDecimal.ZERO) == 0) {
            // The fee test uses compareTo, so a zero fee at any scale, such as 0.00, fails with
            // AmountMoneyException before any transfer is built.
            SellOrderPresenter.AmountMoneyException notEnoughMoneyException = new SellOrderPresenter.AmountMoneyException();
            p = io.reactivex.Single.error(io.reactivex.internal.functions.Functions.justCallable(notEnoughMoneyException));
        } else {
            BtcTransferUseCase btcTransferUseCase = sellOrderPresenter.btcTransferUseCase;
            if (btcTransferUseCase != null) {
                // transferBtc takes the fee before the amount; its result becomes a Single and is
                // flatMapped into SendBtcMapper, which pushes the request.
                p = btcTransferUseCase.transferBtc(bigDecimal, bigDecimal2, str, btcWallet).toSingle().flatMap(new SendBtcMapper<>(sellOrderPresenter));
                r0.s.c.j.d(p, "prepareBtcTransaction.ex\u2026CaseUseCase.execute(it) }");
            } else {
                r0.s.c.j.k("prepareBtcTransaction");
                throw null;
            }
        }
        return p.flatMap(new PaidOrderMapper<>(this, sellOrderInfo));
    }
}
