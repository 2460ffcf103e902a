/*
 * Shows an EOS account's CPU, NET and RAM resources and opens screens to change them.
 * onSetupContent disables the three update buttons and shows the loading overlay through the
 * presenter's view. It then reads the stored account, requests "get_account" for it through the
 * proxy API and maps the reply with AccountInfoMapper; with no stored account it emits
 * EosAccountNoFoundException instead. The result goes to consumers bound to the presenter, and the
 * presenter keeps the subscription. Every view lookup goes through findCachedView, and the
 * AccountResourceView methods here fill in the fetched values, toggle the buttons and navigate.
 */
package com.dordeza.android.presentation.screens.settings.eos.eos_account_setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import app.base.BaseActivity;
import app.eos.accountresource.AccountResourceLoadedConsumer;
import app.eos.accountresource.AccountResourcePresenter;
import app.eos.accountresource.AccountResourceView;
import app.eos.accountresource.ErrorConsumer;
import app.eos.accountresource.SchedulerTransformer;
import app.eos.api.model.AccountBody;
import app.eos.api.model.ProxyRequest;
import app.eos.torvafen.AccountInfoMapper;
import app.eos.torvafen.EosDependencies;
import app.eos.model.EosAccount;
import app.eos.model2.EosAccountResources;
import app.analytics.AppExtensionsKt;
import wallet.error.EosAccountNoFoundException;

