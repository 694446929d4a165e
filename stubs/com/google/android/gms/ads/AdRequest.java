package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads request: carries nothing, as no ad is ever served.
 */
public class AdRequest {
    AdRequest() {
    }

    /**
     * Builds a request.
     */
    public static class Builder {
        /**
         * The builder methods ignore their arguments and the built request carries nothing, unlike
         * the library's request.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public Builder tagForChildDirectedTreatment(boolean childDirected) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
