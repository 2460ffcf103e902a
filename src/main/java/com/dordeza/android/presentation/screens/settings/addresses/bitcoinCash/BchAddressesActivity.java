/*
 * Shows Bitcoin Cash addresses in a tabbed pager of fragments, with toolbar search and a share
 * button. Share takes the fragment on the current page and reads the address list from its
 * presenter. The list goes through this screen's presenter view state to shareAddresses, which
 * sends it as plain text through a system chooser. The share button is hidden while the soft
 * keyboard is up. Its listener is attached in onStart and detached in onStop, so it is registered
 * only between those calls.
 */
package com.dordeza.android.presentation.screens.settings.addresses.bitcoinCash;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.base.BaseActivity;
import app.settings.bchaddresses.AddressPagerAdapter;
import app.settings.bchaddresses.BchAddressesPresenter;
import app.settings.bchaddresses.QueryListener;
import app.settings.bchaddresses.ShareAddressesView;
import app.addresses.bch.fragment.AddressesPresenter;
import app.addresses.bch.fragment.AddressesFragment;
import app.wallet.address.AddressKind;
import app.ui.KeyboardHeightObserver;
import app.analytics.AppExtensionsKt;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.dordeza.android.R;
import com.dordeza.android.presentation.views.toolbar.global.GlobalToolbar;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BchAddressesActivity extends BaseActivity implements ShareAddressesView
{

    /**
     * Assigned in onSetupContent. The share action checks it for null before use.
     */
    public AddressPagerAdapter pagerAdapter;

    public HashMap _$_findViewCache;

    /**
     * Kept as one field so the same instance goes to attach and to detach; a fresh instance in
     * onStop would not match the one registered.
     */
    public final KeyboardHeightObserver.KeyboardStateListener shareVisibilityListener=

    new KeyboardHeightObserver.KeyboardStateListener()
             {
                 @Override
                 public void onKeyboardStateChanged(boolean visible)
                 {
                     Button button = (MaterialButton) BchAddressesActivity.this._$_findCachedViewById(R.id.button_share);
                     if (button != null)
                     {
                         // The share button is hidden
                         // while the keyboard is up. The null check covers the case where the
                         // button is not found.
                         button.setVisibility(visible ? View.GONE : View.VISIBLE);
                     }
                 }
             };

    @Override
    public void onStart()
    {
        super.onStart();
        // Paired with detach in onStop, so each start registers the listener once and each stop
        // removes it.
        KeyboardHeightObserver.attach(this, shareVisibilityListener);
    }

    @Override
    public void onStop()
    {
        super.onStop();
        KeyboardHeightObserver.detach(shareVisibilityListener);
    }

    /**
     * The share action throws UninitializedPropertyAccessException if this is still null when the
     * button is tapped.
     */
    public BchAddressesPresenter presenter;

    @Override
    public int getLayoutResource()
    {
        // Reuses the bitcoin addresses layout. The title below fills its format argument with
        // "bitcoin cash".
        return R.layout.activity_btc_addresses;
    }

    @Override
    public void onSetupContent(Bundle bundle)
    {
        AppExtensionsKt.setImmersiveSystemUi((LinearLayout) this._$_findCachedViewById(R.id.layout_btc_addresses));
        ((GlobalToolbar) this._$_findCachedViewById(R.id.toolbar)).attach(this.getLifecycle(), this.getMvpDelegate());
        ((GlobalToolbar) this._$_findCachedViewById(R.id.toolbar)).setSearchButtonVisible(true);
        ((GlobalToolbar) this._$_findCachedViewById(R.id.toolbar)).setTitle(this.getString(R.string.activity_settings_btc_addresses_title, new Object[] {"bitcoin cash"}));
        ((GlobalToolbar) this._$_findCachedViewById(R.id.toolbar)).setOnQueryChangeListener(new QueryListener(this));
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
        // The adapter owns the page fragments. The share action later asks it for the fragment at
        // the current index.
        this.pagerAdapter = new AddressPagerAdapter(this, fragmentManager);
        ViewPager pager = (ViewPager)this._$_findCachedViewById(R.id.pager_addresses);
        Intrinsics.checkNotNullExpressionValue(pager, "pager_addresses");
        pager.setAdapter(this.pagerAdapter);
        TabLayout tabLayout = (TabLayout)this._$_findCachedViewById(R.id.tab_layout);
        // Tabs are built from the pager's pages, so tab index and page index match.
        tabLayout.setupWithViewPager((ViewPager)this._$_findCachedViewById(R.id.pager_addresses));
        MaterialButton shareButton = (MaterialButton)this._$_findCachedViewById(R.id.button_share);
        Intrinsics.checkNotNullExpressionValue(shareButton, "button_share");

        // Shares the addresses of the page that is currently shown: the first page holds the external chain.
        final class ShareAddressesAction extends Lambda<Unit> implements Function0<Unit>
        {
            ShareAddressesAction()
            {
                super(0);
            }

            @Override
            public Unit invoke()
            {
                ViewPager pager = (ViewPager) BchAddressesActivity.this._$_findCachedViewById(R.id.pager_addresses);
                // The page index picks the chain: 0 shares EXTERNAL, and any other index shares
                // INTERNAL.
                int currentItem = pager.getCurrentItem();
                AddressPagerAdapter adapter = BchAddressesActivity.this.pagerAdapter;
                Fragment fragment;
                if (adapter != null)
                {
                    fragment = adapter.getFragment(currentItem);
                }
                else
                {
                    fragment = null;
                }
                // If the page has no fragment yet, or it is not an AddressesFragment, the tap does
                // nothing and just returns Unit.
                AddressesFragment addressesFragment = (AddressesFragment) (!(fragment instanceof AddressesFragment) ? null : fragment);
                if (addressesFragment != null)
                {
                    // Example: on the second tab, currentItem is 1, so the else branch runs and
                    // the list is shared with AddressKind.INTERNAL.
                    if (currentItem == 0)
                    {
                        BchAddressesPresenter sharePresenter = BchAddressesActivity.this.presenter;
                        if (sharePresenter == null)
                        {
                            Intrinsics.throwUninitializedPropertyAccessException("presenter");
                            throw null;
                        }
                        AddressesPresenter listPresenter = addressesFragment.presenter;
                        if (listPresenter == null)
                        {
                            Intrinsics.throwUninitializedPropertyAccessException("presenter");
                            throw null;
                        }
                        // The list is passed exactly as the fragment's presenter holds it at tap
                        // time.
                        List<String> addresses = listPresenter.addresses;
                        AddressKind chain = AddressKind.EXTERNAL;
                        ((ShareAddressesView) sharePresenter.viewState).shareAddresses(addresses, chain);
                    }
                    else
                    {
                        BchAddressesPresenter sharePresenter = BchAddressesActivity.this.presenter;
                        if (sharePresenter == null)
                        {
                            Intrinsics.throwUninitializedPropertyAccessException("presenter");
                            throw null;
                        }
                        AddressesPresenter listPresenter = addressesFragment.presenter;
                        if (listPresenter == null)
                        {
                            Intrinsics.throwUninitializedPropertyAccessException("presenter");
                            throw null;
                        }
                        List<String> addresses = listPresenter.addresses;
                        AddressKind chain = AddressKind.INTERNAL;
                        ((ShareAddressesView) sharePresenter.viewState).shareAddresses(addresses, chain);
                    }
                }
                return Unit.INSTANCE;
            }
        }
        AppExtensionsKt.setSafeOnClickListener(shareButton, new ShareAddressesAction());
    }

    /**
     * Builds one text block: a header line naming the chain, then one address per line. It opens a
     * chooser rather than a fixed target app.
     */
    @Override
    public void shareAddresses(List<String> addresses, AddressKind chain)
    {
        Intrinsics.checkNotNullParameter(addresses, "addresses");
        Intrinsics.checkNotNullParameter(chain, "chain");
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        String title;
        // Any chain other than EXTERNAL gets the internal header.
        if (chain == AddressKind.EXTERNAL)
        {
            title = this.getString(R.string.activity_settings_btc_addresses_external);
        }
        else
        {
            title = this.getString(R.string.activity_settings_btc_addresses_internal);
        }
        // joinToString with limit -1 never truncates, so the "..." marker is never used. Example:
        // EXTERNAL with ["a", "b"] gives the external header, then "a", then "b", each on its own
        // line. An empty list leaves just the header and a trailing newline.
        intent.putExtra("android.intent.extra.TEXT", title + "\n" + CollectionsKt.joinToString(addresses, "\n", "", "", -1, "...", null));
        // FLAG_ACTIVITY_NEW_TASK puts the send target in a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // createChooser always shows the picker, titled with the share string, even when one app
        // is the default for text.
        this.startActivity(Intent.createChooser(intent, this.getString(R.string.dialog_qr_share)));
    }

    // Caches looked-up views by id, including misses.
    public View _$_findCachedViewById(int i)
    {
        if (this._$_findViewCache == null)
        {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(i);
        // A stored null reads the same as a missing key, so ids not found are looked up again on
        // each call.
        if (view == null)
        {
            view = findViewById(i);
            this._$_findViewCache.put(i, view);
        }
        return view;
    }
}
