/*
 * Shows the user's scratch cards from the activity-scoped AppViewModel in a two-column grid, with
 * an empty view when the list is empty. Tapping an uncollected card opens a dialog holding a
 * scratch view over the card's coins. Revealing it claims the card through the view model, marks
 * it scratched locally and plays confetti.
 */
package com.albelor.ludorewards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.albelor.ludorewards.adapters.ScratchAdapter;
import com.albelor.ludorewards.databinding.FragmentScratchBinding;
import com.albelor.ludorewards.databinding.ScratchDialogBinding;
import com.albelor.ludorewards.models.Scratch;

import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.emitter.Emitter;

/**
 * The user's scratch cards. Scratching an uncollected card reveals its coins and claims it.
 */
public class ScratchFragment extends Fragment {

    FragmentScratchBinding binding;
    NavController navController;
    AppViewModel appViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navController = NavHostFragment.findNavController(this);
        appViewModel = new ViewModelProvider(requireActivity()).get(AppViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentScratchBinding.inflate(inflater, container, false);

        binding.topAppBar.setNavigationOnClickListener(v -> navController.popBackStack());

        ScratchAdapter adapter = new ScratchAdapter(requireContext());
        binding.recyclerView.setHasFixedSize(false);
        // Two cards per row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        binding.recyclerView.setAdapter(adapter);

        appViewModel.getScratchCards().observe(getViewLifecycleOwner(), scratches -> {
            adapter.submitList(scratches);
            // Visibility is rechecked on each update, so the empty view hides again as soon as a
            // card arrives.
            binding.emptyView.setVisibility(scratches.size() == 0 ? View.VISIBLE : View.GONE);
        });
        adapter.setOnItemClickListener(scratch -> {
            // Collected cards do nothing on tap, so the dialog opens only while isCollected is
            // false.
            if (!scratch.isCollected()) showScratchDialog(scratch);
        });

        return binding.getRoot();
    }

    /**
     * The card is claimed once, when the scratch reveals it; marking it scratched locally takes it
     * off the uncollected count before the server's update arrives.
     */
    private void showScratchDialog(Scratch scratch) {
        ScratchDialogBinding dialogBinding = ScratchDialogBinding.inflate(getLayoutInflater());
        // The coins are written into the dialog before it opens, so they are already under the
        // scratch layer when scratching starts.
        dialogBinding.coins.setText(getString(R.string.setCoins, String.valueOf(scratch.getCoins())));
        new MaterialAlertDialogBuilder(requireContext()).setView(dialogBinding.getRoot()).show();

        // Claiming waits for the reveal; closing the dialog before revealing leaves the card
        // unclaimed.
        dialogBinding.scratchView.setRevealListener(scratchView -> {
            appViewModel.claimScratchCard(scratch.getId());
            appViewModel.setLocalScratched(scratch.getId());
            // Emits up to 100 particles over 300 ms in every direction. They start from the
            // horizontal middle of the view, 30% of its height down.
            dialogBinding.konfettiView.start(new PartyFactory(new Emitter(300, TimeUnit.MILLISECONDS).max(100))
                    .spread(360).position(0.5, 0.3).build());
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
