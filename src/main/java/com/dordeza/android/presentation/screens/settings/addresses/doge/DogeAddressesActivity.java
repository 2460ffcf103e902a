/*
 * Shows Dogecoin addresses in a tabbed pager and shares the addresses of the open page as plain
 * text. onSetupContent sets up the toolbar (search button, title, query listener), the pager
 * adapter with its tabs, and the share button. The button reads the address list from the current
 * page's fragment presenter, tags it EXTERNAL for page 0 and INTERNAL for any other page, and
 * hands it to shareAddresses through the share presenter's view. shareAddresses builds a send
 * intent and opens a chooser. Between onStart and onStop a keyboard listener hides the share
 * button while the keyboard is up. All views come from a per-activity id cache.
 */
package com.dordeza.android.presentation.screens.settings.addresses.doge;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.settings.doge.addresses.AddressesPagerAdapter;
import app.settings.doge.addresses.SearchQueryHandler;
import app.settings.doge.addresses.ShareAddressesPresenter;
import app.settings.doge.addresses.ShareAddressesView;
import app.addresses.btc.chain.AddressesFragment;
import app.addresses.btc.chain.AddressesPresenter;
import app.wallet.address.AddressCategory;
import app.ui.KeyboardHeightObserver;
import app.base.BaseActivity;
import app.analytics.AppExtensionsKt;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.dordeza.android.R;
import com.dordeza.android.presentation.views.toolbar.global.GlobalToolbar;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

public final class DogeAddressesActivity extends BaseActivity implements ShareAddressesView {

    public ShareAddressesPresenter presenter;

    public AddressesPagerAdapter pagerAdapter;

    public HashMap<Integer, View> viewCache;

    /**
     * Registered with KeyboardHeightObserver only between onStart and onStop, and built in the
     * constructor so that attach and detach get the same instance.
     */
    public final KeyboardHeightObserver.KeyboardStateListener screenCaptureCallback;

    public DogeAddressesActivity() {
        super();

        screenCaptureCallback = new KeyboardHeightObserver.KeyboardStateListener() {
            @Override
            public void onKeyboardStateChanged(boolean isVisible) {
                MaterialButton buttonShareQr = (MaterialButton) findCachedViewById(R.id.button_share);
                // The cached lookup can yield null, and then the keyboard change is ignored.
                if (buttonShareQr != null) {
                    buttonShareQr.setVisibility(isVisible ? View.GONE : View.VISIBLE);
                }
            }
        };
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_btc_addresses;
    }

    @Override
    public void onSetupContent(Bundle savedInstanceState) {
        LinearLayout layoutContent = (LinearLayout) findCachedViewById(R.id.layout_btc_addresses);
        AppExtensionsKt.setImmersiveSystemUi(layoutContent);

        GlobalToolbar toolbar = (GlobalToolbar) findCachedViewById(R.id.toolbar);
        // The toolbar is bound to this activity's lifecycle and MVP delegate before it is
        // configured; the later lookups return the same cached view.
        toolbar.attach(getLifecycle(), getMvpDelegate());

        GlobalToolbar toolbar2 = (GlobalToolbar) findCachedViewById(R.id.toolbar);
        toolbar2.setSearchButtonVisible(true);

        GlobalToolbar toolbar3 = (GlobalToolbar) findCachedViewById(R.id.toolbar);
        // The shared address-screen title takes the coin name as its format argument.
        String string = getString(R.string.activity_settings_btc_addresses_title, "Dogecoin");
        toolbar3.setTitle(string);

        GlobalToolbar toolbar4 = (GlobalToolbar) findCachedViewById(R.id.toolbar);
        toolbar4.setOnQueryChangeListener(new SearchQueryHandler(this));

        FragmentManager fragmentManager = getSupportFragmentManager();

        // Kept in a field because the share click later asks it for the fragment at the current
        // pager index.
        pagerAdapter = new AddressesPagerAdapter(this, fragmentManager);
        ViewPager pagerAddresses = (ViewPager) findCachedViewById(R.id.pager_addresses);
        pagerAddresses.setAdapter(pagerAdapter);

        TabLayout tabLayout = (TabLayout) findCachedViewById(R.id.tab_layout);
        // Tabs follow the pager that just received the adapter.
        tabLayout.setupWithViewPager((ViewPager) findCachedViewById(R.id.pager_addresses));

        MaterialButton buttonShareQr = (MaterialButton) findCachedViewById(R.id.button_share);
        AppExtensionsKt.setSafeOnClickListener(buttonShareQr, () -> {
            ViewPager currentPager = (ViewPager) findCachedViewById(R.id.pager_addresses);
            int currentItem = currentPager.getCurrentItem();
            // A null adapter, or a page whose fragment is not an AddressesFragment, leaves
            // selectedFragment null, and the click then does nothing.
            Fragment fragment = pagerAdapter != null ? pagerAdapter.getFragmentAt(currentItem) : null;
            AddressesFragment selectedFragment = fragment instanceof AddressesFragment ? (AddressesFragment) fragment : null;
            if (selectedFragment != null) {
                // The first page lists the external chain, the second one the internal chain
                if (currentItem == 0) {
                    ShareAddressesPresenter presenter = DogeAddressesActivity.this.presenter;

                    AddressesPresenter selectedFragmentPresenter = selectedFragment.presenter;
                    List<String> addresses = selectedFragmentPresenter.addresses;
                    AddressCategory category = AddressCategory.EXTERNAL;
                    // The share goes through the presenter's view reference instead of calling
                    // shareAddresses on this activity, using the fragment presenter's address list
                    // as it stands.
                    presenter.view.shareAddresses(addresses, category);
                    // Returning here stops the INTERNAL branch below from running as well.
                    return Unit.INSTANCE;
                }

                // Reached for every page index other than 0.
                ShareAddressesPresenter presenter = DogeAddressesActivity.this.presenter;

                AddressesPresenter selectedFragmentPresenter = selectedFragment.presenter;
                List<String> addresses = selectedFragmentPresenter.addresses;
                AddressCategory category = AddressCategory.INTERNAL;
                presenter.view.shareAddresses(addresses, category);
            }
            // The listener is a Kotlin function returning Unit, so both paths return
            // Unit.INSTANCE.
            return Unit.INSTANCE;
        });
    }

    @Override
    public void shareAddresses(List<String> addresses, AddressCategory chain) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        String title;
        if (chain == AddressCategory.EXTERNAL) {
            title = getString(R.string.activity_settings_btc_addresses_external);
        } else {
            title = getString(R.string.activity_settings_btc_addresses_internal);
        }
        // The heading goes on the first line and each address on its own line. For example,
        // EXTERNAL with ["a", "b"] gives the external heading, then "a", then "b"; an empty list
        // leaves only the heading and a trailing newline.
        sendIntent.putExtra(Intent.EXTRA_TEXT, title + "\n" + TextUtils.join("\n", addresses));
        sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(Intent.createChooser(sendIntent, getString(R.string.dialog_qr_share)));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with detach in onStop, so the button is only toggled while the activity is
        // started.
        KeyboardHeightObserver.attach(this, screenCaptureCallback);
    }

    @Override
    public void onStop() {
        super.onStop();
        KeyboardHeightObserver.detach(screenCaptureCallback);
    }

    // Looks views up once and keeps them by id
    public View findCachedViewById(int id) {
        // Created lazily on first lookup. A null result is stored too, but it is looked up again
        // on the next call because get then returns null.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
