/*
 * Asks the system media scanner to index one file. The constructor records the absolute path and
 * connects, the connected callback submits the scan, and the completion callback disconnects, so
 * each instance handles a single scan.
 */
package com.velronex.photoeditor.Battle.Effect;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

final class MediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {
    final Activity_Main_Editor activity;
    private String filePath;
    private String mimeType;
    private MediaScannerConnection scanner;

    public MediaScanner(Activity_Main_Editor act, Context context, File mediaFile, String mimeType) {
        this.activity = act;
        this.filePath = mediaFile.getAbsolutePath();
        this.scanner = new MediaScannerConnection(context, this);
        this.scanner.connect();
    }

    @Override
    public void onMediaScannerConnected() {
        this.scanner.scanFile(this.filePath, this.mimeType);
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // Disconnecting here releases the scanner connection as soon as the one scan finishes.
        this.scanner.disconnect();
    }
}
