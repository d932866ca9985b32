/*
 * An explanation sheet with one button and no arguments. The button dismisses the sheet and then
 * passes the clicked view to the listener, so whatever opens next is started from the listener
 * after the dismiss request.
 */
package com.albelor.ludorewards.bottomsheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.albelor.ludorewards.databinding.BottomSheetPlayToEarnBinding;

/**
 * Explains Playtime games before they open. The button dismisses and then notifies the listener.
 */
public class PlayToEarnBottomSheet extends BottomSheetDialogFragment {

    public BottomSheetPlayToEarnBinding binding;

    /**
     * Optional; when it is unset, the button only dismisses.
     */
    OnButtonClickListener listener;

    public interface OnButtonClickListener {
        void onButtonClick(View view);
    }

    /**
     * Can be set any time before the tap, because the field is read only when the click happens.
     */
    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    public PlayToEarnBottomSheet() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = BottomSheetPlayToEarnBinding.inflate(inflater, container, false);
        binding.positiveButton.setOnClickListener(view -> {
            dismiss();
            if (listener != null) {
                listener.onButtonClick(view);
            }
        });
        return binding.getRoot();
    }
}
