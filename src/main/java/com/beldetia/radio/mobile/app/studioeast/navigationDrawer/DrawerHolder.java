/*
 * Holds and binds one drawer row: an icon, a label, and a count badge made of a text view and a
 * background view. A tap on the row forwards to the entry's onClick.
 */
package com.beldetia.radio.mobile.app.studioeast.navigationDrawer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.R;

public class DrawerHolder extends RecyclerView.ViewHolder {
	private ImageView imgIcon;
	private TextView tvName;
	private TextView tvBadge;
	private View bgBadge;

    private DrawerHolder(final View itemView) {
		super(itemView);
		imgIcon = (ImageView) itemView.findViewById(R.id.imgIcon);
		tvName = (TextView) itemView.findViewById(R.id.tvName);
		tvBadge = (TextView) itemView.findViewById(R.id.tvBadge);
		bgBadge = itemView.findViewById(R.id.bgBadge);

		// The badge starts hidden until a bind decides otherwise.
		tvBadge.setVisibility(View.GONE);
		bgBadge.setVisibility(View.GONE);
	}

	public void onBindViewHolder(final DrawerMenuModel menu, final BaseActivity baseActivity) {
		imgIcon.setImageResource(menu.getIconRes());
		tvName.setText(menu.getName());
		// Both branches set visibility because holders are recycled. A count of 0 hides the badge
		// even when the entry allows one, while 5 shows "5".
		if (menu.isShowBadge() && menu.getBadgeCount() > 0) {
			tvBadge.setText(String.format("%s", menu.getBadgeCount()));
			tvBadge.setVisibility(View.VISIBLE);
			bgBadge.setVisibility(View.VISIBLE);
		} else {
			tvBadge.setVisibility(View.GONE);
			bgBadge.setVisibility(View.GONE);
		}
		// The listener is replaced on each bind, so a recycled row triggers the entry it currently
		// shows.
		itemView.setOnClickListener((v) -> menu.onClick());
	}

	DrawerHolder(final ViewGroup parent) {
		this(LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_drawer, parent, false));
	}
}
