/*
 * Abstract feed view holder that only declares public view fields for a post row, including a
 * ReadMore caption. The constructor assigns none of them, so each stays null until a subclass
 * looks it up in itemView.
 */
package com.beldetia.radio.mobile.app.studioeast.social.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.styatmoko.readmore.ReadMore;

public abstract class BaseSocialViewHolder extends RecyclerView.ViewHolder {

    public ImageView mImgIcon, mImgCoverArt, mImgFavorites,
            mImgProfile, mBtnFavorite, mBtnComment, mBtnPlay, mBtnRepost, mBtnMore;

    public TextView mTvTitle, mTvTime, mTvPlayCount, mTvFavorites, mTvFeedTitle,
            mUsername, mTvTopCommentUsername, mTvBottomCommentUsername, mTvTopComment, mTvBottomComment, mTvMoreComment, mTitik;

    public ReadMore mTvCaption;
    public ImageView mBlue;

    public BaseSocialViewHolder(View itemView) {
        super(itemView);
    }
}
