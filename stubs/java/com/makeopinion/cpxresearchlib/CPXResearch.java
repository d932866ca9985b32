// Stand-in for the CPX Research survey SDK.
package com.makeopinion.cpxresearchlib;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.makeopinion.cpxresearchlib.models.CPXCardConfiguration;
import com.makeopinion.cpxresearchlib.models.CPXConfiguration;

import ai.bitlabs.sdk.OfferWallActivity;

public class CPXResearch {
    public static final Companion Companion = new Companion();
    private final CPXConfiguration configuration;

    private CPXResearch(CPXConfiguration configuration) {
        this.configuration = configuration;
    }

    public static final class Companion {
        public CPXResearch init(CPXConfiguration configuration) {
            return new CPXResearch(configuration);
        }
    }

    public void insertCPXResearchCardsIntoContainer(Activity activity, ViewGroup container, CPXCardConfiguration cardConfiguration) {
        // One plain text card stands in for the survey cards CPX Research lays out, and the card
        // configuration is ignored.
        TextView card = new TextView(activity);
        card.setText("CPX Research");
        card.setOnClickListener(v -> openSurveyList(activity));
        container.removeAllViews();
        container.addView(card);
    }

    public void openSurveyList(Activity activity) {
        OfferWallActivity.open(activity, "CPX Research", configuration.userId, null);
    }
}
