/*
 * Shares the saved image. It resolves imagePath to a media store Uri through
 * Activity_Share.getMediaStoreUri and offers it in a SEND chooser to apps that accept images.
 */
package com.velronex.photoeditor.Battle.Effect;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

class ShareClickListener implements View.OnClickListener {
    final Activity_Share activity;

    ShareClickListener(Activity_Share activity_Share) {
        this.activity = activity_Share;
    }

    @Override
    public void onClick(View view) {
        try {
            Uri uri = Activity_Share.getMediaStoreUri(this.activity.getApplicationContext(), new File(this.activity.imagePath));
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("image/*");
            intent.putExtra("android.intent.extra.STREAM", uri);
            Intent createChooser = Intent.createChooser(intent, "Share");
            // Any exception, such as one thrown while resolving the Uri, ends the click silently.
            createChooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.activity.startActivity(createChooser);
        } catch (Exception e) {
        }
    }
}
