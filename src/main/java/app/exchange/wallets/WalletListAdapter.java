package app.exchange.wallets;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.common.LayoutInflaterHelper;
import app.wallet.model.Wallet;

import com.dordeza.android.R;

import java.util.List;

import r0.n.i;
import r0.s.c.j;

/**
 * Shows the list last passed to showWallets. The whole list is swapped each time, so the row count
 * always matches the latest list.
 */
public final class WalletListAdapter extends RecyclerView.e {
    public final WalletSelectListener listener;
    public List<Wallet> wallets = i.y;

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
    public int h() {
        return wallets.size();
    }

    @Override
    public void l(RecyclerView.b0 holder, int position) {
        j.e((WalletViewHolder) holder, "holder");
        Wallet wallet = wallets.get(position);
        j.e(wallet, "wallet");
    }

    @Override
    public RecyclerView.b0 m(ViewGroup parent, int viewType) {
        j.e(parent, "parent");
        View view = LayoutInflaterHelper.inflate(parent, R.layout.item_exchange_group, parent, false, "LayoutInflater.from(pare…nge_group, parent, false)");
        return new WalletViewHolder(view);
    }

    public final class WalletViewHolder extends RecyclerView.b0 {
        public WalletViewHolder(View view) {
            super(view);
            j.e(view, "view");
        }
    }

    public interface WalletSelectListener {
    }
}
