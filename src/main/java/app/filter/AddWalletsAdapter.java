/*
 * Feeds a RecyclerView with a flat list of wallet rows of four kinds: empty groups, groups,
 * wallets inside groups, and a create-ETH button row, each drawn by its own holder. New lists go
 * to the ListAdapter base, which diffs them with ItemDiffCallback. getItemViewType and
 * onCreateViewHolder share one numbering to pick the holder, and onBindViewHolder hands the
 * current item to that holder's bind. Holders forward switch, checkbox and click events to the
 * shared Listener. Each holder decides whether its bottom divider shows by looking at its own
 * position and the row that follows it.
 */
package app.filter;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.accounts.list.WalletListItem;
import app.accounts.list.WalletListItem.Button;
import app.accounts.list.WalletListItem.EmptyGroup;
import app.accounts.list.WalletListItem.Group;
import app.accounts.list.WalletListItem.Item;
import app.analytics.AppExtensionsKt;
import app.model.tx.option.CoinType;
import common.util.text.helpers.LayoutInflaterHelper;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.dordeza.android.R;
import com.dordeza.android.presentation.views.IosLikeSwitch;

import androidx.recyclerview.widget.AsyncDifferConfig;
import kotlin.NoWhenBranchMatchedException;

public final class AddWalletsAdapter extends ListAdapter {
    /**
     * Receiver of every row event. It may be null: each callback checks it before calling, so
     * while it is null the taps and toggles are simply dropped.
     */
    public Listener listener;
    /**
     * Last hint toast shown by a non-clickable EOS empty-group row. It is kept on the adapter so
     * the next tap from any such row can cancel it before making a new one.
     */
    public Toast toast;

    /**
     * Every callback carries the row item's id. In WalletHolder the walletKey argument is filled
     * with the item's groupId, not a separate key.
     */
    public interface Listener {
        void onCreateEthClick(String id);

        void onEmptyGroupToggled(String id, boolean checked);

        void onGroupExpandChanged(String id, boolean expanded);

        void onGroupToggled(String id, boolean checked);

        void onWalletChecked(String id, String walletKey, boolean checked);

        void onWalletEditClick(String id, String walletKey);
    }

    /**
     * Common base so onBindViewHolder can bind any row through one cast. Each subclass casts the
     * item to the one subtype its view type implies, so an item reaching the wrong holder throws
     * ClassCastException.
     */
    public abstract static class ItemHolder extends RecyclerView.ViewHolder {
        public ItemHolder(View view) {
            super(view);
            r0.s.c.j.e(view, "view");
        }

        public abstract void bind(WalletListItem walletListItem);
    }

    public AddWalletsAdapter(Listener listener) {
        // AsyncDifferConfig computes the difference between the old and new list off the main
        // thread, then the base class dispatches the row inserts, moves and changes.
        super(new AsyncDifferConfig.Builder(new ItemDiffCallback()).build());
        this.listener = listener;
    }

    /**
     * Static lookup the holders use to peek at the next row. It reads the list currently
     * displayed, so an index outside 0..size-1 throws IndexOutOfBoundsException; the holders only
     * call it when their row is not the last.
     */
    public static final WalletListItem itemAt(AddWalletsAdapter adapter, int i) {
        return (WalletListItem) adapter.getCurrentList().get(i);
    }

