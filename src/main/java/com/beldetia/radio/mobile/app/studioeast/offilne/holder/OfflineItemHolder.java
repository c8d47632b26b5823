/*
 * Base class for the offline list holders. Each subclass passes one of the TYPE_ constants and its
 * root view to the constructor and implements bindView for its own model. showOption, called from
 * every subclass's long-press handler, wraps the model with Parceler under the class chosen by its
 * category int. It then shows an ActionDialog whose plain action result is forwarded to the
 * adapter's SelfListener.removeData.
 */
package com.beldetia.radio.mobile.app.studioeast.offilne.holder;

import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.Player.Model.ChatModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ModelContract;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.BaseModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Feed;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Music;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.RadioContent;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Upload;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.video.Video;
import com.beldetia.radio.mobile.app.studioeast.dialog.ActionDialog;
import com.beldetia.radio.mobile.app.studioeast.dialog.DialogActionManager;
import com.beldetia.radio.mobile.app.studioeast.offilne.adapter.BaseOfflineAdapter;

import org.parceler.Parcels;

public abstract class OfflineItemHolder extends RecyclerView.ViewHolder {


    /**
     * Item kinds; each subclass constructor passes one of these to super, and the value is kept in
     * type.
     */
    static final int TYPE_MUSIC = 0;
    static final int TYPE_UPLOAD = 1;
    static final int TYPE_RADIO_CONTENT = 2;
    static final int TYPE_VIDEO = 3;
    int type = 0;

    public OfflineItemHolder(int type, @NonNull View itemView) {
        super(itemView);
        this.type = type;
    }

    /**
     * Called per bind with the model, its adapter position, the listener that reaches the hosting
     * activity, and the adapter's own listener for its data list.
     */
    public abstract void bindView(BaseModel baseModel, int position,
                                  BaseOfflineAdapter.OfflineDataListener baseActivityListener,
                                  BaseOfflineAdapter.SelfListener selfListener);

    public void showOption(BaseModel baseModel,
                           FragmentManager fragmentManager,
                           BaseOfflineAdapter.SelfListener selfListener,
                           int position) {

        // Stays null for any category the switch does not list, and the method then returns
        // without showing a dialog.
        Parcelable parcelable = null;

        // category ids as returned by ModelContract.getCategoryInt
        switch (ModelContract.getCategoryInt(baseModel.getContentTypeString())) {
            case 23:
                // The class given to Parcels.wrap picks which generated Parcelable wraps
                // baseModel, so each case pairs a category with one entity class.
                parcelable = Parcels.wrap(Video.class, baseModel);
                break;
            case 6:
                parcelable = Parcels.wrap(Upload.class, baseModel);
                break;
            case 1:
                parcelable = Parcels.wrap(Music.class, baseModel);
                break;
            case 8:
                parcelable = Parcels.wrap(RadioContent.class, baseModel);
                break;
        }

        if (parcelable == null)
            return;

        // The position goes to the dialog too; its onAction(int) result is passed to
        // selfListener.removeData, while the Feed and ChatModel overloads do nothing here.
        ActionDialog.newInstance(24, parcelable, new DialogActionManager.ClickOnDialog() {
            @Override
            public void onAction(int actionType) {
                selfListener.removeData(actionType);
            }

            @Override
            public void onAction(int actionType, Feed feed) {

            }

            @Override
            public void onAction(int actionType, ChatModel chatModel) {

            }
        }, position).show(fragmentManager, "dialog");

    }
}
