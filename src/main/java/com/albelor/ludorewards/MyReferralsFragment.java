/*
 * Shows the user's referrals in a vertical list, switching to an empty view when the list has no
 * items. The list LiveData comes from the activity-scoped AppViewModel, which also reports loading
 * through setProcessing to toggle a progress bar.
 */
package com.albelor.ludorewards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.albelor.ludorewards.adapters.ReferralsAdapter;
import com.albelor.ludorewards.databinding.FragmentMyReferralsBinding;

public class MyReferralsFragment extends Fragment {

    public static final String TAG = "MyReferralsFragment";
    private FragmentMyReferralsBinding binding;
    private AppViewModel appViewModel;
    private NavController navController;

    public MyReferralsFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navController = NavHostFragment.findNavController(MyReferralsFragment.this);
        appViewModel = new ViewModelProvider(requireActivity()).get(AppViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMyReferralsBinding.inflate(inflater, container, false);

        // The adapter is built with submitList, so each emission replaces the shown list as a
        // whole.
        ReferralsAdapter adapter = new ReferralsAdapter(requireContext());
        binding.recyclerView.setHasFixedSize(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        // The observer uses the view's lifecycle owner, so it stops receiving updates when the
        // view is destroyed, even if the fragment lives on.
        appViewModel.getReferrals(true, this::setProcessing).observe(getViewLifecycleOwner(), referrals -> {
            adapter.submitList(referrals);
            if (referrals.size() == 0) {
                // INVISIBLE rather than GONE keeps the list's layout space while the empty view
                // shows.
                binding.recyclerView.setVisibility(View.INVISIBLE);
                binding.emptyView.setVisibility(View.VISIBLE);
            } else {
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.emptyView.setVisibility(View.GONE);
            }
        });
        return binding.getRoot();
    }

    private void setProcessing(boolean processing) {
        // The loading callback can arrive after onDestroyView has cleared binding, so nothing is
        // touched then.
        if (binding != null) {
            if (processing) {
                binding.progressBar.setVisibility(View.VISIBLE);
                binding.recyclerView.setVisibility(View.GONE);
                binding.emptyView.setVisibility(View.GONE);
            } else {
                // Loading end fades the bar to alpha 0 over 100 ms instead of hiding it. Its
                // visibility stays VISIBLE, and the observer decides which of list or empty view
                // appears.
                binding.progressBar.animate().alpha(0).setDuration(100);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // binding is cleared first, so any setProcessing call that the getReferrals call below
        // triggers does nothing.
        binding = null;
        appViewModel.getReferrals(false, this::setProcessing).removeObservers(getViewLifecycleOwner());
    }
}
