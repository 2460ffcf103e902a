/*
 * Drives a RecyclerView list of wallet cards: groups, single wallets, stakes, inactive entries,
 * promos, an add button, a footer and loading skeletons. getItemViewType reads each item's own
 * type, onCreateViewHolder picks the holder class and layout for it, and onBindViewHolder hands
 * the item to that holder's bind. Each holder owns a rotation wobble animator that runs in edit
 * mode, and card holders fade and shimmer while syncing; attach and detach restart and stop these.
 * User actions go to the one WalletListListener passed in, and long presses start drags through
 * the shared ItemTouchHelper. The loading flag, cleared by resetLoading, blocks taps on group
 * cards.
 */
package app.wallet.list;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.ListAdapter;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AppExtensionsKt;
import common.util.text.helpers.LayoutInflaterHelper;
import app.wallet.group.Grouping;
import app.wallet.group.ListItem;
import app.wallet.group.ListItem.InactiveEos;
import app.wallet.group.ListItem.Promo;
import app.wallet.group.ListItem.Wallet;
import app.wallet.group.ListItem.Wallet.RegularWallet;
import app.wallet.group.ListItem.Wallet.Stake;
import app.wallet.group.ListItem.WalletGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.dordeza.android.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.math.BigDecimal;
import java.util.List;

import r0.s.c.j;

/**
 * Holders are inner classes, so their listeners reach listener, differ and loading of the adapter
 * that created them directly.
 */
public final class WalletListAdapter extends ListAdapter {

    /**
     * Bound to the Looper of the thread that builds the adapter; null when that thread has no
     * Looper.
     */
    public final Handler handler;

    /**
     * Holds the itemView of the last group card whose tap went through to onGroupShown.
     */
    public View selectedItemView;

    /**
     * Built on a DragItemCallback for this adapter; every card holder's long press calls startDrag
     * on it, which only has an effect once the helper is attached to a RecyclerView.
     */
    public final ItemTouchHelper differ;

    /**
     * While true, taps on group cards are ignored; other card types do not check it.
     */
    public boolean loading;

    public final WalletListListener listener;

    /**
     * Sets loading back to false and returns Unit.
     */
    public final kotlin.jvm.functions.Function0<kotlin.Unit> resetLoading;

    /**
     * Starts as Grouping.Flat; setFilterMode is the only method here that changes it.
     */
    public Grouping filter;

    /**
     * Callbacks through which holders report user actions and obtain card gradients.
     */
    public interface WalletListListener {

        /**
         * Holders call this twice per bind, once for the background and again to read colors[1]
         * for the remove button tint, so the returned drawable needs at least two colors.
         */
        GradientDrawable createGradient(int index);

        void onWalletClick(String walletId);

        void onWalletRemoveClick(String walletId);

        void onGroupRemoveClick(String id);

        void onPromoClick(String id);

        void onPromoRemoveClick(String id);

        void onRefresh();

        void onGroupShown(WalletGroup group);

        void onAddWalletClick();

        void onListChanged(List<? extends ListItem> list, Grouping type);

        void onOpenSettings();

        void onInactiveRemoveClick(String id);

        void onInactiveClick();

        /**
         * Receives the stake's parent wallet id first, then the stake id.
         */
        void onStakeClick(String walletId, String stakeId);
    }

    /**
     * The callback given to the ListAdapter decides how submitted lists are diffed.
     */
    public WalletListAdapter(WalletListListener listener) {
        super(new WalletDiffCallback());
        this.listener = listener;
        this.differ = new ItemTouchHelper(new DragItemCallback(this));
        this.resetLoading = new kotlin.jvm.functions.Function0<kotlin.Unit>() {
            @Override
            public kotlin.Unit invoke() {
                // Writes the adapter's loading field from inside the anonymous Function0.
                loading = false;
                return kotlin.Unit.INSTANCE;
            }
        };
        this.filter = Grouping.Flat.INSTANCE;
        Looper looper = Looper.myLooper();
        // Looper.myLooper returns null on a thread without a Looper, and this check keeps Handler
        // from being built there.
        this.handler = looper == null ? null : new Handler(looper);
    }

    /**
     * areItemsTheSame decides whether two entries are the same card, so it can be moved or updated
     * in place; areContentsTheSame then decides whether that card must be rebound.
     */
    public static final class WalletDiffCallback extends DiffUtil.ItemCallback {

        // Compares the whole items.
        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            ListItem oldListItem = (ListItem) oldItem;
            ListItem newListItem = (ListItem) newItem;
            return j.a(oldListItem, newListItem);
        }

