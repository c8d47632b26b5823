/*
 * Shows a list of comment options in a dialog, built from a SocialDialogAdapter that receives the
 * comment position, a bridge to the host activity and this dialog, and the caller's edit and
 * delete callbacks. Callers must create it through newInstance, because that is the only place
 * position and listener are set. The adapter is built in onCreate and attached in onCreateView,
 * which also hides the layout's header views so only the list shows.
 */
package com.beldetia.radio.mobile.app.studioeast.social.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.dialog.BaseDialog;
import com.beldetia.radio.mobile.app.studioeast.social.adapter.SocialDialogAdapter;

public class SocialCommentDialog extends BaseDialog {
    private int position;
    private SocialDialogAdapter socialDialogAdapter;
    private SocialDialogListener socialDialogListener;
    /**
     * Gives the adapter the host activity and a way to close this dialog without handing it the
     * dialog itself; the cast requires the host activity to be a BaseActivity.
     */
    private SocialCommentDialogListener baseActivityRequest = new SocialCommentDialogListener() {
        @Override
        public BaseActivity getBaseActivity() {
            return (BaseActivity) getActivity();
        }

        @Override
        public void dismiss() {
            SocialCommentDialog.this.dismiss();
        }
    };

    /**
     * The values are stored as plain fields, not in an arguments Bundle, so a fragment the system
     * recreates has position 0 and a null listener, which onCreate checks for.
     */
    public static SocialCommentDialog newInstance(int position, SocialDialogListener socialDialogListener) {
        SocialCommentDialog dialog= new SocialCommentDialog();
        dialog.position = position;
        dialog.socialDialogListener = socialDialogListener;
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here so it exists before onCreateView attaches it to the RecyclerView; on a
        // recreated dialog it receives a null SocialDialogListener.
        socialDialogAdapter = new SocialDialogAdapter(position, baseActivityRequest, socialDialogListener);
        // A recreated dialog has lost its position and listener, so it is closed instead of shown.
        if (savedInstanceState != null && socialDialogListener == null) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_more_options, container, false);

        RecyclerView recyclerView = view.findViewById(R.id.rv_content);
        recyclerView.setAdapter(socialDialogAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvSubtitle1 = view.findViewById(R.id.tv_subtitle_1);
        TextView tvSubtitle2 = view.findViewById(R.id.tv_subtitle_2);
        TextView tvSubtitle3 = view.findViewById(R.id.tv_subtitle_3);
        ImageView imgCoverArt = view.findViewById(R.id.img_cover_art);
        View layoutSeparator = view.findViewById(R.id.layout_separator);

        // The options layout also carries title, subtitle, cover art and separator views; all six
        // are hidden so the dialog shows only the options list.
        tvTitle.setVisibility(View.GONE);
        tvSubtitle1.setVisibility(View.GONE);
        tvSubtitle2.setVisibility(View.GONE);
        tvSubtitle3.setVisibility(View.GONE);
        layoutSeparator.setVisibility(View.GONE);
        imgCoverArt.setVisibility(View.GONE);

        return view;
    }

    /**
     * What the adapter needs from the dialog: the activity to act through and a way to close the
     * dialog.
     */
    public interface SocialCommentDialogListener {
        BaseActivity getBaseActivity();
        void dismiss();
    }

    /**
     * Callbacks for the two options; SocialCommentHolder implements them to forward edit and
     * delete to its adapter listener.
     */
    public interface SocialDialogListener {
        void edit(int position);
        void delete(int position);
    }
}
