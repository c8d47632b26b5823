/*
 * Holds a loading row whose spinner fades in. The package constructor inflates the given layout
 * without attaching it, and the private one starts the spinner at alpha 0 and animates it to 1
 * over 1500 ms.
 */
package com.beldetia.radio.mobile.app.studioeast.loading;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.R;

class LoadingHolder extends RecyclerView.ViewHolder {
    private LoadingHolder(@NonNull View itemView) {
        super(itemView);
        // The inflated layout must contain a view with id spin_kit.
        View spinKit = itemView.findViewById(R.id.spin_kit);
        spinKit.setAlpha(0);
        spinKit.animate().setDuration(1500).alpha(1).start();
    }

    LoadingHolder(ViewGroup viewGroup, int layoutId) {
        this(LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, viewGroup, false));
    }
}
