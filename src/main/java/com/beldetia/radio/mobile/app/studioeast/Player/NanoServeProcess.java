/*
 * Serves audio and cover bytes to a local NanoHTTPD server and honours simple "bytes=start-end"
 * range headers. pipe starts a Retrofit download and then waits until a callback or the progress
 * listener sets canStream, and only then answers through serveFiles. The progress listener writes
 * each buffer it receives into numbered chunk files (1, 2, ...) in a folder named by id under the
 * app's external files directory. serveFiles reads those chunks back into one array. The volatile
 * flags canStream and isFailure, mCount, outputStream and nanoServe.currentContentLength are
 * shared between the server thread and the download threads, so pipe opens chunk 1 before it
 * enqueues the call. serveFilesSession and serveImageSession answer from byte arrays stored in
 * Realm instead, and serveFile answers from a single file on disk.
 */
package com.beldetia.radio.mobile.app.studioeast.Player;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.beldetia.radio.mobile.app.studioeast.IOUtil;
import com.beldetia.radio.mobile.app.studioeast.Realm.model.CoverImage;
import com.beldetia.radio.mobile.app.studioeast.Realm.model.MusicFile;
import com.beldetia.radio.mobile.app.studioeast.SvaraApplication;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.audio.AudioService;

import io.realm.Realm;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import okhttp3.ResponseBody;

