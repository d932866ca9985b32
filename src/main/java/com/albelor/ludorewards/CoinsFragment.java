/*
 * Shows the user's coin and wallet balances, a menu of ways to earn, and a top section that
 * switches between survey cards and a horizontal list of top offers. Balances, menu items, offers
 * and provider handles come from an AppViewModel scoped to the activity. Menu taps go through
 * coinsMenuClickAction to navigation, the rewarded video flow, or a sheet of offer walls that
 * openOfferWall hands to each provider's SDK or a browser. The video flow spans ad callbacks:
 * onCompletion records whether the user was rewarded, and onHide then counts the view and shows
 * the earned sheet. The binding exists only between onCreateView and onDestroyView, so late
 * callbacks check it for null.
 */
package com.albelor.ludorewards;

import ai.bitlabs.sdk.BitLabs;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adgatemedia.sdk.classes.AdGateMedia;
import com.ayetstudios.publishersdk.AyetSdk;
import com.fyber.fairbid.ads.ImpressionData;
import com.fyber.fairbid.ads.Rewarded;
import com.fyber.fairbid.ads.rewarded.RewardedListener;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.albelor.ludorewards.adapters.CoinsMenuAdapter;
import com.albelor.ludorewards.adapters.TopOffersAdapter;
import com.albelor.ludorewards.bottomsheets.EarnedBottomSheet;
import com.albelor.ludorewards.bottomsheets.OffersBottomSheet;
import com.albelor.ludorewards.bottomsheets.RedeemStatusBottomSheet;
import com.albelor.ludorewards.bottomsheets.TopOfferDetailBottomSheet;
import com.albelor.ludorewards.bottomsheets.WatchAdsBottomSheet;
import com.albelor.ludorewards.callbacks.OnResponseCallback;
import com.albelor.ludorewards.databinding.FragmentCoinsBinding;
import com.albelor.ludorewards.enums.CoinsMenuEnum;
import com.albelor.ludorewards.enums.SurveyTaskEnum;
import com.albelor.ludorewards.models.CoinsMenu;
import com.albelor.ludorewards.models.Offers;
import com.albelor.ludorewards.models.TopOffers;
import com.inbrain.sdk.InBrain;
import com.inbrain.sdk.callback.StartSurveysCallback;
import com.makeopinion.cpxresearchlib.CPXResearch;
import com.makeopinion.cpxresearchlib.models.CPXCardConfiguration;
import com.makeopinion.cpxresearchlib.models.CPXCardStyle;
import com.pollfish.Pollfish;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.youmi.overseas.android.YoumiOffersWallSdk;

import theoremreach.com.theoremreach.TheoremReach;

@SuppressLint("NonConstantResourceId")
public class CoinsFragment extends Fragment {

    public static final String TAG = "CoinsFragment";
    private FragmentCoinsBinding binding;
    private AppViewModel appViewModel;
    ProgressDialog progressDialog;
    /**
     * Armed by onCompletion with the reward flag and cleared before each new show and once onHide
     * has used it. A hide without a reward therefore grants nothing, and one reward shows the
     * earned sheet only once.
     */
    boolean isRewardedJustNow = false;
    private NavController navController;

    /**
     * Set true when the watch videos item is tapped and reset to false at the point an ad is
     * actually shown.
     */
    boolean isCollectClicked = false;

