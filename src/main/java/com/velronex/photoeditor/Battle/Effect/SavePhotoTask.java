/*
 * Saves the edited image off the UI thread, then routes to the share screen. onPreExecute shows a
 * progress dialog, the background step stores saveImage's path in pendingPath, and onPhotoSaved
 * clears the preview. It then shows an error toast, the loaded interstitial, or runs the
 * scan-and-share sequence.
 */
package com.velronex.photoeditor.Battle.Effect;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.File;

class SavePhotoTask extends AsyncTask {
    final Activity_Main_Editor activity;

    SavePhotoTask(Activity_Main_Editor activity_Main_Editor) {
        this.activity = activity_Main_Editor;
    }

    protected String savePhoto(Void... params) {
        try {
            // If the save throws, pendingPath is not assigned here and keeps its earlier
            // value.
            this.activity.pendingPath = this.activity.saveImage();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        // The result is carried by pendingPath on the activity, not by this return value.
        return "";
    }

    @SuppressLint({"ShowToast", "UseValueOf"})
    protected void onPhotoSaved(String s) {
        if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
            this.activity.progressDialog.dismiss();
        }
        this.activity.previewImage.setImageBitmap(null);
        this.activity.toolbarReady = false;
        // An empty pendingPath means nothing was saved; pendingPath must already be non-null at
        // this point.
        if (this.activity.pendingPath.equals("")) {
            Toast.makeText(this.activity, "Couldn't save photo, error", Toast.LENGTH_SHORT).show();
        } else if (this.activity.interstitialAd.isLoaded()) {
            this.activity.interstitialAd.show();
        } else {
            new MediaScanner(this.activity, this.activity.getApplicationContext(), new File(this.activity.pendingPath), new Integer(0).toString());
            this.activity.loadAd2();
            Intent intent = new Intent().setClass(this.activity, Activity_Share.class);
            intent.setData(Uri.parse(this.activity.pendingPath));
            this.activity.startActivity(intent);
        }
    }

    /**
     * These overrides bridge the raw AsyncTask types to the typed helpers. doInBackground runs on
     * a worker thread, and onPreExecute and onPostExecute run on the UI thread.
     */
    @Override
    protected Object doInBackground(Object... params) {
        return savePhoto((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        onPhotoSaved((String) result);
    }

    @Override
    protected void onPreExecute() {
        // The dialog is kept on the activity so onPhotoSaved can dismiss it, and touches outside
        // it do not close it.
        this.activity.progressDialog = new ProgressDialog(this.activity, 2);
        this.activity.progressDialog.setMessage("Please wait ...");
        this.activity.progressDialog.setCanceledOnTouchOutside(false);
        this.activity.progressDialog.show();
        this.activity.toolbarReady = true;
    }
}
