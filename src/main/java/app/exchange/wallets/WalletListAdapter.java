/*
 * Supplies rows for a RecyclerView from a list of Wallet objects. onCreateViewHolder inflates one
 * item layout per row and wraps it in a WalletViewHolder, and getItemCount reads the size of the
 * wallets field. Callers replace the whole list and then notify the adapter themselves, as
 * WalletsSearchFragment.showWallets does.
 */
package app.exchange.wallets;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import app.wallet.model.Wallet;

import com.dordeza.android.R;

import java.util.List;

import kotlin.collections.EmptyList;
import r0.s.c.j;

public final class WalletListAdapter extends RecyclerView.Adapter {
    public final WalletSelectListener listener;
    /**
     * Starts as the shared empty list, so getItemCount returns 0 before any data arrives. The
     * fragment swaps this reference rather than editing the list.
     */
    public List<Wallet> wallets = EmptyList.INSTANCE;

    public WalletListAdapter(WalletSelectListener listener) {
        j.e(listener, "listener");
        this.listener = listener;
    }

    static {
        Resources system = Resources.getSystem();
        j.d(system, "Resources.getSystem()");
        int screenWidth = system.getDisplayMetrics().widthPixels;
    }

    @Override
    public int getItemCount() {
        return wallets.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        j.e((WalletViewHolder) holder, "holder");
        Wallet wallet = wallets.get(position);
        j.e(wallet, "wallet");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        j.e(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exchange_group, parent, false);
        return new WalletViewHolder(view);
    }

    public final class WalletViewHolder extends RecyclerView.ViewHolder {
        public WalletViewHolder(View view) {
            super(view);
            j.e(view, "view");
        }
    }

    public interface WalletSelectListener {
    }
}
