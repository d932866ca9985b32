/*
 * Shows a bottom sheet confirming a collected streak reward. onCreate reads a coin count, an icon
 * resource id and a title from the fragment arguments. onCreateView inflates the view binding,
 * loads the icon with Glide and formats the coin count and subtitle from string resources. Both
 * the close icon and the positive button just dismiss the sheet. Arguments must be set before the
 * fragment is created, since they are read only in onCreate.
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
import com.albelor.ludorewards.databinding.BottomSheetStreakCollectedBinding;

public class StreakCollectedBottomSheet extends BottomSheetDialogFragment {

    public static final String TAG = "StreakCollectedBottomSheet";
    AppViewModel appViewModel;
    public BottomSheetStreakCollectedBinding binding;

    int coins;
    int icon;
    String title;

    public StreakCollectedBottomSheet() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        appViewModel = new ViewModelProvider(requireActivity()).get(AppViewModel.class);
        Bundle args = getArguments();
        if (args != null) {
            // Missing keys fall back to Bundle defaults, so coins and icon become 0 and title
            // becomes null. With no arguments at all, the fields keep the same defaults.
            coins =  args.getInt("coins");
            icon = args.getInt("icon");
            title = args.getString("title");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = BottomSheetStreakCollectedBinding.inflate(inflater,container,false);

        // An icon id of 0 means no resource was given, so loading is skipped and the layout's own
        // image stays.
        if (icon != 0){
            Glide.with(requireContext()).load(icon).into(binding.icon);
        }

        binding.coins.setText(getString(R.string.setCoins,String.valueOf(coins)));
        binding.subtitle.setText(getString(R.string.aquired_streak_subtitle,title));
        binding.closeIcon.setOnClickListener(view -> dismiss());
        binding.positiveButton.setOnClickListener(view -> dismiss());
        return binding.getRoot();
    }
}
