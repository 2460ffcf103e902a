/*
 * Base RecyclerView holder for news rows; subclasses implement bind to show one NewsListItem in
 * the view given at construction.
 */
package app.market.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.market.model.NewsListItem;

import r0.s.c.j;

public abstract class NewsViewHolder extends RecyclerView.ViewHolder {
    public NewsViewHolder(View view) {
        super(view);
        j.e(view, "view");
    }

    public abstract void bind(NewsListItem newsListItem);
}
