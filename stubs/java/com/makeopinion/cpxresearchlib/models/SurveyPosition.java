// Stand-in for CPX Research's banner positions.
package com.makeopinion.cpxresearchlib.models;

public enum SurveyPosition { SideRightNormal }
