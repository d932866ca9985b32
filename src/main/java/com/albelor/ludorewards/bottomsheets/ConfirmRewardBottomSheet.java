/*
 * A reward redeem confirmation sheet. onCreate copies the title, amount and account strings out of
 * the arguments, and onCreateView writes them into the binding. The positive button then dismisses
 * the sheet and passes the click to whatever listener is set at that moment.
 */
package com.albelor.ludorewards.bottomsheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.albelor.ludorewards.databinding.BottomSheetConfirmRewardBinding;

/**
 * Asks to confirm a redeem: "input" is the amount and "value" the account typed by the user,
 * empty when the reward needs none. Confirming dismisses and then notifies the listener.
 */
public class ConfirmRewardBottomSheet extends BottomSheetDialogFragment {

    /**
     * Public so callers can reach the views; it stays null until onCreateView assigns it.
     */
    public BottomSheetConfirmRewardBinding binding;

    String title, input, value;
    OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(View view);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public ConfirmRewardBottomSheet() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            title = args.getString("title");
            input = args.getString("input");
            value = args.getString("value");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = BottomSheetConfirmRewardBinding.inflate(inflater, container, false);
        binding.title.setText(title);
        binding.coins.setText(input);
        binding.value.setText(value);
        // A missing "value" key (null) and an empty one are treated alike: the account row is
        // removed from the layout, not left blank. For example, a reward passing "" shows only
        // title and amount.
        if (value == null || value.isEmpty()) {
            binding.value.setVisibility(View.GONE);
        }
        binding.negativeButton.setOnClickListener(view -> dismiss());
        binding.positiveButton.setOnClickListener(view -> {
            dismiss();
            if (listener != null) {
                listener.onItemClick(view);
            }
        });
        return binding.getRoot();
    }
}
