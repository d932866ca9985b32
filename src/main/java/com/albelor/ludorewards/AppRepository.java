/*
 * Acts as one process-wide store between the UI and a Parse backend. Each fetch method runs a
 * Parse query, a cloud function or a live-query subscription, maps the returned ParseObjects into
 * model objects and posts them to a MutableLiveData field, whose getter the UI observes. Because
 * values are posted, they reach observers later, on the main thread, and not at return. Small
 * settings and counters live in SharedPreferences, streak badges and FAQs in a Room DAO, and
 * assorted in-memory fields. Most methods read getUser().getObjectId(), so a Parse user must be
 * logged in first. Several lookups also depend on earlier calls: fetchRedeemRewardsList before the
 * redeem sub-list methods, subscribeUser before getDaysStreaks.
 */
package com.albelor.ludorewards;

import ai.bitlabs.sdk.BitLabs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.util.Log;

import androidx.ads.identifier.AdvertisingIdClient;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import com.adgatemedia.sdk.classes.AdGateMedia;
import com.ayetstudios.publishersdk.AyetSdk;
import com.fyber.FairBid;
import com.fyber.Fyber;
import com.fyber.ads.AdFormat;
import com.fyber.fairbid.user.UserInfo;
import com.fyber.requesters.OfferWallRequester;
import com.fyber.requesters.RequestCallback;
import com.fyber.requesters.RequestError;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.albelor.ludorewards.callbacks.OnLeaderboardResponseCallback;
import com.albelor.ludorewards.callbacks.OnPrizePoolResponseCallback;
import com.albelor.ludorewards.callbacks.OnProgressUpdateCallback;
import com.albelor.ludorewards.callbacks.OnResponseCallback;
import com.albelor.ludorewards.callbacks.OnServerCallback;
import com.albelor.ludorewards.callbacks.OnStreakCallback;
import com.albelor.ludorewards.db.AppDao;
import com.albelor.ludorewards.db.AppDatabase;
import com.albelor.ludorewards.enums.CoinsMenuEnum;
import com.albelor.ludorewards.enums.ColorsEnum;
import com.albelor.ludorewards.enums.HistoryTypeEnum;
import com.albelor.ludorewards.models.AccountHistory;
import com.albelor.ludorewards.models.CoinsMenu;
import com.albelor.ludorewards.models.DaysStreak;
import com.albelor.ludorewards.models.FAQ;
import com.albelor.ludorewards.models.InviteInfo;
import com.albelor.ludorewards.models.Leaderboard;
import com.albelor.ludorewards.models.LudoMatch;
import com.albelor.ludorewards.models.PrizePool;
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
import com.albelor.ludorewards.utils.UtilsEncryptDecrypt;
import com.albelor.ludorewards.utils.UtilsSystemInfo;
import com.inbrain.sdk.InBrain;
import com.inbrain.sdk.config.StatusBarConfig;
import com.inbrain.sdk.config.ToolBarConfig;
import com.makeopinion.cpxresearchlib.CPXResearch;
import com.makeopinion.cpxresearchlib.models.CPXConfiguration;
import com.makeopinion.cpxresearchlib.models.CPXConfigurationBuilder;
import com.makeopinion.cpxresearchlib.models.CPXStyleConfiguration;
import com.makeopinion.cpxresearchlib.models.SurveyPosition;
import com.parse.Parse;
import com.parse.ParseCloud;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.parse.livequery.ParseLiveQueryClient;
import com.parse.livequery.SubscriptionHandling;
import com.pollfish.Pollfish;
import com.pollfish.builder.Params;
import com.minolin.tapsdk.MinoLin;

import io.privonor.sdk.Privonor;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import theoremreach.com.theoremreach.TheoremReach;

public class AppRepository {

    static final int YELLOW = 1;
    static final int PURPLE = 2;
    static final int BLUE = 3;
    static final int RED = 4;
    static final int SKY = 5;
    static final int CYAN = 6;
    /**
     * Holds the shared instance. getInstance creates it lazily, clearUserData replaces it, and the
     * object keeps only the application context.
     */
    @SuppressLint("StaticFieldLeak")
    private static AppRepository instance;
    /**
     * Null until setAdvertisingId runs, normally from generateAdvertisingId. getAdvertisingId
     * turns both null and empty into "".
     */
    String advertisingId;
    UtilsSystemInfo systemInfo;
    UtilsEncryptDecrypt encryptDecrypt;
    private CPXResearch cpxResearch;
    int dailyVideoCount = 0, videoCoins = 0;
    /**
     * Time of the last tournament query that shouldFetchTournaments allowed. Null means no query
     * has been made yet in this instance.
     */
    Date lastTournamentFetch;
    /**
     * Passed to FetchTopOffersTask. It stays "" until setUserIp is called.
     */
    String userIp = "";
    /**
     * When true, getCoinsMainMenu leaves out the watch-videos entry.
     */
    boolean isUnderReview;
    /**
     * Holds the latest copy of the current user's row. subscribeUser posts it after its first
     * fetch and again on every live-query event, and getDaysStreaks reads streakBadges from it.
     */
    MutableLiveData<ParseObject> liveUserData = new MutableLiveData<>();
    Boolean isRateDirect = false;
    Boolean shouldShowRateUI = false;
    String ludoToken = "";
    /**
     * Holds the lowercased user status from updateUserStatus, which also writes the same value to
     * preferences.
     */
    MutableLiveData<String> userStatusLiveData = new MutableLiveData<>("");
    /**
     * Offerwall intent kept up to date by fyberRequestCallback, and null whenever the last request
     * found no offers or failed.
     */
    private Intent fyberIntent;
    @SuppressLint("StaticFieldLeak")
    Context context;
    /**
     * Single live-query client shared by subscribeUser and subscribeScratchCards.
     */
    ParseLiveQueryClient parseLiveQueryClient = ParseLiveQueryClient.Factory.getClient();
    AppDatabase database;
    AppDao dao;
    SharedPreferences preferences;
    /**
     * Working list that the full scratch-card fetches and the live CREATE/UPDATE handlers edit in
     * place. Observers never see this object, because updateScratchList always publishes a
     * deduplicated copy.
     */
    List<Scratch> scratchList = new ArrayList<>();
    /**
     * setReferQuestions replaces the whole contents, and getInviteInfo hands out this same list
     * object.
     */
    List<InviteInfo> inviteInfos = new ArrayList<>();
    GoogleSignInOptions gso;
    /**
     * Starts false and becomes true in initialiseCPX, which is what fires the observers registered
     * through onCPXAvailable.
     */
    MutableLiveData<Boolean> isCPXAvailable = new MutableLiveData<>(false);
    /**
     * subscribeUser loads watchVideoCount from the user row. updateDailyVideoCount lowers it
     * locally, and isDailyVideoAvailable tests whether it is above 0.
     */
    int dailyMaxLudoGame = 0, watchVideoCount = 0;
    FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
    /**
     * Minimum gap between tournament queries, in milliseconds: 300000 ms is 5 minutes.
     */
    long tournamentFetchFrequency = 300000;
    /**
     * Maps a badge id such as "day7" to its coin reward. setBadgeCoins replaces the whole map, and
     * getBadgeCoins reads from it.
     */
    HashMap<String, Integer> badgesMap = new HashMap<>();
    MutableLiveData<List<LudoMatch>> gamesListLD = new MutableLiveData<>();
    MutableLiveData<List<Tournament>> tournamentListLD = new MutableLiveData<>();
    MutableLiveData<List<TournamentHistory>> tournamentHistoryListLD = new MutableLiveData<>();
    MutableLiveData<List<Referrals>> referralsListLD = new MutableLiveData<>();
    MutableLiveData<List<Scratch>> scratchListLiveData = new MutableLiveData<>();
    MutableLiveData<List<Redeem>> redeemListLiveData = new MutableLiveData<>();
    MutableLiveData<List<LudoMatch>> ludoMatchListLiveData = new MutableLiveData<>();
    MutableLiveData<List<RewardList>> rewardListLiveData = new MutableLiveData<>();
    MutableLiveData<List<RewardList>> subListLiveData = new MutableLiveData<>();
    MutableLiveData<List<AccountHistory>> coinsHistoryLiveData = new MutableLiveData<>();
    MutableLiveData<List<AccountHistory>> paisaHistoryLiveData = new MutableLiveData<>();
    MutableLiveData<List<RedeemHistory>> redeemHistoryListLiveData = new MutableLiveData<>();
    MutableLiveData<List<Streak>> daysStreakListLiveData = new MutableLiveData<>();
    MutableLiveData<List<DaysStreak>> days7StreakListLiveData = new MutableLiveData<>();
    /**
     * Number of uncollected scratch cards, which updateScratchList recomputes on every publish. It
     * starts at 0.
     */
    MutableLiveData<Integer> scratchCardsCountLiveData = new MutableLiveData<>(0);
    MutableLiveData<List<TopOffers>> topOffersLiveData = new MutableLiveData<>();

    /**
     * Keeps fyberIntent in step with the latest offerwall request made in initialiseFyber.
     * Clearing it on no-offers or error means getFyberIntent never returns an intent left over
     * from an earlier request.
     */
    RequestCallback fyberRequestCallback = new RequestCallback() {

        // Called when one or more offers are available for the used placement. The intent should be used to launch an activity's startActivity to display the Offer Wall.
        @Override
        public void onAdAvailable(@NonNull final Intent intent) {
            AppRepository.this.fyberIntent = intent;
        }

        // Called when no offers are available for the OfferWallRequester's placement ID.
        @Override
        public void onAdNotAvailable(@NonNull final AdFormat adFormat) {
            AppRepository.this.fyberIntent = null;
        }

        // Called if a server problem has occurred when the OfferWallRequester reaches out to Fyber endpoint to request offers.
        @Override
        public void onRequestError(@NonNull final RequestError requestError) {
            AppRepository.this.fyberIntent = null;
        }
    };

