/*
 * Drives the wallet's redeem flow through a running MainActivity against the seeded backend. Each
 * test starts a fresh user with a given "paisa" balance, opens the wallet tab, taps a category and
 * its single reward, then works the form, the confirm sheet and the status sheet. openReward is
 * the shared navigation path, and openUpiReward is a shortcut to the UPI category. Before each
 * tap, openReward waits on the shown balance, the destination and the row counts, so every click
 * lands on loaded rows. After the redeem, the server-side balance is read back with masterRequest.
 */
package com.albelor.ludorewards;

import static com.albelor.ludorewards.ScreensTest.click;
import static com.albelor.ludorewards.ScreensTest.find;
import static com.albelor.ludorewards.ScreensTest.row;
import static com.albelor.ludorewards.ScreensTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.albelor.ludorewards.bottomsheets.ConfirmRewardBottomSheet;
import com.albelor.ludorewards.bottomsheets.InsufficientCoinsBottomSheet;
import com.albelor.ludorewards.bottomsheets.RedeemStatusBottomSheet;
import com.albelor.ludorewards.models.RewardList;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.parse.ParseUser;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

import java.util.Collections;
import java.util.UUID;

/** The wallet's redeem job, from the reward categories to the server's answer (seeded catalogue). */
public class WalletTest extends AppTestBase {

    @Before
    public void freshRepository() throws Exception {
        // Runs ScreensTest's own @Before through a throwaway instance, so this class starts from
        // the same repository state as ScreensTest.
        new ScreensTest().freshRepository();
    }

    @Test
    public void categoriesListFormConfirmRedeemThenTheShortfall() throws Exception {
        // The user starts with 60.5 paisa, which the wallet tab is expected to show as "60.50"
        // before openUpiReward taps anything.
        MainActivity activity = ScreensTest.startWith("t-ui-" + UUID.randomUUID(), new JSONObject().put("paisa", 60.5));
        String id = ParseUser.getCurrentUser().getObjectId();
        AppRepository repository = AppRepository.getInstance(context());
        openUpiReward(activity, "60.50");
        await(() -> destination(activity) == R.id.walletGenericFragment);
        // The screens behind the form observe nothing any more.
        assertFalse(repository.redeemListLiveData.hasObservers());
        assertFalse(repository.subListLiveData.hasObservers());

        Fragment form = screen(activity);
        EditText input = ((TextInputLayout) find(form, R.id.userInput)).getEditText();
        View redeem = find(form, R.id.positive_button);
        // The redeem button tracks the typed text: empty and "name" leave it disabled, and
        // "name@bank" enables it.
        assertFalse(redeem.isEnabled());
        input.setText("name");
        assertFalse(redeem.isEnabled());
        input.setText("name@bank");
        assertTrue(redeem.isEnabled());
        click(redeem);
        // Redeem only opens the confirmation sheet; the request is sent when that sheet's positive
        // button is tapped.
        click(((ConfirmRewardBottomSheet) sheet(activity, "ConfirmRewardBottomSheet")).binding.positiveButton);
        await(() -> sheet(activity, "RedeemSuccessfulBottomSheet") != null);
        RedeemStatusBottomSheet status = (RedeemStatusBottomSheet) sheet(activity, "RedeemSuccessfulBottomSheet");
        // Worked numbers: a 60.5 balance minus the 50 named in the subtitle leaves the 10.5 that
        // the next line reads from the server's user record.
        assertEquals(activity.getString(R.string.setRedeemSuccessSubtitle, "50", "UPI ID"), status.binding.subtitle.getText().toString());
        assertEquals(10.5, masterRequest("GET", "users/" + id, null).getDouble("paisa"), 0);
        // The status sheet's button leads to the withdrawal history screen, which the await below
        // confirms.
        click(status.binding.positiveButton);
        await(() -> destination(activity) == R.id.withdrawalHistoryFragment);

        // 10.5 left: the same reward now shows the shortfall, rounded up.
        activity.onBackPressed();
        // openReward selects the wallet tab itself, so the path restarts from the tab wherever
        // back lands, and it waits for the new balance "10.50".
        openUpiReward(activity, "10.50");
        InsufficientCoinsBottomSheet insufficient = (InsufficientCoinsBottomSheet) sheet(activity, "InsufficientCoinsBottomSheet");
        // Worked number: the reward costs 50 and the balance is 10.5, so the shortfall is 39.5,
        // shown as "40".
        assertEquals(activity.getString(R.string.setInsufficientCoins, "40"), insufficient.binding.subtitle.getText().toString());

        // A list sent again with a new price for the same reward redraws its row.
        RewardList upi = repository.subListLiveData.getValue().get(0);
        // Built from the current first reward's getters, with some arguments given as constants,
        // among them 60, the value the redrawn row must then show. The list is set on the LiveData
        // directly, without going through the server.
        repository.subListLiveData.setValue(Collections.singletonList(new RewardList(true, 1, upi.isAccRequired(), false, upi.getPriority(),
                "UPI 50", false, 50, upi.getInstruction(), 60, upi.getGame(), upi.getReward_no(), "ALL", 0, upi.getTitle(), upi.getIcon(),
                upi.getTag(), upi.getImage(), upi.getInput_value(), upi.getAccount_text(), upi.getInput_type(), upi.getInput_length_min(),
                upi.getInput_length_max(), upi.getFees())));
        RecyclerView rewards = (RecyclerView) find(screen(activity), R.id.recyclerView);
        // The view holder is looked up inside the lambda, so each poll reads the row as it is
        // currently bound.
        await(() -> text(rewards.findViewHolderForAdapterPosition(0).itemView, R.id.coins).equals(activity.getString(R.string.setCoins, "60")));
    }

