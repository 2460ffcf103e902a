/*
 * Last step of the SendLimitUseCase chain, which turns a price into a Boolean. The send amount is
 * multiplied by the coin's USD price and compared with the daily limit minus what has already been
 * spent.
 */
package sell.limit;

import app.wallet.model.chart.WalletUsdPrice;
import app.wallet.model2.Optional;

import java.math.BigDecimal;

import r0.s.c.j;

public final class SendLimitCheckMapper<T, R> implements o0.b.d0.j {
    public final BigDecimal $currentAmount;
    public final SendLimitAmountMapper this$0;

    public SendLimitCheckMapper(SendLimitAmountMapper sendLimitAmountMapper, BigDecimal bigDecimal) {
        this.this$0 = sendLimitAmountMapper;
        this.$currentAmount = bigDecimal;
    }

    @Override
    public Object apply(Object o) {
        Optional optional = (Optional) o;
        j.e(optional, "priceResult");
        WalletUsdPrice usdPrice = (WalletUsdPrice) optional.value;
        // A missing price, or a price object with no value, counts as zero. The USD value then
        // becomes zero, which fits any remaining limit that is not negative.
        BigDecimal price = usdPrice == null || usdPrice.price == null ? BigDecimal.ZERO : usdPrice.price;
        BigDecimal multiply = this.this$0.this$0.this$0.amount.multiply(price);
        j.d(multiply, "this.multiply(other)");
        // Allowed when no limit is set or the USD value fits in what is left of the daily limit
        boolean z = true;
        // Example: with a limit of 500 and 420 already spent, sending 2 at price 30 gives 60
        // against 80 left, so z stays false and TRUE is returned. At price 45 the value is 90, z
        // stays true and FALSE comes back.
        if (!(this.this$0.$dailyLimit.getLimitInUsd().compareTo(BigDecimal.ZERO) != 0) || multiply.compareTo(this.this$0.$dailyLimit.getLimitInUsd().subtract(this.$currentAmount)) <= 0) {
            z = false;
        }
        return Boolean.valueOf(!z);
    }
}
