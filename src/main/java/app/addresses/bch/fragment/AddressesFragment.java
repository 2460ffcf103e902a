/*
 * Shows one chain's address list with an empty-state text, and copies an address to the clipboard
 * when it is tapped. onViewCreated builds the adapter around a CopyAddressLambda, whose taps go
 * through presenter.view to copyAddress. showAddresses submits a list to the adapter.
 * filterAddresses stores a query on the presenter and pushes the matching subset through the same
 * view. Views are found through getCachedView, whose cache is emptied when the view is destroyed.
 */
package app.addresses.bch.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordeza.android.R;
import app.base.BaseLayoutFragment;
import app.analytics.AppExtensionsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class AddressesFragment extends BaseLayoutFragment implements AddressesView {
    /**
     * Maps a view id to the View found for it. It is created lazily and emptied in
     * onDestroyViewHook.
     */
    public HashMap _$_findViewCache;
    public AddressesPresenter presenter;
    public AddressesAdapter adapter;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_btc_addresses_list;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The lambda routes a copy through presenter.view rather than calling copyAddress on this
        // fragment directly.
        final Function1<String, Unit> onCopy = AddressesFragment.this.new CopyAddressLambda();
        this.adapter = new AddressesAdapter(onCopy);
        final RecyclerView list_addresses = (RecyclerView)this.getCachedView(R.id.list_addresses);
        this.getActivity();
        list_addresses.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        final RecyclerView list_addresses2 = (RecyclerView)this.getCachedView(R.id.list_addresses);
        list_addresses2.setAdapter(this.adapter);
        ((RecyclerView)this.getCachedView(R.id.list_addresses)).setHasFixedSize(true);
    }

    @Override
    public void showAddresses(final List<String> addresses) {
        final AddressesAdapter adapter = this.adapter;
        // adapter is set in onViewCreated; before that the submitted list is dropped.
        if (adapter != null) {
            adapter.submitList(addresses, null);
        }
        final TextView text_empty_state = (TextView)this.getCachedView(R.id.text_empty_state);
        // An empty list, including an empty filter result, shows the empty-state text in place of
        // rows.
        text_empty_state.setVisibility(addresses.isEmpty() ? View.VISIBLE : View.GONE);
    }

    final class CopyAddressLambda extends Lambda implements Function1 {
        CopyAddressLambda() {
            super(1);
        }

        @Override
        public Object invoke(final Object o) {
            final String address = (String)o;
            final AddressesPresenter presenter = AddressesFragment.this.presenter;
            presenter.view.copyAddress(address);
            return Unit.INSTANCE;
        }
    }

    // Remembers the query and shows the addresses that contain it.
    public final void filterAddresses(final String query) {
        // The query is stored on the presenter, so a load that finishes later applies the same
        // filter.
        final AddressesPresenter presenter = this.presenter;
        presenter.query = query;
        final AddressesView view = presenter.view;
        final List<String> filtered = new ArrayList<>();
        // This filters the full list the presenter loaded, not the subset on screen, so shortening
        // the query brings hidden addresses back.
        for (String address : presenter.addresses) {
            // Matching is a case-sensitive substring test. Query "ab" keeps "xaby" but not "xAby",
            // and an empty query keeps every address.
            if (StringsKt.contains(address, query, false)) {
                filtered.add(address);
            }
        }
        view.showAddresses(filtered);
    }

    @Override
    public void copyAddress(final String address) {
        // copyToClipboard reports success as a boolean, and the toast is shown only when it
        // returns true.
        if (AppExtensionsKt.copyToClipboard(this.requireContext(), address)) {
            this.showToastRes(R.string.activity_rtansaction_details_address_copied);
        }
    }

    // Looks up a view of the fragment layout, caching the result.
    public View getCachedView(final int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        // A null entry counts as missing, so an id that findViewById could not resolve is searched
        // again on each call.
        View view = (View)this._$_findViewCache.get(i);
        if (view == null) {
            final View root = this.getView();
            if (root == null) {
                // With no root view there is nothing to search, and nothing is cached.
                return null;
            }
            view = root.findViewById(i);
            this._$_findViewCache.put(i, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache after the view is gone keeps a recreated layout from being served the
        // old View objects.
        this.onDestroyViewHook();
    }

    @Override
    public void onDestroyViewHook() {
        final HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }
}
