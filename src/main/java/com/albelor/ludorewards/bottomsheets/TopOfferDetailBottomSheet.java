/*
 * Shows a bottom sheet describing one offer. onCreate reads the coin reward, title, subtitle, an
 * image string and instruction text from the fragment arguments. onCreateView fills the view
 * binding, loads the image string with Glide, and formats the coin amount into both the coin label
 * and the positive button text. Neither button dismisses the sheet. Both clicks are forwarded to
 * the listener registered through setOnBottomSheetButtonClickListener, which decides what happens
 * next.
 */
package com.albelor.ludorewards.bottomsheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.albelor.ludorewards.AppViewModel;
import com.albelor.ludorewards.R;
import com.albelor.ludorewards.databinding.BottomSheetTopOfferDetailBinding;

public class TopOfferDetailBottomSheet extends BottomSheetDialogFragment {

    public static final String TAG = "TopOfferDetailBottomSheet";
    AppViewModel appViewModel;
    public BottomSheetTopOfferDetailBinding binding;

    long coins;
    String title,subtitle,image,instruction;

    /**
     * Null until a caller registers one. With no listener both buttons do nothing, so the sheet
     * closes only through the dialog's own dismissal, such as back or swipe.
     */
    OnBottomSheetButtonClickListener listener;

    public interface OnBottomSheetButtonClickListener{
        void onNegativeButtonClick(View view);
        void onPositiveButtonClick(View view);
    }

    public void setOnBottomSheetButtonClickListener(OnBottomSheetButtonClickListener listener) {
        this.listener = listener;
    }

    public TopOfferDetailBottomSheet() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appViewModel = new ViewModelProvider(requireActivity()).get(AppViewModel.class);
        Bundle args = getArguments();
        if (args != null) {
            // Read as a long, unlike the int coin counts in the streak sheets. It is 0 when the
            // key is absent.
            coins = args.getLong("coins");
            title = args.getString("title");
            subtitle = args.getString("subtitle");
            image = args.getString("image");
            instruction = args.getString("instruction");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = BottomSheetTopOfferDetailBinding.inflate(inflater,container,false);
        binding.coinsTextview.setText(getString(R.string.setCoins,String.valueOf(coins)));
        binding.title.setText(title);
        // The subtitle argument is displayed as a task identifier after a fixed label.
        binding.subtitle.setText("Task Id :"+subtitle);

        Glide.with(requireContext())
                .load(image)
                .into(binding.icon);
        // coins is passed as a long format argument, so the earn2 resource must accept that type.
        binding.positiveButton.setText(getString(R.string.earn2,coins));
        binding.instruction.setText(instruction);

        binding.positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    listener.onPositiveButtonClick(view);
                }
            }
        });

        binding.closeIcon.setOnClickListener(view -> {
            if(listener!=null){
                listener.onNegativeButtonClick(view);
            }
        });

        return binding.getRoot();
    }
}
