package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network ad error: says why no ad was served.
 */
public class AdError {
    /**
     * Only a message is kept; the library's AdError also carries an error code.
     */
    private final String message;

    AdError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return this.message;
    }
}