    /**
     * The constructor works on the application context, so the repository does not hold on to an
     * Activity. It opens the Room DAO, resets the streak table, loads the preferences file named
     * by R.string.preferences, and builds sign-in options that request an ID token for the server
     * client id plus the email.
     */
    public AppRepository(Context context) {
        this.context = context.getApplicationContext();
        this.systemInfo = new UtilsSystemInfo(context);
        this.encryptDecrypt = new UtilsEncryptDecrypt();
        this.database = AppDatabase.getInstance(context.getApplicationContext());
        this.dao = database.dao();
        // This must come after dao is assigned, because the background task it schedules calls
        // dao. It also means every new instance, including the one clearUserData creates, resets
        // the streak table.
        this.initialiseDatabaseStreaks();
        this.preferences = context.getSharedPreferences(context.getString(R.string.preferences), Context.MODE_PRIVATE);
        this.gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(context.getString(R.string.server_client_id))
                .requestEmail()
                .build();
    }

    /**
     * The instance is created on the first call only. Later calls ignore the context argument and
     * return the same object until clearUserData swaps in a new one.
     */
    public static AppRepository getInstance(Context context) {
        if (instance == null) {
            instance = new AppRepository(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Turns server maps into TopOffers. A null list leaves topOffersLiveData unchanged. Coins are
     * parsed from toString(), so 150 and "150" both become 150L, and a non-numeric value throws
     * NumberFormatException. The id is read from the "getObjectId" key as written.
     */
    public void setTopOffers(List<HashMap<String, Object>> offers) {
        if (offers != null) {
            List<TopOffers> list = new ArrayList<>();
            for (HashMap<String, Object> offer : offers) {
                list.add(new TopOffers(
                        (String) offer.get("getObjectId"),
                        (String) offer.get("title"),
                        Long.parseLong(offer.get("coins").toString()),
                        (String) offer.get("image"),
                        (String) offer.get("instruction"),
                        (String) offer.get("url")
                ));
            }
            topOffersLiveData.postValue(list);
        }
    }

    /**
     * Hands the user's objectId, brand, model and advertisingId fields, plus the current userIp,
     * to FetchTopOffersTask. The task's result is posted to topOffersLiveData.
     */
    public void fetchTopOffers(ParseObject userData) {
        new FetchTopOffersTask(userData.getObjectId(), userData.getString("brand"), userData.getString("model"), userData.getString("advertisingId"), userIp, new FetchTopOffersCallback() {
            @Override
            public void onSuccess(List<TopOffers> topOffers) {
                try {
                    topOffersLiveData.postValue(topOffers);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }).execute();
    }

    /**
     * Queries only while the LiveData has no value, so in practice matches are loaded once per
     * instance. If the query fails, nothing is posted and the next call tries again. Because
     * postValue is asynchronous, two calls made before the first result arrives both send a query.
     */
    public LiveData<List<LudoMatch>> getGamesList() {
        if (ludoMatchListLiveData.getValue() == null) {
            ParseQuery<ParseObject> query = new ParseQuery<>("LudoMatch");
            query.whereEqualTo("isActive", true);
            // On a non-debug build the query skips rows marked isDebug, while a debug build sees
            // both kinds.
            if (!systemInfo.isDebugEnabled()) {
                query.whereEqualTo("isDebug", false);
            }
            query.orderByAscending("fees");
            query.findInBackground((objects, e) -> {
                if (e == null) {
                    List<LudoMatch> list = new ArrayList<>();
                    for (ParseObject object : objects) {
                        LudoMatch match = new LudoMatch(
                                object.getObjectId(),
                                object.getString("contestId"),
                                object.getString("type"),
                                object.getNumber("prize"),
                                object.getInt("fees"),
                                object.getInt("duration")
                        );
                        list.add(match);
                    }
                    ludoMatchListLiveData.postValue(list);
                } else {
                    Log.d("score", "Error: " + e.getMessage());
                }
            });
        }
        return ludoMatchListLiveData;
    }

    /**
     * Queries at most once per tournamentFetchFrequency and otherwise returns the last posted
     * list. Rows come back ordered by round, highest first.
     */
    public LiveData<List<Tournament>> getTournamentList() {
        if (shouldFetchTournaments()) {
            ParseQuery<ParseObject> query = ParseQuery.getQuery("Tournament");
            query.orderByDescending("round");
            query.findInBackground((objects, e) -> {
                if (e == null) {
                    List<Tournament> list = new ArrayList<>();
                    for (ParseObject object : objects) {
                        String type = object.getString("type");
                        Tournament tournament = new Tournament();
                        tournament.setId(object.getObjectId());
                        tournament.setTournamentId(object.getString("tournamentId"));
                        tournament.setCapacity(object.getInt("capacity"));
                        tournament.setPrize(object.getInt("prize"));
                        tournament.setEntryFee(object.getInt("entryFee"));
                        tournament.setStartsAt(object.getDate("startsAt"));
                        tournament.setEndsAt(object.getDate("endsAt"));
                        tournament.setRound(object.getInt("round"));
                        tournament.setJoined(object.getInt("joined"));
                        tournament.setRank(object.getJSONArray("rank"));
                        tournament.setPoolPrize(object.getInt("poolPrize"));
                        tournament.setType(type);
                        // The title depends only on type: "cash" gives "Ludo Cash" and any other
                        // value gives "Ludo Coins".
                        if (type.equals("cash")) {
                            tournament.setTitle("Ludo Cash");
                        } else {
                            tournament.setTitle("Ludo Coins");
                        }
                        list.add(tournament);
                    }
                    tournamentListLD.postValue(list);
                } else {
                    Log.d("score", "Error: " + e.getMessage());
                }
            });
        }
        return tournamentListLD;
    }

    /**
     * Returns true, and records the current time, when there has been no fetch yet or more than
     * tournamentFetchFrequency has passed. For example, with the last fetch at 10:00:00, a call at
     * 10:04:59 gives 299000 <= 300000 and returns false, while a call at 10:05:01 returns true and
     * moves the timestamp.
     */
    private boolean shouldFetchTournaments() {
        Calendar calendar = Calendar.getInstance();
        Date currentTime = calendar.getTime();
        long currentTimeMillis = currentTime.getTime();

        if (lastTournamentFetch != null) {
            long lastFetchTimeMillis = lastTournamentFetch.getTime();
            if (currentTimeMillis - lastFetchTimeMillis <= tournamentFetchFrequency) {
                return false;
            }
        }

        // The timestamp is recorded before the query runs, so the next five minutes are skipped
        // whether or not the query succeeds.
        lastTournamentFetch = calendar.getTime();
        return true;
    }

    /**
     * Queries on every call, with no cache check. It returns only finished (isOver) rows belonging
     * to the logged-in user, newest first.
     */
    public LiveData<List<TournamentHistory>> getTournamentHistoryList() {
        ParseQuery<ParseObject> query = ParseQuery.getQuery("TournamentLeaderboard");
        query.whereEqualTo("userId", getUser().getObjectId());
        query.whereEqualTo("isOver", true);
        query.orderByDescending("createdAt");
        query.findInBackground((objects, e) -> {
            if (e == null) {
                List<TournamentHistory> list = new ArrayList<>();
                for (ParseObject object : objects) {
                    TournamentHistory tournamentHistory = new TournamentHistory();
                    tournamentHistory.setId(object.getObjectId());
                    tournamentHistory.setPrize(object.getLong("prize"));
                    tournamentHistory.setScore(object.getLong("score"));
                    tournamentHistory.setFees(object.getLong("fees"));
                    tournamentHistory.setRank(object.getInt("rank"));
                    tournamentHistory.setDate(object.getCreatedAt());
                    tournamentHistory.setType(object.getString("type"));
                    tournamentHistory.setRound(object.getInt("round"));
                    list.add(tournamentHistory);
                }
                tournamentHistoryListLD.postValue(list);
            } else {
                Log.d("score", "Error: " + e.getMessage());
            }
        });
        return tournamentHistoryListLD;
    }

    /**
     * Progress is switched on before the query and switched off as soon as the answer arrives, on
     * both the success and the error path. Entries for the given tournament and round come back
     * ordered by value, highest first. An error is passed on as its code in string form together
     * with its message.
     */
    public void getLeaderboardList(String tournamentId, int round, OnLeaderboardResponseCallback responseCallback) {
        responseCallback.isProgressing(true);
        ParseQuery<ParseObject> query = ParseQuery.getQuery("TournamentLeaderboard");
        query.whereEqualTo("tournamentId", tournamentId);
        query.whereEqualTo("round", round);
        query.orderByDescending("value");
        query.findInBackground((objects, e) -> {
            responseCallback.isProgressing(false);
            if (e == null) {
                List<Leaderboard> list = new ArrayList<>();
                for (ParseObject object : objects) {
                    Leaderboard leaderboard = new Leaderboard();
                    leaderboard.setId(object.getObjectId());
                    leaderboard.setName(object.getString("name"));
                    leaderboard.setIcon(object.getString("icon"));
                    leaderboard.setValue(object.getInt("value"));
                    list.add(leaderboard);
                }
                responseCallback.onSuccess(list);
            } else {
                Log.d("score", "Error: " + e.getMessage());
                responseCallback.onFailed(String.valueOf(e.getCode()), e.getMessage());
            }
        });
    }

    /**
     * Builds a new list on each call, with 5 entries normally and 4 while under review, when the
     * watch-videos entry is left out.
     */
    public List<CoinsMenu> getCoinsMainMenu() {
        List<CoinsMenu> menuList = new ArrayList<>();
        menuList.add(new CoinsMenu(CoinsMenuEnum.PLAYTIME_GAMERS, 1, "Playtime Gamers", R.drawable.ic_playtime, "Earn per minute", "Play", true, "", ColorsEnum.YELLOW, true));
        menuList.add(new CoinsMenu(CoinsMenuEnum.SCRATCH_CARDS, 1, "Scratch Card", R.drawable.ic_luckydraw, "Earn per minute", "Start", false, "", ColorsEnum.PURPLE, true));
        menuList.add(new CoinsMenu(CoinsMenuEnum.INVITE_FRIENDS, 1, "Invite Friends", R.drawable.ic_invitemic, "Invite New Friends & Earn", "Invite", false, "", ColorsEnum.BLUE, true));
        if (!isUnderReview()) {
            menuList.add(new CoinsMenu(CoinsMenuEnum.WATCH_VIDEOS, 1, "Watch Videos", R.drawable.ic_video, "Watch videos & Earn", "Watch", false, "", ColorsEnum.RED, true));
        }
        menuList.add(new CoinsMenu(CoinsMenuEnum.DAILY_STREAKS, 1, "Daily Streaks", R.drawable.ic_daily_streak, "Earn New Badges", "Start", false, "", ColorsEnum.BLUE, false));
        return menuList;
    }

    /**
     * Fixed two-entry menu, with both entries in group 2.
     */
    public List<CoinsMenu> getCoinsBottomMenu() {
        List<CoinsMenu> menuList = new ArrayList<>();
        menuList.add(new CoinsMenu(CoinsMenuEnum.TASK_OFFERS, 2, "Task Offers", R.drawable.ic_taskoffers, "Earn per minute", "Play", true, "", ColorsEnum.YELLOW, true));
        menuList.add(new CoinsMenu(CoinsMenuEnum.SURVEY_OFFERS, 2, "Survey Offers", R.drawable.ic_surveyoffers, "Earn per minute", "Play", true, "", ColorsEnum.YELLOW, true));
        return menuList;
    }

    /**
     * Fixed set of five share targets, in display order.
     */
    public List<SocialMenu> getReferSocial() {
        List<SocialMenu> list = new ArrayList<>();
        list.add(new SocialMenu("whatsapp", "WhatsApp", R.drawable.ic_whatsapp, ""));
        list.add(new SocialMenu("telegram", "Telegram", R.drawable.ic_telegram, ""));
        list.add(new SocialMenu("facebook", "Facebook", R.drawable.ic_facebook, ""));
        list.add(new SocialMenu("messenger", "Messenger", R.drawable.ic_fb_messenger, ""));
        list.add(new SocialMenu("share", "Share", R.drawable.ic_share, ""));
        return list;
    }

    /**
     * Expects a JSON array of objects with id, question and answer. Icons cycle through the three
     * drawables by index: items 0, 1, 2 and 3 get invitemic, playtime2, letter and then invitemic
     * again.
     */
    public void setReferQuestions(String referQuestions) {
        List<InviteInfo> infoList = new ArrayList<>();
        List<Integer> iconsList = new ArrayList<>();
        iconsList.add(R.drawable.ic_invitemic);
        iconsList.add(R.drawable.ic_playtime2);
        iconsList.add(R.drawable.ic_letter);
        try {
            JSONArray array = new JSONArray(referQuestions);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = (JSONObject) array.get(i);
                InviteInfo info = new InviteInfo(
                        object.getInt("id"),
                        object.getString("question"),
                        object.getString("answer"),
                        iconsList.get(i % iconsList.size())
                );
                infoList.add(info);
            }
        } catch (Exception ignored) {

        }
        inviteInfos.clear();
        inviteInfos.addAll(infoList);
    }

    /**
     * Queries only when isRefreshing is true; otherwise it just returns the current LiveData and
     * makes no progress calls. Rows are the logged-in user's referrals, most recently updated
     * first.
     */
    public LiveData<List<Referrals>> getReferrals(boolean isRefreshing, OnProgressUpdateCallback callback) {
        if (isRefreshing) {
            callback.isProgressing(true);
            ParseQuery<ParseObject> query = ParseQuery.getQuery("Referrals");
            query.orderByDescending("updatedAt");
            query.whereEqualTo("referBy", getUser().getObjectId());
            query.findInBackground((objects, e) -> {
                if (e == null) {
                    List<Referrals> list = new ArrayList<>();
                    for (ParseObject object : objects) {
                        Referrals referrals = new Referrals(
                                object.getObjectId(),
                                object.getString("name"),
                                object.getInt("coins"),
                                object.getInt("paisa"),
                                object.getString("status"),
                                object.getCreatedAt()
                        );
                        list.add(referrals);
                    }
                    referralsListLD.postValue(list);
                    callback.isProgressing(false);
                } else {
                    Log.d("TAG", "Error: " + e.getMessage());
                    callback.isProgressing(false);
                }
            });
        }
        return referralsListLD;
    }

    /**
     * Reads the Room FAQ table that getFAQs fills. The keyword "all" returns every row, and any
     * other keyword goes to the DAO's filtered query.
     */
    public LiveData<List<FAQ>> getLocalFAQs(String keyword) {
        if (keyword.equals("all")) {
            return dao.getAllFAQs();
        } else {
            return dao.getFAQs(keyword);
        }
    }

    /**
     * Queries on every call, for up to 10000 of the logged-in user's scratch cards. The result
     * rebuilds the shared scratchList, and the deduplicated copy is published through
     * updateScratchList.
     */
    public LiveData<List<Scratch>> getScratchCards() {
        ParseQuery<ParseObject> query = new ParseQuery<>("ScratchCard");
        query.whereEqualTo("user", getUser().getObjectId());
        query.orderByAscending("isCollected");
        query.orderByDescending("createdAt");
        query.setLimit(10000);
        query.findInBackground((objects, e) -> {
            if (e == null) {
                // The server's answer replaces the shared list, so a card claimed since the last
                // fetch is not kept in its stale, uncollected form.
                scratchList.clear();
                for (ParseObject object : objects) {
                    Scratch scratch = new Scratch(object.getObjectId(), object.getInt("coins")
                            , object.getCreatedAt(), object.getBoolean("isCollected"));
                    scratchList.add(scratch);
                }
                updateScratchList(scratchList);
            }
        });
        return scratchListLiveData;
    }

    /**
     * Fire-and-forget cloud call with no result callback. The local list changes only through
     * setLocalScratched or a live UPDATE event from subscribeScratchCards.
     */
    public void claimScratchCard(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("scratchCardId", id);
        ParseCloud.callFunctionInBackground("claimScratchCard", params);
    }

    /**
     * Counts the loaded rewards whose title equals root. It returns 0 both when none match and
     * when fetchRedeemRewardsList has not posted a list yet, because requireNonNull throws and the
     * exception is swallowed.
     */
    public int getRedeemSubListSize(String root) {
        int count = 0;
        try {
            List<RewardList> list = new ArrayList<>(Objects.requireNonNull(rewardListLiveData.getValue()));
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getTitle().equals(root)) {
                    count++;
                }
            }
        } catch (Exception ignored) {

        }
        return count;
    }

    /**
     * Posts the rewards whose title equals root. If the reward list is not loaded yet, nothing is
     * posted and subListLiveData keeps its previous value.
     */
    public LiveData<List<RewardList>> getRedeemSubList(String root) {
        try {
            List<RewardList> list = new ArrayList<>(Objects.requireNonNull(rewardListLiveData.getValue()));
            List<RewardList> newList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getTitle().equals(root)) {
                    newList.add(list.get(i));
                }
            }
            subListLiveData.postValue(newList);
        } catch (Exception ignored) {

        }
        return subListLiveData;
    }

