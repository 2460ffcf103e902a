/*
 * Supplies the rows of a home-screen collection widget. The service hands out a factory that loads
 * coins from AllWalletsLoader in onCreate and onDataSetChanged and keeps them in wallets, which
 * getCount and getViewAt read. For each row, getViewAt shows the growth arrow and percent, the
 * name and fiat balance, and a vertical gradient strip, and sets a fill-in intent that carries the
 * coin's short name. Depending on the static widgetWidthDp, it also shows a price line drawn by
 * renderChart. Price histories are fetched on the calling thread and kept in the static
 * chartCache, keyed by short name.
 */
package com.dordeza.android.presentation.widgets.wallets;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import app.price.repository.WalletRepository;
import app.ui.coin.drawable.ResourceProvider;
import app.di.AppComponent;
import app.wallet.model.chart.ChartInterval;
import app.wallet.model.chart.HistoricalFiatPrice;
import app.wallet.model.chart.WalletUsdPrice;
import app.wallet.model3.BtcWallet;
import app.wallet.model3.Coin;
import app.wallet.model3.EthWallet;
import app.wallet.usecase.AllWalletsLoader;
import app.analytics.AppExtensionsKt;

import com.dordeza.android.App;
import com.dordeza.android.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import r0.n.g;
import kotlin.collections.EmptyList;

public final class WalletsViewService extends RemoteViewsService {

