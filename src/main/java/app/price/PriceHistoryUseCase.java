/*
 * Fetches fiat price history for a coin over a chosen period ending now. The period fixes both the
 * start time and the chart interval, and longer periods get coarser intervals. The start is found
 * by stepping a Calendar back from the current moment, followed by one call to the price
 * repository.
 */
package app.price;

import app.price.repository.WalletRepository;
import app.wallet.model.chart.ChartInterval;
import app.wallet.model.chart.HistoricalFiatPrice;

import java.util.Calendar;
import java.util.List;

import io.reactivex.Single;

import kotlin.NoWhenBranchMatchedException;

public final class PriceHistoryUseCase {
    public final WalletRepository priceGateway;

    public enum Period {
        ONE_YEAR,
        SIX_MONTH,
        THREE_MONTH,
        ONE_MONTH,
        ONE_WEEK,
        ONE_DAY
    }

    public PriceHistoryUseCase(WalletRepository priceGateway) {
        this.priceGateway = priceGateway;
    }

    public final Single<List<HistoricalFiatPrice>> getPriceHistory(String coin, Period period) {
        long currentTimestamp = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentTimestamp);
        ChartInterval interval;
        // The switch is on the ordinal, so the case numbers follow the enum order; reordering
        // Period would pair periods with the wrong window.
        switch (period.ordinal()) {
            case 0:
                calendar.add(Calendar.YEAR, -1);
                // Going back one year and then forward one day makes the window a day short of a
                // full year. For example, 10 March now gives a start of 11 March a year earlier.
                calendar.add(Calendar.DATE, 1);
                interval = ChartInterval.D7;
                break;
            case 1:
                calendar.add(Calendar.MONTH, -6);
                interval = ChartInterval.D3;
                break;
            case 2:
                calendar.add(Calendar.MONTH, -3);
                interval = ChartInterval.D1;
                break;
            case 3:
                calendar.add(Calendar.MONTH, -1);
                interval = ChartInterval.H12;
                break;
            case 4:
                // WEEK_OF_MONTH -1 moves back seven days, rolling into the previous month when
                // needed.
                calendar.add(Calendar.WEEK_OF_MONTH, -1);
                interval = ChartInterval.H3;
                break;
            case 5:
                calendar.add(Calendar.DATE, -1);
                interval = ChartInterval.M30;
                break;
            default:
                // This is only reachable if a constant is added to Period without a matching case.
                throw new NoWhenBranchMatchedException();
        }
        long start = calendar.getTimeInMillis();
        // The start and end both derive from one clock reading, currentTimestamp.
        return this.priceGateway.getFiatRateHistory(coin, start, currentTimestamp, interval);
    }
}
