package app.market.news.holder;

import l0.s.c.m;

import app.market.model.FeedItem;

import r0.s.c.j;

public final class NewsItemDiffCallback extends m.e {

  /**
   * Новости сравниваются целиком, остальные элементы - только по виду.
   */
  @Override
  public boolean a(Object oldObject, Object newObject) {
    // Both arguments are cast unchecked, so a list element that is not a FeedItem throws
    // ClassCastException here.
    FeedItem oldItem = (FeedItem) oldObject;
    FeedItem newItem = (FeedItem) newObject;
    // A News paired with any other kind, or two different non-News kinds, gives false.
    return oldItem instanceof FeedItem.News && newItem instanceof FeedItem.News ? j.a(oldItem, newItem) :
        oldItem instanceof FeedItem.Divider && newItem instanceof FeedItem.Divider ||
            oldItem instanceof FeedItem.Footer && newItem instanceof FeedItem.Footer;
  }

  /**
   * Сравнение по идентификатору.
   */
  @Override
  public boolean b(Object oldObject, Object newObject) {
    FeedItem oldItem = (FeedItem) oldObject;
    FeedItem newItem = (FeedItem) newObject;
    return j.a(oldItem.getId(), newItem.getId());
  }
}
