package app.browser;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class SignMessageBindings extends com.arellomobile.mvp.PresenterBinder<BrowserFragment> {

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<BrowserFragment>> getPresenterFields() {
        List<com.arellomobile.mvp.presenter.PresenterField<BrowserFragment>> bindings = new ArrayList<>(1);
        bindings.add(new PresenterBinding());
        return bindings;
    }

    public class PresenterBinding extends com.arellomobile.mvp.presenter.PresenterField {

        public PresenterBinding() {
            super("presenter", PresenterType.LOCAL, null, SignMessagePresenter.class);
        }

        /**
         * The cast throws ClassCastException unless the instance passed in is a
         * SignMessagePresenter.
         */
        @Override
        public void bind(Object target, MvpPresenter presenter) {
            ((BrowserFragment) target).presenter = (SignMessagePresenter) presenter;
        }

        /**
         * A fragment without arguments gets an empty start URL and isDapp false.
         */
        @Override
        public MvpPresenter providePresenter(Object target) {
            Fragment fragment = (BrowserFragment) target;
            Object startUrlArg = null;
            Bundle arguments = fragment.getArguments();
            if (arguments != null) {
                startUrlArg = arguments.getString("start_url");
            }
            // An empty string makes loadStartUrl open nothing.
            String startUrl = startUrlArg != null ? startUrlArg.toString() : "";
            Bundle args = fragment.getArguments();
            boolean isDapp = false;
            if (args != null) {
                isDapp = args.getBoolean("is_dapp");
            }
            return new SignMessagePresenter(startUrl, isDapp);
        }
    }

}
