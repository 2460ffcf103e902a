/*
 * Renders a RecyclerView list of wallet groups, added wallets and not-yet-added assets, and
 * forwards every row tap to one listener. getItemViewType maps each ListItem subtype to a code
 * from 0 to 2, onCreateViewHolder inflates the layout and holder for that code, and
 * onBindViewHolder lets the holder fill its views. Each holder marks a selected entry with a grey
 * circle background and hides its separator on the last row. WalletDiffCallback lets ListAdapter
 * work out changes between submitted lists by matching groups by name, added wallets by key and
 * assets by display name.
 */
package app.buycrypto.wallets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AppExtensionsKt;
import app.buy.model.ListItem;

import common.util.text.helpers.LayoutInflaterHelper;

import com.dordeza.android.R;

import java.util.Iterator;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

/** Displays wallets and headers for search screen. Note that groups can be selectable. */
public final class WalletListAdapter extends ListAdapter<ListItem, RecyclerView.ViewHolder> {

    /**
     * Receives the bound ListItem for any tapped row, whatever holder shows it.
     */
    public final OnWalletClickListener listener;

    public interface OnWalletClickListener {
        void onWalletClicked(ListItem item);
    }

    public WalletListAdapter(OnWalletClickListener listener) {
        super(new WalletDiffCallback());
        this.listener = listener;
    }

