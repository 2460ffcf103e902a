/*
 * Shows a dialog of DOGE fee options and reports the chosen DogeFee to a FeeSelectionCallback.
 * Taps go through FeeOptionClickListener to the FeePresenter, and the FeeListener methods here
 * mark the chosen option, print prices and totals, or apply a fee; each apply method notifies the
 * callback and then dismisses. Views are reached through findCachedView, a lazily filled
 * id-to-view map that is cleared when the view is destroyed. onStart and onStop attach and detach
 * the custom-fee text watcher and the keyboard listener as a pair.
 */
package app.fee.select2;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import app.analytics.AppExtensionsKt;
import app.base.BaseFragment;
import app.fee.doge.DogeFee;
import app.ui.KeyboardHeightObserver;
import common.util.text.helpers.LayoutInflaterHelper;

import com.google.android.material.button.MaterialButton;
import com.dordeza.android.R;

import java.math.BigDecimal;
import java.util.HashMap;

public final class FeeSelectionDialog extends BaseFragment implements FeeListener {
  /**
   * Keys are boxed view ids. A null lookup result is stored too, but get returns null for it, so
   * that id is looked up again on the next call.
   */
  public HashMap viewCache;
  /**
   * May stay null; every use checks it, so a fee can be applied and the dialog dismissed with no
   * one notified.
   */
  public FeeSelectionCallback callback;
  /**
   * Read through getPresenter by the click listeners and the text watcher, which call it without a
   * null check, so it must be set before the first tap or edit.
   */
  public FeePresenter presenter;

  /**
   * Sends the whole field text to the presenter after every change, so each keystroke and each
   * setText on the field reaches applyFeeValue.
   */
  public final TextWatcher amountWatcher;

  {
    this.amountWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int count,
          int after) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        FeePresenter feePresenter = FeeSelectionDialog.this.getPresenter();
        String text;
        // A null Editable, or a null string from it, is sent as the empty string, so applyFeeValue
        // always receives a non-null value.
        if(editable == null || (text = editable.toString()) == null) {
          text = "";
        }

