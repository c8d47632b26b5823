/*
 * Maps the fragment_search_page layout onto ten typed fields under a ConstraintLayout root. Both
 * inflate overloads build the tree and pass its root to bind. bind calls findViewById for
 * backDrop, btnSearch, containerSearchResult, etSearch, frameSearchResult, history, rvCuration,
 * rvHistory, searchContainer and statusBarHeight, in that order. The first null result aborts
 * binding with a NullPointerException naming that id. Only when all ten views are present does the
 * private constructor store them.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.view.StatusBarSizeView;

public final class FragmentSearchPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so a widget of any type with id backDrop satisfies the lookup.
   */
  @NonNull
  public final View backDrop;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final NestedScrollView containerSearchResult;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout frameSearchResult;

  @NonNull
  public final FrameLayout history;

  @NonNull
  public final RecyclerView rvCuration;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final ConstraintLayout searchContainer;

  /**
   * Typed as StatusBarSizeView, so the view under statusBarHeight must be that class. Otherwise
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final StatusBarSizeView statusBarHeight;

  private FragmentSearchPageBinding(@NonNull ConstraintLayout rootView, @NonNull View backDrop,
      @NonNull ImageView btnSearch, @NonNull NestedScrollView containerSearchResult,
      @NonNull EditText etSearch, @NonNull FrameLayout frameSearchResult,
      @NonNull FrameLayout history, @NonNull RecyclerView rvCuration,
      @NonNull RecyclerView rvHistory, @NonNull ConstraintLayout searchContainer,
      @NonNull StatusBarSizeView statusBarHeight) {
    this.rootView = rootView;
    this.backDrop = backDrop;
    this.btnSearch = btnSearch;
    this.containerSearchResult = containerSearchResult;
    this.etSearch = etSearch;
    this.frameSearchResult = frameSearchResult;
    this.history = history;
    this.rvCuration = rvCuration;
    this.rvHistory = rvHistory;
    this.searchContainer = searchContainer;
    this.statusBarHeight = statusBarHeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only for layout params. The root is attached afterwards with addView,
   * which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static FragmentSearchPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if the layout lacked rvCuration, the lookups for backDrop through history succeed,
   * but the rvCuration lookup returns null. The block is left with id equal to R.id.rvCuration,
   * and the exception message ends with that id's resource name.
   */
  @NonNull
  public static FragmentSearchPageBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      id = R.id.backDrop;
      View backDrop = rootView.findViewById(id);
      if (backDrop == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ImageView btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.containerSearchResult;
      NestedScrollView containerSearchResult = rootView.findViewById(id);
      if (containerSearchResult == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.frameSearchResult;
      FrameLayout frameSearchResult = rootView.findViewById(id);
      if (frameSearchResult == null) {
        break missingId;
      }

      id = R.id.history;
      FrameLayout history = rootView.findViewById(id);
      if (history == null) {
        break missingId;
      }

      id = R.id.rvCuration;
      RecyclerView rvCuration = rootView.findViewById(id);
      if (rvCuration == null) {
        break missingId;
      }

      id = R.id.rvHistory;
      RecyclerView rvHistory = rootView.findViewById(id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.searchContainer;
      ConstraintLayout searchContainer = rootView.findViewById(id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.statusBarHeight;
      StatusBarSizeView statusBarHeight = rootView.findViewById(id);
      if (statusBarHeight == null) {
        break missingId;
      }

      // All ten views were found. The root is cast to ConstraintLayout last, so a root of another
      // type fails here with ClassCastException.
      return new FragmentSearchPageBinding((ConstraintLayout) rootView, backDrop, btnSearch,
          containerSearchResult, etSearch, frameSearchResult, history, rvCuration, rvHistory,
          searchContainer, statusBarHeight);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
