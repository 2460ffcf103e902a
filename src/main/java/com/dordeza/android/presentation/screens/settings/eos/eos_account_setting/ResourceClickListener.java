/*
 * Handles clicks for the resource screen's net, CPU, RAM and exit controls, with one class shared
 * by all four. The index given at construction fixes which action a listener performs, and target
 * is the activity it acts on. The three update indexes read the presenter's loaded account
 * resources, open the matching screen and log an analytics event; index 3 closes the activity.
 */
package com.dordeza.android.presentation.screens.settings.eos.eos_account_setting;

import android.view.View;

import app.eos.accountresource.AccountResourcePresenter;
import app.eos.accountresource.AccountResourceView;
import app.eos.model2.EosAccountResources;
import app.analytics.AppExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

// Click handler shared by the resource screen buttons; index selects the action.
public final class ResourceClickListener implements View.OnClickListener {

  /**
   * 0 is the net button, 1 CPU, 2 RAM, 3 the exit stub.
   */
  public final int index;
  /**
   * Held as Object and cast on every click, so it must be an EosAccountResourceActivity or onClick
   * throws ClassCastException.
   */
  public final Object target;

  @Override
  public final void onClick(View view) {
    switch(this.index) {
      case 0: {
        AccountResourcePresenter resourcePresenter = ((EosAccountResourceActivity)this.target).getPresenter();
        AccountResourceView resourceView = resourcePresenter.view;
        EosAccountResources accountInfo = resourcePresenter.accountInfo;
        // accountInfo stays null until the load succeeds; the activity disables these buttons
        // before loading so this throw is not reached by a normal tap.
        if (accountInfo == null) {
          Intrinsics.throwUninitializedPropertyAccessException("accountInfo");
          throw null;
        }
        // Net and CPU both open the shared stake update screen with the same data.
        resourceView.navigateToUpdateCpuNet(accountInfo);
        // All three update buttons log this same event name, so analytics cannot tell them apart.
        AppExtensionsKt.trackEvent(resourcePresenter.getAnalytics(), "eos_settings_account_update");
        return;
      }
      case 1: {
        AccountResourcePresenter resourcePresenter = ((EosAccountResourceActivity)this.target).getPresenter();
        AccountResourceView resourceView = resourcePresenter.view;
        EosAccountResources accountInfo = resourcePresenter.accountInfo;
        if (accountInfo == null) {
          Intrinsics.throwUninitializedPropertyAccessException("accountInfo");
          throw null;
        }
        resourceView.navigateToUpdateCpuNet(accountInfo);
        AppExtensionsKt.trackEvent(resourcePresenter.getAnalytics(), "eos_settings_account_update");
        return;
      }
      case 2: {
        AccountResourcePresenter resourcePresenter = ((EosAccountResourceActivity)this.target).getPresenter();
        AccountResourceView resourceView = resourcePresenter.view;
        EosAccountResources accountInfo = resourcePresenter.accountInfo;
        if (accountInfo == null) {
          Intrinsics.throwUninitializedPropertyAccessException("accountInfo");
          throw null;
        }
        // RAM goes to TorvaFenScreen rather than the stake screen.
        resourceView.navigateToTorvaFen(accountInfo);
        AppExtensionsKt.trackEvent(resourcePresenter.getAnalytics(), "eos_settings_account_update");
        return;
      }
      case 3:
        ((EosAccountResourceActivity)this.target).finish();
        return;
      default:
        throw null;
    }
  }

  public ResourceClickListener(int index, Object target) {
    this.index = index;
    this.target = target;
  }
}
