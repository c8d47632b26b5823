/*
 * Lists share targets and sends a tapped target to the matching action. Each row shows a target's
 * icon and name. A tap asks for confirmation, then postContent copies the caption to the clipboard
 * and calls one of the Caption callbacks supplied by the owner, chosen by the target's package
 * string. share, shareTo and shareInstagram each build an ACTION_SEND intent. Its text is made
 * from the first two lines of modelWithAction plus a link built from an id, and share and
 * shareInstagram also attach the image set through setImage.
 */
package com.beldetia.radio.mobile.app.studioeast.share;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.ListAdapter;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ModelContract;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.helper.ThemeHelper;

import java.io.File;

public class ShareAdapter extends ListAdapter<ShareModel, ShareHolder> {

    /**
     * These strings are compared with ShareModel.getAppPackage to pick a branch in postContent.
     * MORE_PACKAGE and FEED_PACKAGE are markers rather than app packages and lead to caption.share
     * and caption.postFeed.
     */
    public static final String TWITTER_PACKAGE = "com.twitter.android";
    public static final String FACEBOOK_PACKAGE = "com.facebook.katana";
    public static final String INSTAGRAM_PACKAGE = "com.instagram.android";
    public static final String LINE_PACKAGE = "jp.naver.line.android";
    public static final String WHATSAPP_PACKAGE = "com.whatsapp";
    public static final String MESSANGER_PACKAGE = "com.facebook.orca";
    public static final String MORE_PACKAGE = "more";
    public static final String FEED_PACKAGE = "feed";
    /**
     * This image is attached as EXTRA_STREAM by share when present and is required by
     * shareInstagram.
     */
    Uri image;
    File file;
    BaseActivity activity;
    Caption caption;
    ModelWithAction modelWithAction;

    public Uri getImage() {
        return image;
    }

    public void setImage(Uri image) {
        this.image = image;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public ShareAdapter(BaseActivity activity, ModelWithAction modelWithAction, Caption caption) {
        this.activity = activity;
        this.modelWithAction = modelWithAction;
        this.caption = caption;
    }

    @Override
    public ShareHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShareHolder(parent);
    }

