/*
 * Handles a tap on one of six chart range labels. The index fixed at construction picks a period.
 * The fragment's range labels are restyled for that period, and the presenter's already-loaded
 * series for it is shown if one exists. An analytics event then records the choice. The fragment
 * is held as Object and cast to WalletGraphFragment on each use, so any other type fails with
 * ClassCastException at click time.
 */
package app.wallet.chart;

import android.os.Bundle;
import android.view.View;

import app.wallet.history.period.ChartPeriod;

public final class FilterClickListener implements View.OnClickListener {
    /**
     * Position of the tapped label, 0 to 5, running from one year down to one day; any other value
     * throws when clicked.
     */
    public final int index;
    /**
     * 0 sends the market event name; every other value sends the wallet one.
     */
    public final int chartTheme;
    /**
     * Must be a WalletGraphFragment, because it is cast to that type on every use.
     */
    public final Object fragment;

    @Override
    public final void onClick(View view) {
        // Each branch runs the same four steps for its period: restyle the labels, show the cached
        // series, build the event bundle, then track it.
        int i = this.index;
        if (i == 0) {
            ((WalletGraphFragment) this.fragment).updateRangeButtons(ChartPeriod.TYPE_ONE_YEAR);
            ChartPresenter presenter = ((WalletGraphFragment) this.fragment).getPresenterWallet();
            ChartPresenter.ChartData chartData = presenter.chartData;
            // Null until the presenter has loaded data; the labels are still restyled and the tap
            // still tracked, but the chart keeps what it already shows.
            if (chartData != null) {
                presenter.showChartData(chartData.oneYear, ChartPeriod.TYPE_ONE_YEAR);
            }
            Bundle bundle = new Bundle();
            // Short period code sent under the key type.
            bundle.putString("type", "1y");
            // Only the event name depends on the theme; the bundle is the same either way.
            if (this.chartTheme == 0) {
                ((WalletGraphFragment) this.fragment).getAnalytics().track("market_coin_card_graph_filter", bundle);
            } else {
                ((WalletGraphFragment) this.fragment).getAnalytics().track("wallet_card_price_graph_filter", bundle);
            }
        } else if (i == 1) {
            ((WalletGraphFragment) this.fragment).updateRangeButtons(ChartPeriod.TYPE_SIX_MONTH);
            ChartPresenter presenter = ((WalletGraphFragment) this.fragment).getPresenterWallet();
            ChartPresenter.ChartData chartData = presenter.chartData;
            if (chartData != null) {
                presenter.showChartData(chartData.sixMonth, ChartPeriod.TYPE_SIX_MONTH);
            }
            Bundle bundle2 = new Bundle();
            bundle2.putString("type", "6m");
            if (this.chartTheme == 0) {
                ((WalletGraphFragment) this.fragment).getAnalytics().track("market_coin_card_graph_filter", bundle2);
            } else {
                ((WalletGraphFragment) this.fragment).getAnalytics().track("wallet_card_price_graph_filter", bundle2);
            }
        } else if (i == 2) {
            ((WalletGraphFragment) this.fragment).updateRangeButtons(ChartPeriod.TYPE_THREE_MONTH);
            ChartPresenter presenter = ((WalletGraphFragment) this.fragment).getPresenterWallet();
            ChartPresenter.ChartData chartData = presenter.chartData;
            if (chartData != null) {
                presenter.showChartData(chartData.threeMonth, ChartPeriod.TYPE_THREE_MONTH);
            }
            Bundle bundle3 = new Bundle();
            bundle3.putString("type", "3m");
            if (this.chartTheme == 0) {
                ((WalletGraphFragment) this.fragment).getAnalytics().track("market_coin_card_graph_filter", bundle3);
            } else {
                ((WalletGraphFragment) this.fragment).getAnalytics().track("wallet_card_price_graph_filter", bundle3);
            }
        } else if (i == 3) {
            ((WalletGraphFragment) this.fragment).updateRangeButtons(ChartPeriod.TYPE_ONE_MONTH);
            ChartPresenter presenter = ((WalletGraphFragment) this.fragment).getPresenterWallet();
            ChartPresenter.ChartData chartData = presenter.chartData;
            if (chartData != null) {
                presenter.showChartData(chartData.oneMonth, ChartPeriod.TYPE_ONE_MONTH);
            }
            Bundle bundle4 = new Bundle();
            bundle4.putString("type", "1m");
            if (this.chartTheme == 0) {
                ((WalletGraphFragment) this.fragment).getAnalytics().track("market_coin_card_graph_filter", bundle4);
            } else {
                ((WalletGraphFragment) this.fragment).getAnalytics().track("wallet_card_price_graph_filter", bundle4);
            }
        } else if (i == 4) {
            ((WalletGraphFragment) this.fragment).updateRangeButtons(ChartPeriod.TYPE_ONE_WEEK);
            ChartPresenter presenter = ((WalletGraphFragment) this.fragment).getPresenterWallet();
            ChartPresenter.ChartData chartData = presenter.chartData;
            if (chartData != null) {
                presenter.showChartData(chartData.oneWeek, ChartPeriod.TYPE_ONE_WEEK);
            }
            Bundle bundle5 = new Bundle();
            bundle5.putString("type", "1w");
            if (this.chartTheme == 0) {
                ((WalletGraphFragment) this.fragment).getAnalytics().track("market_coin_card_graph_filter", bundle5);
            } else {
                ((WalletGraphFragment) this.fragment).getAnalytics().track("wallet_card_price_graph_filter", bundle5);
            }
        } else if (i == 5) {
            ((WalletGraphFragment) this.fragment).updateRangeButtons(ChartPeriod.TYPE_ONE_DAY);
            ChartPresenter presenter = ((WalletGraphFragment) this.fragment).getPresenterWallet();
            ChartPresenter.ChartData chartData = presenter.chartData;
            if (chartData != null) {
                presenter.showChartData(chartData.oneDay, ChartPeriod.TYPE_ONE_DAY);
            }
            Bundle bundle6 = new Bundle();
            // The one-day label is reported as 24h, not as a day code.
            bundle6.putString("type", "24h");
            if (this.chartTheme == 0) {
                ((WalletGraphFragment) this.fragment).getAnalytics().track("market_coin_card_graph_filter", bundle6);
            } else {
                ((WalletGraphFragment) this.fragment).getAnalytics().track("wallet_card_price_graph_filter", bundle6);
            }
        } else {
            // throw null raises a NullPointerException for an index outside 0 to 5.
            throw null;
        }
    }

    /**
     * All three values stay fixed for the listener's life; WalletGraphFragment creates one
     * listener per range label.
     */
    public FilterClickListener(int index, int chartTheme, Object fragment) {
        this.index = index;
        this.chartTheme = chartTheme;
        this.fragment = fragment;
    }
}
