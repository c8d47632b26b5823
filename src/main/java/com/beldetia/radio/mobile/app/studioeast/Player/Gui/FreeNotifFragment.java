/*
 * Shows a popup urging a free user to go premium, with a message chosen by a content type string,
 * close and premium buttons, and a checkbox for hiding the popup. newInstance stores the type in
 * both a field and the arguments, plus a listener that both buttons report to. onCreateView binds
 * the views and then calls notifyMessage, and changeMessage can swap the text later on a live
 * view. Checking the box saves the opposite value through SettingUtil.setNotifPlayer, so a checked
 * box stores false.
 */
package com.beldetia.radio.mobile.app.studioeast.Player.Gui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.setting.SettingUtil;

public class FreeNotifFragment extends Fragment {

    String mType;

    TextView txtMessage;
    Button btnPremium;
    TextView btnClose;
    CheckBox checkShowPopup;

    FreeNotifListener freeNotifListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_free_popup, container, false);
        // The field wins when already set; the bundle value is used only when the field is empty,
        // as after the fragment is recreated.
        if (mType == null && getArguments() != null) mType = getArguments().getString("type");
        txtMessage = view.findViewById(R.id.txt_msg);
        btnPremium = view.findViewById(R.id.btn_go_premium);
        btnClose = view.findViewById(R.id.btn_close);
        checkShowPopup = view.findViewById(R.id.check_show_popup);

        // Must run after txtMessage is bound, because notifyMessage does nothing while it is null.
        notifyMessage();

        btnClose.setOnClickListener(view1 -> freeNotifListener.onClose());
        // Both buttons call the same onClose callback; tapping premium triggers no other action
        // here.
        btnPremium.setOnClickListener(view1 -> freeNotifListener.onClose());

        checkShowPopup.setOnCheckedChangeListener((compoundButton, b) ->{
            SettingUtil.setNotifPlayer(requireContext(), !b);
        });

        return view;
    }

    /**
     * The type is also kept in the arguments bundle, so it survives if the fragment is recreated;
     * the listener is kept only in a field and is lost then.
     */
    public static FreeNotifFragment newInstance(String t, FreeNotifListener freeNotifListener){
        Bundle args = new Bundle();
        args.putString("type", t);
        FreeNotifFragment fragment = new FreeNotifFragment();
        fragment.setArguments(args);
        fragment.mType = t;
        fragment.freeNotifListener = freeNotifListener;
        return fragment;
    }

    /**
     * Before onCreateView the new type is only stored and shown once the view is built; afterwards
     * the text changes at once.
     */
    public void changeMessage(String t){
        mType = t;
        notifyMessage();
    }

    private void notifyMessage(){
        if (txtMessage==null) return;
        // Each known type picks its own text from the player naming in the app settings; for
        // example "MixMusic" shows the single text, and any other string, such as "Podcast", falls
        // to the default text.
        switch (mType){
            case "Playlist":
                txtMessage.setText(SettingUtil.getAppSettings().getNaming().getPlayer().getFreePopupPlaylist());
                break;
            case "Album":
                txtMessage.setText(SettingUtil.getAppSettings().getNaming().getPlayer().getFreePopupAlbum());
                break;
            case "MixMusic":
                txtMessage.setText(SettingUtil.getAppSettings().getNaming().getPlayer().getFreePopupSingle());
                break;
            case "Artist":
                txtMessage.setText(SettingUtil.getAppSettings().getNaming().getPlayer().getFreePopupArtist());
                break;
            case "CurationPageContent":
                txtMessage.setText(SettingUtil.getAppSettings().getNaming().getPlayer().getFreePopupCuration());
                break;
            default:
                txtMessage.setText(SettingUtil.getAppSettings().getNaming().getPlayer().getFreePopupDefault());
                break;
        }
    }

    public interface FreeNotifListener{
        void onClose();
    }
}
