/*
 * Shows a blurred dialog with no title that lists the home-tab choices in a vertical RecyclerView.
 * The activity given to newInstance is kept in a field. onCreate falls back to the host activity
 * when that field is empty, then builds and fills the adapter. onCreateView inflates the layout
 * and attaches that same adapter, so the list is already populated when the RecyclerView first
 * sees it.
 */
package com.beldetia.radio.mobile.app.studioeast.setting.dialog.Layout;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.R;

import fr.tvbarthel.lib.blurdialogfragment.BlurDialogFragment;

public class LayoutSetting extends BlurDialogFragment {

    RecyclerView recyclerView;
    LayoutSettingAdapter layoutSettingAdapter;
    BaseActivity mContext;

    public static LayoutSetting newInstance(BaseActivity context) {
        Bundle args = new Bundle();
        LayoutSetting fragment = new LayoutSetting();
        fragment.setArguments(args);
        // The activity is stored in a field, not in the arguments Bundle, so it is lost when the
        // system re-creates the fragment. The null check in onCreate covers that case.
        fragment.mContext = context;
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The window feature has to be requested before the dialog's content is set, which is why
        // it is requested here on the dialog the superclass returns.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_setting_layout, container, false);
        recyclerView = view.findViewById(R.id.rv_content);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(layoutSettingAdapter);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mContext == null) {
            mContext = (BaseActivity) getActivity();
        }
        // The adapter receives this dialog so that each row's click listener can act on it.
        layoutSettingAdapter = new LayoutSettingAdapter(mContext, this);
        layoutSettingAdapter.init();
    }

    @Override
    protected boolean isRenderScriptEnable() {
        return false;
    }

    @Override
    protected boolean isDimmingEnable() {
        return true;
    }

    /**
     * The blur is drawn without RenderScript, with dimming, at radius 7, and it covers the action
     * bar as well.
     */
    @Override
    protected int getBlurRadius() {
        return 7;
    }

    @Override
    protected boolean isActionBarBlurred() {
        return true;
    }

}
