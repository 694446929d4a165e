package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network native-ad listener.
 */
public interface as {
    /** Loaded. */
    void a(a_2 ad);

    /** Failed to load. */
    void a(a_2 ad, h error);

    void b(a_2 ad);

    void c(a_2 ad);

    void d(a_2 ad);
}
