/*
 * Lists the calls a rate-us presenter can make on its screen, and RateUsPresenter2 implements each
 * of them to record and forward it.
 */
package app.rateus;

import app.base.mvp.BaseView;
import app.chat.message.Message;
import app.chat.message.RateUsStage;

import java.util.List;

public interface RateUsView extends BaseView {

  void sendEmail();

  void changeStage(RateUsStage rateUsStage);

  void closeView();

  void showMessages(List<? extends Message> list);

  void openStorePage();
}
