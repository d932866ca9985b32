/*
 * Shows the redeem form for one reward, chosen by its reward number, and sends the redemption
 * request. onCreate takes the shared activity-scoped AppViewModel and the navigation arguments.
 * onCreateView looks the reward up in that model, fills the form, and wires validation and the
 * submit button. Pressing submit checks the balance, then opens either the confirm sheet, whose
 * confirmation calls startRedeem, or an insufficient-coins sheet. startRedeem hands the request to
 * the model and reacts to its callback by toggling the progress dialog and showing a success or
 * failure sheet.
 */
package com.albelor.ludorewards;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.bumptech.glide.Glide;
import com.albelor.ludorewards.bottomsheets.ConfirmRewardBottomSheet;
import com.albelor.ludorewards.bottomsheets.InsufficientCoinsBottomSheet;
import com.albelor.ludorewards.bottomsheets.RedeemStatusBottomSheet;
import com.albelor.ludorewards.callbacks.OnResponseCallback;
import com.albelor.ludorewards.databinding.FragmentWalletGenericBinding;
import com.albelor.ludorewards.models.RewardList;

import java.util.Objects;

public class WalletGenericFragment extends Fragment {

    public static final String TAG = "WalletGenericFragment";
    private FragmentWalletGenericBinding binding;
    private AppViewModel appViewModel;
    WalletGenericFragmentArgs args;
    /**
     * Created in onCreateView and shown or hidden only through setProcessing while a redeem
     * request runs.
     */
    ProgressDialog progressDialog;
    private NavController navController;

    public WalletGenericFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navController = NavHostFragment.findNavController(this);
        // Scoped to the activity, so this is the same AppViewModel instance that
        // WalletSubListFragment gets, and the reward list and user data it holds are shared
        // between the two screens.
        appViewModel = new ViewModelProvider(requireActivity()).get(AppViewModel.class);
        // Throws IllegalArgumentException when the arguments lack rewardNo or hold null for it, so
        // this screen must be reached with a reward number.
        args = WalletGenericFragmentArgs.fromBundle(getArguments());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentWalletGenericBinding.inflate(inflater, container, false);
        binding.topAppBar.setNavigationOnClickListener(view -> navController.popBackStack());

