/*
 * Exposes the app's data and settings to its screens through one view model whose only state is a
 * single repository reference. Most methods hand their arguments straight to that repository and
 * return its result unchanged, so caching, refresh and storage are decided there. Lists that
 * screens observe come back as LiveData. Server operations such as redeeming, streak completion,
 * leaderboard or prize pool lookups report through callbacks. Local flags and counters are read
 * and written synchronously. Only getUserID, getUser and getRedeemSubListStatic add steps of their
 * own on top of the repository.
 */
package com.albelor.ludorewards;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.albelor.ludorewards.callbacks.OnLeaderboardResponseCallback;
import com.albelor.ludorewards.callbacks.OnPrizePoolResponseCallback;
import com.albelor.ludorewards.callbacks.OnProgressUpdateCallback;
import com.albelor.ludorewards.callbacks.OnResponseCallback;
import com.albelor.ludorewards.callbacks.OnServerCallback;
import com.albelor.ludorewards.callbacks.OnStreakCallback;
import com.albelor.ludorewards.enums.HistoryTypeEnum;
import com.albelor.ludorewards.models.AccountHistory;
import com.albelor.ludorewards.models.CoinsMenu;
import com.albelor.ludorewards.models.DaysStreak;
import com.albelor.ludorewards.models.FAQ;
import com.albelor.ludorewards.models.InviteInfo;
import com.albelor.ludorewards.models.LudoMatch;
import com.albelor.ludorewards.models.Redeem;
import com.albelor.ludorewards.models.RedeemHistory;
import com.albelor.ludorewards.models.Referrals;
import com.albelor.ludorewards.models.RewardList;
import com.albelor.ludorewards.models.Scratch;
import com.albelor.ludorewards.models.SocialMenu;
import com.albelor.ludorewards.models.Streak;
import com.albelor.ludorewards.models.TopOffers;
import com.albelor.ludorewards.models.Tournament;
import com.albelor.ludorewards.models.TournamentHistory;
import com.makeopinion.cpxresearchlib.CPXResearch;
import com.parse.ParseObject;

import java.util.HashMap;
import java.util.List;

public class AppViewModel extends AndroidViewModel {

    /**
     * Assigned once in the constructor and never reassigned in this class; it is package-private,
     * so other classes in this package can reach the repository directly.
     */
    AppRepository appRepository;

    /**
     * The Application, not an Activity, is handed to the repository lookup, so any context the
     * repository keeps from here cannot be one that ends with a single screen.
     */
    public AppViewModel(@NonNull Application application) {
        super(application);
        appRepository = AppRepository.getInstance(application);
    }

    /**
     * Returns the repository's LiveData as is, so observers get whatever values the repository
     * posts later, not a one-time result.
     */
    public LiveData<List<LudoMatch>> getGamesList() {
        return appRepository.getGamesList();
    }

    public LiveData<List<Tournament>> getTournamentList() {
        return appRepository.getTournamentList();
    }

    public LiveData<List<TournamentHistory>> getTournamentHistoryList() {
        return appRepository.getTournamentHistoryList();
    }

    /**
     * Unlike the list getters above, leaderboard data is not observable here; the result for the
     * given tournament and round comes back only through the callback.
     */
    public void getLeaderboardList(String tournamentId, int round, OnLeaderboardResponseCallback callback) {
        appRepository.getLeaderboardList(tournamentId, round, callback);
    }

    public List<CoinsMenu> getCoinsMainMenu() {
        return appRepository.getCoinsMainMenu();
    }

    public List<CoinsMenu> getCoinsBottomMenu() {
        return appRepository.getCoinsBottomMenu();
    }

    /**
     * Calls getObjectId directly on the repository's user, so this requires that a user is already
     * present; getUser further down reads the live user instead.
     */
    public String getUserID() {
        return appRepository.getUser().getObjectId();
    }

    public List<SocialMenu> getReferSocial() {
        return appRepository.getReferSocial();
    }

    public List<InviteInfo> getInviteInfo() {
        return appRepository.getInviteInfo();
    }

    /**
     * With isRefreshing true the repository is asked to reload. The progress callback reports the
     * load, while the list itself arrives through the returned LiveData.
     */
    public LiveData<List<Referrals>> getReferrals(boolean isRefreshing, OnProgressUpdateCallback progressUpdateCallback) {
        return appRepository.getReferrals(isRefreshing, progressUpdateCallback);
    }

    public LiveData<List<FAQ>> getLocalFAQs(String type) {
        return appRepository.getLocalFAQs(type);
    }

