/*
 * Binds the chat restriction popup layout: a RelativeLayout root holding a TextView, a Button and
 * a second TextView. Both inflate overloads build the tree from
 * R.layout.fragment_chat_restriction_popup and pass it to bind. bind looks up btn_close,
 * btn_download_apps and txt_msg in that order. It throws a NullPointerException naming the first
 * one that is missing.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;

/** The view binding class for {@code fragment_chat_restriction_popup.xml}. */
public final class FragmentChatRestrictionPopupBinding implements ViewBinding {
    @NonNull private final RelativeLayout rootView;

    /**
     * Declared as TextView because bind casts the btn_close view to TextView, so the layout must
     * use TextView or a subclass for this ID.
     */
    @NonNull public final TextView btnClose;

    @NonNull public final Button btnDownloadApps;

    @NonNull public final TextView txtMsg;

    private FragmentChatRestrictionPopupBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView btnClose, @NonNull Button btnDownloadApps, @NonNull TextView txtMsg) {
      this.rootView = rootView;
      this.btnClose = btnClose;
      this.btnDownloadApps = btnDownloadApps;
      this.txtMsg = txtMsg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static FragmentChatRestrictionPopupBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChatRestrictionPopupBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // A given parent only shapes the root's layout params; attachment is left to the addView
      // call below.
      View root = inflater.inflate(R.layout.fragment_chat_restriction_popup, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static FragmentChatRestrictionPopupBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
        id = R.id.btn_close;
        TextView btnClose = (TextView) rootView.findViewById(id);
        if (btnClose == null) {
          break missingId;
        }

        id = R.id.btn_download_apps;
        Button btnDownloadApps = (Button) rootView.findViewById(id);
        if (btnDownloadApps == null) {
          break missingId;
        }

        id = R.id.txt_msg;
        TextView txtMsg = (TextView) rootView.findViewById(id);
        if (txtMsg == null) {
          break missingId;
        }

        // Reached only after all three lookups return non-null views; the root cast requires a
        // RelativeLayout as the top element.
        return new FragmentChatRestrictionPopupBinding((RelativeLayout) rootView, btnClose,
            btnDownloadApps, txtMsg);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
