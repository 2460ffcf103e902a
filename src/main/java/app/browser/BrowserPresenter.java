/*
 * Keeps a replay queue of BrowserView calls so that a view attaching later, or attaching again
 * after being recreated, receives the calls it missed. Each BrowserView method builds a
 * ViewCommand holding its arguments and passes it to the inherited mViewCommands queue through
 * beforeApply. It then calls the same method on every view in the inherited mViews set, and calls
 * afterApply only if at least one view was present. The queue uses each command's strategy class
 * to decide what it keeps: an AddToEndSingleStrategy command replaces an earlier one of the same
 * class, and a OneExecutionStateStrategy command is dropped once it has run. The nested classes'
 * apply methods are what the queue calls to replay a stored command onto a view.
 */
package app.browser;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.ViewCommand;
import b.j.b.a.a;
import java.util.Iterator;

// Records each view command with its strategy and forwards it to every attached view.
public class BrowserPresenter extends com.arellomobile.mvp.viewstate.MvpViewState<BrowserView> implements BrowserView {
   /**
    * Each command keeps the call's arguments and passes ViewCommand a tag string plus a strategy
    * class. Its apply repeats the call on whatever view it is given.
    */
   public class HideNetworkErrorMessage extends ViewCommand {
      public HideNetworkErrorMessage() {
         // AddToEndSingleStrategy matches by command class, so a new hide command removes an older
         // hide command but not a showNetworkError command. For example, calls to show and then
         // hide leave both in the queue, in that order, so a replayed view ends with the error
         // hidden.
         super("hideNetworkError", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
      }

      /**
       * Runs only on replay, because live views are called directly by the dispatch methods. The
       * cast relies on the MvpViewState<BrowserView> type parameter.
       */
      @Override
      public void apply(com.arellomobile.mvp.MvpView view) {
         ((BrowserView)view).hideNetworkError();
      }
   }

   public class OpenLinkMessage extends ViewCommand {
      /**
       * The field is final, so a replay long after the call still passes the exact argument of the
       * original call.
       */
      public final String url;

      public OpenLinkMessage(String url) {
         // Only the latest openLink stays queued. After openLink("x") and then openLink("y"), a
         // view that attaches later opens only "y", and it opens it again on each replay because
         // this strategy does not drop the command after it runs.
         super("openLink", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
         this.url = url;
      }

      @Override
      public void apply(com.arellomobile.mvp.MvpView view) {
         ((BrowserView)view).openLink(this.url);
      }
   }

   public class SendSignMessage extends ViewCommand {
      public final String message;
      public final long requestId;

      public SendSignMessage(long requestId, String message) {
         // One-shot strategy. afterApply removes the command once live views have run it. If no
         // view is attached at call time, the command stays queued, is delivered once to the next
         // view that attaches, and is removed after that replay.
         super("sendSignMessage", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
         this.requestId = requestId;
         // The requestId and message are stored together, so replay returns the message under the
         // id it was sent with.
         this.message = message;
      }

      @Override
      public void apply(com.arellomobile.mvp.MvpView view) {
         ((BrowserView)view).sendSignMessage(this.requestId, this.message);
      }
   }

   public class SendSignPersonalMessage extends ViewCommand {
      public final String message;
      public final long requestId;

      public SendSignPersonalMessage(long requestId, String message) {
         // Same one-shot strategy as sendSignMessage. Because this is a separate class, it does
         // not replace a pending sendSignMessage or sendSignTransaction command.
         super("sendSignPersonalMessage", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
         this.requestId = requestId;
         this.message = message;
      }

      @Override
      public void apply(com.arellomobile.mvp.MvpView view) {
         ((BrowserView)view).sendSignPersonalMessage(this.requestId, this.message);
      }
   }

   public class SendSignTransactionMessage extends ViewCommand {
      public final String message;
      public final long requestId;