    /**
     * Maps each row to a fixed number: EmptyGroup 0, Group 1, Item 2, Button 3. onCreateViewHolder
     * relies on the same numbers, so the two methods must change together. An item of any other
     * subtype throws NoWhenBranchMatchedException.
     */
    @Override
    public int getItemViewType(int i) {
        WalletListItem walletListItem = (WalletListItem) this.getCurrentList().get(i);
        if (walletListItem == null) {
            throw null;
        } else if (walletListItem instanceof EmptyGroup) {
            return 0;
        } else {
            if (walletListItem instanceof Group) {
                return 1;
            }
            if (walletListItem instanceof Item) {
                return 2;
            }
            if (walletListItem instanceof Button) {
                return 3;
            }
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * The holder was created for this position's view type, so its bind receives an item of the
     * matching subtype.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ItemHolder itemHolder = (ItemHolder) viewHolder;
        r0.s.c.j.e(itemHolder, "holder");
        WalletListItem walletListItem = (WalletListItem) this.getCurrentList().get(i);
        r0.s.c.j.d(walletListItem, "getItem(position)");
        itemHolder.bind(walletListItem);
    }

    /**
     * Inflates the layout for the view type without attaching it to the parent, since RecyclerView
     * attaches it itself. A number outside 0..3 throws IllegalStateException.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        r0.s.c.j.e(viewGroup, "parent");
        if (i == 0) {
            return new EmptyGroupHolder(LayoutInflaterHelper.inflate(viewGroup, R.layout.add_wallets_empty_group, viewGroup, false, "LayoutInflater.from(pare…pty_group, parent, false)"));
        }
        if (i == 1) {
            return new GroupHolder(LayoutInflaterHelper.inflate(viewGroup, R.layout.add_wallets_group, viewGroup, false, "LayoutInflater.from(pare…ets_group, parent, false)"));
        }
        if (i == 2) {
            return new WalletHolder(LayoutInflaterHelper.inflate(viewGroup, R.layout.add_wallets_wallet_item, viewGroup, false, "LayoutInflater.from(pare…llet_item, parent, false)"));
        }
        if (i == 3) {
            return new CreateEthHolder(LayoutInflaterHelper.inflate(viewGroup, R.layout.add_wallets_create_eth_item, viewGroup, false, "LayoutInflater.from(pare…_eth_item, parent, false)"));
        }
        throw new IllegalStateException();
    }

    /**
     * Rows keep their identity by id alone. A row whose id stays while its kind changes counts as
     * the same row, then as changed, because areContentsTheSame returns false for two different
     * kinds.
     */
    public static final class ItemDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public boolean areItemsTheSame(Object obj, Object obj2) {
            WalletListItem walletListItem = (WalletListItem) obj;
            WalletListItem walletListItem2 = (WalletListItem) obj2;
            r0.s.c.j.e(walletListItem, "oldItem");
            r0.s.c.j.e(walletListItem2, "newItem");
            return r0.s.c.j.a(walletListItem.getId(), walletListItem2.getId());
        }

        @Override
        public boolean areContentsTheSame(Object obj, Object obj2) {
            WalletListItem walletListItem = (WalletListItem) obj;
            WalletListItem walletListItem2 = (WalletListItem) obj2;
            r0.s.c.j.e(walletListItem, "oldItem");
            r0.s.c.j.e(walletListItem2, "newItem");
            // Only the fields a holder draws take part. For a Group these are the id, clickable
            // flag, title, expanded and checked state. A change elsewhere does not trigger a
            // rebind.
            if ((walletListItem instanceof Group) && (walletListItem2 instanceof Group)) {
                if (!r0.s.c.j.a(walletListItem.getId(), walletListItem2.getId())) {
                    return false;
                }
                Group group = (Group) walletListItem;
                if (group.getClickable() != ((Group) walletListItem2).getClickable() || !r0.s.c.j.a(group.title, ((Group) walletListItem2).title) || group.expanded != ((Group) walletListItem2).expanded || ((Group) walletListItem).checked != ((Group) walletListItem2).checked) {
                    return false;
                }
                return true;
            } else if ((walletListItem instanceof EmptyGroup) && (walletListItem2 instanceof EmptyGroup)) {
                if (!r0.s.c.j.a(walletListItem.getId(), walletListItem2.getId())) {
                    return false;
                }
                EmptyGroup emptyGroup = (EmptyGroup) walletListItem;
                if (emptyGroup.getClickable() != ((EmptyGroup) walletListItem2).getClickable() || !r0.s.c.j.a(emptyGroup.title, ((EmptyGroup) walletListItem2).title) || emptyGroup.checked != ((EmptyGroup) walletListItem2).checked) {
                    return false;
                }
                return true;
            } else if ((walletListItem instanceof Item) && (walletListItem2 instanceof Item)) {
                if (!r0.s.c.j.a(walletListItem.getId(), walletListItem2.getId())) {
                    return false;
                }
                Item item = (Item) walletListItem;
                if (!r0.s.c.j.a(item.title, ((Item) walletListItem2).title) || !r0.s.c.j.a(item.groupId, ((Item) walletListItem2).groupId) || item.checked != ((Item) walletListItem2).checked) {
                    return false;
                }
                return true;
            } else if (!(walletListItem instanceof Button) || !(walletListItem2 instanceof Button)) {
                return false;
            } else {
                return r0.s.c.j.a(walletListItem, walletListItem2);
            }
        }
    }

