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
    public void categoriesListFormConfirmRedeemAndTheShortfall() throws Exception {
        // The live row holds 60 paisa, so the list lets the 50-paisa UPI reward through; the
        // signed-in user is made to hold 30, and the form compares the price with that.
        MainActivity activity = ScreensTest.startWith("t-ui-" + UUID.randomUUID(), new JSONObject().put("paisa", 60));
        String id = ParseUser.getCurrentUser().getObjectId();
        ParseUser.getCurrentUser().put("paisa", 30);
        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_wallet);
        await(() -> destination(activity) == R.id.navigation_wallet
                && text(screen(activity).requireView(), R.id.coins_textview).equals("60.00"));
        RecyclerView categories = (RecyclerView) find(screen(activity), R.id.recyclerView);
        await(() -> categories.getAdapter().getItemCount() == 3);
        int upi = 0;
        while (!text(row(categories, upi), R.id.title).equals("UPI Cash")) upi++;
        click(row(categories, upi));
        await(() -> destination(activity) == R.id.walletSubListFragment);
        RecyclerView rewards = (RecyclerView) find(screen(activity), R.id.recyclerView);
        await(() -> rewards.getAdapter().getItemCount() == 1);
        click(row(rewards, 0));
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
        InsufficientCoinsBottomSheet insufficient = (InsufficientCoinsBottomSheet) sheet(activity, "InsufficientCoinsBottomSheet");
        assertEquals(activity.getString(R.string.setInsufficientCoins, "20"), insufficient.binding.subtitle.getText().toString());
        insufficient.dismiss();

        ParseUser.getCurrentUser().revert("paisa");
        click(redeem);
        click(((ConfirmRewardBottomSheet) sheet(activity, "ConfirmRewardBottomSheet")).binding.positiveButton);
        await(() -> sheet(activity, "RedeemSuccessfulBottomSheet") != null);
        RedeemStatusBottomSheet status = (RedeemStatusBottomSheet) sheet(activity, "RedeemSuccessfulBottomSheet");
        assertEquals(activity.getString(R.string.setRedeemSuccessSubtitle, "50", "UPI ID"), status.binding.subtitle.getText().toString());
        assertEquals(10, masterRequest("GET", "users/" + id, null).getInt("paisa"));
        click(status.binding.positiveButton);
        await(() -> destination(activity) == R.id.withdrawalHistoryFragment);
    }
}