      public SendSignTransactionMessage(long requestId, String message) {
         // Also one-shot, so a pending transaction result survives a period with no view attached
         // and is not sent twice after it has run.
         super("sendSignTransactionMessage", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
         this.requestId = requestId;
         this.message = message;
      }

      /**
       * Replay calls sendSignTransaction, the interface method, even though the tag passed above
       * is "sendSignTransactionMessage".
       */
      @Override
      public void apply(com.arellomobile.mvp.MvpView view) {
         ((BrowserView)view).sendSignTransaction(this.requestId, this.message);
      }
   }

   public class SetLoadingProgressMessage extends ViewCommand {
      public final int progress;

      public SetLoadingProgressMessage(int progress) {
         // Only the most recent progress value is kept. Calls with 10, 40 and then 90 leave just
         // the 90 command, so a view attaching later jumps straight to 90.
         super("setLoadingProgress", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
         this.progress = progress;
      }

      @Override
      public void apply(com.arellomobile.mvp.MvpView view) {
         ((BrowserView)view).setLoadingProgress(this.progress);
      }
   }

   public class SetWalletAddressMessage extends ViewCommand {
      public final String address;

      public SetWalletAddressMessage(String address) {
         // A newer address replaces the queued one, and it is replayed on every attach.
         super("setWalletAddress", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
         this.address = address;
      }

      @Override
      public void apply(com.arellomobile.mvp.MvpView view) {
         ((BrowserView)view).setWalletAddress(this.address);
      }
   }

   public class ShowAccountConfirmationView extends ViewCommand {
      /**
       * The constructor stores the reference it receives, so the live views and any later replay
       * get the same a<String> object.
       */
      public final a<String> message;

      public ShowAccountConfirmationView(a<String> message) {
         // The four show…View commands are distinct classes, so they do not replace one another. A
         // pending account confirmation and a pending sign dialog are both kept and replay in call
         // order.
         super("showAccountConfirmationView", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
         this.message = message;
      }

      @Override
      public void apply(com.arellomobile.mvp.MvpView view) {
         ((BrowserView)view).showAccountConfirmationView(this.message);
      }
   }

   public class ShowPersonalMessageView extends ViewCommand {
      public final a<String> message;

      public ShowPersonalMessageView(a<String> message) {
         super("showPersonalMessageView", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
         this.message = message;
      }

      @Override
      public void apply(com.arellomobile.mvp.MvpView view) {
         ((BrowserView)view).showPersonalMessage(this.message);
      }
   }

   public class ShowSignMessageView extends ViewCommand {
      public final a<String> message;

      public ShowSignMessageView(a<String> message) {
         super("showSignMessageView", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
         this.message = message;
      }

      @Override
      public void apply(com.arellomobile.mvp.MvpView view) {
         ((BrowserView)view).showSignMessage(this.message);
      }
   }

   public class ShowTransactionMessageView extends ViewCommand {
      public final a<String> message;

      public ShowTransactionMessageView(a<String> message) {
         super("showTransactionMessageView", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
         this.message = message;
      }

      @Override
      public void apply(com.arellomobile.mvp.MvpView view) {
         ((BrowserView)view).showTransactionMessageView(this.message);
      }
   }

   public class ShowNetworkErrorMessage extends ViewCommand {
      public ShowNetworkErrorMessage() {
         // This command stays queued after it runs. Unless a hideNetworkError call comes after it,
         // every view that attaches later shows the error again.
         super("showNetworkError", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
      }

      @Override
      public void apply(com.arellomobile.mvp.MvpView view) {
         ((BrowserView)view).showNetworkError();
      }
   }

   public class SetupChainMessage extends ViewCommand {
      public final String chainName;
      public final String rpcUrl;

      public SetupChainMessage(String chainName, String rpcUrl) {
         // The chain name and rpcUrl travel as one command. A new setupChain call replaces the
         // whole pair, never just one of the two values.
         super("setupChain", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
         this.chainName = chainName;
         this.rpcUrl = rpcUrl;
      }

      @Override
      public void apply(com.arellomobile.mvp.MvpView view) {
         ((BrowserView)view).setupChain(this.chainName, this.rpcUrl);
      }
   }

