/*
 * Shows one chain's addresses in a RecyclerView and serves as the presenter's view. onViewCreated
 * creates the adapter with a callback that sends taps back through the presenter's view state to
 * copyAddress. copyAddress copies to the clipboard and shows a toast only when the copy succeeds.
 * showAddresses feeds the adapter and toggles the empty-state text. findViewCached remembers view
 * lookups by id until the view is destroyed.
 */
package app.addresses.btcv.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseLayoutFragment;
import app.analytics.AppExtensionsKt;

import com.dordeza.android.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.text.StringsKt;

public final class AddressesListFragment extends BaseLayoutFragment implements AddressesListView {
    public AddressesListPresenter presenter;
    public AddressesAdapter adapter;
    /**
     * Map from view id to the looked-up View. It is created lazily and cleared in
     * onDestroyViewHook.
     */
    public HashMap viewCache;

    /**
     * The query is stored on the presenter before filtering, so a list that finishes loading later
     * is filtered the same way. Only addresses for which StringsKt.contains returns true are shown, and the
     * presenter's full list stays unchanged.
     */
    public final void filterAddresses(String query) {
        AddressesListPresenter addressesListPresenter = this.presenter;
        addressesListPresenter.query = query;
        AddressesListView addressesListView = addressesListPresenter.view;
        List<String> list = addressesListPresenter.addresses;
        ArrayList<String> arrayList = new ArrayList<>();
        for (String address : list) {
            // The match is case-sensitive because ignoreCase is false. An empty query, the
            // presenter's starting value, matches every address.
            if (StringsKt.contains(address, query, false)) {
                arrayList.add(address);
            }
        }
        addressesListView.showAddresses(arrayList);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_btc_addresses_list;
    }

    @Override
    public void copyAddress(String address) {
        if (AppExtensionsKt.copyToClipboard(requireContext(), address)) {
            showToastRes(R.string.activity_rtansaction_details_address_copied);
        }
    }

    @Override
    public void showAddresses(List<String> addresses) {
        AddressesAdapter addressesAdapter = this.adapter;
        // The adapter is null before onViewCreated. In that case the list is not submitted, but
        // the empty-state view is still updated.
        if (addressesAdapter != null) {
            addressesAdapter.submitList(addresses, null);
        }
        TextView textView = (TextView) findViewCached(R.id.text_empty_state);
        // The empty-state text is shown whenever the filtered list is empty, so a query that
        // matches nothing shows it too.
        textView.setVisibility(addresses.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.adapter = new AddressesAdapter(address -> {
            // The tap goes through presenter.view instead of calling copyAddress directly, so the
            // copy passes through the view state as a command.
            this.presenter.view.copyAddress(address);
            return Unit.INSTANCE;
        });
        RecyclerView recyclerView = (RecyclerView) findViewCached(R.id.list_addresses);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        RecyclerView recyclerView2 = (RecyclerView) findViewCached(R.id.list_addresses);
        recyclerView2.setAdapter(this.adapter);
        ((RecyclerView) findViewCached(R.id.list_addresses)).setHasFixedSize(true);
    }

    public View findViewCached(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        // A null entry counts as a miss, so an id missing from the layout is looked up again on
        // each call. With no root view nothing is cached and null is returned.
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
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
        onDestroyViewHook();
    }
}
