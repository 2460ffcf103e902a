/*
 * Implements ChartView2 by turning each call into a command object handled by the MVP framework's
 * view-state machinery. Every method follows the same steps: record the command with beforeApply,
 * call the same method on each attached view, then report it with afterApply. afterApply runs only
 * when at least one view is attached, so a call made with no views stops after beforeApply.
 */
package app.wallet.chart;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;

import app.wallet.model.chart.HistoricalFiatPrice;
import app.wallet.history.period.ChartPeriod;


import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ChartViewState extends MvpViewState<ChartView2> implements ChartView2 {

  @Override
  public void hideHighlightData() {
    HideHighlightDataCommand hideHighlightDataCommand = new HideHighlightDataCommand();
    // The command is recorded before delivery, so the command log holds it even when no view is
    // attached.
    this.mViewCommands.beforeApply(hideHighlightDataCommand);
    Set<ChartView2> set = this.mViews;
    // A null or empty view set means nothing is delivered and afterApply is skipped.
    if (set != null && !set.isEmpty()) {
      Iterator<ChartView2> it = this.mViews.iterator();
      while (it.hasNext()) {
        it.next().hideHighlightData();
      }
      this.mViewCommands.afterApply(hideHighlightDataCommand);
    }
  }

  public class HideHighlightDataCommand extends ViewCommand {
    public HideHighlightDataCommand() {
      // The one-execution strategy has the command applied once and then dropped from the log,
      // rather than kept for every later attach.
      super("hideHighlightData", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(MvpView target) {
      ((ChartView2) target).hideHighlightData();
    }
  }

  @Override
  public void showChart(List<HistoricalFiatPrice> priceData, ChartPeriod type) {
    // The command keeps the list reference as passed, so a later change to that list shows up if
    // the command is applied again.
    ShowChartDataCommand showChartDataCommand = new ShowChartDataCommand(priceData, type);
    this.mViewCommands.beforeApply(showChartDataCommand);
    Set<ChartView2> set = this.mViews;
    if (set != null && !set.isEmpty()) {
      Iterator<ChartView2> it = this.mViews.iterator();
      while (it.hasNext()) {
        it.next().showChart(priceData, type);
      }
      this.mViewCommands.afterApply(showChartDataCommand);
    }
  }

  public class ShowChartDataCommand extends ViewCommand {

    /**
     * Period and entries are captured at call time and passed unchanged by apply.
     */
    public final ChartPeriod chartType;
    public final List<HistoricalFiatPrice> entries;

    public ShowChartDataCommand(List<HistoricalFiatPrice> entries, ChartPeriod type) {
      super("showChartData", OneExecutionStateStrategy.class);
      this.entries = entries;
      this.chartType = type;
    }

    @Override
    public void apply(MvpView target) {
      ((ChartView2) target).showChart(this.entries, this.chartType);
    }
  }

  @Override
  public void showHighlightData(String date, BigDecimal value, String fiatShortName) {
    // Captures the date text, the fiat value and the currency short name, so a replay shows the
    // same highlight.
    ShowHighlightDataCommand showHighlightDataCommand = new ShowHighlightDataCommand(date, value, fiatShortName);
    this.mViewCommands.beforeApply(showHighlightDataCommand);
    Set<ChartView2> set = this.mViews;
    if (set != null && !set.isEmpty()) {
      Iterator<ChartView2> it = this.mViews.iterator();
      while (it.hasNext()) {
        it.next().showHighlightData(date, value, fiatShortName);
      }
      this.mViewCommands.afterApply(showHighlightDataCommand);
    }
  }

  public class ShowHighlightDataCommand extends ViewCommand {

    public final String date;
    public final BigDecimal value;
    public final String fiatShortName;

    public ShowHighlightDataCommand(String date, BigDecimal value, String fiatShortName) {
      super("showHighlightData", OneExecutionStateStrategy.class);
      this.date = date;
      this.value = value;
      this.fiatShortName = fiatShortName;
    }

    @Override
    public void apply(MvpView target) {
      ((ChartView2) target).showHighlightData(this.date, this.value, this.fiatShortName);
    }
  }

  @Override
  public void showError() {
    // The error command's tag is "onFailed"; its apply still calls showError.
    ShowErrorCommand showErrorCommand = new ShowErrorCommand();
    this.mViewCommands.beforeApply(showErrorCommand);
    Set<ChartView2> set = this.mViews;
    if (set != null && !set.isEmpty()) {
      Iterator<ChartView2> it = this.mViews.iterator();
      while (it.hasNext()) {
        it.next().showError();
      }
      this.mViewCommands.afterApply(showErrorCommand);
    }
  }

  @Override
  public void showDefaultChart() {
    // Same record, deliver and report steps as the other methods, with a command that carries no
    // data.
    ShowDefaultChartDataCommand showDefaultChartDataCommand = new ShowDefaultChartDataCommand();
    this.mViewCommands.beforeApply(showDefaultChartDataCommand);
    Set<ChartView2> set = this.mViews;
    if (set != null && !set.isEmpty()) {
      Iterator<ChartView2> it = this.mViews.iterator();
      while (it.hasNext()) {
        it.next().showDefaultChart();
      }
      this.mViewCommands.afterApply(showDefaultChartDataCommand);
    }
  }

  public class ShowDefaultChartDataCommand extends ViewCommand {
    public ShowDefaultChartDataCommand() {
      super("showDefaultChartData", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(MvpView target) {
      ((ChartView2) target).showDefaultChart();
    }
  }

  public class ShowErrorCommand extends ViewCommand {
    public ShowErrorCommand() {
      super("onFailed", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(MvpView target) {
      ((ChartView2) target).showError();
    }
  }
}