   public class SendOnSignCancelMessage extends ViewCommand {
      public final long requestId;

      public SendOnSignCancelMessage(long requestId) {
         // One-shot, like the sign results, so a cancel for a given requestId reaches a view once
         // even if it was issued while no view was attached.
         super("sendOnSignCancel", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
         this.requestId = requestId;
      }

      @Override
      public void apply(com.arellomobile.mvp.MvpView view) {
         ((BrowserView)view).sendOnSignCancel(this.requestId);
      }
   }

   public class CloseKeyboardMessage extends ViewCommand {
      public CloseKeyboardMessage() {
         // This command is kept after it runs, so a recreated view also gets its keyboard closed
         // during replay.
         super("closeKeyboard", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
      }

      @Override
      public void apply(com.arellomobile.mvp.MvpView view) {
         ((BrowserView)view).closeKeyboard();
      }
   }

   public class GoForwardMessage extends ViewCommand {
      public GoForwardMessage() {
         // One-shot, so a reattached view does not move forward again for a step it has already
         // taken.
         super("goForward", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
      }

      @Override
      public void apply(com.arellomobile.mvp.MvpView view) {
         ((BrowserView)view).goForward();
      }
   }

   public class ShowLoadingMessage extends ViewCommand {
      public ShowLoadingMessage() {
         // Show and hide loading are separate classes. showLoading followed by hideLoading leaves
         // both in the queue, and replay runs them in that order.
         super("showLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
      }

      @Override
      public void apply(com.arellomobile.mvp.MvpView view) {
         ((BrowserView)view).showLoading();
      }
   }

   public class HideLoadingMessage extends ViewCommand {
      public HideLoadingMessage() {
         super("hideLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
      }

      @Override
      public void apply(com.arellomobile.mvp.MvpView view) {
         ((BrowserView)view).hideLoading();
      }
   }

   public class SetLinkAddressMessage extends ViewCommand {
      public final String address;

      public SetLinkAddressMessage(String address) {
         super("setLinkAddress", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
         this.address = address;
      }

      @Override
      public void apply(com.arellomobile.mvp.MvpView view) {
         ((BrowserView)view).setLinkAddress(this.address);
      }
   }

   public class LoadUrlMessage extends ViewCommand {
      public final String url;

      public LoadUrlMessage(String url) {
         // Only the latest loadUrl stays queued. It does not remove a pending openLink, because
         // that is a different class.
         super("loadUrl", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
         this.url = url;
      }

      @Override
      public void apply(com.arellomobile.mvp.MvpView view) {
         ((BrowserView)view).loadUrl(this.url);
      }
   }

   public class CloseViewMessage extends ViewCommand {
      public CloseViewMessage() {
         // This command is kept after it runs, so any view that attaches after closeView receives
         // closeView again on replay.
         super("closeView", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
      }

      @Override
      public void apply(com.arellomobile.mvp.MvpView view) {
         ((BrowserView)view).closeView();
      }
   }

   public class GoBackMessage extends ViewCommand {
      public GoBackMessage() {
         // One-shot like goForward, so back navigation is not repeated on replay.
         super("goBack", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
      }

      @Override
      public void apply(com.arellomobile.mvp.MvpView view) {
         ((BrowserView)view).goBack();
      }
   }

   public class UpdateNavigationMessage extends ViewCommand {
      public UpdateNavigationMessage() {
         // This command takes no arguments, so replay only asks the view to refresh its navigation
         // state again.
         super("updateNavigation", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
      }

      @Override
      public void apply(com.arellomobile.mvp.MvpView view) {
         ((BrowserView)view).updateNavigation();
      }
   }

