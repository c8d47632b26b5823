/*
 * Dialog that shows the details of one radio show. onCreate reads the cover url and unwraps the
 * Show from the arguments. onCreateView loads the cover with Glide, fills in the name, a
 * days-and-times line and the description, and wires the close icon to dismiss. onCreate has to
 * run first, because the view code reads the fields it fills.
 */
package com.beldetia.radio.mobile.app.studioeast.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.Util;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Show;

import org.parceler.Parcels;

/**
 * Shows one radio show's cover, name, days, times and description. The url and show travel in the
 * arguments set by newInstance, so a dialog recreated by the system reads them again in onCreate.
 */
public class DialogProgramRadio extends BaseDialog {

    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String EXTRA_URL = "URL";
    private static final String EXTRA_SHOW = "SHOW";

    ImageView btnClose;
    Context context;
    ImageView imageView;
    String url;
    TextView nameProgram;
    Show show;
    TextView txt1,txt2;

    public DialogProgramRadio() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for Glide and for converting day names in onCreateView.
        context = getContext();
        // Needs the arguments from newInstance; without them getArguments() returns null and this
        // line throws.
        url = getArguments().getString(EXTRA_URL);
        show = Parcels.unwrap(getArguments().getParcelable(EXTRA_SHOW));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.popup_program_radio,container, false);

        // init widget
        btnClose = view.findViewById(R.id.img_close);
        imageView = view.findViewById(R.id.coverArt);
        nameProgram = view.findViewById(R.id.name_program);
        txt1 = view.findViewById(R.id.txt1);
        txt2 = view.findViewById(R.id.txt2);

        // event on click
        btnClose.setOnClickListener(v -> this.dismiss());

        // fitCenter scales the whole image to fit inside the view without cropping it.
        Glide.with(context).load(url).apply(new RequestOptions()
                .fitCenter()).into(imageView);

        nameProgram.setText(show.getName());

        // Collects the first day, a dash and the last day, then a newline, then the start and end
        // times.
        StringBuffer buffer = new StringBuffer();
        try {
            // The days come as one comma-separated string, and only the first and last entries are
            // shown. For "A,B,C" the line reads local(A)-local(C); for "A" it reads local(A)
            // alone.
            String[] day = show.getDays().split(",");
            if (day.length>0){
                buffer.append(Util.convertToLocalDay(day[0], context));
                if (day.length>1) {
                    buffer.append('-');
                    buffer.append(Util.convertToLocalDay(day[day.length - 1], context));
                }
                buffer.append('\n');
            }
            // substring(0,5) keeps the first five characters of each time, so "08:30:00" becomes
            // "08:30". A shorter or null value throws and goes to the catch.
            buffer.append(show.getStartTime().substring(0,5)).append('-').append(show.getFinishTime().substring(0,5));
            txt1.setText(buffer);
        } catch (Exception e){
            // Any failure above, such as null days or times, shows a single space instead of
            // partial text, because setText was not yet reached.
            txt1.setText(" ");
        }

        txt2.setText(show.getDescription());

        return view;
    }

    /**
     * Wraps the Show with Parceler so it fits in the Bundle; onCreate unwraps it again with
     * Parcels.unwrap.
     */
    public static DialogProgramRadio newInstance(Context context, String urlImage, Show currentShow) {
        Bundle bundle = new Bundle();
        DialogProgramRadio dialog = new DialogProgramRadio();

        bundle.putString(EXTRA_URL, urlImage);
        bundle.putParcelable(EXTRA_SHOW, Parcels.wrap(Show.class, currentShow));
        dialog.setArguments(bundle);
        return dialog;
    }
}
