package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network ad error: says why no ad was served.
 */
public class h {
    private final String message;

    h(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return this.message;
    }
}
