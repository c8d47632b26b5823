/*
 * Loads the signed-in user's class rooms through an authenticated ClassRoomService as soon as the
 * adapter is built, and shows each one in a PrivateChanelHolder that passes clicks on to the
 * PrivateRoomListener. getData fetches the list asynchronously. On success it replaces the whole
 * list and tells mOnLoadFinishState, if one is set, whether the result was empty or loaded. On
 * error it reports a connection error and leaves the list as it was.
 */
package com.beldetia.radio.mobile.app.studioeast.library.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.beldetia.radio.mobile.app.studioeast.ListAdapter;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ResponseHelper;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.DataListModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.classRoom.ClassRoomInDataList;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.ClassRoomService;
import com.beldetia.radio.mobile.app.studioeast.library.holder.PrivateChanelHolder;


public class PrivateChanelAdapter extends ListAdapter<ClassRoomInDataList, PrivateChanelHolder> {

    private final ClassRoomService classRoomService;
    private final PrivateRoomListener privateRoomListener;

    public PrivateChanelAdapter(Context context, PrivateRoomListener privateRoomListener) {
        // The service is built once with auth from the given context and reused by every later
        // getData call.
        classRoomService = ServiceGenerator.createServiceWithAuth(ClassRoomService.class ,context);
        this.privateRoomListener = privateRoomListener;
        // The request starts inside the constructor. A load-state listener attached afterwards
        // only hears the outcome if it is set before the asynchronous response comes back, because
        // mOnLoadFinishState is read when the callback runs.
        getData(context);
    }

    @NonNull
    @Override
    public PrivateChanelHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PrivateChanelHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull PrivateChanelHolder holder, int position) {
        // The same listener goes to every holder, so all rows report their clicks to one place.
        holder.bindViewHolder(get(position), privateRoomListener);
    }

    /**
     * Can be called again to reload. clearAll runs before add, so each successful call replaces
     * the rows rather than appending to them.
     */
    public void getData(Context context){
        classRoomService.getMyClassRoom(AuthenticationUtils.getLoggeInUserId(context))
                        .enqueue(new ResponseHelper<DataListModel>() {
                            @Override
                            public void onSuccess(DataListModel body) {
                                clearAll();
                                add(body.getDataList());
                                if(mOnLoadFinishState != null) {
                                    // Emptiness is judged by the server's getCount, not by the
                                    // size of the returned list.
                                    if (body.getCount() < 1)
                                        mOnLoadFinishState.onEmpty();
                                    else
                                        mOnLoadFinishState.onLoadFinish();
                                }
                            }

                            @Override
                            public void onError(String msg) {
                                // The current rows are kept; only the error state is signalled.
                                if(mOnLoadFinishState != null)
                                    mOnLoadFinishState.onConectionError();
                            }
                        });
    }

    /**
     * Receives the class room bound to the row that was clicked.
     */
    public interface PrivateRoomListener{
        void onItemClick(ClassRoomInDataList classRoom);
    }
}
