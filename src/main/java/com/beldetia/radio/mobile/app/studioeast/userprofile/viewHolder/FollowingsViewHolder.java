/*
 * Holds the views of one follower or following row, looked up once when the row is created so that
 * binding does not repeat findViewById. The ViewGroup constructor inflates the row layout and
 * delegates to the View constructor.
 */
package com.beldetia.radio.mobile.app.studioeast.userprofile.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.helper.FontHelper;

import de.hdodenhof.circleimageview.CircleImageView;

public class FollowingsViewHolder extends RecyclerView.ViewHolder {
    public TextView txtName;
    public TextView txtCaption;
    public CircleImageView imgProfile;
    public Button btnFollow;
    public Button btnUnFollow;
    public LinearLayout container;

    public FollowingsViewHolder(View itemView) {
        super(itemView);
        txtName = itemView.findViewById(R.id.tv_name);
        txtCaption = itemView.findViewById(R.id.tv_caption);
        imgProfile = itemView.findViewById(R.id.img_profile);
        btnFollow = itemView.findViewById(R.id.btn_follow);
        btnUnFollow = itemView.findViewById(R.id.btn_unfollow);
        // The name is made bold once here, so recycled rows keep the bold font without it being
        // set again on each bind.
        FontHelper.Bold(itemView.getContext(),txtName);
        container = itemView.findViewById(R.id.container);
    }

    public FollowingsViewHolder(@NonNull ViewGroup parent) {
        // Inflates without attaching to the parent, because the RecyclerView attaches the row
        // itself.
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_follower, parent, false));
    }
}
