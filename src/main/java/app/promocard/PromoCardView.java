/*
 * Commands the promo card presenter can send to its screen: open a URL or switch the text theme.
 */
package app.promocard;

import app.base.mvp.BaseView;

public interface PromoCardView extends BaseView {

    void openUrl(String url);

    void showBlackTextTheme();

    void showWhiteTextTheme();
}
