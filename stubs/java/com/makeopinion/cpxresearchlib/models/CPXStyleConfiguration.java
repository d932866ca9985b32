// Stand-in for CPX Research's survey banner style.
package com.makeopinion.cpxresearchlib.models;

public class CPXStyleConfiguration {
    public CPXStyleConfiguration(SurveyPosition position, String text, int textSize, String textColor, String backgroundColor, boolean roundedCorners) {
    }
}
