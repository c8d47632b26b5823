/*
 * Streams a downloaded response body into a file in the public Downloads directory on a background
 * thread, then reports the file path or a failure message to a listener on the main thread.
 * doInBackground hands the first argument to saveFile, which records any failure in two fields
 * instead of throwing. onPostExecute reads those fields and makes one listener call, and a
 * cancelled task reports through onFailure instead.
 */
package com.beldetia.radio.mobile.app.studioeast.document;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class WriteDocument extends AsyncTask<SaveDocument, Void, String> {
    /**
     * Gets one callback per run: onSuccess or onFailure from onPostExecute, or onFailure from
     * onCancelled, since AsyncTask runs only one of those two.
     */
    WriteDocumentListener writeDocumentListener;
    /**
     * Set on the background thread in saveFile and read in onPostExecute, which AsyncTask runs
     * after doInBackground returns.
     */
    private boolean failed;
    private String failMessage;

    public WriteDocument(WriteDocumentListener writeDocumentListener) {
        this.writeDocumentListener = writeDocumentListener;
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        writeDocumentListener.onFailure("Download canceled.");
    }

    @Override
    protected String doInBackground(SaveDocument... voids) {
        SaveDocument doc;

        // With no argument it returns null without setting failed, so the listener's onSuccess
        // receives a null path.
        if (voids.length < 1)
            return null;
        else
            doc = voids[0];

        return saveFile(doc);
    }

    @Override
    protected void onPostExecute(String path) {
        super.onPostExecute(path);
        // A failure is reported here, on the main thread, once, in place of success.
        if (failed) {
            writeDocumentListener.onFailure(failMessage);
        } else {
            writeDocumentListener.onSuccess(path);
        }
    }

    private String saveFile(SaveDocument saveDocument) {
        File file = null;
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            // mkdir creates only the last directory level; if it fails, opening the output stream
            // throws and the catch records the failure.
            File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            if (!path.exists()) {
                path.mkdir(); //Create directory if it doesn't exist
            }

            // The name is document name, owner username and container, so "notes", "user1" and
            // "pdf" give "notes-user1.pdf".
            File target = new File(path, saveDocument.getDocument().getName() +"-"+ saveDocument.getDocument().getOwner().getUsername()+"."+saveDocument.getDocument().getContainer());
            // Rejects names that resolve outside Downloads, for example a document name of "../x";
            // the thrown IOException lands in the catch below as an ordinary failure.
            if (!target.getCanonicalPath().startsWith(path.getCanonicalPath() + File.separator)) {
                throw new IOException("Invalid file name");
            }
            // Assigned only after the check, so a rejected name leaves file null and nothing
            // outside Downloads is deleted.
            file = target;

            // Each read fills up to 4096 bytes, only the count actually read is written, and -1
            // ends the stream.
            byte[] fileReader = new byte[4096];

            inputStream = saveDocument.getResponseBody().byteStream();
            outputStream = new FileOutputStream(file);

            while (true) {
                int read = inputStream.read(fileReader);

                if (read == -1) {
                    break;
                }
                outputStream.write(fileReader, 0, read);
            }
            outputStream.flush();

        } catch (IOException e) {
            e.printStackTrace();
            // After a failure the partial file is removed and no success is reported.
            failed = true;
            failMessage = e.getMessage();
        } finally {
            // A failed close also counts as a failure, but an earlier message is kept so the first
            // cause is reported.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                if (!failed) {
                    failed = true;
                    failMessage = e.getMessage();
                }
            }
        }
        // A null file means the failure came before a target was accepted, so there is nothing to
        // delete.
        if (file != null) {
            if (failed) {
                file.delete();
                return null;
            }
            return file.getPath();
        }
        return null;
    }

    public interface WriteDocumentListener {
        void onSuccess(String path);

        void onFailure(String message);

        Context getContext();
    }
}
