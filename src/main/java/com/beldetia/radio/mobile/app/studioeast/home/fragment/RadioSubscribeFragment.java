/*
 * Shows the user's subscribed radios inside a single row layout borrowed from curation rows, with
 * the row's more and action buttons hidden and a "stay tuned" title. onCreate builds the adapter
 * and starts loading, and the adapter reports through SubScribeListener whether the result is
 * empty. refresh repeats the request with the same listener.
 */
package com.beldetia.radio.mobile.app.studioeast.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.home.subscribe.RadioLibrarySubscribeAdapter;

public class RadioSubscribeFragment extends Fragment {

  RadioLibrarySubscribeAdapter adapter;
  private SubScribeListener subScribeListener;
  RecyclerView recyclerView;

  public static RadioSubscribeFragment newInstance(SubScribeListener subScribeListener) {
    RadioSubscribeFragment fragment = new RadioSubscribeFragment();
    // The listener is held only in a field; if the system recreates this fragment it is taken from
    // the parent fragment or activity instead, or is a no-op when neither listens.
    fragment.subScribeListener = subScribeListener;
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The listener is looked up in this order: one set by newInstance, then the parent fragment,
    // then the activity, then a lambda that ignores the result.
    if (subScribeListener == null) {
      if (getParentFragment() instanceof SubScribeListener) {
        subScribeListener = (SubScribeListener) getParentFragment();
      } else if (getActivity() instanceof SubScribeListener) {
        subScribeListener = (SubScribeListener) getActivity();
      } else {
        subScribeListener = isEmptyData -> { };
      }
    }
    // The host activity must be a BaseActivity, or this cast fails.
    adapter = new RadioLibrarySubscribeAdapter((BaseActivity) getActivity());
    adapter.getSubscribe(getContext(), subScribeListener);
  }

  @Override public View onCreateView(LayoutInflater inflater,
      ViewGroup container, Bundle savedInstanceState) {
    // The curation row layout is reused; its more and action buttons are hidden because a
    // subscription row offers neither.
    View view = inflater.inflate(R.layout.row_curation, container, false);
    View imgNavigate = view.findViewById(R.id.btnMore);
    View btnAction = view.findViewById(R.id.btnAction);
    btnAction.setVisibility(View.GONE);
    imgNavigate.setVisibility(View.GONE);
    recyclerView = view.findViewById(R.id.rv_content);
    recyclerView.setLayoutManager(
        new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    recyclerView.setAdapter(adapter);
    TextView tvTitle = view.findViewById(R.id.tv_row_title);
    tvTitle.setText(getString(R.string.stay_tuned));
    return view;
  }

  /**
   * Valid only after onCreate has created the adapter.
   */
  public void refresh() {
    adapter.getSubscribe(getContext(), subScribeListener);
  }

  /**
   * Receives true when the subscription request returns no data, letting the host hide or swap out
   * this row.
   */
  public interface SubScribeListener {
    void onDataReceived(boolean isEmptyData);
  }
}
