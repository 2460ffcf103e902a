/*
 * Hosts a price line chart and acts as the view its ChartPresenter drives. onViewCreated wires six
 * range labels to FilterClickListener, styles the chart and controls for the chart_theme argument
 * (1, also the default when absent, gives white text and controls; any other value gives black),
 * and marks one month as selected. onResume asks the presenter to load only when it holds no
 * series. The presenter then calls back showDefaultChart for a shimmering placeholder, showChart
 * for real prices, or showError for a locked, empty chart with a retry button. Touching a point
 * swaps the range labels for a header with price and date; the header follows the marker and hides
 * again when the gesture ends.
 */
package app.wallet.chart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.BaseLayoutFragment;
import app.analytics.AppExtensionsKt;
import app.wallet.history.period.ChartPeriod;
import app.wallet.model2.FiatCurrency;
import app.wallet.model.chart.HistoricalFiatPrice;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.button.MaterialButton;
import com.dordeza.android.R;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Implements ChartView2; the fragment's own listeners reach its show and hide methods through
 * presenter.view, so those calls land here only when the presenter's view is this fragment.
 */
public final class WalletGraphFragment extends BaseLayoutFragment implements ChartView2 {
    /**
     * Layout handed out by getLayoutResource; every view id looked up below is searched for in the
     * hierarchy built from it.
     */
    public final int layoutId = R.layout.wallet_graph_fragment;

    public static final int DEFAULT_INDEX = 0;
    /**
     * Maps a view id to the View found for it. It is created lazily by _$_findCachedViewById and
     * emptied in onDestroyView, so a new view hierarchy never receives stale views.
     */
    public HashMap _$_findViewCache;
    /**
     * Host callback. It is non-null only between onAttach and onDetach, and only when the context
     * implements ChartListener; each use is null-checked.
     */
    public ChartListener listener;
    /**
     * Dereferenced without a null check by the click, gesture and retry handlers and by onResume,
     * so it must be set before the view is created.
     */
    public ChartPresenter presenterWallet;
    /**
     * Timestamp of the first point of the current series. showChart subtracts it from every x
     * value and onValueSelected adds it back; it is 0 when the series is empty.
     */
    private long timestampBase;

    @Override
    public int getLayoutResource() {
        return this.layoutId;
    }

