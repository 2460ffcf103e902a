/*
 * Implements ReceiveView by turning each call into a command object that records its arguments.
 * Each method builds its command and passes it to beforeApply. Only if the set it reads as views
 * is non-null and non-empty does it call the same method on every member and then pass the command
 * to afterApply. Each command's a(target) replays its call on a ReceiveView; the command gives a
 * tag string and OneExecutionStateStrategy to its superclass.
 */
package app.receive;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;

import app.wallet.model3.Coin;

import java.util.List;
import java.util.Set;

public class ReceiveViewProxy extends b.c.a.l.a<ReceiveView> implements ReceiveView {

  public class ShareScreenCommand extends b.c.a.l.b_2 {
    public final String address;
    public final String walletName;

    public ShareScreenCommand(String walletName, String address) {
      // The tag is "startShareScreen", not the method's name.
      super("startShareScreen", OneExecutionStateStrategy.class);
      this.walletName = walletName;
      this.address = address;
    }

    /**
     * Replays the call with the recorded values; a target that is not a ReceiveView throws
     * ClassCastException.
     */
    @Override
    public void a(b.c.a.f target) {
      ((ReceiveView) target).showShareScreen(walletName, address);
    }
  }

  @Override
  public void showShareScreen(String walletName, String address) {
    ShareScreenCommand event = new ShareScreenCommand(walletName, address);
    // beforeApply receives the command even when no view is present.
    b.c.a.l.c<ReceiveView> commands = this.y;
    commands.beforeApply(event);
    Set<ReceiveView> views = this.z;
    // With no views, afterApply is skipped, so only beforeApply has seen this command.
    if (views != null && !views.isEmpty()) {
      for (ReceiveView view : this.z) {
        view.showShareScreen(walletName, address);
      }
      b.c.a.l.c<ReceiveView> afterCommands = this.y;
      afterCommands.afterApply(event);
    }
  }

  public class ShowOverlayWarningCommand extends b.c.a.l.b_2 {

    public ShowOverlayWarningCommand() {
      // The tag "showOverlayWarningView" differs from the method name.
      super("showOverlayWarningView", OneExecutionStateStrategy.class);
    }

    @Override
    public void a(b.c.a.f target) {
      ((ReceiveView) target).showOverlayWarning();
    }
  }

  @Override
  public void showOverlayWarning() {
    // Follows the same sequence as showShareScreen: record, call each view, then afterApply.
    ShowOverlayWarningCommand event = new ShowOverlayWarningCommand();
    b.c.a.l.c<ReceiveView> commands = this.y;
    commands.beforeApply(event);
    Set<ReceiveView> views = this.z;
    if (views != null && !views.isEmpty()) {
      for (ReceiveView view : this.z) {
        view.showOverlayWarning();
      }
      b.c.a.l.c<ReceiveView> afterCommands = this.y;
      afterCommands.afterApply(event);
    }
  }

  public class ShowBackupDialogCommand extends b.c.a.l.b_2 {

    public ShowBackupDialogCommand() {
      super("showBackupDialog", OneExecutionStateStrategy.class);
    }

    @Override
    public void a(b.c.a.f target) {
      ((ReceiveView) target).showBackupDialog();
    }
  }

  @Override
  public void showBackupDialog() {
    // Follows the same sequence; the command takes no arguments, so a replay only repeats the
    // call.
    ShowBackupDialogCommand event = new ShowBackupDialogCommand();
    b.c.a.l.c<ReceiveView> commands = this.y;
    commands.beforeApply(event);
    Set<ReceiveView> views = this.z;
    if (views != null && !views.isEmpty()) {
      for (ReceiveView view : this.z) {
        view.showBackupDialog();
      }
      b.c.a.l.c<ReceiveView> afterCommands = this.y;
      afterCommands.afterApply(event);
    }
  }

  public class ShowTabsCommand extends b.c.a.l.b_2 {

