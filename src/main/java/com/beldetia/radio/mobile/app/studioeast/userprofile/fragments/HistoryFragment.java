/*
 * A profile tab that only shows a fixed no-content panel with a static image and text. It loads no
 * data, and its finish-load and row-deletion hooks do nothing.
 */
package com.beldetia.radio.mobile.app.studioeast.userprofile.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.R;

public class HistoryFragment extends BaseFragment {

    View noContentView;
    ImageView imgEmpty;
    TextView txtEmpty;

    @Override
    protected void initOpenPage() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_userprofile_detail, container, false);
        noContentView = view.findViewById(R.id.view_no_content);
        imgEmpty = view.findViewById(R.id.img_empty);
        txtEmpty = view.findViewById(R.id.text_empty);

        // The panel is made visible every time the view is built. Its image is set directly rather
        // than through Glide.
        noContentView.setVisibility(View.VISIBLE);
        imgEmpty.setImageResource(R.drawable.no_content);
        txtEmpty.setText(getString(R.string.inter_no_content_yet));
        return view;
    }

    public static HistoryFragment newInstance() {

        // An empty bundle is attached, so getArguments returns a bundle rather than null.
        Bundle args = new Bundle();

        HistoryFragment fragment = new HistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getFragmentTitle(Context context) {
        return context.getString(R.string.fragment_user_profile_history);
    }

    @Override
    public void CallCallbackFinishLoadRemove() {

    }

    @Override
    public void deleteSelected(int position) {

    }
}
