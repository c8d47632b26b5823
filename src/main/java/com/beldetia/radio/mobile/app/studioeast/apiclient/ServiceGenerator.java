/*
 * Builds Retrofit service proxies on clients derived from one shared OkHttp client. Each variant
 * starts from baseClient and may add a token interceptor, longer timeouts or a progress-reporting
 * network interceptor. create() then joins that client with a base URL, the query converter and
 * the shared Gson. The server URL is looked up again on every call, so a changed property affects
 * services and URLs made afterwards, while a built service keeps its base URL.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.SvaraApplication;
import com.beldetia.radio.mobile.app.studioeast.apiclient.deserializer.ActivitiesSerializer;
import com.beldetia.radio.mobile.app.studioeast.apiclient.deserializer.PreferenceListSerializer;
import com.beldetia.radio.mobile.app.studioeast.apiclient.deserializer.SearchResultDeserializer;
import com.beldetia.radio.mobile.app.studioeast.apiclient.deserializer.TtxDatalistSerializer;
import com.beldetia.radio.mobile.app.studioeast.apiclient.deserializer.VideoDeserializer;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.analytics.UserActivities;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.curation.TtxCurationModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.search.SearchResult;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.video.Video;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.CurationService;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.DocumentService;
import com.beldetia.radio.mobile.app.studioeast.preference.model.ListPreferenceModel;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services. Every service talks to getServerUrl() + "api/" with the Gson below
 * and sends the stored token (the account's, or the app's for a guest) as the Authorization
 * header. The server is the system property "studioeast.server" when set, else the string
 * resource server_url.
 */
public class ServiceGenerator {

    /**
     * Read by getServerUrl on every call, so setting it before services are built points the whole
     * client, and the host check for the token, at another server.
     */
    public static final String SERVER_PROPERTY = "studioeast.server";

    /**
     * The local NanoServe server that hands out images of offline content.
     */
    private static final String LOCAL_IMAGE_URL = "http://localhost:8080/image/";

    /**
     * Told of every read of a downloaded body: the buffer the bytes went into, the bytes read this
     * time (-1 at the end), the total length (-1 when unknown), the bytes read so far, whether the
     * body is done, and the whole percent done.
     */
    public interface ProgressListener {
        void update(Buffer buffer, long bytesRead, long contentLength, long totalBytesRead, boolean done, int percentage);
    }

    /**
     * Every other client comes from newBuilder() on this one, which shares its connection pool and
     * dispatcher and changes only timeouts and interceptors.
     */
    private static final OkHttpClient baseClient = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    /**
     * Null until getGson first runs; from then on it is the single instance used for bodies and
     * for query values.
     */
    private static Gson gson;

    /**
     * The root URL of the server, ending in "/".
     */
    public static String getServerUrl() {
        String server = System.getProperty(SERVER_PROPERTY);
        // An empty property counts as unset and falls back to the resource.
        if (server == null || server.isEmpty()) {
            server = SvaraApplication.getAppContext().getString(R.string.server_url);
        }
        return server.endsWith("/") ? server : server + "/";
    }

    public static String getApiUrl() {
        return getServerUrl() + "api/";
    }

    /**
     * Gson with the API's polymorphic types read by their own deserializers.
     */
    public static Gson getGson() {
        if (gson == null) {
            gson = new GsonBuilder()
                    .registerTypeAdapter(UserActivities.class, new ActivitiesSerializer())
                    .registerTypeAdapter(ListPreferenceModel.class, new PreferenceListSerializer())
                    .registerTypeAdapter(SearchResult.class, new SearchResultDeserializer())
                    .registerTypeAdapter(TtxCurationModel.class, new TtxDatalistSerializer())
                    .registerTypeAdapter(Video.class, new VideoDeserializer())
                    .create();
        }
        return gson;
    }

    /**
     * Without the Authorization header, for services whose calls leave the server.
     */
    public static <S> S createService(Class<S> serviceClass) {
        // Uses baseClient as is, so no interceptor runs and no token is ever sent.
        return create(serviceClass, getApiUrl(), baseClient);
    }

