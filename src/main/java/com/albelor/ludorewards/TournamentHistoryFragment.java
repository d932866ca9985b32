/*
 * Shows the user's finished tournaments from the activity-scoped AppViewModel in a vertical list,
 * with an empty view when there are none. The back arrow pops this screen.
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

import com.albelor.ludorewards.adapters.TournamentHistoryAdapter;
import com.albelor.ludorewards.databinding.FragmentTournamentHistoryBinding;

/**
 * The user's finished tournaments.
 */
public class TournamentHistoryFragment extends Fragment {

    FragmentTournamentHistoryBinding binding;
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
        binding = FragmentTournamentHistoryBinding.inflate(inflater, container, false);

        // Back returns to whichever screen opened this one.
        binding.topAppBar.setNavigationOnClickListener(v -> navController.popBackStack());

        TournamentHistoryAdapter adapter = new TournamentHistoryAdapter(requireContext());
        binding.recyclerView.setHasFixedSize(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);

        // Observed with the view's lifecycle owner, so updates stop when the view is destroyed and
        // resume with a new view.
        appViewModel.getTournamentHistoryList().observe(getViewLifecycleOwner(), histories -> {
            adapter.submitList(histories);
            // Checked on every update, so the empty view hides as soon as an entry arrives and
            // shows again if the list empties.
            binding.emptyView.setVisibility(histories.size() == 0 ? View.VISIBLE : View.GONE);
        });

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the binding lets the old views be released while the fragment waits on the back
        // stack.
        binding = null;
    }
}
