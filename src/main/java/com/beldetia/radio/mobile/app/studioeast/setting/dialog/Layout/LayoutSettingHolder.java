/*
 * Keeps references to one settings row's root view, title, icon and check-mark image, looked up
 * once by id so binding does not search the view tree again.
 */
package com.beldetia.radio.mobile.app.studioeast.setting.dialog.Layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.R;

public class LayoutSettingHolder extends RecyclerView.ViewHolder{

    public View view;
    public TextView txtTitle;
    public ImageView imgIcon, imgCheck;

    public LayoutSettingHolder(View v) {
        super(v);

        view = v;
        txtTitle = v.findViewById(R.id.txt_name);
        imgCheck = v.findViewById(R.id.img_added);
        imgIcon = v.findViewById(R.id.img_icon);
    }

    public LayoutSettingHolder(ViewGroup vg) {
        // Inflates the row without attaching it, because RecyclerView adds the view to its parent
        // itself.
        this(LayoutInflater.from(vg.getContext()).inflate(R.layout.row_setting_layout, vg, false));
    }
}
