/*
 * Shows the presenter's address list in a RecyclerView and copies a tapped address to the
 * clipboard. An empty-state text appears when the list is empty. Taps flow from the adapter to
 * OnAddressClick, on to copyAddress of the presenter's C, and back to copyAddress here.
 * filterAddresses saves the query on the presenter and pushes the matching subset through
 * showAddresses. View lookups go through findCachedView, whose cache is cleared when the view is
 * destroyed.
 */
package app.addresses.btc.type;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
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

public final class AddressListFragment extends BaseLayoutFragment implements AddressListView {
    public AddressListAdapter adapter;
    /**
     * Must be set before filterAddresses runs or an address is tapped; otherwise r0.s.c.j.k is
     * called and a NullPointerException is thrown.
     */
    public AddressListPresenter presenter;
    public HashMap viewCache;

    /**
     * Applies a case-sensitive substring filter over the presenter's allAddresses. searchQuery is
     * saved so a later load applies the same filter. An empty query keeps every address; query
     * "ab" keeps "xaby" but drops "xAby".
     */
    public final void filterAddresses(String str) {
        r0.s.c.j.e(str, "query");
        AddressListPresenter addressListPresenter = this.presenter;
        if (addressListPresenter != null) {
            r0.s.c.j.e(str, "query");
            addressListPresenter.searchQuery = str;
            AddressListView addressListView = addressListPresenter.C;
            List<String> list = addressListPresenter.allAddresses;
            ArrayList arrayList = new ArrayList();
            for (String address : list) {
                if (StringsKt.contains(address, str, false)) {
                    arrayList.add(address);
                }
            }
            addressListView.showAddresses(arrayList);
            return;
        }
        r0.s.c.j.k("presenter");
        throw null;
    }

    @Override // AddressListView
    public void copyAddress(String str) {
        r0.s.c.j.e(str, "address");
        // The toast shows only when copyToClipboard reports success.
        if (AppExtensionsKt.copyToClipboard(requireContext(), str)) {
            showToastRes(R.string.activity_rtansaction_details_address_copied);
        }
    }

    @Override // AddressListView
    public void showAddresses(List<String> list) {
        r0.s.c.j.e(list, "addresses");
        ListAdapter listAdapter = this.adapter;
        if (listAdapter != null) {
            listAdapter.submitList(list);
        }
        TextView textView = (TextView) findCachedView(R.id.text_empty_state);
        r0.s.c.j.d(textView, "text_empty_state");
        // 8 is View.GONE and 0 is View.VISIBLE, so the empty-state text shows only for an empty
        // list.
        int i = 8;
        if (list.isEmpty()) {
            i = 0;
        }
        textView.setVisibility(i);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        r0.s.c.j.e(view, "view");
        super.onViewCreated(view, bundle);
        // Passes a tapped address on to the presenter.
        final class OnAddressClick extends Lambda implements Function1 {
            OnAddressClick() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                String address = (String) o;
                r0.s.c.j.e(address, "address");
                AddressListPresenter listPresenter = AddressListFragment.this.presenter;
                if (listPresenter == null) {
                    r0.s.c.j.k("presenter");
                    throw null;
                }
                r0.s.c.j.e(address, "address");
                listPresenter.C.copyAddress(address);
                return Unit.INSTANCE;
            }
        }
        this.adapter = new AddressListAdapter(new OnAddressClick());
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.list_addresses);
        r0.s.c.j.d(recyclerView, "list_addresses");
        getActivity();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        RecyclerView recyclerView2 = (RecyclerView) findCachedView(R.id.list_addresses);
        r0.s.c.j.d(recyclerView2, "list_addresses");
        // Attaches the adapter. The next call, setHasFixedSize(true), lets RecyclerView skip
        // remeasuring itself when its items change.
        recyclerView2.setAdapter(this.adapter);
        ((RecyclerView) findCachedView(R.id.list_addresses)).setHasFixedSize(true);
    }

    @Override // BaseLayoutFragment
    public int getLayoutResource() {
        return R.layout.fragment_btc_addresses_list;
    }

    // Looks views up by id once and keeps them until the view is destroyed.
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            // Without a root view there is nothing to search, so null is returned and nothing is
            // cached.
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(i);
            // A missing id stores null, which the next call treats as uncached and looks up again.
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override // BaseLayoutFragment
    public void onDestroyViewHook() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after super drops references to the old view tree, so the next view starts with
        // an empty cache.
        onDestroyViewHook();
    }
}
