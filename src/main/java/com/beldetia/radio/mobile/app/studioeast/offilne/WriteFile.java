/*
 * Saves downloaded response bodies to files on a background thread and reports one overall success
 * or failure to a listener. Each WriteModel is written to dir/id, with the id taken from its model
 * and the directory fixed at construction, while the listener supplies the Context used to build
 * paths. A failed write sets a shared flag but does not stop the remaining models, and the
 * listener hears onFailure if any write failed or the task was cancelled.
 */
package com.beldetia.radio.mobile.app.studioeast.offilne;

import android.content.Context;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class WriteFile extends AsyncTask<WriteModel, Void, Boolean> {

    WriteFileListener writeFileListener;
    String dir;
    /**
     * Set by saveFile on any IOException and read once after every save has run; nothing resets
     * it, so one failure marks the whole batch as failed.
     */
    private boolean writeFailed;

    public WriteFile(String dir, WriteFileListener writeFileListener) {
        this.writeFileListener = writeFileListener;
        this.dir = dir;
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        writeFileListener.onFailure();
    }

    @Override
    protected Boolean doInBackground(WriteModel... writeModels) {
        for (WriteModel writeModel : writeModels) {
            saveFile(writeModel);
        }
        // The result is false when any save caught an IOException.
        return !writeFailed;
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        super.onPostExecute(aBoolean);
        if (aBoolean) {
            writeFileListener.onSuccess();
        } else {
            writeFileListener.onFailure();
        }
    }

    private void saveFile(WriteModel writeModel) {
        try {

            // mkdir creates only this last directory level; the files directory above it comes
            // from the Context.
            File direct = new File(OfflineUtils.getPathRoot(writeFileListener.getContext(), dir, false));
            if (!direct.exists()) {
                direct.mkdir();
            }
            File file = new File(OfflineUtils.getLocalPath(writeFileListener.getContext(), dir, writeModel.getModel().getId()));

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                // Copies in 4096-byte chunks until read returns -1, writing only the count
                // actually read so a short final chunk adds no stale bytes.
                byte[] fileReader = new byte[4096];
                inputStream = writeModel.getResponseBody().byteStream();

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
                writeFailed = true;

            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            writeFailed = true;
        }
    }

    public interface WriteFileListener {
        void onSuccess();

        void onFailure();

        Context getContext();
    }
}
