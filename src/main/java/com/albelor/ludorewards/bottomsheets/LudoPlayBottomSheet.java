/*
 * Offers two ways forward through a two-method listener, while the close icon only dismisses.
 * Unlike most sheets here, neither the positive nor the negative button dismisses. The sheet stays
 * open until the listener or the close icon closes it.
 */
package com.albelor.ludorewards.bottomsheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.albelor.ludorewards.databinding.BottomSheetLudoPlayBinding;

/**
 * Shown when the coins do not cover a match fee: earn coins (positive) or buy them (negative).
 * The caller dismisses the sheet from the listener.
 */
public class LudoPlayBottomSheet extends BottomSheetDialogFragment {

    public BottomSheetLudoPlayBinding binding;

    OnItemClickListener listener;

    public interface OnItemClickListener {
        void onPositiveClick(View view);
        void onNegativeClick(View view);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public LudoPlayBottomSheet() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = BottomSheetLudoPlayBinding.inflate(inflater, container, false);
        binding.closeIcon.setOnClickListener(view -> dismiss());
        // With no listener set, this button does nothing at all, since dismissing is left to the
        // listener.
        binding.positiveButton.setOnClickListener(view -> {
            if (listener != null) {
                listener.onPositiveClick(view);
            }
        });
        // The same contract as the positive button applies: the sheet is still open when the call
        // returns.
        binding.negativeButton.setOnClickListener(view -> {
            if (listener != null) {
                listener.onNegativeClick(view);
            }
        });
        return binding.getRoot();
    }
}
