/*
 * Screen that lists pool info for a stake and opens an account page in a browser when a
 * highlighted value is tapped. onViewCreated sets up the list and its adapter, and the presenter
 * pushes rows through showItems. An address tap goes from the adapter to onAddressClick, which
 * formats a URL and sends it through showInBrowser to the BrowserOpener taken from the host
 * activity. Views that have been looked up are cached by id until the view is destroyed.
 */
package app.stake.info;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseLayoutFragment;

import com.dordeza.android.R;
import com.dordeza.android.presentation.screens.stake.StakeDetailActivity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import androidx.recyclerview.widget.ListAdapter;

import r0.s.c.j;

public final class StakeInfoFragment extends BaseLayoutFragment implements StakeInfoView, StakeInfoAdapter.AddressClickListener {
    /**
     * Created in onViewCreated; calling showItems before that ends in an exception.
     */
    public StakeInfoAdapter mAdapter;
    /**
     * Set only when the attached context is a StakeDetailActivity; otherwise it stays null and
     * browser requests are dropped.
     */
    public BrowserOpener navigator;
    public StakeInfoPresenter presenter;
    public HashMap viewCache;

    @Override
    public void onAddressClick(String address) {
        j.e(address, "address");

        StakeInfoPresenter presenter = this.presenter;
        if (presenter == null) {
            j.k("presenter");
            throw null;
        }

        Objects.requireNonNull(presenter);
        j.e(address, "address");
        StakeInfoView view = (StakeInfoView) presenter.C;
        // The address fills the single %s slot of a fixed explorer account URL template.
        String url = String.format("https://everscan.io/accounts/%s", Arrays.copyOf(new Object[]{address}, 1));
        j.d(url, "java.lang.String.format(this, *args)");
        // The URL reaches the browser through the view's showInBrowser, which does nothing unless
        // navigator is set.
        view.showInBrowser(url);
    }

    @Override
    public void showItems(List<StakeInfoAdapter.ViewItem> items) {
        j.e(items, "items");

        ListAdapter listAdapter = this.mAdapter;

        if (listAdapter == null) {
            j.k("mAdapter");
            throw null;
        }

        // The new list is diffed against the one on screen using AboutDiffCallback.
        listAdapter.submitList(items, null);
    }

    @Override
    public void onAttach(Context context) {
        j.e(context, "context");

        super.onAttach(context);

        if (context instanceof StakeDetailActivity) {
            navigator = (BrowserOpener) context;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        j.e(view, "view");

        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = (RecyclerView) getCachedView(R.id.rvInfo);
        j.d(recyclerView, "rvInfo");
        getActivity();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new StakeInfoAdapter(this);
        recyclerView = (RecyclerView) getCachedView(R.id.rvInfo);
        j.d(recyclerView, "rvInfo");
        ListAdapter adapter = this.mAdapter;

        if (adapter == null) {
            j.k("mAdapter");
            throw null;
        }

        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showInBrowser(String address) {
        j.e(address, "address");
        BrowserOpener browserOpenerNavigator = navigator;

        if (browserOpenerNavigator != null) {
            browserOpenerNavigator.openInBrowser(address);
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_stake_info;
    }

    /**
     * Finds each view once per id and caches it. When the fragment has no view it returns null
     * without caching. A null lookup result is stored, but because it reads as a miss it is
     * searched again next time.
     */
    public View getCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view2 = (View) this.viewCache.get(Integer.valueOf(id));

        if (view2 == null) {
            View view = getView();

            if (view == null) {
                return null;
            }

            view2 = view.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view2);
        }

        return view2;
    }

    @Override
    public void onDestroyViewHook() {
        HashMap hashMap = this.viewCache;

        if (hashMap != null) {
            // Clearing drops views from the destroyed hierarchy, so a recreated view is never
            // served stale ones.
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        onDestroyViewHook();
    }

    public interface BrowserOpener {
        void openInBrowser(String text);
    }
}
