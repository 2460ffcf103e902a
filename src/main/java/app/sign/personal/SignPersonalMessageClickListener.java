/*
 * Click handler for the three buttons of SignPersonalMessageFragment, chosen by clickIndex.
 * Indexes 0 and 2 pop the back stack. Index 1 only disables, hides and slides the confirm button,
 * attaching SignAnimationListener so that signing begins when the 200 ms animation ends. Every
 * branch casts owner to SignPersonalMessageFragment.
 */
package app.sign.personal;

import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.dordeza.android.R;

import androidx.fragment.app.FragmentManager;

public final class SignPersonalMessageClickListener implements View.OnClickListener {
    public final int clickIndex;
    public final Object owner;

    public SignPersonalMessageClickListener(int i, Object obj) {
        this.clickIndex = i;
        this.owner = obj;
    }

    // 0 closes, 1 confirms signing, 2 closes after success
    @Override
    public final void onClick(View view) {
        TextView textView;
        float f;
        TextView textView2;
        int i = this.clickIndex;
        if (i != 0) {
            TextView textView3 = null;
            if (i == 1) {
                SignPersonalMessageFragment signPersonalMessageFragment = (SignPersonalMessageFragment) this.owner;
                int defaultIndex = SignPersonalMessageFragment.DEFAULT_INDEX;
                View view2 = signPersonalMessageFragment.getView();
                // Disabling the button first keeps repeated taps from starting a second animation
                // and with it a second signature.
                if (!(view2 == null || (textView = (TextView) view2.findViewById(R.id.fragmentSignPersonalMessageConfirm)) == null)) {
                    textView.setEnabled(false);
                }
                View view3 = signPersonalMessageFragment.getView();
                if (!(view3 == null || (textView2 = (TextView) view3.findViewById(R.id.fragmentSignPersonalMessageConfirm)) == null)) {
                    textView2.setVisibility(View.INVISIBLE);
                }
                // The slide distance equals the button's top in its parent: a top of 500 px moves
                // it 500 px down. With no view the distance is 0.
                View view4 = signPersonalMessageFragment.getView();
                if (!(view4 == null || (textView3 = (TextView) view4.findViewById(R.id.fragmentSignPersonalMessageConfirm)) == null)) {
                    f = (float) textView3.getTop();
                } else {
                    f = 0.0f;
                }
                TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, f);
                translateAnimation.setDuration(200);
                // Fill-after holds the button at its end position instead of snapping it back.
                translateAnimation.setFillAfter(true);
                translateAnimation.setAnimationListener(new SignAnimationListener(signPersonalMessageFragment));
                // If the view or the button is gone, no animation starts, so onAnimationEnd is
                // never called and nothing is signed.
                View view5 = signPersonalMessageFragment.getView();
                if (view5 != null) {
                    TextView textView4 = (TextView) view5.findViewById(R.id.fragmentSignPersonalMessageConfirm);
                    if (textView4 != null) {
                        textView4.startAnimation(translateAnimation);
                    }
                }
            } else if (i == 2) {
                FragmentManager fragmentManager = ((SignPersonalMessageFragment) this.owner).getFragmentManager();
                if (fragmentManager != null) {
                    fragmentManager.popBackStack();
                    return;
                }
                return;
            } else {
                // Indexes outside 0 to 2 throw NullPointerException; onViewCreated uses only these
                // three.
                throw null;
            }
        } else {
            // Closing without a FragmentManager does nothing.
            FragmentManager fragmentManager2 = ((SignPersonalMessageFragment) this.owner).getFragmentManager();
            if (fragmentManager2 != null) {
                fragmentManager2.popBackStack();
            }
        }
    }
}
