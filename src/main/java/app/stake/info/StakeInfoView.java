/*
 * Screen actions: replace the list rows, and open a URL in a browser.
 */
package app.stake.info;

import app.base.mvp.BaseView;

import java.util.List;

public interface StakeInfoView extends BaseView {
    void showItems(List<StakeInfoAdapter.ViewItem> items);

    void showInBrowser(String address);
}
