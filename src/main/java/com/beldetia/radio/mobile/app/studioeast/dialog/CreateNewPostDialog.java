/*
 * Dialog that lists the new-post options. onAttach keeps the hosting BaseActivity. onCreate builds
 * a CreateNewPostActionManager and an options adapter, then loads the manager's actions into that
 * adapter. onCreateView places the adapter in a RecyclerView. The adapter has to exist before
 * loading starts, because loading calls back at once.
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
import com.beldetia.radio.mobile.app.studioeast.dialog.DialogActionManager.ClickOnDialog;
import com.beldetia.radio.mobile.app.studioeast.dialog.DialogActionManager.LoadFinishedListener;

import java.util.List;

import timber.log.Timber;

public class CreateNewPostDialog extends BaseDialog {

	public static final String EXTRA_DATA = "DATAINT";
	private ClickOnDialog mClickOnDialog;

	private RecyclerView mRecyclerView;
	private BaseActivity mActivity;

	private CreateNewPostActionManager mActionManager;
	private DialogOptionsAdapter mOptionsAdapter;

	private int dataPosition;

	// This listener called when action manager finished load the options
	private LoadFinishedListener mLoadListener = new LoadFinishedListener() {

		@Override
		public void onLoadFinished(List<DialogAction> actions) {
			// Loading is synchronous, so this runs while onCreate is still executing.
			mOptionsAdapter.add(actions);
		}
	};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mActionManager = new CreateNewPostActionManager();

        // Must come before loadDialogActions so the listener finds an adapter; mActivity was
        // already set in onAttach.
        mOptionsAdapter = new DialogOptionsAdapter(mActivity, this);

        mActionManager.loadDialogActions(mActivity, mLoadListener);
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Uses dialog_list rather than the chat dialog's options layout; only rv_content is looked
		// up in it.
		View v = inflater.inflate(R.layout.dialog_list, container, false);

		mRecyclerView = v.findViewById(R.id.rv_content);
		mRecyclerView.setAdapter(mOptionsAdapter);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

		return v;
	}
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // A host that is not a BaseActivity leaves mActivity null and only logs, and action clicks
        // then receive null.
        if (activity instanceof BaseActivity)
            mActivity = (BaseActivity) activity;
        else
            Timber.e("Action dialog attached to activty that not extend base activity");

    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

	public static CreateNewPostDialog newInstance(Parcelable data, ClickOnDialog baseFragment, int pos) {
		Bundle bundle = new Bundle();

		CreateNewPostDialog dialog = new CreateNewPostDialog();
		dialog.mClickOnDialog = baseFragment;
		dialog.dataPosition = pos;
		bundle.putParcelable(EXTRA_DATA, data);
		dialog.setArguments(bundle);

		return dialog;
	}

	/**
	 * For callers without data: the arguments bundle is empty, and the listener and position keep
	 * their defaults.
	 */
	public static CreateNewPostDialog newInstance() {
		Bundle bundle = new Bundle();

		CreateNewPostDialog dialog = new CreateNewPostDialog();
		dialog.setArguments(bundle);

		return dialog;
	}
}
