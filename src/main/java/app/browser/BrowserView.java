/*
 * Declares every call a browser view must accept: navigation, loading and error display, link,
 * wallet and chain setup, signing dialogs that take an a<String> argument, and signing results or
 * cancels keyed by a long requestId. The view state class implements it so that each call can be
 * queued and forwarded.
 */
package app.browser;

import com.arellomobile.mvp.MvpView;
import b.j.b.a.a;

public interface BrowserView extends MvpView {
   void closeKeyboard();

   void closeView();

   void goBack();

   void goForward();

   void hideLoading();

   void hideNetworkError();

   void loadUrl(String url);

   void openLink(String url);

   void sendOnSignCancel(long requestId);

   void sendSignMessage(long requestId, String message);

   void sendSignPersonalMessage(long requestId, String message);

   void sendSignTransaction(long requestId, String message);

   void setLinkAddress(String address);

   void setLoadingProgress(int progress);

   void setWalletAddress(String address);

   void setupChain(String chainName, String rpcUrl);

   void showAccountConfirmationView(a<String> message);

   void showLoading();

   void showNetworkError();

   void showPersonalMessage(a<String> message);

   void showSignMessage(a<String> message);

   void showTransactionMessageView(a<String> message);

   void updateNavigation();
}
