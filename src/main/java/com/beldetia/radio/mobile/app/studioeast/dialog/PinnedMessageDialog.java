/*
 * Shows an options list for a pinned chat message with the header area hidden. newInstance stores
 * the parcelable message in the arguments and the click callback on the instance. onAttach
 * captures the hosting BaseActivity, onCreate unwraps the message into a
 * PinnedMessageActionManager and loads its actions into a DialogOptionsAdapter, and onCreateView
 * attaches that adapter to the list. This relies on the fragment lifecycle order of onAttach,
 * onCreate, then onCreateView: the activity is known before the adapter is made, and the adapter
 * exists before the RecyclerView uses it.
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

import java.util.List;

import org.parceler.Parcels;

import timber.log.Timber;

/**
 * Options dialog for a pinned chat message.
 */
public class PinnedMessageDialog extends BaseDialog {

    public static final String EXTRA_DATA = "DATAINT";

    private BaseActivity mActivity;
    private PinnedMessageActionManager mActionManager;
    private DialogOptionsAdapter mOptionsAdapter;
    private RecyclerView mRecyclerView;
    private TextView mTvTitle;
    private TextView mTvSubtitle1;
    private TextView mTvSubtitle2;
    private TextView mTvSubtitle3;
    private ImageView mCoverArt;
    private int mDataType;
    private DialogActionManager.ClickOnDialog mClickOnDialog;
    /**
     * The manager calls this synchronously inside loadDialogActions, so the adapter is filled
     * during onCreate, before any view exists.
     */
    private DialogActionManager.LoadFinishedListener mLoadListener = new DialogActionManager.LoadFinishedListener() {
        @Override
        public void onLoadFinished(List<DialogAction> actions) {
            mOptionsAdapter.add(actions);
        }
    };

    private View layoutSeparator;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_more_options, container, false);

        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.rv_content);
        mRecyclerView.setAdapter(mOptionsAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mTvTitle = (TextView) rootView.findViewById(R.id.tv_title);
        mTvSubtitle1 = (TextView) rootView.findViewById(R.id.tv_subtitle_1);
        mTvSubtitle2 = (TextView) rootView.findViewById(R.id.tv_subtitle_2);
        mTvSubtitle3 = (TextView) rootView.findViewById(R.id.tv_subtitle_3);
        mCoverArt = (ImageView) rootView.findViewById(R.id.img_cover_art);
        layoutSeparator = rootView.findViewById(R.id.layout_separator);
        // The title, subtitles, separator and cover art from the shared options layout are all
        // hidden, leaving only the action list visible.
        mTvTitle.setVisibility(View.GONE);
        mTvSubtitle1.setVisibility(View.GONE);
        mTvSubtitle2.setVisibility(View.GONE);
        mTvSubtitle3.setVisibility(View.GONE);
        layoutSeparator.setVisibility(View.GONE);
        mCoverArt.setVisibility(View.GONE);
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle argument = getArguments();

        // The stored argument must be a Parceler-wrapped ChatModel, because Parcels.unwrap
        // restores it here and the manager's constructor takes a ChatModel.
        mActionManager = new PinnedMessageActionManager(Parcels.unwrap(argument.getParcelable(EXTRA_DATA)), mClickOnDialog);

        mOptionsAdapter = new DialogOptionsAdapter(mActivity, this);
        mActionManager.loadDialogActions(mActivity, mLoadListener);
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof BaseActivity) {
            mActivity = (BaseActivity) activity;
        } else {
            // Any other activity only produces a log entry; mActivity stays null and is passed on
            // that way to the adapter and the manager.
            Timber.e("Action dialog attached to activty that not extend base activity");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the reference stops the dialog from holding on to the activity after it
        // detaches.
        mActivity = null;
    }

    public static PinnedMessageDialog newInstance(Parcelable data,
                                                  DialogActionManager.ClickOnDialog baseFragment) {
        Bundle bundle = new Bundle();
        PinnedMessageDialog dialog = new PinnedMessageDialog();
        // The callback is kept only on this instance; the bundle carries just the parcelable data.
        dialog.mClickOnDialog = baseFragment;
        bundle.putParcelable(EXTRA_DATA, data);
        dialog.setArguments(bundle);
        return dialog;
    }

}
