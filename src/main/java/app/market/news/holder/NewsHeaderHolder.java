/*
 * Holder for the news header row; bind ignores its item, so the row shows only its inflated
 * layout.
 */
package app.market.news.holder;

import android.view.View;

import app.market.holder.NewsViewHolder;
import app.market.model.NewsListItem;

/**
 * Холдер заголовка новостей.
 */
public final class NewsHeaderHolder extends NewsViewHolder {

  public NewsHeaderHolder(View view) {
    super(view);
  }

  @Override
  public void bind(NewsListItem item) {
  }
}
