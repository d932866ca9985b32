/*
 * Picks one of three start paths when the splash view is created: onboarding on first use, a
 * server data check for an already authenticated user, or a Google sign-in whose ID token is
 * traded for a Parse session. Server calls go to Parse Cloud functions that answer with a string
 * code. On "200" the flow moves on, to MainActivity after login or to the games destination after
 * the data load. Other codes go through prepareBottomSheet to a non-cancelable dialog that carries
 * the code, so its accept button can pick the next step. The activity-scoped AppViewModel supplies
 * the sign-in options and flags and stores the values loaded from the server.
 */
package com.albelor.ludorewards;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.albelor.ludorewards.bottomsheets.DialogBottomSheet;
import com.albelor.ludorewards.bottomsheets.DisclosureBottomSheet;
import com.albelor.ludorewards.bottomsheets.MaintenanceBottomSheet;
import com.albelor.ludorewards.callbacks.OnResponseCallback;
import com.albelor.ludorewards.callbacks.OnServerCallback;
import com.albelor.ludorewards.databinding.FragmentSplashScreenBinding;
import com.albelor.ludorewards.utils.UtilsSystemInfo;
import com.onesignal.OneSignal;
import com.parse.ParseCloud;
import com.parse.ParseException;
import com.parse.ParseUser;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class SplashScreenFragment extends Fragment {

    FragmentSplashScreenBinding binding;
    AppViewModel appViewModel;
    NavController navController;

    /**
     * Built in onCreate from the view model's sign-in options; used both to revoke the previous
     * grant and to produce the sign-in intent.
     */
    GoogleSignInClient mGoogleSignInClient;
    /**
     * Target opened by updateApp; verifyAndProceedUser replaces it with the server's "url" value
     * whenever the response carries one.
     */
    String appUpdateUrl = "https://play.google.com/store/apps/details?id=com.albelor.ludorewards";
    /**
     * Counts accept taps on "601" dialogs; it only ever increases in this class, so after the
     * third retry every further tap restarts authentication.
     */
    int retries = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here because onCreateView reads both before any view exists; the view model is
        // scoped to the activity, so its state is shared with the activity's other fragments.
        navController = NavHostFragment.findNavController(this);
        appViewModel = new ViewModelProvider(requireActivity()).get(AppViewModel.class);

        // Build a GoogleSignInClient with the options specified by gso.
        mGoogleSignInClient = GoogleSignIn.getClient(requireContext(), appViewModel.getGso());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the root is returned even when the branches below navigate
        // away at once.
        binding = FragmentSplashScreenBinding.inflate(inflater, container, false);

        // First use wins over an existing session, and an unauthenticated user must accept the
        // disclosure before sign-in starts; popBackStack drops the splash so back from onboarding
        // does not return here.
        if(appViewModel.isFirstUse()){
            navController.popBackStack();
            navController.navigate(R.id.onBoardingFragment);
        } else if (appViewModel.isUserAuthenticated()) {
            verifyAndProceedUser();
        } else {
            if(appViewModel.isDisclosureAccepted()){
                startAuthentication();
            } else {
                showDisclosure();
            }
        }

        return binding.getRoot();
    }

    private void startAuthentication() {
        // The prior Google grant and Parse user are cleared only after init data loads, so the
        // sign-in that follows starts with neither.
        appViewModel.getInitData(new OnServerCallback() {
            @Override
            public void onSuccess() {
                mGoogleSignInClient.revokeAccess();
                ParseUser.logOut();
                Intent signInIntent = mGoogleSignInClient.getSignInIntent();
                googleLogin.launch(signInIntent);
            }

            @Override
            public void onFailed() {
                ParseUser.logOut();
                // Code "600" reaches the default branch in showBottomSheet, so Retry calls
                // startAuthentication again.
                showBottomSheet("600", "Error!", "Something went wrong while initializing the app.", R.drawable.ic_failed, "Retry");
            }

            @Override
            public void isProgressing(boolean progress) {
            }
        });
    }

    /**
     * Registered as a field initializer, during construction, because the Activity Result API
     * requires registration before the fragment is started.
     */
    ActivityResultLauncher<Intent> googleLogin = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                int resultCode = result.getResultCode();
                // Handle the result here
                if (resultCode == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    // Handle the successful result
                    Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                    handleSignInResult(task);
                } else {
                    // Handle the failure or cancellation
                    showBottomSheet("600", "Login Failed!", "Unable to authenticate with Google. Please try again.", R.drawable.ic_failed, "Retry");
                }
            });

    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws ApiException when Google sign-in failed; the outer catch turns that
            // into a generic dialog and logs it through the view model.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);

            String idToken = account.getIdToken();
            // Payload for "loginNew": the Google ID token under "accessToken", plus the data set,
            // app version code and Play referrer.
            Map<String, Object> loginData = new HashMap<>();
            loginData.put("accessToken", idToken);
            loginData.put("dataSet", appViewModel.getDataSet());
            loginData.put("appVersion", new UtilsSystemInfo(requireContext()).getAppVersionCode());
            loginData.put("playReferrer", appViewModel.getPlayReferrer());

            /*
                success - 200
                accessToken_invalid - 453
                ban_device - 454
                app_maintenance - 450
                app_update_required - 451
                suspend_with_details - 452
            */

            ParseCloud.callFunctionInBackground("loginNew", loginData, (Map<String, Object> result, ParseException e) -> {
                // A null e means the cloud call returned; missing fields become empty strings, so
                // an absent code fails the "200" check and lands in prepareBottomSheet's last
                // branch.
                if (e == null) {
                    try {
                        String code = Optional.ofNullable(result.get("code"))
                                .map(Object::toString)
                                .orElse("");

                        String message = Optional.ofNullable(result.get("message"))
                                .map(Object::toString)
                                .orElse("");

                        String sessionToken = Optional.ofNullable(result.get("sessionToken"))
                                .map(Object::toString)
                                .orElse("");

                        if(code.equals("200")){

                            // Exchanges the returned session token for a Parse current user, then
                            // registers that user's id and country and group tags with OneSignal
                            // before leaving.
                            ParseUser.becomeInBackground(sessionToken, (user, becomeError) -> {
                                // When becomeInBackground fails, user is null and becomeError carries the
                                // reason.
                                if(user != null) {
                                    OneSignal.promptForPushNotifications(false);
                                    OneSignal.setExternalUserId(user.getObjectId());
                                    OneSignal.sendTag("country", user.getString("country"));
                                    OneSignal.sendTag("group", user.getString("group"));

                                    Intent intent = new Intent(requireContext(), MainActivity.class);
                                    // The splash activity is finished before MainActivity starts,
                                    // so back from MainActivity does not return here.
                                    requireActivity().finish();
                                    startActivity(intent);
                                }else {
                                    showBottomSheet("600", "Unable to authenticate!", becomeError.getMessage(), R.drawable.ic_failed, "Retry");
                                }
                            });

                        } else {
                            // Any non-200 code, such as "451" for a required update, becomes a
                            // titled dialog.
                            prepareBottomSheet(code, message);
                        }
                    } catch (Exception ex) {

                        // Something went wrong!
                        showBottomSheet("600", "Login Failure!", ex.getMessage(), R.drawable.ic_failed, "Retry");
                    }
                } else {
                    showBottomSheet("600", "Login Failure!", e.getMessage(), R.drawable.ic_failed, "Retry");
                }
            });

        } catch (Exception e){
            showBottomSheet("600", "Error!", "Something went wrong!", R.drawable.ic_failed, "Retry");
            appViewModel.logCrash(e);
        }
    }

    /**
     * Runs when a session already exists: sends only the app version to "getDataNew" and passes a
     * "200" response to appInitData.
     */
    private void verifyAndProceedUser() {

        // Get initial data
        /*
            success - 200
            accessToken_invalid - 453
            ban_device - 454
            app_maintenance - 450
            app_update_required - 451
            suspend_with_details - 452
        */

        Map<String, Object> getDataMap = new HashMap<>();
        getDataMap.put("appVersion", new UtilsSystemInfo(requireContext()).getAppVersionCode());

        ParseCloud.callFunctionInBackground("getDataNew", getDataMap, (Map<String, Object> result, ParseException e) -> {
            if(e == null){
                String code = Optional.ofNullable(result.get("code"))
                        .map(Object::toString)
                        .orElse("");

                String message = Optional.ofNullable(result.get("message"))
                        .map(Object::toString)
                        .orElse("");

                // Keeps the current value when "url" is absent, so a later "451" update dialog
                // opens whichever address the server gave last.
                appUpdateUrl = Optional.ofNullable(result.get("url"))
                        .map(Object::toString)
                        .orElse(appUpdateUrl);

                if(code.equals("200")){
                    appInitData(result);
                } else {
                    prepareBottomSheet(code, message);
                }
            } else {
                // Shown with code "600", so Retry runs startAuthentication rather than repeating
                // this data call.
                showBottomSheet("600", "Data Failure!", e.getMessage(), R.drawable.ic_failed, "Retry");
            }
        });
    }

    private void appInitData(Map<String, Object> result) {

        // Copies server values into the view model with unchecked casts; "token" goes through
        // String.valueOf, so any type is accepted and a missing value becomes the text "null".
        appViewModel.setUserIp((String) result.get("userIp"));
        appViewModel.setBadgeCoins((HashMap)result.get("badgesCoins"));
        appViewModel.setReferQuestions((String) result.get("referQuestions"));
        appViewModel.updateUserStatus((String) result.get("status"));
        appViewModel.updateTestMode((Boolean) result.get("isTestMode"));
        appViewModel.setDay7StreaksCoins((Integer) result.get("day7Streak"));
        appViewModel.setShouldShowReviewUI((Boolean) result.get("shouldShowReviewUI"));
        appViewModel.updateIsRateDirect((Boolean) result.get("isRateDirect"));
        appViewModel.updateLudoToken(String.valueOf(result.get("token")));
        appViewModel.setPlaytimeShow((Boolean) result.get("isPlaytimeShow"));
        appViewModel.setVideoCoins((Integer) result.get("videoCoins"));
        appViewModel.setUnderReview((Boolean) result.get("isUnderReview"));
        appViewModel.updateDailyMaxLudoGame((Integer) result.get("dailyMaxLudoGame"));

        // The tournament fetch is started and the subscription step follows, after every value
        // above has been stored.
        appViewModel.getTournamentList();
        subscribeAndProceed();
    }

    private void subscribeAndProceed() {
        // On success three more loads are started without waiting for them, and the splash is
        // replaced by the games destination.
        appViewModel.subscribeUser(new OnResponseCallback() {
            @Override
            public void onSuccess(String message, String details) {
                appViewModel.subscribeScratchCard();
                appViewModel.fetchRedeemRewardsList();
                appViewModel.getFAQs();

                navController.popBackStack();
                navController.navigate(R.id.navigation_games);
            }

            @Override
            public void onFailed(String errorTitle, String error) {
                // Code "602" makes Retry repeat only the subscription, not the whole data load.
                showBottomSheet("602", "Error Connecting!", error, R.drawable.ic_failed, "Retry");
            }

            @Override
            public void isProgressing(boolean progress) {
            }
        });
    }

    private void showDisclosure() {
        DisclosureBottomSheet disclosureBottomSheet = new DisclosureBottomSheet();
        // Non-cancelable, so only the accept listener moves the flow on; it records acceptance in
        // the view model before starting sign-in.
        disclosureBottomSheet.setCancelable(false);
        disclosureBottomSheet.show(getChildFragmentManager(), "DisclosureBottomSheet");

        disclosureBottomSheet.setOnAcceptClickListener(view -> {
            appViewModel.setDisclosureStatus();
            startAuthentication();
        });
    }

    private void showAppUnderMaintenance() {
        MaintenanceBottomSheet maintenanceBottomSheet = new MaintenanceBottomSheet();
        // Non-cancelable and no listener is attached, so the start flow stops at this sheet.
        maintenanceBottomSheet.setCancelable(false);
        maintenanceBottomSheet.show(getChildFragmentManager(), "MaintenanceBottomSheet");
    }

    private void updateApp() {
        // Opens appUpdateUrl in a Custom Tab and finishes the activity, so a forced update leaves
        // the app closed.
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
        customTabsIntent.launchUrl(requireActivity(), Uri.parse(appUpdateUrl));
        requireActivity().finish();
    }

    private void prepareBottomSheet(String code, String message) {
        // Maps codes: 450 shows the maintenance sheet, 451 offers an update, 452 and 454 exit, and
        // 453 or anything else retries sign-in; an unknown code such as "" ignores the server
        // message.
        if(code.equals("450")) {
            // Show app under maintenance bottom sheet
            showAppUnderMaintenance();

        } else if(code.equals("451")) {
            // The update is compulsory, Exiting the app here
            showBottomSheet(code, "Update Available!", message, R.drawable.ic_mludo, "Update");

        } else if(code.equals("452")){
            // The user is restricted. Show a dialog to the user to notify them.
            showBottomSheet(code, "Account Restricted!", message, R.drawable.ic_failed, "Exit");

        } else if(code.equals("453")) {
            // Authentication failed. Need to start the authentication flow
            showBottomSheet(code, "Login Failed!", message, R.drawable.ic_failed, "Retry");

        } else if (code.equals("454")) {
            // The user is banned. Can't use the service anymore
            showBottomSheet(code, "Account Suspended!", message, R.drawable.ic_failed, "Exit");

        } else {
            // Need to log in the user again
            showBottomSheet(code, "Login Failed!", "Something went wrong. Please try again.", R.drawable.ic_failed, "Retry");
        }
    }

    private void showBottomSheet(String code, String title, String subtitle, int icon, String button) {

        // Arguments read by DialogBottomSheet; the code itself is not passed in, only captured by
        // the listener below.
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("subtitle", subtitle);
        bundle.putInt("icon", icon);
        bundle.putString("button", button);
        Log.e("TAG", "showBottomSheet: "+ code +" - "+ title +" - " + subtitle +" - "+ button);

        DialogBottomSheet dialogBottomSheet = new DialogBottomSheet();
        dialogBottomSheet.setCancelable(false);
        dialogBottomSheet.setArguments(bundle);
        // show throws IllegalStateException once the fragment manager has saved state; it is
        // swallowed so a late server callback does not crash, and the listener is still attached.
        try{
            dialogBottomSheet.show(getParentFragmentManager(), "DialogBottomSheet");
        }catch (Exception ignored){}


        dialogBottomSheet.setOnClickListener(new DialogBottomSheet.OnClickListener() {
            @Override
            public void onAcceptClicked(View view) {
                // Dispatch on the captured code; "600" and "453", for example, reach the default
                // branch and restart authentication.
                switch (code) {
                    case "451": {
                        updateApp();
                        break;
                    }

                    case "452":
                    case "454": {
                        exitApp();
                        break;
                    }

                    case "601": {
                        // With retries at 0, 1 and 2 the data load is retried and retries becomes
                        // 1, 2, then 3; the fourth tap restarts authentication.
                        if(retries < 3){
                            retries++;
                            verifyAndProceedUser();
                        } else {
                            startAuthentication();
                        }
                        break;
                    }

                    case "602": {
                        subscribeAndProceed();
                        break;
                    }

                    default: {
                        startAuthentication();
                    }
                }
            }

            @Override
            public void onCloseClicked(View view) {
                // Closing any of these dialogs finishes the host activity, whatever the code.
                requireActivity().finish();
            }
        });
    }

    private void exitApp() {
        requireActivity().finish();
    }

}
