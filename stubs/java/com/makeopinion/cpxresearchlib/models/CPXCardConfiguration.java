// Stand-in for CPX Research's survey card configuration.
package com.makeopinion.cpxresearchlib.models;

public class CPXCardConfiguration {

    /**
     * Each setter ignores its value, unlike CPX Research's builder, which keeps it for the card.
     */
    public static class Builder {
        public Builder accentColor(int color) { return this; }
        public Builder backgroundColor(int color) { return this; }
        public Builder starColor(int color) { return this; }
        public Builder inactiveStarColor(int color) { return this; }
        public Builder textColor(int color) { return this; }
        public Builder cornerRadius(float radius) { return this; }
        public Builder paddingHorizontal(float padding) { return this; }
        public Builder paddingBottom(float padding) { return this; }
        public Builder paddingTop(float padding) { return this; }
        public Builder cpxCardStyle(CPXCardStyle style) { return this; }
        public Builder hideCurrencyName(boolean hide) { return this; }

        public CPXCardConfiguration build() {
            return new CPXCardConfiguration();
        }
    }
}
