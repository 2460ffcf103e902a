/*
 * Maps cached MarketNews rows back to News for observeSavedNews, field by field with no unit
 * change, since saveNews stores the millisecond values News already holds.
 */
package app.market.feed;

import app.market.block.MarketNews;
import app.market.model2.News;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public final class TopNewsMapper implements Function {
  @Override
  public Object apply(Object value) {
    return invoke((List<MarketNews>) value);
  }

  public final List<News> invoke(List<MarketNews> news) {
    List<News> tmp = new ArrayList<>(news.size());

    for (MarketNews it : news) {
      tmp.add(new News(it.getId(), it.getTitle(), it.getUrl(), it.getSource(),
          it.getCreatedAt(), it.getUpdatedAt()));
    }

    return tmp;
  }
}