    public LiveData<List<Scratch>> getScratchCards() {
        return appRepository.getScratchCards();
    }

    /**
     * Takes only the card id and returns nothing, so the caller gets no result from this call;
     * setLocalScratched, also keyed by id, is a separate repository call.
     */
    public void claimScratchCard(String docId) {
        appRepository.claimScratchCard(docId);
    }

    public LiveData<List<Redeem>> getRedeemList() {
        return appRepository.getRedeemList();
    }

    public LiveData<List<RewardList>> getRedeemSubList(String title) {
        return appRepository.getRedeemSubList(title);
    }

    /**
     * Answers synchronously for the same title that getRedeemSubList observes, so it reflects only
     * what the repository holds at the moment of the call.
     */
    public int getRedeemSubListSize(String title) {
        return appRepository.getRedeemSubListSize(title);
    }

    /**
     * Same refresh and progress pattern as getReferrals, but shouldRefresh is a boxed Boolean here,
     * so avoid passing null.
     */
    public LiveData<List<RedeemHistory>> getWithdrawalHistoryList(Boolean shouldRefresh, OnProgressUpdateCallback progressUpdateCallback) {
        return appRepository.getWithdrawalHistoryList(shouldRefresh, progressUpdateCallback);
    }

    public boolean isFirstUse() {
        return appRepository.isFirstUse();
    }

    public GoogleSignInOptions getGso() {
        return appRepository.getGso();
    }

    public boolean isUserAuthenticated() {
        return appRepository.isUserAuthenticated();
    }

    public List<String> fetchInstalledAppsList() {
        return appRepository.fetchInstalledAppsList();
    }

    /**
     * The callback must not be null, since the init result is reported through it rather than
     * returned.
     */
    public void getInitData(@NonNull OnServerCallback callback) {
        appRepository.getInitData(callback);
    }

    public String getDataSet() {
        return appRepository.getDataSet();
    }

    public void generateAdvertisingId(OnProgressUpdateCallback progressUpdateCallback) {
        appRepository.generateAdvertisingId(progressUpdateCallback);
    }

    public String getPlayReferrer() {
        return appRepository.getPlayReferrer();
    }

    public void setFirstUse(boolean firstUse) {
        appRepository.setFirstUse(firstUse);
    }

    public void setUserIp(String userIp) {
        appRepository.setUserIp(userIp);
    }

    public void updateUserStatus(String status) {
        appRepository.updateUserStatus(status);
    }

    /**
     * Forwards to the repository's setIsTestMode under a different name; the boxed Boolean is
     * passed through unchanged.
     */
    public void updateTestMode(Boolean isTestMode) {
        appRepository.setIsTestMode(isTestMode);
    }

    public void setShouldShowReviewUI(Boolean shouldShowReviewUI) {
        appRepository.setShouldShowReviewUI(shouldShowReviewUI);
    }

    public void updateIsRateDirect(Boolean isRateDirect) {
        appRepository.updateIsRateDirect(isRateDirect);
    }

    public void updateLudoToken(String ludoToken){
        appRepository.updateLudoToken(ludoToken);
    }

    /**
     * Reports through an OnResponseCallback, while subscribeScratchCard below takes no callback
     * and forwards to subscribeScratchCards.
     */
    public void subscribeUser(OnResponseCallback callback) {
        appRepository.subscribeUser(callback);
    }

    public void subscribeScratchCard() {
        appRepository.subscribeScratchCards();
    }

    public void fetchRedeemRewardsList() {
        appRepository.fetchRedeemRewardsList();
    }

    public void getFAQs() {
        appRepository.getFAQs();
    }

    public LiveData<ParseObject> getLiveUser() {
        return appRepository.getLiveUser();
    }

    public boolean isVPN() {
        return appRepository.isVPN();
    }

    public boolean isTestMode() {
        return appRepository.isTestMode();
    }

    /**
     * Like shouldShowPriorInfo and shouldShowFairBidInfo, this returns a plain boolean from the
     * repository at call time rather than an observable value.
     */
    public boolean shouldShowUsageAccessPermission() {
        return appRepository.shouldShowUsageAccessPermission();
    }

    public boolean isPlaytimeShow() {
        return appRepository.isPlaytimeShow();
    }

    public boolean shouldShowPriorInfo() {
        return appRepository.shouldShowPriorInfo();
    }

    public void updatePlaytimeCount() {
        appRepository.updatePlaytimeCount();
    }

