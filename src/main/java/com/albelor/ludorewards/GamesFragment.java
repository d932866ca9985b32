/*
 * Shows the game list and the user's coin and paisa balances, and sends a tapped match on to a
 * game launch. The tapped match is stored in clickedGame. A free match goes through a rewarded
 * video, unless the view model reports review mode or no ad is ready. A paid match checks the coin
 * balance first. Both paths end in getLudoToken, which fetches a token and starts the Unity player
 * activity. The rewarded listener calls getLudoToken when an ad is hidden, so clickedGame must be
 * set before any ad is shown. Balances and the per-day played count come from the activity-scoped
 * AppViewModel.
 */
package com.albelor.ludorewards;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fyber.fairbid.ads.ImpressionData;
import com.fyber.fairbid.ads.Rewarded;
import com.fyber.fairbid.ads.rewarded.RewardedListener;
import com.albelor.ludorewards.adapters.GameAdapter;
import com.albelor.ludorewards.bottomsheets.DialogBottomSheet;
import com.albelor.ludorewards.bottomsheets.HowToPlayBottomSheet;
import com.albelor.ludorewards.bottomsheets.LudoPlayBottomSheet;
import com.albelor.ludorewards.bottomsheets.RateUsBottomSheet;
import com.albelor.ludorewards.bottomsheets.WatchAdsBottomSheet;
import com.albelor.ludorewards.callbacks.OnResponseCallback;
import com.albelor.ludorewards.databinding.FragmentGamesBinding;
import com.albelor.ludorewards.models.LudoMatch;
import com.unity3d.player.UnityPlayerActivity;

public class GamesFragment extends Fragment {

