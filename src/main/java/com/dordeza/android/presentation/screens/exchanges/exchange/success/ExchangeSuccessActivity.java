/*
 * Shows the result of a finished exchange and carries out the view side of the presenter's
 * contract. setupViews wires the toolbar and attaches the three buttons to ButtonAction with
 * indices 0, 1 and 2, which call back into the presenter. showExchangeAmounts fills the sent and
 * received labels. Each share method builds a text from the amount, the addresses, the transaction
 * hash, the wallet symbol and an explorer link, then passes it to shareText, which fires a
 * plain-text send intent. Every view lookup goes through getCachedView, which memoizes
 * findViewById by id. The presenter field must be assigned before any button is clicked.
 */
package com.dordeza.android.presentation.screens.exchanges.exchange.success;

import app.core.main.domain.model.wallet.BinanceWallet;
import app.core.main.domain.model.wallet.BitcoinCashWallet;
import app.core.main.domain.model.wallet.BitcoinVaultWallet;
import app.core.main.domain.model.wallet.BitcoinWallet;
import app.core.main.domain.model.wallet.DogecoinWallet;
import app.core.main.domain.model.wallet.EthereumWallet;
import app.core.main.domain.model.wallet.MemoTokenWallet;
import app.core.main.domain.model.wallet.MemoWallet;
import app.core.main.domain.model.wallet.TokenWallet;
import app.core.main.presentation.base.BaseActivity;
import app.core.main.presentation.screens.exchange.result.mvp.ExchangeSuccessPresenter;
import app.core.main.presentation.screens.exchange.result.mvp.ExchangeSuccessView;
import app.core.main.util.common.ViewUtils;
import app.shared.support.text.StringUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.dordeza.android.R;
import com.dordeza.android.presentation.screens.exchanges.exchange.amount.ExchangeAmountActivity;
import com.dordeza.android.presentation.views.toolbar.global.GlobalToolbar;

import j0.p.h;

