/*
 * Hosts the app's bottom-navigation shell. It links the nav controller to the bottom bar, shows
 * the bar on the four top-level tabs, and routes Back so those tabs return to the games tab while
 * the games tab asks before exiting. It starts third-party SDK setup through the activity-scoped
 * AppViewModel when the user is authenticated. It also exposes public entry points (rating, offer
 * walls, playtime games, streak alarm), and the playtime path runs a chain of checks before
 * opening the Privonor offer wall. Acquired streaks flow from the view model's local list into a
 * congratulations sheet, at most one per emission.
 */
package com.albelor.ludorewards;

import android.Manifest;
import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import com.google.android.gms.tasks.Task;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.albelor.ludorewards.bottomsheets.DialogBottomSheet;
import com.albelor.ludorewards.bottomsheets.ExitBottomSheet;
import com.albelor.ludorewards.bottomsheets.PlayToEarnBottomSheet;
import com.albelor.ludorewards.bottomsheets.StreakCollectedBottomSheet;
import com.albelor.ludorewards.databinding.ActivityMainBinding;
import com.albelor.ludorewards.models.Streak;
import com.minolin.tapsdk.MinoLin;
import com.minolin.tapsdk.callback.TRContentCallback;
import com.minolin.tapsdk.models.TRPlacement;

import io.privonor.sdk.Privonor;
import io.privonor.sdk.PrivonorException;
import io.privonor.sdk.PrivonorNotInitializedException;

import java.util.Calendar;
import java.util.List;
import java.util.Objects;

public class MainActivity extends AppCompatActivity {
    ActivityMainBinding binding;
    AppViewModel appViewModel;
    NavController navController;
    private AlarmManager alarmManager;
    /**
     * Id of the last destination reported by the destination listener; it is 0 until that listener
     * first fires, and onBackPressed reads it to pick its behaviour.
     */
    int desId;
    private TRPlacement mPlacement;
    /**
     * Set to true each time initialiseAllLibraries is called from onCreate.
     */
    boolean isInitialised = false;
    boolean isListeningToStreaks = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this activity, so fragments that ask ViewModelProvider(requireActivity()) for
        // AppViewModel share this same instance and its state.
        appViewModel = new ViewModelProvider(this).get(AppViewModel.class);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // A null tint list makes the bar draw each icon in its own colours instead of the theme
        // tint.
        binding.navView.setItemIconTintList(null);

        // The completion callback is empty, so nothing here waits on or reacts to the advertising
        // id result.
        appViewModel.generateAdvertisingId(isSuccessful -> {
        });
        // Must follow setContentView, because the nav host fragment is part of the inflated layout
        // and cannot be found before it is attached.
        navController = Navigation.findNavController(MainActivity.this, R.id.nav_host_fragment_activity_main);
        NavigationUI.setupWithNavController(binding.navView, navController);
        alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // This listener replaces the one NavigationUI installed on the line above. Navigating only
        // when the id differs keeps a second tap on the current tab from pushing a duplicate copy;
        // requireNonNull throws if the controller has no current destination yet.
        binding.navView.setOnItemSelectedListener(item -> {
            int id = item.getItemId();
            if (Objects.requireNonNull(navController.getCurrentDestination()).getId() != id) {
                navController.navigate(id);
            }
            // Returning true marks the tapped item as selected even when no navigation happened.
            return true;
        });

