/*
 * Shows a paged list of notifications, fetched 20 at a time from the accounts service, with a
 * placeholder row at the end while a further page loads. initData fetches one page at an offset.
 * Offset 0 replaces the whole list. A positive offset appends the page after removing the
 * placeholder that onLoadMore added. The isLoading and hasMoreData flags are shared with the
 * scrolling caller so that only one page is requested at a time and paging stops after the last
 * page. Row taps reach the private handlers through notificationListener; these mark the item
 * read, open the reply target, or follow and unfollow, updating the model before the request
 * finishes.
 */
package com.beldetia.radio.mobile.app.studioeast.notification;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.CustomProject;
import com.beldetia.radio.mobile.app.studioeast.ListAdapter;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.BaseModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.Radio.RadioQuery;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Loading;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Notification;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.NotificationMessage;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Radio;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.AccountsService;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.RadioService;
import com.beldetia.radio.mobile.app.studioeast.directMessage.DirectMessageFragment;
import com.beldetia.radio.mobile.app.studioeast.helper.ThemeHelper;
import com.beldetia.radio.mobile.app.studioeast.setting.localization.LanguageHelper;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationAdapter extends ListAdapter<BaseModel, NotificationHolder> {



    /**
     * Read and unread rows get distinct view types, so RecyclerView keeps them in separate
     * recycling pools, though onCreateViewHolder builds the same holder for both.
     */
    public static final int TYPE_READ = 10011;
    public static final int TYPE_UNREAD = 10012;
    public static final int TYPE_LOADING = 10013;


    /**
     * Page size for each request; a reply with fewer items than this marks the last page.
     */
    private final int ITEM_PER_PAGE = 20;
    /**
     * True from the start of a request until its items are added or it fails; the fragment's
     * scroll listener checks it before asking for another page.
     */
    private boolean isLoading;
    /**
     * Starts true so the first onLoadMore can run before any reply has been seen.
     */
    private boolean hasMoreData = true;

    /**
     * Created once with the activity's auth and shared by paging and the follow and unfollow
     * calls.
     */
    private AccountsService accountsService;
    BaseActivity mActivity;

    @Override
    public NotificationHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The placeholder row gets its own holder layout.
        if (viewType == TYPE_LOADING) {
            return NotificationHolder.loading(parent);

        }
        return new NotificationHolder(parent);
    }

    public NotificationAdapter(BaseActivity activity) {
        super();
        mActivity = activity;
        accountsService = ServiceGenerator.createServiceWithAuth(AccountsService.class, mActivity);
    }

    @Override
    public void onBindViewHolder(NotificationHolder holder, int position) {
        // Placeholder rows carry no data to bind.
        if (get(position) instanceof Loading)
            return;
        holder.onBindViewHolder((Notification) get(position), position, mActivity, notificationListener);
    }

    @Override
    public int getItemViewType(int position) {
        if (get(position) instanceof Loading) {
            return TYPE_LOADING;
        }
        // Any item that is not a Loading is cast to Notification, so the list may hold only those
        // two kinds.
        return ((Notification) get(position)).isRead() ? TYPE_READ : TYPE_UNREAD;
    }

    /**
     * Loads the first page with no completion callback.
     */
    public void initData() {
        initData(null, 0);
    }

    /**
     * Requests ITEM_PER_PAGE notifications starting at offset; r, when given, is called once after
     * the reply, whether it succeeded, returned an error status or failed.
     */
    public void initData(@Nullable refresh r, int offset) {
        isLoading = true;
        accountsService.getNotification(offset, ITEM_PER_PAGE).enqueue(new Callback<List<Notification>>() {
            @Override
            public void onResponse(@NotNull Call<List<Notification>> call, @NotNull Response<List<Notification>> response) {
                if (response.isSuccessful()) {
                    // The check counts the unfiltered reply, so 19 items ends paging while exactly
                    // 20 keeps it on, and a later request returning fewer then stops it.
                    if (response.body().size() < ITEM_PER_PAGE) {
                        hasMoreData = false;
                    } else {
                        hasMoreData = true;
                    }

                    // The old list is cleared only once a successful first-page reply has arrived.
                    if (offset <= 0) clearAll();

                    List<Notification> filtered = new ArrayList<>();

                    for (Notification model : response.body()) {
                        // With the follow feature off, items whose event type is "follow" in any
                        // letter case are dropped, so a page can add fewer than 20 rows while
                        // hasMoreData stays true.
                        if (CustomProject.withFollowFeature) {
                            filtered.add(model);
                        } else {
                            if (!model.getEventType().toLowerCase().equals("follow")) {
                                filtered.add(model);
                            }
                        }
                    }

                    // For later pages the last row, which is the placeholder from onLoadMore, is
                    // removed and the page is added after 300 ms; isLoading stays true until then,
                    // so scrolling cannot start another request in the gap.
                    if (offset > 0) {
                        final Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (getItemCount() > 0)  remove(getItemCount() - 1);
                                add(filtered);
                                isLoading = false;
                            }
                        }, 300);
                    } else {
                        add(filtered);
                        isLoading = false;
                    }
                    // For later pages this runs before the delayed add, when the count still
                    // includes the placeholder, so it reports onLoadFinish; an empty first page
                    // reports onEmpty.
                    if (mOnLoadFinishState != null) {
                        if (getItemCount() > 0)
                            mOnLoadFinishState.onLoadFinish();
                        else
                            mOnLoadFinishState.onEmpty();
                    }

                } else {
                    Log.d("Notification", "not success" + response.message());
                    Toast.makeText(mActivity, mActivity.getString(R.string.network_failure), Toast.LENGTH_SHORT).show();

                    // On an error status for a later page, the placeholder is dropped at once.
                    removeLoading(offset);
                    isLoading = false;
                    if (mOnLoadFinishState != null) {
                        mOnLoadFinishState.onConectionError();
                    }
                }
                // Runs after both the success and the error-status branch.
                if (r != null) r.done();
            }

            @Override
            public void onFailure(@NotNull Call<List<Notification>> call, @NotNull Throwable t) {
                Toast.makeText(mActivity, mActivity.getString(R.string.network_failure), Toast.LENGTH_SHORT).show();

                // On failure the callback runs before the placeholder is removed.
                if (r != null) r.done();
                removeLoading(offset);
                isLoading = false;
                if (mOnLoadFinishState != null) {
                    mOnLoadFinishState.onConectionError();
                }
            }
        });
    }

    /**
     * Completion hook for initData; the fragment uses it to stop the swipe spinner.
     */
    public interface refresh {
        void done();
    }

    /**
     * Handed to every bound holder so that row views can reach the adapter's private handlers.
     */
    NotificationListener notificationListener = new NotificationListener() {
        @Override
        public void setReadNotification(Notification model, int position) {
            NotificationAdapter.this.setReadNotification(model, position);
        }

        @Override
        public View.OnClickListener replyClick(Notification model, int position, NotificationMessage msg) {
            return NotificationAdapter.this.replyClick(model, position, msg);
        }

        @Override
        public View.OnClickListener followClick(Notification model, int position, String usernameFollowed) {
            return NotificationAdapter.this.followClick(model, position,usernameFollowed);
        }

        @Override
        public View.OnClickListener unFollowClick(Notification model, int position, String usernameUnFollow) {
            return NotificationAdapter.this.unFollowClick(model, position,usernameUnFollow);
        }
    };

    private CharSequence highlight(CharSequence originalText, String query) {
        SpannableStringBuilder word = new SpannableStringBuilder(originalText);

        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.colorPrimary));
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        word.setSpan(foregroundColorSpan, 0, query.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        word.setSpan(boldSpan, 0, query.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        return word;
    }

    /**
     * Marks the item read locally at once and redraws it, whatever the server replies. The badge
     * count drops by one only on a successful response for an item that was not already read.
     */
    private void setReadNotification(Notification model, int position) {
        if (model == null) {
            return;
        }
        // Captured before the local update, because by the time the callback runs model.isRead()
        // is already true.
        boolean wasRead = model.isRead();
        model.setRead(true);
        ServiceGenerator.createServiceWithAuth(AccountsService.class, mActivity).readNotification(model.getId(), "true").enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NotNull Call<Void> call, @NotNull Response<Void> response) {
                if (response.isSuccessful() && !wasRead)
                    mActivity.setNotifyCount(mActivity.getNotifyCount() - 1);
                // The badge refresh runs after any reply, and any exception it throws is caught
                // and ignored.
                try {
                    mActivity.setNotifyBadgeCount();
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(@NotNull Call<Void> call, @NotNull Throwable t) {

            }
        });
        // Redraws right away, before the server has answered.
        notifyItemChanged(position);
    }

    private View.OnClickListener replyClick(Notification model, int position, NotificationMessage msg) {
        String name = msg.getUsername();
        String roomId = msg.getData().getRoomId();
        String roomType = msg.getData().getRoomType();

        return v -> {
            setReadNotification(model, position);

            if (mActivity == null) return;

            switch (roomId) {
                case "":
                    return;
            }
            switch (roomType) {
                case "direct":
                    mActivity.startFragment(DirectMessageFragment.newInstancce(roomId, true, name));
                    break;
                case "Radio":
                    RadioService radioService = ServiceGenerator.createServiceWithAuth(RadioService.class, mActivity);
                    radioService.getRadioProfile(roomId, new RadioQuery(LanguageHelper.getCode(mActivity))).enqueue(new Callback<Radio>() {
                        @Override
                        public void onResponse(@NotNull Call<Radio> call, @NotNull Response<Radio> response) {
                            if (response.isSuccessful()) {
                                Radio radio = response.body();
                                if (radio != null) {
                                    radio.setFree(true);
                                    Spannable spanText = new SpannableString("@" + name);
                                    // The span covers the "@" plus the name: for a five-letter
                                    // name it runs from 0 to 6, the whole string.
                                    spanText.setSpan(new ForegroundColorSpan(Color.rgb(46, 141, 215)), 0, name.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                    mActivity.playRadioWithMessage(radio, spanText);
                                }
                            } else
                                Log.e("replyNotification", "error get radio: " + response.message());
                        }

                        @Override
                        public void onFailure(@NotNull Call<Radio> call, @NotNull Throwable t) {
                            Log.e("replyNotification", "error get radio: " + t.getMessage());
                        }
                    });

                    break;
            }

        };
    }

    /**
     * A click marks the item read, then sets the first sender's followed flag and redraws before
     * sending the request; a failed request shows a toast and leaves the flag as set.
     */
    private View.OnClickListener followClick(Notification model, int position, String usernameFollowed) {
        return v -> {

            setReadNotification(model, position);

            // With no sender there is nothing to follow, but the item has already been marked
            // read.
            if(model.getmFrom().isEmpty()) return;

            model.getmFrom().get(0).setFollowed(true);

            notifyItemChanged(position, model);

            accountsService.follow(usernameFollowed).enqueue(new Callback<Void>() {
                @Override
                public void onResponse(final Call<Void> call, Response<Void> response) {

                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    Toast.makeText(mActivity, R.string.network_failure, Toast.LENGTH_SHORT).show();
                }
            });

        };
    }

    /**
     * The tap marks the item read at once, but the flag change and the unfollow request happen
     * only when the dialog is confirmed; cancelling leaves the follow state as it was.
     */
    private View.OnClickListener unFollowClick(Notification model, int position, final String usernameUnFollow) {
        return v -> {

            setReadNotification(model, position);

            if(model.getmFrom().isEmpty()) return;

            AlertDialog dialog = new AlertDialog.Builder(mActivity)
                    .setMessage(mActivity.getString(R.string.popup_unfollow,model.getmFrom().get(0).getFullName()))
                    .setPositiveButton(mActivity.getString(R.string.dialog_unfollow), (dialog1, which) -> {
                        // As with follow, the flag is cleared and the row redrawn before the
                        // server replies.
                        model.getmFrom().get(0).setFollowed(false);
                        notifyItemChanged(position, model);

                        accountsService.unfollow(usernameUnFollow).enqueue(new Callback<Void>() {
                            @Override
                            public void onResponse(final Call<Void> call, Response<Void> response) {

                            }

                            @Override
                            public void onFailure(Call<Void> call, Throwable t) {
                                Toast.makeText(mActivity, R.string.network_failure, Toast.LENGTH_SHORT).show();
                            }
                        });
                    })
                    .setNegativeButton(mActivity.getString(R.string.cancel), null)
                    .create();

            // AlertDialog creates its buttons only when shown, so getButton is called after
            // show().
            dialog.show();
            Button btnUnfollow = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            if (btnUnfollow != null) {
                btnUnfollow.setTextColor(ThemeHelper.getColorAttr(mActivity, R.attr.colorPrimary));
            }

        };
    }

    /**
     * Implemented by notificationListener and used by the holder to get click handlers and mark
     * items read.
     */
    public interface NotificationListener {
        void setReadNotification(Notification model, int position);

        View.OnClickListener replyClick(Notification model, int position, NotificationMessage msg);

        View.OnClickListener followClick(Notification model, int position, String usernameFollowed);

        View.OnClickListener unFollowClick(Notification model, int position, final String usernameUnFollow);
    }


    /**
     * Acts only for later pages, and only when the last row really is a placeholder, so an error
     * on the first page leaves the list alone.
     */
    private void removeLoading(int offset) {
        if (offset > 0 && getItemCount() > 0 && get(getItemCount() - 1) instanceof Loading) {
            remove(getItemCount() - 1);
        }
    }

    public boolean isLoading() {
        return isLoading;
    }

    /**
     * Lets a caller override the flag; initData sets and clears it on its own.
     */
    public void setLoading(boolean loading) {
        isLoading = loading;
    }


    public boolean isHasMoreData() {
        return hasMoreData;
    }

    public void setHasMoreData(boolean hasMoreData) {
        this.hasMoreData = hasMoreData;
    }

    /**
     * Appends the placeholder before requesting; the offset sent excludes it and equals the real
     * item count. For example, with 20 notifications the next request starts at 20.
     */
    public void onLoadMore() {
        // Once the last page has been seen, no placeholder is added and no request is made.
        if (hasMoreData) {
            add(new Loading());
            initData(null, this.getItemCount() - 1);
        }
    }
}
