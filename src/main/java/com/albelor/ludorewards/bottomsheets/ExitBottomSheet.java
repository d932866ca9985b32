/*
 * An exit confirmation built from three optional string arguments read in onCreate. The close icon
 * only dismisses. The positive button dismisses and then calls the listener, so any exit work has
 * to live in the listener.
 */
package com.albelor.ludorewards.bottomsheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.albelor.ludorewards.databinding.BottomSheetExitBinding;

/**
 * Asks before leaving the app. The exit button dismisses and then notifies the listener.
 */
public class ExitBottomSheet extends BottomSheetDialogFragment {

    public BottomSheetExitBinding binding;

    /**
     * Any of these may be null, because the arguments bundle was missing or because the key was
     * absent from it.
     */
    String title, subtitle, button;
    OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(View view);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public ExitBottomSheet() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            title = args.getString("title");
            subtitle = args.getString("subtitle");
            button = args.getString("button");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = BottomSheetExitBinding.inflate(inflater, container, false);
        // Null arguments keep the layout's texts.
        if (title != null) {
            binding.title.setText(title);
        }
        if (subtitle != null) {
            binding.subtitle.setText(subtitle);
        }
        if (button != null) {
            binding.positiveButton.setText(button);
        }
        // Closing does not notify the listener, so the caller cannot tell a close-icon tap from
        // any other way the sheet goes away.
        binding.closeIcon.setOnClickListener(view -> dismiss());
        binding.positiveButton.setOnClickListener(view -> {
            dismiss();
            if (listener != null) {
                listener.onItemClick(view);
            }
        });
        return binding.getRoot();
    }
}
