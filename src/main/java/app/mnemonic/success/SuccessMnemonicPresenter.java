/*
 * Presenter for the success screen that adds no fields or methods of its own to BasePresenter;
 * SuccessMnemonicModule creates it with no arguments.
 */
package app.mnemonic.success;

import app.base.mvp.BasePresenter;
import app.di.AppComponent;

import com.dordeza.android.App;

public final class SuccessMnemonicPresenter extends BasePresenter<SuccessMnemonicView> {

    public SuccessMnemonicPresenter() {
        super();
        // Field injection from the application component
    }
}
