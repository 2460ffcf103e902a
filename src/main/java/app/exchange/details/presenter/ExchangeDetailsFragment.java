/*
 * Shows a completed exchange: its rate, transaction id, date and outgoing and incoming transaction
 * links. The presenter is assigned by ExchangeDetailsPresenterLoader's binder and fills the screen
 * through the ExchangeLinkListener methods implemented here. Click handlers read the presenter's
 * exchange and explorer helper, and a fetched URL ends in openLink, which hands it to the host
 * context captured in onAttach. Views are found by id through a per-fragment cache that is emptied
 * when the view is destroyed, so later lookups search the new hierarchy.
 */
package app.exchange.details.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.base.BaseLayoutFragment;
import app.wallet.model2.Asset;
import app.exchange2.ExchangeTransaction;
import app.exchange.details.ExchangeDetailsListener;
import app.analytics.AppExtensionsKt;
import app.transfer.AssetExplorerLinks;

import com.google.android.material.button.MaterialButton;
import com.dordeza.android.R;

import io.reactivex.internal.functions.Functions;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import r0.s.c.j;


public final class ExchangeDetailsFragment extends BaseLayoutFragment implements ExchangeLinkListener {
    /**
     * Maps a view id to the view found for it; created on the first lookup.
     */
    public HashMap _$_findViewCache;

