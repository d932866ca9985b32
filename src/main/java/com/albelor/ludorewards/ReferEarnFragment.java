/*
 * Hosts two tabs in a ViewPager2, with tab titles set by a TabLayoutMediator: position 0 is
 * InviteFragment and position 1 is MyReferralsFragment. The back arrow pops this screen.
 */
package com.albelor.ludorewards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayoutMediator;
import com.albelor.ludorewards.databinding.FragmentReferEarnBinding;

/**
 * Refer & earn: the invite tab and the user's referrals tab.
 */
public class ReferEarnFragment extends Fragment {

    FragmentReferEarnBinding binding;
    NavController navController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navController = NavHostFragment.findNavController(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentReferEarnBinding.inflate(inflater, container, false);

        binding.topAppBar.setNavigationOnClickListener(v -> navController.popBackStack());

        // The adapter uses the child fragment manager and the view's lifecycle, so the tab
        // fragments belong to this fragment and stop with its view.
        binding.viewpager2.setAdapter(new FragmentAdapter(getChildFragmentManager(), getViewLifecycleOwner().getLifecycle()));
        // attach needs the ViewPager2 adapter to be set already, which is why it follows
        // setAdapter. Any position other than 0 is titled "My Referrals".
        new TabLayoutMediator(binding.tabLayout, binding.viewpager2, (tab, position) ->
                tab.setText(position == 0 ? "Invite" : "My Referrals")).attach();

        return binding.getRoot();
    }

    public static class FragmentAdapter extends FragmentStateAdapter {

        public FragmentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Returns a new fragment each time, and the state adapter keeps and restores the pages
            // itself.
            return position == 0 ? new InviteFragment() : new MyReferralsFragment();
        }

        @Override
        public int getItemCount() {
            // Must agree with createFragment and the tab titles; a larger count would add more "My
            // Referrals" tabs.
            return 2;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
