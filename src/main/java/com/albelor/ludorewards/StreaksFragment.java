/*
 * Shows the daily streak screen from the activity-scoped AppViewModel: a 7-column row of days, a
 * 3-column grid of streak badges, and the current run worked out from the live user. Each user
 * update recomputes the run, the title and whether today's button is enabled, then pushes them to
 * the view model's 7-day list. Completing today's streak calls the view model with a callback that
 * toggles the button and shows the server's message. On success, the callback also asks
 * MainActivity to schedule the next reminder. Tapping an unearned badge opens a sheet with its
 * progress.
 */
package com.albelor.ludorewards;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.albelor.ludorewards.adapters.DaysStreakAdapter;
import com.albelor.ludorewards.adapters.StreakAdapter;
import com.albelor.ludorewards.bottomsheets.StreakPendingBottomSheet;
import com.albelor.ludorewards.callbacks.OnStreakCallback;
import com.albelor.ludorewards.databinding.FragmentStreaksBinding;
import com.albelor.ludorewards.models.Streak;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The daily streak: the current run with its 7-day row, completing today's streak, and the streak
 * badges.
 */
public class StreaksFragment extends Fragment {

    FragmentStreaksBinding binding;
    NavController navController;
    AppViewModel appViewModel;
    /**
     * The run as last computed from the user, or 0 before the first update; the badge sheet reads
     * it for progress.
     */
    int streak;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navController = NavHostFragment.findNavController(this);
        appViewModel = new ViewModelProvider(requireActivity()).get(AppViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentStreaksBinding.inflate(inflater, container, false);

        binding.topAppBar.setNavigationOnClickListener(v -> navController.popBackStack());
        // Set once when the view is created, not observed, so it shows the value the view model
        // holds at that moment.
        binding.day7StreakCoinsText.setText(getString(R.string.dest_day7_coins, String.valueOf(appViewModel.getDay7StreaksCoins())));

        DaysStreakAdapter daysStreakAdapter = new DaysStreakAdapter(requireContext());
        binding.dayStreaksRecyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 7));
        binding.dayStreaksRecyclerView.setAdapter(daysStreakAdapter);
        // The 7-day row is a separate list from the badge grid below and is fed by its own
        // LiveData.
        appViewModel.get7DaysStreaks().observe(getViewLifecycleOwner(), daysStreakAdapter::submitList);

        StreakAdapter adapter = new StreakAdapter(requireContext());
        binding.recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        binding.recyclerView.setAdapter(adapter);
        appViewModel.getDaysStreaks().observe(getViewLifecycleOwner(), adapter::submitList);
        adapter.setOnItemClickListener(this::showPendingStreak);

        // The server keeps the run in "streak" and its last day in "streakDay" (yyyy-MM-dd); a run
        // last credited before yesterday is broken.
        appViewModel.getLiveUser().observe(getViewLifecycleOwner(), user -> {
            // Locale.US keeps Western digits, so the text compares equal to the stored yyyy-MM-dd
            // string in any device language. Dates use the device's time zone.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            String streakDay = user.getString("streakDay");
            boolean isActiveToday = format.format(new Date()).equals(streakDay);
            boolean isActiveYesterday = format.format(new Date(System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS)).equals(streakDay);
            // For example, with "streak" at 5, a streakDay equal to today or yesterday shows 5,
            // while two days ago shows 0 even though the server still holds 5.
            streak = isActiveToday || isActiveYesterday ? user.getInt("streak") : 0;
            binding.streakTitle.setText(getString(R.string.setDayStreak, String.valueOf(streak)));
            // One completion per day: the button stays disabled while streakDay is today.
            binding.completeButton.setEnabled(!isActiveToday);
            // Whether today is already credited is passed along, so the 7-day row can mark today
            // differently from a run that ended yesterday.
            appViewModel.update7DaysStreaksList(streak, isActiveToday);
            appViewModel.getDaysStreaks();
        });

        binding.completeButton.setOnClickListener(v -> appViewModel.completeTodayStreak(new OnStreakCallback() {
            @Override
            public void isProgressing(boolean progressing) {
                // The callback may arrive after the view is gone, when binding is null.
                if (binding != null) binding.completeButton.setEnabled(!progressing);
            }

            @Override
            public void onSuccess(String masterSuccess, String responseSuccess) {
                // requireContext and requireActivity throw once the fragment is detached, so late
                // results are dropped.
                if (!isAdded()) return;
                Toast.makeText(requireContext(), responseSuccess, Toast.LENGTH_SHORT).show();
                ((MainActivity) requireActivity()).setAlarmForNextStreak();
            }

            // A failed completion only shows the server's message; the button is turned back on
            // through isProgressing.
            @Override
            public void onFailed(String masterError, String responseError) {
                if (!isAdded()) return;
                Toast.makeText(requireContext(), responseError, Toast.LENGTH_SHORT).show();
            }
        }));

        return binding.getRoot();
    }

    /**
     * A badge not yet earned shows how many days of its run are done.
     */
    private void showPendingStreak(Streak badge) {
        // Earned badges open nothing.
        if (badge.isAcquired()) return;
        Bundle bundle = new Bundle();
        bundle.putString("title", badge.getTitle());
        bundle.putString("subtitle", getString(R.string.streaks_completed_for_days));
        // Capped at the badge value; for example, a run of 3 toward a 7-day badge shows 3 of 7.
        bundle.putInt("progress", Math.min(streak, badge.getValue()));
        bundle.putInt("progressMax", badge.getValue());
        bundle.putInt("icon", badge.getIcon());
        StreakPendingBottomSheet bottomSheet = new StreakPendingBottomSheet();
        bottomSheet.setArguments(bundle);
        bottomSheet.show(getChildFragmentManager(), StreakPendingBottomSheet.TAG);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
