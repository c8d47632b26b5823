/*
 * Lists the likes on one feed. newInstance stores the feed id in the arguments. onCreate builds
 * the adapter and starts its first load before any view exists, and onCreateView attaches that
 * adapter along with an endless-scroll listener the adapter provides for loading further pages.
 * deleteSelected removes a row by position.
 */
package com.beldetia.radio.mobile.app.studioeast.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.home.adapter.LikeAdapter;

public class LikeFragment extends BaseFragment {

  private LikeAdapter mAdapter;
  private RecyclerView mRvContent;


  @Override
  protected void initOpenPage() {

  }

  @Override
  public boolean isMenuSearchVisible() {
    return false;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Requires arguments carrying "feedId", which newInstance sets; a fragment created without
    // them fails here.
    String feedId = getArguments().getString("feedId");
    Log.d("FEED_ID",feedId);
    mAdapter = new LikeAdapter(getBaseActivity(), feedId);
    mAdapter.initData();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_likes, container, false);
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    mRvContent = (RecyclerView) view.findViewById(R.id.rv_content);
    mRvContent.setAdapter(mAdapter);
    mRvContent.setLayoutManager(layoutManager);
    // EndlessScrollListener is an inner class bound to this adapter instance; it uses the layout
    // manager to follow the scroll position.
    mRvContent.addOnScrollListener(mAdapter.new EndlessScrollListener(layoutManager));
    return view;
  }



  @Override
  public String getFragmentTitle(Context context) {
    return context.getString(R.string.fragment_likes_title);
  }

  public static LikeFragment newInstance(String feedId) {
    Bundle args = new Bundle();
    args.putString("feedId", feedId);
    LikeFragment fragment = new LikeFragment();
    fragment.setArguments(args);
    return fragment;


  }

  @Override
  public void CallCallbackFinishLoadRemove() {

  }

  /**
   * Removes the item, then notifies that exact position; the position must be in range for the
   * adapter.
   */
  @Override
  public void deleteSelected(int position) {
    mAdapter.remove(position);
    mAdapter.notifyItemRemoved(position);
  }
}
