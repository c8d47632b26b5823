/*
 * Binds the fragment_new_playlist_more_content layout to typed fields. inflate builds the view
 * tree from the layout resource and hands its root to bind. bind can also be called on its own for
 * a root that was inflated elsewhere. bind looks up each required child by ID, wraps the separator
 * child in its own LayoutBlueGreenSeparatorBinding, and passes everything to the private
 * constructor. If any required ID is absent, bind throws instead of returning, so a caller either
 * gets every field set or gets an exception.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.view.LetterSpacingTextView;

public final class FragmentNewPlaylistMoreContentBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot. bind casts its argument to RelativeLayout only
   * after all lookups succeed, so a layout whose root is another type fails there with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final View layoutScrim;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final LinearLayout layoutSpinner;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvSpinner;

  /**
   * Holds the binding built from the included separator view, not the raw view that was found by
   * ID.
   */
  @NonNull
  public final LayoutBlueGreenSeparatorBinding separator;

  @NonNull
  public final LetterSpacingTextView tvLibraryTitle;

  private FragmentNewPlaylistMoreContentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnSearch, @NonNull EditText editSearch, @NonNull View layoutScrim,
      @NonNull LinearLayout layoutSearch, @NonNull LinearLayout layoutSpinner,
      @NonNull LinearLayout layoutTitle, @NonNull RecyclerView rvContent,
      @NonNull RecyclerView rvSpinner, @NonNull LayoutBlueGreenSeparatorBinding separator,
      @NonNull LetterSpacingTextView tvLibraryTitle) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.editSearch = editSearch;
    this.layoutScrim = layoutScrim;
    this.layoutSearch = layoutSearch;
    this.layoutSpinner = layoutSpinner;
    this.layoutTitle = layoutTitle;
    this.rvContent = rvContent;
    this.rvSpinner = rvSpinner;
    this.separator = separator;
    this.tvLibraryTitle = tvLibraryTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewPlaylistMoreContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container. Use the
    // three-argument form when the view will sit in a known parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewPlaylistMoreContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params from the
    // parent without adding the view. The add is then done by hand below, so bind always receives
    // the inflated root rather than the parent. A true attachToParent needs a non-null parent, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_new_playlist_more_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewPlaylistMoreContentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so when a break leaves this labeled block,
    // id names the first view that was not found. Lookups run in field order: if btn_search is
    // present but edit_search is absent, the message reports edit_search and no later ID is
    // checked.
    missingId: {
      id = R.id.btn_search;
      ImageView btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.edit_search;
      EditText editSearch = rootView.findViewById(id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.layout_scrim;
      View layoutScrim = rootView.findViewById(id);
      if (layoutScrim == null) {
        break missingId;
      }

      id = R.id.layout_search;
      LinearLayout layoutSearch = rootView.findViewById(id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layout_spinner;
      LinearLayout layoutSpinner = rootView.findViewById(id);
      if (layoutSpinner == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rv_spinner;
      RecyclerView rvSpinner = rootView.findViewById(id);
      if (rvSpinner == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }
      // The included layout is bound before the remaining lookups. If tv_library_title then turns
      // out to be missing, this nested binding is simply dropped when the exception is thrown.
      LayoutBlueGreenSeparatorBinding binding_separator = LayoutBlueGreenSeparatorBinding.bind(separator);

      id = R.id.tv_library_title;
      LetterSpacingTextView tvLibraryTitle = rootView.findViewById(id);
      if (tvLibraryTitle == null) {
        break missingId;
      }

      return new FragmentNewPlaylistMoreContentBinding((RelativeLayout) rootView, btnSearch,
          editSearch, layoutScrim, layoutSearch, layoutSpinner, layoutTitle, rvContent, rvSpinner,
          binding_separator, tvLibraryTitle);
    }
    // Reached only through a break. getResourceName turns the int ID into its package:id/entry
    // name, so a layout lacking tv_library_title produces a message ending in id/tv_library_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
