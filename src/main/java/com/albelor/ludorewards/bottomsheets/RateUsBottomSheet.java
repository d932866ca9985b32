/*
 * A two-button rating prompt with no arguments. Each button dismisses the sheet first and then
 * calls its own method on the listener, leaving the caller to decide what a yes or a no leads to.
 */
package com.albelor.ludorewards.bottomsheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.albelor.ludorewards.databinding.BottomSheetRateUsBinding;

/**
 * Asks for a rating. The caller makes it non-cancelable, so both buttons dismiss it before
 * reporting the answer.
 */
public class RateUsBottomSheet extends BottomSheetDialogFragment {

    public BottomSheetRateUsBinding binding;

    /**
     * Optional; without it, either button just closes the sheet.
     */
    OnBottomSheetButtonClickListener listener;

    public interface OnBottomSheetButtonClickListener {
        void onPositiveButtonClick(View view);
        void onNegativeButtonClick(View view);
    }

    public void setOnBottomSheetButtonClickListener(OnBottomSheetButtonClickListener listener) {
        this.listener = listener;
    }

    public RateUsBottomSheet() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = BottomSheetRateUsBinding.inflate(inflater, container, false);
        // The dismiss request is made before the listener runs, so work started from the listener
        // happens with the sheet already closing.
        binding.positiveButton.setOnClickListener(view -> {
            dismiss();
            if (listener != null) {
                listener.onPositiveButtonClick(view);
            }
        });
        binding.negativeButton.setOnClickListener(view -> {
            dismiss();
            if (listener != null) {
                listener.onNegativeButtonClick(view);
            }
        });
        return binding.getRoot();
    }
}
