/*
 * Screen for a permission request. onViewCreated binds the close, confirm and okay buttons to
 * PermissionAccessClickListener indexes 0, 1 and 2. The presenter field is filled in by
 * PermissionAccessPresenterProvider. onPermissionAccessGranted hides the close button and leaves
 * the screen.
 */
package app.permission.access;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import app.base.BaseLayoutFragment;

import com.dordeza.android.R;

import androidx.fragment.app.FragmentManager;

import r0.s.c.j;

public final class PermissionAccessFragment extends BaseLayoutFragment implements PermissionAccessView {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Set through PermissionAccessPresenterProvider.PresenterFactory.a; the confirm click throws
     * if it is still null.
     */
    public PermissionAccessPresenter presenter;

    @Override
    public void onPermissionAccessGranted() {
        // getView is null once the view is gone, so the close button is hidden only while the
        // layout exists; the back stack pop runs either way.
        View view2 = getView();
        if (view2 != null) {
            AppCompatImageButton appCompatImageButton = (AppCompatImageButton) view2.findViewById(R.id.fragmentPermissionAccessClose);
            if (appCompatImageButton != null) {
                appCompatImageButton.setVisibility(View.GONE);
            }
        }
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            fragmentManager.popBackStack();
        }
    }

    /**
     * Inflated with attachToRoot false, so the container only supplies layout parameters and the
     * fragment machinery attaches the view.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        j.e(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_permission, viewGroup, false);
        j.d(inflate, "inflater.inflate(R.layou…ission, container, false)");
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        j.e(view, "view");
        // After the base setup, the three lookups cast without null checks, so fragment_permission
        // must contain all three ids or view setup throws.
        super.onViewCreated(view, bundle);
        ((AppCompatImageButton) view.findViewById(R.id.fragmentPermissionAccessClose)).setOnClickListener(new PermissionAccessClickListener(0, this));
        ((TextView) view.findViewById(R.id.fragmentPermissionAccessConfirm)).setOnClickListener(new PermissionAccessClickListener(1, this));
        ((TextView) view.findViewById(R.id.fragmentSignMessageSendSuccessfullyOkay)).setOnClickListener(new PermissionAccessClickListener(2, this));
    }

    /**
     * Empty hook, since the fragment holds no resources of its own to release when the view is
     * torn down.
     */
    @Override
    public void onDestroyViewHook() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
