/*
 * Stateless shared function that MarketNewsListPresenter applies after PagingDataMapper. It
 * returns each PagingData with NewsListItem.Header as its header item.
 */
package app.market.newslist;

import app.market.model.NewsListItem;

import androidx.paging.PagingData;
import androidx.paging.TerminalSeparatorType;

import o0.b.d0.j;

public final class HeaderInserter<T, R> implements j {
    public static final HeaderInserter instance = new HeaderInserter<>();

    // Prepends NewsListItem.Header to the paging data.
    @Override
    public Object apply(Object obj) {
        PagingData pagingData = (PagingData) obj;
        r0.s.c.j.e(pagingData, "it");
        NewsListItem.Header header = NewsListItem.Header.INSTANCE;
        // With FULLY_COMPLETE, the Paging library adds the header only once loading has reached
        // the start of the list, so the header never sits above items still to come.
        TerminalSeparatorType separatorType = TerminalSeparatorType.FULLY_COMPLETE;
        r0.s.c.j.e(pagingData, "$this$insertHeaderItem");
        r0.s.c.j.e(separatorType, "terminalSeparatorType");
        r0.s.c.j.e(header, "item");
        return androidx.paging.PagingDataTransforms.insertHeaderItem(pagingData, separatorType, header);
    }
}