        // Compares view type and id only.
        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            ListItem oldListItem = (ListItem) oldItem;
            ListItem newListItem = (ListItem) newItem;
            // Matching the view type as well as the id keeps, for example, a group and a wallet
            // that share an id from being taken as one card.
            return oldListItem.getViewType() == newListItem.getViewType()
                    && j.a(oldListItem.getItemId(), newListItem.getItemId());
        }
    }

    /**
     * Only stores the mode; it neither rebuilds nor resubmits the list.
     */
    public final void setFilterMode(Grouping filter) {
        this.filter = filter;
    }

    // View type of the item at the given position.
    @Override
    public int getItemViewType(int position) {
        // The type comes from the item itself, so every type an item can report needs a case in
        // onCreateViewHolder, or creation throws.
        return ((ListItem) this.getCurrentList().get(position)).getViewType();
    }

    // Binds the item at the given position to its holder.
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder made by onCreateViewHolder extends BaseWalletViewHolder, so this cast
        // holds; all binding work happens in the holder's bind.
        BaseWalletViewHolder walletHolder = (BaseWalletViewHolder) holder;
        ListItem listItem = (ListItem) this.getCurrentList().get(position);
        walletHolder.bind(listItem);
    }

    // Creates the holder for a view type.
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseWalletViewHolder holder;
        // Types 0, 1, 2 and 10 all become group cards. Types 4, 11 and 12 reuse the same group
        // layout but bind it differently. Types 3 and 6, like any other unlisted value, fall to
        // the default and throw.
        switch (viewType) {
            case 0:
            case 1:
            case 2:
            case 10:
                holder = new GroupViewHolder(LayoutInflaterHelper.inflate(parent, R.layout.wallet_item_group,
                        parent, false,
                        "LayoutInflater.from(pare…tem_group, parent, false)"));
                break;
            case 4:
                holder = new InactiveViewHolder(LayoutInflaterHelper.inflate(parent, R.layout.wallet_item_group,
                        parent, false,
                        "LayoutInflater.from(pare…tem_group, parent, false)"));
                break;
            case 5:
                holder = new PromoViewHolder(LayoutInflaterHelper.inflate(parent, R.layout.wallet_item_promo,
                        parent, false,
                        "LayoutInflater.from(pare…tem_promo, parent, false)"));
                break;
            case 7:
                holder = new AddButtonViewHolder(LayoutInflaterHelper.inflate(parent, R.layout.wallet_item_add_button,
                        parent, false,
                        "LayoutInflater.from(pare…dd_button, parent, false)"));
                break;
            case 8:
                holder = new FooterViewHolder(LayoutInflaterHelper.inflate(parent, R.layout.wallet_item_footer,
                        parent, false,
                        "LayoutInflater.from(pare…em_footer, parent, false)"));
                break;
            case 9:
                holder = new SkeletonViewHolder(LayoutInflaterHelper.inflate(parent, R.layout.wallet_item_skeleton,
                        parent, false,
                        "LayoutInflater.from(pare…_skeleton, parent, false)"));
                break;
            case 11:
                holder = new StakeViewHolder(LayoutInflaterHelper.inflate(parent, R.layout.wallet_item_group,
                        parent, false,
                        "LayoutInflater.from(pare…tem_group, parent, false)"));
                break;
            case 12:
                holder = new WalletViewHolder(LayoutInflaterHelper.inflate(parent, R.layout.wallet_item_group,
                        parent, false,
                        "LayoutInflater.from(pare…tem_group, parent, false)"));
                break;
            default:
                // Reached for any view type that has no case above.
                throw new IllegalStateException("Unsupported wallet type");
        }

        return holder;
    }

    // Restarts wobble and shimmer when a holder is attached.
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // A reattached holder keeps its bound item, but detach cancelled its wobble and shimmer,
        // so both are started again here from the bound state.
        BaseWalletViewHolder walletHolder = (BaseWalletViewHolder) holder;
        if (walletHolder instanceof GroupViewHolder) {
            GroupViewHolder groupHolder = (GroupViewHolder) walletHolder;
            if (groupHolder.getGroup().getEditMode()) {
                walletHolder.startWobble();
            }

            // The group shimmers if at least one of its wallets is syncing; an empty group never
            // does.
            boolean anyLoading = false;
            for (Wallet wallet : groupHolder.getGroup().getGroupItems()) {
                if (wallet.isSyncing()) {
                    anyLoading = true;
                    break;
                }
            }

            if (anyLoading) {
                ((ShimmerLayout) walletHolder.itemView.findViewById(R.id.layout_group_shimmer)).startShimmerAnimation();
            }
        } else if (walletHolder instanceof WalletViewHolder) {
            WalletViewHolder walletViewHolder = (WalletViewHolder) walletHolder;
            if (walletViewHolder.getWallet().getEditMode()) {
                walletHolder.startWobble();
            }

            if (walletViewHolder.getWallet().isSyncing()) {
                ((ShimmerLayout) walletHolder.itemView.findViewById(R.id.layout_group_shimmer)).startShimmerAnimation();
            }
        } else if (walletHolder instanceof StakeViewHolder) {
            // The stake and inactive fields are read directly, without the null check that the
            // getters make.
            if (((StakeViewHolder) walletHolder).stake.getEditMode()) {
                walletHolder.startWobble();
            }
        } else if (walletHolder instanceof InactiveViewHolder) {
            if (((InactiveViewHolder) walletHolder).inactive.getEditMode()) {
                walletHolder.startWobble();
            }
        } else if (walletHolder instanceof PromoViewHolder) {
            if (((PromoViewHolder) walletHolder).getPromo().getEditMode()) {
                walletHolder.startWobble();
            }
        } else if (walletHolder instanceof SkeletonViewHolder) {
            ((ShimmerLayout) walletHolder.itemView.findViewById(R.id.layout_skeleton_shimmer)).startShimmerAnimation();
        }
    }

    // Stops wobble and shimmer when a holder is detached.
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // Every holder type loses its running view animation and its wobble, and its rotation is
        // reset to 0.
        BaseWalletViewHolder walletHolder = (BaseWalletViewHolder) holder;
        walletHolder.itemView.clearAnimation();
        walletHolder.stopWobble();
        // Only group, wallet and skeleton holders have their shimmer stopped here.
        if (walletHolder instanceof GroupViewHolder) {
            ((ShimmerLayout) walletHolder.itemView.findViewById(R.id.layout_group_shimmer)).stopShimmerAnimation();
        } else if (walletHolder instanceof WalletViewHolder) {
            ((ShimmerLayout) walletHolder.itemView.findViewById(R.id.layout_group_shimmer)).stopShimmerAnimation();
        } else if (walletHolder instanceof SkeletonViewHolder) {
            ((ShimmerLayout) walletHolder.itemView.findViewById(R.id.layout_skeleton_shimmer)).stopShimmerAnimation();
        }
    }

    /**
     * Each holder owns one endless wobble animator and fills its views from a ListItem in bind.
     */
    public abstract class BaseWalletViewHolder extends RecyclerView.ViewHolder {

        public final ObjectAnimator wobbleAnimator;

        public BaseWalletViewHolder(View view) {
            super(view);
            // Rotates the card between -0.5 and 0.5 degrees, reversing every 150 ms, until it is
            // cancelled.
            ObjectAnimator animator = ObjectAnimator.ofFloat(this.itemView, View.ROTATION,
                    new float[]{-0.5F, 0.5F});
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setDuration(150L);
            animator.setRepeatMode(ValueAnimator.REVERSE);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.addListener(new WobbleAnimatorListener(this));
            this.wobbleAnimator = animator;
        }

        public abstract void bind(ListItem item);

        public final void startWobble() {
            ObjectAnimator animator = this.wobbleAnimator;
            // Worked example: at position 6 the delay is 150 * 6 / 4 = 225 ms. At position -1 (no
            // adapter position) integer division gives -37, and abs turns it into 37 ms.
            long step = this.getAdapterPosition();
            // Start delay offset per holder so the cards are out of phase.
            animator.setStartDelay(Math.abs(this.wobbleAnimator.getDuration() * step / 4));
            this.wobbleAnimator.start();
        }

        public final void stopWobble() {
            // cancel stops the card at whatever angle it has reached, so the rotation is set back
            // to 0 explicitly to leave it upright.
            this.wobbleAnimator.cancel();
            this.itemView.setRotation(0.0F);
        }
    }

    /**
     * Binds a WalletGroup: summed crypto and fiat balances, gradient background, edit-mode remove
     * button, syncing fade and shimmer, and an error icon.
     */
    public final class GroupViewHolder extends BaseWalletViewHolder {

        /**
         * Set only by bind; getGroup throws if it is read before the first bind.
         */
        public WalletGroup group;

        public GroupViewHolder(View view) {
            super(view);
        }

        /**
         * When group is still null, the method ends in a throw instead of returning.
         */
        public final WalletGroup getGroup() {
            WalletGroup current = this.group;
            if (current == null) {
                j.k("group");
                throw null;
            }
            return current;
        }

        @Override
        public void bind(ListItem item) {
            // Holders are recycled across item types, so each view toggled below is set in every
            // branch to keep state from leaking in from the previous item.
            this.group = (WalletGroup) item;
            ((TextView) this.itemView.findViewById(R.id.ivStakeLabel)).setVisibility(View.INVISIBLE);
            ((TextView) this.itemView.findViewById(R.id.text_group_alias)).setVisibility(View.GONE);
            // Group cards show the background view, which wallet, stake and inactive cards set
            // INVISIBLE on the same layout.
            LayoutInflaterHelper.setChildVisibility(this.itemView, "itemView", R.id.view_group_background,
                    "itemView.view_group_background", View.VISIBLE);
            ((TextView) this.itemView.findViewById(R.id.text_group_name)).setText(getGroup().getName());
            ((TextView) this.itemView.findViewById(R.id.text_group_short_name)).setText(getGroup().getShortName());
            ((TextView) this.itemView.findViewById(R.id.text_group_balance)).setText(AppExtensionsKt.formatBalance(
                    AppExtensionsKt.sumOfBigDecimals(getGroup().getGroupItems(), BalanceSelector.TOTAL_BALANCE),
                    8));
            ((TextView) this.itemView.findViewById(R.id.text_group_balance_fiat)).setVisibility(View.VISIBLE);
            // The fiat total sums TOTAL_FIAT over the group's wallets and is shown as "≈", the
            // value and the group's fiat name. The crypto total above uses TOTAL_BALANCE, which
            // counts a regular wallet with no balance as zero.
            TextView fiatView = (TextView) this.itemView.findViewById(R.id.text_group_balance_fiat);
            Context context = this.itemView.getContext();
            String fiatValue = AppExtensionsKt.formatFiatValue(
                    AppExtensionsKt.sumOfBigDecimals(getGroup().getGroupItems(), BalanceSelector.TOTAL_FIAT));
            fiatView.setText(context.getString(R.string.three_strings_placeholder, "≈", fiatValue,
                    getGroup().getFiatName()));
            // While adapter.loading is true the tap does nothing. Otherwise selectedItemView is
            // set first, so it already points to this card when onGroupShown runs.
            AppExtensionsKt.setSafeOnClickListener(this.itemView, new kotlin.jvm.functions.Function0<kotlin.Unit>() {
                @Override
                public kotlin.Unit invoke() {
                    WalletListAdapter adapter = getAdapter();
                    if (!adapter.loading) {
                        adapter.selectedItemView = GroupViewHolder.this.itemView;
                        adapter.listener.onGroupShown(getGroup());
                    }
                    return kotlin.Unit.INSTANCE;
                }
            });
            // Returning true consumes the long press, so no click follows the drag start.
            this.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    getAdapter().differ.startDrag(GroupViewHolder.this);
                    return true;
                }
            });
            // One GradientDrawable object is set on both layout_group and the background view, so
            // both show the same drawable.
            GradientDrawable gradient = WalletListAdapter.this.listener.createGradient(getGroup().getColorIndex());
            // Rounds the corners by 5 dp, converted to pixels.
            gradient.setCornerRadius(AppExtensionsKt.dpToPxInt(5));
            ViewGroup groupLayout = (ConstraintLayout) this.itemView.findViewById(R.id.layout_group);
            groupLayout.setBackground(gradient);
            View backgroundView = this.itemView.findViewById(R.id.view_group_background);
            backgroundView.setBackground(gradient);
            View removeView = LayoutInflaterHelper.findChildView(this.itemView, "itemView", R.id.view_remove_wallet,
                    "itemView.view_remove_wallet");
            // A second gradient is built only to read its colors; its second color tints the
            // remove button.
            int[] colors = WalletListAdapter.this.listener.createGradient(getGroup().getColorIndex()).getColors();
            removeView.setBackgroundTintList(ColorStateList.valueOf(colors[1]));

            // In edit mode the card wobbles and shows a remove button that reports the group's
            // item id. Otherwise the wobble stops, the rotation resets, and the button loses its
            // listener and is hidden.
            if (getGroup().getEditMode()) {
                this.startWobble();
                ((FrameLayout) this.itemView.findViewById(R.id.layout_remove_wallet)).setVisibility(View.VISIBLE);
                ((FrameLayout) this.itemView.findViewById(R.id.layout_remove_wallet)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getAdapter().listener.onGroupRemoveClick(getGroup().getItemId());
                    }
                });
            } else {
                this.stopWobble();
                ((FrameLayout) this.itemView.findViewById(R.id.layout_remove_wallet)).setOnClickListener(null);
                ((FrameLayout) this.itemView.findViewById(R.id.layout_remove_wallet)).setVisibility(View.GONE);
            }

            ((ShimmerLayout) this.itemView.findViewById(R.id.layout_group_shimmer)).setMaskWidth(0.45F);
            ((ShimmerLayout) this.itemView.findViewById(R.id.layout_group_shimmer)).setShimmerColor(Color.parseColor("#40FFFFFF"));
            ((ShimmerLayout) this.itemView.findViewById(R.id.layout_group_shimmer)).setShimmerAnimationDuration(1500);
            ((ShimmerLayout) this.itemView.findViewById(R.id.layout_group_shimmer)).setShimmerAngle(45);

            // A single syncing wallet marks the whole group as loading.
            boolean anyLoading = false;
            for (Wallet wallet : getGroup().getGroupItems()) {
                if (wallet.isSyncing()) {
                    anyLoading = true;
                    break;
                }
            }

            // Dim the card and shimmer while any wallet of the group is loading.
            if (anyLoading) {
                // Alpha serves as state: a fully opaque card has not faded yet, so the shimmer
                // start and the 300 ms fade from 1.0 to 0.5 run once and are not repeated on each
                // rebind while syncing.
                ViewGroup layout = (ConstraintLayout) this.itemView.findViewById(R.id.layout_group);
                if (layout.getAlpha() == 1.0F) {
                    ((ShimmerLayout) this.itemView.findViewById(R.id.layout_group_shimmer)).startShimmerAnimation();
                    ConstraintLayout fadedLayout = (ConstraintLayout) this.itemView.findViewById(R.id.layout_group);
                    AppExtensionsKt.animateAlphaRange(fadedLayout, 1.0F, 0.5F, 300L);
                }
            } else {
                // Only a faded card is restored, fading from 0.5 back to 1.0 and stopping its
                // shimmer; an opaque card is left as it is.
                ViewGroup layout = (ConstraintLayout) this.itemView.findViewById(R.id.layout_group);
                if (layout.getAlpha() != 1.0F) {
                    ConstraintLayout fadedLayout = (ConstraintLayout) this.itemView.findViewById(R.id.layout_group);
                    AppExtensionsKt.animateAlphaRange(fadedLayout, 0.5F, 1.0F, 300L);
                    ((ShimmerLayout) this.itemView.findViewById(R.id.layout_group_shimmer)).stopShimmerAnimation();
                }
            }

            // The error icon shows when at least one wallet in the group reports an error.
            ImageView errorView = (ImageView) this.itemView.findViewById(R.id.image_error);
            boolean anyError = false;
            for (Wallet wallet : getGroup().getGroupItems()) {
                if (wallet.getHasError()) {
                    anyError = true;
                    break;
                }
            }

            errorView.setVisibility(anyError ? View.VISIBLE : View.GONE);
        }

        /**
         * Gives the listeners created in bind access to the outer adapter.
         */
        final WalletListAdapter getAdapter() {
            return WalletListAdapter.this;
        }
    }

    /**
     * Binds a single RegularWallet on the group layout, with the group background hidden and an
     * optional alias. Taps and removal go through WalletItemClick.
     */
    public final class WalletViewHolder extends BaseWalletViewHolder {

        /**
         * Set by bind; getWallet throws while it is still null.
         */
        public RegularWallet wallet;

        public WalletViewHolder(View view) {
            super(view);
        }

        public final RegularWallet getWallet() {
            RegularWallet current = this.wallet;
            if (current == null) {
                j.k("wallet");
                throw null;
            }
            return current;
        }

        @Override
        public void bind(ListItem item) {
            // The stake label and the group background are hidden, so a card recycled from a group
            // keeps neither.
            this.wallet = (RegularWallet) item;
            ((TextView) this.itemView.findViewById(R.id.ivStakeLabel)).setVisibility(View.INVISIBLE);
            LayoutInflaterHelper.setChildVisibility(this.itemView, "itemView", R.id.view_group_background,
                    "itemView.view_group_background", View.INVISIBLE);
            ((TextView) this.itemView.findViewById(R.id.text_group_name)).setText(getWallet().getName());

            // A non-empty postfix appears in the alias view as " - " followed by the postfix; an
            // empty one hides the view. getPostfix must not return null here.
            if (!getWallet().getPostfix().isEmpty()) {
                TextView aliasView = (TextView) this.itemView.findViewById(R.id.text_group_alias);
                Context context = this.itemView.getContext();
                aliasView.setText(context.getString(R.string.two_strings_placeholder, " - ", getWallet().getPostfix()));
                ((TextView) this.itemView.findViewById(R.id.text_group_alias)).setVisibility(View.VISIBLE);
            } else {
                ((TextView) this.itemView.findViewById(R.id.text_group_alias)).setVisibility(View.GONE);
            }

            ((TextView) this.itemView.findViewById(R.id.text_group_short_name)).setText(getWallet().getShortName());
            ((TextView) this.itemView.findViewById(R.id.text_group_balance)).setText(
                    AppExtensionsKt.formatBalance(getWallet().getBalance(), 8));
            ((TextView) this.itemView.findViewById(R.id.text_group_balance_fiat)).setVisibility(View.VISIBLE);
            // The fiat line is "≈", the formatted fiat balance and the fiat name, joined by the
            // three-string placeholder.
            TextView fiatView = (TextView) this.itemView.findViewById(R.id.text_group_balance_fiat);
            Context context = this.itemView.getContext();
            String fiatValue = AppExtensionsKt.formatFiatValue(getWallet().getFiatBalance());
            fiatView.setText(context.getString(R.string.three_strings_placeholder, "≈", fiatValue,
                    getWallet().getFiatName()));
            // Action 0 reports the tap with the wallet id; unlike group cards, it does not check
            // loading first.
            this.itemView.setOnClickListener(new WalletItemClick(0, this));
            this.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    getAdapter().differ.startDrag(WalletViewHolder.this);
                    return true;
                }
            });
            ViewGroup groupLayout = (ConstraintLayout) this.itemView.findViewById(R.id.layout_group);
            GradientDrawable gradient = WalletListAdapter.this.listener.createGradient(getWallet().getColorIndex());
            gradient.setCornerRadius(AppExtensionsKt.dpToPxInt(5));
            groupLayout.setBackground(gradient);
            View removeView = LayoutInflaterHelper.findChildView(this.itemView, "itemView", R.id.view_remove_wallet,
                    "itemView.view_remove_wallet");
            // The second color of a freshly built gradient tints the remove button.
            int[] colors = WalletListAdapter.this.listener.createGradient(getWallet().getColorIndex()).getColors();
            removeView.setBackgroundTintList(ColorStateList.valueOf(colors[1]));

            // Edit mode wires the remove button to WalletItemClick action 1. Leaving edit mode
            // clears that listener and hides the button.
            if (getWallet().getEditMode()) {
                this.startWobble();
                ((FrameLayout) this.itemView.findViewById(R.id.layout_remove_wallet)).setVisibility(View.VISIBLE);
                ((FrameLayout) this.itemView.findViewById(R.id.layout_remove_wallet)).setOnClickListener(new WalletItemClick(1, this));
            } else {
                this.stopWobble();
                ((FrameLayout) this.itemView.findViewById(R.id.layout_remove_wallet)).setOnClickListener(null);
                ((FrameLayout) this.itemView.findViewById(R.id.layout_remove_wallet)).setVisibility(View.GONE);
            }

            ((ShimmerLayout) this.itemView.findViewById(R.id.layout_group_shimmer)).setMaskWidth(0.45F);
            ((ShimmerLayout) this.itemView.findViewById(R.id.layout_group_shimmer)).setShimmerColor(Color.parseColor("#40FFFFFF"));
            ((ShimmerLayout) this.itemView.findViewById(R.id.layout_group_shimmer)).setShimmerAnimationDuration(1500);
            ((ShimmerLayout) this.itemView.findViewById(R.id.layout_group_shimmer)).setShimmerAngle(45);

            // The same alpha-as-state fade and shimmer rule as group cards, driven only by this
            // wallet's isSyncing.
            if (getWallet().isSyncing()) {
                ViewGroup layout = (ConstraintLayout) this.itemView.findViewById(R.id.layout_group);
                if (layout.getAlpha() == 1.0F) {
                    ((ShimmerLayout) this.itemView.findViewById(R.id.layout_group_shimmer)).startShimmerAnimation();
                    ConstraintLayout fadedLayout = (ConstraintLayout) this.itemView.findViewById(R.id.layout_group);
                    AppExtensionsKt.animateAlphaRange(fadedLayout, 1.0F, 0.5F, 300L);
                }
            } else {
                ViewGroup layout = (ConstraintLayout) this.itemView.findViewById(R.id.layout_group);
                if (layout.getAlpha() != 1.0F) {
                    ConstraintLayout fadedLayout = (ConstraintLayout) this.itemView.findViewById(R.id.layout_group);
                    AppExtensionsKt.animateAlphaRange(fadedLayout, 0.5F, 1.0F, 300L);
                    ((ShimmerLayout) this.itemView.findViewById(R.id.layout_group_shimmer)).stopShimmerAnimation();
                }
            }

            // The error icon follows this wallet's own flag.
            ImageView errorView = (ImageView) this.itemView.findViewById(R.id.image_error);
            errorView.setVisibility(getWallet().getHasError() ? View.VISIBLE : View.GONE);
        }

        final WalletListAdapter getAdapter() {
            return WalletListAdapter.this;
        }
    }

    /**
     * Binds a Stake on the group layout. A tap reports the parent wallet id and the stake id;
     * stakes have no remove action.
     */
    public final class StakeViewHolder extends BaseWalletViewHolder {

        public Stake stake;

        public StakeViewHolder(View view) {
            super(view);
        }

        @Override
        public void bind(ListItem item) {
            // current is used for the rest of bind, while the click listener reads the field again
            // at tap time.
            this.stake = (Stake) item;
            Stake current = this.stake;
            // The group background is hidden, as on single-wallet cards.
            LayoutInflaterHelper.setChildVisibility(this.itemView, "itemView", R.id.view_group_background,
                    "itemView.view_group_background", View.INVISIBLE);
            ((TextView) this.itemView.findViewById(R.id.text_group_name)).setText(current.getName());

            if (!current.getPostfix().isEmpty()) {
                TextView aliasView = (TextView) this.itemView.findViewById(R.id.text_group_alias);
                Context context = this.itemView.getContext();
                aliasView.setText(context.getString(R.string.two_strings_placeholder, " - ", current.getPostfix()));
                ((TextView) this.itemView.findViewById(R.id.text_group_alias)).setVisibility(View.VISIBLE);
            } else {
                ((TextView) this.itemView.findViewById(R.id.text_group_alias)).setVisibility(View.GONE);
            }

            ((TextView) this.itemView.findViewById(R.id.text_group_short_name)).setText(current.getShortName());
            ((TextView) this.itemView.findViewById(R.id.text_group_balance)).setText(
                    AppExtensionsKt.formatBalance(current.getBalance(), 8));
            ((TextView) this.itemView.findViewById(R.id.text_group_balance_fiat)).setVisibility(View.VISIBLE);
            TextView fiatView = (TextView) this.itemView.findViewById(R.id.text_group_balance_fiat);
            Context context = this.itemView.getContext();
            String fiatValue = AppExtensionsKt.formatFiatValue(current.getFiatBalance());
            fiatView.setText(context.getString(R.string.three_strings_placeholder, "≈", fiatValue,
                    current.getFiatName()));
            // Reads the stake field when tapped, so after a rebind the newest stake is reported; a
            // null stake ends in a throw.
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WalletListListener adapterListener = getAdapter().listener;
                    Stake clicked = StakeViewHolder.this.stake;
                    if (clicked == null) {
                        j.k("stake");
                        throw null;
                    }
                    adapterListener.onStakeClick(clicked.getParentWalletId(), clicked.getId());
                }
            });
            this.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    getAdapter().differ.startDrag(StakeViewHolder.this);
                    return true;
                }
            });
            ViewGroup groupLayout = (ConstraintLayout) this.itemView.findViewById(R.id.layout_group);
            GradientDrawable gradient = WalletListAdapter.this.listener.createGradient(current.getColorIndex());
            gradient.setCornerRadius(AppExtensionsKt.dpToPxInt(5));
            groupLayout.setBackground(gradient);
            View removeView = LayoutInflaterHelper.findChildView(this.itemView, "itemView", R.id.view_remove_wallet,
                    "itemView.view_remove_wallet");
            int[] colors = WalletListAdapter.this.listener.createGradient(current.getColorIndex()).getColors();
            removeView.setBackgroundTintList(ColorStateList.valueOf(colors[1]));

            // The remove button is hidden in both branches; only the wobble depends on edit mode.
            if (current.getEditMode()) {
                this.startWobble();
                ((FrameLayout) this.itemView.findViewById(R.id.layout_remove_wallet)).setVisibility(View.GONE);
            } else {
                this.stopWobble();
                ((FrameLayout) this.itemView.findViewById(R.id.layout_remove_wallet)).setVisibility(View.GONE);
            }

            ((ShimmerLayout) this.itemView.findViewById(R.id.layout_group_shimmer)).setMaskWidth(0.45F);
            ((ShimmerLayout) this.itemView.findViewById(R.id.layout_group_shimmer)).setShimmerColor(Color.parseColor("#40FFFFFF"));
            ((ShimmerLayout) this.itemView.findViewById(R.id.layout_group_shimmer)).setShimmerAnimationDuration(1500);
            ((ShimmerLayout) this.itemView.findViewById(R.id.layout_group_shimmer)).setShimmerAngle(45);

            // The same alpha-as-state fade and shimmer rule, driven by the stake's isSyncing.
            if (current.isSyncing()) {
                ViewGroup layout = (ConstraintLayout) this.itemView.findViewById(R.id.layout_group);
                if (layout.getAlpha() == 1.0F) {
                    ((ShimmerLayout) this.itemView.findViewById(R.id.layout_group_shimmer)).startShimmerAnimation();
                    ConstraintLayout fadedLayout = (ConstraintLayout) this.itemView.findViewById(R.id.layout_group);
                    AppExtensionsKt.animateAlphaRange(fadedLayout, 1.0F, 0.5F, 300L);
                }
            } else {
                ViewGroup layout = (ConstraintLayout) this.itemView.findViewById(R.id.layout_group);
                if (layout.getAlpha() != 1.0F) {
                    ConstraintLayout fadedLayout = (ConstraintLayout) this.itemView.findViewById(R.id.layout_group);
                    AppExtensionsKt.animateAlphaRange(fadedLayout, 0.5F, 1.0F, 300L);
                    ((ShimmerLayout) this.itemView.findViewById(R.id.layout_group_shimmer)).stopShimmerAnimation();
                }
            }

            ImageView errorView = (ImageView) this.itemView.findViewById(R.id.image_error);
            // The error icon shows only when the stake reports an error.
            errorView.setVisibility(!current.getHasError() ? View.GONE : View.VISIBLE);
        }

        final WalletListAdapter getAdapter() {
            return WalletListAdapter.this;
        }
    }

    /**
     * Binds an InactiveEos entry: a name built from a string resource, a zero balance and a hidden
     * fiat line. A tap and removal go through InactiveItemClick.
     */
    public final class InactiveViewHolder extends BaseWalletViewHolder {

        public InactiveEos inactive;

        public InactiveViewHolder(View view) {
            super(view);
        }

        @Override
        public void bind(ListItem item) {
            this.inactive = (InactiveEos) item;
            InactiveEos current = this.inactive;
            ((TextView) this.itemView.findViewById(R.id.text_group_alias)).setVisibility(View.GONE);
            LayoutInflaterHelper.setChildVisibility(this.itemView, "itemView", R.id.view_group_background,
                    "itemView.view_group_background", View.INVISIBLE);
            // The displayed name comes from inactive_wallet_item_view_name, filled with the short
            // name.
            TextView nameView = (TextView) this.itemView.findViewById(R.id.text_group_name);
            Context context = this.itemView.getContext();
            nameView.setText(context.getString(R.string.inactive_wallet_item_view_name, current.getShortName()));
            ((TextView) this.itemView.findViewById(R.id.text_group_short_name)).setText(current.getShortName());
            TextView balanceView = (TextView) this.itemView.findViewById(R.id.text_group_balance);
            // The balance shown is always zero, formatted through the one-argument formatBalance.
            BigDecimal zero = BigDecimal.ZERO;
            balanceView.setText(AppExtensionsKt.formatBalance(zero));
            ((TextView) this.itemView.findViewById(R.id.text_group_balance_fiat)).setVisibility(View.INVISIBLE);
            // Action 0 calls onInactiveClick without an id; only action 1 passes the entry's id.
            this.itemView.setOnClickListener(new InactiveItemClick(0, this));
            this.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    getAdapter().differ.startDrag(InactiveViewHolder.this);
                    return true;
                }
            });
            ViewGroup groupLayout = (ConstraintLayout) this.itemView.findViewById(R.id.layout_group);
            GradientDrawable gradient = WalletListAdapter.this.listener.createGradient(current.getColorIndex());
            gradient.setCornerRadius(AppExtensionsKt.dpToPxInt(5));
            groupLayout.setBackground(gradient);
            View removeView = LayoutInflaterHelper.findChildView(this.itemView, "itemView", R.id.view_remove_wallet,
                    "itemView.view_remove_wallet");
            int[] colors = WalletListAdapter.this.listener.createGradient(current.getColorIndex()).getColors();
            removeView.setBackgroundTintList(ColorStateList.valueOf(colors[1]));

            // Edit mode shows the remove button wired to InactiveItemClick action 1. Otherwise the
            // listener is cleared and the button hidden.
            if (current.getEditMode()) {
                this.startWobble();
                ((FrameLayout) this.itemView.findViewById(R.id.layout_remove_wallet)).setVisibility(View.VISIBLE);
                ((FrameLayout) this.itemView.findViewById(R.id.layout_remove_wallet)).setOnClickListener(new InactiveItemClick(1, this));
            } else {
                this.stopWobble();
                ((FrameLayout) this.itemView.findViewById(R.id.layout_remove_wallet)).setOnClickListener(null);
                ((FrameLayout) this.itemView.findViewById(R.id.layout_remove_wallet)).setVisibility(View.GONE);
            }

            ((ShimmerLayout) this.itemView.findViewById(R.id.layout_group_shimmer)).setMaskWidth(0.45F);
            ((ShimmerLayout) this.itemView.findViewById(R.id.layout_group_shimmer)).setShimmerColor(Color.parseColor("#40FFFFFF"));
            ((ShimmerLayout) this.itemView.findViewById(R.id.layout_group_shimmer)).setShimmerAnimationDuration(1500);
            ((ShimmerLayout) this.itemView.findViewById(R.id.layout_group_shimmer)).setShimmerAngle(45);
        }

        final WalletListAdapter getAdapter() {
            return WalletListAdapter.this;
        }
    }

    /**
     * Binds a Promo on its own layout: text color, a gradient from the promo's two colors, a
     * remove button in edit mode, and a logo loaded with Glide.
     */
    public final class PromoViewHolder extends BaseWalletViewHolder {

        public Promo promo;

        public PromoViewHolder(View view) {
            super(view);
        }

        /**
         * When promo is still null, the method ends in a throw instead of returning.
         */
        public final Promo getPromo() {
            Promo current = this.promo;
            if (current == null) {
                j.k("promo");
                throw null;
            }
            return current;
        }

        @Override
        public void bind(ListItem item) {
            this.promo = (Promo) item;
            Promo current = this.promo;
            // Title and footer are both set to black or both to white in each branch, so a
            // recycled view never keeps the previous color.
            if (current.getBlackText()) {
                ((TextView) this.itemView.findViewById(R.id.text_promo_preview_title)).setTextColor(Color.BLACK);
                ((TextView) this.itemView.findViewById(R.id.text_promo_preview_footer)).setTextColor(Color.BLACK);
            } else {
                ((TextView) this.itemView.findViewById(R.id.text_promo_preview_title)).setTextColor(Color.WHITE);
                ((TextView) this.itemView.findViewById(R.id.text_promo_preview_footer)).setTextColor(Color.WHITE);
            }

            ((TextView) this.itemView.findViewById(R.id.text_promo_preview_title)).setText(current.getPreviewTitle());
            ((TextView) this.itemView.findViewById(R.id.text_promo_preview_footer)).setText(current.getPreviewFooter());
            ViewGroup rootLayout = (ConstraintLayout) this.itemView.findViewById(R.id.layout_promo_preview_root);
            // The gradient runs from bottom-right to top-left, from the promo color to its
            // background color.
            GradientDrawable.Orientation orientation = GradientDrawable.Orientation.BR_TL;
            int[] gradientColors = new int[2];
            gradientColors[0] = current.getColor();
            gradientColors[1] = current.getBackgroundColor();
            GradientDrawable gradient = new GradientDrawable(orientation, gradientColors);
            gradient.setCornerRadius(AppExtensionsKt.dpToPxInt(5));
            rootLayout.setBackground(gradient);
            this.itemView.setOnClickListener(new PromoItemClick(0, this));
            this.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    getAdapter().differ.startDrag(PromoViewHolder.this);
                    return true;
                }
            });
            FrameLayout removeLayout = (FrameLayout) this.itemView.findViewById(R.id.layout_remove_promo);
            // The remove button is tinted with the promo color itself, not with a listener
            // gradient.
            removeLayout.setBackgroundTintList(ColorStateList.valueOf(current.getColor()));

            // Edit mode wires the remove button to PromoItemClick action 1. Otherwise the listener
            // is cleared and the button hidden.
            if (current.getEditMode()) {
                this.startWobble();
                ((FrameLayout) this.itemView.findViewById(R.id.layout_remove_promo)).setVisibility(View.VISIBLE);
                ((FrameLayout) this.itemView.findViewById(R.id.layout_remove_promo)).setOnClickListener(new PromoItemClick(1, this));
            } else {
                this.stopWobble();
                ((FrameLayout) this.itemView.findViewById(R.id.layout_remove_promo)).setOnClickListener(null);
                ((FrameLayout) this.itemView.findViewById(R.id.layout_remove_promo)).setVisibility(View.GONE);
            }

            // Glide's into() replaces any earlier request on the same ImageView, so a recycled
            // card shows the new logo once it loads.
            RequestManager requestManager = Glide.with(this.itemView.getContext());
            String imageUrl = current.getPreviewLogo();
            RequestBuilder<Drawable> request = requestManager.asDrawable().load(imageUrl);
            request.into((ImageView) this.itemView.findViewById(R.id.image_promo_preview_logo));
        }

        final WalletListAdapter getAdapter() {
            return WalletListAdapter.this;
        }
    }

    /**
     * Binds nothing; the footer shows its inflated layout unchanged.
     */
    public final class FooterViewHolder extends BaseWalletViewHolder {

        public FooterViewHolder(View view) {
            super(view);
        }

        @Override
        public void bind(ListItem item) {
        }
    }

    /**
     * Each bind configures and starts the skeleton shimmer; attach restarts it and detach stops
     * it.
     */
    public final class SkeletonViewHolder extends BaseWalletViewHolder {

        public SkeletonViewHolder(View view) {
            super(view);
        }

        @Override
        public void bind(ListItem item) {
            ((ShimmerLayout) this.itemView.findViewById(R.id.layout_skeleton_shimmer)).setMaskWidth(0.45F);
            ((ShimmerLayout) this.itemView.findViewById(R.id.layout_skeleton_shimmer)).setShimmerColor(Color.parseColor("#40FFFFFF"));
            ((ShimmerLayout) this.itemView.findViewById(R.id.layout_skeleton_shimmer)).setShimmerAnimationDuration(1500);
            ((ShimmerLayout) this.itemView.findViewById(R.id.layout_skeleton_shimmer)).setShimmerAngle(45);
            ((ShimmerLayout) this.itemView.findViewById(R.id.layout_skeleton_shimmer)).startShimmerAnimation();
        }
    }

    /**
     * Each bind sets a click listener that calls onAddWalletClick; the item passed in is ignored.
     */
    public final class AddButtonViewHolder extends BaseWalletViewHolder {

        public AddButtonViewHolder(View view) {
            super(view);
        }

        @Override
        public void bind(ListItem item) {
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WalletListAdapter.this.listener.onAddWalletClick();
                }
            });
        }
    }
}
