/*
 * Runs a home-screen widget that lists wallets and offers a sync button. onUpdate connects each
 * widget instance to WalletsViewService for its list rows and points the sync and row-click
 * broadcasts back at this class. It also shows either the sync button or a progress view, based on
 * the sync manager's latest state and on whether any credentials exist. onReceive handles those
 * broadcasts: a row click opens LoginActivity with the wallet name, and a sync click starts a
 * one-shot wallets load, subscribes to sync-state changes, then reruns onUpdate for every
 * instance. Width and chart cache reach the list through static fields of
 * WalletsViewService.WalletsViewFactory.
 */
package com.dordeza.android.presentation.widgets.wallets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import app.analytics.AppExtensionsKt;
import app.credential.repository.CredentialRepository;
import app.di.AppComponent;
import app.domain.usecase.WalletSyncManager;
import app.wallet.result.WalletState;
import app.wallet.usecase.AllWalletsLoader;
import app.widget.update.WalletsSyncObserver;
import app.widget.update.WalletsWidgetUpdater;

import com.dordeza.android.App;
import com.dordeza.android.R;
import com.dordeza.android.presentation.screens.login.LoginActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;


/**
 * Implementation of App Widget functionality.
 */
public final class WalletsWidget extends AppWidgetProvider {

    private static final String TAG = "TotalBalanceWidget";
    private static final String SYNC_CLICK_EVENT_ACTION = "sync_click_event";
    private static final String LIST_ITEM_CLICK_EVENT_ACTION = "list_item_click_event";
    private static final String WALLET_NAME_EXTRA = "wallet_name";

    /**
     * Rebuilt on every sync tap from the app component's refresh use case.
     */
    public AllWalletsLoader getAllUniqueWalletsUseCase;
    /**
     * Keyed by widget id, holding the sync state last pushed to that instance; onUpdate compares
     * against it and skips updateAppWidget when the state hasn't changed.
     */
    public Map<Integer, WalletState> lastSyncMessages;
    /**
     * Holds the one-shot wallets load; it is disposed before a new load starts and when the last
     * widget is removed.
     */
    public Disposable walletsDisposable;
    // Static: each broadcast reaches a new receiver, and a later tap disposes the subscription
    // that an earlier one made.
    public static Disposable syncDisposable;
    public WalletSyncManager syncManager;
    public CredentialRepository credentialGateway;

    /**
     * Pulls dependencies from the app component at the first broadcast (the host may create the
     * receiver before the application builds the component). The sync-state cache starts
     * empty, so the first onUpdate always pushes full views.
     */
    public WalletsWidget() {
        lastSyncMessages = new LinkedHashMap<>();
    }

    /**
     * onUpdate and onReceive call this only when syncManager is null, so syncManager doubles as
     * the "component already read" flag; credentialGateway is filled at the same time.
     */
    private void readComponent() {
        AppComponent appComponent = (AppComponent) App.getAppComponent();
        credentialGateway = appComponent.cacheStore.get();
        syncManager = appComponent.walletSyncManager.get();
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        if (syncManager == null) readComponent();
        // Clears the factory's shared chartCache before any list is notified, so the rebuilt rows
        // don't reuse entries cached by an earlier pass.
        WalletsViewService.WalletsViewFactory.chartCache.clear();

        for (int appWidgetId : appWidgetIds) {
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_wallets);

            Bundle widgetOptions = appWidgetManager.getAppWidgetOptions(appWidgetId);
            // Minimum width in dp as reported by the host; it is handed to the list factory
            // further down.
            int width = widgetOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);

            Intent adapter = new Intent(context, WalletsViewService.class);
            adapter.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            // Intent matching ignores extras, so the widget id is also encoded into the data URI;
            // without it every instance would match one adapter intent and could share a single
            // factory.
            adapter.setData(Uri.parse(adapter.toUri(Intent.URI_INTENT_SCHEME)));
            views.setRemoteAdapter(R.id.list_wallets, adapter);
            views.setEmptyView(R.id.list_wallets, R.id.text_empty_sate);

            Intent syncIntent = new Intent(context, WalletsWidget.class);
            syncIntent.setAction(SYNC_CLICK_EVENT_ACTION);
            views.setOnClickPendingIntent(R.id.button_sync, PendingIntent.getBroadcast(context, 0, syncIntent, PendingIntent.FLAG_IMMUTABLE));
            views.setOnClickPendingIntent(R.id.progress_sync, PendingIntent.getBroadcast(context, 0, syncIntent, PendingIntent.FLAG_IMMUTABLE));

            Intent clickIntent = new Intent(context, WalletsWidget.class);
            clickIntent.setAction(LIST_ITEM_CLICK_EVENT_ACTION);
            // The template must be mutable, because each row's fill-in intent merges its
            // wallet_name extra into it on click.
            views.setPendingIntentTemplate(R.id.list_wallets, PendingIntent.getBroadcast(context, 0, clickIntent, PendingIntent.FLAG_MUTABLE));

