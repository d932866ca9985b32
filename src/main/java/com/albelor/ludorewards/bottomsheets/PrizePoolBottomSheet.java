/*
 * Shows a tournament's prize breakdown by combining its arguments with a lookup through the view
 * model. onCreate obtains the AppViewModel and reads the tournament id, pool prize and rank.
 * onCreateView shows the pool prize and rank at once, attaches an empty PrizePoolAdapter, and
 * requests the per-rank list. The callback toggles the progress bar and hands a successful list to
 * the adapter. A failure is only logged, and the list stays empty.
 */
package com.albelor.ludorewards.bottomsheets;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.albelor.ludorewards.AppViewModel;
import com.albelor.ludorewards.R;
import com.albelor.ludorewards.adapters.PrizePoolAdapter;
import com.albelor.ludorewards.callbacks.OnPrizePoolResponseCallback;
import com.albelor.ludorewards.databinding.BottomSheetPrizePoolBinding;
import com.albelor.ludorewards.models.PrizePool;

import java.util.List;

/**
 * Shows a tournament's pool prize and the prize of each rank, as the server lists them.
 */
public class PrizePoolBottomSheet extends BottomSheetDialogFragment {

    public static final String TAG = "PrizePoolBottomSheet";
    AppViewModel appViewModel;
    public BottomSheetPrizePoolBinding binding;

    String tournamentId, rank;
    int poolPrize;

    public PrizePoolBottomSheet() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoping the view model to requireActivity() shares one instance with the host activity
        // and its other fragments. It also requires the sheet to be attached when onCreate runs.
        appViewModel = new ViewModelProvider(requireActivity()).get(AppViewModel.class);
        Bundle args = getArguments();
        if (args != null) {
            tournamentId = args.getString("tournamentId");
            poolPrize = args.getInt("poolPrize");
            rank = args.getString("rank");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = BottomSheetPrizePoolBinding.inflate(inflater, container, false);
        // The pool prize is shown as text through R.string.setCoins; without arguments it shows 0.
        binding.coins.setText(getString(R.string.setCoins, String.valueOf(poolPrize)));
        binding.rank.setText(rank);
        PrizePoolAdapter adapter = new PrizePoolAdapter(requireContext());
        binding.recyclerView.setAdapter(adapter);

        appViewModel.getPrizePool(tournamentId, new OnPrizePoolResponseCallback() {
            @Override
            public void isProgressing(boolean progressing) {
                // Driven entirely by the view model, so the bar is visible only while it reports
                // work in progress.
                binding.progressBar.setVisibility(progressing ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onSuccess(List<PrizePool> prizePoolList) {
                adapter.submitList(prizePoolList);
            }

            @Override
            public void onFailed(String masterError, String responseError) {
                Log.e(TAG, "onFailed: " + masterError + " - " + responseError);
            }
        });
        return binding.getRoot();
    }
}
