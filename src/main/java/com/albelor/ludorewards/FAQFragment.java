/*
 * Shows a vertical list of FAQs filtered by the "type" navigation argument, which is read once in
 * onCreate. The list comes from the activity-scoped AppViewModel. onCreateView builds the list and
 * subscribes the adapter to the view model's FAQ LiveData, and the back arrow pops this screen.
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

import com.albelor.ludorewards.adapters.FAQAdapter;
import com.albelor.ludorewards.databinding.FragmentFaqBinding;

/**
 * The FAQs of the type given as argument ("referral"...), or all of them for "all".
 */
public class FAQFragment extends Fragment {

    FragmentFaqBinding binding;
    NavController navController;
    AppViewModel appViewModel;
    String type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navController = NavHostFragment.findNavController(this);
        // Scoped to the activity, so this screen gets the same AppViewModel instance as the other
        // fragments hosted there.
        appViewModel = new ViewModelProvider(requireActivity()).get(AppViewModel.class);
        // Falls back to "all" both when no bundle was passed and when the bundle lacks "type".
        type = getArguments() == null ? "all" : getArguments().getString("type", "all");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFaqBinding.inflate(inflater, container, false);

        binding.topAppBar.setNavigationOnClickListener(v -> navController.popBackStack());

        FAQAdapter adapter = new FAQAdapter(requireContext());
        binding.recyclerView.setHasFixedSize(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);

        // Observing with the view's lifecycle owner drops the observer when the view is destroyed,
        // so a recreated view does not stack a second one.
        appViewModel.getLocalFAQs(type).observe(getViewLifecycleOwner(), adapter::submitList);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view on the back stack, and clearing the binding releases
        // the old view hierarchy.
        binding = null;
    }
}
