/*
 * Shows a list of strings in a dialog and reports the index of the tapped row to the fragment that
 * opened it. newInstance puts the array in the arguments and records the caller as the target
 * fragment. onCreate takes that target as the listener if it implements the callback, then builds
 * the adapter and fills it from the arguments. onCreateView, which the fragment lifecycle runs
 * after onCreate, attaches that adapter to the list, and every tap closes the dialog whether or
 * not a listener was found.
 */
package com.beldetia.radio.mobile.app.studioeast.dialog.listdialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.ListAdapter;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.dialog.BaseDialog;
import com.beldetia.radio.mobile.app.studioeast.dialog.DialogRowViewHolder;

import java.util.ArrayList;
import java.util.Arrays;

public class SimpleArrayDialog extends BaseDialog {

    private static final String EXTRA_ARRAY = "array";
    private static final int DEFAULT_REQUEST_CODE = 0;
    /**
     * Stays null when the target fragment does not implement the interface, and taps then only
     * close the dialog.
     */
    private SimpleArrayDialog.SimpleDialogItemClickListener mListener;
    private RecyclerView mRvContent;
    private ListAdapter<String, DialogRowViewHolder> mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_list, container, false);
        mRvContent = view.findViewById(R.id.rv_content);
        mRvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvContent.setAdapter(mAdapter);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getTargetFragment() instanceof SimpleDialogItemClickListener) {
            mListener = (SimpleArrayDialog.SimpleDialogItemClickListener) getTargetFragment();
        }

        mAdapter = new ListAdapter<String, DialogRowViewHolder>() {
            @Override
            public DialogRowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new DialogRowViewHolder(parent);
            }

            @Override
            public void onBindViewHolder(DialogRowViewHolder holder, final int position) {
                holder.mBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            // The position is read when the row is tapped rather than taken from
                            // the bind call, so it matches the row's current place in the adapter.
                            mListener.onDialogItemClick(holder.getAdapterPosition());
                        }
                        dismiss();
                    }
                });

                holder.mTvTitle.setText(get(position));
            }
        };

        // Read from the arguments, so the list is rebuilt when the dialog is recreated; the array
        // must be non-null for this line to work.
        String[] textArray = getArguments().getStringArray(EXTRA_ARRAY);
        mAdapter.add(new ArrayList<>(Arrays.asList(textArray)));
    }

    public static SimpleArrayDialog newInstance(String[] textArray, BaseFragment listenerFragment) {
        Bundle b = new Bundle();
        SimpleArrayDialog d = new SimpleArrayDialog();
        b.putStringArray(EXTRA_ARRAY, textArray);
        d.setArguments(b);
        // The target fragment is what onCreate later checks for the click callback.
        d.setTargetFragment(listenerFragment, DEFAULT_REQUEST_CODE);
        return d;
    }

    /**
     * Implemented by the fragment passed to newInstance; index is the position of the tapped row
     * in the list.
     */
    public interface SimpleDialogItemClickListener {
        void onDialogItemClick(int index);
    }
}
