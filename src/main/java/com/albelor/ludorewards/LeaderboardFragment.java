/*
 * Shows one tournament round's leaderboard. The first three entries fill fixed name, coin and icon
 * slots, and every later entry goes into a vertical RecyclerView through LeaderboardAdapter.
 * onCreate resolves the NavController, the activity-scoped AppViewModel and the navigation
 * arguments before onCreateView uses them to show the pool prize, wire the toolbar and request the
 * list. The binding exists only between onCreateView and onDestroyView, so the asynchronous result
 * checks it before touching views.
 */
package com.albelor.ludorewards;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.albelor.ludorewards.adapters.LeaderboardAdapter;
import com.albelor.ludorewards.bottomsheets.HowItWorksBottomSheet;
import com.albelor.ludorewards.bottomsheets.PrizePoolBottomSheet;
import com.albelor.ludorewards.callbacks.OnLeaderboardResponseCallback;
import com.albelor.ludorewards.databinding.FragmentLeaderboardBinding;
import com.albelor.ludorewards.models.Leaderboard;

import java.util.List;

public class LeaderboardFragment extends Fragment {

    /**
     * Non-null only while the view exists; it is set in onCreateView and cleared in onDestroyView.
     */
    private FragmentLeaderboardBinding binding;
    private AppViewModel appViewModel;
    private NavController navController;
    LeaderboardFragmentArgs args;
    public static final String TAG = "LeaderboardFragment";
    LeaderboardAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        navController = NavHostFragment.findNavController(this);
        // Scoping the provider to the activity returns the same AppViewModel instance to every
        // fragment of that activity.
        appViewModel = new ViewModelProvider(requireActivity()).get(AppViewModel.class);
        // fromBundle throws IllegalArgumentException if any of the four required keys is missing,
        // so the screen cannot open without them.
        args = LeaderboardFragmentArgs.fromBundle(getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = FragmentLeaderboardBinding.inflate(inflater, container, false);

        binding.topAppBar.setNavigationOnClickListener(v -> navController.popBackStack());

        binding.poolPrize.setOnClickListener(v -> showPrizePoolBottomSheet());
        // Returning true consumes every menu click, including items other than the how-it-works
        // entry, which do nothing here.
        binding.topAppBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.menu_how_it_works){
                    showHowItWorksBottomSheet();
                }

                return true;
            }
        });

        // The pool prize is an int, so a value of 500 shows as "500".
        binding.textView28.setText(String.valueOf(args.getPoolPrize()));

        adapter = new LeaderboardAdapter(requireContext());

        binding.recyclerView.setHasFixedSize(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);


        // The list arrives later through the callback; the tournament id and round passed here
        // select which leaderboard is fetched.
        appViewModel.getLeaderboardList(args.getTournamentId(), args.getRound(), new OnLeaderboardResponseCallback() {
            @Override
            public void onSuccess(List<Leaderboard> list) {
                // An answer after the user left the screen has no view to fill.
                if (binding == null) return;
                // Each slot is filled only if its index exists, so a two-entry list fills the
                // first two slots and leaves the third as laid out.
                if (list.size() > 0) {
                    binding.pos1Name.setText(list.get(0).getName());
                    binding.pos1Coins.setText(String.valueOf(list.get(0).getValue()));
                    Glide.with(requireContext()).load(list.get(0).getIcon()).into(binding.pos1Icon);
                }
                if (list.size() > 1) {
                    binding.pos2Name.setText(list.get(1).getName());
                    binding.pos2Coins.setText(String.valueOf(list.get(1).getValue()));
                    Glide.with(requireContext()).load(list.get(1).getIcon()).into(binding.pos2Icon);
                }

                if (list.size() > 2) {
                    binding.pos3Name.setText(list.get(2).getName());
                    binding.pos3Coins.setText(String.valueOf(list.get(2).getValue()));
                    Glide.with(requireContext()).load(list.get(2).getIcon()).into(binding.pos3Icon);
                }

                // The top three are shown separately; the list gets the rest
                try {
                    // Each remove(0) shifts the list left, so three calls drop the first three
                    // entries. With fewer entries, the call past the end throws, and the exception
                    // is caught and logged after the entries that exist are removed. For example,
                    // a two-entry list ends empty.
                    list.remove(0);
                    list.remove(0);
                    list.remove(0);
                } catch (Exception e) {
                    Log.e(TAG, "onSuccess: Error : " + e.getMessage());
                }


                // The adapter gets the list without the top three, so ten entries show ranks four
                // to ten.
                adapter.submitList(list);
            }

            @Override
            public void onFailed(String code, String msg) {

            }

            @Override
            public void isProgressing(boolean progressing) {

            }
        });

        return binding.getRoot();
    }

    private void showHowItWorksBottomSheet() {
        HowItWorksBottomSheet howItWorksBottomSheet = new HowItWorksBottomSheet();
        howItWorksBottomSheet.show(getChildFragmentManager(), "HowItWorksBottomSheet");
    }

    private void showPrizePoolBottomSheet() {
        Bundle bundle = new Bundle();
        // These are the same keys the navigation arguments use, carrying this screen's values
        // unchanged to the sheet.
        bundle.putString("tournamentId", args.getTournamentId());
        bundle.putInt("poolPrize", args.getPoolPrize());
        bundle.putString("rank", args.getRank());


        PrizePoolBottomSheet prizePoolBottomSheet = new PrizePoolBottomSheet();
        prizePoolBottomSheet.setArguments(bundle);
        prizePoolBottomSheet.show(getChildFragmentManager(), "PoolPrizeBottomSheet");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding stops the fragment holding destroyed views and makes late callbacks
        // return early.
        binding = null;
    }
}