    public static final String TAG = "GamesFragment";
    private NavController navController;
    private AppViewModel appViewModel;
    private FragmentGamesBinding binding;
    /**
     * Built in onCreateView and shown or dismissed only through setProcessing while the game token
     * request runs.
     */
    ProgressDialog progressDialog;
    /**
     * Reset to false before each rewarded ad this class shows.
     */
    boolean isCollectClicked = false;
    /**
     * Raw "paisa" value from the live user; it stays null until the first user emission, and the
     * wallet navigation below passes 0 until then.
     */
    Number userCoins;
    /**
     * The match last tapped in the list; getLudoToken reads it, including when called from the
     * ad-hide callback, so it must be non-null before an ad or token request starts.
     */
    LudoMatch clickedGame = null;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navController = NavHostFragment.findNavController(this);
        // Scoped to the activity, so the same view model instance is shared with other fragments
        // hosted by that activity.
        appViewModel = new ViewModelProvider(requireActivity()).get(AppViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        //initialize rewarded video ads
        Rewarded.request(requireContext().getResources().getString(R.string.KEY_FAIR_BID_LUDO_PLACEMENT_ID));
        // Only onHide acts; the other callbacks just log. The userRewarded flag in onCompletion is
        // never checked, so closing the ad starts the token fetch for clickedGame whether or not
        // the reward was earned.
        Rewarded.setRewardedListener(new RewardedListener() {
            @Override
            public void onShow(@NonNull String placementId, @NonNull ImpressionData impressionData) {
                Log.e("FBID", "onShow: ");
            }

            @Override
            public void onClick(@NonNull String placementId) {
                Log.e("FBID", "onClick: ");
            }

            @Override
            public void onHide(@NonNull String placementId) {
                Log.e("FBID", "onHide: ");
                getLudoToken();
            }


            @Override
            public void onShowFailure(@NonNull String placementId, @NonNull ImpressionData impressionData) {
                Log.e("FBID", "onShowFailure: ");
            }

            @Override
            public void onAvailable(@NonNull String placementId) {
                Log.e("FBID", "onAvailable: ADS Available IN STREAK: " + placementId);
            }

            @Override
            public void onUnavailable(@NonNull String placementId) {
                Log.e("FBID", "onUnavailable: " + placementId);
            }

            @Override
            public void onCompletion(@NonNull String placementId, boolean userRewarded) {
                Log.e("FBID", "onCompletion: ");
            }

            @Override
            public void onRequestStart(@NonNull String placementId) {
                Log.e("FBID", "onRequestStart: ");
            }
        });


        binding = FragmentGamesBinding.inflate(inflater, container, false);


        // The coin label reads 0 until the first live user emission replaces it.
        binding.coinsTV.setText(getString(R.string.setCoins, String.valueOf(0)));

        // The shimmer placeholder runs until the first games list emission, which stops and hides
        // it.
        binding.shimmerLayout.startShimmer();

        progressDialog = new ProgressDialog(requireContext());
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Not cancelable, so the spinner cannot be dismissed by the user mid-request; it closes
        // only when the token callback reports progress finished.
        progressDialog.setCancelable(false);

        GameAdapter adapter = new GameAdapter(requireContext());
        binding.recyclerView.setHasFixedSize(false);
        binding.recyclerView.setLayoutManager(
                new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);


        binding.tournamentsLayout.setOnClickListener(view -> {
            navController.navigate(R.id.action_navigation_games_to_tournamentsFragment);
        });


        //games list
        appViewModel.getGamesList().observe(getViewLifecycleOwner(), matches -> {
            binding.shimmerLayout.stopShimmer();
            binding.shimmerLayout.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);

            // Falls back to 0 when reading the user throws, for example before any user is loaded;
            // the exception is swallowed.
            int ludoPlayedToday = 0;
            try {
                ludoPlayedToday = appViewModel.getUser().getInt("ludoPlayedToday");
            } catch (Exception ignored) {
            }

            // An empty list shows emptyView in place of the recycler; otherwise the recycler is
            // shown and the empty view hidden.
            if (matches.size() == 0) {
                binding.emptyView.setVisibility(View.VISIBLE);
                binding.recyclerView.setVisibility(View.GONE);
            } else {
                binding.emptyView.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.VISIBLE);
            }

            // The adapter gets the played-today count and the daily game cap from the view model
            // along with the list.
            adapter.submitList(matches, ludoPlayedToday, appViewModel.getDailyMaxLudoGames());
        });


        //user
        appViewModel.getLiveUser().observe(getViewLifecycleOwner(), user -> {
            // Kept raw so the wallet navigation can pass it on as a float.
            userCoins = user.getNumber("paisa");
            appViewModel.updateUserStatus(user.getString("status"));

            try {
                // Any failure while reading a field only logs, and the labels keep their previous
                // text.
                binding.coinsTV.setText(getString(R.string.setCoins, String.valueOf(user.getInt("coins"))));
                try {
                    // "%.2f" turns 12.5 into "12.50", but it throws
                    // IllegalFormatConversionException when the Number is an integer type such as
                    // Long, so the catch formats it with "%d" instead.
                    binding.paisaTV.setText(getString(R.string.setCoins, String.format("%.2f", user.getNumber("paisa"))));
                } catch (Exception ex) {
                    binding.paisaTV.setText(getString(R.string.setCoins, String.format("%d", user.getInt("paisa"))));
                }

                // Updates only the played count, without resubmitting the list.
                adapter.updateLudoPlayedToday(user.getInt("ludoPlayedToday"));

            } catch (Exception e) {
                Log.e(TAG, "onCreateView: EXCEPTION " + e);
            }

        });

        adapter.setOnItemClickListener(matchData -> {
            clickedGame = matchData;

            // A fee of 0 marks a free match, which may be gated behind a rewarded video.
            if (matchData.getFees() == 0) {

                // In review mode ads are skipped and the token is requested at once.
                if (appViewModel.isUnderReview()) getLudoToken();
                else readyVideoAds();

            } else {
                // Stays 0 if reading the user throws, which sends a paid match to the buy-coins
                // sheet.
                int coins = 0;
                try {
                    coins = appViewModel.getUser().getInt("coins");
                } catch (Exception ignored) {
                }

                // With a fee of 50, a balance of 30 opens the sheet, while a balance of exactly 50
                // goes straight to the token request.
                if (coins < matchData.getFees()) {
                    LudoPlayBottomSheet bottomSheet = new LudoPlayBottomSheet();
                    bottomSheet.show(getChildFragmentManager(), "DialogBottomSheet");
                    bottomSheet.setOnItemClickListener(new LudoPlayBottomSheet.OnItemClickListener() {
                        @Override
                        public void onPositiveClick(View view) {
                            bottomSheet.dismiss();
                            navController.navigate(R.id.navigation_coins);
                        }

                        @Override
                        public void onNegativeClick(View view) {
                            bottomSheet.dismiss();
                            navController.navigate(GamesFragmentDirections.actionNavigationGamesToWalletSubListFragment(userCoins == null ? 0 : userCoins.floatValue()));
                        }
                    });
                } else {
                    getLudoToken();
                }
            }

        });

        // Both balance cards open the same account history screen, each choosing its tab: "Coins"
        // here and "Wallet" below.
        binding.coinsLayout.setOnClickListener(view ->
                navController.navigate(GamesFragmentDirections.actionNavigationGamesToAccountHistoryFragment().setRedirectTab("Coins")));

        binding.paisaLayout.setOnClickListener(view ->
                navController.navigate(GamesFragmentDirections.actionNavigationGamesToAccountHistoryFragment().setRedirectTab("Wallet")));

        binding.constraintLayout8.setOnClickListener(view -> {
            showHowToPlayBottomSheet();
        });


        // Runs on every view creation, but the sheet appears only while the view model says it
        // should.
        appReviewCheck();

        return binding.getRoot();

    }

    private void appReviewCheck() {
        //check for app rating and review
        if (appViewModel.shouldShowReviewUI()) {
            // Cleared before showing, so the sheet does not come back on the next view creation.
            appViewModel.setShouldShowReviewUI(false);
            RateUsBottomSheet rateUsBottomSheet = new RateUsBottomSheet();
            rateUsBottomSheet.show(getChildFragmentManager(), "RateUsBottomSheet");
            // Back press and outside taps cannot dismiss the sheet. Both buttons record the review
            // time and the outcome, "rated" or "skipped".
            rateUsBottomSheet.setCancelable(false);

            rateUsBottomSheet.setOnBottomSheetButtonClickListener(new RateUsBottomSheet.OnBottomSheetButtonClickListener() {
                @Override
                public void onPositiveButtonClick(View view) {
                    appViewModel.setLastReviewActivity();
                    appViewModel.setReviewed("rated");
                    ((MainActivity) requireActivity()).showRateUsUI();
                }

                @Override
                public void onNegativeButtonClick(View view) {
                    appViewModel.setLastReviewActivity();
                    appViewModel.setReviewed("skipped");
                }
            });
        } else Log.e(TAG, "onCreateView: SHOW REVIEW UI : FALSE");
    }

    /**
     * Copies clickedGame into a local variable, so the contest id in the launch intent matches the
     * one requested even if another match is tapped before the callback. The callback's progress
     * toggles the dialog. On success, message is used as the game token.
     */
    private void getLudoToken() {
        LudoMatch item = clickedGame;
        appViewModel.getLudoGameToken(item.getContestId(), new OnResponseCallback() {
            @Override
            public void isProgressing(boolean show) {
                Log.e(TAG, "isProgressing: " + show);
                setProcessing(show);
            }

            @Override
            public void onSuccess(String code, String message) {
                Log.e(TAG, "onSuccess: " + code);
                // The user may have left this screen while the token was fetched.
                if (!isAdded()) return;
                // The Unity player receives the user id, name, photo url, token, contest id and a
                // fixed app name as string extras.
                Intent intent = new Intent(getActivity(), UnityPlayerActivity.class);
                intent.putExtra("userid", appViewModel.getUserID());
                intent.putExtra("name", appViewModel.getUser().getString("full_name"));
                intent.putExtra("pic", appViewModel.getUser().getString("photo_url"));
                intent.putExtra("token", message);
                intent.putExtra("contestid", item.getContestId());
                intent.putExtra("appname", "LudoRewards");
                startActivity(intent);
            }

            @Override
            public void onFailed(String code, String message) {
                Log.e(TAG, "onFailed: " + code + ": " + message);
                if (!isAdded()) return;
                showBottomSheet("Failed!!!",
                        message, R.drawable.ic_failed, "Okay");
            }
        });
    }

    /**
     * If an ad is ready, the info sheet is shown first whenever the view model asks for it, and
     * otherwise the ad plays. If no ad is ready, the match launches without one.
     */
    private void readyVideoAds() {
        if (Rewarded.isAvailable(requireContext().getResources().getString(R.string.KEY_FAIR_BID_LUDO_PLACEMENT_ID))) {

            if (appViewModel.shouldShowFairBidInfo()) {
                showFairBidInfoBottomSheet();
            } else {
                isCollectClicked = false;
                showRewardedAds();
            }

        } else {
            getLudoToken();
        }
    }

    private void showFairBidInfoBottomSheet() {
        Bundle bundle = new Bundle();
        bundle.putString("subtitle", "Watch video ads to play this Ludo match");
        WatchAdsBottomSheet bottomSheet = new WatchAdsBottomSheet();
        bottomSheet.setArguments(bundle);

        bottomSheet.show(getChildFragmentManager(), "WatchAdsBottomSheet");

        bottomSheet.setOnBottomSheetButtonClickListener(new WatchAdsBottomSheet.OnBottomSheetButtonClickListener() {
            @Override
            public void onPositiveButtonClick(View view) {
                // Counts the info display, then re-checks availability, since the ad may have
                // become unavailable while the sheet was open. In that case only a toast appears
                // and nothing launches.
                appViewModel.updateFairBidInfoCount();
                if (Rewarded.isAvailable(requireContext().getResources().getString(R.string.KEY_FAIR_BID_LUDO_PLACEMENT_ID))) {
                    isCollectClicked = false;
                    showRewardedAds();
                } else
                    Toast.makeText(requireContext(), "Video Loading...", Toast.LENGTH_LONG).show();
            }

            // Declining shows no ad and launches nothing.
            @Override
            public void onNegativeButtonClick(View view) {
            }
        });
    }

    /**
     * Only shows the ad; the game launch follows from the listener's onHide.
     */
    private void showRewardedAds() {
        Log.e("TAG", "showRewardedAds: ");
        Rewarded.show(requireContext().getResources().getString(R.string.KEY_FAIR_BID_LUDO_PLACEMENT_ID), requireActivity());
    }

    private void showHowToPlayBottomSheet() {
        HowToPlayBottomSheet bottomSheet = new HowToPlayBottomSheet();
        bottomSheet.show(getChildFragmentManager(), "HowToPlayBottomSheet");
    }

    /**
     * Passes title, subtitle, icon resource and button text to the dialog sheet as arguments under
     * fixed keys.
     */
    private void showBottomSheet(String title, String subTitle, int icon, String buttonText) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("subtitle", subTitle);
        bundle.putInt("icon", icon);
        bundle.putString("button", buttonText);
        DialogBottomSheet bottomSheet = new DialogBottomSheet();
        bottomSheet.setArguments(bundle);
        bottomSheet.show(getChildFragmentManager(), "DialogBottomSheet");
    }


    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops view references after the view is gone. The observers are tied to the view
        // lifecycle owner, so they stop before this binding is cleared.
        binding = null;
    }

    private void setProcessing(boolean isProcessing) {
        if (isProcessing) {
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }
    }
}
