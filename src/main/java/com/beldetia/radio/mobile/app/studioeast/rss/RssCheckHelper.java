/*
 * Checks an RSS address with a one-off Retrofit client built for that address. The client's only
 * converter parses the body into an RssModel. create returns the call without starting it; the
 * caller enqueues it and gets the answer on the main thread. parse reads only the channel's own
 * title and description and stops at the end of the first channel.
 */
package com.beldetia.radio.mobile.app.studioeast.rss;

import android.os.Handler;
import android.os.Looper;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.HttpUrl;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Fetches a feed address and reads its channel title and description, so the user can see what
 * the address holds before posting it.
 */
public class RssCheckHelper {

    private final String url;

    public RssCheckHelper(String url) {
        this.url = url;
    }

    /**
     * The request goes to the feed's own host; a malformed address fails when the call runs.
     */
    public Call<RssModel> create() {
        HttpUrl httpUrl = HttpUrl.parse(url);
        // Retrofit needs a base address ending in a slash. Resolving "/" keeps only the scheme,
        // host and port. The localhost value only lets the builder accept an address that HttpUrl
        // could not parse.
        String baseUrl = httpUrl != null ? httpUrl.resolve("/").toString() : "http://localhost/";
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(new RssConverterFactory())
                // The answer updates the screen, so it is handed to the main thread.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(RssCheckService.class)
                .check(url);
    }

    private static class RssConverterFactory extends Converter.Factory {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            // Returning null for any other type lets Retrofit look for another converter.
            if (type != RssModel.class) return null;
            return (Converter<ResponseBody, RssModel>) RssCheckHelper::parse;
        }
    }

    /**
     * Reads the first channel element; only its own title and description count, not those of
     * its items or image.
     */
    static RssModel parse(ResponseBody body) throws IOException {
        RssModel model = new RssModel();
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(body.charStream());
            // Stays -1 until the first channel start tag; from then on the channel's depth marks
            // which tags are its direct children. For rss, channel, title, the channel sits at
            // depth 2, so only depth-3 titles count, and an item's title at depth 4 is skipped.
            int channelDepth = -1;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    String name = parser.getName();
                    // Only the first channel is taken: once channelDepth is set, later channel
                    // tags fall through to the else branch.
                    if (channelDepth < 0 && "channel".equals(name)) {
                        channelDepth = parser.getDepth();
                        model.setChannel(new ChannelModel());
                    } else if (channelDepth > 0 && parser.getDepth() == channelDepth + 1) {
                        if ("title".equals(name)) {
                            // nextText leaves the parser on the title's end tag, one level below
                            // the channel, so the loop does not take it for the channel's end. A
                            // later title at the same level would overwrite this one.
                            model.getChannel().setTitle(parser.nextText().trim());
                        } else if ("description".equals(name)) {
                            model.getChannel().setDescription(parser.nextText().trim());
                        }
                    }
                } else if (event == XmlPullParser.END_TAG && channelDepth > 0 && parser.getDepth() == channelDepth) {
                    // The channel's end tag reports the channel's own depth; stopping there
                    // ignores everything after the first channel.
                    break;
                }
            }
        } catch (XmlPullParserException e) {
            // Wrapped as IOException, the type a converter may throw, so Retrofit reports
            // malformed XML as a failed call.
            throw new IOException("Not an RSS document", e);
        } finally {
            // The body is closed whether parsing succeeds or throws.
            body.close();
        }
        return model;
    }
}
