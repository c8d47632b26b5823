/*
 * Binds one document to a list row. The icon comes from the local file when it exists and is an
 * image, otherwise from the item's placeholder and 300-size image. The row shows the name and the
 * creation date; a tap runs the caller's listener, while the more button and a long press both run
 * the item's own long-click action.
 */
package com.beldetia.radio.mobile.app.studioeast.userprofile.viewHolder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.PlaceholderUtil;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Document;
import com.beldetia.radio.mobile.app.studioeast.databinding.ItemUserDocumentBinding;
import com.beldetia.radio.mobile.app.studioeast.document.DocumentHelpers;
import com.beldetia.radio.mobile.app.studioeast.helper.FontHelper;

import java.text.SimpleDateFormat;

public class UserDocumentHolder extends RecyclerView.ViewHolder {
    ItemUserDocumentBinding binding;
    /**
     * The activity handed to the document's long-click action.
     */
    private BaseActivity mActivity;

    public UserDocumentHolder( ItemUserDocumentBinding binding, BaseActivity baseActivity) {
        super(binding.getRoot());
        this.binding = binding;
        this.mActivity = baseActivity;
        FontHelper.Bold(binding.getRoot().getContext(),binding.tvName);
    }

    public void bindView(Document item, View.OnClickListener onClickListener)
    {
        // Both checks must pass; an image that is not on the device, or a local file that is not
        // an image, goes to the remote path.
        if(DocumentHelpers.isFileExist(item)&& DocumentHelpers.isImage(item))
        {
            Glide.with(binding.getRoot().getContext()).load(DocumentHelpers.getFile(item)).into(binding.imgIcon);
        }
        else
        {
            PlaceholderUtil.into(binding.getRoot().getContext(), item.getImages().getPlaceholder(), item.getImages().getImage300(),binding.imgIcon);
        }
        binding.tvName.setText(item.getName());
        // Pattern gives an abbreviated month, a two-digit day and a four-digit year, with month
        // names in the device's default locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd yyyy");
        binding.tvTime.setText(dateFormat.format(item.getCreateAt()));
        binding.getRoot().setOnClickListener(onClickListener);
        // The more button and the long press lead to the same action.
        binding.btnMore.setOnClickListener(v -> item.onLongClick(mActivity));
        binding.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                item.onLongClick(mActivity);
                // Returning true consumes the long press, so no ordinary click fires after it.
                return true;
            }
        });
    }
}