    /**
     * Same filter as getRedeemSubList, but returned directly. It gives null when rewards are not
     * loaded and an empty list when they are loaded but none match.
     */
    public List<RewardList> getRedeemSubListStatic(String root) {
        try {
            List<RewardList> list = new ArrayList<>(Objects.requireNonNull(rewardListLiveData.getValue()));
            List<RewardList> newList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getTitle().equals(root)) {
                    newList.add(list.get(i));
                }
            }
            return newList;
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Queries only when shouldRefresh is true, for the logged-in user's RewardsHistory rows, most
     * recently updated first. Progress is switched off before the success and error paths divide,
     * so both paths end it.
     */
    public LiveData<List<RedeemHistory>> getWithdrawalHistoryList(Boolean shouldRefresh, OnProgressUpdateCallback callback) {
        if (shouldRefresh) {
            callback.isProgressing(true);
            ParseQuery<ParseObject> query = ParseQuery.getQuery("RewardsHistory");
            query.orderByDescending("updatedAt");
            query.whereEqualTo("user", getUser().getObjectId());
            query.findInBackground((objects, e) -> {
                callback.isProgressing(false);
                if (e == null) {
                    List<RedeemHistory> list = new ArrayList<>();
                    for (ParseObject object : objects) {
                        RedeemHistory redeemHistory = new RedeemHistory();
                        redeemHistory.setId(object.getObjectId());
                        redeemHistory.setDate(object.getUpdatedAt());
                        redeemHistory.setAccountRequired(object.getBoolean("isAccountRequired"));
                        redeemHistory.setIcon(object.getString("icon"));
                        redeemHistory.setGame(object.getString("game"));
                        redeemHistory.setName(object.getString("name"));
                        redeemHistory.setRedeemCode(object.getString("code"));
                        redeemHistory.setRedeemPin(object.getString("pin"));
                        redeemHistory.setStatus(object.getString("status"));
                        redeemHistory.setInfo(object.getString("note"));
                        redeemHistory.setAccount(object.getString("account"));
                        redeemHistory.setInputValue(object.getString("input_value"));
                        list.add(redeemHistory);
                    }
                    redeemHistoryListLiveData.postValue(list);
                } else {
                    Log.d("score", "Error: " + e.getMessage());
                }
            });
        }
        return redeemHistoryListLiveData;
    }