    @Test
    public void aFormWithoutAnInputTypeChecksTheTypedLength() throws Exception {
        // A reward of a country of its own, so only this test's user sees it.
        String country = "T-" + UUID.randomUUID();
        // The reward is posted with a 4 to 6 length range and no input_type, so the form can only
        // check the typed length.
        masterRequest("POST", "classes/Rewards", new JSONObject().put("reward_no", country).put("game", country).put("title", "Gamer Card")
                .put("name", "Gamer Card").put("coin", 1).put("inr", 1).put("input_value", "1").put("isActive", true).put("isDebug", false)
                .put("version", 0).put("country", country).put("isAccRequired", true).put("account_text", "Gamer ID").put("fees", 0)
                .put("input_length_min", 4).put("input_length_max", 6).put("priority", 9).put("order_value", 1));
        // The user gets the same made-up country, and the wallet is then expected to list 4
        // categories, against 3 in the UPI test.
        MainActivity activity = ScreensTest.startWith("t-ui-" + UUID.randomUUID(), new JSONObject().put("paisa", 5.5).put("country", country));
        openReward(activity, "5.50", "Gamer Card", 4);
        await(() -> destination(activity) == R.id.walletGenericFragment);
        EditText input = ((TextInputLayout) find(screen(activity), R.id.userInput)).getEditText();
        View redeem = find(screen(activity), R.id.positive_button);
        // Three lengths around the 4 to 6 range: 3 is below it, 4 is at the minimum, and 7 is
        // above the maximum.
        String[] typed = {"abc", "abcd", "abcdefg"};
        boolean[] enabled = {false, true, false};
        for (int i = 0; i < typed.length; i++) {
            input.setText(typed[i]);
            // The typed text is the assertion message, so a failure names the case that broke.
            assertEquals(typed[i], enabled[i], redeem.isEnabled());
        }
    }

    /** Wallet tab (showing balance) → "UPI Cash" → its one reward. */
    private static void openUpiReward(MainActivity activity, String balance) throws Exception {
        openReward(activity, balance, "UPI Cash", 3);
    }

    /** Wallet tab (showing balance, categories in all) → the category titled title → its one reward. */
    private static void openReward(MainActivity activity, String balance, String title, int categoryCount) throws Exception {
        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_wallet);
        // The destination and the shown balance are both required before any row is read, so the
        // list belongs to the freshly loaded wallet screen.
        await(() -> destination(activity) == R.id.navigation_wallet
                && text(screen(activity).requireView(), R.id.coins_textview).equals(balance));
        RecyclerView categories = (RecyclerView) find(screen(activity), R.id.recyclerView);
        // Waiting for the exact category count means the title scan below runs over loaded rows.
        // The scan has no upper bound and relies on the title being among them.
        await(() -> categories.getAdapter().getItemCount() == categoryCount);
        int index = 0;
        while (!text(row(categories, index), R.id.title).equals(title)) index++;
        click(row(categories, index));
        await(() -> destination(activity) == R.id.walletSubListFragment);
        RecyclerView rewards = (RecyclerView) find(screen(activity), R.id.recyclerView);
        // The chosen category must hold exactly one reward, and that row is tapped to open the
        // form.
        await(() -> rewards.getAdapter().getItemCount() == 1);
        click(row(rewards, 0));
    }
}
