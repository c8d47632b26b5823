package com.beldetia.radio.mobile.app.studioeast.radioprofile.request;

import android.content.Context;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.beldetia.radio.mobile.app.studioeast.ListAdapter;
import com.beldetia.radio.mobile.app.studioeast.UrlUtil;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Request;

/**
 * Lists requests with sender, content and sender image.
 */
public class RequestAdapter extends ListAdapter<Request, RequestViewHolder> {

    Context mContext;

    public RequestAdapter(Context context){
        mContext = context;
    }

    @Override
    public RequestViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new RequestViewHolder(viewGroup);
    }

    @Override
    public void onBindViewHolder(RequestViewHolder holder, int pos) {
        Request request = get(pos);
        holder.tvName.setText(request.getSender());
        holder.tvComment.setText(request.getContent());

        // Glide loads the URL only when verifyUrl accepts it; otherwise the image view is cleared,
        // so a reused row does not keep an earlier image.
        String url = request.getImage();
        if (UrlUtil.verifyUrl(url))
            Glide.with(mContext).load(url).into(holder.mImgProfile);
        else
            Glide.with(mContext).load((String) null).into(holder.mImgProfile);
    }

}