        navController.addOnDestinationChangedListener((controller, destination, arguments) -> {
            desId = destination.getId();
            // The bar is shown on the four top-level tabs and hidden on every other destination.
            if (desId == R.id.navigation_games || desId == R.id.navigation_coins
                    || desId == R.id.navigation_wallet || desId == R.id.navigation_profile) {
                binding.navView.setVisibility(View.VISIBLE);
            } else {
                binding.navView.setVisibility(View.GONE);
            }
            // Guarded by isListeningToStreaks so the streak observer is registered at most once per
            // activity instance, when the games tab is first reached.
            if (desId == R.id.navigation_games && !isListeningToStreaks) {
                isListeningToStreaks = true;
                listenToLocalStreakDialogStatus();
            }
        });
        // desId is still 0 here because the destination listener has not fired yet, so this branch
        // only runs if a destination was already reported; initialisation in practice hangs on the
        // authentication check.
        if (desId == R.id.navigation_games && !isInitialised) {
            isInitialised = true;
            initialiseAllLibraries();
        }
        // Authentication alone triggers setup here, so an unauthenticated user gets no SDK
        // initialisation from onCreate. Because this runs in onCreate, each re-creation of the
        // activity repeats the setup calls.
        if (appViewModel.isUserAuthenticated()) {
            isInitialised = true;
            initialiseAllLibraries();
        }
    }

    /**
     * Calls each SDK initialiser on the view model in turn; the ones that need a context get this
     * activity, and Ayet gets the Application.
     */
    private void initialiseAllLibraries() {
        appViewModel.initialisePrivonor();
        appViewModel.initialiseBitlabs();
        appViewModel.initialiseTheoremReach(MainActivity.this);
        appViewModel.initialiseMinoLin(MainActivity.this);
        appViewModel.initialiseCPX();
        appViewModel.initialiseInBrain();
        appViewModel.initialisePollfish(MainActivity.this);
        appViewModel.initialiseFyber(MainActivity.this);
        appViewModel.initialiseAyet(getApplication());
        appViewModel.initialiseAdGate();
        appViewModel.initialiseFairBid(MainActivity.this);
    }

    @Override
    public void onBackPressed() {
        Log.e("TAG", "onBackPressed: " + desId);
        // Back on the games tab asks for confirmation instead of leaving directly.
        if (desId == R.id.navigation_games) {
            showBeforeExit();
        } else if (desId == R.id.navigation_coins || desId == R.id.navigation_profile || desId == R.id.navigation_wallet) {
            // Popping before navigating removes the tab being left, so Back from coins, wallet or
            // profile lands on games without growing the back stack.
            navController.popBackStack();
            navController.navigate(R.id.navigation_games);
        } else {
            // Any other destination, including 0 before the first destination callback, uses the
            // default Back handling.
            super.onBackPressed();
        }
    }

    public void showRateUsUI() {
        // isRateDirect chooses between opening the store listing directly and the in-app review
        // flow.
        if (appViewModel.isRateDirect()) {
            try {
                Intent rateIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + getPackageName()));
                startActivity(rateIntent);
            } catch (ActivityNotFoundException e) {
                Intent rateIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(rateIntent);
            }
        } else {
            // The in-app review takes two steps: requestReviewFlow must succeed first, because
            // launchReviewFlow needs the ReviewInfo it returns.
            ReviewManager manager = ReviewManagerFactory.create(this);
            Task<ReviewInfo> request = manager.requestReviewFlow();
            request.addOnCompleteListener(requestTask -> {
                if (requestTask.isSuccessful()) {
                    // We got the ReviewInfo object
                    ReviewInfo reviewInfo = requestTask.getResult();
                    Task<Void> flow = manager.launchReviewFlow(MainActivity.this, reviewInfo);
                    flow.addOnCompleteListener(task -> {
                        // The flow has finished. The API does not indicate whether the user
                        // reviewed or not, or even whether the review dialog was shown. Thus, no
                        // matter the result, we continue our app flow.
                        Toast.makeText(MainActivity.this, "Thanks for rating", Toast.LENGTH_SHORT).show();
                    });
                } else {
                    // There was some problem, continue regardless of the result.
                    int reviewErrorCode = ((ReviewException) Objects.requireNonNull(requestTask.getException())).getErrorCode();
                }
            });
        }
    }

    /**
     * Opens the MinoLin content for the "offerwall" placement; errors are only logged.
     */
    public void openMinoLinOfferWall() {
        String placementTag = "offerwall";
        MinoLin.INSTANCE.showContentForPlacement(placementTag, getApplication(), new TRContentCallback() {
            @Override
            public void onMinoLinContentShown(@NonNull String placementTag) {
                // called when content is shown
                Log.d("TRLOG", "Content shown for placement " + placementTag);
            }

            @Override
            public void onMinoLinContentDismissed(@NonNull String placementTag) {
                // called when content is dismissed
                Log.d("TRLOG", "Content dismissed for placement " + placementTag);
            }
        }, null, e -> Log.e("TAG", "onMinoLinDidError: " + e));
    }

    private void showBeforeExit() {
        // The exit sheet gets its texts through an arguments bundle; confirming finishes the
        // activity.
        Bundle bundle = new Bundle();
        bundle.putString("title", "Exit App?");
        bundle.putString("subtitle", "Do you really want to exit?");
        bundle.putString("button", "Exit");
        ExitBottomSheet sheet = new ExitBottomSheet();
        sheet.setArguments(bundle);
        sheet.show(getSupportFragmentManager(), "ExitBottomSheet");
        sheet.setOnItemClickListener(view -> finish());
    }

    /**
     * The checks run in a fixed order and the first match wins. VPN blocks everything; test mode
     * opens a fixed URL and skips the rest; a usage-access prompt comes next; last, the
     * availability flag picks the games or the maintenance notice. For example, a user on a VPN
     * with test mode on still gets the access-denied dialog.
     */
    public void sanityCheckPlaytimeGames() {
        if (appViewModel.isVPN()) {
            showVPNBottomSheet();
        } else if (appViewModel.isTestMode()) {
            openCustomBrowser("https://cl2.sample-host.example");
        } else if (appViewModel.shouldShowUsageAccessPermission()) {
            showUsageAccessInfoDialog();
        } else {
            // When playtime is enabled, users who should first see the prior info get the locked
            // sheet, and the rest go straight to the offer wall.
            if (appViewModel.isPlaytimeShow()) {
                if (appViewModel.shouldShowPriorInfo()) {
                    showPlaytimeLockedBottomSheet();
                } else {
                    openPlaytimeGames();
                }
            } else {
                showMaintenanceDialog();
            }
        }
    }

    private void showMaintenanceDialog() {
        Snackbar snackbar = Snackbar.make(MainActivity.this, binding.getRoot(), "Under maintenance, available soon.", BaseTransientBottomBar.LENGTH_SHORT).setAnimationMode(BaseTransientBottomBar.ANIMATION_MODE_SLIDE);
        // The snackbar's view also runs the custom animation before the snackbar is shown.
        Animation animationJAADOO = AnimationUtils.loadAnimation(MainActivity.this, R.anim.animation_jaadoo);
        snackbar.getView().startAnimation(animationJAADOO);
        snackbar.show();
    }

    private void showVPNBottomSheet() {
        new MaterialAlertDialogBuilder(MainActivity.this)
                .setTitle(getResources().getString(R.string.access_denied))
                .setIcon(R.drawable.ic_error)
                .setMessage(getResources().getString(R.string.vpn_new_desc))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(android.R.string.ok), (dialog, which) -> {
                    finish();
                })
                .show();
    }

    public void openCustomBrowser(String url) {
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
        // Opens the URL in a Custom Tab; Uri.parse does not validate the string.
        customTabsIntent.launchUrl(MainActivity.this, Uri.parse(url));
    }

    private void showUsageAccessInfoDialog() {
        Bundle bundle = new Bundle();
        bundle.putString("title", getResources().getString(R.string.permission_required));
        bundle.putString("subtitle", getResources().getString(R.string.permission_usage_access_desc));
        bundle.putInt("icon", R.drawable.ic_alert);
        bundle.putString("button", "Allow");
        DialogBottomSheet sheet = new DialogBottomSheet();
        sheet.setArguments(bundle);
        sheet.show(getSupportFragmentManager(), "DialogBottomSheet");
        sheet.setOnClickListener(new DialogBottomSheet.OnClickListener() {
            @Override
            public void onAcceptClicked(View view) {
                // Opens the system usage-access settings, pointed at this package through the
                // package: data URI.
                Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }

            @Override
            public void onCloseClicked(View view) {
                // Closing the prompt repeats the tail of sanityCheckPlaytimeGames, so declining
                // usage access does not block the games; keep both copies in step.
                if (appViewModel.isPlaytimeShow()) {
                    if (appViewModel.shouldShowPriorInfo()) {
                        showPlaytimeLockedBottomSheet();
                    } else {
                        openPlaytimeGames();
                    }
                } else {
                    showMaintenanceDialog();
                }
            }
        });
    }

    private void showPlaytimeLockedBottomSheet() {
        // The count is updated each time the sheet is shown, before it is displayed.
        appViewModel.updatePlaytimeCount();
        PlayToEarnBottomSheet sheet = new PlayToEarnBottomSheet();
        sheet.show(getSupportFragmentManager(), "PlayToEarnBottomSheet");
        sheet.setOnButtonClickListener(view -> openPlaytimeGames());
    }

    private void openPlaytimeGames() {
        try {
            Intent offerWall = Privonor.getOfferwallIntent(MainActivity.this);
            startActivity(offerWall);
        } catch (PrivonorNotInitializedException e) {
            // Setup is started again before the snackbar appears, so a later RETRY can succeed.
            // RETRY re-enters this method and may land here again if setup has not finished.
            appViewModel.initialisePrivonor();
            Snackbar snackbar = Snackbar.make(MainActivity.this, binding.getRoot(), "Games not ready yet. Try again later.", BaseTransientBottomBar.LENGTH_SHORT).setAnimationMode(BaseTransientBottomBar.ANIMATION_MODE_SLIDE).setAction("RETRY", view -> {
                openPlaytimeGames();
            });
            Animation animationJAADOO = AnimationUtils.loadAnimation(MainActivity.this, R.anim.animation_jaadoo);
            snackbar.getView().startAnimation(animationJAADOO);
            snackbar.show();
        } catch (PrivonorException e) {
            // Any other Privonor error is only logged and the user sees nothing.
            Log.e("TAG", "openPlaytimeGames: ", e);
        }
    }

    public void setAlarmForNextStreak() {
        // Without the notification permission, the permission is requested on API 33+ and nothing
        // is scheduled. Nothing in this class reacts to the grant, so the alarm is only set on a
        // later call.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 200);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel that already exists does not change the importance the user
                // chose, so the importance read back below reflects the user's setting.
                NotificationChannel channel = new NotificationChannel("MyChannelId", "Daily Streak", NotificationManager.IMPORTANCE_DEFAULT);
                channel.setDescription("Notify you about daily streak.");
                NotificationManager manager = getSystemService(NotificationManager.class);
                manager.createNotificationChannel(channel);
                // If the user has blocked the channel, its settings screen is opened; the alarm is
                // still scheduled afterwards.
                if (Objects.requireNonNull(manager.getNotificationChannel("MyChannelId")).getImportance() == NotificationManager.IMPORTANCE_NONE) {
                    Intent intent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                    intent.putExtra(Settings.EXTRA_CHANNEL_ID, channel.getId());
                    startActivity(intent);
                }
            }

            Calendar calendar = Calendar.getInstance();
            // The first trigger is one day from now at the same clock time, then it repeats daily.
            // For example, a call at 20:15 fires at 20:15 the next day and about every 24 hours
            // after; setRepeating is inexact on modern API levels.
            calendar.add(Calendar.DAY_OF_YEAR, 1);

            Intent intent = new Intent(MainActivity.this, StreakNotifier.class);
            // The same request code (0) and an equal intent give the same PendingIntent. The
            // cancel therefore removes any earlier alarm, and repeated calls leave a single
            // schedule.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(MainActivity.this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            alarmManager.cancel(pendingIntent);
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
        }
    }

    private void listenToLocalStreakDialogStatus() {
        // The observer is tied to the activity lifecycle. On each emission it handles just the
        // first acquired streak whose dialog was not yet shown; it marks the streak before showing
        // the sheet so it is not shown twice.
        appViewModel.getLocalStreaks().observe(this, (List<Streak> streaks) -> {
            for (Streak streak : streaks) {
                if (streak.isAcquired() && !streak.isDialogShown()) {
                    appViewModel.updateStreakIsDialogShown(streak.getId());
                    showCongratulationsBottomSheet(streak.getCoins(), streak.getTitle(), streak.getIcon());
                    // Stopping here leaves further pending streaks for a later emission. For
                    // example, with B and C both acquired and unshown, B is marked and shown now
                    // and C waits.
                    break;
                }
            }
        });
    }

    private void showCongratulationsBottomSheet(int coins, String title, int icon) {
        Bundle bundle = new Bundle();
        bundle.putInt("coins", coins);
        bundle.putString("title", title);
        bundle.putInt("icon", icon);
        StreakCollectedBottomSheet sheet = new StreakCollectedBottomSheet();
        sheet.setArguments(bundle);
        sheet.show(getSupportFragmentManager(), "StreakCollectedBottomSheet");
    }
}
