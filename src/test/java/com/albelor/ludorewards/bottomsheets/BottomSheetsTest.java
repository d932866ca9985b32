/*
 * Exercises the app's bottom sheets in isolation on a plain AppCompatActivity that uses the app
 * theme, under Robolectric. The show and click helpers both idle the main looper after acting, so
 * fragment transactions, dismissals and listener callbacks have run before any assertion. Each
 * sheet's listener is attached after the sheet is shown, so the sheets must read their listener at
 * click time. The calls list collects callbacks from every sheet shown in one test, so its
 * assertions count cumulative entries.
 */
package com.albelor.ludorewards.bottomsheets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.albelor.ludorewards.R;
import com.albelor.ludorewards.enums.SurveyTaskEnum;
import com.albelor.ludorewards.models.Offers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BottomSheetsTest {

    AppCompatActivity host;
    /**
     * JUnit builds a new instance for each test, so this list starts empty in every test.
     */
    final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set on the not yet created activity, so it is in place before setup() runs
        // onCreate and inflates views.
        controller.get().setTheme(R.style.Theme_LudoRewards);
        host = controller.setup().get();
    }

    private void show(DialogFragment sheet, Bundle args) {
        sheet.setArguments(args);
        sheet.show(host.getSupportFragmentManager(), "sheet");
        // DialogFragment.show only commits a transaction; idling runs it, so the sheet's binding
        // exists when the caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes alternating keys and values; for example, args("title", "t") yields one string entry.
     * An odd count would index past the end at i + 1. Non-string values such as the icon are put
     * separately.
     */
    private static Bundle args(String... keysAndValues) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        return bundle;
    }

    private DialogBottomSheet showDialogSheet() {
        Bundle bundle = args("title", "Login Failed!", "subtitle", "Try again.", "button", "Retry");
        bundle.putInt("icon", R.drawable.ic_failed);
        DialogBottomSheet sheet = new DialogBottomSheet();
        // Made non-cancelable before showing, so only the sheet's own buttons close it.
        sheet.setCancelable(false);
        show(sheet, bundle);
        sheet.setOnClickListener(new DialogBottomSheet.OnClickListener() {
            @Override
            public void onAcceptClicked(View view) {
                calls.add("accept");
            }

            @Override
            public void onCloseClicked(View view) {
                calls.add("close");
            }
        });
        return sheet;
    }

    @Test
    public void dialogSheetShowsItsArgumentsAndItsButtonsReachTheListener() {
        DialogBottomSheet sheet = showDialogSheet();
        assertEquals("Login Failed!", sheet.binding.title.getText().toString());
        assertEquals("Try again.", sheet.binding.subtitle.getText().toString());
        assertEquals("Retry", sheet.binding.positiveButton.getText().toString());
        click(sheet.binding.positiveButton);
        // The positive button both reports "accept" and dismisses the sheet.
        assertFalse(sheet.isAdded());

        // A second sheet reports to the same list, so the list now holds both callbacks in click
        // order.
        click(showDialogSheet().binding.closeIcon);
        assertEquals(List.of("accept", "close"), calls);

        // Shown without a listener, as the games tab does, it still closes itself.
        DialogBottomSheet plain = new DialogBottomSheet();
        show(plain, args("title", "t"));
        click(plain.binding.positiveButton);
        assertFalse(plain.isAdded());
    }

    @Test
    public void disclosureMustBeAcceptedToGoOn() {
        DisclosureBottomSheet sheet = new DisclosureBottomSheet();
        sheet.setCancelable(false);
        show(sheet, null);
        sheet.setOnAcceptClickListener(view -> calls.add("sign-in"));
        click(sheet.binding.disclosureAgreeBtn);
        assertEquals(List.of("sign-in"), calls);

        sheet = new DisclosureBottomSheet();
        show(sheet, null);
        sheet.setOnAcceptClickListener(view -> calls.add("sign-in"));
        // Cancel finishes the host activity instead of calling the listener, so the count stays at
        // the 1 entry left by the first sheet.
        click(sheet.binding.disclosureCancelBtn);
        assertTrue(host.isFinishing());
        assertEquals(1, calls.size());
    }

    @Test
    public void offersSheetListsTheOffersAndReportsTheTappedOne() {
        List<Offers> list = List.of(new Offers(SurveyTaskEnum.SURVEY_BITLABS, "Bit Survey", "Complete Survey", R.drawable.ic_bitlabs),
                new Offers(SurveyTaskEnum.SURVEY_CPX, "CPX Survey", "Complete Survey", R.drawable.ic_cpx));
        // The offers come in through the constructor, while the title still comes through the
        // arguments bundle.
        OffersBottomSheet sheet = new OffersBottomSheet(list);
        show(sheet, args("title", "Survey Offers"));
        List<Offers> tapped = new ArrayList<>();
        sheet.setOnClickListener(tapped::add);
        // One child row is added for each offer, in list order, so index 1 is the CPX offer.
        assertEquals(2, sheet.binding.container.getChildCount());
        View row = sheet.binding.container.getChildAt(1);
        assertEquals("CPX Survey", ((TextView) row.findViewById(R.id.title)).getText().toString());
        click(row);
        // The listener receives the very Offers object that was passed in for that row.
        assertEquals(List.of(list.get(1)), tapped);
    }
}
