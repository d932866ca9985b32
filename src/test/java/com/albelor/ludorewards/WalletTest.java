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
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.parse.ParseUser;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

import java.util.UUID;

/** The wallet's redeem job, from the reward categories to the server's answer (seeded catalogue). */
public class WalletTest extends AppTestBase {

    @Before
    public void freshRepository() throws Exception {
        new ScreensTest().freshRepository();
    }

    @Test
    public void categoriesListFormConfirmRedeemThenTheShortfall() throws Exception {
        MainActivity activity = ScreensTest.startWith("t-ui-" + UUID.randomUUID(), new JSONObject().put("paisa", 60.5));
        String id = ParseUser.getCurrentUser().getObjectId();
        openUpiReward(activity, "60.50");
        await(() -> destination(activity) == R.id.walletGenericFragment);

        Fragment form = screen(activity);
        EditText input = ((TextInputLayout) find(form, R.id.userInput)).getEditText();
        View redeem = find(form, R.id.positive_button);
        assertFalse(redeem.isEnabled());
        input.setText("name");
        assertFalse(redeem.isEnabled());
        input.setText("name@bank");
        assertTrue(redeem.isEnabled());
        click(redeem);
        click(((ConfirmRewardBottomSheet) sheet(activity, "ConfirmRewardBottomSheet")).binding.positiveButton);
        await(() -> sheet(activity, "RedeemSuccessfulBottomSheet") != null);
        RedeemStatusBottomSheet status = (RedeemStatusBottomSheet) sheet(activity, "RedeemSuccessfulBottomSheet");
        assertEquals(activity.getString(R.string.setRedeemSuccessSubtitle, "50", "UPI ID"), status.binding.subtitle.getText().toString());
        assertEquals(10.5, masterRequest("GET", "users/" + id, null).getDouble("paisa"), 0);
        click(status.binding.positiveButton);
        await(() -> destination(activity) == R.id.withdrawalHistoryFragment);

        // 10.5 left: the same reward now shows the shortfall.
        activity.onBackPressed();
        openUpiReward(activity, "10.50");
        InsufficientCoinsBottomSheet insufficient = (InsufficientCoinsBottomSheet) sheet(activity, "InsufficientCoinsBottomSheet");
        assertEquals(activity.getString(R.string.setInsufficientCoins, "39"), insufficient.binding.subtitle.getText().toString());
    }

    /** Wallet tab (showing balance) → "UPI Cash" → its one reward. */
    private static void openUpiReward(MainActivity activity, String balance) throws Exception {
        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_wallet);
        await(() -> destination(activity) == R.id.navigation_wallet
                && text(screen(activity).requireView(), R.id.coins_textview).equals(balance));
        RecyclerView categories = (RecyclerView) find(screen(activity), R.id.recyclerView);
        await(() -> categories.getAdapter().getItemCount() == 3);
        int upi = 0;
        while (!text(row(categories, upi), R.id.title).equals("UPI Cash")) upi++;
        click(row(categories, upi));
        await(() -> destination(activity) == R.id.walletSubListFragment);
        RecyclerView rewards = (RecyclerView) find(screen(activity), R.id.recyclerView);
        await(() -> rewards.getAdapter().getItemCount() == 1);
        click(row(rewards, 0));
    }
}
