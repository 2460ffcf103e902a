/*
 * Shows a dialog with a title, a send-email button and a cancel button. onCreateView inflates the
 * layout. onViewCreated then makes the window background transparent, sets the title from the
 * "title" argument and gives each button a SendEmailClickListener, 0 for send and 1 for cancel.
 * findCachedView stores child lookups in viewCache, and onDestroyView empties it so views from a
 * destroyed layout are not handed out later.
 */
package app.feedback.about;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.dordeza.android.R;

import java.util.HashMap;

public final class SendEmailDialog extends androidx.fragment.app.DialogFragment {

    public HashMap viewCache;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_send_email, container, false);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap cache = this.viewCache;

        if (cache == null) return;
        cache.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getDialog and getWindow may each return null, so the background is only set when both
        // exist.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();

            if (window != null) {
                window.setBackgroundDrawableResource(R.color.transparent);
            }
        }

        TextView textView = (TextView) findCachedView(R.id.text_title);

        Bundle bundle = getArguments();
        // A missing arguments bundle and a missing "title" key both give an empty title.
        String title = bundle == null ? null : bundle.getString("title");
        if (title == null) {
            title = "";
        }

        textView.setText(title);

        ((TextView) findCachedView(R.id.button_send_email)).setOnClickListener(new SendEmailClickListener(0, this));


        ((TextView) findCachedView(R.id.button_cancel)).setOnClickListener(new SendEmailClickListener(1, this));
    }

    // Looks up a child view by id once and keeps it for later calls.
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View result = (View) this.viewCache.get(id);

        // A stored null, such as an id the layout lacks, is looked up again on every call.
        if (result == null) {
            View view = getView();

            // Before the view exists or after it is gone, the method returns null and caches
            // nothing.
            if (view == null) return null;

            result = view.findViewById(id);
            this.viewCache.put(id, result);
        }

        return result;
    }
}
