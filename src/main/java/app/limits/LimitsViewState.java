package app.limits;

import app.di2.f;
import b.c.a.l.a;
import b.c.a.l.b_2;
import b.c.a.l.d.c;

import java.math.BigDecimal;
import java.util.Iterator;

/**
 * Implements LimitsView by wrapping each call in a command object before relaying it to every view
 * in z. Every method follows the same order: first the y.a(...).a call, then the views, then the
 * y.a(...).b call.
 */
public class LimitsViewState extends a<LimitsView> implements LimitsView {

  /**
   * The flag is forwarded unchanged; LimitsPresenter passes false.
   */
  public class EnableSendLimitCommand extends b_2 {

    public final boolean enabled;

    public EnableSendLimitCommand(boolean _enabled) {
      super("enableSendLimit", c.class);
      enabled = _enabled;
    }

    @Override
    public void a(f viewView) {
      ((LimitsView) viewView).enableSendLimit(enabled);
    }
  }


  /**
   * The flag is forwarded unchanged; LimitsPresenter passes false.
   */
  public class DisableSendLimitCommand extends b_2 {

    public final boolean enabled;

    public DisableSendLimitCommand(boolean _enabled) {
      super("disableSendLimit", c.class);
      enabled = _enabled;
    }

    @Override
    public void a(f viewView) {
      ((LimitsView) viewView).disableSendLimit(enabled);
    }
  }

  public class HideFiatFieldCommand extends b_2 {

    public HideFiatFieldCommand() {
      super("hideFiatField", c.class);
    }

    @Override
    public void a(f viewView) {
      ((LimitsView) viewView).hideFiatField();
    }
  }

  public class ShowLoadingCommand extends b_2 {

    public ShowLoadingCommand() {
      super("showLoading", c.class);
    }

    @Override
    public void a(f viewView) {
      ((LimitsView) viewView).showLoading();
    }
  }

  public class HideLoadingCommand extends b_2 {

    public HideLoadingCommand() {
      super("hideLoading", c.class);
    }

    @Override
    public void a(f viewView) {
      ((LimitsView) viewView).hideLoading();
    }
  }

  public class CloseViewCommand extends b_2 {

    public CloseViewCommand() {
      super("closeView", c.class);
    }

    @Override
    public void a(f viewView) {
      ((LimitsView) viewView).closeView();
    }
  }

  /**
   * Its tag is "showMessageLimitsUpdated", not the method name. Code that matches commands by tag
   * must use this string.
   */
  public class ShowLimitsUpdatedCommand extends b_2 {

    public ShowLimitsUpdatedCommand() {
      super("showMessageLimitsUpdated", c.class);
    }

    @Override
    public void a(f viewView) {
      ((LimitsView) viewView).showLimitsUpdated();
    }
  }

  /**
   * Holds the amount and currency code given at call time, so running the command repeats that
   * exact call.
   */
  public class ShowLimitFiatCommand extends b_2 {
    public final BigDecimal amount;
    public final String currency;

    public ShowLimitFiatCommand(BigDecimal limitAmount, String currencyShort) {
      super("showLimitFiat", c.class);
      this.amount = limitAmount;
      this.currency = currencyShort;
    }

    @Override
    public void a(f viewView) {
      ((LimitsView) viewView).showLimitFiat(amount, currency);
    }
  }

  /**
   * Holds the amount given at call time, so running the command repeats that exact call.
   */
  public class ShowLimitCommand extends b_2 {
    public final BigDecimal amount;

    public ShowLimitCommand(BigDecimal limitAmount) {
      super("showLimit", c.class);
      this.amount = limitAmount;
    }

    @Override
    public void a(f viewView) {
      ((LimitsView) viewView).showLimit(amount);
    }
  }

  @Override
  public void showLoading() {
    // A new command is created on every call, even when no view receives it.
    ShowLoadingCommand SHOW_LOADING = new ShowLoadingCommand();
    y.a(SHOW_LOADING).a(y.a_6, SHOW_LOADING);
    // With z null or empty the method returns early, so the y.a(...).b call is skipped. That
    // second call only happens after at least one view was called.
    if (z == null || z.isEmpty()) {
      return;
    }
    Iterator<LimitsView> it = z.iterator();
    while (it.hasNext()) {
      it.next().showLoading();
    }
    // Runs only after every view in z has been called.
    y.a(SHOW_LOADING).b(y.a_6, SHOW_LOADING);
  }

