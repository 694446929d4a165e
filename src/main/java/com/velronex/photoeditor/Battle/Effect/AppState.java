/*
 * Process-wide static holder for the screen dimensions and the web base address, plus a
 * connectivity check that any screen can call with its own Context.
 */
package com.velronex.photoeditor.Battle.Effect;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Values shared by the screens: the screen size, the network check and the base address of the
 * start and exit web pages.
 */
public class AppState {

    /**
     * Zero until some code assigns it; being static, every activity in the process sees the same
     * values.
     */
    public static int screenWidth;
    public static int screenHeight;
    /** Base address of the web pages: a setting that points at this machine. */
    public static String baseUrl = "http://127.0.0.1:8080/";

    /**
     * True when there is an active network that is connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, and that counts as
        // offline here.
        return networkInfo != null && networkInfo.isConnected();
    }
}