   @Override
   public void closeKeyboard() {
      CloseKeyboardMessage command = new CloseKeyboardMessage();
      // beforeApply runs before the null and empty check, so the command is queued even when no
      // view is attached. That stored copy is what a later view receives.
      this.mViewCommands.beforeApply(command);
      // If mViews is null or empty, the loop and afterApply are both skipped, and the strategy's
      // after-run step waits until the command is replayed to a view.
      if (this.mViews != null && !this.mViews.isEmpty()) {
         Iterator iterator = this.mViews.iterator();

         while(iterator.hasNext()) {
            ((BrowserView)iterator.next()).closeKeyboard();
         }

         // afterApply runs only after every live view has handled the call. For a one-shot command
         // this removes it, and for an AddToEndSingle command it stays queued.
         this.mViewCommands.afterApply(command);
      }

   }

   @Override
   public void closeView() {
      CloseViewMessage command = new CloseViewMessage();
      this.mViewCommands.beforeApply(command);
      if (this.mViews != null && !this.mViews.isEmpty()) {
         Iterator iterator = this.mViews.iterator();

         while(iterator.hasNext()) {
            ((BrowserView)iterator.next()).closeView();
         }

         this.mViewCommands.afterApply(command);
      }

   }

   @Override
   public void goBack() {
      // With views attached, beforeApply queues this command and afterApply drops it within the
      // same call. With none attached, it waits in the queue for the first view.
      GoBackMessage command = new GoBackMessage();
      this.mViewCommands.beforeApply(command);
      if (this.mViews != null && !this.mViews.isEmpty()) {
         Iterator iterator = this.mViews.iterator();

         while(iterator.hasNext()) {
            ((BrowserView)iterator.next()).goBack();
         }

         this.mViewCommands.afterApply(command);
      }

   }

   @Override
   public void goForward() {
      GoForwardMessage command = new GoForwardMessage();
      this.mViewCommands.beforeApply(command);
      if (this.mViews != null && !this.mViews.isEmpty()) {
         Iterator iterator = this.mViews.iterator();

         while(iterator.hasNext()) {
            ((BrowserView)iterator.next()).goForward();
         }

         this.mViewCommands.afterApply(command);
      }

   }

   @Override
   public void hideLoading() {
      HideLoadingMessage command = new HideLoadingMessage();
      this.mViewCommands.beforeApply(command);
      if (this.mViews != null && !this.mViews.isEmpty()) {
         Iterator iterator = this.mViews.iterator();

         while(iterator.hasNext()) {
            ((BrowserView)iterator.next()).hideLoading();
         }

         this.mViewCommands.afterApply(command);
      }

   }

   @Override
   public void hideNetworkError() {
      HideNetworkErrorMessage command = new HideNetworkErrorMessage();
      this.mViewCommands.beforeApply(command);
      if (this.mViews != null && !this.mViews.isEmpty()) {
         Iterator iterator = this.mViews.iterator();

         while(iterator.hasNext()) {
            ((BrowserView)iterator.next()).hideNetworkError();
         }

         this.mViewCommands.afterApply(command);
      }

   }

   /**
    * Live views receive url as a direct argument, not through command.apply. The command object
    * matters only for replay.
    */
   @Override
   public void loadUrl(String url) {
      LoadUrlMessage command = new LoadUrlMessage(url);
      this.mViewCommands.beforeApply(command);
      if (this.mViews != null && !this.mViews.isEmpty()) {
         Iterator iterator = this.mViews.iterator();

         while(iterator.hasNext()) {
            ((BrowserView)iterator.next()).loadUrl(url);
         }

         this.mViewCommands.afterApply(command);
      }

   }

   @Override
   public void openLink(String url) {
      OpenLinkMessage command = new OpenLinkMessage(url);
      this.mViewCommands.beforeApply(command);
      if (this.mViews != null && !this.mViews.isEmpty()) {
         Iterator iterator = this.mViews.iterator();

         while(iterator.hasNext()) {
            ((BrowserView)iterator.next()).openLink(url);
         }

         this.mViewCommands.afterApply(command);
      }

   }

