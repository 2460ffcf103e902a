/*
 * Drives a RecyclerView of mixed history rows (wallet transactions, exchanges, buys, sells, date
 * headers, skeleton placeholders and a footer) and supplies sticky date headers to
 * StickyHeaderDecoration. Callers hand entries to submitItems, or call loadSkeleton for
 * placeholders, and copies of those entries go to the ListAdapter differ; every lookup for view
 * types, binding and headers reads getCurrentList. getItemViewType maps each entry class to an
 * int, onCreateViewHolder maps that int to a layout and a holder, and onBindViewHolder passes the
 * entry to the holder's bind. The transaction, exchange and buy holders fill their views and set a
 * click listener that reaches HistoryActionListener through the holder's adapter field.
 */
package app.activity.list.ui;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import common.util.text.helpers.LayoutInflaterHelper;
import app.wallet.model2.TonTransaction;
import app.wallet.model2.Transaction;
import app.buy.model2.BuyTransaction;
import app.exchange2.ExchangeTransaction;
import app.exchange.model3.ExchangeStatus;
import app.history.entry.HistoryBuyEntry;
import app.history.entry.HistoryDateEntry;
import app.history.entry.HistoryEntry;
import app.history.entry.HistoryExchangeEntry;
import app.history.entry.HistoryFooter;
import app.history.entry.HistorySellEntry;
import app.history.entry.HistorySkeletonEntry;
import app.history.entry.HistoryTransactionEntry;
import app.ui.stickyheader.StickyHeaderDecoration;
import app.analytics.AppExtensionsKt;

import com.budiyev.android.circularprogressbar.CircularProgressBar;
import com.dordeza.android.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.IntIterator;
import kotlin.ranges.RangesKt;

import androidx.recyclerview.widget.ListAdapter;

/**
 * As a StickyHeaderAdapter it tells the decoration which positions are date headers, which header
 * governs an item, and how to fill the header view.
 */
public final class HistoryAdapter extends ListAdapter implements StickyHeaderDecoration.StickyHeaderAdapter {
    /**
     * Holds the entries exactly as last passed to submitItems and is emptied and refilled on every
     * call, while the differ holds copies of them.
     */
    public final List<HistoryEntry> items;
    /**
     * Receives row clicks; the click listener classes reach it through HistoryViewHolder.adapter.
     */
    public final HistoryActionListener listener;

    public HistoryAdapter(HistoryActionListener listener) {
        // Submitted lists are diffed with HistoryDiffCallback, so getCurrentList can lag behind
        // submitItems until the differ applies the new list.
        super(new androidx.recyclerview.widget.AsyncDifferConfig.Builder<>(new HistoryDiffCallback()).build());
        this.listener = listener;
        this.items = new ArrayList();
    }

    @Override // app.ui.stickyheader.StickyHeaderDecoration.StickyHeaderAdapter
    public int getHeaderLayoutRes(int i) {
        // Every header uses the date row layout, whatever the position.
        return R.layout.history_item_date;
    }

    @Override // app.ui.stickyheader.StickyHeaderDecoration.StickyHeaderAdapter
    public int getHeaderPositionForItem(int i) {
        // Walk back from the item to the first position and take the nearest header
        Iterable<Integer> range = RangesKt.downTo(i, 0);
        // Builds one pair per position from i down to 0, each pair holding whether that position
        // is a header and the position itself; sizeOrDefault only sets the initial capacity.
        ArrayList arrayList = new ArrayList(AppExtensionsKt.sizeOrDefault(range, 10));
        Iterator<Integer> it = range.iterator();
        while (it.hasNext()) {
            // nextInt yields the positions as ints, starting at i and ending at 0.
            int position = ((IntIterator) it).nextInt();
            arrayList.add(new Pair(Boolean.valueOf(isHeaderPosition(position)), Integer.valueOf(position)));
        }
        Pair pair = null;
        // Takes the first header pair in walking order, which is the highest header position not
        // above i. For the list [date, tx, tx, date, tx], item 2 yields 0, item 4 yields 3, and a
        // header item yields its own position.
        for (Object obj : arrayList) {
            if (((Boolean) ((Pair) obj).getFirst()).booleanValue()) {
                pair = (Pair) obj;
                break;
            }
        }
        if (pair != null) {
            Integer headerPosition = (Integer) pair.getSecond();
            if (headerPosition != null) {
                return headerPosition.intValue();
            }
        }
        // Reached when no position from i down to 0 is a header, for example when the list starts
        // with a transaction rather than a date.
        return -1;
    }

