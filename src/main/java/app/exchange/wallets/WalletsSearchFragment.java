/*
 * Shows a searchable list of wallets and reacts to typing. The text watcher filters the
 * presenter's wallet list by the current query, then calls the three WalletsSearchView display
 * methods on presenter.C: clear button, no-result message and filtered rows. The close button asks
 * the presenter to clear the search; emptying the field fires the watcher again with an empty
 * query. Views are looked up once and kept in a cache that onDestroyView clears. The hosting
 * context must implement SearchHostListener or attaching fails.
 */
package app.exchange.wallets;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AppExtensionsKt;
import app.base.BaseLayoutFragment;
import app.wallet.model.Wallet;

import com.dordeza.android.R;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import r0.s.c.j;

public final class WalletsSearchFragment extends BaseLayoutFragment implements WalletsSearchView, WalletListAdapter.WalletSelectListener {
    /**
     * Maps view ids to views already found. findViewCached creates it lazily, and it is emptied
     * when the view is destroyed so that no views from an old layout are returned.
     */
    public HashMap _$_findViewCache;
    public WalletSearchPresenter presenter;
    /**
     * Set in onAttach from the hosting context.
     */
    public SearchHostListener hostListener;
    public final TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // no-op
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // no-op
        }

        @Override
        public void afterTextChanged(Editable s) {
            WalletSearchPresenter presenter = WalletsSearchFragment.this.presenter;
            // The presenter is injected by WalletsPresenterBinder. If text changes before
            // injection, the else branch ends in throw null, which raises a NullPointerException.
            if (presenter != null) {
                // A null Editable is treated as the empty string.
                String query = s != null ? s.toString() : null;
                if (query == null) {
                    query = "";
                }
                // Stores the latest text on the presenter before filtering.
                presenter.query = query;
                // Each pass filters presenter.wallets, not the previous result, so deleting
                // characters can widen the list again.
                List<Wallet> filtered = presenter.filterWallets(presenter.wallets, query);
                ((WalletsSearchView) presenter.C).setClearSearchButtonVisible(query.length() > 0);
                ((WalletsSearchView) presenter.C).showNoSearchResult(filtered.isEmpty());
                ((WalletsSearchView) presenter.C).showWallets(filtered);
            } else {
                j.k("presenter");
                throw null;
            }
        }
    };
    /**
     * Passes this fragment as the selection listener. The adapter exists before the view does, and
     * onViewCreated attaches it to the RecyclerView.
     */
    public final WalletListAdapter walletsAdapter = new WalletListAdapter(this);

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_exchange_wallets;
    }

    @Override
    public void showWallets(List<Wallet> wallets) {
        j.e(wallets, "wallets");
        WalletListAdapter walletListAdapter = this.walletsAdapter;
        Objects.requireNonNull(walletListAdapter);
        j.e(wallets, "items");
        // Replaces the adapter's list reference and redraws all rows with no diffing, so every
        // query rebinds each visible item.
        walletListAdapter.wallets = wallets;
        walletListAdapter.notifyDataSetChanged();
    }

    @Override
    public void clearSearch() {
        ((EditText) findViewCached(R.id.edit_search_wallets)).setText("");
    }

    @Override
    public void setClearSearchButtonVisible(boolean visible) {
        ImageButton imageButton = (ImageButton) findViewCached(R.id.button_search_close);
        j.d(imageButton, "button_search_close");
        // GONE takes the clear button out of the layout while the query is empty.
        imageButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showNoSearchResult(boolean visible) {
        TextView textView = (TextView) findViewCached(R.id.text_no_search_result);
        j.d(textView, "text_no_search_result");
        // INVISIBLE, unlike the clear button's GONE, keeps the message's space reserved, so the
        // list does not shift when the message appears.
        textView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onAttach(Context context) {
        j.e(context, "context");
        super.onAttach(context);
        // Any context that does not implement SearchHostListener makes attach throw a
        // RuntimeException.
        if (context instanceof SearchHostListener) {
            hostListener = (SearchHostListener) context;
            return;
        }
        throw new RuntimeException();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * The watcher is added on start and removed on stop, so text changes reach the presenter only
     * between those calls, and it is never registered twice.
     */
    @Override
    public void onStart() {
        super.onStart();
        ((EditText) findViewCached(R.id.edit_search_wallets)).addTextChangedListener(searchWatcher);
    }

    @Override
    public void onStop() {
        super.onStop();
        ((EditText) findViewCached(R.id.edit_search_wallets)).removeTextChangedListener(searchWatcher);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        j.e(view, "view");
        super.onViewCreated(view, savedInstanceState);
        TextView textView = (TextView) findViewCached(R.id.text_title);
        j.d(textView, "text_title");
        textView.setText(getString(R.string.activity_simplex_exchange_you_pay));
        RecyclerView recyclerView = (RecyclerView) findViewCached(R.id.list_wallets);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(walletsAdapter);
        ImageButton imageButton = (ImageButton) findViewCached(R.id.button_search_close);
        j.d(imageButton, "button_search_close");

        // Click handler for the close button. It goes through the presenter's view reference
        // rather than editing the field directly, and like the watcher it throws if no presenter
        // has been injected.
        final class ClearSearchAction extends r0.s.c.l implements kotlin.jvm.functions.Function0 {
            public ClearSearchAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                WalletSearchPresenter walletSearchPresenter = WalletsSearchFragment.this.presenter;
                if (walletSearchPresenter != null) {
                    ((WalletsSearchView) walletSearchPresenter.C).clearSearch();
                    return kotlin.Unit.INSTANCE;
                }
                j.k("presenter");
                throw null;
            }
        }

        AppExtensionsKt.setSafeOnClickListener(imageButton, new ClearSearchAction());
    }

    public interface SearchHostListener {
    }

    /**
     * Returns the view with this id from the fragment's current root view and caches each lookup.
     * It returns null, without caching, while there is no root view. A null found by findViewById
     * is stored too, but the get check treats it as a miss and searches again next time.
     */
    public View findViewCached(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            View view1 = getView();
            if (view1 == null) {
                return null;
            }
            view = view1.findViewById(id);
            this._$_findViewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyViewHook() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        // The cache is cleared after the base class tears down the view, so the next onViewCreated
        // fills it from the new layout.
        super.onDestroyView();
        onDestroyViewHook();
    }

}
