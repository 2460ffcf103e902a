/*
 * Screen that shows a personal message and the outcome of signing it. The presenter, injected by
 * SignPersonalMessagePresenterProvider, drives it through showLoading, showMessage, hideLoading
 * and onSendSuccessfully. onViewCreated wires close, confirm and okay to
 * SignPersonalMessageClickListener indexes 0, 1 and 2. Every view method looks the layout up again
 * through getView and skips silently when the layout or widget is gone, so callbacks after the
 * view is destroyed do nothing.
 */
package app.sign.personal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import app.base.BaseLayoutFragment;

import com.dordeza.android.R;

import r0.s.c.j;

public final class SignPersonalMessageFragment extends BaseLayoutFragment implements SignPersonalMessageView {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Filled by SignPersonalMessagePresenterProvider.PresenterFactory.a; SignAnimationListener
     * throws if it is still null when the animation ends.
     */
    public SignPersonalMessagePresenter presenter;

    @Override
    public void onSendSuccessfully() {
        // Reveals the success panel and hides close with INVISIBLE, which keeps its space in the
        // layout, unlike GONE.
        View view2 = getView();
        if (view2 != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) view2.findViewById(R.id.fragmentSignMessageSendSuccessfully);
            if (constraintLayout != null) {
                constraintLayout.setVisibility(View.VISIBLE);
            }
        }
        View view3 = getView();
        if (view3 != null) {
            AppCompatImageButton appCompatImageButton = (AppCompatImageButton) view3.findViewById(R.id.fragmentSignPersonalMessageClose);
            if (appCompatImageButton != null) {
                appCompatImageButton.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void showMessage(String str) {
        j.e(str, "text");
        // Confirm and the values container become visible only here, so the user can confirm only
        // once the message text has been set.
        View view2 = getView();
        if (view2 != null) {
            TextView textView = (TextView) view2.findViewById(R.id.fragmentSignPersonalMessageText);
            if (textView != null) {
                textView.setText(str);
            }
        }
        View view3 = getView();
        if (view3 != null) {
            TextView textView2 = (TextView) view3.findViewById(R.id.fragmentSignPersonalMessageConfirm);
            if (textView2 != null) {
                textView2.setVisibility(View.VISIBLE);
            }
        }
        View view4 = getView();
        if (view4 != null) {
            NestedScrollView nestedScrollView = (NestedScrollView) view4.findViewById(R.id.fragmentSignPersonalMessageValuesContainer);
            if (nestedScrollView != null) {
                nestedScrollView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showLoading() {
        // showLoading makes the progress bar visible and hideLoading makes it INVISIBLE; repeated
        // calls just set the same state again.
        View view2 = getView();
        if (view2 != null) {
            ProgressBar progressBar = (ProgressBar) view2.findViewById(R.id.fragmentSignPersonalMessageProgressBar);
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void hideLoading() {
        View view2 = getView();
        if (view2 != null) {
            ProgressBar progressBar = (ProgressBar) view2.findViewById(R.id.fragmentSignPersonalMessageProgressBar);
            if (progressBar != null) {
                progressBar.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot false leaves attaching the view to the fragment machinery, with the
        // container supplying only layout parameters.
        j.e(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_personal_message, viewGroup, false);
        j.d(inflate, "inflater.inflate(R.layou…essage, container, false)");
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // After the base setup, the three lookups cast without null checks, so
        // fragment_personal_message must contain all three ids.
        j.e(view, "view");
        super.onViewCreated(view, bundle);
        ((AppCompatImageButton) view.findViewById(R.id.fragmentSignPersonalMessageClose)).setOnClickListener(new SignPersonalMessageClickListener(0, this));
        ((TextView) view.findViewById(R.id.fragmentSignPersonalMessageConfirm)).setOnClickListener(new SignPersonalMessageClickListener(1, this));
        ((TextView) view.findViewById(R.id.fragmentSignMessageSendSuccessfullyOkay)).setOnClickListener(new SignPersonalMessageClickListener(2, this));
    }

    /**
     * Nothing extra to release when the view is torn down.
     */
    @Override
    public void onDestroyViewHook() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
