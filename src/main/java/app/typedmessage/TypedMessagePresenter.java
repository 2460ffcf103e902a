/*
 * Presenter with no behavior beyond its base class; the constructor fills the base fields for
 * prefs, schedulers, router and event bus from the application component.
 */
package app.typedmessage;

import app.base.presenter.BasePresenter;
import app.di.AppComponent;
import app.prefs.PrefsHolder;

import com.dordeza.android.App;

public final class TypedMessagePresenter extends BasePresenter<Object> {
   public TypedMessagePresenter() {
      AppComponent component = (AppComponent)App.getAppComponent();
      PrefsHolder commonPrefs = component.commonPrefsProvider.get();
      this.prefsHolder = component.prefsHolderProvider.get();
      this.schedulers = component.provideSchedulers();
      this.router = component.routerProvider.get();
      this.eventBus = component.eventBusProvider.get();
   }
}
