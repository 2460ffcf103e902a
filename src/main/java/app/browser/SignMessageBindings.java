/*
 * Tells the MVP framework how to build and inject the SignMessagePresenter for a BrowserFragment.
 * Its single binding creates the presenter from the fragment's arguments and writes it into the
 * fragment's presenter field.
 */
package app.browser;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import b.c.a.d;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class SignMessageBindings extends b.c.a.g<BrowserFragment> {

    @Override
    public List<b.c.a.k.a<BrowserFragment>> a() {
        List<b.c.a.k.a<BrowserFragment>> bindings = new ArrayList<>(1);
        bindings.add(new PresenterBinding());
        return bindings;
    }

    public class PresenterBinding extends b.c.a.k.a {

        public PresenterBinding() {
            super("presenter", PresenterType.LOCAL, null, SignMessagePresenter.class);
        }

        @Override
        public void a(Object target, d presenter) {
            ((BrowserFragment) target).presenter = (SignMessagePresenter) presenter;
        }

        @Override
        public d b(Object target) {
            Fragment fragment = (BrowserFragment) target;
            Object startUrlArg = null;
            Bundle arguments = fragment.getArguments();
            if (arguments != null) {
                startUrlArg = arguments.getString("start_url");
            }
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
