/*
 * Shows the user's paisa balance and a list of redeem options, both taken from the activity-scoped
 * view model. The user observer stores the balance in userCoins and forwards the user's status.
 * Tapping a redeem item passes its title and that balance to the sub-list screen, and a button
 * opens the withdrawal history; both navigation calls drop any exception.
 */
package com.albelor.ludorewards;

import android.os.Bundle;
import android.util.Log;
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

import com.albelor.ludorewards.adapters.RedeemAdapter;
import com.albelor.ludorewards.databinding.FragmentWalletBinding;

public class WalletFragment extends Fragment {

    FragmentWalletBinding binding;
    NavController navController;
    AppViewModel appViewModel;
    RedeemAdapter redeemAdapter;
    /**
     * Last balance seen by the user observer; null until the first user update arrives.
     */
    Number userCoins;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        navController= NavHostFragment.findNavController(this);
        appViewModel=new ViewModelProvider(requireActivity()).get(AppViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding=FragmentWalletBinding.inflate(inflater,container,false);

        appViewModel.getLiveUser().observe(getViewLifecycleOwner(),user->{
            // Every user update forwards its status to the view model before the balance is shown.
            appViewModel.updateUserStatus(user.getString("status"));

            try {
                userCoins = user.getNumber("paisa");
                try {
                    // %.2f needs a floating-point value, so 12.5 shows as 12.50; an integer number
                    // makes format throw, and the fallback prints the raw value, such as 150.
                    binding.coinsTextview.setText(getString(R.string.setCoins, String.format("%.2f", user.getNumber("paisa"))));
                } catch (Exception e) {
                    Log.e("TAG", "onCreateView: "+e.getMessage() );
                    binding.coinsTextview.setText(getString(R.string.setCoins, user.get("paisa")+""));
                }
            } catch (Exception e) {
                // If reading paisa fails, the balance text is left as it was.
                Log.e("TAG", "onCreateView: EXCEPTION "+e );

            }

        });


        redeemAdapter=new RedeemAdapter(requireContext());
        binding.recyclerView.setHasFixedSize(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(redeemAdapter);

        binding.redeemHistory.setOnClickListener(v->{
            try {
                // navigate throws when the action is not reachable from the current destination,
                // for example on a second tap after leaving; such failures are ignored.
                navController.navigate(R.id.action_navigation_wallet_to_withdrawalHistoryFragment);

            }catch (Exception ignored){

            }
        });


        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);



        // Observed with the view as owner, so the observer is removed when this view is destroyed.
        appViewModel.getRedeemList().observe(getViewLifecycleOwner(),redeems -> {

            redeemAdapter.submitList(redeems);
        });

        // Safe to set here because onCreateView, which creates redeemAdapter, runs before
        // onViewCreated.
        redeemAdapter.setOnItemClickListener(redeem -> {

            try {
                // If no balance has arrived yet, userCoins is null and the resulting exception is
                // swallowed along with navigation errors, so the tap does nothing.
                navController.navigate(WalletFragmentDirections.actionNavigationWalletToWalletSubListFragment(redeem.getTitle(),userCoins.floatValue()));
            }catch (Exception ignored){

            }
        });

    }
}
