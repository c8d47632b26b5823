package com.beldetia.radio.mobile.app.studioeast.Custom;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LinkEnabledTextView extends TextView {

    TextLinkClickListener mListener;
    private ArrayList<Hyperlink> listOfLinks = new ArrayList<>();
    private List<String> stringList;
    private ModelWithAction model;

    private BaseActivity activity;

    public ModelWithAction getModel() {
        return model;
    }

    public void setModel(ModelWithAction model, BaseActivity activity) {
        this.model = model;
        this.activity = activity;
    }

    public LinkEnabledTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each string in stringList becomes a clickable span, laid end to end from offset 0. The rest
     * of the text, up to offset 90, gets a non-link span.
     */
    public void gatherLinksForText(String text, List<String> stringList){
        Spannable sp = new SpannableString(text);
        // With fewer than 90 characters, the trailing span stops at the end of the text.
        gatherLINK(listOfLinks,sp,stringList,90);

        for(int i = 0; i < listOfLinks.size(); i++){
            Hyperlink linkSpec = listOfLinks.get(i);
            System.out.println("...." + linkSpec.textSpan + "....");

            int endUrl = linkSpec.end;
            // This loop only decrements while endUrl is below the span length, so it stops at once
            // when endUrl is already at or past that length.
            while(!(endUrl >= linkSpec.textSpan.length())){
                endUrl--;
            }
            // Links are appended to listOfLinks and never cleared, so a second call sets the
            // earlier spans again over the new text.
            sp.setSpan(linkSpec.span, linkSpec.start, endUrl, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        setText(sp);
    }

    public interface TextLinkClickListener{
        public void onTextLinkClick(View textView, String clickedString);
    }

    public void setOnTextLinkClickListener(TextLinkClickListener newListener){
        mListener = newListener;
    }

    private final void gatherLinks(ArrayList<Hyperlink> links, Spannable s, Pattern pattern) {

        Matcher m = pattern.matcher(s);

        while (m.find()) {

            int start = m.start();

            int end = m.end();

            Hyperlink spec = new Hyperlink();
            spec.textSpan = s.subSequence(start, end);
            spec.span = new InternalURLSpan(spec.textSpan.toString(), true);
            spec.start = start;
            spec.end = end;

            links.add(spec);

        }

    }

    /**
     * Adds one link span per string, laid out one after another from the start of the text,
     * followed by a plain span from there up to the given end position.
     * @param links
     * @param s
     * @param stringList
     * @param maxEnd end position of the trailing plain span
     */
    private final void gatherLINK(ArrayList<Hyperlink> links, Spannable s, List<String> stringList, int maxEnd) {

        int start = 0;

        for(String data : stringList){

            int end = start + data.length();

            Hyperlink spec = new Hyperlink();
            spec.textSpan = s.subSequence(start, end);
            spec.span = new InternalURLSpan(spec.textSpan.toString(), true);
            spec.start = start;
            spec.end = end;

            links.add(spec);

            start = end;

        }

        {
            Hyperlink spec = new Hyperlink();
            int tailEnd = Math.max(start, Math.min(maxEnd, s.length()));
            // The tail span is not a link, so it keeps the normal text colour but still reports
            // clicks through onClick.
            spec.textSpan = s.subSequence(start, tailEnd);
            spec.span = new InternalURLSpan(spec.textSpan.toString(), false);
            spec.start = start;
            spec.end = tailEnd;

            links.add(spec);
        }
    }

    /** Hyperlink
     * This is a simple class that will hold the particulars about a link, which includes the text, it's
     * position within the displayable part of the text, and the span that will be used to make it react to touch events
     *
     */
    class Hyperlink {

        CharSequence      textSpan;
        InternalURLSpan   span;
        int               start;
        int               end;

    }

    /** internalURLSpan Class
     * Span to save the link click data, and trigger the callback
     *
     */
    public class InternalURLSpan extends ClickableSpan{
        private String clickedSpan;
        private boolean mIslink = false;
        public InternalURLSpan(String clickedString, boolean islink){
            clickedSpan = clickedString;
            mIslink = islink;
        }

        @Override
        public void onClick(View textView) {
            // mListener must be set before any span is tapped, or this call throws
            // NullPointerException.
            mListener.onTextLinkClick(textView,clickedSpan);
        }
        @Override
        public void updateDrawState(TextPaint ds) {
            // only link spans take the link colour; none are underlined
            if (mIslink){
                ds.setColor(ds.linkColor);
            }
            ds.setLinearText(true);
            ds.setUnderlineText(false);
        }
    }
}