    @Override
    public void onBindViewHolder(final ShareHolder holder, int position) {
        final ShareModel shareModel = get(position);

        // A drawable, when the model has one, takes precedence over the resource id from getIcon.
        if (shareModel.getDrawable() != null) {
            holder.imgIcon.setImageDrawable(shareModel.getDrawable());
        } else
            holder.imgIcon.setImageResource(shareModel.getIcon());

        // Only the two marker targets get the theme's icon tint. Every other row clears the
        // filter, because a recycled holder may still carry the tint from a marker row.
        if (shareModel.getAppPackage().equals(FEED_PACKAGE) || shareModel.getAppPackage().equals(MORE_PACKAGE)) {
            holder.imgIcon.setColorFilter(ThemeHelper.getColorAttr(holder.itemView.getContext(), R.attr.colorIcon1));
        } else
            holder.imgIcon.clearColorFilter();

        holder.txtName.setText(shareModel.getName());

        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage(activity.getString(R.string.popup_add_to_timeline));
                // Yes runs postContent. Cancel does nothing beyond closing the dialog.
                builder.setPositiveButton(activity.getString(R.string.yes), (dialogInterface, i) -> postContent(shareModel));
                builder.setNegativeButton(activity.getString(R.string.cancel), (dialogInterface, i) -> {
                });
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });
    }

    public void postContent(ShareModel shareModel){
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The caption is placed on the clipboard before any branch runs, so every target gets it.
        // Only the Instagram branch and the per-package branch show the copied toast.
        ClipData clip = ClipData.newPlainText(activity.getString(R.string.copy), caption.getCaption());
        clipboard.setPrimaryClip(clip);
        if (shareModel.getAppPackage().equals(MORE_PACKAGE)) {
            caption.share();
        }else if(shareModel.getAppPackage().equals(INSTAGRAM_PACKAGE)){
            Toast.makeText(activity, activity.getString(R.string.caption_copied), Toast.LENGTH_SHORT).show();
            caption.shareToInstagram();
        }else if(shareModel.getAppPackage().equals(FEED_PACKAGE)){
            caption.postFeed();
        }
        else {
            Toast.makeText(activity, activity.getString(R.string.caption_copied), Toast.LENGTH_SHORT).show();
            caption.shareTo(shareModel.getAppPackage());
        }
    }

    public void share(String id) {
        // getLines must hold at least two entries. For example, lines "A" and "B" with id "42"
        // give "A B", the "in" string, the app name and a newline, then the share URL, the search
        // string for 20, "/42?app_source=" and the logged-in user id.
        String title = modelWithAction.getLines().get(0).toString() + " " + modelWithAction.getLines().get(1).toString();
        String shareDesc = title + activity.getString(R.string.in) + AuthenticationUtils.getAppName() + "\n";
        shareDesc += AuthenticationUtils.getBaseShareUrl() + ModelContract.getSearchString(20) + "/" + id + "?app_source=" + AuthenticationUtils.getLoggeInAppUserId(activity);

        Intent shareIntent = new Intent("android.intent.action.GET_CONTENT");
        // setAction replaces the action passed to the constructor, so the chooser receives an
        // ACTION_SEND intent.
        shareIntent.setAction(Intent.ACTION_SEND);
        if (image != null) {
            shareIntent.putExtra(Intent.EXTRA_STREAM, image);
        }
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareDesc.toString());

        shareIntent.setType("text/plain");
        // Wrapping the intent in a chooser asks the user to pick the receiving app each time
        // instead of using a remembered default.
        Intent chooserIntent = Intent.createChooser(shareIntent, activity.getString(R.string.share_to));
        activity.startActivity(chooserIntent);
    }

    public void shareTo(String id, String packageName) {
        String subejct = modelWithAction.getLines().get(0).toString();
        String title = modelWithAction.getLines().get(1).toString();
        String app_name = AuthenticationUtils.getAppName();
        String link = AuthenticationUtils.getBaseShareUrl() + ModelContract.getSearchString(20) + "/" + id + "?app_source=" + AuthenticationUtils.getLoggeInAppUserId(activity);

        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, subejct + " " + title + activity.getString(R.string.in) + app_name + "\n" + link);
        sharingIntent.setType("text/plain");
        // Restricting the intent to one package sends the text straight to that app. If no
        // activity there handles it, startActivity throws ActivityNotFoundException, which is
        // caught below and reported with the package name.
        sharingIntent.setPackage(packageName);
        try {
            activity.startActivity(sharingIntent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(activity, packageName + activity.getString(R.string.have_not_been), Toast.LENGTH_SHORT).show();
        }
    }

    public void shareInstagram(String id) {
        // Without an image the method shows a toast and returns before building any text or
        // intent.
        if (image == null) {
            Toast.makeText(activity, activity.getString(R.string.no_image), Toast.LENGTH_SHORT).show();
            return;
        }
        String subejct = modelWithAction.getLines().get(0).toString();
        String title = modelWithAction.getLines().get(1).toString();
        String app_name = AuthenticationUtils.getAppName();
        String link = AuthenticationUtils.getBaseShareUrl() + ModelContract.getSearchString(20) + "/" + id + "?app_source=" + AuthenticationUtils.getLoggeInAppUserId(activity);

        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, subejct + " " + title + activity.getString(R.string.in) + app_name + "\n" + link);
        shareIntent.putExtra(android.content.Intent.EXTRA_STREAM, image);
        shareIntent.setPackage("com.instagram.android");
        activity.startActivity(shareIntent);
    }

    public void postToTimeline() {

    }

    /**
     * The adapter's owner implements these callbacks. getCaption supplies the text copied to the
     * clipboard, and the other four methods carry out the branch postContent picks for the tapped
     * target.
     */
    public interface Caption {
        public String getCaption();

        public void shareTo(String packageName);

        public void shareToInstagram();

        public void postFeed();

        public void share();
    }
}