import okio.Buffer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NanoServeProcess {
    private final static String TAG = "NanoServe";
    private byte[] mGbyte;
    /**
     * Names the chunk folder that serveFiles and pipeFile read and the progress listener writes;
     * the id parameters of pipe and serveFilesSession hide this field inside those methods.
     */
    private String id = "";
    NanoServe nanoServe;
    /**
     * Set to true by the call callbacks or the progress listener and polled by the wait loop in
     * pipe; it is volatile so the waiting server thread sees writes made on the download threads.
     */
    volatile boolean canStream = false;
    /**
     * pipe reads this only after canStream is true: a true value turns the request into 403
     * FORBIDDEN instead of serving the chunks.
     */
    volatile boolean isFailure = false;
    /**
     * When this is true, pipe starts no new download; pipe sets it from whether chunk 1 already
     * exists, and onFailure clears it.
     */
    boolean isFacthing = false;
    /**
     * Set by each progress update to a stream over that update's buffer.
     */
    InputStream inputStream = null;
    /**
     * The open chunk file. pipe opens it for chunk 1, the listener swaps it on rollover and closes
     * it when bytesRead is -1.
     */
    OutputStream outputStream = null;
    /**
     * Number of the chunk file being written, starting at 1; the listener also tests it to decide
     * whether to write the marker.
     */
    int mCount = 1 ;
    /**
     * 204800 bytes; used both as the size of the listener's read array and as the per-chunk
     * threshold for rollover.
     */
    long savedByte = 200*1024; //Byte

    public NanoServeProcess(String id, NanoServe nanoServe){
        this.id = id;
        this.nanoServe = nanoServe;
        mGbyte = new byte[0];
    }

    /**
     * Canonical paths resolve ".." and links before the comparison. Matching the base itself or
     * base plus a separator keeps a sibling such as base "/x/files" versus "/x/files2/a" outside.
     * Any IOException counts as outside.
     */
    private static boolean isInsideFilesDir(File file) {
        try {
            String base = new File(String.valueOf(SvaraApplication.getAppContext().getExternalFilesDir(null))).getCanonicalPath();
            String path = file.getCanonicalPath();
            return path.equals(base) || path.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Serves the file at its own length, because a fileLength of 0 makes the five-argument form
     * fall back to file.length().
     */
    private NanoHTTPD.Response serveFile( String uri, Map<String, String> header, File file, String mime )
    {
        return serveFile(uri, header, file, mime, 0);
    }

    /**
     * Builds a 200, 206, 304, 416 or 403 response for one file on disk. It uses fileLength as the
     * total size unless fileLength is 0, parses the Range header, and sets ETag on every response
     * except 304 and 403.
     */
    private  NanoHTTPD.Response serveFile( String uri, Map<String, String> header, File file, String mime, int fileLength)
    {
        NanoHTTPD.Response res;
        Log.e(TAG, "serveFile");
        Log.e(TAG, "uri: " + uri);
        Log.e(TAG, "header: " + header.values());
        try
        {
            // Calculate etag
            String etag = Integer.toHexString(( file.getAbsolutePath() +
                    file.lastModified() + "" + file.length() ).hashCode());

            // Support (simple) skipping:
            long startFrom = 0;
            long endAt = -1;
            String range = header.get( "range" );
            if ( range != null )
            {
                // Only the "bytes=" form is parsed; any other Range value leaves startFrom 0 and
                // endAt -1, which is still treated as a range request for the whole length.
                if ( range.startsWith( "bytes=" ))
                {
                    range = range.substring( "bytes=".length());
                    int minus = range.indexOf( '-' );
                    try {
                        // For "bytes=100-", startFrom is set to 100 before parsing the empty end
                        // throws, so endAt stays -1 and is read as an open end. For "bytes=-500",
                        // the '-' is at index 0, so nothing is parsed.
                        if ( minus > 0 ) {
                            startFrom = Long.parseLong( range.substring( 0, minus ));
                            endAt = Long.parseLong( range.substring( minus + 1 ));
                        }
                    }
                    catch ( NumberFormatException e2 ) {}
                }
            }

            // Change return code and add Content-Range header when skipping is requested
            long dataLen = (fileLength );
            if (fileLength == 0){
                dataLen = file.length();
            }
            if ( range != null && startFrom >= 0 )
            {
                // A start at or past the end, e.g. 1000 for a 1000-byte length, gives 416 with no
                // body.
                if ( startFrom >= dataLen )
                {
                    res = NanoServe.createResponse(NanoHTTPD.Response.Status.RANGE_NOT_SATISFIABLE, "text/plain", null );
                    res.addHeader( "Content-Range", "bytes 0-0/" + dataLen);
                    res.addHeader( "ETag", etag);
                }
                else
                {
                    // Example: for a length of 1000 and "bytes=100-", endAt becomes 999 and newLen
                    // becomes 900, sent as "bytes 100-999/1000".
                    if ( endAt < 0 ){
                        endAt = dataLen - 1;
                    }
                    long newLen = endAt - startFrom + 1;
                    if ( newLen < 0 ){
                        newLen = 0;
                    }

                    final long dataLen2 = newLen;
                    // available() reports the range length newLen rather than what is left in the
                    // file, so a reader that sizes by available() sees only the requested span.
                    FileInputStream fis = new FileInputStream( file ) {
                        @Override
                        public int available() throws IOException {
                            return (int)dataLen2;
                        }
                    };
                    // Positions the stream at the first requested byte before it is handed to the
                    // response.
                    fis.skip( startFrom );
                    res = NanoServe.createResponse(NanoHTTPD.Response.Status.PARTIAL_CONTENT, mime, fis  );
                    res.addHeader( "Content-Length", "" + newLen);
                    res.addHeader( "Content-Range", "bytes " + startFrom + "-" +
                            endAt + "/" + dataLen);
                    res.addHeader( "ETag", etag);

                }
            }
            else
            {
                // Without a range, an If-None-Match equal to the current ETag gives 304 with no
                // body.
                if ( etag.equals( header.get ( "if-none-match" )))
                {
                    res = NanoServe.createResponse(NanoHTTPD.Response.Status.NOT_MODIFIED, mime, null );
                }
                else
                {
                    res = NanoServe.createResponse(NanoHTTPD.Response.Status.OK, mime, new FileInputStream(file ));
                    res.addHeader( "Content-Length", "" + dataLen);
                    res.addHeader( "ETag", etag);
                }
            }
        }
        catch( IOException ioe )
        {
            // Any IOException, including the FileNotFoundException from opening a missing file,
            // becomes 403 with no body.
            res = NanoServe.createResponse(NanoHTTPD.Response.Status.FORBIDDEN, "text/plain", null );
        }
        Log.e(TAG, "here");
        return res;
    }

    /**
     * Serves the chunks downloaded so far. The total length is taken from
     * nanoServe.currentContentLength, which the listener sets to the full download size, so a
     * response can announce more bytes than the array holds.
     */
    public NanoHTTPD.Response serveFiles(Map<String, String> header, String mime){
        String range = header.get( "range" );
        long startFrom = 0;
        long endAt = -1;
        if ( range != null ){
            if ( range.startsWith( "bytes=" ))
            {
                range = range.substring( "bytes=".length());
                int minus = range.indexOf( '-' );
                try {
                    if ( minus > 0 ) {
                        startFrom = Long.parseLong( range.substring( 0, minus ));
                        endAt = Long.parseLong( range.substring( minus + 1 ));
                    }
                }
                catch ( NumberFormatException e2 ) {}
            }
        }
        File dir = new File(SvaraApplication.getAppContext().getExternalFilesDir(null) + File.separator +  id);
        byte[] bytes =new byte[0];
        try {
            // If the folder is outside the files directory, or reading throws, bytes stays empty
            // and the ranges below are computed against an empty body.
            if (isInsideFilesDir(dir)) {
                bytes = IOUtil.readFiles(dir.listFiles(), (int)nanoServe. currentContentLength);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The total length is never allowed to be less than what was actually read, which covers
        // the case where no content length has been reported yet.
        if ( nanoServe.currentContentLength < bytes.length) {
            nanoServe.currentContentLength = bytes.length;
        }
        // fileLength is the total size, not bytes.length; it goes after the slash in
        // Content-Range.
        long fileLength = nanoServe.currentContentLength;

        NanoHTTPD.Response res;
        if ( range != null && startFrom >= 0 ) {
            Log.e("SERVER", "startFrom >= 0");
            if ( startFrom >= fileLength ){
                // Example: a total of 5000000 and "bytes=5000000-" gives 416 with "bytes
                // 0-0/5000000".
                res = NanoServe.createResponse(NanoHTTPD.Response.Status.RANGE_NOT_SATISFIABLE, "text/plain", null, fileLength );
                res.addHeader( "Content-Range", "bytes 0-0/" + fileLength );
            }
            else {
                // An open end, or one past the bytes read so far, becomes the last byte read: the
                // body can hold no more.
                if ( endAt < 0 || endAt >= bytes.length ){
                    endAt = bytes.length - 1;
                }
                // Example: with 300000 bytes read of 5000000 and "bytes=0-", endAt becomes 299999
                // and newLen becomes 300000. With nothing read, endAt is -1 and newLen is 0.
                long newLen = endAt - startFrom + 1;
                if ( newLen < 0 ){
                    newLen = 0;
                }

                ByteArrayInputStream fis = new ByteArrayInputStream( bytes);
                fis.skip( startFrom );
                // The length passed and the Content-Length are the range length, e.g. 4 for
                // "bytes=2-5", so exactly bytes startFrom..endAt are sent.
                res = NanoServe.createResponse(NanoHTTPD.Response.Status.PARTIAL_CONTENT, mime, fis, newLen );
                res.addHeader( "Content-Length", "" + newLen);
                res.addHeader( "Content-Range", "bytes " + startFrom + "-" +
                        endAt + "/" + fileLength);
            }
        }
        else {
            Log.e("SERVER", "else");
            ByteArrayInputStream fis = new ByteArrayInputStream(bytes );

            // Without a range, the status is 200 and Content-Length is the full total fileLength,
            // while the body holds only bytes; Content-Range reads "bytes 0-".
            res = NanoServe.createResponse(NanoHTTPD.Response.Status.OK, mime, fis, fileLength  );
            res.addHeader( "Content-Length", "" + fileLength);
            res.addHeader( "Content-Range", "bytes " + startFrom + "-");

        }
        Log.e(TAG, "here");
        return res;
    }

    /**
     * Serves a track stored in Realm under the given id, with the same range handling as
     * serveFiles, but measured against the stored data's own length.
     */
    public NanoHTTPD.Response serveFilesSession(String id, Map<String, String> header, String mime){
        Log.e("NanoServeProcess", "here");
        NanoHTTPD.Response res;
        MusicFile musicFile = Realm.getDefaultInstance().where(MusicFile.class).equalTo("id", id).findFirst();
        // A record not marked complete gets 500 with a zero Content-Range instead of audio.
        if (musicFile.isComplite()){
            String range = header.get( "range" );
            long startFrom = 0;
            long endAt = -1;
            if ( range != null ){
                if ( range.startsWith( "bytes=" ))
                {
                    range = range.substring( "bytes=".length());
                    int minus = range.indexOf( '-' );
                    try {
                        if ( minus > 0 ) {
                            startFrom = Long.parseLong( range.substring( 0, minus ));
                            endAt = Long.parseLong( range.substring( minus + 1 ));
                        }
                    }
                    catch ( NumberFormatException e2 ) {}
                }
            }

            Log.e(TAG, "header: " + startFrom);

            // Here the total is exactly the stored array's length, so the body and the headers
            // agree.
            long fileLength = musicFile.getData().length;

            if ( range != null && startFrom >= 0 ) {
                Log.e("SERVER", "startFrom >= 0");
                if ( startFrom >= fileLength ){
                    res = NanoServe.createResponse(NanoHTTPD.Response.Status.RANGE_NOT_SATISFIABLE, "text/plain", null, fileLength );
                    res.addHeader( "Content-Range", "bytes 0-0/" + fileLength );
                }
                else {
                    // Example: 1000 stored bytes and "bytes=100-" give endAt 999 and a length of
                    // 900.
                    if ( endAt < 0 ){
                        endAt = fileLength - 1;
                    }
                    long newLen = endAt - startFrom + 1;
                    if ( newLen < 0 ){
                        newLen = 0;
                    }

                    final long dataLen = newLen;
                    Log.e("SERVER", "header: " + musicFile.getData().length);
                    ByteArrayInputStream fis = new ByteArrayInputStream( musicFile.getData());
                    fis.skip( startFrom );
                    // As in serveFiles, the length passed and the Content-Length here are the
                    // range length, e.g. 100 for "bytes=100-199".
                    res = NanoServe.createResponse(NanoHTTPD.Response.Status.PARTIAL_CONTENT, mime, fis, dataLen );
                    res.addHeader( "Content-Length", "" + dataLen);
                    res.addHeader( "Content-Range", "bytes " + startFrom + "-" +
                            endAt + "/" + fileLength);
                }
            }
            else {
                Log.e("SERVER", "else");
                final long dataLen = fileLength;
                ByteArrayInputStream fis = new ByteArrayInputStream(musicFile.getData() );

                res = NanoServe.createResponse(NanoHTTPD.Response.Status.OK, mime, fis, dataLen  );
                res.addHeader( "Content-Length", "" + dataLen);
                res.addHeader( "Content-Range", "bytes " + startFrom + "-");

            }
        }
        else {
            res = NanoServe.createResponse(NanoHTTPD.Response.Status.INTERNAL_ERROR, "text/plain", null,0 );
            res.addHeader( "Content-Range", "bytes " + 0 + "-" + 0 + "/" + 0);
        }

        return res;
    }

    /**
     * Returns the stored cover for id as one body. A missing record or an empty cover gives 500
     * instead.
     */
    public NanoHTTPD.Response serveImageSession(String id , String mime){
        NanoHTTPD.Response res;
        CoverImage imageFile = Realm.getDefaultInstance().where(CoverImage.class).equalTo("id", id).findFirst();
        if (imageFile != null && imageFile.getCover().length > 0){
            ByteArrayInputStream fis = new ByteArrayInputStream( imageFile.getCover());
            // The whole cover is sent with status PARTIAL_CONTENT and no range handling, whatever
            // the request headers say.
            res = NanoServe.createResponse(NanoHTTPD.Response.Status.PARTIAL_CONTENT, mime, fis, imageFile.getCover().length);
            res.addHeader( "Content-Length", "" + imageFile.getCover().length);
        }
        else {
            res = NanoServe.createResponse(NanoHTTPD.Response.Status.INTERNAL_ERROR, "text/plain", null,0 );
            res.addHeader( "Content-Range", "bytes " + 0 + "-" + 0 + "/" + 0);
        }
        return res;
    }

    /**
     * Answers with all chunk bytes read so far. The start of the range only shapes the
     * Content-Range header, and Content-Length is the full total.
     */
    private NanoHTTPD.Response pipeFile(Map<String, String> headers, String mime, long fileLen, InputStream in) {
        // header: bytes=rangeStart-rangeEnd
        int range = 0;
        if (headers.containsKey("range")) {
            String contentRange = headers.get("range");
            // Takes the text between the first '=' and the first '-', e.g. "200" from
            // "bytes=200-". Parse errors and a missing '-' are not caught here.
            String startRange = contentRange.substring(contentRange.indexOf("=")+1,contentRange.indexOf("-"));
            range = Integer.parseInt(startRange);
        }

        File dir = new File(SvaraApplication.getAppContext().getExternalFilesDir(null) + File.separator +  id);
        byte[] bytes =new byte[0];
        try {
            if (isInsideFilesDir(dir)) {
                bytes = IOUtil.readFiles(dir.listFiles(), (int) nanoServe.currentContentLength);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if ( nanoServe.currentContentLength < bytes.length) {
            nanoServe.currentContentLength = bytes.length;
        }
        Log.e("SERVER", "curentContentlength: " + nanoServe.currentContentLength );
        Log.e("SERVER", "range: " + range);

        // Example: with a total of 1000 and a start of 200, remainingChunk is 800, bufLength is
        // 800 and the header reads "bytes 200-1000/1000". A start of 0 gives a bufLength equal to
        // the total.
        long remainingChunk = nanoServe.currentContentLength - range;

        Log.e("SERVER", "remainingChunk: " + remainingChunk);
        long bufLength = 0;
        if (remainingChunk >= nanoServe.currentContentLength) {
            bufLength = nanoServe.currentContentLength;
        } else {
            bufLength = remainingChunk;
        }
        Log.e("SERVER", "bufLength: " + bufLength);

        // The stream is not skipped to the range start; it begins at byte 0 of the array.
        ByteArrayInputStream fis = new ByteArrayInputStream(bytes );
        NanoHTTPD.Response res = NanoServe.createResponse(NanoHTTPD.Response.Status.PARTIAL_CONTENT, mime, fis);
        res.addHeader("Content-Length", "" + nanoServe.currentContentLength );
        // Content range
        long currentContentPos = range + bufLength;
        res.addHeader("Content-Range", "bytes " + range + "-" + currentContentPos + "/" + nanoServe.currentContentLength);
        String warning = "Inside server sent " + String.format("bytes %s-%s/%s", range, currentContentPos, nanoServe.currentContentLength );
        Log.e("SERVER", warning);
        return res;
    }

    /**
     * Ensures a download for id is under way or that chunk 1 exists, blocks until the flags allow
     * streaming, and then answers through serveFiles. The parameter id drives the checks and the
     * URL, while serveFiles reads the folder of the id field.
     */
    NanoHTTPD.Response pipe(final String id, Map<String, String> header, String mime){
        File chekDir = new File(SvaraApplication.getAppContext().getExternalFilesDir(null) + File.separator +  id);
        File chekFile = new File(SvaraApplication.getAppContext().getExternalFilesDir(null) + File.separator +  id + "/1");
        // Both the folder and its first chunk must resolve inside the external files directory;
        // otherwise the request gets 403 before any file is created.
        if (!isInsideFilesDir(chekDir) || !isInsideFilesDir(chekFile)){
            return NanoServe.createResponse(NanoHTTPD.Response.Status.FORBIDDEN, "text/plain", null );
        }
        // An existing chunk 1 counts as enough to stream at once. A missing folder or a missing
        // chunk 1 means a fresh download.
        if (!chekDir.exists()){
            chekDir.mkdirs();
            isFacthing = false;
            canStream = false;
        } else {
            //cek file
            if (chekFile.exists()){
                isFacthing = true;
                canStream = true;
            } else {
                isFacthing = false;
                canStream = false;
            }
        }
        if (!isFacthing){
            // Chunk numbering restarts at 1, and chunk 1 is opened here because the listener
            // writes into outputStream from its first update.
            mCount = 1;
            isFacthing = true;
            try {
                File outputFile = new File(SvaraApplication.getAppContext().getExternalFilesDir(null) + File.separator +  id + "/" + mCount);
                outputStream = new FileOutputStream(outputFile);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            Context context = SvaraApplication.getAppContext();
            // The progress listener is attached to the service, so each received buffer reaches
            // progresListener.update on the download side while the call is in flight.
            AudioService audioService = ServiceGenerator.createServiceAudio(AudioService.class, context, ServiceGenerator.getServerUrl() + "api/audio/sonar-music/download/" + id, progresListener);
            Call<ResponseBody> call = audioService.getAudio(ServiceGenerator.getServerUrl() + "api/audio/sonar-music/download/" + id);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                    // On success, the flags are set from an AsyncTask background thread. canStream
                    // may already be true from the listener.
                    if (response.isSuccessful()){
                        final AsyncTask<Void, Void, Void> asyncTask = new AsyncTask<Void, Void, Void>() {
                            @Override
                            protected Void doInBackground(Void... voids) {
                                canStream = true;
                                isFailure = false;
                                return null;
                            }
                        };
                        asyncTask.execute();
                    } else {
                        Log.e("Get Audio", "not success: " + response.message());
                        canStream = true;
                        isFailure = true;
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.e("Get Audio", "error: " + t);
                    canStream = true;
                    isFailure = true;
                    isFacthing = false;
                }
            });
        }
        // Waits on the calling server thread, sleeping between checks, with no timeout. It returns
        // only once a callback or the progress listener sets canStream.
        while (true){
            if (canStream){
                break;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return NanoServe.createResponse(NanoHTTPD.Response.Status.FORBIDDEN, "text/plain", null );
            }
        }
        // isFailure is read after the loop, so whichever writer set canStream last decides between
        // 403 and serving the chunks.
        if (isFailure){
            return NanoServe.createResponse(NanoHTTPD.Response.Status.FORBIDDEN, "text/plain", null );
        } else {
            return serveFiles(header, mime);
        }
    }

    /**
     * Delegates straight to serveFilesSession with the same arguments.
     */
    NanoHTTPD.Response pipeSession(String id, Map<String, String> header, String mime){
        NanoHTTPD.Response res;
        return res = serveFilesSession(id,header,mime);
    }

    /**
     * Streams nanoServe.mPipedInputStream with status 200 and the declared length
     * nanoServe.currentContentLength. The parsed range only fills the Content-Range header, and a
     * start past the total gives 416.
     */
    NanoHTTPD.Response testPipe(Map<String, String> header, String mime){
        String range = header.get( "range" );
        long startFrom = 0;
        long endAt = -1;
        if ( range != null )
        {
            if ( range.startsWith( "bytes=" ))
            {
                range = range.substring( "bytes=".length());
                int minus = range.indexOf( '-' );
                try {
                    if ( minus > 0 ) {
                        startFrom = Long.parseLong( range.substring( 0, minus ));
                        endAt = Long.parseLong( range.substring( minus + 1 ));
                    }
                }
                catch ( NumberFormatException e2 ) {}
            }
        }

        long fileLength = nanoServe.currentContentLength;

        NanoHTTPD.Response res;
        if ( range != null && startFrom >= 0 ) {
            Log.e("SERVER", "startFrom >= 0");
            if ( startFrom >= fileLength ){
                res = NanoServe.createResponse(NanoHTTPD.Response.Status.RANGE_NOT_SATISFIABLE, "text/plain", null, fileLength );
                res.addHeader( "Content-Range", "bytes 0-0/" + fileLength );
            }
            else {
                if ( endAt < 0 ){
                    endAt = fileLength - 1;
                }
                long newLen = endAt - startFrom + 1;
                if ( newLen < 0 ){
                    newLen = 0;
                }

                // The body is the whole piped stream with Content-Length set to the total,
                // alongside a chunked Transfer-Encoding header.
                res = NanoServe.createResponse(NanoHTTPD.Response.Status.OK, mime, nanoServe.mPipedInputStream, fileLength );
                res.addHeader( "Content-Length", "" + fileLength);
                res.addHeader( "Content-Range", "bytes " + startFrom + "-" + endAt + "/" + fileLength);
                res.addHeader( "Transfer-Encoding", "chunked");
            }
        }
        else {
            Log.e("SERVER", "else");
            res = NanoServe.createResponse(NanoHTTPD.Response.Status.OK, mime, nanoServe.mPipedInputStream, nanoServe.currentContentLength);
            res.addHeader( "Content-Length", "" + nanoServe.currentContentLength);
            res.addHeader( "Content-Range", "bytes " + startFrom + "-");
            res.addHeader( "Transfer-Encoding", "chunked");

        }
        Log.e(TAG, "here");
        return res;
    }

    /**
     * Copies the body into "<id>.mp3" in the external files directory, 4096 bytes per read, and
     * returns true once the stream ends. An IOException while copying, or while closing in the
     * finally block, returns false.
     */
    private boolean writeResponseBodyToDisk(ResponseBody body, String id) {
        try {
            File audioFile = new File(SvaraApplication.getAppContext().getExternalFilesDir(null) + File.separator + id + ".mp3");


            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                byte[] fileReader = new byte[4096];

                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(audioFile);

                while (true) {
                    int read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(fileReader, 0, read);

                    fileSizeDownloaded += read;

                    Log.e("Get Audio", "read: " + read + " file download: " + fileSizeDownloaded + " of " + fileSize);
                }

                outputStream.flush();

                return true;
            } catch (IOException e) {
                return false;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Same copy as the ResponseBody form, but the caller's stream is closed here too, so the
     * caller must not reuse it. length is only logged.
     */
    private boolean writeResponseBodyToDisk(InputStream inputStream, long length, String id) {
        try {
            File audioFile = new File(SvaraApplication.getAppContext().getExternalFilesDir(null) + File.separator + id + ".mp3");

            OutputStream outputStream = null;

            try {
                byte[] fileReader = new byte[4096];

                long fileSize =  length;

                long fileSizeDownloaded = 0;

                outputStream = new FileOutputStream(audioFile);

                while (true) {
                    int read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(fileReader, 0, read);

                    fileSizeDownloaded += read;

                    Log.e("Get Audio", "read: " + read + " file download: " + fileSizeDownloaded + " of " + fileSize);
                }

                outputStream.flush();

                return true;
            } catch (IOException e) {
                return false;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Runs for each buffer the download delivers. It records the total size, appends the buffer to
     * the current chunk file, raises the flags that release pipe, and opens the next chunk once
     * the bytes so far pass mCount times savedByte.
     */
    ServiceGenerator.ProgressListener progresListener = new ServiceGenerator.ProgressListener() {
        @Override
        public void update(Buffer buffer, long bytesRead, long contentLength, long totalBytesRead, boolean done, int count) {
            Log.e("Get Audio", "=======================" );
            Log.e("Get Audio", "bytesRead: " + bytesRead);
            Log.e("Get Audio", "contentLength: " + contentLength);
            Log.e("Get Audio", "totalBytesRead: " + totalBytesRead);
            // Example: 102400 of 409600 bytes logs "25% done".
            Log.e("Get Audio",  String.format(  "%d%% done\n",   (100 * totalBytesRead / contentLength)));
            // Overwritten on every update, so serveFiles and testPipe use the latest reported
            // total.
            nanoServe.currentContentLength = contentLength;
            // A bytesRead of -1 marks the end of the download: the current chunk is closed and
            // nothing is written.
            if (bytesRead == -1) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return;
            }
            try {
                // The array is savedByte long, so each read takes at most 204800 bytes, minus the
                // marker offset when there is one.
                byte[] fileReader = new byte[(int)savedByte];
                long fileSizeDownloaded = 0;
                inputStream = buffer.inputStream();
                int read = 0;
                int offset = 0;
                // The first chunk file starts with a short marker
                if (mCount == 1){
                    InputStream h = new ByteArrayInputStream("Sonar".getBytes());
                    offset = h.read(fileReader);
                }
                while (true) {
                    // offset starts as the marker length (5) for chunk 1 or 0 otherwise; the
                    // marker is written with the first read and offset then returns to 0.
                    read = inputStream.read(fileReader, offset, (int)savedByte - offset);
                    // The update's buffer is drained; flushing before setting canStream means the
                    // chunk bytes are on disk before pipe reads them.
                    if (read == -1) {
                        outputStream.flush();
                        canStream = true ;
                        isFailure = false;
                        break;
                    }

                    outputStream.write(fileReader, 0, offset + read);
                    offset = 0;

                    fileSizeDownloaded += read;

                    Log.e("Get Audio", "read: " + read + " file download: " + fileSizeDownloaded + " of " + contentLength);
                }

            } catch (IOException e) {

            }
            // Roll over to the next chunk file once the current one is full
            if (mCount * savedByte < totalBytesRead){
                // Example: with mCount 1, a totalBytesRead of 250000 exceeds 204800, so chunk 2 is
                // opened. Chunk 1 keeps the whole update that crossed the limit, so chunk sizes
                // follow update boundaries, and only one rollover happens per update.
                mCount++;
                try {
                    outputStream.close();
                    File output = new File(SvaraApplication.getAppContext().getExternalFilesDir(null) +
                            File.separator + id +
                            "/" + mCount);
                    // A next chunk path resolving outside the files directory is treated like any
                    // other IOException.
                    if (!isInsideFilesDir(output)) {
                        throw new IOException("Invalid output path");
                    }
                    outputStream = new FileOutputStream(output);
                    // A new chunk being ready also releases the wait in pipe without a failure.
                    canStream = true;
                    isFailure = false;
                } catch (IOException e) {
                    e.printStackTrace();
                    // If the next chunk cannot be opened, pipe is released with isFailure set and
                    // answers 403.
                    canStream = true;
                    isFailure = true;
                }
            }
        }
    };
}
