/*
 * Lists the commands a presenter can send to the account resource screen. They toggle the CPU, NET
 * and RAM update buttons, show or hide loading, show resources, and make two navigations that
 * receive the resources.
 */
package app.eos.accountresource;

import app.base.mvp.BaseView;
import app.eos.model2.EosAccountResources;

public interface AccountResourceView extends BaseView {
    void disableUpdateRamButton();

    void disableUpdateNetButton();

    void enableUpdateRamButton();

    void showLoading();

    void hideLoading();

    void enableUpdateCpuButton();

    void navigateToUpdateCpuNet(EosAccountResources accountResources);

    void showAccountResources(EosAccountResources accountResources);

    void navigateToTorvaFen(EosAccountResources accountResources);

    void disableUpdateCpuButton();

    void enableUpdateNetButton();
}
