/*
 * Implements the SendView of the send-success screen. onSetupContent prepares the screen from the
 * wallet in the launching intent and gives each of the three buttons a ButtonClickListener, which
 * reaches back through getPresenter. showTxInfo fills the texts from its arguments, and each share
 * method turns amount, addresses and hash into one share string for shareText. closeSendView and
 * showSendView both finish this activity, the latter after starting SendActivity for the same
 * wallet. The presenter must be assigned before any button is clicked.
 */
package com.dordeza.android.presentation.screens.send.success;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.wallet.model3.BchWallet;
import app.wallet.model3.BnbWallet;
import app.wallet.model3.BtcWallet;
import app.wallet.model3.BtcvWallet;
import app.wallet.model3.Coin;
import app.wallet.model3.DogeWallet;
import app.wallet.model3.ElbeVik;
import app.wallet.model3.EosWallet;
import app.wallet.model3.EthToken;
import app.wallet.model3.EthWallet;
import app.wallet.model3.TonWallet;
import app.wallet.model3.XdcWallet;
import app.base.BaseActivity;
import app.send.success.SendView;
import app.send.success.TxInfoPresenter;
import app.analytics.AppExtensionsKt;
import common.util.text.helpers.LayoutInflaterHelper;

import com.dordeza.android.R;
import com.dordeza.android.presentation.screens.send.amount.SendActivity;
import com.dordeza.android.presentation.views.toolbar.global.GlobalToolbar;

