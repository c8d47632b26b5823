/*
 * Presents a startup popup with a title, a message, an optional action button and a "never show"
 * checkbox. bindView fills the texts, hides the button when the item has no action, and ties the
 * checkbox to the stored never-show flag for this item's id. A button click reports to the
 * StartUpAction callback, then opens phone verification when the action string points to it.
 */
package com.beldetia.radio.mobile.app.studioeast.startupPopup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.startupPopup.StartupPopupItem;
import com.beldetia.radio.mobile.app.studioeast.dialog.StartupDialog;
import com.beldetia.radio.mobile.app.studioeast.helper.FontHelper;

public class StartupPhoneVerification extends StartupPopupPresenter implements View.OnClickListener {

    /**
     * Compared with the part of the action string after the first colon.
     */
    private static final String PHONE_VERIFICATION_REQUIRE = "//Account/Profile/PhoneVerification";

    public StartupPhoneVerification(Context context,
                                    StartupPopupItem startupPopupItem,
                                    StartupDialog.StartUpAction action) {
        super(context, startupPopupItem, action);
    }

    @Override
    public void bindView(ViewGroup root) {

        TextView txtTitle = root.findViewById(R.id.txt_title);
        FontHelper.Bold(root.getContext(), txtTitle);

        TextView txtMessage = root.findViewById(R.id.txt_msg);
        Button btnAction = root.findViewById(R.id.btn_action);
        // The checkbox starts in whatever state the layout gives it; the stored flag is not read
        // back here.
        CheckBox neverShown = root.findViewById(R.id.check_never_show);

        txtTitle.setText(startupPopupItem.getTitle());
        txtMessage.setText(startupPopupItem.getMessage());

        if (!startupPopupItem.isHasAction()) {
            btnAction.setVisibility(View.GONE);
        } else {
            btnAction.setText(startupPopupItem.getActionName());
            btnAction.setOnClickListener(this);
        }

        // Checking stores true and unchecking stores false, so clearing the box makes the popup
        // eligible to show again.
        neverShown.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                StartupPreference.setNeverShow(context, startupPopupItem.getId(), isChecked);
            }
        });
    }

    @Override
    public void onClick(View view) {
        action.onAction();

        String[] strings = startupPopupItem.getAction().split(":");

        // Any other target after the colon leaves the click with only the onAction call.
        if (PHONE_VERIFICATION_REQUIRE.equals(strings[1])) {
            AuthenticationUtils.showPhoneVerification(context);
        }
    }
}
