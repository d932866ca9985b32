/*
 * A result sheet filled from title, "desc" and icon arguments read in onCreate and applied in
 * onCreateView. The message text goes into the subtitle view. Its single button dismisses and then
 * forwards the click to the listener.
 */
package com.albelor.ludorewards.bottomsheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.albelor.ludorewards.databinding.BottomSheetRedeemStatusBinding;

/**
 * Shows the outcome of a request. Unlike the other sheets, the message comes under "desc". The
 * button dismisses and then notifies the listener.
 */
public class RedeemStatusBottomSheet extends BottomSheetDialogFragment {

    public BottomSheetRedeemStatusBinding binding;

    String title, desc;
    /**
     * A drawable resource id. Absent arguments give 0, which the view code treats as keeping the
     * layout's image.
     */
    int icon;
    OnClickListener listener;

    public interface OnClickListener {
        void onClick(View view);
    }

    /**
     * Can be set even after the sheet is shown, because the click handler reads the field only
     * when tapped.
     */
    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public RedeemStatusBottomSheet() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            title = args.getString("title");
            desc = args.getString("desc");
            icon = args.getInt("icon");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = BottomSheetRedeemStatusBinding.inflate(inflater, container, false);
        if (icon != 0) {
            binding.icon.setImageResource(icon);
        }
        // Title and message are set even when null, so missing arguments blank these views instead
        // of keeping the layout's text.
        binding.title.setText(title);
        binding.subtitle.setText(desc);
        binding.positiveButton.setOnClickListener(view -> {
            dismiss();
            if (listener != null) {
                listener.onClick(view);
            }
        });
        return binding.getRoot();
    }
}