        feePresenter.applyFeeValue(text);
      }
    };
  }

  public final FeePresenter getPresenter() {
    return this.presenter;
  }

  // Scrolls the dialog to the bottom when the keyboard appears
  public final KeyboardHeightObserver.KeyboardStateListener scrollListener = new KeyboardHeightObserver.KeyboardStateListener() {
    @Override
    public void onKeyboardStateChanged(boolean isVisible) {
      if(isVisible) {
        ScrollView scrollView = (ScrollView)FeeSelectionDialog.this.findCachedView(R.id.scroll_btc_fee);
        if(scrollView != null) {
          // The scroll is posted to the view's message queue rather than run inside the keyboard
          // callback.
          scrollView.post(new Runnable() {
            @Override
            public final void run() {
              // Looked up again because the view may have been destroyed, and the cache cleared,
              // before the posted Runnable runs; it then returns null and nothing scrolls.
              ScrollView target = (ScrollView)FeeSelectionDialog.this.findCachedView(R.id.scroll_btc_fee);
              if(target != null) {
                target.fullScroll(130);
              }

            }
          });
        }
      }

    }
  };

  /**
   * The price is formatted once with formatFiat(price, 0, false, 3); only when that gives exactly
   * "0" is formatFiat(price, 4, false, 2) used instead. The price and total methods below use the
   * same fallback.
   */
  @Override
  public void showCustomFeePrice(long feePerByte, BigDecimal price,
      String currencyName) {
    TextView description = (TextView)this.findCachedView(R.id.text_custom_fee_description);
    if(description != null) {
      description.setText(this.getString(R.string.send_custom_fee_description,
          "0".equals(AppExtensionsKt.formatFiat(price, 0, false, 3)) ?
              AppExtensionsKt.formatFiat(price, 4, false, 2) :
              AppExtensionsKt.formatFiat(price, 0, false, 3), currencyName));
    }

  }

  /**
   * INVISIBLE keeps the hidden mark's space, so the rows do not shift; the custom mark is left as
   * it is.
   */
  @Override
  public void selectRegularFee() {
    ImageView mark = (ImageView)this.findCachedView(R.id.image_regular_fee);
    if(mark != null) {
      mark.setVisibility(View.VISIBLE);
    }

    mark = (ImageView)this.findCachedView(R.id.image_fast_fee);
    if(mark != null) {
      mark.setVisibility(View.INVISIBLE);
    }

  }

  @Override
  public void showFastTotalFee(BigDecimal feeInFiat, String currencyName) {
    TextView totalFee = (TextView)this.findCachedView(R.id.text_fast_total_fee);
    totalFee.setText(this.getString(
        R.string.btc_total_fee,
        "0".equals(AppExtensionsKt.formatFiat(feeInFiat, 0, false, 3)) ?
            AppExtensionsKt.formatFiat(feeInFiat, 4, false, 2) :
            AppExtensionsKt.formatFiat(feeInFiat, 0, false, 3), currencyName));
  }

  /**
   * The DOGE amount goes through formatCrypto with the fixed label "DOGE"; only the fiat part gets
   * the "0" fallback.
   */
  @Override
  public void showTotalFee(BigDecimal feeInDoge, BigDecimal feeInFiat,
      String currencyName) {
    TextView totalFee = (TextView)this.findCachedView(R.id.text_total_fee);
    if(totalFee != null) {
      totalFee.setText(this.getString(R.string.btc_fee_total,
          AppExtensionsKt.formatCrypto(feeInDoge, 6, false, 0, 6), "DOGE",
          "0".equals(AppExtensionsKt.formatFiat(feeInFiat, 0, false, 3)) ?
              AppExtensionsKt.formatFiat(feeInFiat, 4, false, 2) :
              AppExtensionsKt.formatFiat(feeInFiat, 0, false, 3), currencyName));
    }

  }

  @Override
  public void showRegularTotalFee(BigDecimal feeInFiat, String currencyName) {
    TextView totalFee = (TextView)this.findCachedView(R.id.text_regular_total_fee);
    totalFee.setText(this.getString(
        R.string.btc_total_fee,
        "0".equals(AppExtensionsKt.formatFiat(feeInFiat, 0, false, 3)) ?
            AppExtensionsKt.formatFiat(feeInFiat, 4, false, 2) :
            AppExtensionsKt.formatFiat(feeInFiat, 0, false, 3), currencyName));
  }

  /**
   * The callback gets onFeeSelected before dismiss; onDialogClosed comes later from onStop.
   */
  @Override
  public void applyFastFee(DogeFee fee) {
    FeeSelectionCallback selectionCallback = this.callback;
    if(selectionCallback != null) {
      selectionCallback.onFeeSelected(fee);
    }

    this.dismiss();
  }

  @Override
  public void showErrorCustomFee() {
    EditText customFee = (EditText)this.findCachedView(R.id.edit_custom_fee);
    if(customFee != null) {
      AppExtensionsKt.shakeView(customFee, 0L, 1);
    }

  }

  /**
   * The indices 0 to 3 wired here are the branch numbers in FeeOptionClickListener.onClick, so a
   * change on one side must be matched on the other.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.dialog_btc_fee_list, container, false);
    ((LinearLayout)view.findViewById(R.id.layout_regular_fee))
        .setOnClickListener(new FeeOptionClickListener(0, this));
    ((LinearLayout)view.findViewById(R.id.layout_fast_fee))
        .setOnClickListener(new FeeOptionClickListener(1, this));
    ((LinearLayout)view.findViewById(R.id.layout_custom_fee))
        .setOnClickListener(new FeeOptionClickListener(2, this));
    ((MaterialButton)view.findViewById(R.id.button_custom_okay))
        .setOnClickListener(new FeeOptionClickListener(3, this));
    // With View.GONE the fast option, its mark and this divider take no space. The fast row
    // keeps its click listener.
    View divider = view.findViewById(R.id.view3);
    divider.setVisibility(View.GONE);
    ImageView fastMark = (ImageView)view.findViewById(R.id.image_fast_fee);
    fastMark.setVisibility(View.GONE);
    LinearLayout fastLayout = (LinearLayout)view.findViewById(R.id.layout_fast_fee);
    fastLayout.setVisibility(View.GONE);
    return view;
  }

  @Override
  public void onResume() {
    super.onResume();
    Dialog dialog = this.getDialog();
    if(dialog != null) {
      Window window = dialog.getWindow();
      if(window != null) {
        // Width is 80% of the screen width, truncated to int, so 1080 px gives 864; height wraps
        // the content.
        WindowManager.LayoutParams params = LayoutInflaterHelper.createLayoutParams(window,
            (int)(AppExtensionsKt.getScreenWidth(this.getContext()) * 0.8F), ViewGroup.LayoutParams.WRAP_CONTENT, window, "window");
        // SOFT_INPUT_ADJUST_RESIZE resizes the window when the keyboard opens; scrollListener then
        // handles the scroll.
        LayoutInflaterHelper.applyLayoutParams(window, params, params, 0, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
      }
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // If the view hierarchy is missing, findCachedView returns null and the watcher is not
    // attached; onStop then skips the removal in the same way.
    EditText customFee = (EditText)this.findCachedView(R.id.edit_custom_fee);
    if(customFee != null) {
      customFee.addTextChangedListener(this.amountWatcher);
    }

    FragmentActivity activity = this.requireActivity();
    // Paired with the detach in onStop, so each start registers the listener once.
    KeyboardHeightObserver.attach(activity, this.scrollListener);
  }

  @Override
  public void onStop() {
    super.onStop();
    EditText customFee = (EditText)this.findCachedView(R.id.edit_custom_fee);
    if(customFee != null) {
      customFee.removeTextChangedListener(this.amountWatcher);
    }

    KeyboardHeightObserver.detach(this.scrollListener);
    // onStop also runs when the host goes to the background, so onDialogClosed can fire without
    // the dialog having been dismissed.
    FeeSelectionCallback selectionCallback = this.callback;
    if(selectionCallback != null) {
      selectionCallback.onDialogClosed();
    }

  }

  @Override
  public void applyCustomFee(DogeFee fee) {
    FeeSelectionCallback selectionCallback = this.callback;
    if(selectionCallback != null) {
      selectionCallback.onFeeSelected(fee);
    }

    this.dismiss();
  }

  /**
   * Switches the layout to the custom option: the other marks become INVISIBLE, the input field,
   * okay button and view6 appear, and view4 and textView11 are hidden.
   */
  @Override
  public void showCustomFeeOption(DogeFee fee) {
    ImageView regularMark = (ImageView)this.findCachedView(R.id.image_regular_fee);
    if(regularMark != null) {
      regularMark.setVisibility(View.INVISIBLE);
    }

    ImageView fastMark = (ImageView)this.findCachedView(R.id.image_fast_fee);
    if(fastMark != null) {
      fastMark.setVisibility(View.INVISIBLE);
    }

    ImageView customMark = (ImageView)this.findCachedView(R.id.image_custom_fee);
    if(customMark != null) {
      customMark.setVisibility(View.VISIBLE);
    }

    ViewGroup customFeeField = (ConstraintLayout)this.findCachedView(R.id.layout_custom_fee_field);
    if(customFeeField != null) {
      customFeeField.setVisibility(View.VISIBLE);
    }

    Button okayButton = (MaterialButton)this.findCachedView(R.id.button_custom_okay);
    if(okayButton != null) {
      okayButton.setVisibility(View.VISIBLE);
    }

    View view6 = this.findCachedView(R.id.view6);
    if(view6 != null) {
      view6.setVisibility(View.VISIBLE);
    }

    View view4 = this.findCachedView(R.id.view4);
    if(view4 != null) {
      view4.setVisibility(View.INVISIBLE);
    }

    TextView textView11 = (TextView)this.findCachedView(R.id.textView11);
    if(textView11 != null) {
      textView11.setVisibility(View.INVISIBLE);
    }

    // A zero custom fee shows an empty field instead of "0"
    if(fee.feePerByte == 0L) {
      EditText customFee = (EditText)this.findCachedView(R.id.edit_custom_fee);
      if(customFee != null) {
        customFee.setText("");
      }
    } else {
      EditText customFee = (EditText)this.findCachedView(R.id.edit_custom_fee);
      if(customFee != null) {
        // setText fires amountWatcher when it is attached, so a fee of 25 sends "25" back to
        // applyFeeValue; the zero branch sends "" instead.
        customFee.setText(String.valueOf(fee.feePerByte));
      }
    }

  }

  @Override
  public void selectFastFee() {
    ImageView mark = (ImageView)this.findCachedView(R.id.image_regular_fee);
    if(mark != null) {
      mark.setVisibility(View.INVISIBLE);
    }

    mark = (ImageView)this.findCachedView(R.id.image_fast_fee);
    if(mark != null) {
      mark.setVisibility(View.VISIBLE);
    }

  }

  @Override
  public void showFastFeePrice(long feePerByte, BigDecimal price,
      String currencyName) {
    TextView description = (TextView)this.findCachedView(R.id.text_fast_fee_description);
    if(description != null) {
      description.setText(this.getString(R.string.fee_per_byte_format, String.valueOf(feePerByte),
          "0".equals(AppExtensionsKt.formatFiat(price, 0, false, 3)) ?
              AppExtensionsKt.formatFiat(price, 4, false, 2) :
              AppExtensionsKt.formatFiat(price, 0, false, 3), currencyName));
    }

  }

  @Override
  public void showRegularFeePrice(long feePerByte, BigDecimal price,
      String currencyName) {
    TextView description = (TextView)this.findCachedView(R.id.text_regular_fee_description);
    if(description != null) {
      description.setText(this.getString(R.string.fee_per_byte_format, String.valueOf(feePerByte),
          "0".equals(AppExtensionsKt.formatFiat(price, 0, false, 3)) ?
              AppExtensionsKt.formatFiat(price, 4, false, 2) :
              AppExtensionsKt.formatFiat(price, 0, false, 3), currencyName));
    }

  }

  @Override
  public void applyRegularFee(DogeFee fee) {
    FeeSelectionCallback selectionCallback = this.callback;
    if(selectionCallback != null) {
      selectionCallback.onFeeSelected(fee);
    }

    this.dismiss();
  }

  /**
   * Creates the map on first use and answers repeat ids from it; a miss calls findViewById on the
   * current root and stores the result. Returns null while getView is null, that is before
   * onCreateView has run or after the view is destroyed.
   */
  public View findCachedView(int id) {
    if(this.viewCache == null) {
      this.viewCache = new HashMap<>();
    }

    View view = (View)this.viewCache.get(id);
    if(view == null) {
      View root = this.getView();
      if(root == null) {
        return null;
      }

      view = root.findViewById(id);
      this.viewCache.put(id, view);
    }

    return view;
  }

  /**
   * onFeeSelected comes from the three apply methods, each followed by dismiss; onDialogClosed
   * comes from every onStop.
   */
  public interface FeeSelectionCallback {
    void onDialogClosed();

    void onFeeSelected(DogeFee fee);
  }

  @Override
  public void onDestroyViewHook() {
    // Dropping the views of the destroyed hierarchy means that lookups after the view is recreated
    // find the new views, not stale ones.
    HashMap cache = this.viewCache;
    if(cache != null) {
      cache.clear();
    }

  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    this.onDestroyViewHook();
  }
}
