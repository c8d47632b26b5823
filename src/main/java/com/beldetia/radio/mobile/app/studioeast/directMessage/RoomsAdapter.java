/*
 * Lists the user's chat rooms page by page from ChatService and opens a conversation when a row is
 * tapped. initData fetches ten rooms at a given offset. Offset 0 replaces the list. A higher
 * offset is triggered by onLoadMore, which appends a Loading placeholder first. That placeholder
 * is swapped for the new page after a short delay. isLoading and hasMoreData are the shared state
 * that a scroll handler can check before calling onLoadMore.
 */
package com.beldetia.radio.mobile.app.studioeast.directMessage;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.DateUtils;
import com.beldetia.radio.mobile.app.studioeast.ListAdapter;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.BaseModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.DataListModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.ChatRoom;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Loading;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.ChatService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RoomsAdapter extends ListAdapter<BaseModel,RoomsViewHolder>  {
    private BaseActivity mActivity;
    /**
     * Page size; a reply shorter than this marks the last page.
     */
    private final int ITEM_PER_PAGE=10;
    /**
     * Starts true so that the first onLoadMore is allowed before any reply has arrived.
     */
    private boolean hasMoreData=true;
    private boolean isLoading;
    /**
     * Both view type constants must differ from each other, because they select between the room
     * row and the spinner row.
     */
    public static final int TYPE_ROOMS=10011;
    public static final int TYPE_LOADING=10013;

    public RoomsAdapter(BaseActivity activity) {
        super();
        mActivity=activity;
    }

    @Override
    public RoomsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType==TYPE_LOADING){
            return RoomsViewHolder.loading(parent);
        }else {
            return new RoomsViewHolder(parent);
        }

    }

    @Override
    public void onBindViewHolder(RoomsViewHolder holder, int position) {
        // Loading placeholders have no data to bind.
        if (get(position) instanceof Loading){
            return;
        }
        final ChatRoom chatRoom = ((ChatRoom) get(position));
        // The unread dot shows only when the last message is unread and was written by someone
        // else. Otherwise it is hidden, so a reused holder does not keep it.
        if (!chatRoom.getLastMessage().isRead()&&!chatRoom.getLastMessage().getaId().equals(AuthenticationUtils.getLoggeInUserId(mActivity))) {
            holder.viewUnread.setVisibility(View.VISIBLE);
        } else {
            holder.viewUnread.setVisibility(View.GONE);
        }
        holder.tvMessage.setText(chatRoom.getLastMessage().getM());

        // Room name and image come from the room's dynamic fields; the image is loaded only when
        // the 150 px URL is non-empty.
        holder.tvName.setText(chatRoom.getDynamicName().getName());


        // A null image chain is caught here, so the row keeps whatever image it already shows.
        try {
            String imgUrl = chatRoom.getDynamicImages().getImage150();
            if (imgUrl!=null && !imgUrl.equals("")) {
                Glide.with(mActivity).load(imgUrl).placeholder(R.drawable.default_profile).into(holder.imgProfile);
            }
        } catch (NullPointerException e) {
            System.err.println("Null pointer exception");
        }

        // The date is shown as relative time from the room's timestamp in milliseconds.
        holder.tvDate.setText(DateUtils.getTimeAgo(chatRoom.getD().getTime()));

        holder.row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens the conversation as a room, titled with the room name; the short factory
                // leaves navigation, mini player and drawer off.
                mActivity.startFragment(DirectMessageFragment.newInstancce(chatRoom.getRoomId(),true,chatRoom.getDynamicName().getName()));
            }
        });

    }

    @Override
    public int getItemViewType(int position) {
        if (get(position)instanceof Loading){
            return TYPE_LOADING;
        }else {
            return TYPE_ROOMS;
        }

    }

    public void initData(){
        initData(null,0);
    }

    /**
     * Sets isLoading at once so repeated scroll events do not start a second request;
     * refreshListener, if given, is told when the request ends in any outcome.
     */
    public void initData(final refresh refreshListener,final int offset) {
        isLoading=true;

        final ChatService service = ServiceGenerator.createServiceWithAuth(ChatService.class,mActivity);
        Call<DataListModel> call = service.getRooms(offset,ITEM_PER_PAGE);
        call.enqueue(new Callback<DataListModel>() {
            @Override
            public void onResponse(Call<DataListModel> call, Response<DataListModel> response) {
                if (response.isSuccessful()){
                    DataListModel data = response.body();
                    List<ChatRoom> dataList = data.getDataList();

                    // Example: 7 rooms returned against a page size of 10 means there is no next
                    // page.
                    if (dataList.size() < ITEM_PER_PAGE) {
                        hasMoreData = false;
                    } else {
                        hasMoreData = true;
                    }

                    // Offset 0 is a refresh, so old rows are cleared before the first page is
                    // added.
                    if (offset <= 0) {
                        clearAll();
                    }

                    final List<BaseModel> rooms = new ArrayList<>();

                    for (ChatRoom o : dataList) {
                        rooms.add(o);
                    }

                    if (offset > 0) {
                        // The placeholder is removed and the page appended after 300 ms, and
                        // isLoading is reset only then. During that window the load-finish
                        // callbacks below already run on the old item count.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The last item is assumed to be the Loading placeholder that
                                // onLoadMore added.
                                if (getItemCount()>0) remove(getItemCount()-1);
                                add(rooms);
                                isLoading=false;
                            }
                        }, 300);

                    } else {
                        add(rooms);
                        isLoading=false;
                    }

                    // Observers hear onEmpty only when the list ends up with no items at all.
                    if (mOnLoadFinishState != null) {
                        if (getItemCount() > 0) {
                            mOnLoadFinishState.onLoadFinish();
                        } else {
                            mOnLoadFinishState.onEmpty();
                        }

                    }

                }else {
                    // On an HTTP error, a load-more placeholder is removed, and the first page
                    // keeps whatever was shown.
                    removeLoading(offset);
                    isLoading=false;
                    if (mOnLoadFinishState!=null) {
                        mOnLoadFinishState.onConectionError();
                    }

                }

                if (refreshListener!=null)
                refreshListener.done();
            }

            @Override
            public void onFailure(Call<DataListModel> call, Throwable t) {
                Toast.makeText(mActivity,mActivity.getString(R.string.network_failure),Toast.LENGTH_SHORT).show();
                if (refreshListener!=null)
                    refreshListener.done();
                removeLoading(offset);
                isLoading=false;
                if (mOnLoadFinishState!=null) {
                    mOnLoadFinishState.onConectionError();
                }
            }
        });

    }

    /**
     * Removes the tail only when it really is a Loading item and this was a later page, so real
     * rooms are never dropped.
     */
    private void removeLoading(int offset) {
        if (offset > 0 && getItemCount() > 0 && get(getItemCount() - 1) instanceof Loading) {
            remove(getItemCount() - 1);
        }
    }

    public boolean isHasMoreData() {
        return hasMoreData;
    }

    public void setHasMoreData(boolean hasMoreData) {
        this.hasMoreData = hasMoreData;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    /**
     * Offset equals the item count before the placeholder is added, so it excludes that
     * placeholder; for example, 10 rooms plus Loading requests offset 10.
     */
    public void onLoadMore(){
        if (hasMoreData){
            int offset = getItemCount();
            add(new Loading());
            initData(null,offset);
        }

    }

    /**
     * Callback used by a pull-to-refresh caller to stop its indicator.
     */
    public interface refresh {
        void done();
    }
}
