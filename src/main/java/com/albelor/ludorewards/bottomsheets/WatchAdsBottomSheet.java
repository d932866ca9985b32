/*
 * Shows a two-button bottom sheet with an optional subtitle read from the fragment arguments in
 * onCreate. onCreateView inflates the view binding and makes each button dismiss the sheet and
 * then report to an optional listener. The close icon reports as onNegativeButtonClick and the
 * positive button as onPositiveButtonClick.
 */
package com.albelor.ludorewards.bottomsheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.albelor.ludorewards.AppViewModel;
import com.albelor.ludorewards.databinding.BottomSheetWatchAdsBinding;

public class WatchAdsBottomSheet extends BottomSheetDialogFragment {

    public static final String TAG = "WatchAdsBottomSheet";
    AppViewModel appViewModel;
    public BottomSheetWatchAdsBinding binding;

    String subtitle;
    public interface OnBottomSheetButtonClickListener{
        void onNegativeButtonClick(View view);
        void onPositiveButtonClick(View view);
    }

    OnBottomSheetButtonClickListener listener;

    public void setOnBottomSheetButtonClickListener(OnBottomSheetButtonClickListener listener) {
        this.listener = listener;
    }

    public WatchAdsBottomSheet() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appViewModel = new ViewModelProvider(requireActivity()).get(AppViewModel.class);
        Bundle args = getArguments();
        if (args != null) {
            subtitle = args.getString("subtitle");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = BottomSheetWatchAdsBinding.inflate(inflater,container,false);
        // Without a subtitle argument the layout's default subtitle text stays.
        if (subtitle!=null){
            binding.subtitle.setText(subtitle);
        }
        binding.closeIcon.setOnClickListener(view -> {
            // Dismissal comes first in both handlers, so the listener runs after the sheet starts
            // closing, and the sheet still closes when no listener is set.
            dismiss();
            if(listener!=null){
                listener.onNegativeButtonClick(view);
            }

        });

        binding.positiveButton.setOnClickListener(view -> {
            dismiss();
            if(listener!=null){
                listener.onPositiveButtonClick(view);
            }
        });

        return binding.getRoot();
    }
}
