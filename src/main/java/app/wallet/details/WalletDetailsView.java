package app.wallet.details;

import com.arellomobile.mvp.MvpView;
import app.wallet.model3.Coin;
import app.wallet.model3.TonWallet;

/**
 * Every method here has a matching command class and forwarding method in WalletDetailsPresenter2,
 * so adding one here needs both there.
 */
public interface WalletDetailsView extends MvpView
{
  public void showWallet(final Coin wallet, final boolean showDetails); // Отображение wallet

  public void showWalletsViews(final Coin wallet); // Показать виды кошелей

  public void showSyncProgress(); // Показать синхронизацию "погресс бар"

  public void hideSyncProgress(); // Скрыть синхронизацию "погресс бар"

  public void closeView(); // Закрыть вид

  /**
   * onRetry is handed through the presenter unchanged, null included.
   */
  public void showSyncErrorWithRetry(kotlin.jvm.functions.Function0<kotlin.Unit> onRetry); // Показать ошибку синхронизации с повторной попыткой

  public void showNetworkError(kotlin.jvm.functions.Function0<kotlin.Unit> onRetry); // Показать сетевую ошибку

  public void showReceiveView(Coin wallet); // Показать экран получения

  public void showSendView(Coin wallet); // Показать экран отправки

  public void showBuyView(Coin wallet); // Показать экран покупки

  public void showEditEthAccountMode(Coin wallet); // Показать режим редактирования учетной записи Eth

  public void hideEditEthAccountMode(); // Скрыть режим редактирования учетной записи Eth

  public void showActivateTonDialog(TonWallet activateTonInfo); // Показать диалог активации TON

  public void hideActivateTonView(); // Скрыть вид активации TON

  public void unlockInvestButton(); // разблокировать кнопку "инвест"

  public void lockInvestButton(); // заблокировать кнопку "инвест"

  public void showTonInvestPleaseWaitDialog(); // Показать диалог "ожидания" "инвест"

  public void showInvestView(Coin wallet); // Показать просмотр инвестиций

  public void showExchangeView(Coin wallet); // Показать просмотр обмена
}
