/*
 * Shows a popup telling the user that chat is restricted, naming a radio and an app, with a button
 * that opens a store link. newInstance puts the three strings straight into fields, and
 * onCreateView reads them to fill the message and button text, so they must be set before the view
 * is created.
 */
package com.beldetia.radio.mobile.app.studioeast.Player.Gui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.beldetia.radio.mobile.app.studioeast.R;

public class ChatRestrictionNotifFragment extends Fragment {

    /**
     * Set only by newInstance; the bundle it attaches stays empty, so these values are not
     * restored if the system recreates the fragment.
     */
    String radioName;
    String appName;
    String playStoreUrl;

    TextView txtMessage;
    Button btnDownload;
    TextView btnClose;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view =  inflater.inflate(R.layout.fragment_chat_restriction_popup, container, false);

        txtMessage = view.findViewById(R.id.txt_msg);
        btnDownload = view.findViewById(R.id.btn_download_apps);
        btnClose = view.findViewById(R.id.btn_close);

        // set text
        txtMessage.setText(getString(R.string.chat_restriction_message, radioName, appName));
        btnDownload.setText(getString(R.string.chat_restriction_button_download,appName));

        // listener
        btnClose.setOnClickListener(v -> {});
        btnDownload.setOnClickListener(v -> {
            // The URL is parsed only when the button is tapped, and ACTION_VIEW lets whatever app
            // handles the link open it.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(playStoreUrl));
            // The fragment may already be detached when the tap arrives, in which case nothing is
            // started.
            if (getActivity()!=null){
                getActivity().startActivity(browserIntent);
            }
        });

        return view;
    }

    public static ChatRestrictionNotifFragment newInstance(String radioName, String appName, String playstoreUrl){
        Bundle args = new Bundle();
        ChatRestrictionNotifFragment fragment = new ChatRestrictionNotifFragment();
        fragment.setArguments(args);
        fragment.radioName = radioName;
        fragment.appName = appName;
        fragment.playStoreUrl = playstoreUrl;
        return fragment;
    }
}