import java.math.BigDecimal;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class ExchangeSuccessActivity extends BaseActivity implements ExchangeSuccessView {

    /**
     * Assigned outside this class; reading it through getPresenter while it is null throws.
     */
    public ExchangeSuccessPresenter presenter;
    /**
     * Maps Integer view ids to View objects, created lazily on the first getCachedView call.
     */
    public HashMap viewCache;

    @Override
    public int getLayoutId() {
        return R.layout.activity_exchange_success;
    }

    @Override
    public void setupViews(Bundle bundle) {
        ConstraintLayout layout_exchange_success = (ConstraintLayout) getCachedView(R.id.layout_exchange_success);
        Intrinsics.checkNotNullExpressionValue(layout_exchange_success, "layout_exchange_success");
        // The layout is looked up from the cache and checked for null before ViewUtils configures
        // it.
        ViewUtils.setupLayout(layout_exchange_success);
        GlobalToolbar toolbar = (GlobalToolbar) getCachedView(R.id.toolbar);
        h lifecycle = this.v_2;
        // Throws if the lifecycle is null, before the toolbar binds to it.
        Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
        toolbar.bindLifecycle(lifecycle, Zb());
        GlobalToolbar globalToolbar = (GlobalToolbar) getCachedView(R.id.toolbar);
        ViewGroup rootContainer = getRootContainer();
        // The fragment manager and root container let the toolbar attach itself to this screen.
        j0.m.a.i supportFragmentManager = Qb();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        globalToolbar.attachToContainer(rootContainer, supportFragmentManager);
        ((GlobalToolbar) getCachedView(R.id.toolbar)).setBackButtonVisible(false);
        Button button_done = (Button) getCachedView(R.id.button_done);
        Intrinsics.checkNotNullExpressionValue(button_done, "button_done");
        // The indices must match the branches in ButtonAction.invoke: 0 closes, 1 shares, 2 opens
        // the amount screen.
        ViewUtils.setOnClick(button_done, new ButtonAction(0, this));
        MaterialButton button_share = (MaterialButton) getCachedView(R.id.button_share);
        Intrinsics.checkNotNullExpressionValue(button_share, "button_share");
        ViewUtils.setOnClick(button_share, new ButtonAction(1, this));
        MaterialButton button_exchange_more = (MaterialButton) getCachedView(R.id.button_exchange_more);
        Intrinsics.checkNotNullExpressionValue(button_exchange_more, "button_exchange_more");
        ViewUtils.setOnClick(button_exchange_more, new ButtonAction(2, this));
    }

    /**
     * Returns the presenter, or throws an uninitialized-property exception naming it when the
     * field is still null.
     */
    public final ExchangeSuccessPresenter getPresenter() {
        ExchangeSuccessPresenter exchangeSuccessPresenter = this.presenter;
        if (exchangeSuccessPresenter != null) {
            return exchangeSuccessPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public void openExchangeAmount() {
        // The amount screen is started first and this activity finishes afterwards, so it leaves
        // the back stack.
        Intent intent = new Intent(this, ExchangeAmountActivity.class);
        Intrinsics.checkNotNullParameter(this, "context");
        startActivity(intent);
        finish();
    }

    @Override
    public void shareTokenTransaction(BigDecimal amount, String addressFrom, String addressTo, String hash, TokenWallet wallet) {
        Intrinsics.checkNotNullParameter(amount, "amount");
        Intrinsics.checkNotNullParameter(addressFrom, "addressFrom");
        Intrinsics.checkNotNullParameter(addressTo, "addressTo");
        Intrinsics.checkNotNullParameter(hash, "hash");
        Intrinsics.checkNotNullParameter(wallet, "wallet");
        // toPlainString avoids exponent notation; for example, new BigDecimal("1E-7") becomes
        // "0.0000001" rather than "1E-7".
        String plainString = amount.toPlainString();
        Intrinsics.checkNotNullExpressionValue(plainString, "amount.toPlainString()");
        // Unlike the other non-memo shares, both the source and the destination addresses come
        // from the caller; the link is formed by inserting the hash into a template.
        shareText(ViewUtils.buildShareText(this, this, addressFrom, addressTo, hash, plainString, wallet.symbol, StringUtils.format(new Object[]{hash}, 1, "https://blockchair.com/ethereum/transaction/%s?from=exampleapp", "java.lang.String.format(this, *args)"), null, 128));
    }

    @Override
    public void shareBinanceTransaction(BigDecimal amount, String addressTo, String hash, BinanceWallet wallet, String memo) {
        Intrinsics.checkNotNullParameter(amount, "amount");
        Intrinsics.checkNotNullParameter(addressTo, "addressTo");
        Intrinsics.checkNotNullParameter(hash, "hash");
        Intrinsics.checkNotNullParameter(wallet, "wallet");
        Intrinsics.checkNotNullParameter(memo, "memo");
        String address = wallet.address;
        String plainString = amount.toPlainString();
        Intrinsics.checkNotNullExpressionValue(plainString, "amount.toPlainString()");
        shareText(ViewUtils.buildShareTextWithMemo(this, this, address, addressTo, hash, plainString, wallet.symbol, StringUtils.format(new Object[]{hash}, 1, "https://explorer.binance.org/tx/%s", "java.lang.String.format(this, *args)"), memo));
    }

    @Override
    public void shareMemoWalletTransaction(BigDecimal amount, String addressTo, String hash, MemoWallet wallet, String memo) {
        Intrinsics.checkNotNullParameter(amount, "amount");
        Intrinsics.checkNotNullParameter(addressTo, "addressTo");
        Intrinsics.checkNotNullParameter(hash, "hash");
        Intrinsics.checkNotNullParameter(wallet, "wallet");
        Intrinsics.checkNotNullParameter(memo, "memo");
        // Memo wallets are identified by accountName rather than an address, and the link is a
        // fixed prefix concatenated with the hash.
        String accountName = wallet.accountName;
        String plainString = amount.toPlainString();
        Intrinsics.checkNotNullExpressionValue(plainString, "amount.toPlainString()");
        shareText(ViewUtils.buildShareTextWithMemo(this, this, accountName, addressTo, hash, plainString, wallet.symbol, StringUtils.concat("https://bloks.io/transaction/", hash), memo));
    }

    @Override
    public void shareBitcoinTransaction(BigDecimal amount, String addressTo, String hash, BitcoinWallet wallet) {
        Intrinsics.checkNotNullParameter(amount, "amount");
        Intrinsics.checkNotNullParameter(addressTo, "addressTo");
        Intrinsics.checkNotNullParameter(hash, "hash");
        Intrinsics.checkNotNullParameter(wallet, "wallet");
        String plainString = amount.toPlainString();
        Intrinsics.checkNotNullExpressionValue(plainString, "amount.toPlainString()");
        // The Bitcoin, Bitcoin Vault, Bitcoin Cash and Dogecoin shares pass the fixed label "My
        // wallet" as the source; the last two builder arguments are the same in every
        // buildShareText call here.
        shareText(ViewUtils.buildShareText(this, this, "My wallet", addressTo, hash, plainString, wallet.symbol, StringUtils.format(new Object[]{hash}, 1, "https://blockchair.com/bitcoin/transaction/%s?from=exampleapp", "java.lang.String.format(this, *args)"), null, 128));
    }

    @Override
    public void shareEthereumTransaction(BigDecimal amount, String addressTo, String hash, EthereumWallet wallet) {
        Intrinsics.checkNotNullParameter(amount, "amount");
        Intrinsics.checkNotNullParameter(addressTo, "addressTo");
        Intrinsics.checkNotNullParameter(hash, "hash");
        Intrinsics.checkNotNullParameter(wallet, "wallet");
        // Ethereum shares name the wallet's own address as the source instead of a fixed label.
        String address = wallet.address;
        String plainString = amount.toPlainString();
        Intrinsics.checkNotNullExpressionValue(plainString, "amount.toPlainString()");
        shareText(ViewUtils.buildShareText(this, this, address, addressTo, hash, plainString, wallet.symbol, StringUtils.format(new Object[]{hash}, 1, "https://blockchair.com/ethereum/transaction/%s?from=exampleapp", "java.lang.String.format(this, *args)"), null, 128));
    }

    @Override
    public void shareBitcoinVaultTransaction(BigDecimal amount, String addressTo, String hash, BitcoinVaultWallet wallet) {
        Intrinsics.checkNotNullParameter(amount, "amount");
        Intrinsics.checkNotNullParameter(addressTo, "addressTo");
        Intrinsics.checkNotNullParameter(hash, "hash");
        Intrinsics.checkNotNullParameter(wallet, "wallet");
        String plainString = amount.toPlainString();
        Intrinsics.checkNotNullExpressionValue(plainString, "amount.toPlainString()");
        // Same shape as the Bitcoin share; only the explorer template differs.
        shareText(ViewUtils.buildShareText(this, this, "My wallet", addressTo, hash, plainString, wallet.symbol, StringUtils.format(new Object[]{hash}, 1, "https://explorer.bitcoinvault.global/tx/%s", "java.lang.String.format(this, *args)"), null, 128));
    }

    @Override
    public void shareBitcoinCashTransaction(BigDecimal amount, String addressTo, String hash, BitcoinCashWallet wallet) {
        Intrinsics.checkNotNullParameter(amount, "amount");
        Intrinsics.checkNotNullParameter(addressTo, "addressTo");
        Intrinsics.checkNotNullParameter(hash, "hash");
        Intrinsics.checkNotNullParameter(wallet, "wallet");
        String plainString = amount.toPlainString();
        Intrinsics.checkNotNullExpressionValue(plainString, "amount.toPlainString()");
        // Same shape as the Bitcoin share, with a Bitcoin Cash explorer template.
        shareText(ViewUtils.buildShareText(this, this, "My wallet", addressTo, hash, plainString, wallet.symbol, StringUtils.format(new Object[]{hash}, 1, "https://blockchair.com/bitcoin-cash/transaction/%s?from=exampleapp", "java.lang.String.format(this, *args)"), null, 128));
    }

    @Override
    public void shareDogecoinTransaction(BigDecimal amount, String addressTo, String hash, DogecoinWallet wallet) {
        Intrinsics.checkNotNullParameter(amount, "amount");
        Intrinsics.checkNotNullParameter(addressTo, "addressTo");
        Intrinsics.checkNotNullParameter(hash, "hash");
        Intrinsics.checkNotNullParameter(wallet, "wallet");
        String plainString = amount.toPlainString();
        Intrinsics.checkNotNullExpressionValue(plainString, "amount.toPlainString()");
        // Same shape as the Bitcoin share, with a Dogecoin explorer template.
        shareText(ViewUtils.buildShareText(this, this, "My wallet", addressTo, hash, plainString, wallet.symbol, StringUtils.format(new Object[]{hash}, 1, "https://blockchair.com/dogecoin/transaction/%s?from=exampleapp", "java.lang.String.format(this, *args)"), null, 128));
    }

    @Override
    public void shareMemoTokenTransaction(BigDecimal amount, String addressTo, String hash, MemoTokenWallet wallet, String memo) {
        Intrinsics.checkNotNullParameter(amount, "amount");
        Intrinsics.checkNotNullParameter(addressTo, "addressTo");
        Intrinsics.checkNotNullParameter(hash, "hash");
        Intrinsics.checkNotNullParameter(wallet, "wallet");
        Intrinsics.checkNotNullParameter(memo, "memo");
        // Built the same way as shareMemoWalletTransaction, with accountName as the source and the
        // same link prefix.
        String accountName = wallet.accountName;
        String plainString = amount.toPlainString();
        Intrinsics.checkNotNullExpressionValue(plainString, "amount.toPlainString()");
        shareText(ViewUtils.buildShareTextWithMemo(this, this, accountName, addressTo, hash, plainString, wallet.symbol, StringUtils.concat("https://bloks.io/transaction/", hash), memo));
    }

    @Override
    public void showExchangeAmounts(BigDecimal amountFrom, BigDecimal amountTo, String nameFrom, String nameTo) {
        Intrinsics.checkNotNullParameter(amountFrom, "amountFrom");
        Intrinsics.checkNotNullParameter(amountTo, "amountTo");
        Intrinsics.checkNotNullParameter(nameFrom, "nameFrom");
        Intrinsics.checkNotNullParameter(nameTo, "nameTo");
        TextView text_send_value = (TextView) getCachedView(R.id.text_send_value);
        Intrinsics.checkNotNullExpressionValue(text_send_value, "text_send_value");
        // Both labels use one string resource with two arguments, the formatted amount and the
        // currency name, so sent and received text share one layout.
        text_send_value.setText(getString(R.string.activity_send_eth_confirm_amount_value_toolbar_placeholder, ViewUtils.formatAmount(amountFrom, 0, 0, 3), nameFrom));
        TextView text_receive_value = (TextView) getCachedView(R.id.text_receive_value);
        Intrinsics.checkNotNullExpressionValue(text_receive_value, "text_receive_value");
        text_receive_value.setText(getString(R.string.activity_send_eth_confirm_amount_value_toolbar_placeholder, ViewUtils.formatAmount(amountTo, 0, 0, 3), nameTo));
    }

    @Override
    public View getCachedView(int i) {
        // The cache is created lazily on first use.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        // A null from findViewById is stored as well, but because the lookup tests for null, a
        // missing id is searched again on every call.
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public final void shareText(String str) {
        // An implicit ACTION_SEND intent with the text in EXTRA_TEXT and type text/plain names no
        // component, so the system resolves which app receives it.
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.TEXT", str);
        intent.setType("text/plain");
        startActivity(intent);
    }
}
