// Stand-in for Pollfish's init parameters.
package com.pollfish.builder;

public class Params {
    public final String requestUUID;

    private Params(String requestUUID) {
        this.requestUUID = requestUUID;
    }

    public static class Builder {
        private String requestUUID;

        public Builder(String apiKey) {
        }

        /**
         * Both modes are ignored here; Pollfish's builder applies them.
         */
        public Builder rewardMode(boolean rewardMode) { return this; }
        public Builder offerwallMode(boolean offerwallMode) { return this; }

        public Builder requestUUID(String requestUUID) {
            this.requestUUID = requestUUID;
            return this;
        }

        public Params build() {
            return new Params(requestUUID);
        }
    }
}
