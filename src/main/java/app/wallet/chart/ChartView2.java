/*
 * Lists the calls the chart presenter makes on its screen: a default chart, a chosen series with
 * its period, an error state, and showing or hiding a tapped point's date and value.
 */
package app.wallet.chart;

import com.arellomobile.mvp.MvpView;
import app.wallet.model.chart.HistoricalFiatPrice;
import app.wallet.history.period.ChartPeriod;

import java.math.BigDecimal;
import java.util.List;

public interface ChartView2 extends MvpView {

  void showError();

  void showDefaultChart();

  void showHighlightData(String date, BigDecimal value, String fiatShortName);

  void showChart(List<HistoricalFiatPrice> entries, ChartPeriod type);

  void hideHighlightData();
}
