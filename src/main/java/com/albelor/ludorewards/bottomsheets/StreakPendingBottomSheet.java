/*
 * Shows a bottom sheet with a streak's progress toward completion. onCreate copies title,
 * subtitle, progress, progressMax and an icon resource id from the fragment arguments.
 * onCreateView then fills the view binding and renders a counter and a percentage progress bar
 * from the two numbers. It also loads the icon with Glide and desaturates it while progress is
 * below progressMax. The close icon and the positive button only dismiss the sheet.
 */
package com.albelor.ludorewards.bottomsheets;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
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
import com.albelor.ludorewards.databinding.BottomSheetStreakPendingBinding;

public class StreakPendingBottomSheet extends BottomSheetDialogFragment {

    public static final String TAG = "StreakPendingBottomSheet";

    AppViewModel appViewModel;
    public BottomSheetStreakPendingBinding binding;

    String title,subtitle;
    int progress,progressMax,icon;

    public StreakPendingBottomSheet() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appViewModel = new ViewModelProvider(requireActivity()).get(AppViewModel.class);
        Bundle args = getArguments();
        if (args != null) {
            title = args.getString("title");
            subtitle = args.getString("subtitle");
            // Absent integer keys read as 0, which matters for progressMax because it is used as a
            // divisor below.
            progress = args.getInt("progress");
            progressMax = args.getInt("progressMax");
            icon = args.getInt("icon");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = BottomSheetStreakPendingBinding.inflate(inflater,container,false);
        binding.title.setText(title);
        binding.subtitle.setText(subtitle);
        binding.counter.setText(getResources().getString(R.string.setCounter,progress,progressMax));
        // Converts to a percentage with truncating integer division: progress 3 of 7 gives 300/7 =
        // 42. progressMax must not be 0, or the division throws ArithmeticException. The true flag
        // animates the bar to its new value.
        binding.progressBar.setProgress(((progress * 100)/progressMax),true);

        Glide.with(requireContext())
                .load(icon).skipMemoryCache(false)
                .into(binding.icon);

        // Show the icon in grayscale until the streak is complete
        if (progress < progressMax){
            ColorMatrix matrix = new ColorMatrix();
            // Saturation 0 strips all color, so the Glide-loaded image is drawn in grayscale.
            matrix.setSaturation(0);
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
            binding.icon.setColorFilter(filter);
        }else {
            binding.icon.setColorFilter(null);
        }

        binding.closeIcon.setOnClickListener(view -> dismiss());
        binding.positiveButton.setOnClickListener(view -> dismiss());

        return binding.getRoot();

    }
}
