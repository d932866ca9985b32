// Stand-in for CPX Research's card styles.
package com.makeopinion.cpxresearchlib.models;

public enum CPXCardStyle { DEFAULT }