    /**
     * The initialise methods differ in what they need: some take nothing, others an Activity, a
     * MainActivity or an Application, and each passes that object on unchanged.
     */
    public void initialisePrivonor() {
        appRepository.initialisePrivonor();
    }

    public void setPlaytimeShow(Boolean isPlaytimeShow) {
        appRepository.setPlaytimeShow(isPlaytimeShow);
    }

    public void initialiseBitlabs() {
        appRepository.initialiseBitlabs();
    }

    public void initialiseTheoremReach(Activity activity) {
        appRepository.initialiseTheoremReach(activity);
    }

    /**
     * Typed to MainActivity rather than any Activity, so only that screen can make this call.
     */
    public void initialiseMinoLin(MainActivity activity) {
        appRepository.initialiseMinoLin(activity);
    }

    public void initialiseCPX() {
        appRepository.initialiseCPX();
    }

    public CPXResearch getCpxResearch() {
        return appRepository.getCpxResearch();
    }

    public void initialiseInBrain() {
        appRepository.initialiseInBrain();
    }

    public void initialisePollfish(Activity activity) {
        appRepository.initialisePollfish(activity);
    }

    public Intent getFyberIntent() {
        return appRepository.getFyberIntent();
    }

    public void initialiseFyber(Activity activity) {
        appRepository.initialiseFyber(activity);
    }

    public void initialiseAyet(Application application) {
        appRepository.initialiseAyet(application);
    }

    /**
     * Returns a snapshot of the live user's current value, which LiveData gives as null until a
     * value has been set; use getLiveUser to follow changes.
     */
    public ParseObject getUser() {
        return appRepository.getLiveUser().getValue();
    }

    public void initialiseAdGate() {
        appRepository.initialiseAdGate();
    }

    /**
     * The contest id and callback go straight to the repository, and the token comes back through
     * the callback rather than as a return value.
     */
    public void getLudoGameToken(String contestId, OnResponseCallback callback) {
        appRepository.getLudoGameToken(contestId, callback);
    }

    public RewardList getRedeemListSingle(String rewardNo) {
        return appRepository.getRedeemListSingle(rewardNo);
    }

    public String getUserRedeemData(String game) {
        return appRepository.getUserRedeemData(game);
    }

    public RewardList getRedeemSubListStatic(String title) {
        List<RewardList> rewardLists = appRepository.getRedeemSubListStatic(title);
        // A null list yields null; otherwise the first entry is returned, so for a list [A, B] the
        // result is A, and a non-null list must hold at least one entry or get(0) throws
        // IndexOutOfBoundsException.
        if (rewardLists != null)
            return rewardLists.get(0);
        else return null;
    }

    public void redeemRequest(String rewardNo, String userInput, OnResponseCallback callback) {
        appRepository.redeemRequest(rewardNo, userInput, callback);
    }

    /**
     * Stores a value keyed by game; getUserRedeemData reads by the same game key.
     */
    public void saveUserRedeemData(String game, String value) {
        appRepository.saveUserRedeemData(game, value);
    }

    public void getPrizePool(String tournamentId, OnPrizePoolResponseCallback callback) {
        appRepository.getPrizePool(tournamentId, callback);
    }

    /**
     * clearUserData and clearAllSharedPreferences are separate repository calls, and neither one
     * triggers the other from here.
     */
    public void clearUserData() {
        appRepository.clearUserData();
    }

    public void clearAllSharedPreferences() {
        appRepository.clearAllSharedPreferences();
    }

    /**
     * Same refresh and progress pattern as getWithdrawalHistoryList, with the history type
     * forwarded unchanged alongside the boxed refresh flag.
     */
    public LiveData<List<AccountHistory>> getAccountHistory(Boolean shouldRefresh, HistoryTypeEnum type, OnProgressUpdateCallback progressUpdateCallback) {
        return appRepository.getAccountHistory(shouldRefresh, type, progressUpdateCallback);
    }

    public boolean shouldShowFairBidInfo() {
        return appRepository.shouldShowFairBidInfo();
    }

    public void updateFairBidInfoCount() {
        appRepository.updateFairBidInfoCount();
    }

    public void updateDailyVideoCount() {
        appRepository.updateDailyVideoCount();
    }

    public void initialiseFairBid(Activity activity) {
        appRepository.initialiseFairBid(activity);
    }

