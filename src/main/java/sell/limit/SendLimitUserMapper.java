/*
 * Given the user id, takes the first fiat rate for the wallet coin's short name and passes it,
 * with that id, to SendPriceLimitMapper. An empty rate stream fails through firstOrError.
 */
package sell.limit;

import r0.s.c.j;

public final class SendLimitUserMapper<T, R> implements o0.b.d0.j {
    public final SendLimitCheckSource this$0;

    public SendLimitUserMapper(SendLimitCheckSource sendLimitCheckSource) {
        this.this$0 = sendLimitCheckSource;
    }

    @Override
    public Object apply(Object o) {
        String str = (String) o;
        j.e(str, "userId");
        return this.this$0.sendLimitCheckUseCase.priceGateway.observeFiatRate(this.this$0.wallet.getShortName()).firstOrError().flatMapCompletable(new SendPriceLimitMapper(this, str));
    }
}
