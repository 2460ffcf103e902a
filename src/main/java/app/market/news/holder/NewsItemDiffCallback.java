/*
 * DiffUtil callback for news list entries; both methods cast their arguments to NewsListItem.
 */
package app.market.news.holder;

import androidx.recyclerview.widget.DiffUtil;

import app.market.model.NewsListItem;

import r0.s.c.j;

public final class NewsItemDiffCallback extends DiffUtil.ItemCallback {

  /**
   * Новости сравниваются целиком, остальные элементы - только по виду.
   */
  @Override
  public boolean areContentsTheSame(Object oldObject, Object newObject) {
    // Mixed kinds give false, e.g. an old Header against a new News counts as changed content.
    NewsListItem oldItem = (NewsListItem) oldObject;
    NewsListItem newItem = (NewsListItem) newObject;
    return oldItem instanceof NewsListItem.News && newItem instanceof NewsListItem.News ? j.a(oldItem, newItem) :
        oldItem instanceof NewsListItem.Divider && newItem instanceof NewsListItem.Divider ||
            oldItem instanceof NewsListItem.Header && newItem instanceof NewsListItem.Header;
  }

  /**
   * Сравнение по идентификатору.
   */
  @Override
  public boolean areItemsTheSame(Object oldObject, Object newObject) {
    NewsListItem oldItem = (NewsListItem) oldObject;
    NewsListItem newItem = (NewsListItem) newObject;
    // Identity rests on getId alone, so entries with equal ids but other fields changed are
    // matched and then rebound.
    return j.a(oldItem.getId(), newItem.getId());
  }
}
