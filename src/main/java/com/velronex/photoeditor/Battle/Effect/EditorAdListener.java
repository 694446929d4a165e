/*
 * Runs when the editor's interstitial closes. If a save was requested, it reloads the ad, scans
 * the saved file and opens Activity_Share with pendingPath; otherwise it finishes the editor.
 */
package com.velronex.photoeditor.Battle.Effect;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.ads.AdListener;

import java.io.File;

class EditorAdListener extends AdListener {
    final Activity_Main_Editor activity;

    EditorAdListener(Activity_Main_Editor activity_Main_Editor) {
        this.activity = activity_Main_Editor;
    }

    @Override
    @SuppressLint({"UseValueOf"})
    public void onAdClosed() {
        if (this.activity.saveRequested) {
            this.activity.loadAd2();
            // This is the same scan-and-share sequence SavePhotoTask runs when no interstitial is
            // loaded, so both paths end on the share screen.
            new MediaScanner(this.activity, this.activity.getApplicationContext(), new File(this.activity.pendingPath), new Integer(0).toString());
            Intent intent = new Intent().setClass(this.activity, Activity_Share.class);
            intent.setData(Uri.parse(this.activity.pendingPath));
            this.activity.startActivity(intent);
        } else {
            this.activity.finish();
        }
    }
}
