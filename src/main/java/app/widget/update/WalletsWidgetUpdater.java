/*
 * RxJava Consumer that ignores the emitted value and, on each emission, refreshes every placed
 * WalletsWidget by looking up their ids through AppWidgetManager and calling the widget's onUpdate
 * with them.
 */
package app.widget.update;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;

import com.dordeza.android.presentation.widgets.wallets.WalletsWidget;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class WalletsWidgetUpdater<T> implements Consumer {
    public final Context $context;
    public final AppWidgetManager $manager;
    public final WalletsWidget $widget;

    public WalletsWidgetUpdater(WalletsWidget widget, Context context, AppWidgetManager appWidgetManager) {
        this.$widget = widget;
        this.$context = context;
        this.$manager = appWidgetManager;
    }

    @Override
    public void accept(Object value) {
        WalletsWidget widget = this.$widget;
        Context context = this.$context;
        AppWidgetManager manager = this.$manager;
        // A null manager fails this Kotlin check before it is used.
        Intrinsics.checkNotNullExpressionValue(manager, "manager");
        // Ids are fetched again on each event, so widgets added or removed since construction are
        // included; when none are placed, the array is empty and still passed on.
        int[] ids = this.$manager.getAppWidgetIds(new ComponentName(this.$context, WalletsWidget.class));
        Intrinsics.checkNotNullExpressionValue(ids, "manager.getAppWidgetIds(\u2026lletsWidget::class.java))");
        widget.onUpdate(context, manager, ids);
    }
}
