/*
 * Backs a single-choice list of statuses, each drawn as a colored badge and a name, with a check
 * on the selected row and taps reported to a ClickListener. The selection starts at the first
 * status whose default name equals the given defaultName. The selected index is static, so every
 * StatusAdapter instance and any reader of StatusAdapter.selectedItem share one value. The
 * constructor, getView and taps all overwrite that value.
 */
package com.beldetia.radio.mobile.app.studioeast.userprofile.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.StatusAccount;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class StatusAdapter extends BaseAdapter {
    /**
     * Shared by all instances. The constructor does not reset it, so if no status matches
     * defaultName, the value left by an earlier instance or tap carries over.
     */
    public static int selectedItem = 0;
    Context context;
    /**
     * Name of the status to preselect. getView blanks it after the first matching row is drawn, so
     * later redraws follow selectedItem.
     */
    String defaultName = "";
    List<StatusAccount> statusAccountList;
    LayoutInflater inflater;

    public interface ClickListener {
        void onItemClick(int position, View v);
    }

    private final ClickListener clickListener;

    public StatusAdapter(Context applicationContext, String defaultName, List<StatusAccount> statusAccounts, ClickListener clickListener) {
        this.context = applicationContext;
        this.statusAccountList = statusAccounts;
        this.defaultName = defaultName;
        this.clickListener = clickListener;
        inflater = (LayoutInflater.from(applicationContext));
        // Only the first status with a matching name is selected.
        for (int j = 0; j < statusAccounts.size(); j++) {
            if (defaultName.equals(statusAccounts.get(j).getDefaultName())) {
                selectedItem = j;
                break;
            }
        }
    }

    @Override
    public int getCount() {
        return statusAccountList.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    public List<StatusAccount> getListAccount(){
        return statusAccountList;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup parent) {

        // Every call inflates a new item_status row and ignores the passed view.
        view = inflater.inflate(R.layout.item_status, parent, false);
        CircleImageView bg_badge = view.findViewById(R.id.bgBadge);
        TextView tvStatus = view.findViewById(R.id.tvStatus);
        View itemView = view.findViewById(R.id.itemView);
        ImageView checkBox = view.findViewById(R.id.check);

        // mutate() gives this badge its own drawable state, so setting its color does not recolor
        // badges in other rows that share the same background.
        GradientDrawable bgShape = (GradientDrawable)bg_badge.getBackground().mutate();
        String colorText = statusAccountList.get(i).getDefaultColor();
        TypedValue typedValue = new TypedValue();
        // warning, error, info and success resolve theme attributes to a color resource. accent
        // and primary use fixed app colors. Any other string leaves the badge color as inflated.
        switch (colorText){
            case "warning": {
                context.getTheme().resolveAttribute(R.attr.colorWarning, typedValue, true);
                bgShape.setColor(ContextCompat.getColor(context,typedValue.resourceId));
                break;
            }
            case "error": {
                context.getTheme().resolveAttribute(R.attr.colorError, typedValue, true);
                bgShape.setColor(ContextCompat.getColor(context,typedValue.resourceId));
                break;
            }
            case "info": {
                context.getTheme().resolveAttribute(R.attr.colorInfo, typedValue, true);
                bgShape.setColor(ContextCompat.getColor(context,typedValue.resourceId));
                break;
            }
            case "success":{
                context.getTheme().resolveAttribute(R.attr.colorSuccess, typedValue, true);
                bgShape.setColor(ContextCompat.getColor(context,typedValue.resourceId));
                break;
            }
            case "accent": {
                bgShape.setColor(ContextCompat.getColor(context,R.color.colorAccent));
                break;
            }
            case "primary": {
                bgShape.setColor(ContextCompat.getColor(context,R.color.colorPrimary));
                break;
            }
        }
        // The label is the status's default name, the same value compared for preselection.
        tvStatus.setText(statusAccountList.get(i).getDefaultName());

        // On the first matching pass the check mark is shown for the default row.
        if (defaultName.equals(statusAccountList.get(i).getDefaultName())){
            selectedItem = i;
            defaultName = "";
            checkBox.setVisibility(View.VISIBLE);
        }else if (selectedItem == i){
            checkBox.setVisibility(View.VISIBLE);
        }else {
            checkBox.setVisibility(View.GONE);
        }

        // Sets the shared static index, redraws so the check moves, then reports the index, which
        // equals i, to the listener.
        itemView.setOnClickListener(v -> {
            selectedItem = i;
            notifyDataSetChanged();
            clickListener.onItemClick(selectedItem, v);
        });

        return view;
    }
}
