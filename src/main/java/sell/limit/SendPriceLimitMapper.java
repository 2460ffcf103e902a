/*
 * Final step after SendLimitCheckSource; it prices the send amount in USD and saves it as a
 * transaction for the user.
 */
package sell.limit;

import app.wallet.model.chart.WalletUsdPrice;
import app.wallet.model2.Optional;

import java.math.BigDecimal;

import r0.s.c.j;

public final class SendPriceLimitMapper<T, R> implements o0.b.d0.j {
    public final String $userId;
    public final SendLimitUserMapper this$0;

    public SendPriceLimitMapper(SendLimitUserMapper sendLimitUserMapper, String str) {
        this.this$0 = sendLimitUserMapper;
        this.$userId = str;
    }

    @Override
    public Object apply(Object o) {
        Optional optional = (Optional) o;
        j.e(optional, "priceResult");
        BigDecimal bigDecimal = this.this$0.this$0.amount;
        WalletUsdPrice usdPrice = (WalletUsdPrice) optional.value;
        // Without a price the USD value is zero. For example, an amount of 3 saves a value of 0,
        // while at price 20 it saves 60.
        BigDecimal price = usdPrice == null || usdPrice.price == null ? BigDecimal.ZERO : usdPrice.price;
        BigDecimal multiply = bigDecimal.multiply(price);
        j.d(multiply, "this.multiply(other)");
        // The saved transaction holds the user id, the coin's short name, the coin amount and its
        // USD value.
        return this.this$0.this$0.sendLimitCheckUseCase.limitsGateway.saveTransaction(this.$userId, this.this$0.this$0.wallet.getShortName(), bigDecimal, multiply);
    }
}
