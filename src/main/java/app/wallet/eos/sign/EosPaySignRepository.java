/*
 * Signs in to the EOS API with the device's Android id number and a ptoken. The returned Single
 * fails when the server reports no success.
 */
package app.wallet.eos.sign;

import android.content.Context;

import app.analytics.AnalyticsTracker;
import app.eos.api.EosApiService;
import app.model.dto.TimestampedPromoResponse;
import app.model.request.SigninRequest;

import io.reactivex.Single;

import r0.s.c.j;

public final class EosPaySignRepository {
    public final Context context;
    public final EosApiService eosApiService;

    public EosPaySignRepository(EosApiService eosApiService, Context context) {
        j.e(eosApiService, "eosApiService");
        j.e(context, "context");
        this.eosApiService = eosApiService;
        this.context = context;
    }

    public final Single<TimestampedPromoResponse> signPaymentToken(String ptoken) {
        j.e(ptoken, "ptoken");
        // SignResultChecker runs on each successful reply and turns an unsuccessful response into
        // an error carrying the server's error text.
        Single<TimestampedPromoResponse> result = this.eosApiService.signIn(new SigninRequest(app.analytics.AppExtensionsKt.getAndroidIdNumber(this.context), ptoken)).doOnSuccess(SignResultChecker.INSTANCE);
        j.d(result, "eosApiService.eosPaySign\u2026)\n            }\n        }");
        return result;
    }
}