  @Override
  public void hideLoading() {
    HideLoadingCommand HIDE_LOADING = new HideLoadingCommand();
    y.a(HIDE_LOADING).a(y.a_6, HIDE_LOADING);
    if (z == null || z.isEmpty()) {
      return;
    }
    Iterator<LimitsView> it = z.iterator();
    while (it.hasNext()) {
      it.next().hideLoading();
    }
    y.a(HIDE_LOADING).b(y.a_6, HIDE_LOADING);
  }

  @Override
  public void showLimit(BigDecimal limitAmount) {
    ShowLimitCommand SHOW_LIMIT = new ShowLimitCommand(limitAmount);
    y.a(SHOW_LIMIT).a(y.a_6, SHOW_LIMIT);
    if (z == null || z.isEmpty()) {
      return;
    }
    Iterator<LimitsView> it = z.iterator();
    while (it.hasNext()) {
      it.next().showLimit(limitAmount);
    }
    y.a(SHOW_LIMIT).b(y.a_6, SHOW_LIMIT);
  }

  @Override
  public void showLimitFiat(BigDecimal limitFiat, String currencyShortName) {
    ShowLimitFiatCommand SHOW_LIMIT_FIAT = new ShowLimitFiatCommand(limitFiat, currencyShortName);
    y.a(SHOW_LIMIT_FIAT).a(y.a_6, SHOW_LIMIT_FIAT);
    if (z == null || z.isEmpty()) {
      return;
    }
    Iterator<LimitsView> it = z.iterator();
    while (it.hasNext()) {
      it.next().showLimitFiat(limitFiat, currencyShortName);
    }
    y.a(SHOW_LIMIT_FIAT).b(y.a_6, SHOW_LIMIT_FIAT);
  }

  @Override
  public void closeView() {
    CloseViewCommand CLOSE_VIEW = new CloseViewCommand();
    y.a(CLOSE_VIEW).a(y.a_6, CLOSE_VIEW);
    if (z == null || z.isEmpty()) {
      return;
    }
    Iterator<LimitsView> it = z.iterator();
    while (it.hasNext()) {
      it.next().closeView();
    }
    y.a(CLOSE_VIEW).b(y.a_6, CLOSE_VIEW);
  }

  @Override
  public void showLimitsUpdated() {
    ShowLimitsUpdatedCommand SHOW_LIMITS_UPDATED = new ShowLimitsUpdatedCommand();
    y.a(SHOW_LIMITS_UPDATED).a(y.a_6, SHOW_LIMITS_UPDATED);
    if (z == null || z.isEmpty()) {
      return;
    }
    Iterator<LimitsView> it = z.iterator();
    while (it.hasNext()) {
      it.next().showLimitsUpdated();
    }
    y.a(SHOW_LIMITS_UPDATED).b(y.a_6, SHOW_LIMITS_UPDATED);
  }

  @Override
  public void hideFiatField() {
    HideFiatFieldCommand HIDE_FIAT_FIELD = new HideFiatFieldCommand();
    y.a(HIDE_FIAT_FIELD).a(y.a_6, HIDE_FIAT_FIELD);
    if (z == null || z.isEmpty()) {
      return;
    }
    Iterator<LimitsView> it = z.iterator();
    while (it.hasNext()) {
      it.next().hideFiatField();
    }
    y.a(HIDE_FIAT_FIELD).b(y.a_6, HIDE_FIAT_FIELD);
  }

  @Override
  public void enableSendLimit(boolean enabled) {
    EnableSendLimitCommand ENABLE_SEND_LIMITS = new EnableSendLimitCommand(enabled);
    y.a(ENABLE_SEND_LIMITS).a(y.a_6, ENABLE_SEND_LIMITS);
    if (z == null || z.isEmpty()) {
      return;
    }
    Iterator<LimitsView> it = z.iterator();
    while (it.hasNext()) {
      it.next().enableSendLimit(enabled);
    }
    y.a(ENABLE_SEND_LIMITS).b(y.a_6, ENABLE_SEND_LIMITS);
  }

  @Override
  public void disableSendLimit(boolean enabled) {
    DisableSendLimitCommand DISABLE_SEND_LIMITS = new DisableSendLimitCommand(enabled);
    y.a(DISABLE_SEND_LIMITS).a(y.a_6, DISABLE_SEND_LIMITS);
    if (z == null || z.isEmpty()) {
      return;
    }
    Iterator<LimitsView> it = z.iterator();
    while (it.hasNext()) {
      it.next().disableSendLimit(enabled);
    }
    y.a(DISABLE_SEND_LIMITS).b(y.a_6, DISABLE_SEND_LIMITS);
  }
}
