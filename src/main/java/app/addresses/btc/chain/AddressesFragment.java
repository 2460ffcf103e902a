/*
 * Shows one chain's addresses and lets the user copy or filter them. onViewCreated builds an
 * AddressListAdapter around AddressClickHandler and attaches it to a vertical RecyclerView. A tap
 * goes to the presenter, which calls copyAddress on its view to copy the text and show a toast.
 * filterAddresses stores the query in the presenter and pushes the matching subset through
 * showAddresses, which submits it to the adapter and toggles the empty-state text. Views are found
 * through a per-fragment cache that is emptied when the view is destroyed.
 */
package app.addresses.btc.chain;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AppExtensionsKt;
import app.base.BaseLayoutFragment;

import com.dordeza.android.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.text.StringsKt;

import r0.s.c.j;

public final class AddressesFragment extends BaseLayoutFragment implements AddressesView {
    public AddressListAdapter adapter;
    /**
     * Maps layout ids to found views; filled lazily by findCachedView and cleared in
     * onDestroyViewHook so views of a destroyed layout are not handed out.
     */
    public HashMap viewCache;
    /**
     * Not assigned here; the click handler and filterAddresses end by throwing when it is still
     * null.
     */
    public AddressesPresenter presenter;

    public final class AddressClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public AddressClickHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            String it = (String) obj;
            j.e(it, "address");
            AddressesPresenter addressesPresenter = AddressesFragment.this.presenter;
            if (addressesPresenter != null) {
                j.e(it, "address");
                ((AddressesView) addressesPresenter.view).copyAddress(it);
                return kotlin.Unit.INSTANCE;
            }
            j.k("presenter");
            throw null;
        }
    }

    public final void filterAddresses(String query) {
        j.e(query, "query");
        AddressesPresenter addressesPresenter = this.presenter;
        if (addressesPresenter != null) {
            j.e(query, "query");
            // The query is kept so the presenter applies it to any list that loads later.
            addressesPresenter.query = query;
            AddressesView addressesView = addressesPresenter.view;
            Iterable<String> iterable = addressesPresenter.addresses;
            ArrayList arrayList = new ArrayList();
            for (String str : iterable) {
                // Case-sensitive substring test: the query "mx" keeps "mx12" but drops "MX12", and
                // an empty query keeps every address.
                if (StringsKt.contains(str, query, false)) {
                    arrayList.add(str);
                }
            }
            addressesView.showAddresses(arrayList);
            return;
        }
        j.k("presenter");
        throw null;
    }

    @Override
    public void copyAddress(String address) {
        j.e(address, "address");
        // The toast appears only when copyToClipboard reports true.
        if (AppExtensionsKt.copyToClipboard(requireContext(), address)) {
            showToastRes(R.string.activity_rtansaction_details_address_copied);
        }
    }

    @Override
    public void showAddresses(List<String> addresses) {
        j.e(addresses, "addresses");
        AddressListAdapter addressListAdapter = this.adapter;
        if (addressListAdapter != null) {
            // Before onViewCreated the adapter is null and the list is dropped, while the
            // empty-state text is still updated.
            addressListAdapter.submitList(addresses, null);
        }
        TextView text_empty_state = (TextView) findCachedView(R.id.text_empty_state);
        j.d(text_empty_state, "text_empty_state");
        // An empty list shows the empty-state text; any
        // other list removes it from the layout.
        text_empty_state.setVisibility(addresses.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        j.e(view, "view");
        super.onViewCreated(view, savedInstanceState);
        this.adapter = new AddressListAdapter(new AddressClickHandler());
        RecyclerView list_addresses = (RecyclerView) findCachedView(R.id.list_addresses);
        j.d(list_addresses, "list_addresses");
        getActivity();
        list_addresses.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        RecyclerView list_addresses_again = (RecyclerView) findCachedView(R.id.list_addresses);
        j.d(list_addresses_again, "list_addresses");
        list_addresses_again.setAdapter(this.adapter);
        ((RecyclerView) findCachedView(R.id.list_addresses)).setHasFixedSize(true);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_btc_addresses_list;
    }

    /**
     * On a miss it calls findViewById on the root view and stores the result; with no root view it
     * returns null and caches nothing. A stored null reads as a miss, so that id is searched again
     * next time.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onDestroyViewHook() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is emptied after the superclass call, so a re-inflated layout never gets views
        // from the old one.
        onDestroyViewHook();
    }
}