    /**
     * Reads true when the key is absent, so both a fresh install and a device after
     * clearAllSharedPreferences count as first use until setFirstUse(false) runs.
     */
    public boolean isFirstUse() {
        return preferences.getBoolean(context.getString(R.string.pref_first_run), true);
    }

    /**
     * Returns false when there is no cached current user. Otherwise it returns that user's
     * isAuthenticated().
     */
    public boolean isUserAuthenticated() {
        ParseUser user = getUser();
        if (user != null) {
            return user.isAuthenticated();
        }
        return false;
    }

    public ParseUser getUser() {
        return ParseUser.getCurrentUser();
    }

    /**
     * Collects the package name of every ApplicationInfo that the PackageManager returns.
     */
    public List<String> fetchInstalledAppsList() {
        PackageManager pm = context.getPackageManager();
        List<ApplicationInfo> installedApps = pm.getInstalledApplications(PackageManager.GET_META_DATA);

        List<String> packageNameList = new ArrayList<>();
        for (ApplicationInfo app : installedApps) {
            packageNameList.add(app.packageName);
        }
        return packageNameList;

    }

    /**
     * Calls the initData cloud function with ver=1. All four of customKey, dynamicKeyLength, key
     * and initVector must be present, because a missing value makes requireNonNull throw and the
     * call ends in onFailed. A dynamicKeyLength that is not an integer ends the same way.
     */
    public void getInitData(OnServerCallback callback) {
        Log.e("TAG", "getInitData: Running INIT DATA");
        callback.isProgressing(true);
        HashMap<String, Object> params = new HashMap<>();
        params.put("ver", 1);
        ParseCloud.callFunctionInBackground("initData", params, (Map<String, Object> result, ParseException e) -> {
            if (e == null) {
                try {
                    String customKey = Objects.requireNonNull(result.get("customKey")).toString();
                    int dynamicKeyLength = Integer.parseInt(Objects.requireNonNull(result.get("dynamicKeyLength")).toString());
                    String key = Objects.requireNonNull(result.get("key")).toString();
                    String iv = Objects.requireNonNull(result.get("initVector")).toString();

                    try {
                        // Stores the values in the "encryptedPreferences" file. Both the names and
                        // the values are encrypted there under a master key that MasterKeys keeps
                        // in the Android Keystore. This uses Parse.getApplicationContext() in
                        // place of the repository's context field.
                        SharedPreferences sharedPreferences = EncryptedSharedPreferences.create("encryptedPreferences", MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC), Parse.getApplicationContext(), EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
                        sharedPreferences.edit().putString("customKey", customKey).apply();
                        sharedPreferences.edit().putInt("dynamicKeyLength", dynamicKeyLength).apply();
                        sharedPreferences.edit().putString("key", key).apply();
                        sharedPreferences.edit().putString("initVector", iv).apply();
                        // isProgressing(false) always comes before onSuccess or onFailed, on every
                        // path in this method.
                        callback.isProgressing(false);
                        callback.onSuccess();
                    } catch (Exception ignored) {
                        callback.isProgressing(false);
                        callback.onFailed();
                    }

                } catch (Exception ignored) {
                    callback.isProgressing(false);
                    callback.onFailed();
                }
            } else {
                callback.isProgressing(false);
                callback.onFailed();
            }
        });
    }

    /**
     * Collects device facts into one JSON object, giving each probe its own try so that one that
     * throws leaves out only its own key. The JSON text is then passed through
     * encryptDecrypt.encrypt and returned.
     */
    public String getDataSet() {
        JSONObject object = new JSONObject();
        try {
            object.put("timezone", systemInfo.getTimeZone());
        } catch (JSONException ignored) {

        }
        try {
            object.put("isEmulator", systemInfo.isEmulator());
        } catch (Exception ignored) {

        }
        try {
            object.put("device_id", systemInfo.getDeviceId());
        } catch (Exception ignored) {

        }
        try {
            object.put("brand", systemInfo.getBrand());
        } catch (Exception ignored) {

        }
        try {
            object.put("model", systemInfo.getModel());
        } catch (Exception ignored) {

        }
        try {
            object.put("device_name", systemInfo.getDeviceName());
        } catch (Exception ignored) {

        }
        try {
            object.put("cpu_model", systemInfo.getCpuModel());
        } catch (Exception ignored) {

        }
        try {
            object.put("kernel", systemInfo.getKernel());
        } catch (Exception ignored) {

        }
        try {
            object.put("isRooted", systemInfo.isDeviceRooted());
        } catch (Exception ignored) {

        }
        try {
            object.put("available_memory", systemInfo.getAvailableRam());
        } catch (Exception ignored) {

        }
        try {
            object.put("total_memory", systemInfo.getTotalRam());
        } catch (Exception ignored) {

        }
        try {
            object.put("isDebug", systemInfo.isDebugEnabled());
        } catch (Exception ignored) {

        }
        try {
            object.put("appVersionCode", systemInfo.getAppVersionCode());
        } catch (Exception ignored) {

        }
        try {
            object.put("appPath", systemInfo.getInstallationDir());
        } catch (Exception ignored) {

        }
        try {
            // This is "" when generateAdvertisingId has not stored an id yet.
            object.put("advertisingId", getAdvertisingId());
        } catch (Exception ignored) {

        }
        return encryptDecrypt.encrypt(object.toString());
    }

    /**
     * Returns "" when advertisingId is null, because the NullPointerException is swallowed, and
     * also when it is empty. Otherwise it returns the stored id.
     */
    public String getAdvertisingId() {
        String id = "";
        try {
            if (advertisingId.isEmpty()) {
                return "";
            } else {
                id = advertisingId;
            }
        } catch (Exception ignored) {

        }
        return id;
    }

    /**
     * Fetches the Google Play services advertising id on a new thread, because that lookup blocks
     * and may not run on the main thread. If it fails, the stored id is left unchanged.
     */
    public void generateAdvertisingId(OnProgressUpdateCallback callback) {
        AdvertisingIdClient.isAdvertisingIdProviderAvailable(context);
        Thread thread = new Thread(() -> {
            // Both progress calls run on this background thread, so the callback must not touch
            // views directly.
            callback.isProgressing(true);
            try {
                com.google.android.gms.ads.identifier.AdvertisingIdClient.Info adInfo = com.google.android.gms.ads.identifier.AdvertisingIdClient.getAdvertisingIdInfo(context);
                setAdvertisingId(adInfo.getId());
                Log.e("TAG", "generateAdvertisingId: " + adInfo.getId());
            } catch (Exception e) {
                Log.e("TAG", "generateAdvertisingId: ERROR : " + e);
                e.printStackTrace();
            }
            callback.isProgressing(false);
        });
        thread.start();
    }

    /**
     * Returns null when no referrer has been stored.
     */
    public String getPlayReferrer() {
        return preferences.getString(context.getString(R.string.pref_referrer), null);
    }

