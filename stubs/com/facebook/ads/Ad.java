package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network ad type: what every ad is to its listener.
 */
public interface Ad {
}
