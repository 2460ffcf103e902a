/*
 * Screen contract for the resources flow: five preformatted figures plus two argument-free
 * navigation calls.
 */
package app.torvafen.resources;

import app.base.mvp.BaseView;

public interface ResourcesView extends BaseView {

    void navigateToResources();

    void showTxData(String eos, String eosPrice, String bytes, String fee, String feePercent);

    void navigateToMainWallet();
}