    /**
     * Lets FilterClickListener and RetryAction reach the presenter's cached series and its loader.
     */
    public final ChartPresenter getPresenterWallet() {
        return this.presenterWallet;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps the context as listener only if it implements ChartListener; any other host leaves
        // it null, and gesture callbacks then skip it.
        this.listener = (ChartListener) (!(context instanceof ChartListener) ? null : context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the reference so a detached activity is neither called back nor retained.
        this.listener = null;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Default 1 matches the other readers of this argument, which use the same default; the
        // value is also captured by the gesture listener below.
        int i = requireArguments().getInt("chart_theme", 1);
        ((TextView) _$_findCachedViewById(R.id.text_one_year)).setOnClickListener(new FilterClickListener(0, i, this));
        ((TextView) _$_findCachedViewById(R.id.text_six_month)).setOnClickListener(new FilterClickListener(1, i, this));
        ((TextView) _$_findCachedViewById(R.id.text_three_month)).setOnClickListener(new FilterClickListener(2, i, this));
        ((TextView) _$_findCachedViewById(R.id.text_one_month)).setOnClickListener(new FilterClickListener(3, i, this));
        ((TextView) _$_findCachedViewById(R.id.text_one_week)).setOnClickListener(new FilterClickListener(4, i, this));
        ((TextView) _$_findCachedViewById(R.id.text_one_day)).setOnClickListener(new FilterClickListener(5, i, this));
        MaterialButton materialButton = (MaterialButton) _$_findCachedViewById(R.id.button_reload_chart);
        // Retry redraws the placeholder, which hides this button, and then reloads; see
        // RetryAction.
        AppExtensionsKt.setSafeOnClickListener(materialButton, new RetryAction());
        // The lock view consumes every touch while visible. showError shows it and showChart hides
        // it, so the empty error chart cannot be highlighted.
        _$_findCachedViewById(R.id.view_input_lock).setOnTouchListener(InputLockTouchListener.CONSUMER);
        LineChart lineChart = (LineChart) _$_findCachedViewById(R.id.linechart);
        // The x axis gets no labels, axis line or grid; its values are second offsets from
        // timestampBase, not readable dates.
        AxisBase xAxis = lineChart.getXAxis();
        if (xAxis != null) {
            xAxis.setDrawLabels(false);
        }
        AxisBase xAxis2 = lineChart.getXAxis();
        if (xAxis2 != null) {
            xAxis2.setDrawAxisLine(false);
        }
        AxisBase xAxis3 = lineChart.getXAxis();
        if (xAxis3 != null) {
            xAxis3.setDrawGridLines(false);
        }
        // The left axis is not drawn; its top space is still set to 30 percent here and lowered to
        // 10 in showChart.
        ComponentBase axisLeft = lineChart.getAxisLeft();
        if (axisLeft != null) {
            axisLeft.setEnabled(false);
        }
        YAxis axisLeft2 = lineChart.getAxisLeft();
        if (axisLeft2 != null) {
            axisLeft2.setSpaceTop(30.0f);
        }
        ComponentBase axisRight = lineChart.getAxisRight();
        if (axisRight != null) {
            axisRight.setTextSize(12.0f);
        }
        // Right axis grid and labels stay off for the placeholder and error states; showChart
        // turns both on once real prices arrive.
        AxisBase axisRight2 = lineChart.getAxisRight();
        if (axisRight2 != null) {
            axisRight2.setDrawGridLines(false);
        }
        AxisBase axisRight3 = lineChart.getAxisRight();
        if (axisRight3 != null) {
            axisRight3.setDrawLabels(false);
        }
        YAxis axisRight4 = lineChart.getAxisRight();
        if (axisRight4 != null) {
            // Price labels are drawn inside the plot area rather than beside it.
            axisRight4.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        }
        ComponentBase description = lineChart.getDescription();
        if (description != null) {
            description.setEnabled(false);
        }
        ComponentBase legend = lineChart.getLegend();
        if (legend != null) {
            legend.setEnabled(false);
        }
        // Zoom is turned off on both axes and for pinch, so touches only move the highlight.
        lineChart.setScaleYEnabled(false);
        lineChart.setScaleXEnabled(false);
        lineChart.setScaleXEnabled(false);
        lineChart.setPinchZoom(false);
        // Empty text, so an empty chart, as left by showError, draws no message of its own.
        lineChart.setNoDataText("");
        // Shimmer settings for the placeholder animation that showDefaultChart starts and
        // showChart and showError stop.
        lineChart.setShimmerAnimationDuration(2500);
        lineChart.setShimmerMaskWidth(0.5f);
        lineChart.setShimmerAngle(45);
        lineChart.setOnChartGestureListener(new OnChartGestureListener() {
            @Override
            public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture gesture) {
                // Tells the host that a gesture began on the chart; onChartGestureEnd sends the
                // matching end.
                ChartListener chartListener = WalletGraphFragment.this.listener;
                if (chartListener != null) {
                    chartListener.onChartScrolled();
                }
                // The scroll event is logged only for theme 1; other themes record nothing here.
                if (i == 1) {
                    AppExtensionsKt.logEvent(WalletGraphFragment.this.getAnalytics(), "wallet_card_price_graph_scroll");
                }
            }

            // When the finger lifts, the highlight is cleared with a request to notify the
            // selection listener. onNothingSelected then hides the header and restores the range
            // labels, and after that the host is told the touch ended.
            @Override
            public void onChartGestureEnd(MotionEvent event, ChartTouchListener.ChartGesture gesture) {
                ((LineChart) WalletGraphFragment.this._$_findCachedViewById(R.id.linechart)).highlightValue(null, true);
                ChartListener chartListener = WalletGraphFragment.this.listener;
                if (chartListener != null) {
                    chartListener.onChartTouchEnded();
                }
            }

            // The remaining gesture callbacks do nothing; only start and end are acted on.
            @Override
            public void onChartScale(MotionEvent event, float valueX, float valueY) {}

            @Override
            public void onChartFling(MotionEvent event, MotionEvent event1, float valueX, float valueY) {}

            @Override
            public void onChartDoubleTapped(MotionEvent me) {}

            @Override
            public void onChartLongPressed(MotionEvent me) {}

            @Override
            public void onChartSingleTapped(MotionEvent event) {}

            @Override
            public void onChartTranslate(MotionEvent event, float valueX, float valueY) {}
        });
        lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry entry, Highlight highlight) {
                // Builds the header text for the touched point, using the presenter's current
                // period and currency and going through the presenter's view.
                ChartPresenter chartPresenter = WalletGraphFragment.this.getPresenterWallet();
                ChartPeriod chartPeriod = chartPresenter.chartType;
                // One-year, six-month and three-month series show only the date; shorter periods,
                // and any other period, also show hours and minutes.
                String pattern = chartPeriod != ChartPeriod.TYPE_ONE_YEAR
                        && chartPeriod != ChartPeriod.TYPE_SIX_MONTH
                        && chartPeriod != ChartPeriod.TYPE_THREE_MONTH ? "d MMM yyyy HH:mm" : "d MMM yyyy";
                Locale locale = Locale.getDefault();
                // x is a float offset in seconds. It is truncated to long, the base is added back,
                // and the sum is turned into milliseconds: x 3600 with base 1,600,000,000 gives
                // 1,600,003,600,000 ms. The result is formatted in the device's default locale and
                // time zone.
                String date = new SimpleDateFormat(pattern, locale).format(Long.valueOf(((long) entry.getX() + WalletGraphFragment.this.timestampBase) * 1000L));
                ChartView2 chartView = chartPresenter.view;
                FiatCurrency fiatCurrency = chartPresenter.fiatCurrency;
                String currencyName = fiatCurrency.name;
                // The float is first turned into its shortest decimal text, so the BigDecimal
                // holds, for example, 0.1 rather than the long binary expansion that new
                // BigDecimal(double) would give.
                String value = String.valueOf(entry.getY());
                BigDecimal decimal = new BigDecimal(value);
                chartView.showHighlightData(currencyName, decimal, date);
            }

