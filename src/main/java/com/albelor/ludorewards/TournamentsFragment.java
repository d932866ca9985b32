/*
 * Lists the tournaments from the activity-scoped AppViewModel in a vertical list, showing a
 * no-tournaments view when the list is empty. Tapping a tournament navigates to its leaderboard
 * with its id, round, pool prize and ranks. The history row navigates to the tournament history,
 * and the join button returns to the previous screen.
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

import com.albelor.ludorewards.adapters.TournamentAdapter;
import com.albelor.ludorewards.databinding.FragmentTournamentsBinding;

/**
 * Lists the tournaments; each opens its leaderboard, and the history row the user's finished
 * tournaments.
 */
public class TournamentsFragment extends Fragment {

    FragmentTournamentsBinding binding;
    NavController navController;
    AppViewModel appViewModel;
    /**
     * Kept in a field; its click listeners are set again each time the view is created.
     */
    TournamentAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navController = NavHostFragment.findNavController(this);
        appViewModel = new ViewModelProvider(requireActivity()).get(AppViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTournamentsBinding.inflate(inflater, container, false);

        binding.topAppBar.setNavigationOnClickListener(v -> navController.popBackStack());
        // Navigates through the typed directions class, which supplies the action id for this
        // screen.
        binding.tournamentHistoryLayout.setOnClickListener(v ->
                navController.navigate(TournamentsFragmentDirections.actionTournamentsFragmentToTournamentHistoryFragment()));

        adapter = new TournamentAdapter(requireContext());
        binding.recyclerView.setHasFixedSize(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);

        // Updates follow the view's lifecycle, so a recreated view subscribes afresh.
        appViewModel.getTournamentList().observe(getViewLifecycleOwner(), tournaments -> {
            adapter.submitList(tournaments);
            // Rechecked on each update, so the empty view tracks the current list size.
            binding.noTournaments.setVisibility(tournaments.size() == 0 ? View.VISIBLE : View.GONE);
        });

        // The leaderboard takes the prize ranks as text: the tournament's rank array as JSON.
        adapter.setOnItemClickListener(tournament -> navController.navigate(
                TournamentsFragmentDirections.actionTournamentsFragmentToLeaderboardFragment(tournament.getTournamentId(),
                        tournament.getRound(), tournament.getPoolPrize(), String.valueOf(tournament.getRank()))));
        // Tournament matches are played from the games list.
        adapter.setOnJoinClickListener(tournament -> navController.popBackStack());

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
