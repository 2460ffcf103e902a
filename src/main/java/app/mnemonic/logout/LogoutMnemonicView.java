/*
 * Display calls for the log-out check: clear the inputs, toggle log-out, flag an error on each of
 * four words, show the asked indexes, or switch views.
 */
package app.mnemonic.logout;

import app.base.mvp.BaseView;

import java.util.List;

public interface LogoutMnemonicView extends BaseView {
    void clearFields();

    void enableLogOut(boolean z);

    void logOut();

    void showErrorFirstWord(boolean z);

    void showErrorFourthWord(boolean z);

    void showErrorSecondWord(boolean z);

    void showErrorThirdWord(boolean z);

    void showIndexes(List<Integer> list);

    void showMnemonicView();

    void showPinView();
}