    @Override // app.ui.stickyheader.StickyHeaderDecoration.StickyHeaderAdapter
    public boolean isHeaderPosition(int i) {
        // A position of -1, or one at or beyond getItemCount(), counts as a non-header instead of being
        // looked up.
        if (i < getItemCount() && i != -1) {
            // Only HistoryDateEntry rows count as headers; every other entry type, skeletons and
            // the footer included, does not.
            return this.getCurrentList().get(i) instanceof HistoryDateEntry;
        }
        return false;
    }

    @Override // app.ui.stickyheader.StickyHeaderDecoration.StickyHeaderAdapter
    public void bindHeader(View view, int i) {
        // -1 is what getHeaderPositionForItem returns when there is no header at or above the
        // item, and in that case the header view is left untouched.
        if (i != -1) {
            TextView textView = (TextView) view.findViewById(R.id.text_date);
            HistoryEntry historyEntry = (HistoryEntry) this.getCurrentList().get(i);
            String date = null;
            // A non-date entry at i is treated like a missing date, so the header text becomes
            // empty rather than keeping its previous text.
            if (!(historyEntry instanceof HistoryDateEntry)) {
                historyEntry = null;
            }
            HistoryDateEntry historyDateEntry = (HistoryDateEntry) historyEntry;
            if (historyDateEntry != null) {
                date = historyDateEntry.date;
            }
            if (date == null) {
                date = "";
            }
            textView.setText(date);
        }
    }

    @Override // ListAdapter
    public int getItemViewType(int i) {
        // These ints must match the cases in onCreateViewHolder: 0 transaction, 1 date, 2
        // exchange, 3 buy, 4 sell, 5 skeleton, 6 footer. The order of the instanceof checks
        // matters only if one entry class extends another.
        Object obj = this.getCurrentList().get(i);
        if (obj instanceof HistoryTransactionEntry) {
            return 0;
        }
        if (obj instanceof HistoryExchangeEntry) {
            return 2;
        }
        if (obj instanceof HistoryBuyEntry) {
            return 3;
        }
        if (obj instanceof HistorySellEntry) {
            return 4;
        }
        if (obj instanceof HistoryDateEntry) {
            return 1;
        }
        if (obj instanceof HistorySkeletonEntry) {
            return 5;
        }
        if (obj instanceof HistoryFooter) {
            return 6;
        }
        // Any other HistoryEntry subtype fails here, so a new entry type needs both a case here
        // and a holder in onCreateViewHolder.
        throw new IllegalStateException("Unsupported view type");
    }