        // Not cancelable, so Back or an outside tap cannot close it while a request runs; it
        // closes only when the callback reports that processing ended.
        progressDialog = new ProgressDialog(requireContext());
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);

        // Tied to the view lifecycle, so the observer stops before onDestroyView clears binding.
        // Each user update refreshes the status in the model and the balance text, which shows two
        // decimals, e.g. 12.5 shows as 12.50.
        appViewModel.getLiveUser().observe(getViewLifecycleOwner(), user -> {
            appViewModel.updateUserStatus(user.getString("status"));
            try {
                binding.coinsTextview.setText(getString(R.string.setCoins, String.format("%.2f", user.getNumber("paisa"))));
            } catch (Exception ex) {
                Log.e(TAG, "onCreateView: EXCEPTION ");
            }
        });

        // Looked up in the shared model by the argument. When it returns null, none of the form
        // below is filled and the submit button gets no click listener.
        RewardList reward = appViewModel.getRedeemListSingle(args.getRewardNo());

        if (reward != null) {

            binding.name.setText(reward.getTitle());
            binding.value.setText("Redeem: " + reward.getInput_value());
            binding.coins.setText(String.valueOf(reward.getCoin()));

            binding.infoText.setText(reward.getInstruction());

            // Prefills the account field with the value saved for this reward's game by an earlier
            // successful redemption; see onSuccess in startRedeem.
            binding.userInput.getEditText().setText(appViewModel.getUserRedeemData(reward.getGame()));

            // Rewards that need an account show the input field and hide the how-to view; the
            // others hide the field and show how-to.
            if (reward.isAccRequired()) {
                binding.userInput.setHint(reward.getAccount_text());
                binding.userInput.setVisibility(View.VISIBLE);
                binding.howTo.setVisibility(View.GONE);
                binding.positiveButton.setEnabled(false);
            } else {
                binding.userInput.setVisibility(View.GONE);
                binding.howTo.setVisibility(View.VISIBLE);
                binding.positiveButton.setEnabled(true);
            }

            // The enabled state left by the branch above is replaced here by the validation result
            // for the current, possibly prefilled, field text.
            binding.positiveButton.setEnabled(shouldEnableButton(reward));

            binding.textView4.setText("It might take 48 hours to complete transfer & " + reward.getAccount_text() + " can’t use with another number.");

            int coin = reward.getCoin();
            Number fees = reward.getFees();

            // UPI rewards are shown as cash: the price becomes the amount, the coins label shows
            // the fee, and the button shows the price minus the fee, e.g. coin 100 and fees 2.5
            // give Withdraw ₹97.50.
            if (Objects.equals(reward.getGame(), "UPI")) {
                binding.value.setText("₹" + coin + " cash");
                binding.coins.setText(String.format("Withdrawal fees : ₹%.2f", fees.doubleValue()));
                binding.positiveButton.setText(String.format("Withdraw ₹%.2f", coin - fees.doubleValue()));
            }

            // Without an input type the field keeps the input type from its layout. Types other
            // than the three listed, such as upi, get plain text.
            if (reward.getInput_type() != null) {
                switch (reward.getInput_type()) {
                    case "number":
                        Objects.requireNonNull(binding.userInput.getEditText()).setInputType(InputType.TYPE_CLASS_NUMBER);
                        break;
                    case "phone":
                        Objects.requireNonNull(binding.userInput.getEditText()).setInputType(InputType.TYPE_CLASS_PHONE);
                        break;
                    case "email":
                        Objects.requireNonNull(binding.userInput.getEditText()).setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                        break;
                    default:
                        Objects.requireNonNull(binding.userInput.getEditText()).setInputType(InputType.TYPE_CLASS_TEXT);
                        break;
                }
            }

            Glide.with(requireContext()).load(reward.getIcon()).into(binding.icon);

            // Validation runs again on each edit, so the button follows the text as it is typed.
            Objects.requireNonNull(binding.userInput.getEditText()).addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    binding.positiveButton.setEnabled(shouldEnableButton(reward));
                    Log.e(TAG, "onTextChanged: " + shouldEnableButton(reward));
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            binding.positiveButton.setOnClickListener(view -> {
                // coin is the reward's price; it is compared with the user's balance, as
                // WalletSubListFragment does, and the sheet shows the shortfall.
                float userCoins = appViewModel.getUser().getNumber("paisa").floatValue();
                // A price equal to the balance counts as affordable.
                if (coin <= userCoins) {
                    // When the reward has no input value, its coin price as text is shown and sent
                    // as the input, e.g. coin 50 gives "50". The typed account text is passed as
                    // the value in both branches.
                    if (reward.getInput_value().equals("")) {
                        showConfirmBottomSheet(reward.getReward_no(), reward.getTitle(), reward.getGame(), String.valueOf(coin), binding.userInput.getEditText().getText().toString(), reward.getAccount_text());
                    } else {
                        showConfirmBottomSheet(reward.getReward_no(), reward.getTitle(), reward.getGame(), reward.getInput_value(), binding.userInput.getEditText().getText().toString(), reward.getAccount_text());
                    }
                } else {
                    Bundle bundle = new Bundle();
                    // The shortfall is rounded up to whole coins; a price of 250 with a balance of
                    // 120.25 gives 129.75 and shows 130.
                    bundle.putInt("coins", (int) Math.ceil(coin - userCoins));
                    InsufficientCoinsBottomSheet bottomSheet = new InsufficientCoinsBottomSheet();
                    bottomSheet.setArguments(bundle);
                    bottomSheet.show(getChildFragmentManager(), "InsufficientCoinsBottomSheet");
                }
            });
        } else {
            Log.e(TAG, "onCreateView: reward is null");
        }

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.howTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    /**
     * Opens the confirm sheet with the title, input and value. On confirmation it starts the
     * request with the reward id and the typed value. The sheet is not told the id, game or
     * account text; those stay captured in the listener.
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

    // Show or hide the progress dialog
    private void setProcessing(boolean isProgressing) {
        if (isProgressing) {
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }
    }

    // Start the redeem process
    private void startRedeem(String id, String input, String value, String accountText, String game) {
        // The model is given only the reward id and the typed value. The input, account text and
        // game serve only the result sheet and the saving of the value.
        appViewModel.redeemRequest(id, value, new OnResponseCallback() {
            @Override
            public void isProgressing(boolean processing) {
                Log.e("TAG", "isProgressing: " + processing);
                // The model reports the start and the end of the request here, which shows and
                // then dismisses the non-cancelable dialog.
                setProcessing(processing);
            }

            @Override
            public void onSuccess(String code, String message) {
                // Save user data
                appViewModel.saveUserRedeemData(game, value);
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.request_submitted));
                // Without account text the description names only the input; otherwise it names
                // both the input and the account text.
                if (accountText.equals(""))
                    bundle.putString("desc", getString(R.string.setRedeemSuccessSubtitle2, input));
                else
                    bundle.putString("desc", getString(R.string.setRedeemSuccessSubtitle, input, accountText));
                bundle.putInt("icon", R.drawable.ic_success);
                RedeemStatusBottomSheet redeemSuccessBottomSheet = new RedeemStatusBottomSheet();
                redeemSuccessBottomSheet.setArguments(bundle);
                redeemSuccessBottomSheet.show(getChildFragmentManager(), "RedeemSuccessfulBottomSheet");
                redeemSuccessBottomSheet.setOnClickListener(view -> {
                    // Pops back to the games screen, then opens wallet and withdrawal history, so
                    // Back leads to the wallet whichever tab the form was reached from.
                    navController.popBackStack(R.id.navigation_games, false);
                    navController.navigate(R.id.navigation_wallet);
                    navController.navigate(R.id.action_navigation_wallet_to_withdrawalHistoryFragment);
                });
            }

            @Override
            public void onFailed(String code, String reason) {
                // Any exception while building or showing the failure sheet is dropped, for
                // example the IllegalStateException from getString when the fragment is no longer
                // attached, and then no sheet appears.
                try {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", getString(R.string.redeem_error));
                    // A null reason falls back to the generic error text; a non-null reason, even
                    // an empty one, is shown as it is.
                    if (reason != null) {
                        bundle.putString("desc", reason);
                    } else {
                        bundle.putString("desc", getString(R.string.setRedeemErrorSubtitle));
                    }
                    bundle.putInt("icon", R.drawable.ic_failed);
                    RedeemStatusBottomSheet redeemBottomSheet = new RedeemStatusBottomSheet();
                    redeemBottomSheet.setArguments(bundle);
                    redeemBottomSheet.show(getChildFragmentManager(), "RedeemSuccessfulBottomSheet");
                    // Dismissing the failure sheet pops back to the wallet destination and keeps
                    // it on the stack, whereas the success sheet goes on to withdrawal history.
                    redeemBottomSheet.setOnClickListener(view -> navController.popBackStack(R.id.navigation_wallet, false));
                } catch (Exception ex) {
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released because the view is gone; the live user observer was already removed with the
        // view lifecycle before this point.
        binding = null;
    }

    /**
     * Validates the current field text against the reward's rules: the email pattern for type
     * email, the UPI pattern for type upi, and a length range for anything else.
     */
    private boolean shouldEnableButton(RewardList reward) {

        Log.e(TAG, "shouldEnableButton: S = " + reward.getAccount_text());

        // A null input type, which onCreateView allows, takes the length check.
        if ("email".equals(reward.getInput_type())) {
            return android.util.Patterns.EMAIL_ADDRESS.matcher(binding.userInput.getEditText().getText().toString()).matches();
        } else if ("upi".equals(reward.getInput_type())) {
            return validateUPI(binding.userInput.getEditText().getText().toString());
        } else {
            int inputLength = binding.userInput.getEditText().getText().length();
            // A maximum of -1 or 0 means no upper bound. For example, min 10 with max 10 accepts
            // exactly ten characters, while min 4 with max 0 accepts four or more.
            return inputLength >= reward.getInput_length_min()
                    && (reward.getInput_length_max() == -1 || reward.getInput_length_max() == 0 || inputLength <= reward.getInput_length_max());
        }
    }

    /**
     * String.matches needs the whole text to match: one or more word characters, an @, then one or
     * more word characters, dots or hyphens. So user_1@ok-bank passes, and name.x@bank fails
     * because the dot comes before the @.
     */
    private boolean validateUPI(String upi) {
        Log.e(TAG, "validateUPI: " + upi);
        String pattern = "^\\w+@[\\w.-]+$"; // Simplified pattern for UPI ID
        return upi.matches(pattern);
    }
}