    public static <S> S createServiceWithAuth(Class<S> serviceClass, Context context) {
        return create(serviceClass, getApiUrl(), authClient(context).build());
    }

    public static <S> S createServiceAdditionalFeatures(Class<S> serviceClass, Context context) {
        // Behaves exactly like createServiceWithAuth, as do the five methods after it and
        // createCurationService.
        return createServiceWithAuth(serviceClass, context);
    }

    public static <S> S createServiceAds(Class<S> serviceClass, Context context) {
        return createServiceWithAuth(serviceClass, context);
    }

    public static <S> S createServiceAnalytics(Class<S> serviceClass, Context context) {
        return createServiceWithAuth(serviceClass, context);
    }

    public static <S> S createServiceReferral(Class<S> serviceClass, Context context) {
        return createServiceWithAuth(serviceClass, context);
    }

    public static <S> S createServicePayment(Class<S> serviceClass, Context context) {
        return createServiceWithAuth(serviceClass, context);
    }

    public static <S> S createRssService(Class<S> serviceClass, Context context) {
        return createServiceWithAuth(serviceClass, context);
    }

    public static CurationService createCurationService(Context context) {
        return createServiceWithAuth(CurationService.class, context);
    }

    /**
     * For file uploads, which may take minutes on a slow connection.
     */
    public static <S> S createServiceUpload(Class<S> serviceClass, Context context) {
        // The auth builder keeps the 30 s connect timeout and the token interceptor. Only write
        // and read are raised, and OkHttp applies these to each I/O wait rather than to the whole
        // call.
        OkHttpClient client = authClient(context)
                .writeTimeout(5, TimeUnit.MINUTES)
                .readTimeout(5, TimeUnit.MINUTES)
                .build();
        return create(serviceClass, getApiUrl(), client);
    }

