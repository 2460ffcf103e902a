package app.mobile.core.presentation.screens.stake.addstake.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.dordeza.android.R;

/**
 * Tells what the staking fee is (no file held it: written from its caller, the stake amount
 * screen's fee title and question mark).
 */
public final class TonFeeAlertDialog extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.add_stake_fee_alert)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
