/*
 * A general message sheet configured entirely through its arguments. onCreate reads the title,
 * subtitle, icon and button label, and onCreateView applies them, keeping the layout's own icon
 * and button text where the arguments give none. Each of its two controls calls dismiss first and
 * then forwards the clicked view to a separate listener method, so the listener always runs after
 * the dismiss request.
 */
package com.albelor.ludorewards.bottomsheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.albelor.ludorewards.databinding.BottomSheetDialogBinding;

/**
 * Shows an icon, title and message with an accept button labelled from its arguments. Both
 * buttons dismiss the sheet, then report to the listener if one is set.
 */
public class DialogBottomSheet extends BottomSheetDialogFragment {

    public BottomSheetDialogBinding binding;

    String title, subtitle, button;
    /**
     * A drawable resource id. Bundle.getInt yields 0 when "icon" is absent, so 0 means no icon was
     * given.
     */
    int icon;
    OnClickListener listener;

    public interface OnClickListener {
        void onAcceptClicked(View view);
        void onCloseClicked(View view);
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public DialogBottomSheet() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            title = args.getString("title");
            subtitle = args.getString("subtitle");
            icon = args.getInt("icon");
            button = args.getString("button");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = BottomSheetDialogBinding.inflate(inflater, container, false);
        // Zero is never a valid resource id, so it marks the missing argument and the layout's
        // default image stays.
        if (icon != 0) {
            binding.icon.setImageResource(icon);
        }
        binding.title.setText(title);
        binding.subtitle.setText(subtitle);
        // getString returns null for an absent key; in that case the button keeps the label from
        // the layout.
        if (button != null) {
            binding.positiveButton.setText(button);
        }
        binding.positiveButton.setOnClickListener(view -> {
            dismiss();
            if (listener != null) {
                listener.onAcceptClicked(view);
            }
        });
        binding.closeIcon.setOnClickListener(view -> {
            dismiss();
            if (listener != null) {
                listener.onCloseClicked(view);
            }
        });
        return binding.getRoot();
    }
}
