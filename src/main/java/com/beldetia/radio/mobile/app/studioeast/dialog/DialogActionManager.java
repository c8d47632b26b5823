/*
 * Base for the managers that decide which options a dialog shows. A subclass sets the shared
 * position and targetFragment fields and implements loadDialogActions. That method hands a list of
 * DialogAction rows to a LoadFinishedListener. The header getters return empty strings unless a
 * subclass overrides them. Most of the nested feed and article actions are inner classes that read
 * the shared fields. They report the same position back after a delete, or pass it and the
 * listener on to an edit screen.
 */
package com.beldetia.radio.mobile.app.studioeast.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.Player.Model.ChatModel;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Article;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Feed;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.ArticleService;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.FeedService;
import com.beldetia.radio.mobile.app.studioeast.article.FragmentCreateArticle;
import com.beldetia.radio.mobile.app.studioeast.post.PostFragment;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class DialogActionManager {

    /**
     * Index of the item in the caller's list, returned unchanged through ClickOnDialog.onAction;
     * it stays 0 unless a subclass sets it.
     */
    protected int position;
    /**
     * May be null, and the delete actions then skip notifying anyone.
     */
    protected ClickOnDialog targetFragment;

    /**
     * By default there is no header data; a manager that has a cover or text lines overrides these
     * getters.
     */
    public String getCoverImageUrl() {
		return "";
	}

	public String getFirstLine(Context context) {
		return "";
	}

	public String getSecondLIne(Context context) {
		return "";
	}

	public abstract void loadDialogActions(BaseActivity activity, LoadFinishedListener callback);

	// Call back when load has finished
	public interface LoadFinishedListener {
		/**
		 * Receives the whole list in one call, and the list order is the order in which the rows
		 * are shown.
		 */
		void onLoadFinished(List<DialogAction> actions);
	}

    /**
     * Implemented by the screen that shows the items. Which overload runs depends on the action:
     * feed and article deletes here call onAction(pos), and chat delete calls onAction(pos, chat).
     */
    public interface ClickOnDialog {

        void onAction(int pos);

        void onAction(int pos, Feed feed);

        void onAction(int pos, ChatModel chat);
    }

    /**
     * Asks for confirmation, then deletes a feed post through the authenticated FeedService and
     * tells targetFragment if it succeeds.
     */
    protected class feedDelete extends DialogAction {
        Feed mFeed;
        Context mContext;

        public feedDelete(Context context, Feed feed) {
            this.mFeed=feed;
            this.mContext=context;
        }

        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.delete_post);
        }

        @Override
        public void onClick(BaseActivity activity) {

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(activity.getString(R.string.popup_post_delete));
            builder.setPositiveButton(activity.getString(R.string.delete), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    // Only the feed id is sent; the call is asynchronous, so its result arrives
                    // later in one of the callbacks.
                    ServiceGenerator.createServiceWithAuth(FeedService.class, mContext).deleteFeed(mFeed.getId()).
                            enqueue(new Callback<Void>() {
                                @Override
                                public void onResponse(Call<Void> call, Response<Void> response) {
                                    // A 2xx response reports only the position, not the feed. A
                                    // failed status or a network error only prints a line.
                                    if (response.isSuccessful()) {
                                        if (targetFragment != null) {
                                            targetFragment.onAction(position);
                                        }
                                    } else {
                                        System.out.println("failure delete feed");
                                    }
                                }

                                @Override
                                public void onFailure(Call<Void> call, Throwable t) {
                                    System.out.println("failure delete feed");
                                }
                            });
                }
            });
            builder.setNegativeButton(activity.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            builder.create().show();
        }
    }

	/**
	 * Opens the post editor for this feed straight away, with no confirmation step.
	 */
	protected class feedEdit extends DialogAction {

		Feed mFeed;

		public feedEdit(Feed data) {
			mFeed = data;
		}

		@Override
		public String getActionTitle(Context context) {
			return context.getString(R.string.edit_post);
		}

		@Override
		public void onClick(BaseActivity activity) {

			// Passes the manager's listener and position on, so the editor receives the same
			// listener and row index as this dialog.
			activity.startFragment(PostFragment.newInstance(mFeed,targetFragment,position));
		}
	}

    /**
     * Same confirm-then-delete flow as feedDelete, but for an article, and it uses the context
     * given at construction.
     */
    protected class deleteArticle extends DialogAction {
        Article article;
        Context context;

        public deleteArticle(Article data, Context ctx) {
            article = data;
            context=ctx;
        }

        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.delete_article);
        }

        @Override
        public void onClick(BaseActivity activity) {

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(activity.getString(R.string.popup_article_delete));
            builder.setPositiveButton(activity.getString(R.string.delete), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    // Built with createServiceAdditionalFeatures rather than the
                    // createServiceWithAuth used by the feed and chat deletes.
                    ServiceGenerator.createServiceAdditionalFeatures(ArticleService.class, context).
                            deleteArticle(article.getId()).
                            enqueue(new Callback<Void>() {
                                @Override
                                public void onResponse(Call<Void> call, Response<Void> response) {
                                    // On a 2xx response only the position is reported; on any
                                    // failure nothing is reported.
                                    if (response.isSuccessful()) {
                                        if (targetFragment != null) {
                                            targetFragment.onAction(position);
                                        }
                                    } else {
                                        System.out.println("failure delete feed");
                                    }
                                }

                                @Override
                                public void onFailure(Call<Void> call, Throwable t) {
                                    System.out.println("failure delete feed");
                                }
                            });
                }
            });
            builder.setNegativeButton(activity.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            builder.create().show();
        }
    }

    /**
     * Declared static, so it cannot read position or targetFragment and hands only the article to
     * the editor screen.
     */
    protected static class editArticle extends DialogAction {

        Article article;
        public editArticle(Article mArticle) {
            article = mArticle;
        }

        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.edit_article);
        }

        @Override
        public void onClick(BaseActivity activity) {

            activity.startFragment(FragmentCreateArticle.newInstance(article));
        }
    }
}
