/*
 * Takes an integer "coins" argument in onCreate and writes it into the subtitle through the
 * R.string.setInsufficientCoins format when the view is created. The only button dismisses the
 * sheet without any callback.
 */
package com.albelor.ludorewards.bottomsheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.albelor.ludorewards.R;
import com.albelor.ludorewards.databinding.BottomSheetInsufficientCoinsBinding;

/**
 * Shows how many coins are missing for a reward; "coins" is that shortfall.
 */
public class InsufficientCoinsBottomSheet extends BottomSheetDialogFragment {

    public BottomSheetInsufficientCoinsBinding binding;

    /**
     * Defaults to 0 when no arguments are given, in which case the message reports a shortfall of
     * zero.
     */
    int coins;

    public InsufficientCoinsBottomSheet() {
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
        binding = BottomSheetInsufficientCoinsBinding.inflate(inflater, container, false);
        // The value is passed to the format as a string, so 40 missing coins arrives as "40".
        binding.subtitle.setText(getString(R.string.setInsufficientCoins, String.valueOf(coins)));
        binding.positiveButton.setOnClickListener(view -> dismiss());
        return binding.getRoot();
    }
}
