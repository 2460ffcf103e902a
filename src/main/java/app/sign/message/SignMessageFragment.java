/*
 * Screen view for signing a message: it shows the decoded text, a confirm button, a progress bar
 * and a success panel, and it routes button clicks to SignMessageClickListener. The presenter
 * drives it through the SignMessageView calls. Every call looks its widget up again through
 * getView and skips the step when the view or the widget is absent, so calls that arrive after the
 * view is gone do nothing.
 */
package app.sign.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import app.base.BaseLayoutFragment;

import com.dordeza.android.R;

public final class SignMessageFragment extends BaseLayoutFragment implements SignMessageView {
    public static final int INITIAL_STATE = 0;
    /**
     * Set by the provider in SignMessagePresenterFactory; the animation listener reads it to start
     * signing.
     */
    public SignMessagePresenter presenter;

    public SignMessageFragment() {
    }

    /**
     * Reveals the text, the confirm button and the scroll container together.
     */
    @Override
    public void showMessage(String message) {
        View root = this.getView();
        TextView messageText;
        if(root != null && (messageText = (TextView)root.findViewById(R.id.fragmentSignMessageText)) != null) {
            messageText.setText(message);
        }

        View confirmRoot = this.getView();
        if(confirmRoot != null) {
            TextView confirm = (TextView)confirmRoot.findViewById(R.id.fragmentSignMessageConfirm);
            if(confirm != null) {
                confirm.setVisibility(View.VISIBLE);
            }
        }

        root = this.getView();
        FrameLayout valuesContainer;
        // The container is looked up as a NestedScrollView, and the FrameLayout type is enough
        // because only its visibility changes.
        if(root != null && (valuesContainer = (NestedScrollView)root.findViewById(R.id.fragmentSignMessageValuesContainer)) != null) {
            valuesContainer.setVisibility(View.VISIBLE);
        }

    }

    /**
     * With View.INVISIBLE the close button keeps its space in the layout while the success
     * panel appears.
     */
    @Override
    public void showSendSuccessfully() {
        View root = this.getView();
        ImageButton closeButton;
        if(root != null && (closeButton = (AppCompatImageButton)root.findViewById(R.id.fragmentSignMessageClose)) != null) {
            closeButton.setVisibility(View.INVISIBLE);
        }

        View successRoot = this.getView();
        ViewGroup successLayout;
        if(successRoot != null && (successLayout = (ConstraintLayout)successRoot.findViewById(R.id.fragmentSignMessageSendSuccessfully)) != null) {
            successLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showLoading() {
        View root = this.getView();
        ProgressBar progressBar;
        if(root != null && (progressBar = (ProgressBar)root.findViewById(R.id.fragmentSignMessageProgressBar)) != null) {
            // Shown while the hex message is decoded and while a signature is produced.
            progressBar.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void hideLoading() {
        View root = this.getView();
        ProgressBar progressBar;
        if(root != null && (progressBar = (ProgressBar)root.findViewById(R.id.fragmentSignMessageProgressBar)) != null) {
            // INVISIBLE keeps the bar's space, so the layout does not shift when loading ends.
            progressBar.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_message, container, false);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The codes 0, 1 and 2 select the branch in SignMessageClickListener.onClick: close,
        // confirm, and okay on the success panel.
        view.findViewById(R.id.fragmentSignMessageClose).setOnClickListener(new SignMessageClickListener(0, this));
        view.findViewById(R.id.fragmentSignMessageConfirm).setOnClickListener(new SignMessageClickListener(1, this));
        view.findViewById(R.id.fragmentSignMessageSendSuccessfullyOkay).setOnClickListener(new SignMessageClickListener(2, this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroyViewHook() {
    }
}
