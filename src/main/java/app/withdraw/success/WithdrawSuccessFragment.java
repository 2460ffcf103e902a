/*
 * Shows the result of a finished withdrawal and carries out the screen-side actions: filling the
 * amount labels, sharing a BTC transaction as plain text, opening an in-app browser over the
 * screen, starting a new withdrawal or finishing the host activity. onViewCreated attaches the
 * toolbar and gives each control a WithdrawSuccessClickListener, and those listeners reach back
 * through getPresenter(). Views are found through findCachedView, whose cache lasts only as long
 * as the current view hierarchy.
 */
package app.withdraw.success;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import app.analytics.AppExtensionsKt;
import app.base.BaseLayoutFragment;
import app.browser.BrowserFragment;
import app.wallet.model.WithdrawTransactionInfo;

import com.google.android.material.button.MaterialButton;
import com.dordeza.android.R;
import com.dordeza.android.presentation.screens.main.trade.withdraw.amount.WithdrawAmountActivity;
import common.util.text.helpers.LayoutInflaterHelper;
import com.dordeza.android.presentation.views.toolbar.global.GlobalToolbar;

import java.util.HashMap;

import androidx.fragment.app.FragmentManager;
import r0.s.c.j;

public final class WithdrawSuccessFragment extends BaseLayoutFragment implements WithdrawSuccessView {

    /**
     * Set from outside this class by the binding in WithdrawSuccessPresenterFactory, and null
     * until that binding has run.
     */
    public WithdrawSuccessPresenter presenter;

    public final WithdrawSuccessPresenter getPresenter() {
        WithdrawSuccessPresenter withdrawSuccessPresenter = presenter;
        if (withdrawSuccessPresenter != null) {
            return withdrawSuccessPresenter;
        }
        j.k("presenter");
        throw null;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_withdraw_success;
    }

    /**
     * Writes the crypto amount and the fiat amount into two labels with the same placeholder
     * string, each filled with a formatted number followed by its currency code.
     */
    @Override
    public void showTransactionInfo(WithdrawTransactionInfo withdrawTransactionInfo) {
        j.e(withdrawTransactionInfo, "transactionInfo");
        TextView textValue = (TextView) findCachedView(R.id.text_value);
        j.d(textValue, "text_value");
        WithdrawTransactionInfo transactionInfo = withdrawTransactionInfo;
        textValue.setText(getString(R.string.activity_send_eth_confirm_amount_value_toolbar_placeholder,
                AppExtensionsKt.formatAmount(transactionInfo.digitalAmount, 0, false, 0, 7), transactionInfo.digitalCurrency));
        TextView textValueFiat = (TextView) findCachedView(R.id.text_value_fiat);
        j.d(textValueFiat, "text_value_fiat");
        textValueFiat.setText(getString(R.string.activity_send_eth_confirm_amount_value_toolbar_placeholder,
                AppExtensionsKt.formatFiat(transactionInfo.fiatAmount, 0, false, 3), transactionInfo.fiatCurrency));
    }

    @Override
    public void close() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Starts the amount screen first and only then finishes the host activity, so requireContext()
     * runs while the fragment is still attached and the success screen is not left behind the new
     * one.
     */
    @Override
    public void openAmountView() {
        startActivity(new Intent(requireContext(), WithdrawAmountActivity.class));
        close();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        j.e(view, "view");
        super.onViewCreated(view, savedInstanceState);

        GlobalToolbar toolbar = (GlobalToolbar) findCachedView(R.id.toolbar);
        Lifecycle lifecycle = getLifecycle();
        j.d(lifecycle, "lifecycle");
        toolbar.attach(lifecycle, getMvpDelegate());

        GlobalToolbar toolbar2 = (GlobalToolbar) findCachedView(R.id.toolbar);
        // The toolbar's back button is hidden; the done and withdraw-more buttons both end by
        // finishing the host activity.
        toolbar2.setBackButtonVisible(false);

        MaterialButton buttonWithdrawMore = (MaterialButton) findCachedView(R.id.button_withdraw_more);
        buttonWithdrawMore.setOnClickListener(new WithdrawSuccessClickListener(0, this));

        Button buttonDone = (Button) findCachedView(R.id.button_done);
        buttonDone.setOnClickListener(new WithdrawSuccessClickListener(1, this));

        MaterialButton buttonShare = (MaterialButton) findCachedView(R.id.button_share);
        buttonShare.setOnClickListener(new WithdrawSuccessClickListener(2, this));

        TextView textHint = (TextView) findCachedView(R.id.text_hint);
        textHint.setOnClickListener(new WithdrawSuccessClickListener(3, this));
    }