import com.dordeza.android.R;
import com.dordeza.android.presentation.screens.settings.eos.buy_ram.TorvaFenScreen;
import com.dordeza.android.presentation.screens.settings.eos.stake_cpu_net.UpdateStakeScreen;
import com.dordeza.android.presentation.views.toolbar.global.GlobalToolbar;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.single.SingleMap;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public final class EosAccountResourceActivity extends BaseActivity implements AccountResourceView {

  /**
   * Must be assigned before onSetupContent runs; getPresenter throws
   * UninitializedPropertyAccessException while it is null.
   */
  public AccountResourcePresenter presenter;
  /**
   * Maps view id to View; findCachedView creates it on first use.
   */
  public HashMap _$_findViewCache;

  public EosAccountResourceActivity() {
    Pattern.compile("[0-9]+.[0-9]*|[0-9]*.[0-9]+|[0-9]+");
  }

  @Override
  public int getLayoutResource() {
    return R.layout.activity_eos_resources;
  }

  @Override
  public void onSetupContent(Bundle savedInstanceState) {
    RelativeLayout rootView = (RelativeLayout)findCachedView(R.id.rootView);
    AppExtensionsKt.setImmersiveSystemUi(rootView);

    // Buttons start disabled and the overlay shown because ResourceClickListener's update cases
    // throw until the presenter holds loaded account resources.
    AccountResourcePresenter resourcePresenter = getPresenter();
    resourcePresenter.view.disableUpdateCpuButton();
    resourcePresenter.view.disableUpdateNetButton();
    resourcePresenter.view.disableUpdateRamButton();
    resourcePresenter.view.showLoading();
    EosDependencies getEosAccountInfo = resourcePresenter.resourceUpdater;
    // The presenter's resourceUpdater must be set; otherwise setup stops here with an
    // uninitialized-property exception naming getEosAccountInfo.
    if (getEosAccountInfo == null) {
      Intrinsics.throwUninitializedPropertyAccessException("getEosAccountInfo");
      throw null;
    }
    EosAccount account = getEosAccountInfo.dbHelper.getAccount();
    Single accountInfoSingle;
    // Only a stored account triggers a network call; without one the chain fails at once, so
    // ErrorConsumer receives EosAccountNoFoundException.
    if (account != null) {
      // The request names the action "get_account" and carries only the stored account name in its
      // body.
      Single response = getEosAccountInfo.eosApiService.getActions(new ProxyRequest("get_account", new AccountBody(account.getAccountName())));
      AccountInfoMapper mapper = AccountInfoMapper.INSTANCE;
      Objects.requireNonNull(response);
      // Flat-maps the raw response through AccountInfoMapper, so subscribers see the mapped result
      // rather than the API reply.
      accountInfoSingle = new io.reactivex.internal.operators.single.SingleFlatMap<>(response, mapper);
    } else {
      accountInfoSingle = Single.error(new EosAccountNoFoundException(false));
    }
    // SchedulerTransformer applies scheduling before subscribing; success goes to
    // AccountResourceLoadedConsumer and failure to ErrorConsumer, both holding the presenter.
    Disposable disposable = accountInfoSingle.compose(SchedulerTransformer.INSTANCE)
        .subscribe(new AccountResourceLoadedConsumer<>(resourcePresenter), new ErrorConsumer<>(resourcePresenter));
    // The disposable is handed to the presenter so the subscription is held there rather than by
    // the activity.
    resourcePresenter.addDisposable(disposable);

    GlobalToolbar toolbar = (GlobalToolbar)findCachedView(R.id.toolbar);
    // The null check covers a layout without this id, since findViewById returns null then.
    if (toolbar != null) {
      Lifecycle lifecycle = this.getLifecycle();
      toolbar.attach(lifecycle, this.getMvpDelegate());
    }

    // Returns the same cached toolbar instance as the earlier lookup.
    GlobalToolbar titleToolbar = (GlobalToolbar)findCachedView(R.id.toolbar);
    if (titleToolbar != null) {
      // The wallet placeholder string is filled with "EOS" as its one format argument.
      String title = this.getString(R.string.wallet_activity_wallet_placeholder, new Object[]{"EOS"});
      titleToolbar.setTitle(title);
    }

    ((Button)this.findCachedView(R.id.btUpdateNet)).setOnClickListener(new ResourceClickListener(0, this));
    ((Button)this.findCachedView(R.id.btUpdateCpu)).setOnClickListener(new ResourceClickListener(1, this));
    ((Button)this.findCachedView(R.id.btUpdateRam)).setOnClickListener(new ResourceClickListener(2, this));
    // Indexes 0 to 3 select the net, CPU, RAM and exit actions in ResourceClickListener.onClick.
    this.findCachedView(R.id.stub_exit_button).setOnClickListener(new ResourceClickListener(3, this));
  }

  /**
   * Callers get the non-null presenter or an exception; it never returns null.
   */
  public final AccountResourcePresenter getPresenter() {
    if (this.presenter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("presenter");
      throw null;
    }

    return this.presenter;
  }

  @Override
  public void showLoading() {
    // The overlay is a layout toggled between VISIBLE and GONE, so hiding it also removes its
    // space.
    RelativeLayout progress = (RelativeLayout)findCachedView(R.id.progress);
    progress.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideLoading() {
    RelativeLayout progress = (RelativeLayout)findCachedView(R.id.progress);
    progress.setVisibility(View.GONE);
  }

  @Override
  public void enableUpdateCpuButton() {
    // Enabling pairs full opacity with setEnabled(true); the disable methods use alpha 0.5 so an
    // inactive button looks dimmed.
    Button button = (Button)findCachedView(R.id.btUpdateCpu);
    button.setAlpha(1.0F);
    button = (Button)findCachedView(R.id.btUpdateCpu);
    button.setEnabled(true);
  }

  @Override
  public void disableUpdateCpuButton() {
    Button button = (Button)findCachedView(R.id.btUpdateCpu);
    button.setAlpha(0.5F);
    button = (Button)findCachedView(R.id.btUpdateCpu);
    button.setEnabled(false);
  }

  @Override
  public void enableUpdateRamButton() {
    Button button = (Button)findCachedView(R.id.btUpdateRam);
    button.setAlpha(1.0F);
    button = (Button)findCachedView(R.id.btUpdateRam);
    button.setEnabled(true);
  }

  @Override
  public void disableUpdateRamButton() {
    Button button = (Button)findCachedView(R.id.btUpdateRam);
    button.setAlpha(0.5F);
    button = (Button)findCachedView(R.id.btUpdateRam);
    button.setEnabled(false);
  }

  @Override
  public void enableUpdateNetButton() {
    Button button = (Button)findCachedView(R.id.btUpdateNet);
    button.setAlpha(1.0F);
    button = (Button)findCachedView(R.id.btUpdateNet);
    button.setEnabled(true);
  }

  @Override
  public void disableUpdateNetButton() {
    Button button = (Button)findCachedView(R.id.btUpdateNet);
    button.setAlpha(0.5F);
    button = (Button)findCachedView(R.id.btUpdateNet);
    button.setEnabled(false);
  }

  @Override
  public void showAccountResources(EosAccountResources accountInfo) {
    // Each of the three bars takes the matching free-percent value from accountInfo.
    ProgressBar progressBar = (ProgressBar)findCachedView(R.id.progressCpuUsed);
    progressBar.setProgress(accountInfo.cpuFreePercent);
    progressBar = (ProgressBar)findCachedView(R.id.progressNetUsed);
    progressBar.setProgress(accountInfo.netFreePercent);
    progressBar = (ProgressBar)findCachedView(R.id.progressRamUsed);
    progressBar.setProgress(accountInfo.ramFreePercent);
    TextView textView = (TextView)findCachedView(R.id.tvEosCpuResource);
    String template = this.getString(R.string.activity_eos_resources_cpu);
    // String.format applies the default locale; copyOf of the one-element array still passes a
    // single argument.
    String text = String.format(template, Arrays.copyOf(new Object[]{accountInfo.cpuFreePercent}, 1));
    textView.setText((CharSequence)text);
    textView = (TextView)findCachedView(R.id.tvEosCpuResourceDet);
    // Detail lines format free and total amounts through getString's format arguments.
    template = this.getString(R.string.activity_eos_resources_cpu_det, new Object[]{accountInfo.cpuFree, accountInfo.cpuTotal});
    textView.setText((CharSequence)template);
    textView = (TextView)findCachedView(R.id.tvEosNetResource);
    template = this.getString(R.string.activity_eos_resources_net);
    text = String.format(template, Arrays.copyOf(new Object[]{accountInfo.netFreePercent}, 1));
    textView.setText((CharSequence)text);
    textView = (TextView)findCachedView(R.id.tvEosNetResourceDet);
    template = this.getString(R.string.activity_eos_resources_net_det, new Object[]{accountInfo.netFree, accountInfo.netTotal});
    textView.setText((CharSequence)template);
    textView = (TextView)findCachedView(R.id.tvEosRamResource);
    template = this.getString(R.string.activity_eos_resources_ram);
    text = String.format(template, Arrays.copyOf(new Object[]{accountInfo.ramFreePercent}, 1));
    textView.setText((CharSequence)text);
    textView = (TextView)findCachedView(R.id.tvEosRamResourceDet);
    template = this.getString(R.string.activity_eos_resources_ram_det, new Object[]{accountInfo.ramFree, accountInfo.ramTotal});
    textView.setText((CharSequence)template);
    // Staked totals, self-staked and delegated values are shown exactly as accountInfo holds them,
    // with no formatting.
    textView = (TextView)findCachedView(R.id.tvEosCpuTotalValue);
    textView.setText((CharSequence)accountInfo.cpuStakedTotal);
    textView = (TextView)findCachedView(R.id.tvEosCpuStakedValue);
    textView.setText((CharSequence)accountInfo.cpuSelfStaked);
    textView = (TextView)findCachedView(R.id.tvEosCpuDelegatedValue);
    textView.setText((CharSequence)accountInfo.cpuStaked);
    textView = (TextView)findCachedView(R.id.tvEosNetTotalValue);
    textView.setText((CharSequence)accountInfo.netStakedTotal);
    textView = (TextView)findCachedView(R.id.tvEosNetStakedValue);
    textView.setText((CharSequence)accountInfo.netSelfStaked);
    textView = (TextView)findCachedView(R.id.tvEosNetDelegatedValue);
    textView.setText((CharSequence)accountInfo.netStaked);
  }

  @Override
  public void navigateToUpdateCpuNet(EosAccountResources accountInfo) {
    // The resources travel as an intent extra under "args account resources", which both target
    // screens receive under the same key.
    Intent intent = new Intent(this, UpdateStakeScreen.class);
    intent.putExtra("args account resources", accountInfo);
    this.startActivity(intent);
  }

  @Override
  public void navigateToTorvaFen(EosAccountResources accountInfo) {
    // Reached from the RAM button; opens TorvaFenScreen instead of the stake screen.
    Intent intent = new Intent(this, TorvaFenScreen.class);
    intent.putExtra("args account resources", accountInfo);
    this.startActivity(intent);
  }

  // Looks up a view by id once and caches it for later calls.
  public View findCachedView(int id) {
    if(this._$_findViewCache == null) {
      this._$_findViewCache = new HashMap();
    }

    View view = (View)this._$_findViewCache.get(id);
    // A missing id stores null, so later calls for it repeat findViewById.
    if(view == null) {
      view = this.findViewById(id);
      this._$_findViewCache.put(id, view);
    }

    return view;
  }
}