import java.math.BigDecimal;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class SendSuccessActivity extends BaseActivity implements SendView {
    /**
     * Not assigned anywhere in this class; getPresenter turns a missing value into an exception
     * instead of returning null.
     */
    public TxInfoPresenter presenter;
    public HashMap _$_findViewCache;

    /**
     * A hit is returned directly; a miss goes to findViewById and the result is stored, and a
     * stored null is looked up again on the next call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    /**
     * Throws UninitializedPropertyAccessException while presenter is still null, so callers never
     * receive a null presenter.
     */
    public final TxInfoPresenter getPresenter() {
        TxInfoPresenter txInfoPresenter = this.presenter;
        if (txInfoPresenter != null) {
            return txInfoPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    @Override
    public void onSetupContent(Bundle bundle) {
        ConstraintLayout constraintLayout = (ConstraintLayout) _$_findCachedViewById(R.id.layout_send_root);
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "layout_send_root");
        AppExtensionsKt.setImmersiveSystemUi(constraintLayout);
        ((GlobalToolbar) _$_findCachedViewById(R.id.toolbar)).attach(getLifecycle(), getMvpDelegate());
        ((GlobalToolbar) _$_findCachedViewById(R.id.toolbar)).setBackButtonVisible(false);
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        // The wallet comes from the key "wallet", not "args wallet" as on the failure screen;
        // checkNotNull throws a NullPointerException if the intent lacks it.
        Coin walletFromIntent = AppExtensionsKt.getWalletFromIntent(intent, "wallet");
        Intrinsics.checkNotNull(walletFromIntent);
        ConstraintLayout constraintLayout2 = (ConstraintLayout) _$_findCachedViewById(R.id.layout_send_root);
        Intrinsics.checkNotNullExpressionValue(constraintLayout2, "layout_send_root");
        constraintLayout2.setBackground(getResourceGateway().getBackground(walletFromIntent.getColorIndex()));
        ((Button) _$_findCachedViewById(R.id.button_done)).setOnClickListener(new ButtonClickListener(0, this));
        ((ImageButton) _$_findCachedViewById(R.id.button_send_more)).setOnClickListener(new ButtonClickListener(1, this));
        ((ImageButton) _$_findCachedViewById(R.id.button_share)).setOnClickListener(new ButtonClickListener(2, this));
    }

    /**
     * Sends str as EXTRA_TEXT in a plain-text ACTION_SEND intent, started directly rather than
     * wrapped in a chooser.
     */
    public final void shareText(String str) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.TEXT", str);
        intent.setType("text/plain");
        startActivity(intent);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_send_success;
    }

    @Override
    public void shareEosTransaction(BigDecimal bigDecimal, String str, String str2, EosWallet eosWallet, String str3) {
        Intrinsics.checkNotNullParameter(bigDecimal, "amount");
        Intrinsics.checkNotNullParameter(str, "addressTo");
        Intrinsics.checkNotNullParameter(str2, "hash");
        Intrinsics.checkNotNullParameter(eosWallet, "wallet");
        Intrinsics.checkNotNullParameter(str3, "memo");
        String accountName = eosWallet.accountName;
        // toPlainString avoids exponent notation, e.g. an amount of 1E-8 is shared as 0.00000001;
        // every share method formats the amount this way.
        String plainAmount = bigDecimal.toPlainString();
        Intrinsics.checkNotNullExpressionValue(plainAmount, "amount.toPlainString()");
        shareText(AppExtensionsKt.getShareString(this, this, accountName, str, str2, plainAmount, eosWallet.getShortName(), LayoutInflaterHelper.concat("https://bloks.io/transaction/", str2), str3));
    }

    @Override
    public void shareElbeVikTransaction(BigDecimal bigDecimal, String str, String str2, ElbeVik elbeVik, String str3) {
        Intrinsics.checkNotNullParameter(bigDecimal, "amount");
        Intrinsics.checkNotNullParameter(str, "addressTo");
        Intrinsics.checkNotNullParameter(str2, "hash");
        Intrinsics.checkNotNullParameter(elbeVik, "wallet");
        Intrinsics.checkNotNullParameter(str3, "memo");
        String accountName = elbeVik.accountName;
        String plainAmount = bigDecimal.toPlainString();
        Intrinsics.checkNotNullExpressionValue(plainAmount, "amount.toPlainString()");
        shareText(AppExtensionsKt.getShareString(this, this, accountName, str, str2, plainAmount, elbeVik.getShortName(), LayoutInflaterHelper.concat("https://bloks.io/transaction/", str2), str3));
    }

    @Override
    public void shareBchTransaction(BigDecimal bigDecimal, String str, String str2, BchWallet bchWallet) {
        Intrinsics.checkNotNullParameter(bigDecimal, "amount");
        Intrinsics.checkNotNullParameter(str, "addressTo");
        Intrinsics.checkNotNullParameter(str2, "hash");
        Intrinsics.checkNotNullParameter(bchWallet, "wallet");
        String plainAmount = bigDecimal.toPlainString();
        Intrinsics.checkNotNullExpressionValue(plainAmount, "amount.toPlainString()");
        shareText(AppExtensionsKt.getShareString2(this, this, "My wallet", str, str2, plainAmount, bchWallet.getShortName(), LayoutInflaterHelper.format(new Object[]{str2}, 1, "https://blockchair.com/bitcoin-cash/transaction/%s?from=samplewallet", "java.lang.String.format(this, *args)"), null, 128));
    }

    @Override
    public void closeSendView() {
        finish();
    }

    @Override
    public void showSendView(Coin coin) {
        Intrinsics.checkNotNullParameter(coin, "wallet");
        int defaultsMask = 4 & 4;
        Intrinsics.checkNotNullParameter(this, "context");
        Intrinsics.checkNotNullParameter(coin, "wallet");
        Intent intent = new Intent(this, SendActivity.class);
        AppExtensionsKt.putBaseWallet(intent, "wallet", coin);
        startActivity(intent);
        finish();
    }

    @Override
    public void showTxInfo(Coin coin, BigDecimal bigDecimal, String str, String str2) {
        Intrinsics.checkNotNullParameter(coin, "wallet");
        Intrinsics.checkNotNullParameter(bigDecimal, "amount");
        Intrinsics.checkNotNullParameter(str, "addressTo");
        Intrinsics.checkNotNullParameter(str2, "hash");
        TextView textView = (TextView) _$_findCachedViewById(R.id.text_success_title);
        Intrinsics.checkNotNullExpressionValue(textView, "text_success_title");
        textView.setText(getString(R.string.activity_send_success_successfully_sent, coin.getShortName()));
        TextView textView2 = (TextView) _$_findCachedViewById(R.id.text_value);
        Intrinsics.checkNotNullExpressionValue(textView2, "text_value");
        // The amount and fiat lines share one format string with two placeholders: the value
        // first, then the coin or fiat name.
        textView2.setText(getString(R.string.activity_send_eth_confirm_amount_value_toolbar_placeholder, AppExtensionsKt.formatAmount(bigDecimal, 0, false, 0, 7), coin.getShortName()));
        TextView textView3 = (TextView) _$_findCachedViewById(R.id.text_fiat_value);
        Intrinsics.checkNotNullExpressionValue(textView3, "text_fiat_value");
        Object[] objArr = new Object[2];
        // The fiat value is amount times the wallet's fiat price. BigDecimal.multiply adds the
        // scales, so 0.5 times 20000.00 gives 10000.000 before formatFiat.
        BigDecimal multiply = bigDecimal.multiply(coin.getFiatPrice());
        Intrinsics.checkNotNullExpressionValue(multiply, "(amount.multiply(wallet.fiatPrice))");
        objArr[0] = AppExtensionsKt.formatFiat(multiply, 0, false, 3);
        objArr[1] = coin.getFiatName();
        textView3.setText(getString(R.string.activity_send_eth_confirm_amount_value_toolbar_placeholder, objArr));
        TextView textView4 = (TextView) _$_findCachedViewById(R.id.text_address);
        Intrinsics.checkNotNullExpressionValue(textView4, "text_address");
        textView4.setText(str);
    }

    @Override
    public void shareEthTransaction(BigDecimal bigDecimal, String str, String str2, EthWallet ethWallet) {
        Intrinsics.checkNotNullParameter(bigDecimal, "amount");
        Intrinsics.checkNotNullParameter(str, "addressTo");
        Intrinsics.checkNotNullParameter(str2, "hash");
        Intrinsics.checkNotNullParameter(ethWallet, "wallet");
        String address = ethWallet.address;
        String plainAmount = bigDecimal.toPlainString();
        Intrinsics.checkNotNullExpressionValue(plainAmount, "amount.toPlainString()");
        shareText(AppExtensionsKt.getShareString2(this, this, address, str, str2, plainAmount, ethWallet.getShortName(), LayoutInflaterHelper.format(new Object[]{str2}, 1, "https://blockchair.com/ethereum/transaction/%s?from=samplewallet", "java.lang.String.format(this, *args)"), null, 128));
    }

    @Override
    public void shareBnbTransaction(BigDecimal bigDecimal, String str, String str2, BnbWallet bnbWallet, String str3) {
        Intrinsics.checkNotNullParameter(bigDecimal, "amount");
        Intrinsics.checkNotNullParameter(str, "addressTo");
        Intrinsics.checkNotNullParameter(str2, "hash");
        Intrinsics.checkNotNullParameter(bnbWallet, "wallet");
        Intrinsics.checkNotNullParameter(str3, "memo");
        String address = bnbWallet.address;
        String plainAmount = bigDecimal.toPlainString();
        Intrinsics.checkNotNullExpressionValue(plainAmount, "amount.toPlainString()");
        shareText(AppExtensionsKt.getShareString(this, this, address, str, str2, plainAmount, bnbWallet.getShortName(), LayoutInflaterHelper.format(new Object[]{str2}, 1, "https://explorer.binance.org/tx/%s", "java.lang.String.format(this, *args)"), str3));
    }

    @Override
    public void shareTonTransaction(BigDecimal bigDecimal, String str, String str2, TonWallet tonWallet) {
        Intrinsics.checkNotNullParameter(bigDecimal, "amount");
        Intrinsics.checkNotNullParameter(str, "addressTo");
        Intrinsics.checkNotNullParameter(str2, "hash");
        Intrinsics.checkNotNullParameter(tonWallet, "wallet");
        String address = tonWallet.address;
        String plainAmount = bigDecimal.toPlainString();
        Intrinsics.checkNotNullExpressionValue(plainAmount, "amount.toPlainString()");
        shareText(AppExtensionsKt.getShareString2(this, this, address, str, str2, plainAmount, tonWallet.getShortName(), LayoutInflaterHelper.format(new Object[]{str2}, 1, "https://everscan.io/transactions/%s", "java.lang.String.format(this, *args)"), null, 128));
    }

    @Override
    public void shareDogeTransaction(BigDecimal bigDecimal, String str, String str2, DogeWallet dogeWallet) {
        Intrinsics.checkNotNullParameter(bigDecimal, "amount");
        Intrinsics.checkNotNullParameter(str, "addressTo");
        Intrinsics.checkNotNullParameter(str2, "hash");
        Intrinsics.checkNotNullParameter(dogeWallet, "wallet");
        String plainAmount = bigDecimal.toPlainString();
        Intrinsics.checkNotNullExpressionValue(plainAmount, "amount.toPlainString()");
        shareText(AppExtensionsKt.getShareString2(this, this, "My wallet", str, str2, plainAmount, dogeWallet.getShortName(), LayoutInflaterHelper.format(new Object[]{str2}, 1, "https://blockchair.com/dogecoin/transaction/%s?from=samplewallet", "java.lang.String.format(this, *args)"), null, 128));
    }

    @Override
    public void shareBtcvTransaction(BigDecimal bigDecimal, String str, String str2, BtcvWallet btcvWallet) {
        Intrinsics.checkNotNullParameter(bigDecimal, "amount");
        Intrinsics.checkNotNullParameter(str, "addressTo");
        Intrinsics.checkNotNullParameter(str2, "hash");
        Intrinsics.checkNotNullParameter(btcvWallet, "wallet");
        String plainAmount = bigDecimal.toPlainString();
        Intrinsics.checkNotNullExpressionValue(plainAmount, "amount.toPlainString()");
        shareText(AppExtensionsKt.getShareString2(this, this, "My wallet", str, str2, plainAmount, btcvWallet.getShortName(), LayoutInflaterHelper.concat("https://explorer.bitcoinvault.global/tx/", str2), null, 128));
    }

    @Override
    public void shareBtcTransaction(BigDecimal bigDecimal, String str, String str2, BtcWallet btcWallet) {
        Intrinsics.checkNotNullParameter(bigDecimal, "amount");
        Intrinsics.checkNotNullParameter(str, "addressTo");
        Intrinsics.checkNotNullParameter(str2, "hash");
        Intrinsics.checkNotNullParameter(btcWallet, "wallet");
        String plainAmount = bigDecimal.toPlainString();
        Intrinsics.checkNotNullExpressionValue(plainAmount, "amount.toPlainString()");
        shareText(AppExtensionsKt.getShareString2(this, this, "My wallet", str, str2, plainAmount, btcWallet.getShortName(), LayoutInflaterHelper.format(new Object[]{str2}, 1, "https://blockchair.com/bitcoin/transaction/%s?from=samplewallet", "java.lang.String.format(this, *args)"), null, 128));
    }

    @Override
    public void shareEthTokenTransaction(BigDecimal bigDecimal, String str, String str2, String str3, EthToken ethToken) {
        Intrinsics.checkNotNullParameter(bigDecimal, "amount");
        Intrinsics.checkNotNullParameter(str, "addressFrom");
        Intrinsics.checkNotNullParameter(str2, "addressTo");
        Intrinsics.checkNotNullParameter(str3, "hash");
        Intrinsics.checkNotNullParameter(ethToken, "wallet");
        String plainAmount = bigDecimal.toPlainString();
        Intrinsics.checkNotNullExpressionValue(plainAmount, "amount.toPlainString()");
        shareText(AppExtensionsKt.getShareString2(this, this, str, str2, str3, plainAmount, ethToken.getShortName(), LayoutInflaterHelper.format(new Object[]{str3}, 1, "https://blockchair.com/ethereum/transaction/%s?from=samplewallet", "java.lang.String.format(this, *args)"), null, 128));
    }

    @Override
    public void shareXdcTransaction(BigDecimal bigDecimal, String str, String str2, String str3, XdcWallet xdcWallet) {
        Intrinsics.checkNotNullParameter(bigDecimal, "amount");
        Intrinsics.checkNotNullParameter(str, "addressFrom");
        Intrinsics.checkNotNullParameter(str2, "addressTo");
        Intrinsics.checkNotNullParameter(str3, "hash");
        Intrinsics.checkNotNullParameter(xdcWallet, "wallet");
        String plainAmount = bigDecimal.toPlainString();
        Intrinsics.checkNotNullExpressionValue(plainAmount, "amount.toPlainString()");
        shareText(AppExtensionsKt.getShareString2(this, this, str, str2, str3, plainAmount, xdcWallet.getShortName(), LayoutInflaterHelper.format(new Object[]{str3}, 1, "https://explorer.xinfin.network/tx/%s", "java.lang.String.format(this, *args)"), null, 128));
    }
}
