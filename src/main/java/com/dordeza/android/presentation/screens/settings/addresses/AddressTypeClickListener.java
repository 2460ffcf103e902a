/*
 * Routes a tap on one address-type row of the settings screen to the presenter of that screen,
 * then logs it. The integer code picks the branch: the presenter's view state is asked to show
 * that address list, and an analytics event "general_addresses" is logged with a label for the
 * type. The target is cast to AddressesActivity on every call, so it must be one.
 */
package com.dordeza.android.presentation.screens.settings.addresses;

import android.os.Bundle;

import app.settings.addresses.AddressesPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AddressTypeClickListener extends Lambda<Unit> implements Function0<Unit> {
    /**
     * Valid codes are 0 to 4. Any other value falls to the default branch, where throw null raises
     * a NullPointerException when invoked.
     */
    public final int type;
    /**
     * Held as Object and cast inside invoke, so a target of another type fails with
     * ClassCastException only when the listener runs, not when it is built.
     */
    public final Object target;

    public AddressTypeClickListener(int type, Object addressesActivity) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.type = type;
        this.target = addressesActivity;
    }

    @Override
    public final Unit invoke() {
        // Every case follows the same three steps: fetch the presenter, call one show method on
        // its view state, then log a bundle. For example, code 2 calls showBtcSegwitAddresses and
        // logs the label "BTC_Segwit".
        switch (this.type) {
            case 0:
                AddressesPresenter legacyPresenter = ((AddressesActivity) this.target).getPresenter();
                legacyPresenter.viewState.showBtcAddresses();
                Bundle bundle = new Bundle();
                // The label is stored under the same key as the event name, so each type is one
                // value of a single event parameter.
                bundle.putString("general_addresses", "BTC_Legacy");
                legacyPresenter.getAnalytics().logEvent("general_addresses", bundle);
                // Function0<Unit> must return a value, so Unit.INSTANCE stands for "no result".
                return Unit.INSTANCE;
            case 1:
                AddressesPresenter bchPresenter = ((AddressesActivity) this.target).getPresenter();
                bchPresenter.viewState.showBchAddresses();
                Bundle bundle2 = new Bundle();
                bundle2.putString("general_addresses", "BCH");
                bchPresenter.getAnalytics().logEvent("general_addresses", bundle2);
                return Unit.INSTANCE;
            case 2:
                AddressesPresenter segwitPresenter = ((AddressesActivity) this.target).getPresenter();
                segwitPresenter.viewState.showBtcSegwitAddresses();
                Bundle bundle3 = new Bundle();
                bundle3.putString("general_addresses", "BTC_Segwit");
                segwitPresenter.getAnalytics().logEvent("general_addresses", bundle3);
                return Unit.INSTANCE;
            case 3:
                AddressesPresenter dogePresenter = ((AddressesActivity) this.target).getPresenter();
                dogePresenter.viewState.showDogeAddresses();
                Bundle bundle4 = new Bundle();
                bundle4.putString("general_addresses", "DOGE");
                dogePresenter.getAnalytics().logEvent("general_addresses", bundle4);
                return Unit.INSTANCE;
            case 4:
                AddressesPresenter btcvPresenter = ((AddressesActivity) this.target).getPresenter();
                btcvPresenter.viewState.showBtcvAddresses();
                Bundle bundle5 = new Bundle();
                bundle5.putString("general_addresses", "BTCV");
                btcvPresenter.getAnalytics().logEvent("general_addresses", bundle5);
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }
}