    /**
     * The outcome arrives through OnStreakCallback, while the observable streak lists are read
     * separately through getDaysStreaks, getLocalStreaks and get7DaysStreaks.
     */
    public void completeTodayStreak(OnStreakCallback callback) {
        appRepository.completeTodayStreak(callback);
    }

    public LiveData<List<Streak>> getDaysStreaks() {
        return appRepository.getDaysStreaks();
    }

    /**
     * The streak count and whether today is active are forwarded together in one call.
     */
    public void update7DaysStreaksList(int streak, boolean isActiveToday) {
        appRepository.update7DaysStreaksList(streak, isActiveToday);
    }

    public int getDay7StreaksCoins() {
        return appRepository.getDay7StreaksCoins();
    }

    public LiveData<List<Streak>> getLocalStreaks() {
        return appRepository.getLocalStreaks();
    }

    public LiveData<List<DaysStreak>> get7DaysStreaks() {
        return appRepository.get7DaysStreaks();
    }

    public LiveData<String> getUserStatusLiveData() {
        return appRepository.getUserStatusLiveData();
    }

    public void setBadgeCoins(HashMap<String, Integer> badgesCoins) {
        appRepository.setBadgeCoins(badgesCoins);
    }

    public void updateStreakIsDialogShown(String id) {
        appRepository.updateStreakIsDialogShown(id);
    }

    public void setDay7StreaksCoins(int day7StreaksCoins) {
        appRepository.setDay7StreaksCoins(day7StreaksCoins);
    }

    /**
     * Unlike getRedeemSubListSize, which returns a plain int, this count is observable and follows
     * later changes the repository posts.
     */
    public LiveData<Integer> getScratchCardListSize() {
        return appRepository.getScratchCardListSize();
    }

    public void updateDailyMaxLudoGame(int maxLudoGame) {
        appRepository.updateDailyMaxLudoGame(maxLudoGame);
    }

    /**
     * Reads through the repository's getDailyMaxLudoGame; the matching setter here is
     * updateDailyMaxLudoGame.
     */
    public int getDailyMaxLudoGames() {
        return appRepository.getDailyMaxLudoGame();
    }

    /**
     * The lifecycle owner must not be null and is forwarded together with the callback.
     */
    public void onCPXAvailable(@NonNull LifecycleOwner lifecycleOwner, OnResponseCallback callback) {
        appRepository.onCPXAvailable(lifecycleOwner, callback);
    }

    /**
     * Takes a code and a message, whereas logCrash at the end of the class takes a Throwable.
     */
    public void registerLog(String code, String message) {
        appRepository.registerLog(code, message);
    }

    public boolean isDailyVideoAvailable() {
        return appRepository.isDailyVideoAvailable();
    }

    public int getVideoCoins() {
        return appRepository.getVideoCoins();
    }

    public void setVideoCoins(int videoCoins) {
        appRepository.setVideoCoins(videoCoins);
    }

    public void setLocalScratched(String id) {
        appRepository.setLocalScratched(id);
    }

    public void setReferQuestions(String referQuestions) {
        appRepository.setReferQuestions(referQuestions);
    }

    /**
     * Reports through the same OnProgressUpdateCallback type that the refreshing list getters and
     * generateAdvertisingId use.
     */
    public void requestDeleteAccount(OnProgressUpdateCallback callback) {
        appRepository.requestDeleteAccount(callback);
    }

    public boolean shouldShowReviewUI() {
        return appRepository.shouldShowReviewUI();
    }

    public void setLastReviewActivity() {
        appRepository.setLastReviewActivity();
    }

    public void setReviewed(String state) {
        appRepository.setReviewed(state);
    }

    public boolean isRateDirect() {
        return appRepository.isRateDirect();
    }

    /**
     * Takes a boxed Boolean, while isUnderReview returns a primitive boolean from the repository.
     */
    public void setUnderReview(Boolean isUnderReview) {
        appRepository.setUnderReview(isUnderReview);
    }

    public boolean isUnderReview() {
        return appRepository.isUnderReview();
    }

    public boolean isDisclosureAccepted() {
        return appRepository.isDisclosureAccepted();
    }

    /**
     * Takes no argument, unlike the other setters in this class, so the value recorded is chosen
     * inside the repository.
     */
    public void setDisclosureStatus() {
        appRepository.setDisclosureStatus();
    }

    public LiveData<List<TopOffers>> getTopOffers() {
        return appRepository.getTopOffers();
    }

    /**
     * Hands the error to the repository unchanged.
     */
    public void logCrash(Throwable error) {
        appRepository.logCrash(error);
    }
}
