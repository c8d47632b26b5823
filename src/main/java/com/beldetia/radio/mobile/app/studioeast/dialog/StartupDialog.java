/*
 * Shows one startup popup whose body depends on the item's type. Banner and phone verification
 * items each get their own layout plus a presenter bound to the content container; other types get
 * only the default layout. Presenters report back through StartUpAction: closePopup dismisses at
 * once, while onAction sets a static flag that makes onResume dismiss. The item's skippable flag
 * decides whether the close button shows and whether the dialog can be cancelled. Every dismissal
 * is forwarded to the listener given to newInstance.
 */
package com.beldetia.radio.mobile.app.studioeast.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.startupPopup.StartupPopupItem;
import com.beldetia.radio.mobile.app.studioeast.startupPopup.StartupBanner;
import com.beldetia.radio.mobile.app.studioeast.startupPopup.StartupPhoneVerification;
import com.beldetia.radio.mobile.app.studioeast.startupPopup.StartupPopupPresenter;

public class StartupDialog extends BaseDialog {

    /**
     * Matched against the item's type in getViewPopup to choose the layout and presenter.
     */
    public static final String TYPE_PHONE_VERIFICATION = "phoneVerification";
    public static final String TYPE_BANNER = "banner";

    private StartupPopupItem startupPopupItem;
    private DialogInterface.OnDismissListener dismissListener;
    /**
     * Static, so it is shared by every StartupDialog instance; while it is true, each resume
     * dismisses the dialog.
     */
    protected static boolean isActionClick = false;
    private ViewGroup content;
    private ImageView imgClose;
    /**
     * Assigned only for the banner and phone verification types; for other types it stays null on
     * a fresh dialog, and bindView is then skipped.
     */
    StartupPopupPresenter presenter;


    private StartUpAction startupAction = new StartUpAction() {
        @Override
        public void onAction() {
            isActionClick = true;
        }

        @Override
        public void closePopup() {
            dismiss();
        }


    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // startupPopupItem comes only from newInstance; after recreation it is null, and as
        // MainActivity fetches and shows the popups again, this restored copy closes.
        if (startupPopupItem == null) {
            dismiss();
            return null;
        }

        View root = inflater.inflate(R.layout.fragment_popup, container, false);

        content = root.findViewById(R.id.content_popup);
        imgClose = root.findViewById(R.id.imageClose);

        checkSkippable();

        View popup = getViewPopup(startupPopupItem.getType(), inflater, content);

        content.addView(popup);
        if (presenter != null)
            presenter.bindView(content);


        return root;
    }

    private View getViewPopup(String type, LayoutInflater inflater, ViewGroup parent) {
        View root;
        // type must not be null, since a switch on a null String throws NullPointerException;
        // unknown types fall through to the default layout.
        switch (type) {
            case TYPE_BANNER:
                presenter = new StartupBanner(getContext(), startupPopupItem, startupAction);
                root = inflater.inflate(R.layout.fragment_popup_banner, parent, false);
                break;
            case TYPE_PHONE_VERIFICATION:
                presenter = new StartupPhoneVerification(getContext(), startupPopupItem, startupAction);
                root = inflater.inflate(R.layout.fragment_popup_phone_verification, parent, false);
                break;
            default:
                root = inflater.inflate(R.layout.fragment_popup, parent, false);
                break;
        }

        return root;
    }

    private void checkSkippable() {
        try {
            if (startupPopupItem.isSkippable()) {
                imgClose.setVisibility(View.VISIBLE);
                imgClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                    }
                });
            } else {
                imgClose.setVisibility(View.GONE);
                /*
              Mendisable cancelable saat di klik di luar popup.
             */
                setCancelable(false);
            }
        } catch (NullPointerException e) {
            // If reading the skippable flag throws NullPointerException, the dialog falls back to
            // a visible close button, and cancelability is left unchanged.
            e.printStackTrace();
            imgClose.setVisibility(View.VISIBLE);
            imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // The dismissal is forwarded after the base handling; a null listener is allowed.
        if (dismissListener != null)
            dismissListener.onDismiss(dialog);
    }

    public interface StartUpAction {
        void onAction();

        void closePopup();
    }

    /**
     * The item and listener are stored in fields rather than arguments, which is why a restored
     * instance has neither.
     */
    public static StartupDialog newInstance(StartupPopupItem popupItem, DialogInterface.OnDismissListener dismissListener) {
        StartupDialog dialog = new StartupDialog();
        dialog.startupPopupItem = popupItem;
        dialog.dismissListener = dismissListener;

        return dialog;
    }


    @Override
    public void onResume() {
        super.onResume();

        //tutup popup
        if (isActionClick) {
            dismiss();
        }
    }
}