    /**
     * Size of the latest top offers list. updateTopSection uses it to choose between the offers
     * list and the empty layout on the offers tab.
     */
    int topOffersCount = 0;
    /**
     * Active tab of the top section: 2 means surveys, which is the default, and 1 means offers.
     * updateTopSection treats any value other than 2 as offers.
     */
    int currentTopSection = 2;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG, "onCreate: ");
        // Resolved once and used for every navigate call in this fragment, including those from
        // click listeners created later.
        navController = NavHostFragment.findNavController(this);
        // Keyed to the activity, so this fragment shares the activity's view model instance and
        // its live data instead of getting a fresh one each time the fragment is recreated.
        appViewModel = new ViewModelProvider(requireActivity()).get(AppViewModel.class);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentCoinsBinding.inflate(inflater, container, false);

        // The spinner cannot be cancelled by the user, so it stays up until setProcessing(false)
        // dismisses it.
        progressDialog = new ProgressDialog(requireContext());
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);

        // Requests an ad for the watch placement ahead of time, so Rewarded.isAvailable can
        // already be true when the user taps watch videos. A new request is made each time the
        // view is created.
        Rewarded.request(requireContext().getResources().getString(R.string.KEY_FAIR_BID_WATCH_PLACEMENT_ID));
        Log.e(TAG, "onCreateView: ");
        // Only onCompletion and onHide change state. The other callbacks just log.
        final RewardedListener rewardedListener = new RewardedListener() {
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
                // onHide also fires when the user closed the ad without earning. In that case
                // onCompletion has left the flag false and nothing happens here.
                if (!isRewardedJustNow) {
                    return;
                }
                // The flag is cleared before the work is posted, so a repeated onHide for the same
                // ad cannot count the video twice.
                isRewardedJustNow = false;
                // The count and the sheet run on a later turn of the current thread's message
                // loop, not inside the ad callback. Any exception there, for example from the
                // child fragment manager, is swallowed.
                new Handler().post(() -> {
                    try {
                        // The daily count is increased before the sheet is built. The coins shown
                        // come from getVideoCoins and not from the ad callback.
                        appViewModel.updateDailyVideoCount();
                        Bundle bundle = new Bundle();
                        bundle.putInt("coins", appViewModel.getVideoCoins());
                        EarnedBottomSheet bottomSheet = new EarnedBottomSheet();
                        bottomSheet.setArguments(bundle);
                        bottomSheet.show(getChildFragmentManager(), "EarnedBottomSheet");
                    } catch (Exception e) {
                    }
                });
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
                Log.e("FBID", "onUnavailable: ");
            }

            @Override
            public void onCompletion(@NonNull String placementId, boolean userRewarded) {
                Log.e("FBID", "onCompletion: ");
                isRewardedJustNow = userRewarded;
            }

            @Override
            public void onRequestStart(@NonNull String placementId) {
                Log.e("FBID", "onRequestStart: ");
            }
        };
        // Registered after the request above. The listener reads and writes isRewardedJustNow on
        // this fragment instance.
        Rewarded.setRewardedListener(rewardedListener);

        // On each user emission the status is pushed to the view model first, so it is updated
        // even if a balance field later throws. Coins are shown as an integer. Paisa is tried as a
        // Number with two decimals, so 12.5 becomes "12.50". If the stored value is an Integer,
        // %.2f throws IllegalFormatConversionException and the inner catch formats it with %d
        // instead. Any other failure only logs.
        appViewModel.getLiveUser().observe(getViewLifecycleOwner(), user -> {
            appViewModel.updateUserStatus(user.getString("status"));
            try {
                binding.coinsTV.setText(getString(R.string.setCoins, String.valueOf(user.getInt("coins"))));
                try {
                    binding.paisaTV.setText(getString(R.string.setCoins, String.format("%.2f", user.getNumber("paisa"))));
                } catch (Exception e) {
                    binding.paisaTV.setText(getString(R.string.setCoins, String.format("%d", user.getInt("paisa"))));
                }
            } catch (Exception e) {
                Log.e(TAG, "onCreateView: EXCEPTION ");
            }
        });


        // Styles the survey cards that are inserted into cpxContainer once the view model reports
        // that surveys are available.
        CPXCardConfiguration cardConfig = new CPXCardConfiguration.Builder()
                .accentColor(ContextCompat.getColor(requireContext(), R.color.purple_500))
                .backgroundColor(ContextCompat.getColor(requireContext(), R.color.primary_10p))
                .starColor(ContextCompat.getColor(requireContext(), R.color.orange))
                .inactiveStarColor(ContextCompat.getColor(requireContext(), R.color.gray400))
                .textColor(ContextCompat.getColor(requireContext(), R.color.purple_500))
                .cornerRadius(16f)
                .paddingHorizontal(16f)
                .paddingBottom(16f)
                .paddingTop(0f)
                .cpxCardStyle(CPXCardStyle.DEFAULT)
                .hideCurrencyName(true)
                .build();

        // Success fills cpxContainer with cards. Failure and progress are ignored, so the
        // container stays empty when no surveys arrive. The callback is tied to the view lifecycle
        // owner.
        appViewModel.onCPXAvailable(getViewLifecycleOwner(), new OnResponseCallback() {
            @Override
            public void onSuccess(@NonNull String message, @Nullable String data) {
                Log.e(TAG, "onSuccess: CPX SUCCESS");
                appViewModel.getCpxResearch().insertCPXResearchCardsIntoContainer(requireActivity(), binding.cpxContainer, cardConfig);
            }

            @Override
            public void onFailed(@NonNull String message, @Nullable String data) {

            }

            @Override
            public void isProgressing(boolean state) {
            }
        });

        // Main menu as a vertical list. This list and the bottom grid both send taps to
        // coinsMenuClickAction.
        final CoinsMenuAdapter adapter = new CoinsMenuAdapter(requireContext());
        binding.recyclerView.setHasFixedSize(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        adapter.submitList(appViewModel.getCoinsMainMenu());
        adapter.setOnItemClickListener(this::coinsMenuClickAction);

        // When isUnderReview is true, the bottom grid and its heading are hidden and never get an
        // adapter, so only the main menu items can be reached.
        if (appViewModel.isUnderReview()) {
            binding.earnMoreText.setVisibility(View.GONE);
            binding.recyclerViewBottom.setVisibility(View.GONE);
        } else {
            final CoinsMenuAdapter bottomMenuAdapter = new CoinsMenuAdapter(requireContext());
            binding.recyclerViewBottom.setHasFixedSize(false);
            // The bottom menu is laid out as a grid with two columns.
            binding.recyclerViewBottom.setLayoutManager(new GridLayoutManager(requireContext(), 2));
            binding.recyclerViewBottom.setAdapter(bottomMenuAdapter);
            bottomMenuAdapter.submitList(appViewModel.getCoinsBottomMenu());
            bottomMenuAdapter.setOnItemClickListener(this::coinsMenuClickAction);
        }

        // Both balance tiles open the same history screen. They differ only in the tab they pass:
        // "Coins" or "Wallet".
        binding.coinsLayout.setOnClickListener(view -> navController.navigate(CoinsFragmentDirections
                .actionNavigationCoinsToAccountHistoryFragment().setRedirectTab("Coins")));

        binding.paisaLayout.setOnClickListener(view -> navController.navigate(CoinsFragmentDirections
                .actionNavigationCoinsToAccountHistoryFragment().setRedirectTab("Wallet")));

        // Each change in the scratch card count is passed to the main menu adapter.
        appViewModel.getScratchCardListSize().observe(getViewLifecycleOwner(), adapter::setScratchCardSize);

        // Restores the scroll offset that onSaveInstanceState stored. If the key is missing,
        // getInt returns 0 and the view stays at the top.
        if (savedInstanceState != null) {
            int scrollPosition = savedInstanceState.getInt("scroll_position");
            binding.nestedScrollView.scrollTo(0, scrollPosition);
        }

        final TopOffersAdapter topOffersAdapter = new TopOffersAdapter(requireContext());
        binding.topOffersRecyclerView.setHasFixedSize(false);
        binding.topOffersRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        binding.topOffersRecyclerView.setAdapter(topOffersAdapter);

        // Each emission replaces the list and the count. updateTopSection is only called for a
        // non-empty list. For example, an empty list sets the count to 0 but leaves the screen as
        // it was, and the empty layout appears only when the offers tab is tapped.
        appViewModel.getTopOffers().observe(getViewLifecycleOwner(), list -> {
            topOffersAdapter.submitList(list);
            topOffersCount = list.size();
            if (topOffersCount > 0) {
                updateTopSection();
            }
        });

        // The surveys tab sets section 2 and repaints straight away.
        binding.topSurveysBtn.setOnClickListener(view -> {
            currentTopSection = 2;
            updateTopSection();
        });

        // The offers tab sets section 1 and repaints.
        binding.topOffersBtn.setOnClickListener(view -> {
            currentTopSection = 1;
            updateTopSection();
        });

        // Opens a detail sheet for the tapped offer. The "subtitle" argument carries the offer's
        // id, not a descriptive text.
        topOffersAdapter.setOnItemClickListener(new TopOffersAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(TopOffers item) {

                Bundle bundle = new Bundle();
                bundle.putString("title", item.getTitle());
                bundle.putString("subtitle", item.getId());
                bundle.putString("image", item.getImage());
                bundle.putLong("coins", item.getCoins());
                bundle.putString("instruction", item.getInstruction());
                TopOfferDetailBottomSheet bottomSheet = new TopOfferDetailBottomSheet();
                bottomSheet.setArguments(bundle);
                bottomSheet.show(getChildFragmentManager(), "TopOfferDetailBottomSheet");
                bottomSheet.setOnBottomSheetButtonClickListener(new TopOfferDetailBottomSheet.OnBottomSheetButtonClickListener() {
                    @Override
                    public void onPositiveButtonClick(View view) {
                        bottomSheet.dismiss();
                        // An offer without a URL only closes the sheet. The resolveActivity check
                        // skips startActivity when no app on the device can handle the URL, which
                        // avoids ActivityNotFoundException.
                        if (item.getUrl() != null) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(item.getUrl()));
                            if (intent.resolveActivity(requireActivity().getPackageManager()) != null) {
                                startActivity(intent);
                            }
                        }
                    }

                    @Override
                    public void onNegativeButtonClick(View view) {
                        bottomSheet.dismiss();
                    }
                });
            }
        });

        return binding.getRoot();
    }

    /**
     * Shows or dismisses the shared spinner that was created in onCreateView.
     */
    private void setProcessing(boolean isProcessing){
        if(isProcessing){
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }
    }

    /**
     * Repaints the two tab buttons (orange background and white text for the active one) and
     * switches which content views are visible. It returns early when there is no binding.
     */
    private void updateTopSection(){
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
        if(binding == null) {
            Log.e(TAG, "updateTopSection: RETURN");
            return;
        }
        // On the surveys tab the offers list and the empty layout are hidden no matter how many
        // offers exist.
        if(currentTopSection == 2){
            binding.topSurveysBtn.setBackground(ContextCompat.getDrawable(requireContext(),
                    R.drawable.background_8dp_orange));
            binding.topOffersBtn.setBackground(null);
            binding.topSurveysBtn.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
            binding.topOffersBtn.setTextColor(ContextCompat.getColor(requireContext(), R.color.black));
            binding.cpxContainer.setVisibility(View.VISIBLE);
            binding.topOffersRecyclerView.setVisibility(View.GONE);
            binding.noOffersLayout.setVisibility(View.GONE);
        } else {
            binding.topSurveysBtn.setBackground(null);
            binding.topOffersBtn.setBackground(ContextCompat.getDrawable(requireContext(),
                    R.drawable.background_8dp_orange));
            binding.topSurveysBtn.setTextColor(ContextCompat.getColor(requireContext(), R.color.black));
            binding.topOffersBtn.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
            binding.cpxContainer.setVisibility(View.GONE);
            // On the offers tab the list shows only when at least one offer has arrived. Otherwise
            // the empty layout takes its place.
            if(topOffersCount > 0) {
                binding.topOffersRecyclerView.setVisibility(View.VISIBLE);
                binding.noOffersLayout.setVisibility(View.GONE);
            } else {
                binding.topOffersRecyclerView.setVisibility(View.GONE);
                binding.noOffersLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Routes a menu item by its enum id: three ids navigate, one starts the video flow, one goes
     * to the activity, and two open offer sheets. An id without a case does nothing.
     */
    private void coinsMenuClickAction(CoinsMenu coinsMenu) {
        switch (coinsMenu.getId()) {
            case DAILY_STREAKS:
                navController.navigate(R.id.action_navigation_coins_to_streaksFragment);
                break;
            case INVITE_FRIENDS:
                navController.navigate(R.id.action_navigation_coins_to_referEarnFragment);
                break;
            case SCRATCH_CARDS:
                navController.navigate(R.id.action_navigation_coins_to_scratchFragment);
                break;
            case WATCH_VIDEOS:
                // Marks the tap, then checks the daily limit and whether an ad is loaded before
                // anything is shown.
                isCollectClicked = true;
                readyVideoAds();
                break;
            case PLAYTIME_GAMERS:
                ((MainActivity)requireActivity()).sanityCheckPlaytimeGames();
                break;
            case SURVEY_OFFERS:
                showOffersBottomSheet(CoinsMenuEnum.SURVEY_OFFERS);
                break;
            case TASK_OFFERS:
                showOffersBottomSheet(CoinsMenuEnum.TASK_OFFERS);
                break;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view hierarchy. Code that can run later, such as updateTopSection and the
        // survey callbacks in openOfferWall, checks for null before using the binding.
        binding = null;
    }

    /**
     * Builds the sheet's title from the type and its items from getOffersList. A picked item
     * dismisses the sheet first and then opens that provider's wall by its id.
     */
    private void showOffersBottomSheet(CoinsMenuEnum type) {
        Bundle bundle = new Bundle();
        if(type == CoinsMenuEnum.SURVEY_OFFERS) {
            bundle.putString("title", "Survey Offers");
        } else {
            bundle.putString("title", "App Task");
        }
        OffersBottomSheet bottomSheet = new OffersBottomSheet(getOffersList(type));
        bottomSheet.setArguments(bundle);
        bottomSheet.show(getChildFragmentManager(), "TaskOffersBottomSheet");
        bottomSheet.setOnClickListener(offers -> {
            bottomSheet.dismiss();
            openOfferWall(offers.getId());
        });
    }

    /**
     * Opens the wall for the chosen provider. When a provider is not ready, the user gets a
     * snackbar. For some providers the view model is also asked to initialise, so a later tap can
     * succeed.
     */
    private void openOfferWall(SurveyTaskEnum id) {
        switch (id) {
            case SURVEY_BITLABS:
                // The first callback reports whether surveys exist and the second handles errors.
                // Only a true result opens the wall. An answer after this view is gone is dropped.
                BitLabs.INSTANCE.checkSurveys(hasSurveys -> {
                    if (binding == null) return;
                    if(hasSurveys){
                        BitLabs.INSTANCE.launchOfferWall(requireContext());
                    } else {
                        showSnackBar("Survey Loading...");
                    }
                }, error -> {
                    if (binding == null) return;
                   showSnackBar("Something went wrong.");
                });
                break;
            // Opens the reward center directly, without checking availability first.
            case SURVEY_TH:
                TheoremReach.getInstance().showRewardCenter();
                break;
            case SURVEY_TAP_OFFERS:
                ((MainActivity)requireActivity()).openMinoLinOfferWall();
                break;
            case SURVEY_CPX:
                // A null handle means the survey SDK is not set up yet. The user sees a snackbar
                // and initialiseCPX is called so the next tap can open the list.
                CPXResearch cpxResearch = appViewModel.getCpxResearch();
                if(cpxResearch != null) {
                    cpxResearch.openSurveyList(requireActivity());
                } else {
                    showSnackBar("Survey Loading...");
                    appViewModel.initialiseCPX();
                }
                break;
            case SURVEY_IB:
                // Both outcome callbacks are empty, so a failure to open surveys gives the user no
                // feedback.
                InBrain.getInstance().showSurveys(requireActivity(), new StartSurveysCallback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onFail(@NonNull String errorMessage) {

                    }
                });
                break;
            case SURVEY_POLLFISH:
                // Shows surveys only when isPollfishPresent is true. Otherwise a snackbar is
                // shown.
                if (Pollfish.isPollfishPresent()) {
                    Pollfish.show();
                } else {
                    showSnackBar("Survey Loading...");
                }
                break;
            case TASK_FYBER:
                // The view model supplies the launch intent. It is null until the provider is
                // ready, and in that case only a snackbar is shown.
                Intent intent = appViewModel.getFyberIntent();
                if(intent != null) {
                    startActivity(intent);
                } else {
                    showSnackBar("Task Loading...");
                }
                break;
            case TASK_AYET:
                // The placement name is read from resources, and the wall is shown only after the
                // SDK reports that it is initialised.
                if(AyetSdk.isInitialized()) {
                    Log.e(TAG, "openOfferWall: Ayet Is Initialised");
                    AyetSdk.showOfferwall(requireActivity().getApplication(), requireContext()
                            .getResources().getString(R.string.KEY_AYET_ADS_LOT_NAME));
                } else {
                    showSnackBar("Task Loading...");
                }
                break;
            case TASK_YM:
                // requireNonNull throws NullPointerException if the live user has no value yet, so
                // this path needs a loaded user.
                YoumiOffersWallSdk.getInstance().startOffersWall(requireActivity(),
                        Objects.requireNonNull(appViewModel.getLiveUser().getValue()).getObjectId());
                break;
            case TASK_WORLD_CUP_QUIZ:
                ((MainActivity)requireActivity()).openCustomBrowser("https://7893.sports.quizzop.com/");
                break;
            case TASK_PREDICT_WIN:
                ((MainActivity)requireActivity()).openCustomBrowser("https://predict.example/prediction"
                        + "?name=" + Uri.encode(appViewModel.getUser().getString("full_name"))
                        + "&userId=" + Objects.requireNonNull(appViewModel.getUserID()));
                break;
            case TASK_MAKE_MONEY:
                ((MainActivity)requireActivity()).openCustomBrowser("https://wall.make-money.top/?p=634&u="
                        + Objects.requireNonNull(appViewModel.getLiveUser().getValue()).getObjectId());
                break;
            case TASK_ADGATE:
                // The lambda passed here calls initialiseAdGate on the view model whenever the SDK
                // invokes it.
                AdGateMedia.getInstance().showOfferWall(requireContext(), () -> appViewModel.initialiseAdGate());
                break;
        }
    }

    /**
     * Anchors to the binding root, so it must only run while the view exists. The custom animation
     * is started on the snackbar's view just before show.
     */
    private void showSnackBar(String message) {
        Snackbar snackbar = Snackbar.make(requireContext(), binding.getRoot(),
                message, Snackbar.LENGTH_SHORT)
                .setAnimationMode(BaseTransientBottomBar.ANIMATION_MODE_SLIDE);
        Animation animation = AnimationUtils.loadAnimation(requireContext(), R.anim.animation_jaadoo);
        snackbar.getView().startAnimation(animation);
        snackbar.show();
    }

    /**
     * Returns a new list on each call, in a fixed order: six survey providers, or six task
     * providers for any other type. Each entry pairs a provider id with its label, subtitle and
     * icon.
     */
    private List<Offers> getOffersList(CoinsMenuEnum type) {
        List<Offers> list = new ArrayList<>();
        if(type == CoinsMenuEnum.SURVEY_OFFERS) {
            list.add(new Offers(SurveyTaskEnum.SURVEY_BITLABS, "Bit Survey", "Complete Survey", R.drawable.ic_bitlabs));
            list.add(new Offers(SurveyTaskEnum.SURVEY_TH, "TH Survey", "Complete Survey", R.drawable.ic_throrem));
            list.add(new Offers(SurveyTaskEnum.SURVEY_TAP_OFFERS, "Tap Survey", "Complete Survey", R.drawable.ic_tap));
            list.add(new Offers(SurveyTaskEnum.SURVEY_CPX, "CPX Survey", "Complete Survey", R.drawable.ic_cpx));
            list.add(new Offers(SurveyTaskEnum.SURVEY_IB, "IB Survey", "Complete Survey", R.drawable.ic_inbrain));
            list.add(new Offers(SurveyTaskEnum.SURVEY_POLLFISH, "Poll Survey", "Complete Survey", R.drawable.ic_pollfish));
        } else {
            list.add(new Offers(SurveyTaskEnum.TASK_FYBER, "FY Tasks", "Complete Task", R.drawable.ic_fyber));
            list.add(new Offers(SurveyTaskEnum.TASK_AYET, "AT Tasks", "Complete Task", R.drawable.ic_ayet));
            list.add(new Offers(SurveyTaskEnum.TASK_MAKE_MONEY, "MM Tasks", "Complete Task", R.drawable.ic_mm));
            list.add(new Offers(SurveyTaskEnum.TASK_ADGATE, "AG Tasks", "Complete Task", R.drawable.ic_adgate));
            list.add(new Offers(SurveyTaskEnum.TASK_YM, "YM Tasks", "Complete Task", R.drawable.ic_ym));
            list.add(new Offers(SurveyTaskEnum.TASK_PREDICT_WIN, "Predict & Win", "Complete Task", R.drawable.play_win));
        }

        return list;
    }

    //checking ads availability and showing ads

    private void readyVideoAds() {
        // There are three outcomes. If the daily limit is used up, a status sheet explains it. If
        // the info sheet is still due, it is shown and its positive button continues the flow.
        // Otherwise a loaded ad is shown, or a toast says it is still loading.
        if (appViewModel.isDailyVideoAvailable()) {
            if (appViewModel.shouldShowFairBidInfo()) showFairBidInfoBottomSheet();
            else {
                if(Rewarded.isAvailable(requireContext().getResources().getString(R.string.KEY_FAIR_BID_WATCH_PLACEMENT_ID))) {
                    isCollectClicked = false;
                    showRewardedAds();
                } else {
                    Toast.makeText(requireContext(), "Video Loading...", Toast.LENGTH_LONG).show();
                }
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("title", "Daily Limit Exceeded!");
            bundle.putString("desc", "Your today's video limit is exceeded. Please try again tomorrow.");
            bundle.putInt("icon", R.drawable.ic_failed);
            RedeemStatusBottomSheet bottomSheet = new RedeemStatusBottomSheet();
            bottomSheet.setArguments(bundle);
            bottomSheet.show(getChildFragmentManager(), "RedeemSuccessfulBottomSheet");
        }
    }

    private void showRewardedAds() {
        Log.e("TAG", "showRewardedAds: " );
        // Clearing the flag before the show means only this ad's onCompletion can arm the reward
        // that onHide then grants.
        isRewardedJustNow = false;
        Rewarded.show(requireContext().getResources().getString(R.string.KEY_FAIR_BID_WATCH_PLACEMENT_ID), requireActivity());
    }

    //info about showing fair bid ads
    private void showFairBidInfoBottomSheet() {
        // Explains video rewards before the first ads. The negative button does nothing and leaves
        // the sheet's own dismiss behaviour as it is.
        Bundle bundle = new Bundle();
        bundle.putString("subtitle", "Watch video ads to earn coins.");
        WatchAdsBottomSheet bottomSheet = new WatchAdsBottomSheet();
        bottomSheet.setArguments(bundle);
        bottomSheet.show(getChildFragmentManager(), "WatchAdsBottomSheet");
        bottomSheet.setOnBottomSheetButtonClickListener(new WatchAdsBottomSheet.OnBottomSheetButtonClickListener() {
            @Override
            public void onPositiveButtonClick(View view) {
                // The info count goes up before the availability check, so the tap counts even
                // when no video is loaded yet. This lets shouldShowFairBidInfo eventually stop
                // showing the sheet.
                appViewModel.updateFairBidInfoCount();
                if(Rewarded.isAvailable(requireContext().getResources().getString(R.string.KEY_FAIR_BID_WATCH_PLACEMENT_ID))) {
                    isCollectClicked = false;
                    showRewardedAds();
                } else {
                    Toast.makeText(requireContext(), "Video Loading...", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onNegativeButtonClick(View view) {}
        });
    }

    @SuppressLint("LogNotTimber")
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The fragment can save state after onDestroyView, for example while it sits on the back
        // stack. Then the binding is null, the exception is caught, and no scroll position is
        // saved, so the restore falls back to 0.
        try {
            int scrollPosition = binding.nestedScrollView.getScrollY();
            outState.putInt("scroll_position", scrollPosition);
        } catch (Exception e) {
        }
    }
}