   @Override
   public void sendOnSignCancel(long requestId) {
      // A cancel and a sign result for the same requestId are different classes, so both can be
      // pending and are replayed in call order.
      SendOnSignCancelMessage command = new SendOnSignCancelMessage(requestId);
      this.mViewCommands.beforeApply(command);
      if (this.mViews != null && !this.mViews.isEmpty()) {
         Iterator iterator = this.mViews.iterator();

         while(iterator.hasNext()) {
            ((BrowserView)iterator.next()).sendOnSignCancel(requestId);
         }

         this.mViewCommands.afterApply(command);
      }

   }

   @Override
   public void sendSignMessage(long requestId, String message) {
      // For example, sendSignMessage(7, m) with no view attached: beforeApply queues it and the
      // loop is skipped. When a view attaches, it gets sendSignMessage(7, m) once, and the command
      // is then removed.
      SendSignMessage command = new SendSignMessage(requestId, message);
      this.mViewCommands.beforeApply(command);
      if (this.mViews != null && !this.mViews.isEmpty()) {
         Iterator iterator = this.mViews.iterator();

         while(iterator.hasNext()) {
            ((BrowserView)iterator.next()).sendSignMessage(requestId, message);
         }

         this.mViewCommands.afterApply(command);
      }

   }

   @Override
   public void sendSignPersonalMessage(long requestId, String message) {
      SendSignPersonalMessage command = new SendSignPersonalMessage(requestId, message);
      this.mViewCommands.beforeApply(command);
      if (this.mViews != null && !this.mViews.isEmpty()) {
         Iterator iterator = this.mViews.iterator();

         while(iterator.hasNext()) {
            ((BrowserView)iterator.next()).sendSignPersonalMessage(requestId, message);
         }

         this.mViewCommands.afterApply(command);
      }

   }

   @Override
   public void sendSignTransaction(long requestId, String message) {
      SendSignTransactionMessage command = new SendSignTransactionMessage(requestId, message);
      this.mViewCommands.beforeApply(command);
      if (this.mViews != null && !this.mViews.isEmpty()) {
         Iterator iterator = this.mViews.iterator();

         while(iterator.hasNext()) {
            ((BrowserView)iterator.next()).sendSignTransaction(requestId, message);
         }

         this.mViewCommands.afterApply(command);
      }

   }

   @Override
   public void setLinkAddress(String address) {
      SetLinkAddressMessage command = new SetLinkAddressMessage(address);
      this.mViewCommands.beforeApply(command);
      if (this.mViews != null && !this.mViews.isEmpty()) {
         Iterator iterator = this.mViews.iterator();

         while(iterator.hasNext()) {
            ((BrowserView)iterator.next()).setLinkAddress(address);
         }

         this.mViewCommands.afterApply(command);
      }

   }

   @Override
   public void setLoadingProgress(int progress) {
      // The progress value is passed through unchanged. No range is checked here.
      SetLoadingProgressMessage command = new SetLoadingProgressMessage(progress);
      this.mViewCommands.beforeApply(command);
      if (this.mViews != null && !this.mViews.isEmpty()) {
         Iterator iterator = this.mViews.iterator();

         while(iterator.hasNext()) {
            ((BrowserView)iterator.next()).setLoadingProgress(progress);
         }

         this.mViewCommands.afterApply(command);
      }

   }

   @Override
   public void setWalletAddress(String address) {
      SetWalletAddressMessage command = new SetWalletAddressMessage(address);
      this.mViewCommands.beforeApply(command);
      if (this.mViews != null && !this.mViews.isEmpty()) {
         Iterator iterator = this.mViews.iterator();

         while(iterator.hasNext()) {
            ((BrowserView)iterator.next()).setWalletAddress(address);
         }

         this.mViewCommands.afterApply(command);
      }

   }

