/*
 * Loads one coin's fiat price history for six chart periods at once and tells the chart view what
 * to show. loadChartData fires six requests keyed by walletShortName and zips them into one
 * ChartData kept on the presenter. It then reads the first selected fiat currency and, on the main
 * thread, shows the one-month series; a failure anywhere ends in showError. showChartData later
 * switches between series, and chartType tracks the period on screen. Each loadChartData call
 * first disposes the previous subscription, so an older load no longer delivers results.
 */
package app.wallet.chart;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import app.analytics.AnalyticsTracker;
import app.analytics.AppExtensionsKt;
import app.di.AppComponent;
import app.wallet.model2.FiatCurrency;
import app.portfolio.fiat.CurrencySource;
import app.prefs.PrefsHolder;
import app.price.PriceHistoryUseCase;
import app.ui.CombineLatest6Function;
import app.base.mvp.BasePresenter;
import app.wallet.model.chart.HistoricalFiatPrice;
import app.wallet.history.period.ChartPeriod;

import com.dordeza.android.App;

import java.util.List;

import io.reactivex.Single;

import r0.s.c.j;

public final class ChartPresenter extends BasePresenter<ChartView2> {
  public final String walletShortName;
  /**
   * Built in the constructor around the price gateway. loadChartData reads it six times and throws
   * if it has since been set to null.
   */
  public PriceHistoryUseCase historicalPriceUseCase;
  /**
   * Source of the selected fiat currency; each load uses only its first emission.
   */
  public CurrencySource fiatCurrencyProvider;
  /**
   * Period on screen. It starts at one month, is reset to one month when a load succeeds, and is
   * overwritten by showChartData.
   */
  public ChartPeriod chartType;
  /**
   * Set inside the load chain just before the currency lookup. It stays null until a load gets
   * that far, and the success handler shows nothing while it is null.
   */
  public ChartData chartData;
  public Disposable disposable;
  /**
   * Currency read by the last successful load; assigned on the main thread.
   */
  public FiatCurrency fiatCurrency;
  /** What this presenter takes from the component beside the price history and the currency. */
  public Object scheduler, walletGateway, cacheStore, preferences;

  /**
   * Holds one price list per period, in ChartDataCombiner's argument order from one year down to
   * one day.
   */
  public static final class ChartData {

    public final List<HistoricalFiatPrice> oneYear;

    public final List<HistoricalFiatPrice> sixMonth;

    public final List<HistoricalFiatPrice> threeMonth;

    public final List<HistoricalFiatPrice> oneMonth;

    public final List<HistoricalFiatPrice> oneWeek;

    public final List<HistoricalFiatPrice> oneDay;

    public ChartData(List<HistoricalFiatPrice> list, List<HistoricalFiatPrice> list2, List<HistoricalFiatPrice> list3, List<HistoricalFiatPrice> list4, List<HistoricalFiatPrice> list5, List<HistoricalFiatPrice> list6) {
      j.e(list, "oneYear");
      j.e(list2, "sixMonth");
      j.e(list3, "threeMonth");
      j.e(list4, "oneMonth");
      j.e(list5, "oneWeek");
      j.e(list6, "oneDay");
      this.oneYear = list;
      this.sixMonth = list2;
      this.threeMonth = list3;
      this.oneMonth = list4;
      this.oneWeek = list5;
      this.oneDay = list6;
    }
  }

  /**
   * walletShortName is the key for every price-history request. All other dependencies come from
   * the application component.
   */
  public ChartPresenter(String str) {
    super();
    j.e(str, "walletShortName");
    this.walletShortName = str;
    AppComponent app = (AppComponent) App.getAppComponent();
    PrefsHolder prefsHolder = app.prefsHolderProvider.get();
    this.scheduler = app.schedulerProvider.get();
    this.walletGateway = app.provideWalletGateway();
    this.cacheStore = app.cacheProvider.get();
    this.preferences = app.preferencesProvider.get();
    this.historicalPriceUseCase = new PriceHistoryUseCase(app.priceGatewayProvider.get());
    this.fiatCurrencyProvider = app.provideSettingsUseCase();
    // Default period until a load completes or showChartData picks another.
    this.chartType = ChartPeriod.TYPE_ONE_MONTH;
  }

