/*
 * Reduces a status response to its promo flag. It fails with a plain Exception when the response
 * reports no success.
 */
package app.eos.repository;

import app.model.dto.PromoResponse;
import app.model.dto.PromoResponseData;

import io.reactivex.functions.Function;

public final class SuccessResponseMapper<T, R> implements Function<PromoResponse, Boolean> {
    public static final SuccessResponseMapper INSTANCE = new SuccessResponseMapper<>();

    @Override
    public Boolean apply(PromoResponse promoResponse) throws Exception {
        if (!promoResponse.isSuccess()) {
            throw new Exception();
        }
        PromoResponseData data = promoResponse.getData();
        // Missing data and data marked unavailable both fail, so a flag is returned only when data
        // is present and available.
        if (data == null || !data.isAvailable()) {
            throw new Exception();
        }
        return promoResponse.getData().isPromo();
    }
}