            boolean isSyncUpdated = false;
            WalletState lastSyncMessage = syncManager.mLastSyncMessage.get();
            // Example: on the first pass the map has no entry (null) while the manager holds a
            // state, so they differ, the entry is stored and full views are pushed; a later pass
            // with the same state leaves isSyncUpdated false.
            if (!Intrinsics.areEqual(lastSyncMessages.get(appWidgetId), lastSyncMessage)) {
                isSyncUpdated = true;
                lastSyncMessages.put(appWidgetId, lastSyncMessage);

                // Any failure while reading the credentials is treated as "no wallets"
                Collection<?> credentials;
                try {
                    // Blocks the broadcast thread until the credentials stream emits its first
                    // value.
                    credentials = this.credentialGateway.observeCredentials().blockingFirst();
                } catch (Throwable e) {
                    credentials = EmptyList.INSTANCE;
                }
                // Progress shows only while a sync is neither complete, idle nor fatally failed,
                // and at least one credential exists; with no credentials the button stays visible
                // whatever the state.
                boolean isSyncing = !(lastSyncMessage instanceof WalletState.Complete
                    || lastSyncMessage instanceof WalletState.Idle
                    || lastSyncMessage instanceof WalletState.ErrorState.FatalError
                    || credentials.isEmpty());
                if (isSyncing) {
                    views.setViewVisibility(R.id.button_sync, View.INVISIBLE);
                    views.setViewVisibility(R.id.progress_sync, View.VISIBLE);
                } else {
                    views.setViewVisibility(R.id.button_sync, View.VISIBLE);
                    views.setViewVisibility(R.id.progress_sync, View.INVISIBLE);
                }
            }

            if (isSyncUpdated) {
                appWidgetManager.updateAppWidget(appWidgetId, views);
            }

            // This is one static value shared by all instances, overwritten on each iteration, so
            // it is set just before the notify that makes this instance's list rebuild.
            WalletsViewService.WalletsViewFactory.widgetWidthDp = width;
            // Runs even when the views weren't pushed, so the list contents refresh on every
            // update.
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.list_wallets);
        }
        Log.i(TAG, "onUpdate");
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        Log.i(TAG, "onDeleted");
    }

    @Override
    public void onRestored(Context context, int[] oldWidgetIds, int[] newWidgetIds) {
        super.onRestored(context, oldWidgetIds, newWidgetIds);
        Log.i(TAG, "onRestored");
        // Forgets cached states, so the next onUpdate pushes full views for the restored ids.
        lastSyncMessages.clear();
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
        Log.i(TAG, "onAppWidgetOptionsChanged");
        // Only the new width is acted on: it is stored for the factory and the list is told to
        // rebuild at that size.
        int width = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);
        Intent adapter = new Intent(context, WalletsViewService.class);
        adapter.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        adapter.setData(Uri.parse(adapter.toUri(Intent.URI_INTENT_SCHEME)));
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_wallets);
        views.setRemoteAdapter(R.id.list_wallets, adapter);
        WalletsViewService.WalletsViewFactory.widgetWidthDp = width;
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.list_wallets);
    }

    @Override
    public void onDisabled(Context context) {
        // Called when the last instance is removed; both subscriptions end here so no widget
        // updates keep arriving.
        super.onDisabled(context);
        Log.i(TAG, "onDisabled");
        if (walletsDisposable != null) {
            AppExtensionsKt.disposeIfNotDisposed(walletsDisposable);
        }
        if (syncDisposable != null) {
            AppExtensionsKt.disposeIfNotDisposed(syncDisposable);
        }
        lastSyncMessages.clear();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i(TAG, "onReceive");
        // A click broadcast can reach a fresh receiver before any onUpdate, so dependencies are
        // read here as well.
        if (syncManager == null) readComponent();
        String action = intent.getAction();
        if (action != null) {
            switch (action) {
                case LIST_ITEM_CLICK_EVENT_ACTION:
                    // Set by the row's fill-in intent; a click without it is ignored.
                    String walletName = intent.getStringExtra(WALLET_NAME_EXTRA);
                    if (walletName != null) {
                        Intent i = new Intent(context, LoginActivity.class);
                        i.setAction(Intent.ACTION_MAIN);
                        i.addCategory(Intent.CATEGORY_LAUNCHER);
                        // Required because the activity is started from a receiver context, not
                        // from an activity.
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        i.putExtra(WALLET_NAME_EXTRA, walletName);
                        context.startActivity(i);
                    }
                    break;
                case SYNC_CLICK_EVENT_ACTION:
                    // Disposes the previous load so repeated taps on the same receiver don't stack
                    // subscriptions.
                    if (walletsDisposable != null) {
                        AppExtensionsKt.disposeIfNotDisposed(walletsDisposable);
                    }
                    getAllUniqueWalletsUseCase = new AllWalletsLoader(((AppComponent) App.getAppComponent()).provideRefreshUseCase());
                    // firstOrError takes only the first emission, so each tap performs one load;
                    // failures are logged and nothing else.
                    walletsDisposable = AllWalletsLoader.getAllWallets$default(getAllUniqueWalletsUseCase, false, false, 3).firstOrError()
                            .subscribe(new WalletsSyncObserver<>(this), throwable -> Log.e(TAG, "Wallets loading failed", (Throwable) throwable));
                    AppWidgetManager manager = AppWidgetManager.getInstance(context);

                    if (syncDisposable != null) {
                        AppExtensionsKt.disposeIfNotDisposed(syncDisposable);
                    }
                    // onBackpressureLatest keeps only the newest sync state when widget updates
                    // lag, and RequestMax requests without limit.
                    syncDisposable = syncManager.observeSyncState().onBackpressureLatest()
                            .subscribe(new WalletsWidgetUpdater<>(this, context, manager), Functions.ON_ERROR_MISSING,
                                    Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE);

                    // Reruns onUpdate for every instance right away, so the button or progress
                    // view reflects the state current at the tap.
                    int[] appWidgetIds = manager.getAppWidgetIds(new ComponentName(context, WalletsWidget.class));
                    onUpdate(context, manager, appWidgetIds);
                    break;
            }
        }
        // Standard widget broadcasts are routed by the superclass to onUpdate, onDeleted and the
        // other callbacks; the custom actions above reach it too.
        super.onReceive(context, intent);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        Log.i(TAG, "onEnabled");
    }
}