  /**
   * Shows the default chart through the view state, with no price data.
   */
  @Override
  public void d() {
    ((ChartView2) this.view).showDefaultChart();
  }

  /**
   * Starts a fresh load of all six periods. Calling it again cancels any load still in flight, so
   * the older result is not delivered.
   */
  public final void loadChartData() {
    // The previous subscription, if there is one, is disposed before the new chain is built.
    Disposable cVar = this.disposable;
    if (cVar != null) {
      AppExtensionsKt.disposeIfNotDisposed(cVar);
    }
    PriceHistoryUseCase priceHistoryUseCase = this.historicalPriceUseCase;
    if (priceHistoryUseCase == null) {
      j.k("getHistoricalPriceData");
      throw null;
    }
    Single priceHistory = priceHistoryUseCase.getPriceHistory(this.walletShortName, PriceHistoryUseCase.Period.ONE_YEAR);
    PriceHistoryUseCase priceHistoryUseCase2 = this.historicalPriceUseCase;
    if (priceHistoryUseCase2 == null) {
      j.k("getHistoricalPriceData");
      throw null;
    }
    Single priceHistory2 = priceHistoryUseCase2.getPriceHistory(this.walletShortName, PriceHistoryUseCase.Period.SIX_MONTH);
    PriceHistoryUseCase priceHistoryUseCase3 = this.historicalPriceUseCase;
    if (priceHistoryUseCase3 == null) {
      j.k("getHistoricalPriceData");
      throw null;
    }
    Single priceHistory3 = priceHistoryUseCase3.getPriceHistory(this.walletShortName, PriceHistoryUseCase.Period.THREE_MONTH);
    PriceHistoryUseCase priceHistoryUseCase4 = this.historicalPriceUseCase;
    if (priceHistoryUseCase4 == null) {
      j.k("getHistoricalPriceData");
      throw null;
    }
    Single priceHistory4 = priceHistoryUseCase4.getPriceHistory(this.walletShortName, PriceHistoryUseCase.Period.ONE_MONTH);
    PriceHistoryUseCase priceHistoryUseCase5 = this.historicalPriceUseCase;
    if (priceHistoryUseCase5 == null) {
      j.k("getHistoricalPriceData");
      throw null;
    }
    Single priceHistory5 = priceHistoryUseCase5.getPriceHistory(this.walletShortName, PriceHistoryUseCase.Period.ONE_WEEK);
    PriceHistoryUseCase priceHistoryUseCase6 = this.historicalPriceUseCase;
    if (priceHistoryUseCase6 == null) {
      j.k("getHistoricalPriceData");
      throw null;
    }
    Single priceHistory6 = priceHistoryUseCase6.getPriceHistory(this.walletShortName, PriceHistoryUseCase.Period.ONE_DAY);
    ChartDataCombiner chartDataCombiner = ChartDataCombiner.INSTANCE;
    j.e(priceHistory, "s0");
    j.e(priceHistory2, "s1");
    j.e(priceHistory3, "s2");
    j.e(priceHistory4, "s3");
    j.e(priceHistory5, "s4");
    j.e(priceHistory6, "s5");
    j.e(chartDataCombiner, "function6");
    // materialize turns each request's success or error into a Notification value. As a result the
    // zip never fails early on one period, and the combine function always receives six outcomes.
    Single materializedOneYear = priceHistory.materialize();
    j.d(materializedOneYear, "s0.materialize()");
    Single materializedSixMonth = priceHistory2.materialize();
    j.d(materializedSixMonth, "s1.materialize()");
    Single materializedThreeMonth = priceHistory3.materialize();
    j.d(materializedThreeMonth, "s2.materialize()");
    Single materializedOneMonth = priceHistory4.materialize();
    j.d(materializedOneMonth, "s3.materialize()");
    Single materializedOneWeek = priceHistory5.materialize();
    j.d(materializedOneWeek, "s4.materialize()");
    Single materializedOneDay = priceHistory6.materialize();
    j.d(materializedOneDay, "s5.materialize()");
    // The zip calls this with the six Notifications. The combiner it wraps expects lists in
    // oneYear-to-oneDay order, so the sources passed below must keep that order.
    CombineLatest6Function combineFunction = new CombineLatest6Function(chartDataCombiner);
    j.e(materializedOneYear, "s0");
    j.e(materializedSixMonth, "s1");
    j.e(materializedThreeMonth, "s2");
    j.e(materializedOneMonth, "s3");
    j.e(materializedOneWeek, "s4");
    j.e(materializedOneDay, "s5");
    j.e(combineFunction, "function6");
    Single combined = Single.zip(materializedOneYear, materializedSixMonth, materializedThreeMonth, materializedOneMonth, materializedOneWeek, materializedOneDay, combineFunction);
    // The zipped value is itself a Single. flatMap with the identity function subscribes to it, so
    // the chain continues with its value or with its error.
    Single mergedObservable = combined.flatMap(io.reactivex.internal.functions.Functions.identity());
    j.d(mergedObservable, "Single.merge(Single.zip(\u2026 s3, s4, s5, function6\n))");
    // Stores the data first, then switches the stream to the currency lookup. The success handler
    // therefore receives only the currency and reads the data back from the field.
    this.disposable = mergedObservable.flatMap(new o0.b.d0.j() {

      @Override
      public Object apply(Object obj) {
        ChartData chartData = (ChartData) obj;
        j.e(chartData, "data");
        ChartPresenter.this.chartData = chartData;
        CurrencySource currencySource = ChartPresenter.this.fiatCurrencyProvider;
        if (currencySource == null) {
          j.k("getSelectedFiatCurrency");
          throw null;
        }
        // firstOrError takes the first currency emitted and signals an error if the source
        // completes without one; that error reaches the error handler.
        return currencySource.getCurrency().firstOrError();
      }
    }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {

      @Override
      public final void accept(Object obj) {
        FiatCurrency currency = (FiatCurrency) obj;
        // Each successful load resets the period to one month and shows that series, whatever
        // period was on screen before.
        ChartPresenter presenter = ChartPresenter.this;
        j.d(currency, "currency");
        presenter.fiatCurrency = currency;
        ChartPresenter presenter2 = ChartPresenter.this;
        ChartData chartData = presenter2.chartData;
        if (chartData != null) {
          ChartView2 header = (ChartView2) presenter2.view;
          List list2 = chartData.oneMonth;
          presenter2.chartType = ChartPeriod.TYPE_ONE_MONTH;
          header.showChart(list2, presenter2.chartType);
        }
      }
    }, new Consumer() {

      @Override
      public final void accept(Object obj) {
        // Any failure along the chain, from the zipped result or from the currency lookup, is
        // printed and then shown as a chart error.
        Throwable th = (Throwable) obj;
        th.printStackTrace();
        ((ChartView2) ChartPresenter.this.view).showError();
      }
    });
  }

  /**
   * Switches the chart to the given series, and chartType changes even when the series is
   * rejected. A list with fewer than two points, for example an empty or one-entry list, goes to
   * showError; two or more points are drawn.
   */
  public final void showChartData(List<HistoricalFiatPrice> list, ChartPeriod chartPeriod) {
    this.chartType = chartPeriod;
    if (list.size() < 2) {
      ((ChartView2) this.view).showError();
    } else {
      ((ChartView2) this.view).showChart(list, chartPeriod);
    }
  }
}
