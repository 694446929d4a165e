package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network interstitial listener.
 */
public interface z {
    /** Loaded. */
    void a(a_2 ad);

    /** Failed to load. */
    void a(a_2 ad, h error);

    void b(a_2 ad);

    void c(a_2 ad);

    void d(a_2 ad);

    void e(a_2 ad);
}