    public final class CreateEthHolder extends ItemHolder {
        public CreateEthHolder(View view) {
            super(view);
            r0.s.c.j.e(view, "view");
        }

        @Override
        public void bind(WalletListItem walletListItem) {
            r0.s.c.j.e(walletListItem, "item");
            Button button = (Button) walletListItem;
            View view = this.itemView;
            r0.s.c.j.d(view, "itemView");
            // setSafeOnClickListener takes a Kotlin lambda, hence the Function0 returning Unit.
            // The id passed on is that of the Button bound here.
            AppExtensionsKt.setSafeOnClickListener(view, new kotlin.jvm.functions.Function0() {
                @Override
                public Object invoke() {
                    Listener listener = AddWalletsAdapter.this.listener;
                    if (listener != null) {
                        listener.onCreateEthClick(button.getId());
                    }
                    return kotlin.Unit.INSTANCE;
                }
            });
            // The divider shows only under the last row of the whole list. With 5 rows, only
            // position 4 shows it.
            AppExtensionsKt.setVisibleOrInvisible(LayoutInflaterHelper.findChildView(this.itemView, "itemView", R.id.view_button_line_bottom, "itemView.view_button_line_bottom"), getAdapterPosition() == AddWalletsAdapter.this.getItemCount() - 1);
        }
    }

    public final class EmptyGroupHolder extends ItemHolder {
        public EmptyGroupHolder(View view) {
            super(view);
            r0.s.c.j.e(view, "view");
        }

