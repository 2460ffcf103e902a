/*
 * Records and forwards each WalletDetailsView call on the MVP screen. Each interface method wraps
 * its arguments in a matching command, hands that command to mViewCommands.beforeApply, and then,
 * only when z is non-null and non-empty, calls the same method on every element of z before
 * passing the command to afterApply. Each command's a method replays its stored call on a
 * WalletDetailsView target, so a recorded call can later be delivered with the original arguments.
 * WalletDetailsPresenterFactory hands out new instances as the screen's view state.
 */
package app.wallet.details;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;

import app.wallet.model3.Coin;
import app.wallet.model3.TonWallet;

public class WalletDetailsPresenter2 extends b.c.a.l.a<WalletDetailsView>
		implements WalletDetailsView {

	// Команда "отображения wallet - в UI"
	public class ShowWalletCommand extends b.c.a.l.b_2 {
		// Параметры
		public final boolean showDetails;
		public final Coin wallet;

		public ShowWalletCommand(final Coin wallet, final boolean showDetails) {
			// The name string must match the view method that a calls. Every command here uses the
			// same OneExecutionStateStrategy class.
			super("showWallet", OneExecutionStateStrategy.class);

			this.wallet = wallet;
			this.showDetails = showDetails;
		}

		/**
		 * Replays with the captured wallet and flag, so the target receives the values from the
		 * original call, not current ones; a target that is not a WalletDetailsView throws
		 * ClassCastException.
		 */
		@Override
		public void a(b.c.a.f target) {
			((WalletDetailsView)target).showWallet(wallet, showDetails);
		}
	}
	
	/**
	 * Holds the Coin passed to showWalletsViews and gives the same reference back when replayed.
	 */
	public class ShowWalletsViewsCommand extends b.c.a.l.b_2 {
		public final Coin wallet;

		public ShowWalletsViewsCommand(final Coin wallet) {
			super("showWalletsViews", OneExecutionStateStrategy.class);

			this.wallet = wallet;
		}

		@Override
		public void a(b.c.a.f target) {
			((WalletDetailsView)target).showWalletsViews(wallet);
		}
	}
	
	/**
	 * Carries no arguments; replaying it only calls showSyncProgress on the target.
	 */
	public class ShowSyncProgressCommand extends b.c.a.l.b_2 {
		public ShowSyncProgressCommand() {
			super("showSyncProgress", OneExecutionStateStrategy.class);
		}

		@Override
		public void a(b.c.a.f target) {
			((WalletDetailsView)target).showSyncProgress();
		}
	}

	/**
	 * Counterpart of ShowSyncProgressCommand with its own tag, so show and hide are recorded as
	 * two distinct commands.
	 */
	public class HideSyncProgressCommand extends b.c.a.l.b_2 {
		public HideSyncProgressCommand() {
			super("hideSyncProgress", OneExecutionStateStrategy.class);
		}

		@Override
		public void a(b.c.a.f target) {
			((WalletDetailsView)target).hideSyncProgress();
		}
	}
	
	/**
	 * Stores nothing; a replay simply asks the target to close.
	 */
	public class CloseViewCommand extends b.c.a.l.b_2 {
		public CloseViewCommand() {
			super("closeView", OneExecutionStateStrategy.class);
		}

		@Override
		public void a(b.c.a.f target) {
			((WalletDetailsView)target).closeView();
		}
	}
	
	/**
	 * Keeps the onRetry callback alive for as long as the command object exists, and gives the
	 * same Function0 instance to the view on replay.
	 */
	public class ShowSyncErrorWithRetryCommand extends b.c.a.l.b_2 {
		public final kotlin.jvm.functions.Function0<kotlin.Unit> onRetry;

		public ShowSyncErrorWithRetryCommand(kotlin.jvm.functions.Function0<kotlin.Unit> onRetry) {
			super("showSyncErrorWithRetry", OneExecutionStateStrategy.class);

			this.onRetry = onRetry;
		}

		@Override
		public void a(b.c.a.f target) {
			((WalletDetailsView)target).showSyncErrorWithRetry(onRetry);
		}
	}

	/**
	 * Same shape as ShowSyncErrorWithRetryCommand but under the showNetworkError tag, so a replay
	 * reaches the view's network-error method with the original callback.
	 */
	public class ShowNetworkErrorCommand extends b.c.a.l.b_2 {
		public final kotlin.jvm.functions.Function0<kotlin.Unit> onRetry;

		public ShowNetworkErrorCommand(kotlin.jvm.functions.Function0<kotlin.Unit> onRetry) {
			super("showNetworkError", OneExecutionStateStrategy.class);

			this.onRetry = onRetry;
		}

		@Override
		public void a(b.c.a.f target) {
			((WalletDetailsView)target).showNetworkError(onRetry);
		}
	}

	/**
	 * Carries the Coin for the receive screen; replay passes it unchanged.
	 */
	public class ShowReceiveViewCommand extends b.c.a.l.b_2 {
		public final Coin wallet;

		public ShowReceiveViewCommand(Coin wallet) {
			super("showReceiveView", OneExecutionStateStrategy.class);

			this.wallet = wallet;
		}

		@Override
		public void a(b.c.a.f target) {
			((WalletDetailsView)target).showReceiveView(wallet);
		}
	}
	
	/**
	 * Carries the Coin for the send screen; replay passes it unchanged.
	 */
	public class ShowSendViewCommand extends b.c.a.l.b_2 {
		public final Coin wallet;

		public ShowSendViewCommand(Coin wallet) {
			super("showSendView", OneExecutionStateStrategy.class);

			this.wallet = wallet;
		}

		@Override
		public void a(b.c.a.f target) {
			((WalletDetailsView)target).showSendView(wallet);
		}
	}
	
	/**
	 * Carries the Coin for the buy screen; replay passes it unchanged.
	 */
	public class ShowBuyViewCommand extends b.c.a.l.b_2 {
		public final Coin wallet;

		public ShowBuyViewCommand(Coin wallet) {
			super("showBuyView", OneExecutionStateStrategy.class);

			this.wallet = wallet;
		}

		@Override
		public void a(b.c.a.f target) {
			((WalletDetailsView)target).showBuyView(wallet);
		}
	}

	/**
	 * Stores the Coin whose Eth account edit mode is to be shown.
	 */
	public class ShowEditEthAccountModeCommand extends b.c.a.l.b_2 {
		public final Coin wallet;

		public ShowEditEthAccountModeCommand(Coin wallet) {
			super("showEditEthAccountMode", OneExecutionStateStrategy.class);

			this.wallet = wallet;
		}

		@Override
		public void a(b.c.a.f target) {
			((WalletDetailsView)target).showEditEthAccountMode(wallet);
		}
	}

	/**
	 * Ending edit mode needs no data, so this command holds no fields.
	 */
	public class HideEditEthAccountModeCommand extends b.c.a.l.b_2 {
		public HideEditEthAccountModeCommand() {
			super("hideEditEthAccountMode", OneExecutionStateStrategy.class);
		}

		@Override
		public void a(b.c.a.f target) {
			((WalletDetailsView)target).hideEditEthAccountMode();
		}
	}

	/**
	 * Unlike the Coin-carrying commands, this one stores a TonWallet, which it passes through to
	 * showActivateTonDialog.
	 */
	public class ShowActivateTonDialogCommand extends b.c.a.l.b_2 {
		public final TonWallet activateTonInfo;

		public ShowActivateTonDialogCommand(final TonWallet activateTonInfo) {
			super("showActivateTonDialog", OneExecutionStateStrategy.class);

			this.activateTonInfo = activateTonInfo;
		}

		@Override
		public void a(b.c.a.f target) {
			((WalletDetailsView)target).showActivateTonDialog(activateTonInfo);
		}
	}

	/**
	 * Its tag is hideActivateTonView, not a hide counterpart of the showActivateTonDialog tag, so
	 * the two are recorded under unrelated names.
	 */
	public class HideActivateTonViewCommand extends b.c.a.l.b_2 {
		public HideActivateTonViewCommand() {
			super("hideActivateTonView", OneExecutionStateStrategy.class);
		}

		@Override
		public void a(b.c.a.f target) {
			((WalletDetailsView)target).hideActivateTonView();
		}
	}
	
	/**
	 * Unlock and lock are separate argument-free commands with separate tags.
	 */
	public class UnlockInvestButtonCommand extends b.c.a.l.b_2 {
		public UnlockInvestButtonCommand() {
			super("unlockInvestButton", OneExecutionStateStrategy.class);
		}

		@Override
		public void a(b.c.a.f target) {
			((WalletDetailsView)target).unlockInvestButton();
		}
	}
	
	/**
	 * Replaying calls lockInvestButton on the target and nothing else.
	 */
	public class LockInvestButtonCommand extends b.c.a.l.b_2 {
		public LockInvestButtonCommand() {
			super("lockInvestButton", OneExecutionStateStrategy.class);
		}

		@Override
		public void a(b.c.a.f target) {
			((WalletDetailsView)target).lockInvestButton();
		}
	}
	
	/**
	 * The class name differs from its tag showTonInvestPleaseWaitDialog; search by that tag or the
	 * view method when tracing this command.
	 */
	public class ShowInvestWaitDialogCommand extends b.c.a.l.b_2 {
		public ShowInvestWaitDialogCommand() {
			super("showTonInvestPleaseWaitDialog", OneExecutionStateStrategy.class);
		}

		@Override
		public void a(b.c.a.f target) {
			((WalletDetailsView)target).showTonInvestPleaseWaitDialog();
		}
	}
	
	/**
	 * Holds the Coin for the invest screen and replays it unchanged.
	 */
	public class ShowInvestViewCommand extends b.c.a.l.b_2 {
		public final Coin wallet;

		public ShowInvestViewCommand(Coin wallet) {
			super("showInvestView", OneExecutionStateStrategy.class);

			this.wallet = wallet;
		}

		@Override
		public void a(b.c.a.f target) {
			((WalletDetailsView)target).showInvestView(wallet);
		}
	}
	
	/**
	 * Holds the Coin for the exchange screen and replays it unchanged.
	 */
	public class ShowExchangeViewCommand extends b.c.a.l.b_2 {
		public final Coin wallet;

		public ShowExchangeViewCommand(Coin wallet) {
			super("showExchangeView", OneExecutionStateStrategy.class);

			this.wallet = wallet;
		}

		@Override
		public void a(b.c.a.f target) {
			((WalletDetailsView)target).showExchangeView(wallet);
		}
	}
	//===========================================================================================
	
  @Override public void showWallet(final Coin wallet, final boolean showDetails) {
    final ShowWalletCommand command = new ShowWalletCommand(wallet, showDetails);
    
    // The command is queued before any view is touched, so the call is recorded even when z turns
    // out to be null or empty.
    mViewCommands.beforeApply(command);
    
    // With z null or empty, afterApply is skipped and the command stays in mViewCommands for a
    // later replay; with elements present, each one is called directly.
    if(null != z && !z.isEmpty()) {
      // Calls the view method directly with the same arguments rather than going through
      // command.a, so this loop and the command's a method must be kept in step when a signature
      // changes.
      for (final WalletDetailsView view : z) {
        view.showWallet(wallet, showDetails);
      }
      
      // Runs once, after every element of z has been called, letting OneExecutionStateStrategy
      // drop the command that was just delivered.
      mViewCommands.afterApply(command);
    }
  }

  /**
   * Follows the same queue-then-forward sequence as showWallet, with the Coin as its only
   * argument.
   */
  @Override public void showWalletsViews(Coin wallet) {
    final ShowWalletsViewsCommand command = new ShowWalletsViewsCommand(wallet);
    
    mViewCommands.beforeApply(command);
    
    if(null != z && !z.isEmpty()) {
      for (final WalletDetailsView view : z) {
        view.showWalletsViews(wallet);
      }
      
      mViewCommands.afterApply(command);
    }
  }

  /**
   * If showSyncProgress and hideSyncProgress are both called while z is empty, both commands stay
   * queued as separate entries.
   */
  @Override public void showSyncProgress() {
    final ShowSyncProgressCommand command = new ShowSyncProgressCommand();
    
    mViewCommands.beforeApply(command);
    
    if(null != z && !z.isEmpty()) {
      for (final WalletDetailsView view : z) {
        view.showSyncProgress();
      }
      
      mViewCommands.afterApply(command);
    }
  }

  /**
   * Same sequence with an argument-free command; nothing is passed to the views.
   */
  @Override public void hideSyncProgress() {
    final HideSyncProgressCommand command = new HideSyncProgressCommand();
    
    mViewCommands.beforeApply(command);
    
    if(null != z && !z.isEmpty()) {
      for (final WalletDetailsView view : z) {
        view.hideSyncProgress();
      }
      
      mViewCommands.afterApply(command);
    }
  }

  /**
   * When z is null or empty, the close request is not lost: it remains queued, and a view only
   * receives it through a replay.
   */
  @Override public void closeView() {
    final CloseViewCommand command = new CloseViewCommand();
    
    mViewCommands.beforeApply(command);
    
    if(null != z && !z.isEmpty()) {
      for (final WalletDetailsView view : z) {
        view.closeView();
      }
      
      mViewCommands.afterApply(command);
    }
  }

  /**
   * The same onRetry instance goes into the command and to each current view, so a retry from
   * either path runs identical code.
   */
  @Override public void showSyncErrorWithRetry(kotlin.jvm.functions.Function0<kotlin.Unit> onRetry) {
    final ShowSyncErrorWithRetryCommand command = new ShowSyncErrorWithRetryCommand(onRetry);
    
    mViewCommands.beforeApply(command);
    
    if(null != z && !z.isEmpty()) {
      for (final WalletDetailsView view : z) {
        view.showSyncErrorWithRetry(onRetry);
      }
      
      mViewCommands.afterApply(command);
    }
  }

  /**
   * Mirrors showSyncErrorWithRetry but records its command under the network-error tag.
   */
  @Override public void showNetworkError(kotlin.jvm.functions.Function0<kotlin.Unit> onRetry) {
    final ShowNetworkErrorCommand command = new ShowNetworkErrorCommand(onRetry);
    
    mViewCommands.beforeApply(command);
    
    if(null != z && !z.isEmpty()) {
      for (final WalletDetailsView view : z) {
        view.showNetworkError(onRetry);
      }
      
      mViewCommands.afterApply(command);
    }
  }

  /**
   * The Coin is forwarded without any check, so a null wallet reaches the views and the command as
   * it is.
   */
  @Override public void showReceiveView(Coin wallet) {
    final ShowReceiveViewCommand command = new ShowReceiveViewCommand(wallet);
    
    mViewCommands.beforeApply(command);
    
    if(null != z && !z.isEmpty()) {
      for (final WalletDetailsView view : z) {
        view.showReceiveView(wallet);
      }
      
      mViewCommands.afterApply(command);
    }
  }

  /**
   * Same unchecked forwarding of the Coin, here to showSendView.
   */
  @Override public void showSendView(Coin wallet) {
    final ShowSendViewCommand command = new ShowSendViewCommand(wallet);
    
    mViewCommands.beforeApply(command);
    
    if(null != z && !z.isEmpty()) {
      for (final WalletDetailsView view : z) {
        view.showSendView(wallet);
      }
      
      mViewCommands.afterApply(command);
    }
  }

  /**
   * Same unchecked forwarding of the Coin, here to showBuyView.
   */
  @Override public void showBuyView(Coin wallet) {
    final ShowBuyViewCommand command = new ShowBuyViewCommand(wallet);
    
    mViewCommands.beforeApply(command);
    
    if(null != z && !z.isEmpty()) {
      for (final WalletDetailsView view : z) {
        view.showBuyView(wallet);
      }
      
      mViewCommands.afterApply(command);
    }
  }

  /**
   * Queues and forwards the wallet whose Eth account is to be edited.
   */
  @Override public void showEditEthAccountMode(Coin wallet) {
    final ShowEditEthAccountModeCommand command = new ShowEditEthAccountModeCommand(wallet);
    
    mViewCommands.beforeApply(command);
    
    if(null != z && !z.isEmpty()) {
      for (final WalletDetailsView view : z) {
        view.showEditEthAccountMode(wallet);
      }
      
      mViewCommands.afterApply(command);
    }
  }

  /**
   * Ends edit mode; pairs with showEditEthAccountMode, but the two are recorded as separate
   * commands.
   */
  @Override public void hideEditEthAccountMode() {
    final HideEditEthAccountModeCommand command = new HideEditEthAccountModeCommand();
    
    mViewCommands.beforeApply(command);
    
    if(null != z && !z.isEmpty()) {
      for (final WalletDetailsView view : z) {
        view.hideEditEthAccountMode();
      }
      
      mViewCommands.afterApply(command);
    }
  }

  /**
   * The only method here whose argument is a TonWallet rather than a Coin.
   */
  @Override public void showActivateTonDialog(TonWallet activateTonInfo) {
    final ShowActivateTonDialogCommand command = new ShowActivateTonDialogCommand(activateTonInfo);
    
    mViewCommands.beforeApply(command);
    
    if(null != z && !z.isEmpty()) {
      for (final WalletDetailsView view : z) {
        view.showActivateTonDialog(activateTonInfo);
      }
      
      mViewCommands.afterApply(command);
    }
  }

  /**
   * Queues and forwards the request to hide the TON activation view.
   */
  @Override public void hideActivateTonView() {
    final HideActivateTonViewCommand command = new HideActivateTonViewCommand();
    
    mViewCommands.beforeApply(command);
    
    if(null != z && !z.isEmpty()) {
      for (final WalletDetailsView view : z) {
        view.hideActivateTonView();
      }
      
      mViewCommands.afterApply(command);
    }
  }

  /**
   * Unlocking and locking are independent commands, so calls made while z is empty are queued
   * separately.
   */
  @Override public void unlockInvestButton() {
    final UnlockInvestButtonCommand command = new UnlockInvestButtonCommand();
    
    mViewCommands.beforeApply(command);
    
    if(null != z && !z.isEmpty()) {
      for (final WalletDetailsView view : z) {
        view.unlockInvestButton();
      }
      
      mViewCommands.afterApply(command);
    }
  }

  /**
   * Same sequence as unlockInvestButton under its own lock tag.
   */
  @Override public void lockInvestButton() {
    final LockInvestButtonCommand command = new LockInvestButtonCommand();
    
    mViewCommands.beforeApply(command);
    
    if(null != z && !z.isEmpty()) {
      for (final WalletDetailsView view : z) {
        view.lockInvestButton();
      }
      
      mViewCommands.afterApply(command);
    }
  }

  /**
   * Builds ShowInvestWaitDialogCommand, whose tag matches this method's name rather than the class
   * name.
   */
  @Override public void showTonInvestPleaseWaitDialog() {
    final ShowInvestWaitDialogCommand command = new ShowInvestWaitDialogCommand();
    
    mViewCommands.beforeApply(command);
    
    if(null != z && !z.isEmpty()) {
      for (final WalletDetailsView view : z) {
        view.showTonInvestPleaseWaitDialog();
      }
      
      mViewCommands.afterApply(command);
    }
  }

  /**
   * Queues and forwards the Coin for the invest screen.
   */
  @Override public void showInvestView(Coin wallet) {
    final ShowInvestViewCommand command = new ShowInvestViewCommand(wallet);
    
    mViewCommands.beforeApply(command);
    
    if(null != z && !z.isEmpty()) {
      for (final WalletDetailsView view : z) {
        view.showInvestView(wallet);
      }
      
      mViewCommands.afterApply(command);
    }
  }

  /**
   * Last forwarding method; it uses the same queue-then-forward sequence with the Coin for the
   * exchange screen.
   */
  @Override
  public void showExchangeView(Coin wallet) {
    final ShowExchangeViewCommand command = new ShowExchangeViewCommand(wallet);
    
    mViewCommands.beforeApply(command);
    
    if(null != z && !z.isEmpty()) {
      for (final WalletDetailsView view : z) {
        view.showExchangeView(wallet);
      }
      
      mViewCommands.afterApply(command);
    }
  }
}