    /**
     * The list reference is kept as passed, so later changes to that list show up when the command
     * is replayed.
     */
    public final List<? extends Coin> tabs;
    /**
     * May be -1, which TabsUpdater passes when the current wallet is not in tabs.
     */
    public final int selectedIndex;
    public final boolean hasMultipleBtcWallets;
    public final boolean hasMultipleEthWallets;

    public ShowTabsCommand(List<? extends Coin> tabs, int selectedIndex,
        boolean hasMultipleBtcWallets, boolean hasMultipleEthWallets) {
      super("showTabs", OneExecutionStateStrategy.class);
      this.tabs = tabs;
      this.selectedIndex = selectedIndex;
      this.hasMultipleBtcWallets = hasMultipleBtcWallets;
      this.hasMultipleEthWallets = hasMultipleEthWallets;
    }

    /**
     * Passes the recorded tabs, index and both flags unchanged.
     */
    @Override
    public void a(b.c.a.f target) {
      ((ReceiveView) target).showTabs(tabs, selectedIndex, hasMultipleBtcWallets,
          hasMultipleEthWallets);
    }
  }

  @Override
  public void showTabs(List<? extends Coin> tabs, int selectedIndex, boolean hasMultipleBtcWallets,
      boolean hasMultipleEthWallets) {
    // All four arguments are recorded, so a replay shows the same tabs and selection.
    ShowTabsCommand event =
        new ShowTabsCommand(tabs, selectedIndex, hasMultipleBtcWallets, hasMultipleEthWallets);
    b.c.a.l.c<ReceiveView> commands = this.y;
    commands.beforeApply(event);
    Set<ReceiveView> views = this.z;
    if (views != null && !views.isEmpty()) {
      // Every member of the set gets the same arguments, in the set's iteration order.
      for (ReceiveView view : this.z) {
        view.showTabs(tabs, selectedIndex, hasMultipleBtcWallets, hasMultipleEthWallets);
      }
      b.c.a.l.c<ReceiveView> afterCommands = this.y;
      afterCommands.afterApply(event);
    }
  }

  public class ShowWalletCommand extends b.c.a.l.b_2 {

    public final Coin wallet;
    /**
     * false on the first show in d(); true after a list update or a new ETH account.
     */
    public final boolean isSelected;

    public ShowWalletCommand(Coin wallet, boolean isSelected) {
      super("showWallet", OneExecutionStateStrategy.class);
      this.wallet = wallet;
      this.isSelected = isSelected;
    }

    @Override
    public void a(b.c.a.f target) {
      ((ReceiveView) target).showWallet(wallet, isSelected);
    }
  }

  @Override
  public void showWallet(Coin wallet, boolean isSelected) {
    // Follows the same record, call and afterApply sequence; the Coin reference is stored, not
    // copied.
    ShowWalletCommand event = new ShowWalletCommand(wallet, isSelected);
    b.c.a.l.c<ReceiveView> commands = this.y;
    commands.beforeApply(event);
    Set<ReceiveView> views = this.z;
    if (views != null && !views.isEmpty()) {
      for (ReceiveView view : this.z) {
        view.showWallet(wallet, isSelected);
      }
      b.c.a.l.c<ReceiveView> afterCommands = this.y;
      afterCommands.afterApply(event);
    }
  }

  public class ShowBackupViewCommand extends b.c.a.l.b_2 {

    public ShowBackupViewCommand() {
      super("showBackupView", OneExecutionStateStrategy.class);
    }

    @Override
    public void a(b.c.a.f target) {
      ((ReceiveView) target).showBackupView();
    }
  }

  @Override
  public void showBackupView() {
    // An argument-free command that goes through the same record-and-call sequence.
    ShowBackupViewCommand event = new ShowBackupViewCommand();
    b.c.a.l.c<ReceiveView> commands = this.y;
    commands.beforeApply(event);
    Set<ReceiveView> views = this.z;
    if (views != null && !views.isEmpty()) {
      for (ReceiveView view : this.z) {
        view.showBackupView();
      }
      b.c.a.l.c<ReceiveView> afterCommands = this.y;
      afterCommands.afterApply(event);
    }
  }
}