    /**
     * For an audio download from the given URL; the service's own call names the URL again, and
     * the listener sees the body as it arrives.
     */
    public static <S> S createServiceAudio(Class<S> serviceClass, Context context, String url, ProgressListener listener) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        // Retrofit needs a base URL, so the download URL's root (same scheme, host and port) is
        // used. An unparsable URL falls back to the API URL. The token is added only when that
        // host is the server's.
        String baseUrl = httpUrl != null ? httpUrl.resolve("/").toString() : getApiUrl();
        return create(serviceClass, baseUrl, progressClient(context, listener));
    }

    public static DocumentService createServiceDownloadDocument(Context context, ProgressListener listener) {
        // The same progress client as for audio, but against the API URL.
        return create(DocumentService.class, getApiUrl(), progressClient(context, listener));
    }

    /**
     * The address at which NanoServe hands out the stored image of offline content.
     */
    public static String getLocalImage(String id) {
        // The id is appended as given, with no encoding.
        return LOCAL_IMAGE_URL + id;
    }

    public static String getTermServiceUrl(String lang) {
        // lang is appended without encoding, here and in the three page URLs below.
        return getServerUrl() + "terms-of-service?lang=" + lang;
    }

    public static String getPrivacyPolicyUrl(String lang) {
        return getServerUrl() + "privacy-policy?lang=" + lang;
    }

    public static String getCommunityGuideUrl(String lang) {
        return getServerUrl() + "community-guidelines?lang=" + lang;
    }

    public static String getUserGeneratedContentUrl(String lang) {
        return getServerUrl() + "user-generated-content?lang=" + lang;
    }

    /**
     * Callbacks are handed to the main thread, as Retrofit does by itself on a device.
     */
    private static <S> S create(Class<S> serviceClass, String baseUrl, OkHttpClient client) {
        // Every service posts its callbacks to the main looper, so ResponseHelper's onSuccess and
        // onError run on the UI thread.
        Handler mainThread = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .callbackExecutor(mainThread::post)
                .addConverterFactory(new JsonQueryConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(getGson()))
                .build()
                .create(serviceClass);
    }

    /**
     * The token is read on every request, so a service made before a log-in sends the new one. A
     * call that names its own Authorization (sign up, with the app's token) keeps it.
     */
    private static OkHttpClient.Builder authClient(Context context) {
        // The application context is kept rather than the caller's, so a passed Activity is not
        // held by the long-lived interceptor. A null context falls back to the global app context.
        final Context appContext = context != null ? context.getApplicationContext() : SvaraApplication.getAppContext();
        return baseClient.newBuilder().addInterceptor(chain -> {
            Request original = chain.request();
            String token = AuthenticationUtils.getToken(appContext);
            HttpUrl server = HttpUrl.parse(getServerUrl());
            // Hosts are compared by name only, so scheme and port are ignored.
            boolean ownHost = server != null && server.host().equals(original.url().host());
            // Requests to another host, with no stored token, or with an explicit Authorization
            // header go out unchanged.
            if (!ownHost || token == null || token.isEmpty() || original.header("Authorization") != null) {
                return chain.proceed(original);
            }
            // Reached only when the request has no Authorization header, so this adds the token
            // rather than replacing one.
            return chain.proceed(original.newBuilder().header("Authorization", token).build());
        });
    }

    private static OkHttpClient progressClient(Context context, final ProgressListener listener) {
        return authClient(context)
                .readTimeout(5, TimeUnit.MINUTES)
                .addNetworkInterceptor(chain -> {
                    Response response = chain.proceed(chain.request());
                    return response.newBuilder()
                            .body(new ProgressResponseBody(response.body(), listener))
                            .build();
                })
                .build();
    }

    /**
     * Objects given as a @Query (filters) are sent as their JSON, e.g. filter={"subscribed":true};
     * strings, numbers and booleans go as they are.
     */
    private static class JsonQueryConverterFactory extends Converter.Factory {
        @Override
        public Converter<?, String> stringConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            // Parameterized types such as List<String> are not Class instances and keep Retrofit's
            // default conversion.
            if (!(type instanceof Class)) {
                return null;
            }
            Class<?> c = (Class<?>) type;
            // Primitives, enums, strings, numbers and booleans are declined so they keep their
            // plain toString form, e.g. true stays "true". Every other class, such as a filter
            // object, becomes JSON.
            if (c.isPrimitive() || c.isEnum() || c == String.class || c == Boolean.class
                    || Number.class.isAssignableFrom(c) || CharSequence.class.isAssignableFrom(c)) {
                return null;
            }
            return value -> getGson().toJson(value);
        }
    }

    private static class ProgressResponseBody extends ResponseBody {
        private final ResponseBody responseBody;
        private final ProgressListener listener;
        /**
         * Built once by source(), so repeated calls return the same wrapped stream and the running
         * byte count is never restarted.
         */
        private BufferedSource bufferedSource;

        ProgressResponseBody(ResponseBody responseBody, ProgressListener listener) {
            this.responseBody = responseBody;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return responseBody.contentType();
        }

        @Override
        public long contentLength() {
            return responseBody.contentLength();
        }

        @Override
        public BufferedSource source() {
            if (bufferedSource == null) {
                bufferedSource = Okio.buffer(source(responseBody.source()));
            }
            return bufferedSource;
        }

        private Source source(Source source) {
            return new ForwardingSource(source) {
                // The running total for this one body, kept in the anonymous source so each
                // ProgressResponseBody counts on its own.
                long totalBytesRead = 0L;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long bytesRead = super.read(sink, byteCount);
                    // The end-of-stream -1 is not added, so the total stays a true byte count.
                    totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                    long contentLength = responseBody.contentLength();
                    // Multiplying before dividing keeps whole-percent precision: 2500 of 10000
                    // bytes gives 250000 / 10000 = 25. An unknown length (-1) or an empty body
                    // gives 0 on every update.
                    int percentage = contentLength > 0 ? (int) (totalBytesRead * 100 / contentLength) : 0;
                    if (listener != null) {
                        // Runs on whichever thread reads the body, on every read, including the
                        // final one where bytesRead is -1 and done is true.
                        listener.update(sink, bytesRead, contentLength, totalBytesRead, bytesRead == -1, percentage);
                    }
                    // The wrapped source's result is returned unchanged, so the reader sees the
                    // same bytes and end-of-stream it would without the listener.
                    return bytesRead;
                }
            };
        }
    }
}