    public void setFirstUse(boolean firstUse) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(context.getString(R.string.pref_first_run), firstUse);
        editor.apply();
    }

    public LiveData<String> getUserStatusLiveData() {
        return userStatusLiveData;
    }

    /**
     * Lowercases the status, posts it and saves it to preferences, so "ACTIVE" is stored as
     * "active". A null status throws inside the try, and then nothing is posted or saved.
     */
    public void updateUserStatus(String status) {
        try {
            String value = status.toLowerCase();
            userStatusLiveData.postValue(value);
            preferences.edit().putString(context.getResources().getString(R.string.pref_user_status), value).apply();
        } catch (Exception ignored) {

        }
    }


    /**
     * A null argument leaves the stored flag as it is, and isTestMode then reads false if the flag
     * was never set.
     */
    public void setIsTestMode(Boolean isTestMode) {
        if (isTestMode != null) {
            preferences.edit().putBoolean(context.getResources().getString(R.string.pref_is_test_mode), isTestMode).apply();
        }
    }

    /**
     * Runs a one-shot fetch of the logged-in user's row and, at the same time, a live subscription
     * on the same query. The first fetch posts the user, caches coins, refer coins, invite count
     * and user id in preferences, marks streak badges with the dialog flag set, loads
     * watchVideoCount, reports success and then requests top offers. The row must carry a
     * streakBadges array, because requireNonNull guards it.
     */
    public void subscribeUser(OnResponseCallback callback) {
        ParseQuery<ParseObject> query = new ParseQuery<>("_User");
        query.whereEqualTo("objectId", getUser().getObjectId());
        Log.e("TAG", "subscribeUser: START GETTING DATA");
        query.getFirstInBackground((object, e) -> {
            if (e == null) {
                liveUserData.postValue(object);
                preferences.edit().putInt(context.getResources().getString(R.string.pref_user_coins), object.getInt("coins")).apply();
                preferences.edit().putInt(context.getResources().getString(R.string.pref_user_refer_coins), object.getInt("referCoins")).apply();
                preferences.edit().putInt(context.getResources().getString(R.string.pref_user_invite_count), object.getInt("referCount")).apply();
                preferences.edit().putString(context.getResources().getString(R.string.pref_user_id), object.getObjectId()).apply();
                updateUserStreakBadges(Objects.requireNonNull(object.getJSONArray("streakBadges")), true);
                watchVideoCount = object.getInt("watchVideoCount");
                callback.onSuccess("200", "Subscribed");
                Log.e("TAG", "subscribeUser COINS : " + preferences.getString(context.getResources().getString(R.string.pref_user_id), "ss"));
                fetchTopOffers(object);
            } else {
                callback.onFailed(String.valueOf(e.getCode()), e.getMessage());
            }
        });
        // The subscription is registered straight away and does not wait for the first fetch, so
        // updates can arrive even if that fetch fails.
        SubscriptionHandling<ParseObject> subscriptionHandling = parseLiveQueryClient.subscribe(query);
        subscriptionHandling.handleSubscribe(subscribedQuery -> {
            // handleEvents receives every event type on the row. Each event refreshes the cached
            // counters and badges, with the dialog flag unset, and reposts the user, but it does
            // not reload watchVideoCount.
            subscriptionHandling.handleEvents((eventQuery, event, object) -> {
                Log.e("TAG", "subscribeUser: " + object.getInt("coins"));
                preferences.edit().putInt(context.getResources().getString(R.string.pref_user_coins), object.getInt("coins")).apply();
                preferences.edit().putInt(context.getResources().getString(R.string.pref_user_refer_coins), object.getInt("referCoins")).apply();
                preferences.edit().putInt(context.getResources().getString(R.string.pref_user_invite_count), object.getInt("referCount")).apply();
                updateUserStreakBadges(object.getJSONArray("streakBadges"), false);
                liveUserData.postValue(object);
            });
        });
        subscriptionHandling.handleUnsubscribe(new SubscriptionHandling.HandleUnsubscribeCallback<ParseObject>() {
            @Override
            public void onUnsubscribe(ParseQuery<ParseObject> query) {
                Log.e("TAG", "onUnsubscribe: ");
            }
        });
    }

    /**
     * Once the server confirms the subscription, a full fetch rebuilds scratchList, and CREATE and
     * UPDATE handlers then keep it current. Requires a logged-in user.
     */
    public void subscribeScratchCards() {
        ParseQuery<ParseObject> query = new ParseQuery<>("ScratchCard");
        query.whereEqualTo("user", getUser().getObjectId());
        query.orderByAscending("isCollected");
        query.orderByDescending("createdAt");
        query.setLimit(10000);
        SubscriptionHandling<ParseObject> subscriptionHandling = parseLiveQueryClient.subscribe(query);
        subscriptionHandling.handleSubscribe(subscribedQuery -> {
            subscribedQuery.findInBackground((objects, e) -> {
                if (e == null) {
                    scratchList.clear();
                    for (ParseObject object : objects) {
                        Scratch scratch = new Scratch(object.getObjectId(), object.getInt("coins")
                                , object.getCreatedAt(), object.getBoolean("isCollected"));
                        scratchList.add(scratch);
                    }
                    updateScratchList(scratchList);
                }
            });
            // Skips a card that is already in the list, for instance when the full fetch has
            // already returned it. New cards go to the front.
            subscriptionHandling.handleEvent(SubscriptionHandling.Event.CREATE, (eventQuery, object) -> {
                for (int i = 0; i < scratchList.size(); i++) {
                    if (Objects.equals(scratchList.get(i).getId(), object.getObjectId())) {
                        return;
                    }
                }
                Scratch scratch = new Scratch(object.getObjectId(), object.getInt("coins")
                        , object.getCreatedAt(), object.getBoolean("isCollected"));
                scratchList.add(0, scratch);
                updateScratchList(scratchList);
            });
            // Replaces the entry with the same id and republishes the list. An update for an id
            // that is not in the list is ignored.
            subscriptionHandling.handleEvent(SubscriptionHandling.Event.UPDATE, (eventQuery, object) -> {
                Scratch scratch = new Scratch(object.getObjectId(), object.getInt("coins")
                        , object.getCreatedAt(), object.getBoolean("isCollected"));
                for (int i = 0; i < scratchList.size(); i++) {
                    if (Objects.equals(scratchList.get(i).getId(), object.getObjectId())) {
                        scratchList.set(i, scratch);
                        Log.e("TAG", "subscribeScratchLiveData: SCRATCH UPDATE " + scratch.getId());
                        updateScratchList(scratchList);
                        break;
                    }
                }
            });
        });
    }

    /**
     * Only the first entry per id is kept, so earlier positions win. For example, ids [a, b, a]
     * publish as [a, b].
     */
    private void updateScratchList(List<Scratch> list) {
        List<String> seenItems = new ArrayList<>();
        List<Scratch> uniqueList = new ArrayList<>();
        for (Scratch scratch : list) {
            if (!seenItems.contains(scratch.getId())) {
                seenItems.add(scratch.getId());
                uniqueList.add(scratch);
            }
        }
        // Counts only the uncollected cards among the unique entries. For example, a
        // (uncollected), b (collected), a gives [a, b] and a count of 1.
        Integer size = Math.toIntExact(uniqueList.stream().filter(s -> !s.isCollected()).count());
        scratchCardsCountLiveData.postValue(size);
        scratchListLiveData.postValue(uniqueList);
    }

    /**
     * Marks one card as collected right away, without waiting for the server. Every entry is
     * rebuilt as a new Scratch, so the posted list shares no objects with the old one.
     * scratchListLiveData must already hold a value, because a null list throws.
     */
    public void setLocalScratched(String id) {
        List<Scratch> list = scratchListLiveData.getValue();
        List<Scratch> updatedList = new ArrayList<>();
        for (Scratch scratch : list) {
            if (Objects.equals(scratch.getId(), id)) {
                updatedList.add(new Scratch(scratch.getId(), scratch.getCoins(), scratch.getDate(), true));
            } else {
                updatedList.add(new Scratch(scratch.getId(), scratch.getCoins(), scratch.getDate(), scratch.isCollected()));
            }
        }
        // The shared scratchList is left unchanged, so the next full fetch or UPDATE event for
        // that card takes priority over this local mark.
        updateScratchList(updatedList);
    }

    /**
     * Calls getRRData with the app version and the debug flag. Each returned ParseObject is mapped
     * to a RewardList. When data is absent, nothing is posted.
     */
    public void fetchRedeemRewardsList() {
        Map<String, Object> params = new HashMap<>();
        params.put("appVersion", systemInfo.getAppVersionCode());
        params.put("isDebug", systemInfo.isDebugEnabled());
        ParseCloud.callFunctionInBackground("getRRData", params, (Map<String, Object> result, ParseException e) -> {
            if (e == null) {
                String code = Objects.requireNonNull(result.get("code")).toString();
                String message = Objects.requireNonNull(result.get("message")).toString();
                List<ParseObject> data = (List<ParseObject>) result.get("data");
                if (data != null) {
                    List<RewardList> rewards = new ArrayList<>();
                    for (ParseObject object : data) {
                        RewardList rewardList = new RewardList(
                                object.getBoolean("isActive"),
                                object.getInt("order_value"),
                                object.getBoolean("isAccRequired"),
                                object.getBoolean("isOnce"),
                                object.getInt("priority"),
                                object.getString("name"),
                                object.getBoolean("isDebug"),
                                object.getInt("inr"),
                                object.getString("instruction"),
                                object.getInt("coin"),
                                object.getString("game"),
                                object.getString("reward_no"),
                                object.getString("country"),
                                object.getInt("version"),
                                object.getString("title"),
                                object.getString("icon"),
                                object.getString("tagline"),
                                object.getString("image"),
                                object.getString("input_value"),
                                object.getString("account_text"),
                                object.getString("input_type"),
                                object.getInt("input_length_min"),
                                object.getInt("input_length_max"),
                                object.getNumber("fees")
                        );
                        rewards.add(rewardList);
                    }
                    // The grouped redeem list is derived first, and then the full reward list is
                    // posted for the sub-list and single-item lookups.
                    updateRedeemList(rewards);
                    rewardListLiveData.postValue(rewards);
                }
            } else {
                Log.e("TAG", "fetchRedeemRewardsList: " + e);
            }
        });
    }

    /**
     * Keeps one Redeem for each distinct game, built from the first reward seen for that game. For
     * example, games [g1, g2, g1] give two entries, taken from the first and second rewards.
     */
    private void updateRedeemList(List<RewardList> rewards) {
        List<Redeem> list = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (RewardList reward : rewards) {
            if (!seen.contains(reward.getGame())) {
                list.add(new Redeem(reward.getTitle(), reward.getTag(), reward.getIcon(), reward.getPriority()));
                seen.add(reward.getGame());
            }
        }
        redeemListLiveData.postValue(list);
    }

    /**
     * Replaces the Room FAQ table with the server rows, and getLocalFAQs observers then update
     * through Room's LiveData. If the query fails, the local table is left unchanged.
     */
    public void getFAQs() {
        ParseQuery<ParseObject> query = ParseQuery.getQuery("FAQs");
        query.findInBackground((objects, e) -> {
            if (e == null) {
                List<FAQ> list = new ArrayList<>();
                for (ParseObject object : objects) {
                    FAQ faq = new FAQ(object.getObjectId(),
                            object.getString("type"),
                            object.getString("faqId"),
                            object.getString("title"),
                            object.getString("message"));
                    list.add(faq);
                }
                // Room does not allow database writes on the main thread, where this callback can
                // run, so the clear-then-insert is handed to a background thread.
                ExecutorService executorService = Executors.newSingleThreadExecutor();
                executorService.execute(() -> {
                    try {
                        dao.clearFAQs();
                        dao.addFAQ(list);
                    } catch (Exception ex) {
                        Log.e("TAG", "getFAQs: " + ex.getMessage());
                    }
                });
            } else {
                Log.d("score", "Error: " + e.getMessage());
            }
        });
    }

    /**
     * Returns true when the active network has a VPN transport. When there is no active network,
     * the capabilities are null and the exception is caught, so the result is false, and any other
     * failure also gives false.
     */
    public boolean isVPN() {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            Network network = connectivityManager.getActiveNetwork();
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
            return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
        } catch (Exception ignored) {
            return false;
        }
    }

    public boolean isTestMode() {
        return preferences.getBoolean(context.getResources().getString(R.string.pref_is_test_mode), false);
    }

    /**
     * All three conditions must hold: the playtime type is "advance", usage access is not granted,
     * and the pref_is_playtime flag is not set.
     */
    public boolean shouldShowUsageAccessPermission() {
        return preferences.getString(context.getResources().getString(R.string.pref_playtime_type), "").equals("advance") && !hasUsageAccessPermission(context) && !preferences.getBoolean(context.getResources().getString(R.string.pref_is_playtime), false);
    }

    /**
     * Static, so it needs no repository instance. Only MODE_ALLOWED for the app's own uid counts
     * as granted, and any other mode, including MODE_DEFAULT, returns false.
     */
    public static boolean hasUsageAccessPermission(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), context.getPackageName());
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    public boolean isPlaytimeShow() {
        return preferences.getBoolean(context.getResources().getString(R.string.pref_is_playtime_show), false);
    }

    /**
     * True while the stored count is 0, 1 or 2, which is the first three times.
     * updatePlaytimeCount raises the count by 1 on each call.
     */
    public boolean shouldShowPriorInfo() {
        return preferences.getInt(context.getResources().getString(R.string.pref_playtime_count), 0) < 3;
    }

    public void updatePlaytimeCount() {
        int count = preferences.getInt(context.getResources().getString(R.string.pref_playtime_count), 0);
        preferences.edit().putInt(context.getResources().getString(R.string.pref_playtime_count), count + 1).apply();
    }

    public void initialisePrivonor() {
        // Privonor is initialized once per process. Calling it again does nothing.
        if (!Privonor.isInitialized()) {
            Privonor.Options privonorOptions = new Privonor.Options()
                    .setUserId(getUser().getObjectId());
            Privonor.init(context, context.getResources().getString(R.string.KEY_PRIVONOR_SDK_HASH), privonorOptions);
        }
    }

    public void setPlaytimeShow(Boolean isPlaytimeShow) {
        if (isPlaytimeShow != null) {
            preferences.edit().putBoolean(context.getResources().getString(R.string.pref_is_playtime_show), isPlaytimeShow).apply();
        }
    }

    /**
     * This and the following survey and offerwall initialisers all pass the logged-in user's
     * objectId as the SDK user id, so each one must run after login.
     */
    public void initialiseBitlabs() {
        BitLabs.INSTANCE.init(context, context.getResources().getString(R.string.KEY_BITLABS), getUser().getObjectId());
    }

    public void initialiseTheoremReach(Activity activity) {
        TheoremReach.initWithApiKeyAndUserIdAndActivityContext(context.getResources().getString(R.string.KEY_THEOREM_REACH_API_TOKEN), getUser().getObjectId(), activity);
    }

    public void initialiseMinoLin(MainActivity activity) {
        MinoLin.INSTANCE.initialize(
                context.getResources().getString(R.string.KEY_TAP_RESEARCH_API_TOKEN),
                getUser().getObjectId(),
                activity,
                surveys -> {
                }, error -> {
                    Log.e("TAMMM", "onMinoLinDidError: " + error);
                }, () -> Log.d("TAMMM", "SDK is ready")
        );
    }

    /**
     * Stores the CPXResearch instance and then marks CPX as available. getCpxResearch returns null
     * until this has run.
     */
    public void initialiseCPX() {
        // Style arguments: the widget position, its HTML label text, a text size of 20, a white
        // text colour and a background colour.
        CPXStyleConfiguration styleConfiguration = new CPXStyleConfiguration(SurveyPosition.SideRightNormal, "Earn up to 3 Coins in<br> 4 minutes with surveys", 20, "#ffffff", "#2d2494", true);
        CPXConfiguration configuration = new CPXConfigurationBuilder(context.getResources().getString(R.string.KEY_CPX_APP_ID), getUser().getObjectId(), context.getResources().getString(R.string.KEY_CPX_SECURE_HASH), styleConfiguration).build();
        cpxResearch = CPXResearch.Companion.init(configuration);
        isCPXAvailable.postValue(true);
    }

    public void initialiseInBrain() {
        InBrain.getInstance().setInBrain(context, context.getResources().getString(R.string.KEY_INBRAIN_API_CLIENT_ID), context.getResources().getString(R.string.KEY_INBRAIN_API_SECRET), true, getUser().getObjectId());

        ToolBarConfig toolBarConfig = new ToolBarConfig();
        toolBarConfig.setTitle(context.getString(R.string.app_name));
        // Sets a purple toolbar with a white back button and a white title.
        toolBarConfig.setToolbarColorResId(R.color.purple_500).setBackButtonColorResId(android.R.color.white).setTitleColorResId(android.R.color.white);
        toolBarConfig.setElevationEnabled(false);
        InBrain.getInstance().setToolbarConfig(toolBarConfig);

        StatusBarConfig statusBarConfig = new StatusBarConfig();
        statusBarConfig.setStatusBarColorResId(R.color.purple_500).setStatusBarIconsLight(true);
        InBrain.getInstance().setStatusBarConfig(statusBarConfig);
    }

    public void initialisePollfish(Activity activity) {
        // Turns on reward mode and offerwall mode, with the request UUID set to the user's
        // objectId.
        Params params = new Params.Builder(context.getResources().getString(R.string.KEY_POLLFISH)).rewardMode(true).offerwallMode(true).requestUUID(getUser().getObjectId()).build();
        Pollfish.initWith(activity, params);
    }

    /**
     * Starts the SDK with the app id and security token, then requests an offerwall. The placement
     * is "T1_Group" when the user's group is "t1" and "Other" for anything else, including a
     * missing group.
     */
    public void initialiseFyber(Activity activity) {
        Fyber.with(context.getResources().getString(R.string.KEY_FYBER_APP_ID), activity).withUserId(getUser().getObjectId()).withParameters(new HashMap<>()).withSecurityToken(context.getResources().getString(R.string.KEY_FYBER_SECURITY_TOKEN)).start();
        OfferWallRequester.create(fyberRequestCallback).withPlacementId(Objects.equals(getUser().getString("group"), "t1") ? "T1_Group" : "Other").closeOnRedirect(true).request(context);
    }

    public void initialiseAyet(Application application) {
        AyetSdk.init(application, getUser().getObjectId());
    }

    /**
     * Loads the offerwall with no extra user parameters and with callbacks that do nothing.
     */
    public void initialiseAdGate() {
        AdGateMedia.getInstance().loadOfferWall(context, context.getResources().getString(R.string.KEY_ADGATE_VCCODE), getUser().getObjectId(), null, () -> {
        }, link -> {
        });
    }

    /**
     * Calls the getLudoToken cloud function with the contest id and the debug flag. Only code
     * "200" counts as success. Both code and message must be present in the result, and on success
     * the message string is what is passed on.
     */
    public void getLudoGameToken(String contestId, OnResponseCallback responseCallback) {
        responseCallback.isProgressing(true);
        Map<String, Object> params = new HashMap<>();
        params.put("contestId", contestId);
        params.put("isDebug", systemInfo.isDebugEnabled());
        ParseCloud.callFunctionInBackground("getLudoToken", params, (Map<String, Object> result, ParseException e) -> {
            responseCallback.isProgressing(false);
            if (e == null) {
                String code = Objects.requireNonNull(result.get("code")).toString();
                String message = Objects.requireNonNull(result.get("message")).toString();
                if (code.equals("200")) {
                    responseCallback.onSuccess(code, message);
                } else {
                    responseCallback.onFailed(code, message);
                }
            } else {
                Log.e("TAG", "Error Ludo Get: " + e);
                responseCallback.onFailed(String.valueOf(e.getCode()), e.getMessage());
            }
        });
    }

    /**
     * Only replaces the in-memory token. It is not persisted.
     */
    public void updateLudoToken(String newToken) {
        ludoToken = newToken;
    }

    /**
     * Linear search by reward number that returns the first match, or null when nothing matches.
     * The reward list must already be loaded, because requireNonNull throws otherwise.
     */
    public RewardList getRedeemListSingle(String rewardNo) {
        List<RewardList> list = new ArrayList<>(Objects.requireNonNull(rewardListLiveData.getValue()));
        for (RewardList item : list) {
            if (item.getReward_no().equals(rewardNo)) {
                return item;
            }
        }
        return null;
    }

    /**
     * The key is the pref_user_redeem_data_ prefix followed by the given key, and the value is ""
     * when nothing was saved. saveUserRedeemData writes the same key.
     */
    public String getUserRedeemData(String key) {
        return preferences.getString(context.getString(R.string.pref_user_redeem_data_) + key, "");
    }

    /**
     * Sends the reward number, the user's input and the app version to redeemReward.
     * String.valueOf turns a missing code into "null", which then goes to onFailed.
     */
    public void redeemRequest(String rewardNo, String userInput, OnResponseCallback responseCallback) {
        responseCallback.isProgressing(true);
        HashMap<String, Object> params = new HashMap<>();
        params.put("reward_no", rewardNo);
        params.put("userInput", userInput);
        params.put("appVersion", systemInfo.getAppVersionCode());
        ParseCloud.callFunctionInBackground("redeemReward", params, (Map<String, Object> result, ParseException e) -> {
            responseCallback.isProgressing(false);
            if (e == null) {
                String code = String.valueOf(result.get("code"));
                String message = String.valueOf(result.get("message"));
                try {
                    if (code.equals("200")) {
                        responseCallback.onSuccess(code, message);
                    } else {
                        responseCallback.onFailed(code, message);
                    }
                } catch (Exception ignored) {
                    responseCallback.onFailed("209", "Something went wrong!");
                }
            } else {
                responseCallback.onFailed(String.valueOf(e.getCode()), e.getMessage());
            }
        });
    }

    public void saveUserRedeemData(String key, String value) {
        preferences.edit().putString(context.getResources().getString(R.string.pref_user_redeem_data_) + key, value).apply();
    }

    /**
     * Loads the prize tiers for one tournament, highest prize first, and reports them through the
     * callback, switching progress off in both the success and the error path.
     */
    public void getPrizePool(String tournamentId, OnPrizePoolResponseCallback responseCallback) {
        responseCallback.isProgressing(true);
        ParseQuery<ParseObject> query = ParseQuery.getQuery("TournamentRank");
        query.whereEqualTo("tournamentId", tournamentId);
        query.orderByDescending("prize");
        query.findInBackground((objects, e) -> {
            responseCallback.isProgressing(false);
            if (e == null) {
                List<PrizePool> list = new ArrayList<>();
                for (ParseObject object : objects) {
                    PrizePool prizePool = new PrizePool();
                    prizePool.setId(object.getObjectId());
                    prizePool.setRank(object.getString("rank"));
                    prizePool.setPrize(object.getInt("prize"));
                    list.add(prizePool);
                }
                responseCallback.onSuccess(list);
            } else {
                Log.d("score", "Error: " + e.getMessage());
                responseCallback.onFailed(String.valueOf(e.getCode()), e.getMessage());
            }
        });
    }

    /**
     * Clears the streak and FAQ tables on a background thread, then replaces the shared instance.
     * Callers that already hold the old object keep its LiveData, while getInstance returns the
     * new one. Preferences are not touched here; clearAllSharedPreferences clears them.
     */
    public void clearUserData() {
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(() -> {
            try {
                dao.clearStreaks();
                dao.clearFAQs();
            } catch (Exception ignored) {

            }
        });
        instance = new AppRepository(context.getApplicationContext());
    }

    public void clearAllSharedPreferences() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * When refreshing, one query fills both lists: rows with valueType "coins" go to the coins
     * list as ints, any other non-null valueType goes to the paisa list as a Number, which keeps
     * decimals, and rows without a valueType are dropped. The list returned is chosen by type:
     * COINS_HISTORY gives coins, and any other value gives paisa.
     */
    public LiveData<List<AccountHistory>> getAccountHistory(Boolean shouldRefresh, HistoryTypeEnum type, OnProgressUpdateCallback callback) {
        if (shouldRefresh) {
            callback.isProgressing(true);
            ParseQuery<ParseObject> query = ParseQuery.getQuery("CoinsHistory");
            query.orderByDescending("updatedAt");
            query.whereEqualTo("user", getUser().getObjectId());
            query.findInBackground((objects, e) -> {
                callback.isProgressing(false);
                if (e == null) {
                    List<AccountHistory> paisaHistory = new ArrayList<>();
                    List<AccountHistory> coinsHistory = new ArrayList<>();
                    for (ParseObject object : objects) {
                        String valueType = object.getString("valueType");
                        if (valueType != null) {
                            if (valueType.equals("coins")) {
                                coinsHistory.add(new AccountHistory(
                                        object.getObjectId()
                                        , object.getString("title")
                                        , object.getInt("coins")
                                        , object.getUpdatedAt()
                                        , object.getString("valueType")));
                            } else {
                                paisaHistory.add(new AccountHistory(
                                        object.getObjectId()
                                        , object.getString("title")
                                        , object.getNumber("coins")
                                        , object.getUpdatedAt()
                                        , object.getString("valueType")));
                            }
                        }
                    }
                    coinsHistoryLiveData.postValue(coinsHistory);
                    paisaHistoryLiveData.postValue(paisaHistory);
                } else {
                    callback.isProgressing(false);
                    Log.d("score", "Error: " + e.getMessage());
                }
            });
        }
        if (type == HistoryTypeEnum.COINS_HISTORY) {
            return coinsHistoryLiveData;
        } else {
            return paisaHistoryLiveData;
        }
    }

    /**
     * Same three-showing rule as shouldShowPriorInfo: true while the count is 0, 1 or 2, and
     * updateFairBidInfoCount raises it.
     */
    public boolean shouldShowFairBidInfo() {
        return preferences.getInt(context.getResources().getString(R.string.pref_fair_bid_count), 0) < 3;
    }

    public void updateFairBidInfoCount() {
        int count = preferences.getInt(context.getResources().getString(R.string.pref_fair_bid_count), 0);
        preferences.edit().putInt(context.getResources().getString(R.string.pref_fair_bid_count), count + 1).apply();
    }

    /**
     * The SDK is started first, and the logged-in user's id is set after it.
     */
    public void initialiseFairBid(Activity activity) {
        FairBid.start(context.getResources().getString(R.string.KEY_FAIR_BID_APP_ID), activity);
        UserInfo.setUserId(getUser().getObjectId());
    }

    /**
     * Calls creditStreak with no parameters. Code "200" leads to onSuccess; any other code leads
     * to onFailed. If code or message is missing, onFailed("401", ...) is reported instead.
     */
    public void completeTodayStreak(OnStreakCallback callback) {
        Log.e("TAG", "completeTodayStreak: ");
        callback.isProgressing(true);
        ParseCloud.callFunctionInBackground("creditStreak", new HashMap<>(), (Map<String, Object> result, ParseException e) -> {
            callback.isProgressing(false);
            if (e == null) {
                Log.e("TAG", "completeTodayStreak: " + result);
                try {
                    String code = Objects.requireNonNull(result.get("code")).toString();
                    String message = Objects.requireNonNull(result.get("message")).toString();
                    if (code.equals("200")) {
                        callback.onSuccess(code, message);
                    } else {
                        callback.onFailed(code, message);
                    }
                } catch (Exception ex) {
                    callback.onFailed("401", ex.getMessage());
                }
            } else {
                Log.e("TAG", "completeTodayStreak: FAILED : " + e.getMessage());
                callback.onFailed(String.valueOf(e.getCode()), e.getMessage());
            }
        });
    }

    /**
     * Returns 0 when the key is not in badgesMap, because unboxing the null value throws and the
     * exception is caught and logged.
     */
    private int getBadgeCoins(String key) {
        int coins = 0;
        try {
            coins = badgesMap.get(key);
        } catch (Exception ex) {
            Log.e("TAG", "getBadgeCoins: " + ex);
        }
        return coins;
    }

    /**
     * Builds the six streak tiers, taking each tier's coins from badgesMap, so they read 0 until
     * setBadgeCoins has run. The list is posted and the LiveData returned.
     */
    public LiveData<List<Streak>> getDaysStreaks() {
        List<Streak> list = new ArrayList<>();
        list.add(new Streak("day7", "7 Days Streak", R.drawable.ic_days_7, 7, getBadgeCoins("day7")));
        list.add(new Streak("day15", "15 Days Streak", R.drawable.ic_days_15, 15, getBadgeCoins("day15")));
        list.add(new Streak("day30", "30 Days Streak", R.drawable.ic_days_30, 30, getBadgeCoins("day30")));
        list.add(new Streak("day60", "60 Days Streak", R.drawable.ic_days_60, 60, getBadgeCoins("day60")));
        list.add(new Streak("day100", "100 Days Streak", R.drawable.ic_days_100, 100, getBadgeCoins("day100")));
        list.add(new Streak("day500", "500 Days Streak", R.drawable.ic_days_500, 500, getBadgeCoins("day500")));
        List<String> streakBadges = null;
        try {
            streakBadges = Objects.requireNonNull(liveUserData.getValue()).getList("streakBadges");
        } catch (Exception ignored) {

        }
        // A tier is marked acquired when its id ("day7"...) appears in the user's streakBadges, as
        // in the Room table. No user data yet means no tier is acquired.
        if (streakBadges != null) {
            for (int i = 0; i < list.size(); i++) {
                if (streakBadges.contains(list.get(i).getId())) {
                    list.get(i).setAcquired(true);
                }
            }
        }
        daysStreakListLiveData.postValue(list);
        return daysStreakListLiveData;
    }

    /**
     * Maps the total streak to a position inside the current 7-day cycle and marks that many days
     * as acquired. For example, 3 stays 3, and 9 becomes 9 % 7 = 2. 14 with today already active
     * becomes 0, starting a new week, while 14 not yet active today becomes 7, so the finished
     * week is still shown full.
     */
    public void update7DaysStreaksList(int streak, boolean isActiveToday) {
        Log.e("TAG", "update7DaysStreaksList: ");
        if (streak >= 7) {
            streak = streak % 7;
            if (streak == 0 && !isActiveToday) {
                streak = 7;
            }
        }
        List<DaysStreak> list = new ArrayList<>();
        list.add(new DaysStreak(1));
        list.add(new DaysStreak(2));
        list.add(new DaysStreak(3));
        list.add(new DaysStreak(4));
        list.add(new DaysStreak(5));
        list.add(new DaysStreak(6));
        list.add(new DaysStreak(7));
        // After the mapping the streak is at most 7, so the index never goes past the seven
        // entries. A negative streak marks no day.
        for (int i = 0; i < streak; i++) {
            list.get(i).setAcquired(true);
        }
        days7StreakListLiveData.postValue(list);
    }

    public int getDay7StreaksCoins() {
        return preferences.getInt(context.getString(R.string.pref_day_7_streaks_coins), 0);
    }

    public LiveData<List<Streak>> getLocalStreaks() {
        Log.e("TAG", "getLocalStreaks: DAO is executing");
        return dao.getAllStreaks();
    }

    /**
     * Seeds seven unacquired days only while the LiveData is empty. After that it returns whatever
     * update7DaysStreaksList last posted.
     */
    public LiveData<List<DaysStreak>> get7DaysStreaks() {
        Log.e("TAG", "get7DaysStreaks: ");
        if (days7StreakListLiveData.getValue() == null) {
            List<DaysStreak> list = new ArrayList<>();
            list.add(new DaysStreak(1));
            list.add(new DaysStreak(2));
            list.add(new DaysStreak(3));
            list.add(new DaysStreak(4));
            list.add(new DaysStreak(5));
            list.add(new DaysStreak(6));
            list.add(new DaysStreak(7));
            days7StreakListLiveData.postValue(list);
        }
        return days7StreakListLiveData;
    }

    /**
     * Resets the Room streak table to the six tiers, all with 0 coins. setBadgeCoins and
     * updateUserStreakBadges then fill in the real coins and the acquired flags.
     */
    public void initialiseDatabaseStreaks() {
        try {
            List<Streak> streakList = new ArrayList<>();
            streakList.add(new Streak("day7", "7 Days Streak", R.drawable.ic_days_7, 7, 0));
            streakList.add(new Streak("day15", "15 Days Streak", R.drawable.ic_days_15, 15, 0));
            streakList.add(new Streak("day30", "30 Days Streak", R.drawable.ic_days_30, 30, 0));
            streakList.add(new Streak("day60", "60 Days Streak", R.drawable.ic_days_60, 60, 0));
            streakList.add(new Streak("day100", "100 Days Streak", R.drawable.ic_days_100, 100, 0));
            streakList.add(new Streak("day500", "500 Days Streak", R.drawable.ic_days_500, 500, 0));
            ExecutorService executorService = Executors.newSingleThreadExecutor();
            executorService.execute(() -> {
                try {
                    dao.clearStreaks();
                    dao.initialiseDatabaseStreaks(streakList);
                } catch (Exception ignored) {
                }
            });
        } catch (Exception ex) {
            Log.e("TAG", "initialiseDatabaseStreaks: " + ex);
        }
    }

    /**
     * Schedules one Room update per badge, each on its own executor. shutdown still lets the
     * queued task finish. The in-memory map is replaced right away, before those writes complete.
     */
    public void setBadgeCoins(HashMap<String, Integer> map) {
        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            String key = entry.getKey();
            Integer value = entry.getValue();
            ExecutorService executorService = Executors.newSingleThreadExecutor();
            executorService.execute(() -> {
                dao.updateStreakCoins(key, value);
            });
            executorService.shutdown();
        }
        badgesMap = map;
    }

    /**
     * Marks the Room row of each badge id in the array as acquired. The first fetch in
     * subscribeUser passes true, which uses the DAO variant that also handles the dialog state;
     * live events pass false.
     */
    private void updateUserStreakBadges(JSONArray jsonArray, Boolean showDailyStreakDialog) {
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                String badge = jsonArray.getString(i);
                ExecutorService executorService = Executors.newSingleThreadExecutor();
                executorService.execute(() -> {
                    if (showDailyStreakDialog) {
                        dao.updateUserStreaksAndDialog(badge, true);
                    } else {
                        dao.updateUserStreaks(badge, true);
                    }
                });
                executorService.shutdown();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Marks the dialog of one streak row as shown, on a background thread so that Room does not
     * reject the write.
     */
    public void updateStreakIsDialogShown(String id) {
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(() -> {
            dao.updateStreakIsDialogShown(id, true);
        });
    }

    public void setDay7StreaksCoins(int coins) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(context.getString(R.string.pref_day_7_streaks_coins), coins);
        editor.apply();
    }

    /**
     * The response fires only for a true value. LiveData delivers the current value when the owner
     * becomes active, so an observer added after initialiseCPX has run still gets the callback.
     */
    public void onCPXAvailable(LifecycleOwner lifecycleOwner, OnResponseCallback response) {
        isCPXAvailable.observe(lifecycleOwner, available -> {
            if (available) {
                response.onSuccess("200", "Success");
            }
        });
    }

    public void registerLog(String code, String message) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("code", code);
        params.put("message", message);
        ParseCloud.callFunctionInBackground("registerLog", params);
    }

    /**
     * Only ends progress when the cloud call returns, whether it succeeded or failed. The result
     * itself is not passed to the callback.
     */
    public void requestDeleteAccount(OnProgressUpdateCallback callback) {
        ParseCloud.callFunctionInBackground("deleteAccount", new HashMap<>(), (object, e) -> callback.isProgressing(false));
    }

    public boolean shouldShowReviewUI() {
        return shouldShowRateUI;
    }

    /**
     * Stores the current time in epoch milliseconds.
     */
    public void setLastReviewActivity() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(context.getString(R.string.pref_last_review_activity), new Date().getTime());
        editor.apply();
    }

    public void setReviewed(String state) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("state", state);
        ParseCloud.callFunctionInBackground("setReviewed", params);
    }

    public boolean isRateDirect() {
        return isRateDirect;
    }

    public void setUnderReview(Boolean isUnderReview) {
        this.isUnderReview = isUnderReview;
    }

    public boolean isDisclosureAccepted() {
        return preferences.getBoolean(context.getString(R.string.pref_disclosure), false);
    }

    public void setDisclosureStatus() {
        preferences.edit().putBoolean(context.getResources().getString(R.string.pref_disclosure), true).apply();
    }

    /**
     * Adds the message as a Crashlytics log line and records the throwable as a non-fatal
     * exception.
     */
    public void logCrash(Throwable throwable) {
        Log.e("TAG", "logCrash: " + throwable.getMessage());
        crashlytics.log(throwable.getMessage());
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }

    public CPXResearch getCpxResearch() {
        return cpxResearch;
    }

    public int getDailyMaxLudoGame() {
        return dailyMaxLudoGame;
    }

    public Intent getFyberIntent() {
        return fyberIntent;
    }

    public GoogleSignInOptions getGso() {
        return gso;
    }

    public List<InviteInfo> getInviteInfo() {
        return inviteInfos;
    }

    public LiveData<ParseObject> getLiveUser() {
        return liveUserData;
    }

    public LiveData<List<Redeem>> getRedeemList() {
        return redeemListLiveData;
    }

    public LiveData<Integer> getScratchCardListSize() {
        return scratchCardsCountLiveData;
    }

    public LiveData<List<TopOffers>> getTopOffers() {
        return topOffersLiveData;
    }

    public int getVideoCoins() {
        return videoCoins;
    }

    /**
     * Reflects the server value loaded by the first fetch in subscribeUser, minus the local
     * updateDailyVideoCount calls made since then.
     */
    public boolean isDailyVideoAvailable() {
        return watchVideoCount > 0;
    }

    public boolean isUnderReview() {
        return isUnderReview;
    }

    public void setAdvertisingId(String advertisingId) {
        this.advertisingId = advertisingId;
    }

    public void setShouldShowReviewUI(Boolean shouldShowReviewUI) {
        this.shouldShowRateUI = shouldShowReviewUI;
    }

    public void setUserIp(String userIp) {
        this.userIp = userIp;
    }

    public void setVideoCoins(int videoCoins) {
        this.videoCoins = videoCoins;
    }

    public void updateDailyMaxLudoGame(int maxLudoGame) {
        dailyMaxLudoGame = maxLudoGame;
    }

    /**
     * Local decrement only. The next subscribeUser first fetch reloads the server value, and going
     * below 0 still reads as unavailable.
     */
    public void updateDailyVideoCount() {
        watchVideoCount = watchVideoCount - 1;
    }

    public void updateIsRateDirect(Boolean isRateUI) {
        this.isRateDirect = isRateUI;
    }

}