            @Override
            public void onNothingSelected() {
                // Fires whenever the highlight is cleared, including the clear at gesture end.
                WalletGraphFragment.this.getPresenterWallet().view.hideHighlightData();
            }
        });
        // Theme 1 colours the controls white (-1 as an ARGB int) with translucent axis tints;
        // other themes use black (-16777216) and colours from resources.
        if (i == 1) {
            ((MaterialButton) _$_findCachedViewById(R.id.button_reload_chart)).setTextColor(-1);
            MaterialButton materialButton2 = (MaterialButton) _$_findCachedViewById(R.id.button_reload_chart);
            materialButton2.setIconTint(ColorStateList.valueOf(-1));
            LineChart lineChart2 = (LineChart) _$_findCachedViewById(R.id.linechart);
            AxisBase axisRight5 = lineChart2.getAxisRight();
            if (axisRight5 != null) {
                axisRight5.setGridColor(Color.parseColor("#4DFFFFFF"));
            }
            ComponentBase axisRight6 = lineChart2.getAxisRight();
            if (axisRight6 != null) {
                axisRight6.setTextColor(Color.parseColor("#90FFFFFF"));
            }
            lineChart2.setShimmerColor(Color.parseColor("#0DFFFFFF"));
            ((TextView) _$_findCachedViewById(R.id.text_one_year)).setTextColor(-1);
            ((TextView) _$_findCachedViewById(R.id.text_six_month)).setTextColor(-1);
            ((TextView) _$_findCachedViewById(R.id.text_three_month)).setTextColor(-1);
            ((TextView) _$_findCachedViewById(R.id.text_one_month)).setTextColor(-1);
            ((TextView) _$_findCachedViewById(R.id.text_one_week)).setTextColor(-1);
            ((TextView) _$_findCachedViewById(R.id.text_one_day)).setTextColor(-1);
            ((TextView) _$_findCachedViewById(R.id.text_highlight_title)).setTextColor(-1);
            ((TextView) _$_findCachedViewById(R.id.text_highlight_subtitle)).setTextColor(-1);
            TextView textView = (TextView) _$_findCachedViewById(R.id.text_highlight_subtitle);
            textView.setAlpha(1.0f);
        } else {
            MaterialButton materialButton3 = (MaterialButton) _$_findCachedViewById(R.id.button_reload_chart);
            materialButton3.setIconTint(ColorStateList.valueOf(-16777216));
            ((MaterialButton) _$_findCachedViewById(R.id.button_reload_chart)).setTextColor(-16777216);
            LineChart lineChart4 = (LineChart) _$_findCachedViewById(R.id.linechart);
            LineChart lineChart5 = (LineChart) _$_findCachedViewById(R.id.linechart);
            if (lineChart5 != null) {
                AxisBase axisRight7 = lineChart5.getAxisRight();
                if (axisRight7 != null) {
                    Context requireContext = requireContext();
                    // Grid and label tints come from colour resources in this theme;
                    // requireContext throws if the fragment is detached.
                    axisRight7.setGridColor(requireContext.getColor(R.color.color_black_opacity_10));
                }
            }
            LineChart mainChartView2 = (LineChart) _$_findCachedViewById(R.id.linechart);
            if (mainChartView2 != null) {
                ComponentBase axisRight8 = mainChartView2.getAxisRight();
                if (axisRight8 != null) {
                    Context requireContext2 = requireContext();
                    axisRight8.setTextColor(requireContext2.getColor(R.color.color_black_opacity_30));
                }
            }
            lineChart4.setShimmerColor(Color.parseColor("#26FFFFFF"));
            ((TextView) _$_findCachedViewById(R.id.text_one_year)).setTextColor(-16777216);
            ((TextView) _$_findCachedViewById(R.id.text_six_month)).setTextColor(-16777216);
            ((TextView) _$_findCachedViewById(R.id.text_three_month)).setTextColor(-16777216);
            ((TextView) _$_findCachedViewById(R.id.text_one_month)).setTextColor(-16777216);
            ((TextView) _$_findCachedViewById(R.id.text_one_week)).setTextColor(-16777216);
            ((TextView) _$_findCachedViewById(R.id.text_one_day)).setTextColor(-16777216);
            ((TextView) _$_findCachedViewById(R.id.text_highlight_title)).setTextColor(-16777216);
            ((TextView) _$_findCachedViewById(R.id.text_highlight_subtitle)).setTextColor(-16777216);
            TextView textView2 = (TextView) _$_findCachedViewById(R.id.text_highlight_subtitle);
            // The date subtitle is dimmed to 0.4 here, while theme 1 keeps it fully opaque.
            textView2.setAlpha(0.4f);
        }
        // Marks one month as selected before any data exists; this only restyles the labels and
        // loads nothing.
        updateRangeButtons(ChartPeriod.TYPE_ONE_MONTH);
    }

    @Override
    public void onResume() {
        super.onResume();
        ChartPresenter presenter2 = this.presenterWallet;
        // Loads only when the presenter holds no series yet, so coming back to the fragment keeps
        // the chart already fetched.
        if (presenter2.chartData == null) {
            presenter2.loadChartData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy and must not be handed out once a new
        // view is created.
        _$_clearFindViewByIdCache();
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Looks up a view once per view lifetime. With no fragment view it returns null and caches
     * nothing. A null from findViewById is stored, but it counts as a miss and is searched again
     * on the next call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * Zero-argument Kotlin function used as the reload button's action: it redraws the
     * placeholder, which hides the button, and then asks the presenter to reload.
     */
    private final class RetryAction extends Lambda<Unit> implements Function0<Unit> {
        RetryAction() {
            super(0);
        }

        @Override
        public Unit invoke() {
            ChartPresenter presenter = WalletGraphFragment.this.getPresenterWallet();
            // Runs before loading so the error chart is replaced by the shimmer placeholder while
            // data is fetched.
            presenter.view.showDefaultChart();
            presenter.loadChartData();
            return Unit.INSTANCE;
        }
    }

    /**
     * Error state: stops the shimmer, locks touches and replaces the data with an empty LineData
     * so no placeholder or old line stays drawn. It also shows the reload button and a short
     * toast.
     */
    @Override
    public void showError() {
        ((LineChart) _$_findCachedViewById(R.id.linechart)).stopShimmerAnimation();
        View viewInputLock = _$_findCachedViewById(R.id.view_input_lock);
        viewInputLock.setVisibility(View.VISIBLE);
        LineChart linechart = (LineChart) _$_findCachedViewById(R.id.linechart);
        if (linechart != null) {
            linechart.setData(new LineData(EmptyList.INSTANCE));
        }
        MaterialButton buttonReloadChart = (MaterialButton) _$_findCachedViewById(R.id.button_reload_chart);
        buttonReloadChart.setVisibility(View.VISIBLE);
        Toast.makeText(getActivity(), getString(R.string.token_graph_fragment_graph_error), Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows an animated skeleton line from createPlaceholderEntries while data loads. Both themes
     * hide the reload button, use the same fixed shape and turn off value labels, circles and
     * highlight lines; they differ only in colour and fill.
     */
    @Override
    public void showDefaultChart() {
        LineDataSet.Mode aVar = LineDataSet.Mode.LINEAR;
        LineDataSet.Mode aVar2 = LineDataSet.Mode.CUBIC_BEZIER;
        int i = requireArguments().getInt("chart_theme", 1);
        if (i == 1) {
            MaterialButton button_reload_chart = (MaterialButton) _$_findCachedViewById(R.id.button_reload_chart);
            button_reload_chart.setVisibility(View.GONE);
            LineDataSet hVar = new LineDataSet(createPlaceholderEntries(), "DataSet1");
            hVar.setDrawValues(false);
            hVar.setDrawCircles(false);
            hVar.setDrawFilled(true);
            hVar.setDrawCircleHole(false);
            // Picks cubic Bézier unless the new set is already cubic, in which case it picks
            // linear; showChart uses the same toggle.
            if (hVar.getMode() != aVar2) {
                aVar = aVar2;
            }
            hVar.setMode(aVar);
            hVar.setFormLineWidth(0.0f);
            hVar.setFormSize(15.0f);
            hVar.setValueTextSize(10.0f);
            hVar.setDrawHorizontalHighlightIndicator(false);
            hVar.setDrawVerticalHighlightIndicator(false);
            // Theme 1 draws the line and fill in one translucent colour and clears the fill
            // drawable so the plain fill colour is used.
            hVar.setColor(Color.parseColor("#66F2F2F2"));
            hVar.setFillColor(Color.parseColor("#66F2F2F2"));
            hVar.setFillDrawable(null);
            ArrayList arrayList = new ArrayList();
            arrayList.add(hVar);
            LineChart linechart = (LineChart) _$_findCachedViewById(R.id.linechart);
            if (linechart != null) {
                linechart.setData(new LineData(arrayList));
            }
            ((LineChart) _$_findCachedViewById(R.id.linechart)).notifyDataSetChanged();
            ((LineChart) _$_findCachedViewById(R.id.linechart)).startShimmerAnimation();
            // Early return so the themed-fill setup below applies to the other themes only.
            return;
        }
        MaterialButton button_reload_chart2 = (MaterialButton) _$_findCachedViewById(R.id.button_reload_chart);
        button_reload_chart2.setVisibility(View.GONE);
        LineDataSet hVar2 = new LineDataSet(createPlaceholderEntries(), "DataSet1");
        hVar2.setDrawValues(false);
        hVar2.setDrawCircles(false);
        hVar2.setDrawFilled(true);
        hVar2.setDrawCircleHole(false);
        if (hVar2.getMode() != aVar2) {
            aVar = aVar2;
        }
        hVar2.setMode(aVar);
        hVar2.setFormLineWidth(0.0f);
        hVar2.setFormSize(15.0f);
        hVar2.setValueTextSize(10.0f);
        hVar2.setDrawHorizontalHighlightIndicator(false);
        hVar2.setDrawVerticalHighlightIndicator(false);
        Context requireContext = requireContext();
        int color = requireContext.getColor(R.color.skeleton_color);
        hVar2.setColor(color);
        // The fill fades from the skeleton colour at the top to fully transparent (0) at the
        // bottom.
        hVar2.setFillDrawable(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{color, color, 0}));
        ArrayList arrayList2 = new ArrayList();
        arrayList2.add(hVar2);
        LineChart linechart2 = (LineChart) _$_findCachedViewById(R.id.linechart);
        if (linechart2 != null) {
            linechart2.setData(new LineData(arrayList2));
        }
        ((LineChart) _$_findCachedViewById(R.id.linechart)).notifyDataSetChanged();
        ((LineChart) _$_findCachedViewById(R.id.linechart)).startShimmerAnimation();
    }

    /**
     * Fixed 49-point shape, x from 0 to 48 and y between 0 and 100, used only as a placeholder
     * outline; it carries no price data.
     */
    public final List<Entry> createPlaceholderEntries() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new Entry(0.0f, 10.0f));
        arrayList.add(new Entry(1.0f, 20.0f));
        arrayList.add(new Entry(2.0f, 15.0f));
        arrayList.add(new Entry(3.0f, 10.0f));
        arrayList.add(new Entry(4.0f, 15.0f));
        arrayList.add(new Entry(5.0f, 10.0f));
        arrayList.add(new Entry(6.0f, 5.0f));
        arrayList.add(new Entry(7.0f, 0.0f));
        arrayList.add(new Entry(8.0f, 10.0f));
        arrayList.add(new Entry(9.0f, 10.0f));
        arrayList.add(new Entry(10.0f, 15.0f));
        arrayList.add(new Entry(11.0f, 15.0f));
        arrayList.add(new Entry(12.0f, 25.0f));
        arrayList.add(new Entry(13.0f, 25.0f));
        arrayList.add(new Entry(14.0f, 30.0f));
        arrayList.add(new Entry(15.0f, 40.0f));
        arrayList.add(new Entry(16.0f, 35.0f));
        arrayList.add(new Entry(17.0f, 35.0f));
        arrayList.add(new Entry(18.0f, 30.0f));
        arrayList.add(new Entry(19.0f, 30.0f));
        arrayList.add(new Entry(20.0f, 20.0f));
        arrayList.add(new Entry(21.0f, 20.0f));
        arrayList.add(new Entry(22.0f, 30.0f));
        arrayList.add(new Entry(23.0f, 30.0f));
        arrayList.add(new Entry(24.0f, 45.0f));
        arrayList.add(new Entry(25.0f, 40.0f));
        arrayList.add(new Entry(26.0f, 18.0f));
        arrayList.add(new Entry(27.0f, 30.0f));
        arrayList.add(new Entry(28.0f, 50.0f));
        arrayList.add(new Entry(29.0f, 60.0f));
        arrayList.add(new Entry(30.0f, 80.0f));
        arrayList.add(new Entry(31.0f, 65.0f));
        arrayList.add(new Entry(32.0f, 55.0f));
        arrayList.add(new Entry(33.0f, 35.0f));
        arrayList.add(new Entry(34.0f, 40.0f));
        arrayList.add(new Entry(35.0f, 30.0f));
        arrayList.add(new Entry(36.0f, 25.0f));
        arrayList.add(new Entry(37.0f, 0.0f));
        arrayList.add(new Entry(38.0f, 0.0f));
        arrayList.add(new Entry(39.0f, 20.0f));
        arrayList.add(new Entry(40.0f, 30.0f));
        arrayList.add(new Entry(41.0f, 40.0f));
        arrayList.add(new Entry(42.0f, 55.0f));
        arrayList.add(new Entry(43.0f, 70.0f));
        arrayList.add(new Entry(44.0f, 60.0f));
        arrayList.add(new Entry(45.0f, 75.0f));
        arrayList.add(new Entry(46.0f, 90.0f));
        arrayList.add(new Entry(47.0f, 100.0f));
        arrayList.add(new Entry(48.0f, 85.0f));
        return arrayList;
    }

    /**
     * Draws the presenter's price series for the given period. It ends the loading or error state,
     * rebases x on the first timestamp and styles the line for the theme. It also installs the
     * marker, turns on right-axis labels and grid, adds a dashed reference line and restores the
     * range labels.
     */
    @Override
    public void showChart(List<HistoricalFiatPrice> list, ChartPeriod chartPeriod) {
        LineData gVar;
        LineDataSet.Mode aVar = LineDataSet.Mode.LINEAR;
        LineDataSet.Mode aVar2 = LineDataSet.Mode.CUBIC_BEZIER;
        MaterialButton button_reload_chart = (MaterialButton) _$_findCachedViewById(R.id.button_reload_chart);
        button_reload_chart.setVisibility(View.GONE);
        LineChart lineChart = (LineChart) _$_findCachedViewById(R.id.linechart);
        if (lineChart != null) {
            lineChart.stopShimmerAnimation();
        }
        // Rebasing keeps x small enough for float: whole seconds are exact up to 16,777,216,
        // whereas raw epoch seconds near 1,600,000,000 would be rounded to steps of 128.
        this.timestampBase = list.isEmpty() ? 0L : list.get(0).timestamp;
        int i = requireArguments().getInt("chart_theme", 1);
        if (i == 1) {
            ArrayList arrayList = new ArrayList();
            for (HistoricalFiatPrice historicalFiatPrice : list) {
                // The timestamp is stored as a float offset from the first point, and the fiat price as a float.
                arrayList.add(new Entry((float) (historicalFiatPrice.timestamp - this.timestampBase), historicalFiatPrice.fiatPrice.floatValue()));
            }
            LineDataSet hVar = new LineDataSet(arrayList, "DataSet1");
            hVar.setDrawValues(false);
            hVar.setColor(-1);
            hVar.setCircleColor(-1);
            hVar.setLineWidth(1.5f);
            hVar.setCircleRadius(5.0f);
            hVar.setCircleHoleRadius(4.0f);
            hVar.setDrawCircles(false);
            hVar.setDrawCircleHole(false);
            hVar.setCircleColor(-1);
            if (hVar.getMode() != aVar2) {
                aVar = aVar2;
            }
            hVar.setMode(aVar);
            hVar.setFormLineWidth(3.0f);
            hVar.setFormSize(15.0f);
            hVar.setValueTextSize(10.0f);
            hVar.setDrawHorizontalHighlightIndicator(false);
            // Only a vertical line marks the touched point; the header and marker carry the
            // values.
            hVar.setDrawVerticalHighlightIndicator(true);
            hVar.setHighlightLineWidth(1.0f);
            hVar.setHighLightColor(-1);
            hVar.setDrawFilled(true);
            // The fill is a top-to-bottom gradient that ends fully transparent (0).
            hVar.setFillDrawable(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.parseColor("#66FFFFFF"), 0}));
            ArrayList dataSets = new ArrayList();
            dataSets.add(hVar);
            gVar = new LineData(dataSets);
        } else {
            ArrayList arrayList2 = new ArrayList();
            for (HistoricalFiatPrice historicalFiatPrice2 : list) {
                arrayList2.add(new Entry((float) (historicalFiatPrice2.timestamp - this.timestampBase), historicalFiatPrice2.fiatPrice.floatValue()));
            }
            LineDataSet hVar2 = new LineDataSet(arrayList2, "DataSet1");
            hVar2.setDrawValues(false);
            hVar2.setColor(Color.parseColor("#5480D5"));
            hVar2.setCircleColor(-16777216);
            hVar2.setLineWidth(1.5f);
            hVar2.setCircleRadius(5.0f);
            hVar2.setCircleHoleRadius(4.0f);
            hVar2.setDrawCircles(false);
            hVar2.setDrawCircleHole(false);
            hVar2.setCircleColor(-16777216);
            if (hVar2.getMode() != aVar2) {
                aVar = aVar2;
            }
            hVar2.setMode(aVar);
            hVar2.setFormLineWidth(3.0f);
            hVar2.setFormSize(15.0f);
            hVar2.setValueTextSize(10.0f);
            hVar2.setDrawHorizontalHighlightIndicator(false);
            hVar2.setDrawVerticalHighlightIndicator(true);
            hVar2.setHighlightLineWidth(1.0f);
            hVar2.setHighLightColor(-16777216);
            hVar2.setDrawFilled(true);
            hVar2.setFillDrawable(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.parseColor("#995461D5"), Color.parseColor("#4D54B6D5"), 0}));
            ArrayList dataSets2 = new ArrayList();
            dataSets2.add(hVar2);
            gVar = new LineData(dataSets2);
        }
        Context requireContext = requireContext();
        LineChart linechart = (LineChart) _$_findCachedViewById(R.id.linechart);
        // The marker receives the chart, a flag that is true only for theme 0, and a
        // MarkerPositioner that moves the highlight header.
        ChartMarkerView chartMarkerView = new ChartMarkerView(requireContext, R.layout.marker_layout, linechart, i == 0, new MarkerPositioner());
        LineChart lineChart2 = (LineChart) _$_findCachedViewById(R.id.linechart);
        if (lineChart2 != null) {
            lineChart2.setMarker(AppExtensionsKt.singletonListOf(chartMarkerView));
        }
        LineChart lineChart3 = (LineChart) _$_findCachedViewById(R.id.linechart);
        if (lineChart3 != null) {
            AxisBase axisRight9 = lineChart3.getAxisRight();
            if (axisRight9 != null) {
                // Turned on here because onViewCreated turned them off for the placeholder; later
                // placeholder and error states leave them on.
                axisRight9.setDrawGridLines(true);
            }
        }
        LineChart lineChart4 = (LineChart) _$_findCachedViewById(R.id.linechart);
        if (lineChart4 != null) {
            AxisBase axisRight10 = lineChart4.getAxisRight();
            if (axisRight10 != null) {
                axisRight10.setDrawLabels(true);
            }
        }
        LineChart lineChart5 = (LineChart) _$_findCachedViewById(R.id.linechart);
        if (lineChart5 != null) {
            YAxis axisLeft3 = lineChart5.getAxisLeft();
            if (axisLeft3 != null) {
                // Less head room than the 30 set in onViewCreated.
                axisLeft3.setSpaceTop(10.0f);
            }
        }
        LineChart lineChart6 = (LineChart) _$_findCachedViewById(R.id.linechart);
        if (lineChart6 != null) {
            // Replaces the placeholder set; the invalidate below redraws the chart with it.
            lineChart6.setData(gVar);
        }
        LineChart linechart2 = (LineChart) _$_findCachedViewById(R.id.linechart);
        if (linechart2 != null) {
            linechart2.invalidate();
        }
        View view_input_lock = _$_findCachedViewById(R.id.view_input_lock);
        if (view_input_lock != null) {
            // Unlocks touches that showError may have locked.
            view_input_lock.setVisibility(View.GONE);
        }
        LineChart linechart3 = (LineChart) _$_findCachedViewById(R.id.linechart);
        if (linechart3 != null) {
            // Resets any vertical offset left on the chart view.
            linechart3.setTranslationY(0.0f);
        }
        updateRangeButtons(chartPeriod);
        // Brings back the range labels, which showHighlightData hides.
        setRangeButtonsVisible(true);
        LineChart linechart4 = (LineChart) _$_findCachedViewById(R.id.linechart);
        // Cleared first so repeated calls do not stack reference lines.
        linechart4.getAxisRight().removeAllLimitLines();
        long d = r0.n.g.r(list).timestamp;
        r0.n.g.r(list).fiatPrice.floatValue();
        float floatValue = r0.n.g.r(list).fiatPrice.floatValue();
        // LimitLine takes its y value in price units, so the line is drawn across the chart at
        // that price.
        LimitLine limitLine = new LimitLine(floatValue);
        // Dash of 4 dp and gap of 3 dp, both converted to pixels, with no phase offset.
        limitLine.enableDashedLine((float) AppExtensionsKt.dpToPxInt(4), (float) AppExtensionsKt.dpToPxInt(3), 0.0f);
        // Line colour follows the theme: a translucent white resource for theme 1, a translucent
        // black one otherwise.
        if (i == 1) {
            Context requireContext2 = requireContext();
            limitLine.setLineColor(requireContext2.getColor(R.color.color_white_opacity_50));
        } else {
            Context requireContext3 = requireContext();
            limitLine.setLineColor(requireContext3.getColor(R.color.color_black_opacity_20));
        }
        limitLine.setLineWidth(1.0f);
        LineChart linechart5 = (LineChart) _$_findCachedViewById(R.id.linechart);
        AxisBase axisRight11 = linechart5.getAxisRight();
        axisRight11.addLimitLine(limitLine);
        ConstraintLayout layout_chart_root = (ConstraintLayout) _$_findCachedViewById(R.id.layout_chart_root);
        if (layout_chart_root != null) {
            // Asks the root layout to measure again after the visibility changes above.
            layout_chart_root.requestLayout();
        }
    }

    /**
     * Moves the highlight header along with the marker, keeping it inside the chart edges.
     */
    private final class MarkerPositioner extends Lambda<Unit> implements Function1<Float, Unit> {
        /**
         * Arity 1: the marker calls it with one Float.
         */
        MarkerPositioner() {
            super(1);
        }

        @Override
        public Unit invoke(Float f) {
            // Unboxes the value and delegates to the float overload.
            invoke(f.floatValue());
            return Unit.INSTANCE;
        }

        public final void invoke(float f) {
            // f is the horizontal position given by the marker, and the margin is 24 dp. The
            // header is centred on f, but it is pinned to the margin near the left edge and to
            // chart width minus header width minus margin near the right edge.
            float dpToPxInt = (float) AppExtensionsKt.dpToPxInt(24);
            float f2 = f + dpToPxInt;
            LinearLayout layout_highlight_header = (LinearLayout) WalletGraphFragment.this._$_findCachedViewById(R.id.layout_highlight_header);
            // Right side of the centred header plus the margin. At 1 px per dp, with a 200 px
            // header on a 1000 px chart, f 950 gives 950 + 24 + 100 = 1074, which exceeds 1000, so
            // the header is placed at 1000 - 200 - 24 = 776.
            float width = f2 + ((float) (layout_highlight_header.getWidth() / 2));
            LineChart linechart = (LineChart) WalletGraphFragment.this._$_findCachedViewById(R.id.linechart);
            if (width > ((float) linechart.getWidth())) {
                LineChart linechart2 = (LineChart) WalletGraphFragment.this._$_findCachedViewById(R.id.linechart);
                float width2 = (float) linechart2.getWidth();
                LinearLayout layout_highlight_header2 = (LinearLayout) WalletGraphFragment.this._$_findCachedViewById(R.id.layout_highlight_header);
                dpToPxInt = (width2 - ((float) layout_highlight_header2.getWidth())) - dpToPxInt;
            } else {
                LinearLayout layout_highlight_header3 = (LinearLayout) WalletGraphFragment.this._$_findCachedViewById(R.id.layout_highlight_header);
                // Centred when f leaves room on the left: f 500 gives 500 - 100 = 400. f 50 is
                // below 100 + 24, so the position stays at the 24 px margin.
                if (!(f < (((float) layout_highlight_header3.getWidth()) / 2.0f) + dpToPxInt)) {
                    LinearLayout layout_highlight_header4 = (LinearLayout) WalletGraphFragment.this._$_findCachedViewById(R.id.layout_highlight_header);
                    dpToPxInt = f - (((float) layout_highlight_header4.getWidth()) / 2.0f);
                }
            }
            LinearLayout layout_highlight_header5 = (LinearLayout) WalletGraphFragment.this._$_findCachedViewById(R.id.layout_highlight_header);
            // The final shift is 15 dp left of the computed position, so 400 becomes 385 at 1 px
            // per dp.
            layout_highlight_header5.setTranslationX(dpToPxInt - ((float) AppExtensionsKt.dpToPxInt(15)));
        }
    }

    /**
     * Gives the selected period's label the theme's button background and clears it from the other
     * five. A period matching none of the six leaves all labels plain, and missing views are
     * skipped.
     */
    public final void updateRangeButtons(ChartPeriod chartPeriod) {
        Drawable drawable;
        if (requireArguments().getInt("chart_theme", 1) == 1) {
            Context requireContext = requireContext();
            drawable = requireContext.getDrawable(R.drawable.background_wallet_chart_button);
        } else {
            Context requireContext2 = requireContext();
            drawable = requireContext2.getDrawable(R.drawable.background_market_chart_button);
        }
        TextView textView = (TextView) _$_findCachedViewById(R.id.text_one_year);
        if (textView != null) {
            textView.setBackground(chartPeriod == ChartPeriod.TYPE_ONE_YEAR ? drawable : null);
        }
        TextView textView2 = (TextView) _$_findCachedViewById(R.id.text_six_month);
        if (textView2 != null) {
            textView2.setBackground(chartPeriod == ChartPeriod.TYPE_SIX_MONTH ? drawable : null);
        }
        TextView textView3 = (TextView) _$_findCachedViewById(R.id.text_three_month);
        if (textView3 != null) {
            textView3.setBackground(chartPeriod == ChartPeriod.TYPE_THREE_MONTH ? drawable : null);
        }
        TextView textView4 = (TextView) _$_findCachedViewById(R.id.text_one_month);
        if (textView4 != null) {
            textView4.setBackground(chartPeriod == ChartPeriod.TYPE_ONE_MONTH ? drawable : null);
        }
        TextView textView5 = (TextView) _$_findCachedViewById(R.id.text_one_week);
        if (textView5 != null) {
            textView5.setBackground(chartPeriod == ChartPeriod.TYPE_ONE_WEEK ? drawable : null);
        }
        TextView textView6 = (TextView) _$_findCachedViewById(R.id.text_one_day);
        if (textView6 != null) {
            // The last label reuses the drawable variable, which is nulled unless one day is
            // selected.
            if (chartPeriod != ChartPeriod.TYPE_ONE_DAY) {
                drawable = null;
            }
            textView6.setBackground(drawable);
        }
    }

    public final void setRangeButtonsVisible(boolean z) {
        // INVISIBLE rather than GONE keeps the labels' space, so hiding them for the header does
        // not shift the layout.
        int i = z ? View.VISIBLE : View.INVISIBLE;
        TextView text_one_year = (TextView) _$_findCachedViewById(R.id.text_one_year);
        text_one_year.setVisibility(i);
        TextView text_six_month = (TextView) _$_findCachedViewById(R.id.text_six_month);
        text_six_month.setVisibility(i);
        TextView text_three_month = (TextView) _$_findCachedViewById(R.id.text_three_month);
        text_three_month.setVisibility(i);
        TextView text_one_month = (TextView) _$_findCachedViewById(R.id.text_one_month);
        text_one_month.setVisibility(i);
        TextView text_one_week = (TextView) _$_findCachedViewById(R.id.text_one_week);
        text_one_week.setVisibility(i);
        TextView text_one_day = (TextView) _$_findCachedViewById(R.id.text_one_day);
        text_one_day.setVisibility(i);
    }

    /**
     * Implemented by the host activity to hear when a chart gesture starts and ends; onAttach
     * checks for it.
     */
    public interface ChartListener {
        void onChartScrolled();

        void onChartTouchEnded();
    }

    @Override
    public void hideHighlightData() {
        // Undoes showHighlightData: the labels come back and the header is hidden, though it still
        // takes its space.
        setRangeButtonsVisible(true);
        LinearLayout layout_highlight_header = (LinearLayout) _$_findCachedViewById(R.id.layout_highlight_header);
        if (layout_highlight_header != null) {
            layout_highlight_header.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showHighlightData(String str, BigDecimal bigDecimal, String str2) {
        // Hides the range labels while the header shows the touched price and date.
        setRangeButtonsVisible(false);
        LinearLayout layout_highlight_header = (LinearLayout) _$_findCachedViewById(R.id.layout_highlight_header);
        if (layout_highlight_header != null) {
            layout_highlight_header.setVisibility(View.VISIBLE);
        }
        TextView text_highlight_subtitle = (TextView) _$_findCachedViewById(R.id.text_highlight_subtitle);
        if (text_highlight_subtitle != null) {
            text_highlight_subtitle.setText(str2);
        }
        TextView text_highlight_title = (TextView) _$_findCachedViewById(R.id.text_highlight_title);
        if (text_highlight_title != null) {
            // The title is the formatted price and the currency name joined by the
            // two_strings_placeholder resource; the subtitle is the date built in onValueSelected.
            text_highlight_title.setText(getString(R.string.two_strings_placeholder, AppExtensionsKt.formatDecimal(bigDecimal), str));
        }
    }

    /**
     * Factory that stores the wallet short name and theme as arguments. chart_theme drives every
     * theme check, and requireArguments throws if the fragment is created without arguments.
     */
    public static final WalletGraphFragment newInstance(String str, int i) {
        WalletGraphFragment walletGraphFragment = new WalletGraphFragment();
        Bundle bundle = new Bundle();
        bundle.putString("wallet_short_name", str);
        bundle.putInt("chart_theme", i);
        walletGraphFragment.setArguments(bundle);
        return walletGraphFragment;
    }
}