    /**
     * Each call builds a new factory, but widgetWidthDp and chartCache are static, so every
     * factory shares them.
     */
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        Context applicationContext = getApplicationContext();
        return new WalletsViewFactory(applicationContext);
    }

    public static final class WalletsViewFactory implements RemoteViewsFactory {

        /**
         * Read by getViewAt to pick the row layout: above 300 it draws a 110dp chart, from 220 to
         * 300 a 70dp chart, and below 220 only the arrow. At its default of 0, rows show the arrow
         * only.
         */
        public static int widgetWidthDp;
        public static final WalletsViewFactory companion = null;
        /**
         * A synchronizedMap makes each single get or put synchronized. Entries may hold empty
         * lists, which the two chart branches of getViewAt treat differently.
         */
        public static Map<String, List<HistoricalFiatPrice>> chartCache = Collections.synchronizedMap(new LinkedHashMap<>());
        public final Context context;
        public AllWalletsLoader getAllUniqueWalletsUseCase;
        public ResourceProvider resourceGateway;
        public WalletRepository priceGateway;
        /**
         * Replaced as a whole by onCreate, onDataSetChanged and onDestroy. It starts as EmptyList
         * so that getCount returns 0 before the first load.
         */
        public List<? extends Coin> wallets;

        /**
         * Only resolves dependencies from the app-wide AppComponent; loading the wallets waits for
         * onCreate.
         */
        public WalletsViewFactory(Context context) {
            this.context = context;
            AppComponent appComponent = (AppComponent) App.getAppComponent();
            getAllUniqueWalletsUseCase = new AllWalletsLoader(appComponent.provideRefreshUseCase());
            resourceGateway = appComponent.resourceGatewayProvider.get();
            priceGateway = appComponent.priceGatewayProvider.get();
            wallets = EmptyList.INSTANCE;
        }

        /**
         * Draws the history as a stroked line on a new transparent bitmap. The highest price maps
         * to y=0 and the lowest to renderHeight, while x advances by renderWidth divided by the
         * point count. An empty list returns the blank bitmap.
         */
        public final Bitmap renderChart(List<HistoricalFiatPrice> priceHistory, int renderWidth, int renderHeight, int renderColor) {
            Bitmap bitmap = Bitmap.createBitmap(renderWidth, renderHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);

            if (priceHistory.isEmpty()) {
                return bitmap;
            }

            // Points are drawn in the order of this list, built by g.B with PriceOrderComparator
            // (timestamp) and then g.L. The max and min scans below read priceHistory directly,
            // and their result does not depend on order.
            List<HistoricalFiatPrice> priceHistoryForChart = g.L(g.B(priceHistory,
                new PriceOrderComparator<>()));

            // A single price gets a second entry from g.j appended, so the path has two points.
            // Since max equals min, rateDiff is 0 and the line runs flat at renderHeight/2 from
            // x=0 to x=renderWidth/2. The cast requires priceHistoryForChart to be an ArrayList.
            if (priceHistory.size() == 1) {
                ArrayList arrayList = (ArrayList) priceHistoryForChart;
                arrayList.add(g.j(priceHistory));
            }

            Paint paint = new Paint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            float strokeWidth = AppExtensionsKt.dpToPx(1.3f);
            paint.setStrokeWidth(strokeWidth);
            // The corner effect rounds each joint between segments with a 16px radius.
            paint.setPathEffect(new CornerPathEffect(16f));
            paint.setAntiAlias(true);
            int color = renderColor;
            paint.setColor(color);

            // Entry with the highest price
            Iterator<HistoricalFiatPrice> maxIterator = priceHistory.iterator();
            // maxBy and minBy2 stay null only for an empty list, which the early return has
            // already excluded, so the floatValue calls always have an entry.
            HistoricalFiatPrice maxBy = null;
            if (maxIterator.hasNext()) {
                maxBy = maxIterator.next();
                BigDecimal maxValue = maxBy.fiatPrice;
                while (maxIterator.hasNext()) {
                    HistoricalFiatPrice next = maxIterator.next();
                    BigDecimal value = next.fiatPrice;
                    if (maxValue.compareTo(value) < 0) {
                        maxBy = next;
                        maxValue = value;
                    }
                }
            }
            float maxRate = maxBy.fiatPrice.floatValue();

            // Entry with the lowest price
            Iterator<HistoricalFiatPrice> it = priceHistory.iterator();
            HistoricalFiatPrice minBy2 = null;
            if (it.hasNext()) {
                minBy2 = it.next();
                BigDecimal minValue = minBy2.fiatPrice;
                while (it.hasNext()) {
                    HistoricalFiatPrice next2 = it.next();
                    BigDecimal value = next2.fiatPrice;
                    if (minValue.compareTo(value) > 0) {
                        minBy2 = next2;
                        minValue = value;
                    }
                }
            }
            float minRate = minBy2.fiatPrice.floatValue();

            // rateDiff is zero when all prices are equal. Both y formulas then use renderHeight/2
            // instead of dividing by zero.
            float rateDiff = maxRate - minRate;
            // Dividing by the point count rather than count − 1 puts the last point at renderWidth
            // − xStep. For example, 24 points on 220px give xStep ≈ 9.17 and a last x ≈ 210.8.
            float xStep = (float) renderWidth / priceHistoryForChart.size();

            Path chartPath = new Path();
            // This start point is not adjusted by yLimit, and the loop's i=0 step then draws to
            // the adjusted y at the same x=0. Example: max 100, min 80, first price 90 and a
            // height of 32px give (100−90)/20·32 = 16.
            float height = rateDiff == 0f ? renderHeight / 2f : (maxRate - priceHistoryForChart.get(0).fiatPrice.floatValue()) / rateDiff * renderHeight;
            chartPath.moveTo(0f, height);

            int size = priceHistoryForChart.size();
            for (int i = 0; i < size; i++) {
                float nextX = i * xStep;
                float priceRatio;
                if (rateDiff == 0f) {
                    priceRatio = renderHeight / 2f;
                } else {
                    float yLimit = AppExtensionsKt.dpToPxInt(1);
                    float priceRatio2 = (maxRate - priceHistoryForChart.get(i).fiatPrice.floatValue()) / rateDiff;
                    // If y ≥ renderHeight it moves up by yLimit. If 0 ≤ y ≤ yLimit it moves down
                    // by yLimit. Any other y is kept. With renderHeight 32 and yLimit 2: 32 → 30,
                    // 0 → 2, 1.5 → 3.5, and 16 stays.
                    float f4 = priceRatio2 * renderHeight;
                    // Keep the line from being clipped at the top and bottom edges
                    priceRatio = f4 >= ((float) renderHeight) ? f4 - yLimit : (f4 < 0.0f || f4 > yLimit) ? f4 : f4 + yLimit;
                }

                chartPath.lineTo(nextX, priceRatio);
            }

            canvas.drawPath(chartPath, paint);
            return bitmap;
        }

        /**
         * Hourly prices over the last 24 hours. Any failure returns EmptyList.INSTANCE instead of throwing, so
         * the row still renders.
         */
        public final List<HistoricalFiatPrice> fetchPriceHistory(Coin coin) {
            try {
                Calendar calendar = Calendar.getInstance();
                // This steps back one day.
                calendar.add(Calendar.DATE, -1);

                WalletRepository walletRepository = priceGateway;
                String shortName = coin.getShortName();
                long timeInMillis = calendar.getTimeInMillis();
                long valueOf = System.currentTimeMillis();
                // blockingGet makes the call synchronous, and an error from the source is thrown
                // here and ends in the catch. The window runs from one calendar day ago until now.
                List<HistoricalFiatPrice> fiatRateHistory = walletRepository.getFiatRateHistory(shortName, timeInMillis, valueOf, ChartInterval.H1).blockingGet();
                return fiatRateHistory;
            } catch (Throwable th) {
                return EmptyList.INSTANCE;
            }
        }

        /**
         * Waits for the first list the loader's Flowable emits, then passes it to g.B with
         * WalletNameComparator. Exceptions reach the callers, which fall back to EmptyList.
         */
        public final List<Coin> loadWallets() {
            AllWalletsLoader allWalletsLoader = getAllUniqueWalletsUseCase;
            List<Coin> allWallets = ((io.reactivex.Flowable<List<Coin>>) AllWalletsLoader.getAllWallets$default(allWalletsLoader, false, false, 3)).blockingFirst();
            return g.B(allWallets, new WalletNameComparator<>());
        }

        @Override
        public int getCount() {
            return wallets.size();
        }

        @Override
        public RemoteViews getViewAt(int position) {
            if (position == -1 || position >= wallets.size()) {
                return null;
            }

            Coin coin = wallets.get(position);

            RemoteViews widgetItem = new RemoteViews(context.getPackageName(), R.layout.widget_wallets_item);

            int coinColor;

            BigDecimal positiveGrowth = BigDecimal.ZERO;

            // BigDecimal.compareTo returns exactly 1 when greater, so only growth above zero is
            // green. Zero growth shows the red down arrow and 0.0%.
            if (coin.getGrowth().compareTo(positiveGrowth) == 1) {
                coinColor = context.getColor(R.color.green_400);
                widgetItem.setImageViewResource(R.id.image_rate, R.drawable.arrow_up_green);

                // CEILING rounds toward positive infinity, so 2.31 shows as "2.4%".
                widgetItem.setTextViewText(R.id.text_rate, coin.getGrowth().setScale(1, RoundingMode.CEILING).toPlainString() + "%");
            } else {
                coinColor = context.getColor(R.color.red_500);
                widgetItem.setImageViewResource(R.id.image_rate, R.drawable.arrow_down_red);
                // abs() comes first, so CEILING rounds the magnitude away from zero: a growth of
                // −1.23 shows as "1.3%".
                widgetItem.setTextViewText(R.id.text_rate, coin.getGrowth().abs().setScale(1, RoundingMode.CEILING).toPlainString() + "%");
            }

            List<HistoricalFiatPrice> priceHistory;
            // Wider than 300dp: the cache is reused only if the entry is non-null and non-empty.
            // Otherwise the history is fetched again, so an earlier failed or empty fetch is
            // retried on every bind. The result is written back even when it is empty.
            if (widgetWidthDp > 300) {
                List<HistoricalFiatPrice> list = chartCache.get(coin.getShortName());
                if ((list != null && !list.isEmpty() ? 0 : 1) != 0) {
                    priceHistory = fetchPriceHistory(coin);
                } else {
                    priceHistory = chartCache.get(coin.getShortName());
                }

                chartCache.put(coin.getShortName(), priceHistory);

                widgetItem.setImageViewBitmap(R.id.image_chart, renderChart(priceHistory, AppExtensionsKt.dpToPxInt(110), AppExtensionsKt.dpToPxInt(32), coinColor));
                widgetItem.setViewVisibility(R.id.image_chart, View.VISIBLE);
                widgetItem.setViewVisibility(R.id.image_rate, View.GONE);
            } else {
                // Below 220dp the arrow and percent are shown; nothing is fetched and the cache is
                // not touched.
                if (widgetWidthDp < 220) {
                    widgetItem.setViewVisibility(R.id.image_chart, View.GONE);
                    widgetItem.setViewVisibility(R.id.image_rate, View.VISIBLE);
                } else {
                    // From 220 to 300dp only a missing entry triggers a fetch. A cached empty list
                    // is kept and drawn as a blank chart.
                    List<HistoricalFiatPrice> list2 = chartCache.get(coin.getShortName());
                    if (list2 == null) {
                        list2 = fetchPriceHistory(coin);
                    }
                    priceHistory = list2;

                    chartCache.put(coin.getShortName(), priceHistory);
                    widgetItem.setImageViewBitmap(R.id.image_chart, renderChart(priceHistory, AppExtensionsKt.dpToPxInt(70), AppExtensionsKt.dpToPxInt(32), coinColor));
                    widgetItem.setViewVisibility(R.id.image_chart, View.VISIBLE);
                    widgetItem.setViewVisibility(R.id.image_rate, View.GONE);
                }
            }

            widgetItem.setTextViewText(R.id.text_wallet_name, coin.getName());
            widgetItem.setTextViewText(R.id.text_balance, AppExtensionsKt.formatAmount(coin.getFiatPrice()) + " " + coin.getFiatName());
            GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TOP_BOTTOM;

            // The coin's gradient colors, in reverse order
            int[] gradientColors = new int[2];
            // Under TOP_BOTTOM, colors[1] sits at the top and colors[0] at the bottom, so the
            // background must return at least two colors.
            int[] colors = resourceGateway.createBackground(coin.getColorIndex()).getColors();
            gradientColors[0] = colors[1];
            int[] colors2 = resourceGateway.createBackground(coin.getColorIndex()).getColors();
            gradientColors[1] = colors2[0];

            GradientDrawable drawable = new GradientDrawable(orientation, gradientColors);
            drawable.setCornerRadius(6.0f);
            // The cast truncates the pixel value, so a width that works out to 10.5px becomes
            // 10px.
            int bitmapWidth = (int) AppExtensionsKt.dpToPx(3.5f);
            int bitmapHeight = AppExtensionsKt.dpToPxInt(54);

            // Render the drawable into a bitmap of the given size, restoring its bounds afterwards
            Bitmap drawableToBitmap;
            if ((Object) drawable instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) (Object) drawable;
                if (bitmapWidth == bitmapDrawable.getIntrinsicWidth() && bitmapHeight == bitmapDrawable.getIntrinsicHeight()) {
                    drawableToBitmap = bitmapDrawable.getBitmap();
                } else {
                    drawableToBitmap = Bitmap.createScaledBitmap(bitmapDrawable.getBitmap(), bitmapWidth, bitmapHeight, true);
                }
            } else {
                Rect bounds = drawable.getBounds();
                int left = bounds.left;
                int top = bounds.top;
                int right = bounds.right;
                int bottom = bounds.bottom;
                drawableToBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
                // draw paints within the drawable's bounds, so the bounds must match the bitmap
                // for the gradient to fill it. The saved bounds are put back afterwards.
                drawable.setBounds(0, 0, bitmapWidth, bitmapHeight);
                drawable.draw(new Canvas(drawableToBitmap));
                drawable.setBounds(left, top, right, bottom);
            }

            widgetItem.setImageViewBitmap(R.id.image_wallet_color, drawableToBitmap);
            Intent fillIntent = new Intent();
            // When the row is tapped, Android merges this extra into the pending intent template
            // of the collection view.
            fillIntent.putExtra("wallet_name", coin.getShortName());
            widgetItem.setOnClickFillInIntent(R.id.layout_widget_item, fillIntent);
            return widgetItem;
        }

        @Override
        public int getViewTypeCount() {
            // Every row inflates widget_wallets_item, so a single view type is enough.
            return 1;
        }

        @Override
        public long getItemId(int position) {
            // Uses the position as the id; hasStableIds returns false, so ids are not expected to
            // last across data changes.
            return position;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public void onCreate() {
            // Unlike onDataSetChanged, this path adds no BTC/ETH placeholders, so an empty load
            // shows no rows until the next data change.
            try {
                // On failure the widget starts with EmptyList.INSTANCE rather than crashing.
                wallets = loadWallets();
            } catch (Throwable th) {
                wallets = EmptyList.INSTANCE;
            }
        }

        @Override
        public RemoteViews getLoadingView() {
            // Returning null lets the host show its default loading view.
            return null;
        }

        @Override
        public void onDataSetChanged() {
            // Android allows long-running synchronous work in this callback, so the blocking
            // wallet load and rate lookups run inline.
            List arrayList;

            try {
                arrayList = loadWallets();
            } catch (Throwable th) {
                arrayList = EmptyList.INSTANCE;
            }

            // Without wallets, show Bitcoin and Ethereum with their current rates
            if (arrayList.isEmpty()) {
                WalletUsdPrice price;
                try {
                    WalletRepository walletRepository = priceGateway;
                    // A failed lookup turns into a zero price and zero change, so the placeholder
                    // still renders, showing 0.0% in red.
                    price = (WalletUsdPrice) walletRepository.getFiatRate("BTC").blockingGet();
                } catch (Throwable th3) {
                    BigDecimal zero = BigDecimal.ZERO;
                    BigDecimal zero2 = BigDecimal.ZERO;
                    price = new WalletUsdPrice("BTC", zero, zero2);
                }
                WalletUsdPrice rate;
                try {
                    WalletRepository walletRepository2 = this.priceGateway;
                    rate = (WalletUsdPrice) walletRepository2.getFiatRate("ETH").blockingGet();
                } catch (Throwable th4) {
                    BigDecimal zero3 = BigDecimal.ZERO;
                    BigDecimal zero4 = BigDecimal.ZERO;
                    rate = new WalletUsdPrice("ETH", zero3, zero4);
                }
                List<Coin> mutableListOf = new ArrayList<>();
                arrayList = mutableListOf;

                // The placeholders keep insertion order, Bitcoin then Ethereum, without going
                // through WalletNameComparator. They are rebuilt on every call that finds no
                // wallets.
                mutableListOf.add(new BtcWallet("Bitcoin", "BTC", "USD", BtcWallet.AddressType.P2PKH, false, price.price, price.change24h, 0, 0, 0, 0, 0L, null, null, 0, 0, null, 130816));
                mutableListOf.add(new EthWallet("Ethereum", "ETH", "USD", false, rate.price, rate.change24h, 1, 0, 0, 0, 0L, null, null, "", 0, "", 8064));
            }
            // Assigned once at the end, so getCount and getViewAt see either the old list or the
            // complete new one.
            wallets = arrayList;
        }

        @Override
        public void onDestroy() {
            // Only the rows are dropped; the static chartCache keeps its entries.
            wallets = EmptyList.INSTANCE;
        }
    }
}
