/*
 * Shows a promo's details in a dialog. It inflates the dialog layout, then on resume sizes the
 * window to most of the screen width, centers it and clears its background. It fills the content
 * text with the promo's end date, formatted by the device locale. The presenter, set by
 * PromoDialogPresenterBinders, drives it through the PromoCodesView methods. The okay text's click
 * reaches closeDialog through the presenter's view field.
 */
package app.exchange.promo;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dordeza.android.R;

import app.exchange2.ExchangePromo;
import app.base.BaseFragment;
import app.analytics.AppExtensionsKt;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import r0.s.c.j;

public final class PromoCodesDialog extends BaseFragment implements PromoCodesView {

    /**
     * Assigned from outside by the presenter binder. The click listener below reads it only when
     * tapped, so it must be set by then.
     */
    public PromoCodesPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        j.e(inflater, "inflater");

        View view = inflater.inflate(R.layout.dialog_promo_codes, container, false);

        View view_ok_text = view.findViewById(R.id.text_promo_codes_okay);
        // Calls closeDialog through the presenter's view field, not on this dialog directly.
        view_ok_text.setOnClickListener(v -> presenter.view.closeDialog());

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        WindowManager.LayoutParams layoutParams;
        Window dialogWindow = getDialog() != null ? getDialog().getWindow() : null;

        if (dialogWindow != null) {
            // The width is 80% of the screen width, truncated to an int; for example, a
            // 1080-pixel-wide screen gives 864.
            int width = (int) (AppExtensionsKt.getScreenWidth(getContext()) * 0.8f);
            dialogWindow.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
            dialogWindow.setGravity(Gravity.CENTER);
        }

        // Builds a copy of the window's current attributes and applies that copy back to the
        // window.
        layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(getDialog() != null ? (getDialog().getWindow() != null ? getDialog().getWindow().getAttributes() : null) : null);

        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setAttributes(layoutParams);
        }
        if (getDialog() != null && getDialog().getWindow() != null) {
            // A ColorDrawable of 0 is fully transparent, so only the layout's own background
            // shows.
            getDialog().getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
        }
    }

    @Override
    public void onDestroyViewHook() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    // PromoCodesView

    @Override
    public void showPromoCodeInfo(ExchangePromo exchangePromo) {
        j.e(exchangePromo, "exchangePromo");

        Locale locale = Locale.getDefault();
        j.d(locale, "Locale.getDefault()");

        // Two-digit day, the locale's short month name and a four-digit year, using the device's
        // default locale.
        SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy", locale);
        long mExpires = exchangePromo.dateEnd;
        // Date reads dateEnd as milliseconds since the epoch.
        String dateExpires = formatter.format(new Date(((long) mExpires)));

        View view = getView();
        TextView promoCodesContent = null;
        // If the fragment has no view yet, or the text view is missing, the info is dropped
        // without any error.
        if (view != null) {
            promoCodesContent = (TextView) view.findViewById(R.id.text_promo_codes_content);
        }
        if (promoCodesContent != null) {
            // The formatted date fills the placeholder in the string resource.
            promoCodesContent.setText(getString(R.string.promo_codes_dialog_content, dateExpires));
        }
    }

    @Override
    public void closeDialog() {
        dismiss();
    }
}