    @Override // ListAdapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Types 3 and 4 inflate the same buy layout but get different holders, and the footer type
        // uses view_stake_about_footer. Holders are created empty; their content arrives in
        // onBindViewHolder.
        switch (i) {
            case 0:
                View inflate = LayoutInflaterHelper.inflate(viewGroup, R.layout.history_item_transaction, viewGroup, false, "LayoutInflater.from(pare…ansaction, parent, false)");
                return new TransactionViewHolder(inflate);
            case 1:
                View inflate2 = LayoutInflaterHelper.inflate(viewGroup, R.layout.history_item_date, viewGroup, false, "LayoutInflater.from(pare…item_date, parent, false)");
                return new DateViewHolder(inflate2);
            case 2:
                View inflate3 = LayoutInflaterHelper.inflate(viewGroup, R.layout.history_item_exchange, viewGroup, false, "LayoutInflater.from(pare…_exchange, parent, false)");
                return new ExchangeViewHolder(inflate3);
            case 3:
                View inflate4 = LayoutInflaterHelper.inflate(viewGroup, R.layout.history_item_buy, viewGroup, false, "LayoutInflater.from(pare…_item_buy, parent, false)");
                return new BuyViewHolder(inflate4);
            case 4:
                View inflate5 = LayoutInflaterHelper.inflate(viewGroup, R.layout.history_item_buy, viewGroup, false, "LayoutInflater.from(pare…_item_buy, parent, false)");
                return new PendingBuyViewHolder(inflate5);
            case 5:
                View inflate6 = LayoutInflaterHelper.inflate(viewGroup, R.layout.history_item_skeleton, viewGroup, false, "LayoutInflater.from(pare…_skeleton, parent, false)");
                return new SkeletonViewHolder(inflate6);
            case 6:
                View inflate7 = LayoutInflaterHelper.inflate(viewGroup, R.layout.view_stake_about_footer, viewGroup, false, "LayoutInflater.from(pare…ut_footer, parent, false)");
                return new FooterViewHolder(inflate7);
            default:
                // Reached only for ints that getItemViewType never returns.
                throw new IllegalStateException("Unsupported view type");
        }
    }

    @Override // ListAdapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because every holder created above extends HistoryViewHolder; the entry
        // at i also chose the holder type, so each subclass's cast to its own entry class matches.
        HistoryViewHolder historyViewHolder = (HistoryViewHolder) viewHolder;
        // Reads getCurrentList rather than items, so binding matches the list the differ has
        // applied.
        Object obj = this.getCurrentList().get(i);
        historyViewHolder.bind((HistoryEntry) obj);
    }

    @Override // ListAdapter
    public void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        // Restarts the shimmer whenever a skeleton row comes back on screen, because a reattached
        // holder is not necessarily bound again.
        HistoryViewHolder historyViewHolder = (HistoryViewHolder) viewHolder;
        if (historyViewHolder instanceof SkeletonViewHolder) {
            View view = historyViewHolder.itemView;
            ((ShimmerLayout) view.findViewById(R.id.layout_shimmer)).startShimmerAnimation();
        }
    }

    @Override // ListAdapter
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        HistoryViewHolder historyViewHolder = (HistoryViewHolder) viewHolder;
        // Stops the shimmer when a skeleton row leaves the window; reattaching or binding starts
        // it again.
        if (historyViewHolder instanceof SkeletonViewHolder) {
            View view = historyViewHolder.itemView;
            ((ShimmerLayout) view.findViewById(R.id.layout_shimmer)).stopShimmerAnimation();
        }
    }

    public final void loadSkeleton() {
        ArrayList arrayList = new ArrayList();
        // i runs from 0 through 5 inclusive, so six placeholder rows are submitted, each getting
        // view type 5 and a SkeletonViewHolder.
        for (int i = 0; i <= 5; i++) {
            arrayList.add(new HistorySkeletonEntry(0L, 1));
        }
        // No commit callback is passed; a later submitItems call replaces the placeholders through
        // the same differ.
        submitItems(arrayList, null);
    }

    /**
     * items keeps the caller's entries, while submitList receives a new list of entry.copy() results. A
     * null list empties items and passes null on. runnable is forwarded unchanged.
     */
    public void submitItems(List<? extends HistoryEntry> list, Runnable runnable) {
        // Clearing first means a null or empty list leaves items empty rather than holding the
        // previous entries.
        this.items.clear();
        if (list != null) {
            this.items.addAll(list);
        }
        ArrayList arrayList = null;
        if (list != null) {
            // One copy per entry in the same order, so positions in getCurrentList line up with
            // positions in list.
            arrayList = new ArrayList(AppExtensionsKt.sizeOrDefault(list, 10));
            for (HistoryEntry entry : list) {
                arrayList.add(entry.copy());
            }
        }
        // runnable is the differ's commit callback and runs once the copied list has been applied.
        this.submitList(arrayList, runnable);
    }

    /**
     * Each callback receives the domain object held by the clicked row's entry, not the entry
     * itself.
     */
    public interface HistoryActionListener {
        void onBuyClicked(BuyTransaction buyTransaction);

        void onExchangeClicked(ExchangeTransaction exchangeTransaction);

        void onTransactionClicked(Transaction transaction);
    }

    public final class TransactionViewHolder extends HistoryViewHolder {
        /**
         * Divider view that the base bind shows or hides through getSeparatorView.
         */
        public final View separator;

        public TransactionViewHolder(View view) {
            super(view);
            View view2 = this.itemView;
            this.separator = view2.findViewById(R.id.view_tx_separator);
        }

        @SuppressLint({"SetTextI18n"})
        @Override // app.activity.list.ui.HistoryAdapter.HistoryViewHolder
        public void bind(HistoryEntry historyEntry) {
            super.bind(historyEntry);
            // The cast holds because only HistoryTransactionEntry maps to view type 0, the type
            // that creates this holder.
            HistoryTransactionEntry historyTransactionEntry = (HistoryTransactionEntry) historyEntry;
            Transaction transaction = historyTransactionEntry.transaction;
            // TonTransaction rows pick their icon and label from the type code; other transactions
            // only tell send from receive through isSend.
            if (transaction instanceof TonTransaction) {
                TonTransaction tonTransaction = (TonTransaction) transaction;
                // Codes 0 and 4 use the send icon, 1, 3 and 5 the receive icon, and 2 the staking
                // icon. Codes 3 and 5 share the reward label, 4 shows the withdraw fee label, and
                // 2 the stake label.
                switch (tonTransaction.type) {
                    case 0:
                        View view36 = this.itemView;
                        ((ImageView) view36.findViewById(R.id.image_tx_type)).setImageResource(R.drawable.ic_history_send);
                        View view37 = this.itemView;
                        TextView textView19 = (TextView) view37.findViewById(R.id.text_tx_type);
                        View view38 = this.itemView;
                        textView19.setText(view38.getContext().getString(R.string.history_entry_send));
                        View view39 = this.itemView;
                        TextView textView20 = (TextView) view39.findViewById(R.id.text_wallet_name);
                        // Every branch makes the wallet name visible; its text is set after the
                        // confirmation block.
                        textView20.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        View view40 = this.itemView;
                        ((ImageView) view40.findViewById(R.id.image_tx_type)).setImageResource(R.drawable.ic_history_receive);
                        View view41 = this.itemView;
                        TextView textView21 = (TextView) view41.findViewById(R.id.text_tx_type);
                        View view42 = this.itemView;
                        textView21.setText(view42.getContext().getString(R.string.history_entry_receive));
                        View view43 = this.itemView;
                        TextView textView22 = (TextView) view43.findViewById(R.id.text_wallet_name);
                        textView22.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                    case 5:
                        View view = this.itemView;
                        ((ImageView) view.findViewById(R.id.image_tx_type)).setImageResource(R.drawable.ic_history_receive);
                        View view2 = this.itemView;
                        TextView textView = (TextView) view2.findViewById(R.id.text_tx_type);
                        View view3 = this.itemView;
                        textView.setText(view3.getContext().getString(R.string.history_entry_reward));
                        View view4 = this.itemView;
                        TextView textView2 = (TextView) view4.findViewById(R.id.text_wallet_name);
                        textView2.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        View view5 = this.itemView;
                        ((ImageView) view5.findViewById(R.id.image_tx_type)).setImageResource(R.drawable.ic_histtory_staking);
                        View view6 = this.itemView;
                        TextView textView3 = (TextView) view6.findViewById(R.id.text_tx_type);
                        View view7 = this.itemView;
                        textView3.setText(view7.getContext().getString(R.string.wallet_card_stake_label));
                        View view8 = this.itemView;
                        TextView textView4 = (TextView) view8.findViewById(R.id.text_wallet_name);
                        textView4.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        View view9 = this.itemView;
                        ((ImageView) view9.findViewById(R.id.image_tx_type)).setImageResource(R.drawable.ic_history_send);
                        View view10 = this.itemView;
                        TextView textView5 = (TextView) view10.findViewById(R.id.text_tx_type);
                        View view11 = this.itemView;
                        textView5.setText(view11.getContext().getString(R.string.history_entry_withdraw_fee));
                        View view12 = this.itemView;
                        TextView textView6 = (TextView) view12.findViewById(R.id.text_wallet_name);
                        textView6.setVisibility(View.VISIBLE);
                        break;
                }
            } else if (transaction.isSend()) {
                View view13 = this.itemView;
                ((ImageView) view13.findViewById(R.id.image_tx_type)).setImageResource(R.drawable.ic_history_send);
                View view14 = this.itemView;
                TextView textView7 = (TextView) view14.findViewById(R.id.text_tx_type);
                View view15 = this.itemView;
                textView7.setText(view15.getContext().getString(R.string.history_entry_send));
                View view16 = this.itemView;
                TextView textView8 = (TextView) view16.findViewById(R.id.text_wallet_name);
                textView8.setVisibility(View.VISIBLE);
            } else {
                // Every transaction that isSend does not report as a send gets the receive icon
                // and label.
                View view17 = this.itemView;
                ((ImageView) view17.findViewById(R.id.image_tx_type)).setImageResource(R.drawable.ic_history_receive);
                View view18 = this.itemView;
                TextView textView9 = (TextView) view18.findViewById(R.id.text_tx_type);
                View view19 = this.itemView;
                textView9.setText(view19.getContext().getString(R.string.history_entry_receive));
                View view20 = this.itemView;
                TextView textView10 = (TextView) view20.findViewById(R.id.text_wallet_name);
                textView10.setVisibility(View.VISIBLE);
            }
            // There are three ranges. Zero or fewer confirmations shows the counter at progress 0
            // with "0/6", one to five shows progress equal to the count, and six or more hides the
            // counter. Each branch sets both visibilities explicitly because holders are reused
            // across rows.
            if (historyTransactionEntry.transaction.getConfirmations() <= 0) {
                View view21 = this.itemView;
                CircularProgressBar circularProgressBar = (CircularProgressBar) view21.findViewById(R.id.progress_confirmations);
                circularProgressBar.setVisibility(View.VISIBLE);
                View view22 = this.itemView;
                TextView textView11 = (TextView) view22.findViewById(R.id.text_confirmations_count);
                textView11.setVisibility(View.VISIBLE);
                View view23 = this.itemView;
                CircularProgressBar circularProgressBar2 = (CircularProgressBar) view23.findViewById(R.id.progress_confirmations);
                circularProgressBar2.setProgress(0.0f);
                View view24 = this.itemView;
                TextView textView12 = (TextView) view24.findViewById(R.id.text_confirmations_count);
                // Negative counts also land here and show "0/6" rather than the negative number.
                textView12.setText("0/6");
            } else {
                int confirmations = historyTransactionEntry.transaction.getConfirmations();
                if (1 <= confirmations && 5 >= confirmations) {
                    View view25 = this.itemView;
                    CircularProgressBar circularProgressBar3 = (CircularProgressBar) view25.findViewById(R.id.progress_confirmations);
                    circularProgressBar3.setVisibility(View.VISIBLE);
                    View view26 = this.itemView;
                    TextView textView13 = (TextView) view26.findViewById(R.id.text_confirmations_count);
                    textView13.setVisibility(View.VISIBLE);
                    View view27 = this.itemView;
                    CircularProgressBar circularProgressBar4 = (CircularProgressBar) view27.findViewById(R.id.progress_confirmations);
                    // Progress is the raw count, not a fraction: 3 confirmations set progress to
                    // 3.0 and the text to "3/6".
                    circularProgressBar4.setProgress((float) historyTransactionEntry.transaction.getConfirmations());
                    View view28 = this.itemView;
                    TextView textView14 = (TextView) view28.findViewById(R.id.text_confirmations_count);
                    textView14.setText(historyTransactionEntry.transaction.getConfirmations() + "/6");
                } else {
                    View view29 = this.itemView;
                    CircularProgressBar circularProgressBar5 = (CircularProgressBar) view29.findViewById(R.id.progress_confirmations);
                    // With View.GONE rows with 6 or more confirmations take no space for the
                    // counter.
                    circularProgressBar5.setVisibility(View.GONE);
                    View view30 = this.itemView;
                    TextView textView15 = (TextView) view30.findViewById(R.id.text_confirmations_count);
                    textView15.setVisibility(View.GONE);
                }
            }
            View view31 = this.itemView;
            TextView textView16 = (TextView) view31.findViewById(R.id.text_wallet_name);
            // The same coin name is paired with the formatted amount in the balance text below.
            textView16.setText(historyTransactionEntry.transaction.getCoinName());
            // A new listener per bind ties the click to this entry and replaces the one set by the
            // reused itemView's previous bind.
            this.itemView.setOnClickListener(new TransactionClickListener(historyTransactionEntry, this));
            View view32 = this.itemView;
            TextView textView17 = (TextView) view32.findViewById(R.id.text_balance);
            View view33 = this.itemView;
            // Fills two_strings_placeholder with the formatCoinAmount result and the coin name.
            textView17.setText(view33.getContext().getString(R.string.two_strings_placeholder, AppExtensionsKt.formatCoinAmount(historyTransactionEntry.transaction.getAmount()), historyTransactionEntry.transaction.getCoinName()));
            View view34 = this.itemView;
            TextView textView18 = (TextView) view34.findViewById(R.id.text_fiat_balance);
            View view35 = this.itemView;
            // The fiat line uses the same placeholder, filled with formatFiatAmount of the
            // selected fiat value and the selected fiat name.
            textView18.setText(view35.getContext().getString(R.string.two_strings_placeholder, AppExtensionsKt.formatFiatAmount(historyTransactionEntry.transaction.getSelectedFiatValue(), 0, false, 3), historyTransactionEntry.transaction.getSelectedFiatName()));
        }

        @Override // app.activity.list.ui.HistoryAdapter.HistoryViewHolder
        public View getSeparatorView() {
            // Non-null, so the base bind updates this row's divider.
            return this.separator;
        }
    }

    /**
     * Base class for every row holder. Its bind only sets divider visibility, and a subclass opts
     * out by returning null from getSeparatorView.
     */
    public abstract class HistoryViewHolder extends RecyclerView.ViewHolder {
        // Enclosing adapter, reached by the click listeners
        final HistoryAdapter adapter = HistoryAdapter.this;

        public HistoryViewHolder(View view) {
            super(view);
        }

        public void bind(HistoryEntry historyEntry) {
            // i stays 1 (divider invisible) unless the row above exists and is not a date header,
            // in which case it becomes 0 (divider visible).
            int i = 1;
            // If getItemCount() is 0 or P0() - 1 is below 0, the entry is not looked up and i stays 1.
            if (HistoryAdapter.this.getItemCount() != 0 && getAdapterPosition() - 1 >= 0) {
                // Uses the holder's adapter position at bind time. In [date, tx, tx], the tx at 1
                // follows a date and hides its divider, while the tx at 2 follows a tx and shows
                // it.
                if (!(HistoryAdapter.this.getCurrentList().get(getAdapterPosition() - 1) instanceof HistoryDateEntry)) {
                    i = 0;
                }
            }
            View separatorView = getSeparatorView();
            if (separatorView != null) {
                // INVISIBLE rather than GONE, so a hidden divider keeps its space in the layout.
                separatorView.setVisibility(i != 0 ? View.INVISIBLE : View.VISIBLE);
            }
        }

        /**
         * Return null when the row has no divider; the base bind then skips the visibility step.
         */
        public abstract View getSeparatorView();
    }

    public final class DateViewHolder extends HistoryViewHolder {
        public DateViewHolder(View view) {
            super(view);
        }

        @Override // app.activity.list.ui.HistoryAdapter.HistoryViewHolder
        public void bind(HistoryEntry historyEntry) {
            // The base bind has no effect here because getSeparatorView returns null.
            super.bind(historyEntry);
            View view = this.itemView;
            TextView textView = (TextView) view.findViewById(R.id.text_date);
            // The cast holds because only HistoryDateEntry maps to view type 1.
            textView.setText(((HistoryDateEntry) historyEntry).date);
        }

        @Override // app.activity.list.ui.HistoryAdapter.HistoryViewHolder
        public View getSeparatorView() {
            // Date rows have no divider.
            return null;
        }
    }

    public final class ExchangeViewHolder extends HistoryViewHolder {
        public final View separator;

        public ExchangeViewHolder(View view) {
            super(view);
            View view2 = this.itemView;
            // Divider that the base bind shows or hides.
            this.separator = view2.findViewById(R.id.view_exchange_separator);
        }

        @Override // app.activity.list.ui.HistoryAdapter.HistoryViewHolder
        public void bind(HistoryEntry historyEntry) {
            super.bind(historyEntry);
            // The cast holds because only HistoryExchangeEntry maps to view type 2.
            HistoryExchangeEntry historyExchangeEntry = (HistoryExchangeEntry) historyEntry;
            View view = this.itemView;
            TextView textView = (TextView) view.findViewById(R.id.text_wallet_from);
            textView.setText(historyExchangeEntry.exchange.currencyFrom);
            View view2 = this.itemView;
            TextView textView2 = (TextView) view2.findViewById(R.id.text_wallet_to);
            textView2.setText(historyExchangeEntry.exchange.currencyTo);
            View view3 = this.itemView;
            TextView textView3 = (TextView) view3.findViewById(R.id.text_exchange_amount_from);
            View view4 = this.itemView;
            // The from side pairs amountFrom with currencyFrom; the to side below uses
            // amountExpectedTo with currencyTo.
            textView3.setText(view4.getContext().getString(R.string.two_strings_placeholder, AppExtensionsKt.formatCoinAmount(historyExchangeEntry.exchange.amountFrom), historyExchangeEntry.exchange.currencyFrom));
            View view5 = this.itemView;
            TextView textView4 = (TextView) view5.findViewById(R.id.text_exchange_amount_to);
            View view6 = this.itemView;
            textView4.setText(view6.getContext().getString(R.string.two_strings_placeholder, AppExtensionsKt.formatCoinAmount(historyExchangeEntry.exchange.amountExpectedTo), historyExchangeEntry.exchange.currencyTo));
            // HOLD is the only status that shows text_kyc. Its paint flags get 8 ORed in while the
            // existing flags are kept, and repeating this on rebind changes nothing. Every other
            // status hides the view with GONE.
            if (historyExchangeEntry.exchange.status == ExchangeStatus.HOLD) {
                View view7 = this.itemView;
                TextView textView5 = (TextView) view7.findViewById(R.id.text_kyc);
                View view8 = this.itemView;
                TextView textView6 = (TextView) view8.findViewById(R.id.text_kyc);
                textView5.setPaintFlags(textView6.getPaintFlags() | 8);
                View view9 = this.itemView;
                TextView textView7 = (TextView) view9.findViewById(R.id.text_kyc);
                textView7.setVisibility(View.VISIBLE);
            } else {
                View view10 = this.itemView;
                TextView textView8 = (TextView) view10.findViewById(R.id.text_kyc);
                textView8.setVisibility(View.GONE);
            }
            View view11 = this.itemView;
            ImageView imageView = (ImageView) view11.findViewById(R.id.image_exchange_error);
            // The error icon shows only for FAILED; every other status, HOLD included, hides it.
            imageView.setVisibility(historyExchangeEntry.exchange.status != ExchangeStatus.FAILED ? View.GONE : View.VISIBLE);
            // Replaces any listener left from a previous bind of this reused row.
            this.itemView.setOnClickListener(new ExchangeClickListener(historyExchangeEntry, this));
        }

        @Override // app.activity.list.ui.HistoryAdapter.HistoryViewHolder
        public View getSeparatorView() {
            return this.separator;
        }
    }

    @SuppressLint({"SetTextI18n"})
    public final class BuyViewHolder extends HistoryViewHolder {
        public final View separator;

        public BuyViewHolder(View view) {
            super(view);
            View view2 = this.itemView;
            // Divider id from history_item_buy, which PendingBuyViewHolder also inflates.
            this.separator = view2.findViewById(R.id.view_buy_separator);
        }

        @Override // app.activity.list.ui.HistoryAdapter.HistoryViewHolder
        public void bind(HistoryEntry historyEntry) {
            super.bind(historyEntry);
            // The cast holds because only HistoryBuyEntry maps to view type 3.
            HistoryBuyEntry historyBuyEntry = (HistoryBuyEntry) historyEntry;
            View view = this.itemView;
            TextView textView = (TextView) view.findViewById(R.id.text_buy_wallet_name);
            textView.setText(historyBuyEntry.buy.digitalCurrency);
            View view2 = this.itemView;
            TextView textView2 = (TextView) view2.findViewById(R.id.text_purchase_amount);
            View view3 = this.itemView;
            textView2.setText(view3.getContext().getString(R.string.two_strings_placeholder, AppExtensionsKt.formatCoinAmount(historyBuyEntry.buy.digitalAmount), historyBuyEntry.buy.digitalCurrency));
            // A zero fiat value hides the fiat line instead of showing a zero amount. Otherwise
            // the line is made visible again, since an earlier bind of the reused row may have
            // hidden it.
            if (AppExtensionsKt.isZero(historyBuyEntry.buy.selectedFiatValue)) {
                View view4 = this.itemView;
                TextView textView3 = (TextView) view4.findViewById(R.id.text_purchase_fiat_amount);
                textView3.setVisibility(View.GONE);
            } else {
                View view5 = this.itemView;
                TextView textView4 = (TextView) view5.findViewById(R.id.text_purchase_fiat_amount);
                textView4.setVisibility(View.VISIBLE);
                View view6 = this.itemView;
                TextView textView5 = (TextView) view6.findViewById(R.id.text_purchase_fiat_amount);
                View view7 = this.itemView;
                textView5.setText(view7.getContext().getString(R.string.two_strings_placeholder, AppExtensionsKt.formatFiatAmount(historyBuyEntry.buy.selectedFiatValue, 0, false, 3), historyBuyEntry.buy.selectedFiatName));
            }
            // The buy object reaches onBuyClicked through BuyClickListener.
            this.itemView.setOnClickListener(new BuyClickListener(historyBuyEntry, this));
        }

        @Override // app.activity.list.ui.HistoryAdapter.HistoryViewHolder
        public View getSeparatorView() {
            return this.separator;
        }
    }

    /**
     * Holder for view type 4, which getItemViewType gives to HistorySellEntry; it is inflated from
     * the buy layout.
     */
    @SuppressLint({"SetTextI18n"})
    public final class PendingBuyViewHolder extends HistoryViewHolder {
        public final View separator;

        public PendingBuyViewHolder(View view) {
            super(view);
            View view2 = this.itemView;
            // Same divider id as BuyViewHolder, because both inflate history_item_buy.
            this.separator = view2.findViewById(R.id.view_buy_separator);
        }

        // Sets no views and skips the base bind, so the row shows the buy layout as inflated and
        // its divider keeps its layout visibility.
        @Override // app.activity.list.ui.HistoryAdapter.HistoryViewHolder
        public void bind(HistoryEntry historyEntry) {
        }

        @Override // app.activity.list.ui.HistoryAdapter.HistoryViewHolder
        public View getSeparatorView() {
            return this.separator;
        }
    }

    public final class SkeletonViewHolder extends HistoryViewHolder {
        public SkeletonViewHolder(View view) {
            super(view);
        }

        /**
         * Reapplies the shimmer settings on every bind and then starts the animation.
         * onViewAttachedToWindow starts it as well, and the base bind is skipped because skeleton
         * rows have no divider.
         */
        @Override // app.activity.list.ui.HistoryAdapter.HistoryViewHolder
        public void bind(HistoryEntry historyEntry) {
            View view = this.itemView;
            ((ShimmerLayout) view.findViewById(R.id.layout_shimmer)).setMaskWidth(0.3f);
            View view2 = this.itemView;
            ((ShimmerLayout) view2.findViewById(R.id.layout_shimmer)).setShimmerColor(Color.parseColor("#4DFFFFFF"));
            View view3 = this.itemView;
            ((ShimmerLayout) view3.findViewById(R.id.layout_shimmer)).setShimmerAnimationDuration(2000);
            View view4 = this.itemView;
            ((ShimmerLayout) view4.findViewById(R.id.layout_shimmer)).setShimmerAngle(45);
            View view5 = this.itemView;
            ((ShimmerLayout) view5.findViewById(R.id.layout_shimmer)).startShimmerAnimation();
        }

        @Override // app.activity.list.ui.HistoryAdapter.HistoryViewHolder
        public View getSeparatorView() {
            // Skeleton rows have no divider.
            return null;
        }
    }

    public final class FooterViewHolder extends HistoryViewHolder {
        public FooterViewHolder(View view) {
            super(view);
        }

        /**
         * The footer shows its layout as inflated; nothing is read from the entry.
         */
        @Override // app.activity.list.ui.HistoryAdapter.HistoryViewHolder
        public void bind(HistoryEntry historyEntry) {
        }

        @Override // app.activity.list.ui.HistoryAdapter.HistoryViewHolder
        public View getSeparatorView() {
            // The footer has no divider.
            return null;
        }
    }
}
