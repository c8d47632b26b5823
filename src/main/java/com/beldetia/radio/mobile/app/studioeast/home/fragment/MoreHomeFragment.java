/*
 * A placeholder page with no loading: it inflates a layout, makes its no-content view visible with
 * the fixed text "COMING SOON", and offers a static title that is always "MORE". The remaining
 * overrides keep the base behaviour or do nothing.
 */
package com.beldetia.radio.mobile.app.studioeast.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.R;

public class MoreHomeFragment extends BaseFragment {

  View mNoContentView;
  ImageView mImageEmpty;
  TextView mTextEmpty;

  @Override
  protected void initOpenPage() {

  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_more_home, container, false);


    mNoContentView = view.findViewById(R.id.view_no_content);
    mImageEmpty = (ImageView) view.findViewById(R.id.img_empty);
    mTextEmpty = (TextView) view.findViewById(R.id.text_empty);

    // The no-content view is forced visible because this page has no other content to show.
    mNoContentView.setVisibility(View.VISIBLE);
    mTextEmpty.setText("COMING SOON");


    return view;
  }

  @Override public String getFragmentTitle(Context context) {
    return super.getFragmentTitle(context);
  }


  /**
   * Static, so a title is available without an instance; the context is not used.
   */
  public static String getTitle(Context context) {
    return "MORE";
  }

  @Override
  public void CallCallbackFinishLoadRemove() {

  }

  @Override
  public void deleteSelected(int position) {

  }
}
