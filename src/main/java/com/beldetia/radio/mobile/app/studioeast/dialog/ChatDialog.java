/*
 * Dialog that lists the chat actions for one message. newInstance stores the wrapped message in
 * the arguments and keeps the listener and position in plain fields. onAttach keeps the hosting
 * BaseActivity. onCreate then unwraps the message, builds a ChatActionManager and an options
 * adapter, and has the manager load its actions into that adapter. onCreateView places the adapter
 * in a RecyclerView and hides every header view, so only the list of options is visible.
 */
package com.beldetia.radio.mobile.app.studioeast.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.dialog.DialogActionManager.ClickOnDialog;
import com.beldetia.radio.mobile.app.studioeast.dialog.DialogActionManager.LoadFinishedListener;

import java.util.List;

import org.parceler.Parcels;

import timber.log.Timber;

public class ChatDialog extends BaseDialog {

    public static final String EXTRA_DATA = "DATAINT";
    public static final String EXTRA_POS = "POSITION";
    /**
     * Receives onAction after a successful delete; it is set only in newInstance and is not put
     * into the arguments bundle.
     */
    private ClickOnDialog mClickOnDialog;

    private RecyclerView mRecyclerView;
    private BaseActivity mActivity;
    private TextView mTvTitle, mTvSubtitle1, mTvSubtitle2, mTvSubtitle3;
    private View layoutSeparator;
    private ImageView mCoverArt;

    private ChatActionManager mActionManager;
    private DialogOptionsAdapter mOptionsAdapter;

    /**
     * Row index passed through the action manager and back to the listener; like the listener, it
     * is held only in this field.
     */
    private int dataPosition;
    private int mDataType;



    // This listener called when action manager finished load the options
    private LoadFinishedListener mLoadListener = new LoadFinishedListener() {

        @Override
        public void onLoadFinished(List<DialogAction> actions) {
            // Writes into the adapter created in onCreate, so that adapter must exist before
            // loadDialogActions runs.
            mOptionsAdapter.add(actions);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The shared options layout also holds a title, subtitles, cover art and a separator, and
        // all of these are hidden below.
        View v = inflater.inflate(R.layout.dialog_more_options, container, false);

        mRecyclerView = v.findViewById(R.id.rv_content);
        // The adapter already exists here because onCreate runs before onCreateView.
        mRecyclerView.setAdapter(mOptionsAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        mTvTitle = v.findViewById(R.id.tv_title);
        mTvSubtitle1 = v.findViewById(R.id.tv_subtitle_1);
        mTvSubtitle2 = v.findViewById(R.id.tv_subtitle_2);
        mTvSubtitle3 = v.findViewById(R.id.tv_subtitle_3);
        mCoverArt = v.findViewById(R.id.img_cover_art);
        layoutSeparator = v.findViewById(R.id.layout_separator);

        mTvTitle.setVisibility(View.GONE);
        mTvSubtitle1.setVisibility(View.GONE);
        mTvSubtitle2.setVisibility(View.GONE);
        mTvSubtitle3.setVisibility(View.GONE);
        layoutSeparator.setVisibility(View.GONE);
        mCoverArt.setVisibility(View.GONE);

        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Needs the arguments from newInstance with a wrapped ChatModel under EXTRA_DATA, or
        // getArguments() is null.
        mActionManager = new ChatActionManager(Parcels.unwrap(getArguments().getParcelable(EXTRA_DATA)), mClickOnDialog, dataPosition);

        // Built before loadDialogActions below, because the manager calls back at once and the
        // listener adds to this adapter. mActivity was set in onAttach, which runs before
        // onCreate.
        mOptionsAdapter = new DialogOptionsAdapter(mActivity, this);

        mActionManager.loadDialogActions(mActivity, mLoadListener);
    }



    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Any other kind of activity leaves mActivity null and only logs an error. The adapter and
        // the actions then receive null.
        if (activity instanceof BaseActivity)
            mActivity = (BaseActivity) activity;
        else
            Timber.e("Action dialog attached to activty that not extend base activity");

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the activity reference so that a detached dialog no longer holds it.
        mActivity = null;
    }

    /**
     * The data should be a ChatModel wrapped with Parcels.wrap, since onCreate unwraps it and
     * passes it on as a ChatModel.
     */
    public static ChatDialog newInstance(Parcelable data, ClickOnDialog baseFragment, int pos) {
        // Only data goes into the bundle; baseFragment and pos are stored directly on the new
        // instance.
        Bundle bundle = new Bundle();

        ChatDialog dialog = new ChatDialog();
        dialog.mClickOnDialog = baseFragment;
        dialog.dataPosition = pos;
        bundle.putParcelable(EXTRA_DATA, data);
        dialog.setArguments(bundle);

        return dialog;
    }

}
