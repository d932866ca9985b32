/*
 * Shows the account history list for one history type. The type is read from the fragment
 * arguments in onCreate and used to pick the empty-state text, configure the adapter and query the
 * activity-scoped view model. The view model reports loading through setProcessing, and each list
 * it emits goes to the adapter while the screen toggles between the list and the empty view.
 * onDestroyView stops observing and drops the binding, which is why setProcessing must tolerate a
 * missing view.
 */
package com.albelor.ludorewards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.albelor.ludorewards.adapters.AccountHistoryAdapter;
import com.albelor.ludorewards.databinding.FragmentTransactionHistoryBinding;
import com.albelor.ludorewards.enums.HistoryTypeEnum;

/**
 * Lists coin or paisa history for one account type. The type is chosen by the caller through the
 * constructor, which keeps it in the fragment's arguments.
 */
public class TransactionHistoryFragment extends Fragment {
    public static final String TAG = "TransactionHistoryFragment";

    /**
     * Set in onCreateView and cleared in onDestroyView; null outside that window.
     */
    private FragmentTransactionHistoryBinding binding;

    AccountHistoryAdapter adapter;
    private AppViewModel appViewModel;
    private NavController navController;
    HistoryTypeEnum type;

    /** Used by the system to re-create the fragment; the type comes back in its arguments. */
    public TransactionHistoryFragment() {
    }

    public TransactionHistoryFragment(HistoryTypeEnum type) {
        Bundle args = new Bundle();
        // Stored as Serializable; onCreate casts it back to HistoryTypeEnum.
        args.putSerializable("type", type);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws if no arguments were set; a Bundle without the type key yields
        // null, which falls to the paisa branch below.
        type = (HistoryTypeEnum) requireArguments().getSerializable("type");

        navController = NavHostFragment.findNavController(this);
        // Scoped to the activity, so the same view model instance is shared with other fragments
        // of that activity.
        appViewModel = new ViewModelProvider(requireActivity()).get(AppViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentTransactionHistoryBinding.inflate(inflater, container, false);

        // Any type other than COINS_HISTORY, including null, shows the paisa empty text.
        if(type==HistoryTypeEnum.COINS_HISTORY){
            binding.emptyText.setText(ContextCompat.getString(requireContext(),R.string.no_coins));
        }else{
            binding.emptyText.setText(ContextCompat.getString(requireContext(),R.string.no_paisa));
        }


        adapter=new AccountHistoryAdapter(requireContext(),type);
        binding.recyclerView.setHasFixedSize(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);

        // The observer is bound to the activity rather than the view, so it stays registered
        // across this view's lifetime until removed in onDestroyView.
        appViewModel.getAccountHistory(true,type,this::setProcessing).observe(requireActivity(), accountHistories -> {
                adapter.submitList(accountHistories);

                // An empty list makes the list INVISIBLE, keeping its layout space, and shows the
                // empty view.
                if (accountHistories.size() == 0) {
                    binding.recyclerView.setVisibility(View.INVISIBLE);
                    binding.emptyView.setVisibility(View.VISIBLE);
                } else {
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    binding.emptyView.setVisibility(View.GONE);
                }
        });


        return binding.getRoot();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the activity-owned observers from the LiveData this call returns; this runs
        // before binding is cleared because the observer writes through binding.
        appViewModel.getAccountHistory(false,type,this::setProcessing).removeObservers(requireActivity());
        binding = null;
    }

    /**
     * Loading shows only the progress bar; finishing fades the bar to transparent over 100 ms
     * instead of hiding it, and leaves list and empty-view visibility to the observer.
     */
    private void setProcessing(boolean processing) {
        try {
            if (processing) {
                binding.progressBar.setVisibility(View.VISIBLE);
                binding.recyclerView.setVisibility(View.GONE);
                binding.emptyView.setVisibility(View.GONE);
            } else {
                binding.progressBar.animate().alpha(0f).setDuration(100);
            }
        }catch (Exception e){
            //fragment view may have been destroyed
        }
    }
}
