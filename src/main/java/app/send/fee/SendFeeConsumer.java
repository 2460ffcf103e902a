/*
 * Receives the result of FeePresenter's fiat-rate chain and shows the stored fee, the pair's
 * BigDecimal and its String through presenter.C. It then tracks a "send_fee" event tagged with
 * coin BNB.
 */
package app.send.fee;

import android.os.Bundle;

import app.fee.bnb.BnbFee;

import java.math.BigDecimal;
import io.reactivex.functions.Consumer;
import kotlin.Pair;

public final class SendFeeConsumer<T> implements Consumer {

    public final BnbFee feeOption;
    public final FeePresenter presenter;

    @Override
    public void accept(Object obj) {
        // The first element is the fiat value and the second the fiat name, the order
        // showFeeInfoView takes them in.
        Pair result = (Pair) obj;
        this.presenter.C.showFeeInfoView(this.feeOption.fee, (BigDecimal) result.getFirst(), (String) result.getSecond());
        Bundle bundle = new Bundle();
        bundle.putString("coin", "BNB");
        this.presenter.getAnalytics().track("send_fee", bundle);
    }

    public SendFeeConsumer(BnbFee feeOption, FeePresenter presenter) {
        this.feeOption = feeOption;
        this.presenter = presenter;
    }
}
