/*
 * Lists five address types on a settings screen and opens the screen for whichever one is tapped.
 * Setup labels each row by formatting one string resource with a coin name, and attaches an
 * AddressTypeClickListener with codes 0 to 4. That listener calls the presenter's view state,
 * which leads to the show methods here. Each show method starts a detail screen with request code
 * 1. When a detail screen returns RESULT_OK, this screen also reports OK and closes. Views are
 * looked up through a lazily built per-activity map.
 */
package com.dordeza.android.presentation.screens.settings.addresses;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.wallet.model3.BtcWallet;
import app.wallet.model3.BtcvWallet;
import app.base.BaseActivity;
import app.settings.addresses.AddressesPresenter;
import app.settings.addresses.AddressesView;
import app.analytics.AppExtensionsKt;

import com.dordeza.android.R;
import com.dordeza.android.presentation.screens.settings.addresses.bitcoinCash.BchAddressesActivity;
import com.dordeza.android.presentation.views.toolbar.global.GlobalToolbar;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class AddressesActivity extends BaseActivity implements AddressesView {

    /**
     * Read through getPresenter, which throws while this is still null.
     */
    public AddressesPresenter presenter;

    /**
     * Maps view id to view. It is created on first lookup, not at construction.
     */
    public HashMap _$_findViewCache;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_addresses;
    }

    @Override
    public void onSetupContent(Bundle bundle) {
        AppExtensionsKt.setImmersiveSystemUi((ConstraintLayout) _$_findCachedViewById(R.id.layout_addresses));
        ((GlobalToolbar) _$_findCachedViewById(R.id.toolbar)).attach(getLifecycle(), getMvpDelegate());
        ((GlobalToolbar) _$_findCachedViewById(R.id.toolbar)).setTitle(getString(R.string.activity_settings_addresses_title));

        // Each row gets two steps: its label, then a listener whose code matches the switch order
        // in AddressTypeClickListener (0 Legacy, 1 Cash, 2 Segwit, 3 Dogecoin, 4 Vault).
        TextView textView = (TextView) _$_findCachedViewById(R.id.text_btc_addresses);
        Intrinsics.checkNotNullExpressionValue(textView, "text_btc_addresses");
        // The same format resource serves all five rows; only the coin name argument differs.
        textView.setText(getString(R.string.activity_settings_btc_addresses, "Bitcoin Legacy"));
        TextView textView2 = (TextView) _$_findCachedViewById(R.id.text_btc_addresses);
        Intrinsics.checkNotNullExpressionValue(textView2, "text_btc_addresses");
        AppExtensionsKt.setSafeOnClickListener(textView2, new AddressTypeClickListener(0, this));
        TextView textView3 = (TextView) _$_findCachedViewById(R.id.text_bch_addresses);
        Intrinsics.checkNotNullExpressionValue(textView3, "text_bch_addresses");
        textView3.setText(getString(R.string.activity_settings_btc_addresses, "Bitcoin Cash"));
        TextView textView4 = (TextView) _$_findCachedViewById(R.id.text_bch_addresses);
        Intrinsics.checkNotNullExpressionValue(textView4, "text_bch_addresses");
        AppExtensionsKt.setSafeOnClickListener(textView4, new AddressTypeClickListener(1, this));

        TextView textView5 = (TextView) _$_findCachedViewById(R.id.text_btc_segwit_addresses);
        Intrinsics.checkNotNullExpressionValue(textView5, "text_btc_segwit_addresses");
        textView5.setText(getString(R.string.activity_settings_btc_addresses, "Bitcoin Segwit"));
        TextView textView6 = (TextView) _$_findCachedViewById(R.id.text_btc_segwit_addresses);
        Intrinsics.checkNotNullExpressionValue(textView6, "text_btc_segwit_addresses");
        AppExtensionsKt.setSafeOnClickListener(textView6, new AddressTypeClickListener(2, this));

        TextView textView7 = (TextView) _$_findCachedViewById(R.id.text_doge_addresses);
        Intrinsics.checkNotNullExpressionValue(textView7, "text_doge_addresses");
        textView7.setText(getString(R.string.activity_settings_btc_addresses, "Dogecoin"));
        TextView textView8 = (TextView) _$_findCachedViewById(R.id.text_doge_addresses);
        Intrinsics.checkNotNullExpressionValue(textView8, "text_doge_addresses");
        AppExtensionsKt.setSafeOnClickListener(textView8, new AddressTypeClickListener(3, this));

        TextView textView9 = (TextView) _$_findCachedViewById(R.id.text_btcv_addresses);
        Intrinsics.checkNotNullExpressionValue(textView9, "text_btcv_addresses");
        textView9.setText(getString(R.string.activity_settings_btc_addresses, "Bitcoin Vault"));
        TextView textView10 = (TextView) _$_findCachedViewById(R.id.text_btcv_addresses);
        Intrinsics.checkNotNullExpressionValue(textView10, "text_btcv_addresses");
        AppExtensionsKt.setSafeOnClickListener(textView10, new AddressTypeClickListener(4, this));
        return;
    }

    @Override
    public void showBchAddresses() {
        // Only the Bitcoin Cash screen is named by class. The others are named by string in
        // setClassName.
        Context context = this;
        Intent intent = new Intent(context, BchAddressesActivity.class);
        startActivityForResult(intent, 1);
        return;
    }

    @Override
    public void showBtcAddresses()
    {
        // Legacy and Segwit open the same BtcAddressesActivity. Only the "address_type" extra
        // (P2PKH here, P2WPKH below) tells them apart.
        BtcWallet.AddressType addressType = BtcWallet.AddressType.P2PKH;
        // These checks test `this` and a constant, so they never throw here.
        Intrinsics.checkNotNullParameter(this, "context");
        Intrinsics.checkNotNullParameter(addressType, "addressType");
        // Because the class is named by a string, renaming or moving that activity is not caught
        // at compile time. It fails only when started, with ActivityNotFoundException.
        Intent intent = new Intent().setClassName(this, "com.dordeza.android.presentation.screens.settings.addresses.bitcoin.BtcAddressesActivity");
        intent.putExtra("address_type", addressType);
        startActivityForResult(intent, 1);
    }


    @Override
    public void showBtcSegwitAddresses() {
        BtcWallet.AddressType addressType = BtcWallet.AddressType.P2WPKH;
        Intrinsics.checkNotNullParameter(this , "context");
        Intrinsics.checkNotNullParameter(addressType , "addressType");
        Intent intent = new Intent().setClassName(this, "com.dordeza.android.presentation.screens.settings.addresses.bitcoin.BtcAddressesActivity");
        intent.putExtra("address_type" , addressType);
        startActivityForResult(intent , 1);
    }

    @Override
    public void showDogeAddresses() {
        Intrinsics.checkNotNullParameter(this , "context");
        // No extra is attached, so the Dogecoin screen gets no address type from here.
        Intent intent = new Intent().setClassName(this, "com.dordeza.android.presentation.screens.settings.addresses.doge.DogeAddressesActivity");
        startActivityForResult(intent , 1);
    }

    @Override
    public void showBtcvAddresses() {
        BtcvWallet.AddressType addressType = BtcvWallet.AddressType.P2WPKH;
        Intrinsics.checkNotNullParameter(this , "context");
        Intrinsics.checkNotNullParameter(addressType , "addressType");
        Intent intent = new Intent().setClassName(this, "com.dordeza.android.presentation.screens.settings.addresses.bitcoinVault.BtcvAddressesActivity");
        // The key here is "args address type", not "address_type", so the Vault screen must read
        // this exact key.
        intent.putExtra("args address type" , addressType);
        startActivityForResult(intent , 1);
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // -1 is RESULT_OK. All four launches use request code 1, so an OK from any detail screen
        // makes this screen set OK for its own caller and finish.
        if (i == 1 && i2 == -1) {
            setResult(RESULT_OK);
            finish();
        }
        return;
    }

    /**
     * Throws UninitializedPropertyAccessException instead of returning null if the presenter has
     * not been set.
     */
    public final AddressesPresenter getPresenter() {
        AddressesPresenter addressesPresenter = this.presenter;
        if (addressesPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        return addressesPresenter;
    }

    // Caches looked-up views by id, including misses.
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(i);
        // A stored null cannot be told apart from a missing key, so an id that findViewById does
        // not find is looked up again on every call.
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(i, view);
        }
        return view;
    }
}