        @Override
        public void bind(WalletListItem walletListItem) {
            r0.s.c.j.e(walletListItem, "item");
            EmptyGroup emptyGroup = (EmptyGroup) walletListItem;
            View view = this.itemView;
            r0.s.c.j.d(view, "itemView");
            TextView textView = (TextView) view.findViewById(R.id.text_empty_group_title);
            r0.s.c.j.d(textView, "itemView.text_empty_group_title");
            textView.setText(emptyGroup.title);
            View view2 = this.itemView;
            r0.s.c.j.d(view2, "itemView");
            ((IosLikeSwitch) view2.findViewById(R.id.switch_wallet_empty_group)).setOnToggleListener(null);
            View view3 = this.itemView;
            r0.s.c.j.d(view3, "itemView");
            IosLikeSwitch iosLikeSwitch = (IosLikeSwitch) view3.findViewById(R.id.switch_wallet_empty_group);
            r0.s.c.j.d(iosLikeSwitch, "itemView.switch_wallet_empty_group");
            iosLikeSwitch.setChecked(emptyGroup.checked);
            View view4 = this.itemView;
            r0.s.c.j.d(view4, "itemView");
            IosLikeSwitch iosLikeSwitch2 = (IosLikeSwitch) view4.findViewById(R.id.switch_wallet_empty_group);
            r0.s.c.j.d(iosLikeSwitch2, "itemView.switch_wallet_empty_group");
            // The switch is enabled only when the item is clickable. The row tap below is wired
            // separately.
            iosLikeSwitch2.setEnabled(emptyGroup.getClickable());
            // A tap on the row flips the switch with animation whenever the group is clickable or
            // its asset family is not EOS. Only a non-clickable EOS group gets the hint toast.
            if (emptyGroup.getClickable() || emptyGroup.asset.family != CoinType.EOS) {
                View view5 = this.itemView;
                r0.s.c.j.d(view5, "itemView");
                ((ConstraintLayout) view5.findViewById(R.id.layout_empty_group_root)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View clicked) {
                        View itemView = EmptyGroupHolder.this.itemView;
                        r0.s.c.j.d(itemView, "itemView");
                        IosLikeSwitch groupSwitch = (IosLikeSwitch) itemView.findViewById(R.id.switch_wallet_empty_group);
                        // The new value comes from the switch's own current state, not from the
                        // bound item, so repeated taps keep alternating.
                        groupSwitch.setCheckedAnimated(!groupSwitch.checked);
                    }
                });
            } else {
                // A disabled EOS group only shows a hint when tapped
                View view6 = this.itemView;
                r0.s.c.j.d(view6, "itemView");
                ((ConstraintLayout) view6.findViewById(R.id.layout_empty_group_root)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View clicked) {
                        // Cancelling the previous toast first means rapid taps replace the message
                        // instead of queuing several.
                        Toast previous = AddWalletsAdapter.this.toast;
                        if (previous != null) {
                            previous.cancel();
                        }
                        AddWalletsAdapter adapter = AddWalletsAdapter.this;
                        View itemView = EmptyGroupHolder.this.itemView;
                        r0.s.c.j.d(itemView, "itemView");
                        // The toast is built from the row's context and a short duration, then
                        // stored in the adapter field so any row can cancel it later.
                        adapter.toast = Toast.makeText(itemView.getContext(), R.string.manage_wallets_add_eos_message, Toast.LENGTH_SHORT);
                        Toast current = AddWalletsAdapter.this.toast;
                        if (current != null) {
                            current.show();
                        }
                    }
                });
            }
            View view7 = this.itemView;
            r0.s.c.j.d(view7, "itemView");
            ((IosLikeSwitch) view7.findViewById(R.id.switch_wallet_empty_group)).setOnToggleListener(new kotlin.jvm.functions.Function1() {
                @Override
                public Object invoke(Object o) {
                    boolean booleanValue = (Boolean) o;
                    Listener listener = AddWalletsAdapter.this.listener;
                    if (listener != null) {
                        listener.onEmptyGroupToggled(emptyGroup.getId(), booleanValue);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            });
            // As for the button row, the divider shows only when this is the last row of the list.
            View lineBottom = LayoutInflaterHelper.findChildView(this.itemView, "itemView", R.id.view_empty_group_line_bottom, "itemView.view_empty_group_line_bottom");
            boolean visible = true;
            if (getAdapterPosition() != AddWalletsAdapter.this.getItemCount() - 1) {
                visible = false;
            }
            AppExtensionsKt.setVisibleOrInvisible(lineBottom, visible);
        }
    }

    public final class GroupHolder extends ItemHolder {
        public GroupHolder(View view) {
            super(view);
            r0.s.c.j.e(view, "view");
        }

        @Override
        public void bind(WalletListItem walletListItem) {
            r0.s.c.j.e(walletListItem, "item");
            Group group = (Group) walletListItem;
            View view = this.itemView;
            r0.s.c.j.d(view, "itemView");
            ImageView imageView = (ImageView) view.findViewById(R.id.image_group_arrow);
            r0.s.c.j.d(imageView, "itemView.image_group_arrow");
            // The arrow angle is set without animation: 90 degrees when expanded, 0 when
            // collapsed. These are the same angles the click animation ends on.
            imageView.setRotation(group.expanded ? 90.0f : 0.0f);
            // A row click toggles expansion. It animates the arrow, flips expanded on the item
            // object itself, shows the divider only while expanded, and then reports the new
            // state.
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View clicked) {
                    RecyclerView.ViewHolder holder = GroupHolder.this;
                    // The old state is read before the flip. A group that was expanded animates to
                    // 0 degrees and a collapsed one to 90, over 300 ms.
                    boolean expanded = group.expanded;
                    View itemView = holder.itemView;
                    r0.s.c.j.d(itemView, "itemView");
                    ((ImageView) itemView.findViewById(R.id.image_group_arrow)).animate()
                            .rotation(expanded ? 0.0f : 90.0f).setDuration(300L).start();
                    // Because the item is changed in place, the displayed list already holds the
                    // new state. A later list with the same expanded value then compares equal in
                    // ItemDiffCallback, and this row is not rebound.
                    group.expanded = !group.expanded;
                    AppExtensionsKt.setVisibleOrInvisible(LayoutInflaterHelper.findChildView(GroupHolder.this.itemView, "itemView", R.id.view_group_line_bottom, "itemView.view_group_line_bottom"), group.expanded);
                    Listener listener = AddWalletsAdapter.this.listener;
                    if (listener != null) {
                        listener.onGroupExpandChanged(group.getId(), group.expanded);
                    }
                }
            });
            View view2 = this.itemView;
            r0.s.c.j.d(view2, "itemView");
            TextView textView = (TextView) view2.findViewById(R.id.text_group_title);
            r0.s.c.j.d(textView, "itemView.text_group_title");
            textView.setText(group.title);
            View view3 = this.itemView;
            r0.s.c.j.d(view3, "itemView");
            ((IosLikeSwitch) view3.findViewById(R.id.switch_wallet_group)).setOnToggleListener(null);
            View view4 = this.itemView;
            r0.s.c.j.d(view4, "itemView");
            IosLikeSwitch iosLikeSwitch = (IosLikeSwitch) view4.findViewById(R.id.switch_wallet_group);
            r0.s.c.j.d(iosLikeSwitch, "itemView.switch_wallet_group");
            iosLikeSwitch.setChecked(group.checked);
            View view5 = this.itemView;
            r0.s.c.j.d(view5, "itemView");
            IosLikeSwitch iosLikeSwitch2 = (IosLikeSwitch) view5.findViewById(R.id.switch_wallet_group);
            r0.s.c.j.d(iosLikeSwitch2, "itemView.switch_wallet_group");
            // The switch is enabled only for clickable groups. The row click for expanding stays
            // active either way.
            iosLikeSwitch2.setEnabled(group.getClickable());
            View view6 = this.itemView;
            r0.s.c.j.d(view6, "itemView");
            ((IosLikeSwitch) view6.findViewById(R.id.switch_wallet_group)).setOnToggleListener(new kotlin.jvm.functions.Function1() {
                @Override
                public Object invoke(Object o) {
                    boolean booleanValue = (Boolean) o;
                    Listener listener = AddWalletsAdapter.this.listener;
                    if (listener != null) {
                        listener.onGroupToggled(group.getId(), booleanValue);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            });
            View lineBottom = LayoutInflaterHelper.findChildView(this.itemView, "itemView", R.id.view_group_line_bottom, "itemView.view_group_line_bottom");
            AddWalletsAdapter addWalletsAdapter = AddWalletsAdapter.this;
            boolean visible = true;
            // The divider shows when this is the last row or when the next row is an Item. Rows
            // [Group, Item] show it at position 0; rows [Group, EmptyGroup] hide it there.
            if (getAdapterPosition() != AddWalletsAdapter.this.getItemCount() - 1 && !(AddWalletsAdapter.itemAt(addWalletsAdapter, getAdapterPosition() + 1) instanceof Item)) {
                visible = false;
            }
            AppExtensionsKt.setVisibleOrInvisible(lineBottom, visible);
        }
    }

    public final class WalletHolder extends ItemHolder {
        public WalletHolder(View view) {
            super(view);
            r0.s.c.j.e(view, "view");
        }

        @Override
        public void bind(WalletListItem walletListItem) {
            r0.s.c.j.e(walletListItem, "item");
            Item item = (Item) walletListItem;
            View view = this.itemView;
            r0.s.c.j.d(view, "itemView");
            MaterialCheckBox materialCheckBox = (MaterialCheckBox) view.findViewById(R.id.check_wallet_item);
            r0.s.c.j.d(materialCheckBox, "itemView.check_wallet_item");
            // The title is set as the checkbox's own text.
            materialCheckBox.setText(item.title);
            View view2 = this.itemView;
            r0.s.c.j.d(view2, "itemView");
            ((MaterialCheckBox) view2.findViewById(R.id.check_wallet_item)).setOnCheckedChangeListener(null);
            View view3 = this.itemView;
            r0.s.c.j.d(view3, "itemView");
            MaterialCheckBox materialCheckBox2 = (MaterialCheckBox) view3.findViewById(R.id.check_wallet_item);
            r0.s.c.j.d(materialCheckBox2, "itemView.check_wallet_item");
            materialCheckBox2.setChecked(item.checked);
            View view4 = this.itemView;
            r0.s.c.j.d(view4, "itemView");
            ((ImageButton) view4.findViewById(R.id.button_item_edit)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View clicked) {
                    Listener listener = AddWalletsAdapter.this.listener;
                    if (listener != null) {
                        listener.onWalletEditClick(walletListItem.getId(), ((Item) walletListItem).groupId);
                    }
                }
            });
            View view5 = this.itemView;
            r0.s.c.j.d(view5, "itemView");
            // A tap on this view toggles the checkbox. That fires the checked-change listener
            // attached below, which reports onWalletChecked.
            view5.findViewById(R.id.view_item_click_interceptor).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View clicked) {
                    View itemView = WalletHolder.this.itemView;
                    r0.s.c.j.d(itemView, "itemView");
                    ((MaterialCheckBox) itemView.findViewById(R.id.check_wallet_item)).toggle();
                }
            });
            View view6 = this.itemView;
            r0.s.c.j.d(view6, "itemView");
            ((MaterialCheckBox) view6.findViewById(R.id.check_wallet_item)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    Listener listener = AddWalletsAdapter.this.listener;
                    if (listener != null) {
                        listener.onWalletChecked(item.getId(), item.groupId, isChecked);
                    }
                }
            });
            View view7 = this.itemView;
            r0.s.c.j.d(view7, "itemView");
            ImageButton imageButton = (ImageButton) view7.findViewById(R.id.button_item_edit);
            r0.s.c.j.d(imageButton, "itemView.button_item_edit");
            // The edit button is visible only for ETH-family assets; for any other family it is
            // GONE and takes no space.
            imageButton.setVisibility(item.asset.family == CoinType.ETH ? View.VISIBLE : View.GONE);
            View lineBottom = LayoutInflaterHelper.findChildView(this.itemView, "itemView", R.id.view_child_line_bottom, "itemView.view_child_line_bottom");
            AddWalletsAdapter addWalletsAdapter = AddWalletsAdapter.this;
            boolean visible = true;
            // The divider shows on the last row or when the next row is an Item or the Button, and
            // hides only before a Group or EmptyGroup. With rows [Group, Item, Item, EmptyGroup],
            // position 1 shows it and position 2 hides it.
            if (getAdapterPosition() != AddWalletsAdapter.this.getItemCount() - 1 && !(AddWalletsAdapter.itemAt(addWalletsAdapter, getAdapterPosition() + 1) instanceof Item) && !(AddWalletsAdapter.itemAt(addWalletsAdapter, getAdapterPosition() + 1) instanceof Button)) {
                visible = false;
            }
            AppExtensionsKt.setVisibleOrInvisible(lineBottom, visible);
        }
    }
}
