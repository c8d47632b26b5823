/*
 * Shows the share post options as a vertical list in a dialog. The activity captured in onAttach
 * is given to the options adapter and the action manager in onCreate. Because
 * SharePostActionManager calls its listener immediately, the adapter already holds both options
 * before onCreateView attaches it to the RecyclerView.
 */
package com.beldetia.radio.mobile.app.studioeast.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.R;

import java.util.List;

import timber.log.Timber;

public class SharePostDialog extends BaseDialog {
    public static final String EXTRA_DATA = "DATAINT";
    private SharePostActionManager mActionManager;
    private BaseActivity mActivity;
    private DialogOptionsAdapter mOptionsAdapter;
    private RecyclerView mRecyclerView;
    private DialogActionManager.ClickOnDialog mClickOnDialog;
    private int dataPosition;

    /**
     * Appends each loaded batch to the adapter; this relies on mOptionsAdapter being created
     * before loadDialogActions is called in onCreate.
     */
    private DialogActionManager.LoadFinishedListener mLoadListener = new DialogActionManager.LoadFinishedListener() {
        @Override
        public void onLoadFinished(List<DialogAction> list) {
            mOptionsAdapter.add(list);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionManager = new SharePostActionManager();
        // onAttach runs before onCreate, so mActivity is set here unless the host is not a
        // BaseActivity, in which case it stays null.
        mOptionsAdapter = new DialogOptionsAdapter(mActivity, this);

        mActionManager.loadDialogActions(mActivity, mLoadListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_list, container, false);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.rv_content);
        mRecyclerView.setAdapter(mOptionsAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof BaseActivity) {
            mActivity = (BaseActivity) activity;
        } else {
            Timber.e("Action dialog attached to activty that not extend base activity");
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the activity reference so the detached dialog no longer holds it.
        mActivity = null;
    }

    /**
     * Creates the dialog with empty arguments and no click target.
     */
    public static SharePostDialog newInstance() {
        Bundle args = new Bundle();
        SharePostDialog fragment = new SharePostDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only the click target is stored; data and pos are ignored, and the field does not
     * survive fragment recreation.
     */
    public static SharePostDialog newInstance(Parcelable data, DialogActionManager.ClickOnDialog baseFragment, int pos) {
        Bundle args = new Bundle();

        SharePostDialog fragment = new SharePostDialog();
        fragment.mClickOnDialog = baseFragment;
        fragment.setArguments(args);
        return fragment;
    }
}
