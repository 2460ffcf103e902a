/*
 * Commands the receive screen accepts from its presenter; ReceiveViewProxy implements each one as
 * a recorded command.
 */
package app.receive;

import com.arellomobile.mvp.MvpView;
import app.wallet.model3.Coin;

import java.util.List;

public interface ReceiveView extends MvpView {

  public void showBackupDialog();

  /**
   * selectedIndex is -1 when the current wallet is missing from tabs.
   */
  public void showTabs(List<? extends Coin> tabs, int selectedIndex, boolean hasMultipleBtcWallets,
      boolean hasMultipleEthWallets);

  public void showWallet(Coin wallet, boolean isSelected);

  public void showBackupView();

  public void showOverlayWarning();

  public void showShareScreen(String shortName, String address);
}