    /**
     * The codes must match the cases in onCreateViewHolder: 0 is a group, 1 an added wallet and 2
     * a not-added asset; any other ListItem subtype throws.
     */
    @Override
    public int getItemViewType(int position) {
        ListItem item = getItem(position);
        if (item instanceof ListItem.WalletGroup) {
            return 0;
        } else if (item instanceof ListItem.WalletItem.AddedWallet) {
            return 1;
        } else if (item instanceof ListItem.WalletItem.NotAddedWallet) {
            return 2;
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * The cast holds because onCreateViewHolder creates only ItemHolder subclasses, and the view
     * type picks the holder whose bindItem cast fits this item.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        ListItem item = getItem(position);
        itemHolder.bindItem(item);
    }

    /**
     * Added wallets and assets share the wallet row layout and differ only in holder class; an
     * unknown view type throws IllegalStateException.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemHolder objectHolder;
        switch (viewType) {
            case 0:
                View mainView0 =
                        LayoutInflaterHelper.inflate(parent, R.layout.item_exchange_group, parent, false, "LayoutInflater.from(pare…nge_group, parent, false)");
                objectHolder = new GroupHolder(mainView0);
                break;
            case 1:
                View mainView1 =
                        LayoutInflaterHelper.inflate(parent, R.layout.item_exchange_wallet, parent, false, "LayoutInflater.from(pare…ge_wallet, parent, false)");
                objectHolder = new WalletHolder(mainView1);
                break;
            case 2:
                View mainView =
                        LayoutInflaterHelper.inflate(parent, R.layout.item_exchange_wallet, parent, false, "LayoutInflater.from(pare…ge_wallet, parent, false)");
                objectHolder = new AssetHolder(mainView);
                break;
            default:
                throw new IllegalStateException();
        }
        return objectHolder;
    }

    /**
     * Shows a group's name with its short name, plus a hint with the display name of its selected
     * member.
     */
    public final class GroupHolder extends ItemHolder {

        public GroupHolder(View view) {
            super(view);
        }

        @Override
        public void bindItem(final ListItem item) {
            final ListItem.WalletGroup group = (ListItem.WalletGroup) item;
            String title = itemView.getContext().getString(R.string.two_strings_placeholder, group.getName(), group.getShortName());

            ListItem.WalletItem selectedItem;

            // first selected wallet of the group, if any
            Iterator<ListItem.WalletItem> it = group.getGroupItems().iterator();
            // Leaves selectedItem null when the group is empty or has no selected member;
            // otherwise it stops at the first selected one, so any later selected members are
            // ignored.
            while (true) {
                if (!it.hasNext()) {
                    selectedItem = null;
                    break;
                }
                selectedItem = it.next();
                if (selectedItem.getSelected()) {
                    break;
                }
            }

            ListItem.WalletItem selected = selectedItem;

            // A selected member gives the group name the grey circle; the else branch clears both
            // the hint and the background, which a recycled holder would otherwise keep from its
            // previous item.
            if (selected != null) {

                TextView text_group_hint = (TextView) itemView.findViewById(R.id.text_group_hint);

                text_group_hint.setText(selected.getDisplayName());

                Context context = itemView.getContext();
                ((TextView) itemView.findViewById(R.id.text_group_name)).setBackground(context.getDrawable(R.drawable.circle_grey_background));
            } else {
                ((TextView) itemView.findViewById(R.id.text_group_hint)).setText("");

                ((TextView) itemView.findViewById(R.id.text_group_name)).setBackground(null);
            }
            // The tap passes the whole group, not its selected member, to the listener.
            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public final void onClick(View view) {
                    listener.onWalletClicked(item);
                }
            });

            ((TextView) itemView.findViewById(R.id.text_group_name)).setText(title);

            // The separator becomes INVISIBLE, which keeps its space, only on the last row; with
            // five items, only position 4 hides it.
            LayoutInflaterHelper.findChildView(itemView, "itemView", R.id.view_group_separator, "itemView.view_group_separator")
                    .setVisibility(getAdapterPosition() == WalletListAdapter.this.getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /**
     * Binds an added wallet row: its name and short name, with a grey circle when selected.
     */
    public final class WalletHolder extends ItemHolder {

        public WalletHolder(View view) {
            super(view);
        }

        @Override
        public void bindItem(final ListItem item) {
            final ListItem.WalletItem.AddedWallet wallet = (ListItem.WalletItem.AddedWallet) item;

            ((TextView) itemView.findViewById(R.id.text_wallet_name)).setAlpha(1f);
            String title = itemView.getContext().getString(R.string.two_strings_placeholder, wallet.getWallet().getName(), wallet.getWallet().getShortName());
            ((TextView) itemView.findViewById(R.id.text_wallet_name)).setText(title);

            // Starting from null means an unselected wallet clears any circle left from an earlier
            // bind of this recycled view.
            Drawable background = null;

            if (wallet.getSelected()) {
                Context context = itemView.getContext();
                background = context.getDrawable(R.drawable.circle_grey_background);
            }
            ((TextView) itemView.findViewById(R.id.text_wallet_name)).setBackground(background);

            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public final void onClick(View view) {
                    listener.onWalletClicked(item);
                }
            });

            LayoutInflaterHelper.findChildView(itemView, "itemView", R.id.view_wallet_separator, "itemView.view_wallet_separator")
                    .setVisibility(getAdapterPosition() == WalletListAdapter.this.getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /**
     * Binds a not-added asset row in the same layout as WalletHolder, but takes the name and short
     * name from the asset's fields.
     */
    public final class AssetHolder extends ItemHolder {

        public AssetHolder(View view) {
            super(view);
        }

        @Override
        public void bindItem(final ListItem item) {
            final ListItem.WalletItem.NotAddedWallet wallet = (ListItem.WalletItem.NotAddedWallet) item;

            ((TextView) itemView.findViewById(R.id.text_wallet_name)).setAlpha(1f);
            String title = itemView.getContext().getString(
                    R.string.two_strings_placeholder, wallet.getAsset().name, wallet.getAsset().shortName
            );
            ((TextView) itemView.findViewById(R.id.text_wallet_name)).setText(title);

            // As in WalletHolder, null clears a circle left on a recycled view when this asset is
            // not selected.
            Drawable background = null;

            if (wallet.getSelected()) {
                Context context = itemView.getContext();
                background = context.getDrawable(R.drawable.circle_grey_background);
            }
            ((TextView) itemView.findViewById(R.id.text_wallet_name)).setBackground(background);

            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public final void onClick(View view) {
                    listener.onWalletClicked(item);
                }
            });

            LayoutInflaterHelper.findChildView(itemView, "itemView", R.id.view_wallet_separator, "itemView.view_wallet_separator")
                    .setVisibility(getAdapterPosition() == WalletListAdapter.this.getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /**
     * Common base so onBindViewHolder can bind any row through one abstract call; each subclass
     * casts the item to the subtype its view type guarantees.
     */
    public abstract static class ItemHolder extends RecyclerView.ViewHolder {

        public ItemHolder(View view) {
            super(view);
        }

        public abstract void bindItem(ListItem item);
    }

    /**
     * Tells ListAdapter which rows stay the same across list updates and which must be rebound.
     */
    public static final class WalletDiffCallback extends DiffUtil.ItemCallback<ListItem> {

        /**
         * Uses ListItem equality; items matched by areItemsTheSame that are unequal here are
         * rebound in place.
         */
        @Override
        public boolean areContentsTheSame(ListItem oldItem, ListItem newItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        }

        /**
         * Identity holds only within one subtype: a group never matches a wallet, even with the
         * same text, so a row whose type changes is removed and inserted again. Groups match by
         * name, added wallets by key and assets by display name.
         */
        @Override
        public boolean areItemsTheSame(ListItem oldItem, ListItem newItem) {
            if ((oldItem instanceof ListItem.WalletGroup) && (newItem instanceof ListItem.WalletGroup)) {
                return Intrinsics.areEqual(((ListItem.WalletGroup) oldItem).getName(), ((ListItem.WalletGroup) newItem).getName());
            } else if ((oldItem instanceof ListItem.WalletItem.AddedWallet) && (newItem instanceof ListItem.WalletItem.AddedWallet)) {
                return Intrinsics.areEqual(((ListItem.WalletItem.AddedWallet) oldItem).getWallet().getKey(), ((ListItem.WalletItem.AddedWallet) newItem).getWallet().getKey());
            } else if ((oldItem instanceof ListItem.WalletItem.NotAddedWallet) && (newItem instanceof ListItem.WalletItem.NotAddedWallet)) {
                return Intrinsics.areEqual(((ListItem.WalletItem.NotAddedWallet) oldItem).getAsset().displayName(), ((ListItem.WalletItem.NotAddedWallet) newItem).getAsset().displayName());
            }
            return false;
        }
    }
}
