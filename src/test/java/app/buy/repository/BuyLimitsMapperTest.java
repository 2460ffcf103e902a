/*
 * Parses sample server replies with Gson and passes them through BuyLimitsMapper and then
 * LimitsFilter. A successful reply becomes per-currency limits with unsupported currencies
 * removed. A reply with status "error" makes the mapper throw an AppException that carries the
 * server's error text.
 */
package app.buy.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.List;

import app.buy.model2.BuyLimits;
import app.buy.wallet.LimitsFilter;
import app.error.AppException;
import pay.response.LimitsResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The buy limits the payment server answers become the limits the amount is checked against. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BuyLimitsMapperTest {

    private static LimitsResponse parse(String json) {
        return new Gson().fromJson(json, LimitsResponse.class);
    }

    @Test
    public void limitsOfTheServerAreMappedAndUnsupportedCurrenciesDropped() {
        // The TRY entry has only a minimum, and it must not survive the mapping and filtering.
        LimitsResponse response = parse("{\"status\":\"success\",\"data\":{\"buy\":["
                + "{\"currency\":\"USD\",\"minAmount\":50.001,\"maxAmount\":20000,\"maxDaily\":20000,\"maxMonthly\":50000},"
                + "{\"currency\":\"TRY\",\"minAmount\":100}]}}");

        // The mapper runs first and the filter then runs on its output; together they must leave
        // only the USD entry.
        List<BuyLimits> limits = LimitsFilter.INSTANCE.apply(BuyLimitsMapper.INSTANCE.apply(response));

        assertEquals(1, limits.size());
        assertEquals("USD", limits.get(0).currency);
        // BigDecimal.equals compares scale as well as value, so the minimum of 50.001 must come
        // out as exactly 50.01, rounded up to two decimal places.
        assertEquals(new BigDecimal("50.01"), limits.get(0).minAmount);
        assertEquals(new BigDecimal("20000"), limits.get(0).maxAmount);
    }

    @Test
    public void aFailedAnswerIsAnError() {
        LimitsResponse response = parse("{\"status\":\"error\",\"error\":\"unavailable\"}");

        // The mapper throws on its own, so the filter is never reached for a failed reply.
        AppException error = assertThrows(AppException.class, () -> BuyLimitsMapper.INSTANCE.apply(response));
        assertEquals("unavailable", error.getMessage());
    }
}
