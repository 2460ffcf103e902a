/*
 * Fragment that only inflates the fragment_typed_message layout; it has no view logic of its own,
 * and its destroy hook is empty.
 */
package app.typedmessage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.base.BaseLayoutFragment;

import com.arellomobile.mvp.MvpView;

import com.dordeza.android.R;

public final class TypedMessageFragment extends BaseLayoutFragment implements MvpView {
   @Override
   public void onDestroyViewHook() {
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      r0.s.c.j.e(inflater, "inflater");
      // attachToRoot is false, so the container adds the returned view itself, while passing the
      // container still lets the root's layout parameters apply.
      View view = inflater.inflate(R.layout.fragment_typed_message, container, false);
      r0.s.c.j.d(view, "inflater.inflate(R.layou\u2026essage, container, false)");
      return view;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
   }
}
