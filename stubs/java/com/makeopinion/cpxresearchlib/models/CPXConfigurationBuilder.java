// Stand-in for CPX Research's configuration builder.
package com.makeopinion.cpxresearchlib.models;

public class CPXConfigurationBuilder {
    private final String userId;

    /**
     * Only userId is kept; CPX Research's builder also uses appId, secureHash and style.
     */
    public CPXConfigurationBuilder(String appId, String userId, String secureHash, CPXStyleConfiguration style) {
        this.userId = userId;
    }

    public CPXConfiguration build() {
        return new CPXConfiguration(userId);
    }
}
