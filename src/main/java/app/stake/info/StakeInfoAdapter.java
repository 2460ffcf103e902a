/*
 * Shows pool info rows in a RecyclerView: one content row per pool info item, with a footer at the
 * end. Each row's class picks its view type, the type picks which holder and layout are built, and
 * the bound holder fills in its views. Tapping the value of a highlighted content row passes that
 * value to the AddressClickListener given to the constructor.
 */
package app.stake.info;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import common.util.text.helpers.LayoutInflaterHelper;
import app.ton.briverix.PoolInfoFactory.PoolInfo.PoolInfoItem;
import app.analytics.AppExtensionsKt;

import com.dordeza.android.R;

import androidx.recyclerview.widget.ListAdapter;

import kotlin.Unit;
import r0.s.c.j;

public final class StakeInfoAdapter extends ListAdapter<StakeInfoAdapter.ViewItem, StakeInfoAdapter.ItemViewHolder> {

    public final AddressClickListener listener;

    public StakeInfoAdapter(AddressClickListener listener) {
        // AboutDiffCallback compares the rows whenever a new list is submitted.
        super(new androidx.recyclerview.widget.AsyncDifferConfig.Builder<>(new AboutDiffCallback()).build());

        j.e(listener, "listener");
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        ViewItem viewItem = (ViewItem) getCurrentList().get(position);

        // ContentItem maps to type 0 and any other row to type 1, so two content rows and a footer
        // give types 0, 0, 1. onCreateViewHolder must use the same numbers.
        return viewItem instanceof ContentItem ? 0 : 1;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        j.e(parent, "parent");

        ItemViewHolder holder;
        switch (viewType) {
            case 0:
                holder = new ContentViewHolder(LayoutInflaterHelper.inflate(parent, R.layout.view_stake_about_item, parent, false, "LayoutInflater.from(pare…bout_item, parent, false)"));
                break;
            case 1:
                holder = new FooterViewHolder(LayoutInflaterHelper.inflate(parent, R.layout.view_stake_about_footer, parent, false, "LayoutInflater.from(pare…ut_footer, parent, false)"));
                break;
            default:
                // Only reached if getItemViewType returns a type other than 0 or 1.
                throw new IllegalStateException("unknown view holder type");
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

        j.e(itemViewHolder, "holder");

        Object object = getCurrentList().get(position);
        j.d(object, "getItem(position)");
        itemViewHolder.bind((ViewItem) object);
    }

    /**
     * Receives the value text of a highlighted content row when it is tapped.
     */
    public interface AddressClickListener {
        void onAddressClick(String address);
    }

    /**
     * Marker for adapter rows; getItemViewType tells the kinds apart by class.
     */
    public interface ViewItem {
    }

    public static final class ContentItem implements ViewItem {
        /**
         * The pool info item whose title and value this row shows. Its highlighted flag sets the
         * value color and whether taps are handled.
         */
        public final PoolInfoItem content;

        public ContentItem(PoolInfoItem content) {
            j.e(content, "content");

            this.content = content;
        }
    }

    /**
     * Carries no data; its row only shows the footer layout.
     */
    public static final class FooterItem implements ViewItem {
    }

    public abstract static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(View view) {
            super(view);

            j.e(view, "view");
        }

        /**
         * Fills the holder's views from a row. It runs on every bind, including when a recycled
         * holder gets a new row.
         */
        public abstract void bind(ViewItem item);
    }

    public final class ContentViewHolder extends ItemViewHolder {
        public ContentViewHolder(View view) {
            super(view);
            j.e(view, "view");
        }

        @Override
        public void bind(ViewItem viewItem) {
            j.e(viewItem, "viewItem");

            // The cast holds because only ContentItem rows get type 0, and so this holder.
            ContentItem contentItem = (ContentItem) viewItem;
            View itemView = this.itemView;
            j.d(itemView, "itemView");
            TextView textView = (TextView) itemView.findViewById(R.id.tvValue);
            j.d(textView, "itemView.tvValue");
            textView.setText(contentItem.content.value);
            View itemView2 = this.itemView;
            j.d(itemView2, "itemView");
            TextView textView2 = (TextView) itemView2.findViewById(R.id.tVtitle);
            j.d(textView2, "itemView.tVtitle");
            textView2.setText(contentItem.content.title);

            // Both branches set the color because holders are recycled; setting it only when
            // highlighted would leave a reused row with the link color.
            if (contentItem.content.highlighted) {
                View itemView3 = this.itemView;
                j.d(itemView3, "itemView");
                ((TextView) itemView3.findViewById(R.id.tvValue)).setTextColor(itemView3.getResources().getColor(R.color.blue_link));
            } else {
                View itemView4 = this.itemView;
                j.d(itemView4, "itemView");
                ((TextView) itemView4.findViewById(R.id.tvValue)).setTextColor(itemView4.getResources().getColor(R.color.black40));
            }

            View itemView5 = this.itemView;
            j.d(itemView5, "itemView");
            TextView valueView = (TextView) itemView5.findViewById(R.id.tvValue);
            j.d(valueView, "itemView.tvValue");
            AppExtensionsKt.setSafeOnClickListener(valueView, (kotlin.jvm.functions.Function0) new kotlin.jvm.functions.Function0<Unit>() {
                @Override
                public Unit invoke() {
                    PoolInfoItem item = contentItem.content;

                    // Taps on rows that aren't highlighted are ignored, so only highlighted values
                    // reach the listener.
                    if (item.highlighted) {
                        listener.onAddressClick(item.value);
                    }

                    return Unit.INSTANCE;
                }
            });
        }
    }

    public final class FooterViewHolder extends ItemViewHolder {
        public FooterViewHolder(View view) {
            super(view);
            j.e(view, "view");
        }

        @Override
        public void bind(ViewItem viewItem) {
            // Nothing is filled in from the row.
            j.e(viewItem, "viewItem");
        }
    }
}