   @Override
   public void setupChain(String chainName, String rpcUrl) {
      // Both arguments are forwarded in the same order as the constructor stores them, so live and
      // replayed calls see identical pairs.
      SetupChainMessage command = new SetupChainMessage(chainName, rpcUrl);
      this.mViewCommands.beforeApply(command);
      if (this.mViews != null && !this.mViews.isEmpty()) {
         Iterator iterator = this.mViews.iterator();

         while(iterator.hasNext()) {
            ((BrowserView)iterator.next()).setupChain(chainName, rpcUrl);
         }

         this.mViewCommands.afterApply(command);
      }

   }

   @Override
   public void showAccountConfirmationView(a<String> message) {
      // The same message reference goes into the queue and to each live view.
      ShowAccountConfirmationView command = new ShowAccountConfirmationView(message);
      this.mViewCommands.beforeApply(command);
      if (this.mViews != null && !this.mViews.isEmpty()) {
         Iterator iterator = this.mViews.iterator();

         while(iterator.hasNext()) {
            ((BrowserView)iterator.next()).showAccountConfirmationView(message);
         }

         this.mViewCommands.afterApply(command);
      }

   }

   @Override
   public void showLoading() {
      ShowLoadingMessage command = new ShowLoadingMessage();
      this.mViewCommands.beforeApply(command);
      if (this.mViews != null && !this.mViews.isEmpty()) {
         Iterator iterator = this.mViews.iterator();

         while(iterator.hasNext()) {
            ((BrowserView)iterator.next()).showLoading();
         }

         this.mViewCommands.afterApply(command);
      }

   }

   @Override
   public void showNetworkError() {
      ShowNetworkErrorMessage command = new ShowNetworkErrorMessage();
      this.mViewCommands.beforeApply(command);
      if (this.mViews != null && !this.mViews.isEmpty()) {
         Iterator iterator = this.mViews.iterator();

         while(iterator.hasNext()) {
            ((BrowserView)iterator.next()).showNetworkError();
         }

         this.mViewCommands.afterApply(command);
      }

   }

   @Override
   public void showPersonalMessage(a<String> message) {
      ShowPersonalMessageView command = new ShowPersonalMessageView(message);
      this.mViewCommands.beforeApply(command);
      if (this.mViews != null && !this.mViews.isEmpty()) {
         Iterator iterator = this.mViews.iterator();

         while(iterator.hasNext()) {
            ((BrowserView)iterator.next()).showPersonalMessage(message);
         }

         this.mViewCommands.afterApply(command);
      }

   }

   @Override
   public void showSignMessage(a<String> message) {
      ShowSignMessageView command = new ShowSignMessageView(message);
      this.mViewCommands.beforeApply(command);
      if (this.mViews != null && !this.mViews.isEmpty()) {
         Iterator iterator = this.mViews.iterator();

         while(iterator.hasNext()) {
            ((BrowserView)iterator.next()).showSignMessage(message);
         }

         this.mViewCommands.afterApply(command);
      }

   }

   @Override
   public void showTransactionMessageView(a<String> message) {
      ShowTransactionMessageView command = new ShowTransactionMessageView(message);
      this.mViewCommands.beforeApply(command);
      if (this.mViews != null && !this.mViews.isEmpty()) {
         Iterator iterator = this.mViews.iterator();

         while(iterator.hasNext()) {
            ((BrowserView)iterator.next()).showTransactionMessageView(message);
         }

         this.mViewCommands.afterApply(command);
      }

   }

   @Override
   public void updateNavigation() {
      // Dispatch follows the same beforeApply, view loop and conditional afterApply order as every
      // method above.
      UpdateNavigationMessage command = new UpdateNavigationMessage();
      this.mViewCommands.beforeApply(command);
      if (this.mViews != null && !this.mViews.isEmpty()) {
         Iterator iterator = this.mViews.iterator();

         while(iterator.hasNext()) {
            ((BrowserView)iterator.next()).updateNavigation();
         }

         this.mViewCommands.afterApply(command);
      }

   }
}
