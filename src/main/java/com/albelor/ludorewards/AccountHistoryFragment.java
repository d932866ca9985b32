/*
 * Shows an account-history screen with two swipeable pages, coin history and wallet history, each
 * a TransactionHistoryFragment built with a different HistoryTypeEnum. onCreate reads the
 * navigation argument and gets the activity-scoped AppViewModel. onCreateView then wires a
 * ViewPager2 to a TabLayout and opens the page the argument names. The tab labels in the mediator
 * and the pages in FragmentAdapter must agree by position: 0 is Coins and 1 is Wallet.
 */
package com.albelor.ludorewards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayoutMediator;
import com.albelor.ludorewards.databinding.FragmentAccountHistoryBinding;
import com.albelor.ludorewards.enums.HistoryTypeEnum;

public class AccountHistoryFragment extends Fragment {


    AppViewModel appViewModel;
    FragmentAccountHistoryBinding binding;
    NavController navController;
    AccountHistoryFragmentArgs args;
    FragmentAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navController = NavHostFragment.findNavController(this);
        // Scoped to the activity, so this instance is shared with other fragments of the same
        // activity.
        appViewModel = new ViewModelProvider(requireActivity()).get(AppViewModel.class);

        // When the bundle has no redirectTab key, fromBundle fills in "Coins".
        args = AccountHistoryFragmentArgs.fromBundle(getArguments());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAccountHistoryBinding.inflate(inflater, container, false);

        binding.topAppBar.setNavigationOnClickListener(view -> navController.popBackStack());

        // Pages are added to the child manager, so they belong to this fragment rather than to the
        // activity.
        FragmentManager fragmentManager = getChildFragmentManager();
        adapter = new FragmentAdapter(fragmentManager, getLifecycle());

        binding.viewpager2.setAdapter(adapter);

        new TabLayoutMediator(binding.tabLayout, binding.viewpager2, (tab, position) -> {
            switch (position){
                case 0: tab.setText("Coins") ; break;
                case 1: tab.setText("Wallet") ; break;
            }
        }).attach();

        // Only the exact string "Coins" opens the first page; any other value, such as "coins" or
        // "Wallet", opens the second.
        if (args.getRedirectTab().equals("Coins"))
            binding.viewpager2.setCurrentItem(0);
        else binding.viewpager2.setCurrentItem(1);

        return binding.getRoot();
    }

    public static class FragmentAdapter extends FragmentStateAdapter {

        public FragmentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            switch (position){
                // Position 0 falls to the default branch, which gives coin history.
                case 1 : return new TransactionHistoryFragment(HistoryTypeEnum.PAISA_HISTORY);
                default:return new TransactionHistoryFragment(HistoryTypeEnum.COINS_HISTORY);
            }
        }

        @Override
        public int getItemCount() {
            // Must equal the number of labelled tabs above; a higher count would give tabs with no
            // text.
            return 2;
        }
    }
}
