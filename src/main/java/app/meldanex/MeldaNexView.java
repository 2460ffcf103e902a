package app.meldanex;

import app.base.mvp.BaseView;
import app.fee.simple.SimpleFee;

/**
 * Each method here has a matching command class in MeldaNexPresenter.
 */
public interface MeldaNexView extends BaseView {

    void selectMeldaNex();

    void showMeldaNexPrice(String coinPrice, String fiatPrice, String coinSymbolInUpperCase);

    void applyMeldaNex(SimpleFee meldaNex);

}
