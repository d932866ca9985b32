// Stand-in for CPX Research's configuration.
package com.makeopinion.cpxresearchlib.models;

public class CPXConfiguration {
    public final String userId;

    CPXConfiguration(String userId) {
        this.userId = userId;
    }
}