    @Override
    public void shareTransaction(WithdrawTransactionInfo withdrawTransactionInfo, String str) {
        j.e(withdrawTransactionInfo, "transactionInfo");
        j.e(str, "hash");
        Context requireContext = requireContext();
        j.d(requireContext, "requireContext()");
        Context requireContext2 = requireContext();
        j.d(requireContext2, "requireContext()");
        // The share text is built from the context, a fixed wallet label, the destination address,
        // the hash, the amount formatted as on screen, the fixed currency BTC and a link made by
        // appending the hash to a fixed base URL.
        String txt = AppExtensionsKt.getShareString2(requireContext, requireContext2, "My wallet",
                withdrawTransactionInfo.payAddress, str,
                AppExtensionsKt.formatAmount(withdrawTransactionInfo.digitalAmount, 0, false, 0, 7),
                "BTC", LayoutInflaterHelper.concat("https://blockchain.com/btc/tx/", str), null, 128);
        // The text is sent as a plain-text ACTION_SEND intent, handled by whichever app accepts
        // that type.
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.TEXT", txt);
        intent.setType("text/plain");

        startActivity(intent);
    }

    @Override
    public void openUrl(String url) {
        j.e(url, "url");
        FragmentManager fragmentManager = getFragmentManager();
        // A fragment tagged BrowserFragment is added only when none exists, so repeated taps on
        // the hint do not stack browsers; without a fragment manager the call does nothing.
        if ((fragmentManager != null ? fragmentManager.findFragmentByTag("BrowserFragment") : null) == null) {
            FragmentManager fragmentManager2 = getFragmentManager();
            if (fragmentManager2 != null) {
                androidx.fragment.app.FragmentTransaction transaction = fragmentManager2.beginTransaction();
                j.d(transaction, "beginTransaction()");
                transaction.setCustomAnimations(R.anim.from_bottom, R.anim.slide_bottom_up, R.anim.to_bottom, R.anim.slide_bottom_down);
                // Adding to the back stack lets back remove the browser and return to this screen.
                transaction.addToBackStack(null);
                j.e(url, "startUrl");
                Fragment browserFragment = new BrowserFragment();
                Bundle bundle = new Bundle();
                bundle.putString("start_url", url);
                bundle.putBoolean("is_dapp", false);
                browserFragment.setArguments(bundle);

                // The container layout_sell_transaction_root has to be present in the host's view
                // hierarchy when this transaction runs.
                transaction.add(R.id.layout_sell_transaction_root, browserFragment, "BrowserFragment");
                transaction.commit();
            }
        }
    }

    /**
     * Maps view ids to views of the current hierarchy; created on the first lookup and emptied
     * when the view is destroyed, so views of an old hierarchy are not handed out.
     */
    public HashMap viewCache;

    /**
     * Returns null without caching while getView() is null; otherwise each id is looked up once.
     * For example, the first call with R.id.toolbar stores the found toolbar, and later calls
     * return that same object until onDestroyView clears the map.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View)this.viewCache.get(i);
        if (view == null) {
            View view2 = this.getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }

    @Override
    public void onDestroyViewHook() {
        HashMap map = this.viewCache;
        if (map != null) {
            map.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is emptied after the base class has destroyed the view.
        onDestroyViewHook();
    }
}