    public ExchangeDetailsPresenter presenter;
    public ExchangeDetailsListener listener;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_exchange_details_complete;
    }

    /**
     * Returns the cached view for id i, or searches the current view hierarchy and caches the
     * result; returns null without caching when the fragment has no view.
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

    @Override
    public void onDestroyViewHook() {
        // Emptying the cache drops references to the destroyed hierarchy; without it, a recreated
        // view would be served the old, detached widgets.
        HashMap map = this._$_findViewCache;
        if (map != null) {
            map.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        onDestroyViewHook();
    }

    /**
     * Returns the presenter set by the loader's binder; the null branch ends in throw null.
     */
    public final ExchangeDetailsPresenter getPresenter() {
        ExchangeDetailsPresenter exchangeDetailsPresenter = this.presenter;
        if (exchangeDetailsPresenter != null) {
            return exchangeDetailsPresenter;
        }
        j.k("presenter");
        throw null;
    }

    @Override
    public void showExchangeInfo(String str, BigDecimal bigDecimal, String str2, String str3, long createdAt) {
        j.e(str, "transactionId");
        j.e(bigDecimal, "rate");
        j.e(str2, "currencyFrom");
        j.e(str3, "currencyTo");
        TextView textView = (TextView) _$_findCachedViewById(R.id.text_exchange_rate);
        j.d(textView, "text_exchange_rate");
        textView.setText(getString(R.string.activity_simplex_digital_currency, str2, AppExtensionsKt.formatAmount(bigDecimal, 8, false, 0, 2), str3));
        TextView textView2 = (TextView) _$_findCachedViewById(R.id.text_transaction_id);
        j.d(textView2, "text_transaction_id");
        textView2.setText(str);
        TextView textView3 = (TextView) _$_findCachedViewById(R.id.text_date);
        j.d(textView3, "text_date");
        String string = getString(R.string.transaction_date_pattern);
        Locale locale = Locale.getDefault();
        j.d(locale, "Locale.getDefault()");
        textView3.setText(new SimpleDateFormat(string, locale).format(new Date(createdAt)));
        TextView textView4 = (TextView) _$_findCachedViewById(R.id.text_outgoing_tx_title);
        j.d(textView4, "text_outgoing_tx_title");
        textView4.setText(getString(R.string.exchange_details_outgoing_tx_title, str2));
        TextView textView5 = (TextView) _$_findCachedViewById(R.id.text_incoming_tx_title);
        j.d(textView5, "text_incoming_tx_title");
        textView5.setText(getString(R.string.exchange_details_incoming_tx_title, str3));
    }

    @Override
    public void openLink(String str) {
        j.e(str, "url");
        ExchangeDetailsListener exchangeDetailsListener = this.listener;
        if (exchangeDetailsListener != null) {
            exchangeDetailsListener.openUrl(str);
        }
    }

    @Override
    public void hideOutgoingBlockExplorerLink(String coinName) {
        j.e(coinName, "coinName");
        TextView textView = (TextView) _$_findCachedViewById(R.id.text_outgoing_view_on_title);
        j.d(textView, "text_outgoing_view_on_title");
        // The hide methods swap the explorer link for the
        // add-wallet prompt.
        textView.setVisibility(View.GONE);
        TextView textView2 = (TextView) _$_findCachedViewById(R.id.text_outgoing_tx_link);
        j.d(textView2, "text_outgoing_tx_link");
        textView2.setVisibility(View.GONE);
        TextView textView3 = (TextView) _$_findCachedViewById(R.id.text_add_outgoing_wallet);
        j.d(textView3, "text_add_outgoing_wallet");
        textView3.setVisibility(View.VISIBLE);
    }

    @Override
    public void showOutgoingBlockExplorerLink(String str) {
        j.e(str, "linkName");
        TextView textView = (TextView) _$_findCachedViewById(R.id.text_outgoing_view_on_title);
        j.d(textView, "text_outgoing_view_on_title");
        textView.setVisibility(View.VISIBLE);
        TextView textView2 = (TextView) _$_findCachedViewById(R.id.text_outgoing_tx_link);
        j.d(textView2, "text_outgoing_tx_link");
        textView2.setText(str);
        TextView textView3 = (TextView) _$_findCachedViewById(R.id.text_outgoing_tx_link);
        j.d(textView3, "text_outgoing_tx_link");
        textView3.setVisibility(View.VISIBLE);
        TextView textView4 = (TextView) _$_findCachedViewById(R.id.text_add_outgoing_wallet);
        j.d(textView4, "text_add_outgoing_wallet");
        textView4.setVisibility(View.GONE);
    }

    @Override
    public void hideIncomingBlockExplorerLink(String str) {
        j.e(str, "coinName");
        TextView textView = (TextView) _$_findCachedViewById(R.id.text_incoming_view_on_title);
        j.d(textView, "text_incoming_view_on_title");
        textView.setVisibility(View.GONE);
        TextView textView2 = (TextView) _$_findCachedViewById(R.id.text_incoming_tx_link);
        j.d(textView2, "text_incoming_tx_link");
        textView2.setVisibility(View.GONE);
        TextView textView3 = (TextView) _$_findCachedViewById(R.id.text_add_incoming_wallet);
        j.d(textView3, "text_add_incoming_wallet");
        textView3.setVisibility(View.VISIBLE);
    }

    @Override
    public void showIncomingBlockExplorerLink(String linkName) {
        j.e(linkName, "linkName");
        TextView textView = (TextView) _$_findCachedViewById(R.id.text_incoming_view_on_title);
        j.d(textView, "text_incoming_view_on_title");
        textView.setVisibility(View.VISIBLE);
        TextView textView2 = (TextView) _$_findCachedViewById(R.id.text_incoming_tx_link);
        j.d(textView2, "text_incoming_tx_link");
        textView2.setText(linkName);
        TextView textView3 = (TextView) _$_findCachedViewById(R.id.text_incoming_tx_link);
        j.d(textView3, "text_incoming_tx_link");
        textView3.setVisibility(View.VISIBLE);
        TextView textView4 = (TextView) _$_findCachedViewById(R.id.text_add_incoming_wallet);
        j.d(textView4, "text_add_incoming_wallet");
        textView4.setVisibility(View.GONE);
    }

    @Override
    public void onAttach(Context context) {
        j.e(context, "context");
        super.onAttach(context);
        if (!(context instanceof ExchangeDetailsListener)) {
            throw new RuntimeException(context + " must implement ExchangeDetailsListener");
        }
        this.listener = (ExchangeDetailsListener) context;
    }

    @Override
    public void onDetach() {
        // Clearing listener keeps openLink from reaching a host the fragment has left.
        super.onDetach();
        this.listener = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        j.e(view, "view");
        super.onViewCreated(view, bundle);
        TextView textView = (TextView) _$_findCachedViewById(R.id.text_outgoing_tx_link);
        j.d(textView, "text_outgoing_tx_link");
        // Opens the outgoing transaction in the block explorer
        AppExtensionsKt.setSafeOnClickListener(textView, () -> {
            ExchangeDetailsPresenter presenter = getPresenter();
            ExchangeTransaction exchange = presenter.exchange;
            Asset asset = exchange.assetFrom;
            // Without a source asset no URL is fetched and nothing opens, but the status-check
            // event is still tracked.
            if (asset != null) {
                AssetExplorerLinks blockExplorer = presenter.blockExplorer;
                if (blockExplorer == null) {
                    j.k("blockExplorer");
                    throw null;
                }
                String hash = exchange.payInHash;
                // A null pay-in hash is passed as an empty string. The result goes through
                // ObservableSchedulerTransformer to BlockExplorerLinkConsumer, and the
                // subscription joins the presenter's disposables.
                io.reactivex.disposables.Disposable subscription = blockExplorer.fetchTransactionUrl(asset, hash != null ? hash : "").compose(ObservableSchedulerTransformer.INSTANCE).subscribe(new BlockExplorerLinkConsumer<>(presenter), Functions.ON_ERROR_MISSING);
                j.d(subscription, "blockExplorer.getBlockEx\u2026iewState.openLink(link) }");
                AppExtensionsKt.addToComposite(subscription, presenter.disposables);
            }
            AppExtensionsKt.trackEvent(presenter.getAnalytics(), "transaction_details_check_status");
            return kotlin.Unit.INSTANCE;
        });
        TextView textView2 = (TextView) _$_findCachedViewById(R.id.text_incoming_tx_link);
        j.d(textView2, "text_incoming_tx_link");
        // Opens the incoming transaction in the block explorer
        AppExtensionsKt.setSafeOnClickListener(textView2, () -> {
            ExchangeDetailsPresenter presenter = getPresenter();
            ExchangeTransaction exchange = presenter.exchange;
            Asset asset = exchange.assetTo;
            // Same flow for the target side with assetTo and payOutHash; here the Single goes
            // through ProgressTransformer and TransactionLinkConsumer.
            if (asset != null) {
                AssetExplorerLinks blockExplorer = presenter.blockExplorer;
                if (blockExplorer == null) {
                    j.k("blockExplorer");
                    throw null;
                }
                String hash = exchange.payOutHash;
                io.reactivex.disposables.Disposable subscription = blockExplorer.fetchTransactionUrl(asset, hash != null ? hash : "").compose(ProgressTransformer.INSTANCE_TRANSFORMER).subscribe(new TransactionLinkConsumer<>(presenter), Functions.ON_ERROR_MISSING);
                j.d(subscription, "blockExplorer.getBlockEx\u2026iewState.openLink(link) }");
                AppExtensionsKt.addToComposite(subscription, presenter.disposables);
            }
            AppExtensionsKt.trackEvent(presenter.getAnalytics(), "transaction_details_check_status");
            return kotlin.Unit.INSTANCE;
        });
        MaterialButton materialButton = (MaterialButton) _$_findCachedViewById(R.id.text_contact_support);
        j.d(materialButton, "text_contact_support");
        // The support request goes through the presenter's C field, cast to ExchangeLinkListener,
        // with the exchange's transactionId, and is then tracked.
        AppExtensionsKt.setSafeOnClickListener(materialButton, () -> {
            ExchangeDetailsPresenter presenter = getPresenter();
            ((ExchangeLinkListener) presenter.C).sendLumiSupportEmail(presenter.exchange.transactionId);
            AppExtensionsKt.trackEvent(presenter.getAnalytics(), "transaction_details_contact_support");
            return kotlin.Unit.INSTANCE;
        });
    }

    @Override
    public void sendLumiSupportEmail(String str) {
        j.e(str, "transactionId");
        String string = getString(R.string.email_support);
        j.d(string, "getString(R.string.email_support)");
        String string2 = getString(R.string.subject_support);
        j.d(string2, "getString(R.string.subject_support)");
        String string3 = getString(R.string.text_support_exchange, "4.1.6", Build.VERSION.RELEASE, Build.MODEL, "exchange", str);
        j.d(string3, "getString(R.string.text_…exchange\", transactionId)");
        Intent intent = new Intent("android.intent.action.SENDTO", Uri.fromParts("mailto", string, null));
        intent.putExtra("android.intent.extra.SUBJECT", string2);
        intent.putExtra("android.intent.extra.TEXT", string3);
        startActivity(Intent.createChooser(intent, getString(R.string.send_email)));
    }
}
