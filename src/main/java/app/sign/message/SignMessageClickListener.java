/*
 * Handles the three buttons of the signing screen, which are told apart by the action code that
 * SignMessageFragment passes in. Code 0 (close) and code 2 (okay on the success panel) leave the
 * screen, and code 1 (confirm) starts the sign flow. For confirm, the listener disables and hides
 * the button, slides it down, and lets SignMessageAnimationListener begin signing when the slide
 * ends.
 */
package app.sign.message;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.dordeza.android.R;

import androidx.fragment.app.FragmentManager;

public final class SignMessageClickListener implements View.OnClickListener {
    public final int action;
    public final Object fragment;

    public SignMessageClickListener(int action, Object fragment) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch(action) {
            case 0:
            case 2: {
                FragmentManager fragmentManager = ((SignMessageFragment)this.fragment).getFragmentManager();
                // getFragmentManager returns null once the fragment is detached, so a late click
                // does nothing.
                if(fragmentManager != null) {
                    fragmentManager.popBackStack();
                }
                break;
            }
            case 1: {
                int state = SignMessageFragment.INITIAL_STATE;
                SignMessageFragment signFragment = (SignMessageFragment)this.fragment;
                View root = signFragment.getView();
                TextView confirm;
                // A disabled view fires no further clicks, so a second tap cannot start another
                // animation and another signing run.
                if(root != null && (confirm = (TextView)root.findViewById(R.id.fragmentSignMessageConfirm)) != null) {
                    confirm.setEnabled(false);
                }

                root = signFragment.getView();
                if(root != null && (confirm = (TextView)root.findViewById(R.id.fragmentSignMessageConfirm)) != null) {
                    confirm.setVisibility(View.INVISIBLE);
                }

                float finalMoveY = 0.0F;
                root = signFragment.getView();
                if(root != null && (confirm = (TextView)root.findViewById(R.id.fragmentSignMessageConfirm)) != null) {
                    // INVISIBLE keeps the button in the layout, so getTop still reports its
                    // position; for a top of 600 px, the slide moves it 600 px down. Without a
                    // view, the distance stays 0.
                    finalMoveY = (float)confirm.getTop();
                }

                Animation anim = new TranslateAnimation(0.0F, 0.0F, 0.0F, finalMoveY);
                // The slide lasts 200 ms, and fillAfter keeps the end position instead of snapping
                // back.
                anim.setDuration(200L);
                anim.setFillAfter(true);
                anim.setAnimationListener(new SignMessageAnimationListener(signFragment));
                root = signFragment.getView();
                if(root != null && (confirm = (TextView)root.findViewById(R.id.fragmentSignMessageConfirm)) != null) {
                    confirm.startAnimation(anim);
                }
                break;
            }
            // Only codes 0, 1 and 2 are wired; any other code throws a NullPointerException.
            default:
                throw null;
        }
    }
}
