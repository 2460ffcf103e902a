/*
 * Maps an API fee response to a list of DogeFee values, one per entry in response order, and fills
 * missing fields with defaults.
 */
package app.doge.wallet.repository;

import app.analytics.AppExtensionsKt;
import app.network.doge.response.FeesResponse;
import app.fee.doge.DogeFee;

import java.util.ArrayList;

import o0.b.d0.j;

public final class FeeRateMapper<T, R> implements j {
    public static final FeeRateMapper INSTANCE = new FeeRateMapper();

    @Override
    public Object apply(Object o) {
        FeesResponse response = (FeesResponse) o;
        r0.s.c.j.e(response, "response");
        Iterable fees = response.getData();

        ArrayList destination = new ArrayList<>(AppExtensionsKt.sizeOrDefault(fees, 10));

        for (FeesResponse.Fee it : (Iterable<FeesResponse.Fee>) fees) {
            Long feePerByte = it.getFeePerByte();
            // A missing fee per byte becomes 0 and a missing level becomes 1, so an entry with
            // neither field yields DogeFee(0, 1).
            long satoshi = feePerByte != null ? feePerByte.longValue() : 0L;

            Integer level = it.getLevel();
            int blocks = level != null ? level.intValue() : 1;

            destination.add(new DogeFee(satoshi, blocks));
        }

        return destination;
    }
}
