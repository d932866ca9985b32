/*
 * Shows a configurable warning bottom sheet. Its title, subtitle and positive-button text come
 * from optional fragment arguments read in onCreate. onCreateView inflates the view binding and
 * replaces only the texts that were supplied. The close icon only dismisses the sheet. The
 * positive button dismisses it and then notifies an optional listener.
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
import com.albelor.ludorewards.databinding.BottomSheetWarningBinding;

public class WarningBottomSheet extends BottomSheetDialogFragment {

    public static final String TAG = "WarningBottomSheet";
    AppViewModel appViewModel;
    public BottomSheetWarningBinding binding;

    String title,subtitle,button;
    OnPositiveButtonClickListener listener;
    public interface OnPositiveButtonClickListener{
        void onPositiveButtonClick(View view);
    }

    public void setOnPositiveButtonClickListener(OnPositiveButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appViewModel = new ViewModelProvider(requireActivity()).get(AppViewModel.class);
        Bundle args = getArguments();
        if (args != null) {
            title = args.getString("title");
            subtitle = args.getString("subtitle");
            button = args.getString("button");
        }
    }

    public WarningBottomSheet() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = BottomSheetWarningBinding.inflate(inflater,container,false);
        // Null means the argument was not given, so the layout's default text is kept rather than
        // cleared.
        if (title!=null){
            binding.title.setText(title);
        }
        if (subtitle!=null){
            binding.subtitle.setText(subtitle);
        }
        if (button!=null){
            binding.positiveButton.setText(button);
        }
        binding.closeIcon.setOnClickListener(view -> dismiss());
        binding.positiveButton.setOnClickListener(view -> {
            // The sheet is dismissed first, so the listener is called while the dialog is already
            // closing. The close icon dismisses without notifying anyone.
            dismiss();
            if(listener!=null){
                listener.onPositiveButtonClick(view);
            }
        });
        return binding.getRoot();
    }
}
