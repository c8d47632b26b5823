/*
 * Binds each Rundown entry into a row: the timestamp is formatted with DateUtils.toNormalHourGMT,
 * the content is shown as is, and the type code is turned into a short label. Rows are created by
 * RundownViewHolder from its parent.
 */
package com.beldetia.radio.mobile.app.studioeast.radioprofile.rundown;

import android.content.Context;
import android.view.ViewGroup;

import com.beldetia.radio.mobile.app.studioeast.DateUtils;
import com.beldetia.radio.mobile.app.studioeast.ListAdapter;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Rundown;

public class RundownAdapter extends ListAdapter<Rundown, RundownViewHolder> {

    public final String TYPE_SONG = "SONG";
    public final String TYPE_ADS = "ADVS_AUDIO";
    public final String TYPE_SOUND = "SOUND";

    Context mContext;

    public RundownAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RundownViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RundownViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RundownViewHolder holder, int position) {
        Rundown rundown = get(position);
        holder.textTime.setText(DateUtils.toNormalHourGMT(rundown.getTimestamp()));
        holder.textContet.setText(rundown.getContent());

        String type = "";

        // Only the three known codes get a friendly label, for example "ADVS_AUDIO" becomes "Ads".
        // Any other code is shown as it came from the server.
        switch (rundown.getType()){
            case TYPE_ADS:
                type = "Ads";
                break;
            case TYPE_SONG:
                type =  "Song";
                break;
            case TYPE_SOUND:
                type = "Sound";
                break;
            default:
                type = rundown.getType();
                break;
        }
        holder.textType.setText(type);
    }

}
