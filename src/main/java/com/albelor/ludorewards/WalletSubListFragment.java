/*
 * Shows the rewards for one title in a two-column grid, with the balance passed in the navigation
 * arguments, and starts a redemption when a reward is tapped. An affordable reward that needs an
 * account opens WalletGenericFragment for its reward number. An affordable one without an account
 * goes straight to the confirm sheet and then startRedeem. An unaffordable one opens an
 * insufficient-coins sheet. The list comes from the shared AppViewModel and is observed between
 * onResume and onPause.
 */
package com.albelor.ludorewards;

import android.app.ProgressDialog;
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
import androidx.recyclerview.widget.GridLayoutManager;

import com.albelor.ludorewards.adapters.RewardListAdapter;
import com.albelor.ludorewards.bottomsheets.ConfirmRewardBottomSheet;
import com.albelor.ludorewards.bottomsheets.InsufficientCoinsBottomSheet;
import com.albelor.ludorewards.bottomsheets.RedeemStatusBottomSheet;
import com.albelor.ludorewards.callbacks.OnResponseCallback;
import com.albelor.ludorewards.databinding.FragmentWalletSubListBinding;
import com.albelor.ludorewards.models.RewardList;

public class WalletSubListFragment extends Fragment {

    FragmentWalletSubListBinding binding;
    AppViewModel appViewModel;
    WalletSubListFragmentArgs args;
    /**
     * Balance taken from the arguments and assigned only in onCreate. It is used for the header,
     * the adapter and the affordability check.
     */
    float userCoins;
    NavController navController;
    boolean status = false;
    RewardListAdapter adapter;
    ProgressDialog progressDialog;

    public WalletSubListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        navController = NavHostFragment.findNavController(this);
        // Same activity-scoped model as in WalletGenericFragment, so the reward numbers passed on
        // are looked up in the same data.
        appViewModel = new ViewModelProvider(requireActivity()).get(AppViewModel.class);
        args = WalletSubListFragmentArgs.fromBundle(getArguments());
        userCoins = args.getUserCoins();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentWalletSubListBinding.inflate(inflater, container, false);

        binding.topAppBar.setNavigationOnClickListener(view -> navController.popBackStack());
        binding.coinsTextview.setText(getString(R.string.setCoins, String.format("%.2f", userCoins)));

        // The adapter gets the same balance snapshot that the click check below uses.
        adapter = new RewardListAdapter(requireContext(), userCoins);
        binding.recyclerView.setHasFixedSize(false);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        binding.recyclerView.setAdapter(adapter);

