/*
 * Shows the user's redeemed rewards in a vertical list, fed by an observable that AppViewModel
 * returns from getWithdrawalHistoryList. onCreate takes the NavController and the activity-scoped
 * AppViewModel before onCreateView uses them. The binding exists only from onCreateView to
 * onDestroyView. The view model calls setProcessing back to show or hide the progress bar, and it
 * does so only while the binding exists.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.albelor.ludorewards.adapters.RedeemHistoryAdapter;
import com.albelor.ludorewards.databinding.FragmentWithdrawalHistoryBinding;

/**
 * The rewards the user redeemed, with their status, reloaded from the server on every visit.
 */
public class WithdrawalHistoryFragment extends Fragment {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists;
     * setProcessing checks for that.
     */
    FragmentWithdrawalHistoryBinding binding;
    NavController navController;
    AppViewModel appViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navController = NavHostFragment.findNavController(this);
        // Scoped to the activity rather than to this fragment, so the same AppViewModel instance
        // is shared with the activity's other fragments.
        appViewModel = new ViewModelProvider(requireActivity()).get(AppViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentWithdrawalHistoryBinding.inflate(inflater, container, false);

        binding.topAppBar.setNavigationOnClickListener(v -> navController.popBackStack());

        RedeemHistoryAdapter adapter = new RedeemHistoryAdapter(requireContext());
        binding.recyclerView.setHasFixedSize(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);

        // The observer is tied to the view lifecycle, so updates stop when the view is destroyed,
        // and each new view adds its own observer; setProcessing is handed over as the callback
        // that drives the progress bar.
        appViewModel.getWithdrawalHistoryList(true, this::setProcessing).observe(getViewLifecycleOwner(), redeemHistories -> {
            adapter.submitList(redeemHistories);
            // An empty list shows the empty view, and one or more entries hide it; this is decided
            // again on every update.
            binding.emptyView.setVisibility(redeemHistories.size() == 0 ? View.VISIBLE : View.GONE);
        });

        return binding.getRoot();
    }

    /**
     * The answer can arrive after the view is gone, so a null binding means nothing to update.
     */
    private void setProcessing(boolean processing) {
        if (binding != null) {
            binding.progressBar.setVisibility(processing ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, for example on the back stack, so the binding is
        // dropped here; later setProcessing calls then see null and do nothing.
        binding = null;
    }
}
