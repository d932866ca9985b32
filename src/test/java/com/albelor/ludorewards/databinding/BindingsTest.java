/*
 * Checks the navigation graph and the generated view bindings without running the app's screens.
 * Host inflates the main layout with a fragment factory that turns any com.albelor. class into an
 * empty Fragment. That lets the nav host build the graph and move between destinations with none
 * of the app's screen logic. The first test checks the actions against the graph, walks a few back
 * stack paths, then inflates each listed binding by reflection. The second test drives GameAdapter
 * through a RecyclerView that is measured and laid out by hand.
 */
package com.albelor.ludorewards.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.albelor.ludorewards.GamesFragmentDirections;
import com.albelor.ludorewards.R;
import com.albelor.ludorewards.WalletSubListFragmentDirections;
import com.albelor.ludorewards.adapters.GameAdapter;
import com.albelor.ludorewards.models.LudoMatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingsTest {

    /**
     * Public and static so Robolectric can build it through reflection with its no-argument
     * constructor.
     */
    public static class Host extends AppCompatActivity {
        ActivityMainBinding binding;
        NavController nav;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate, so it applies to everything inflated
            // afterwards.
            setTheme(R.style.Theme_LudoRewards);
            super.onCreate(savedInstanceState);
            // The app's destinations become plain fragments: only the graph and the layouts are checked here.
            getSupportFragmentManager().setFragmentFactory(new FragmentFactory() {
                @Override
                public Fragment instantiate(ClassLoader cl, String name) {
                    // Only classes under com.albelor. are replaced; androidx classes such as the
                    // nav host itself are built normally, which findNavController needs.
                    return name.startsWith("com.albelor.") ? new Fragment() : super.instantiate(cl, name);
                }
            });
            binding = ActivityMainBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            // Looked up after setContentView, once the nav host fragment exists.
            nav = Navigation.findNavController(this, R.id.nav_host_fragment_activity_main);
        }
    }

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        assertEquals(R.id.splashScreenFragment, host.nav.getCurrentDestination().getId());
        // The profile entry is expected as the fourth menu item, at index 3.
        assertEquals(R.id.navigation_profile, host.binding.navView.getMenu().getItem(3).getItemId());
        NavGraph graph = host.nav.getGraph();
        // Each row holds a source destination, an action on it, and the destination that action
        // must reach.
        int[][] actions = {
                {R.id.navigation_games, R.id.action_navigation_games_to_tournamentsFragment, R.id.tournamentsFragment},
                {R.id.navigation_games, R.id.action_navigation_games_to_accountHistoryFragment, R.id.accountHistoryFragment},
                {R.id.navigation_games, R.id.action_navigation_games_to_walletSubListFragment, R.id.walletSubListFragment},
                {R.id.navigation_coins, R.id.action_navigation_coins_to_accountHistoryFragment, R.id.accountHistoryFragment},
                {R.id.navigation_coins, R.id.action_navigation_coins_to_streaksFragment, R.id.streaksFragment},
                {R.id.navigation_coins, R.id.action_navigation_coins_to_referEarnFragment, R.id.referEarnFragment},
                {R.id.navigation_coins, R.id.action_navigation_coins_to_scratchFragment, R.id.scratchFragment},
                {R.id.navigation_wallet, R.id.action_navigation_wallet_to_walletSubListFragment, R.id.walletSubListFragment},
                {R.id.navigation_wallet, R.id.action_navigation_wallet_to_withdrawalHistoryFragment, R.id.withdrawalHistoryFragment},
                {R.id.navigation_wallet, R.id.action_navigation_wallet_to_walletGenericFragment, R.id.walletGenericFragment},
                {R.id.walletSubListFragment, R.id.action_walletSubListFragment_to_walletGenericFragment, R.id.walletGenericFragment},
                {R.id.tournamentsFragment, R.id.action_tournamentsFragment_to_leaderboardFragment, R.id.leaderboardFragment},
                {R.id.tournamentsFragment, R.id.action_tournamentsFragment_to_tournamentHistoryFragment, R.id.tournamentHistoryFragment},
                {R.id.referEarnFragment, R.id.action_referEarnFragment_to_FAQFragment, R.id.FAQFragment},
                {R.id.navigation_profile, R.id.action_navigation_profile_to_FAQFragment, R.id.FAQFragment},
                {R.id.navigation_profile, R.id.action_navigation_profile_to_accountHistoryFragment, R.id.accountHistoryFragment},
                {R.id.navigation_profile, R.id.action_navigation_profile_to_withdrawalHistoryFragment, R.id.withdrawalHistoryFragment},
        };
        for (int[] a : actions) {
            // The action is looked up on its source node, so an action declared on the wrong
            // destination fails here.
            assertEquals(a[2], graph.findNode(a[0]).getAction(a[1]).getDestinationId());
            // The target must be a node in the graph, not just a declared id.
            assertNotNull(graph.findNode(a[2]));
        }
        // Splash hands over as SplashScreenFragment does; the redeem form, reached from the games
        // tab, returns as WalletGenericFragment does after a redeem.
        host.nav.popBackStack();
        host.nav.navigate(R.id.navigation_games);
        // 5f and "r1" are the arguments these generated Directions require, so navigation must
        // accept them.
        host.nav.navigate(GamesFragmentDirections.actionNavigationGamesToWalletSubListFragment(5f));
        host.nav.navigate(WalletSubListFragmentDirections.actionWalletSubListFragmentToWalletGenericFragment("r1"));
        // With inclusive false, the games destination stays on top while the sub list and the form
        // above it are removed.
        host.nav.popBackStack(R.id.navigation_games, false);
        host.nav.navigate(R.id.navigation_wallet);
        host.nav.navigate(R.id.action_navigation_wallet_to_withdrawalHistoryFragment);
        host.nav.popBackStack();
        // Popping the withdrawal history must land back on the wallet tab it was opened from.
        assertEquals(R.id.navigation_wallet, host.nav.getCurrentDestination().getId());

        LayoutInflater inflater = host.getLayoutInflater();
        // The parent only supplies layout parameters; with attachToParent false, nothing is added
        // to it.
        ViewGroup parent = new FrameLayout(host);
        Class<?>[] bindings = {FragmentAccountHistoryBinding.class, FragmentCoinsBinding.class, FragmentGamesBinding.class, FragmentIntroBinding.class, FragmentInviteBinding.class, FragmentLeaderboardBinding.class, FragmentMyReferralsBinding.class, FragmentOnBoardingBinding.class, FragmentSplashScreenBinding.class, FragmentTransactionHistoryBinding.class, FragmentWalletBinding.class, FragmentWalletGenericBinding.class, FragmentWalletSubListBinding.class, ListItemAccountHistoryBinding.class, ListItemCoinsMenuBinding.class, ListItemCoinsMenu2Binding.class, ListItemGameBinding.class, ListItemInviteInfoBinding.class, ListItemLeaderboardBinding.class, ListItemPrizePoolBinding.class, ListItemProfileMenuBinding.class, ListItemRedeemBinding.class, ListItemRedeemHistoryBinding.class, ListItemRedeemSubListBinding.class, ListItemReferralsBinding.class, ListItemScratchBinding.class, ListItemSocialMenu2Binding.class, ListItemStreakBinding.class, ListItemTopOffersBinding.class, ListItemTournamentBinding.class, ListItemTournamentHistoryBinding.class, ScratchDialogBinding.class, ShimmerListItemGameBinding.class, TestBinding.class};
        for (Class<?> b : bindings) {
            // Every view binding class has a static inflate(LayoutInflater, ViewGroup, boolean),
            // so it is invoked with a null receiver. The class name is the failure message.
            assertNotNull(b.getSimpleName(), b.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, parent, false));
        }
        FragmentLeaderboardBinding lb = FragmentLeaderboardBinding.inflate(inflater, parent, false);
        // The leaderboard's top bar is expected to carry the "how it works" item first in its
        // menu.
        assertEquals(R.id.menu_how_it_works, lb.topAppBar.getMenu().getItem(0).getItemId());
    }

    @Test
    public void gameRowsFollowTheDailyLimit() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        GameAdapter adapter = new GameAdapter(host);
        list.setAdapter(adapter);
        adapter.submitList(Arrays.asList(new LudoMatch("a", "c1", "2 Players", 20, 0, 5),
                new LudoMatch("b", "c2", "4 Players", 50, 10, 10)), 3, 3);
        // The list is never attached to a window, so it is measured and laid out by hand; without
        // this, no child rows would exist.
        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);
        Button free = ListItemGameBinding.bind(list.getChildAt(0)).positiveButton;
        assertFalse(free.isEnabled());
        // After this update and a new layout pass, the Button captured earlier is checked again,
        // so the existing row view must be rebound in place.
        adapter.updateLudoPlayedToday(2);
        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);
        assertTrue(free.isEnabled());
        assertEquals("Play Free", free.getText().toString());
        // The second match's row shows "Play for 10", which matches the 10 it was built with.
        assertEquals("Play for 10", ListItemGameBinding.bind(list.getChildAt(1)).positiveButton.getText().toString());
    }
}