        progressDialog = new ProgressDialog(requireContext());
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adapter.setOnItemClickListener(item -> {
            // A price equal to the balance counts as affordable.
            if (item.getCoin() <= userCoins) {
                if (item.isAccRequired()) {
                    showRedeemBottomSheet(item);
                } else {
                    // No account is asked for, so the value is empty and the confirm sheet shows
                    // the reward's input value as it is. That same empty value is sent with the
                    // request and saved on success.
                    showConfirmBottomSheet(item.getReward_no(), item.getTitle(), item.getGame(), item.getInput_value(), "", item.getAccount_text());
                }
            } else {
                Bundle bundle = new Bundle();
                // The shortfall is rounded up; with a cost of 100 and a balance of 99.5 the sheet
                // shows 1.
                bundle.putInt("coins", (int) Math.ceil(item.getCoin() - userCoins));
                InsufficientCoinsBottomSheet bottomSheet = new InsufficientCoinsBottomSheet();
                bottomSheet.setArguments(bundle);
                bottomSheet.show(getChildFragmentManager(), "InsufficientCoinsBottomSheet");
            }
        });
    }

    private void showRedeemBottomSheet(RewardList item) {
        // Passes only the reward number; WalletGenericFragment looks the reward up again in the
        // shared model.
        navController.navigate(WalletSubListFragmentDirections.actionWalletSubListFragmentToWalletGenericFragment(item.getReward_no()));
    }

    /**
     * The sheet gets the title, input and value. Confirming it calls startRedeem with the captured
     * reward id, game and account text.
     */
    private void showConfirmBottomSheet(String id, String title, String game, String input, String value, String accountText) {
        // First convert the data to a Bundle
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("input", input);
        bundle.putString("value", value);
        // Then use the bundle to create the bottom sheet
        ConfirmRewardBottomSheet confirmSheet = new ConfirmRewardBottomSheet();
        confirmSheet.setArguments(bundle);
        confirmSheet.show(getChildFragmentManager(), "ConfirmRewardBottomSheet");
        // Set a listener to start request after confirming
        confirmSheet.setOnItemClickListener(view -> startRedeem(id, input, value, accountText, game));
    }

    // Start the redeem process
    private void startRedeem(String id, String input, String value, String accountText, String game) {
        // Only the reward id and the value go to the model. The progress callback shows and hides
        // the non-cancelable dialog around the request.
        appViewModel.redeemRequest(id, value, new OnResponseCallback() {
            @Override
            public void isProgressing(boolean processing) {
                Log.e("TAG", "isProgressing: " + processing);
                setProcessing(processing);
            }

            @Override
            public void onSuccess(String code, String message) {
                // Save user data
                appViewModel.saveUserRedeemData(game, value);
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.request_submitted));
                // The trailing else belongs to the outer test, so the Buy Coins text is chosen
                // only when there is no account text. With account text, the description names the
                // input and the account text for any game.
                if (accountText.equals(""))
                    if (game.equals("Buy Coins")) {
                        bundle.putString("desc", getString(R.string.setRedeemSuccessSubtitle3, input));
                    } else {
                        bundle.putString("desc", getString(R.string.setRedeemSuccessSubtitle2, input));
                    }
                else
                    bundle.putString("desc", getString(R.string.setRedeemSuccessSubtitle, input, accountText));
                bundle.putInt("icon", R.drawable.ic_success);
                RedeemStatusBottomSheet redeemSuccessBottomSheet = new RedeemStatusBottomSheet();
                redeemSuccessBottomSheet.setArguments(bundle);
                redeemSuccessBottomSheet.show(getChildFragmentManager(), "RedeemSuccessfulBottomSheet");
                // Same navigation as on the success path in WalletGenericFragment: back to games,
                // then wallet, then withdrawal history.
                redeemSuccessBottomSheet.setOnClickListener(view -> {
                    navController.popBackStack(R.id.navigation_games, false);
                    navController.navigate(R.id.navigation_wallet);
                    navController.navigate(R.id.action_navigation_wallet_to_withdrawalHistoryFragment);
                });
            }

            @Override
            public void onFailed(String code, String reason) {
                // Any exception while building or showing the sheet is dropped, and then no
                // failure sheet appears. A null reason uses the generic error text.
                try {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", getString(R.string.redeem_error));
                    if (reason != null) {
                        bundle.putString("desc", reason);
                    } else {
                        bundle.putString("desc", getString(R.string.setRedeemErrorSubtitle));
                    }
                    bundle.putInt("icon", R.drawable.ic_failed);
                    RedeemStatusBottomSheet redeemBottomSheet = new RedeemStatusBottomSheet();
                    redeemBottomSheet.setArguments(bundle);
                    redeemBottomSheet.show(getChildFragmentManager(), "RedeemSuccessfulBottomSheet");
                    // Pops back to the wallet destination and keeps it on the stack.
                    redeemBottomSheet.setOnClickListener(view -> navController.popBackStack(R.id.navigation_wallet, false));
                } catch (Exception ex) {
                }
            }
        });
    }

    // Show or hide the progress dialog
    private void setProcessing(boolean isProgressing) {
        if (isProgressing) {
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Observed with the activity as owner from each resume to the next pause, where the
        // observer is removed again.
        appViewModel.getRedeemSubList(args.getTitle()).observe(requireActivity(), list -> {
            // A null list is ignored, and the adapter keeps its previous items.
            if (list != null) {
                adapter.submitList(list);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // removeObservers with the activity as owner drops every observer that owner has on the
        // LiveData returned for this title. This keeps each resume from adding another observer
        // that would outlive the fragment.
        appViewModel.getRedeemSubList(args.getTitle()).removeObservers(requireActivity());
    }
}
