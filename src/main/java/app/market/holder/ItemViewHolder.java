package app.market.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.market.model.RatesListItem;

import r0.s.c.j;

/**
 * Base for rate rows; subclasses render one RatesListItem per bind call.
 */
public abstract class ItemViewHolder extends RecyclerView.ViewHolder {
    /** The row's view, under the name (RecyclerView.ViewHolder's itemView) that the holders read. */
    public final View y;

    public ItemViewHolder(View view) {
        super(view);
        j.e(view, "view");
        this.y = view;
    }

    public abstract void bind(RatesListItem ratesListItem);
}
