/*
 * Reads an integer "coins" argument in onCreate and shows it through the R.string.setCoins format
 * in onCreateView. Its single button only dismisses and reports nothing back.
 */
package com.albelor.ludorewards.bottomsheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.albelor.ludorewards.R;
import com.albelor.ludorewards.databinding.BottomSheetEarnedBinding;

/**
 * Shows the coins a completed video earned.
 */
public class EarnedBottomSheet extends BottomSheetDialogFragment {

    public BottomSheetEarnedBinding binding;

    /**
     * Stays 0 when the arguments or the "coins" key are missing, so the sheet then shows zero
     * coins instead of failing.
     */
    int coins;

    public EarnedBottomSheet() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            coins = args.getInt("coins");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = BottomSheetEarnedBinding.inflate(inflater, container, false);
        // The count is passed to the format as text, so 25 arrives as "25".
        binding.coins.setText(getString(R.string.setCoins, String.valueOf(coins)));
        binding.positiveButton.setOnClickListener(view -> dismiss());
        return binding.getRoot();
    }
}
