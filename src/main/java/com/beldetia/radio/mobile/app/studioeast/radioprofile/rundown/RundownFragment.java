/*
 * Shows one radio's profile page. It has a header with the program on air now, the day's rundown
 * list, and a sliding layer that holds listener requests and a box for sending a new one. The
 * three loaders PrepareData, getDataRundown and getRequest each start an asynchronous RadioService
 * call and fill views in the callback. They run together when the view is created and again when
 * the user pulls to refresh. The layer's open or closed state is copied into the menu icon, the
 * dimming slider view and the inherited isDoSomethinkOnBack flag. sendRequest adds the new request
 * to the list before the server answers, and removes it again if sending fails.
 */
package com.beldetia.radio.mobile.app.studioeast.radioprofile.rundown;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.wunderlist.slidinglayer.SlidingLayer;
import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.Radio.SendRequest;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Account;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.CurrentDayPrograms;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.RadioProgram;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Request;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Rundown;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.RadioService;
import com.beldetia.radio.mobile.app.studioeast.radioprofile.request.RequestAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RundownFragment extends BaseFragment {

    /**
     * Created in onCreate with authentication, and shared by the three loaders.
     */
    private RadioService mRadioService;
    private String mRadioId;
    private String mRadioName;

    RecyclerView recyclerView;
    RecyclerView recyclerRequest;
    SwipeRefreshLayout swipeRefreshLayout;
    SwipeRefreshLayout swipeRequest;
    RundownAdapter rundownAdapter;
    RequestAdapter requestAdapter;
    TextView textPrimary;
    TextView textsecondary;
    ImageView imgRunning;
    SlidingLayer slidingLayer;
    View slider;
    EditText editMesage;
    ImageView imgSend;
    /**
     * Set directly on the instance by the three-argument newInstance, not stored in the arguments
     * bundle. When true, onCreateView opens the request layer right away.
     */
    private boolean isRequestAction=false;

    /**
     * Stays null until onCreateOptionsMenu runs, so every use first checks it for null.
     */
    private MenuItem mMenuDone;

    /**
     * A full refresh: the header, the rundown and the requests are all loaded again. Each list
     * callback stops its own spinner.
     */
    private SwipeRefreshLayout.OnRefreshListener onSwipe=new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            PrepareData();
            getDataRundown();
            getRequest();
        }
    };

    /**
     * Refreshes only the header and the request list; the rundown is left alone.
     */
    private SwipeRefreshLayout.OnRefreshListener onRequestSwipe=new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            PrepareData();
            getRequest();
        }
    };

    /**
     * The slider is the view shown behind the open layer; tapping it closes the layer.
     */
    private View.OnClickListener onSLideClick=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            slidingLayer.closeLayer(true);
        }
    };

    /**
     * Keeps the page in step with the layer. Opening shows the slider, sets the back flag and
     * switches the menu icon to a close icon. Closing hides the slider and restores the comments
     * icon. The back flag is cleared only in onClosed, after the layer has fully closed.
     */
    private SlidingLayer.OnInteractListener SlidingOnScroll=new SlidingLayer.OnInteractListener() {
        @Override
        public void onOpen() {
            slider.setVisibility(View.VISIBLE);
            isDoSomethinkOnBack=true;

            if(mMenuDone!=null){
                mMenuDone.setIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_close_24dp));
                // The tint is applied again because setIcon has just put in a new drawable that
                // has no color filter yet.
                setMenuDoneTint(getContext());
            }
        }

        @Override
        public void onShowPreview() {

        }

        @Override
        public void onClose() {
            slider.setVisibility(View.INVISIBLE);
            if(mMenuDone!=null){
                mMenuDone.setIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_comments));
                setMenuDoneTint(getContext());
            }
        }

        @Override
        public void onClosed() {
            isDoSomethinkOnBack=false;
        }

        @Override
        public void onOpened() {

        }

        @Override
        public void onPreviewShowed() {

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must have been set, as the newInstance methods do; the keys here must
        // match the ones they write.
        mRadioId = getArguments().getString("radioid");
        mRadioName = getArguments().getString("radioname");
        mRadioService = ServiceGenerator.createServiceWithAuth(RadioService.class, getContext());
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_rundown, container, false);
        recyclerView=(RecyclerView) v.findViewById(R.id.rv_content);
        swipeRefreshLayout=(SwipeRefreshLayout) v.findViewById(R.id.swipe_container);
        textPrimary=(TextView) v.findViewById(R.id.txt_primary);
        textsecondary=(TextView) v.findViewById(R.id.txt_secondary);
        imgRunning=(ImageView) v.findViewById(R.id.img_running);
        slidingLayer=(SlidingLayer) v.findViewById(R.id.request_slide);
        slider=v.findViewById(R.id.slider);
        recyclerRequest=(RecyclerView) v.findViewById(R.id.rv_request);
        swipeRequest=(SwipeRefreshLayout) v.findViewById(R.id.swipe_request);
        editMesage=(EditText) v.findViewById(R.id.edit_new_comment);
        imgSend=(ImageView) v.findViewById(R.id.img_new_comment);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerRequest.setLayoutManager(new LinearLayoutManager(getContext()));
        rundownAdapter=new RundownAdapter(getContext());
        requestAdapter=new RequestAdapter(getContext());
        recyclerView.setAdapter(rundownAdapter);
        recyclerRequest.setAdapter(requestAdapter);
        swipeRefreshLayout.setOnRefreshListener(onSwipe);
        swipeRequest.setOnRefreshListener(onRequestSwipe);
        slider.setOnClickListener(onSLideClick);
        slidingLayer.setOnInteractListener(SlidingOnScroll);
        slider.setVisibility(View.INVISIBLE);
        getBaseActivity().setFragment(this);
        // Turns off dragging, so the layer moves only through the menu item, the back key, a tap
        // on the slider or isRequestAction.
        slidingLayer.setSlidingEnabled(false);

        imgSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendRequest();
            }
        });

        // The three loads run at the same time, and their callbacks can arrive in any order.
        PrepareData();
        getDataRundown();
        getRequest();

        // Switches the layer's state, so a fragment created for a request action starts with the
        // request panel showing.
        if(isRequestAction){
            if(slidingLayer.isOpened()){
                slidingLayer.closeLayer(true);
            }else {
                slidingLayer.openLayer(true);
            }
        }
        return v;
    }

    /**
     * Fills the header. A negative active index means no program is running: the page then shows
     * the radio name with the not_active text. Otherwise the program at that index in the day's
     * list is shown. The cover is loaded at 150 by 150 pixels and center-cropped, only when its
     * URL is non-empty. Without a cover, imgRunning keeps whatever it showed before. An error
     * response or a network failure leaves the header as it was.
     */
    private void PrepareData(){
        mRadioService.getCurrentDayPrograms(mRadioId).enqueue(new Callback<CurrentDayPrograms>() {
            @Override
            public void onResponse(Call<CurrentDayPrograms> call, Response<CurrentDayPrograms> response) {
                // Glide cannot load for a fragment that the user has already left.
                if (getContext() == null) return;
                if (response.isSuccessful()) {
                    CurrentDayPrograms currentDayPrograms = response.body();
                    if (currentDayPrograms.getActiveIndex() < 0) {
                        textsecondary.setText(R.string.not_active);
                        textPrimary.setText(mRadioName);
                    } else {
                        RadioProgram currentProgram = currentDayPrograms.getPrograms().get(currentDayPrograms.getActiveIndex());
                        textsecondary.setText(currentProgram.getDescription());
                        textPrimary.setText(currentProgram.getName());

                        if(currentProgram.getCover()!=null && !currentProgram.getCover().isEmpty()){
                            Glide.with(RundownFragment.this).load(currentProgram.getCover())
                                    .apply(new RequestOptions().override(150, 150).centerCrop())
                                    .into(imgRunning);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CurrentDayPrograms> call, Throwable t) {

            }
        });
    }

    /**
     * Swaps the whole rundown list for the server's list. If the body is null, for example on an
     * error response, the old rows stay.
     */
    private void getDataRundown() {
        mRadioService.getRundown(mRadioId).enqueue(new Callback<List<Rundown>>() {
            @Override
            public void onResponse(Call<List<Rundown>> call, Response<List<Rundown>> response) {
                List<Rundown> content = response.body();
                // The spinner is stopped before the body is checked, so it also stops on an error
                // response.
                swipeRefreshLayout.setRefreshing(false);
                if (content != null) {

                    // Clearing first keeps a refresh from adding the same entries twice.
                    rundownAdapter.clearAll();
                    rundownAdapter.add(content);
                }
            }

            @Override
            public void onFailure(Call<List<Rundown>> call, Throwable t) {
                // Once the fragment is detached there is no context for the Toast, so the callback
                // stops here.
                if (getContext() == null) return;
                swipeRefreshLayout.setRefreshing(false);
                Toast.makeText(getContext(), getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Loads the listener requests shown in the sliding layer. It follows the same steps as
     * getDataRundown, but uses the request adapter and the request spinner.
     */
    private void getRequest(){
        mRadioService.getRequest(mRadioId).enqueue(new Callback<List<Request>>() {
            @Override
            public void onResponse(Call<List<Request>> call, Response<List<Request>> response) {
                swipeRequest.setRefreshing(false);
                // As in getDataRundown, the body is null on an error response, and the old list is
                // then kept.
                if (response.body() != null) {
                    requestAdapter.clearAll();
                    requestAdapter.add(response.body());
                }
            }

            @Override
            public void onFailure(Call<List<Request>> call, Throwable t) {
                if (getContext() == null) return;
                swipeRequest.setRefreshing(false);
                Toast.makeText(getContext(), getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The only way the arguments that onCreate reads get set; radioName also becomes the page
     * title.
     */
    public static RundownFragment newInstance(String radioId, String radioName) {
        Bundle arg=new Bundle();
        RundownFragment fragment = new RundownFragment();
        arg.putString("radioid",radioId);
        arg.putString("radioname",radioName);
        fragment.setArguments(arg);
        return fragment;
    }

    public static RundownFragment newInstance(String radioId, String radioName, boolean isRequestAction) {
        Bundle arg=new Bundle();
        RundownFragment fragment = new RundownFragment();
        arg.putString("radioid",radioId);
        arg.putString("radioname",radioName);
        fragment.setArguments(arg);
        // Must be set before the fragment's view is created, because onCreateView reads it there.
        fragment.isRequestAction=isRequestAction;
        return fragment;
    }

    /**
     * mutate() gives this icon its own drawable state, so the white filter does not change other
     * places that use the same drawable resource. SRC_IN keeps the icon's shape and paints it all
     * white.
     */
    private void setMenuDoneTint(Context c) {
        if (mMenuDone != null) {
            mMenuDone.getIcon().mutate()
                    .setColorFilter(ContextCompat.getColor(c, R.color.white), PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * The icon follows the current layer state, so a menu rebuilt while the layer is open shows
     * the close icon. Otherwise the icon from the menu resource is kept.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_mesage, menu);
        mMenuDone = menu.findItem(R.id.action_mesage);
        if(slidingLayer.isOpened()){
            mMenuDone.setIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_close_24dp));
        }
        setMenuDoneTint(getContext());
    }

    /**
     * Returning true marks the message item as handled here; any other item returns false and is
     * left to other handlers.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId()==R.id.action_mesage) {
            if(slidingLayer.isOpened()){
                slidingLayer.closeLayer(true);
            }else {
                slidingLayer.openLayer(true);
            }
            return true;
        }

        return false;
    }

    /**
     * Comes from the "radioname" argument set in onCreate.
     */
    @Override
    public String getFragmentTitle(Context ctx) {
        return mRadioName;
    }

    @Override
    public boolean isMenuSearchVisible() {
        return false;
    }

    @Override
    protected void initOpenPage() {

    }

    @Override
    public void deleteSelected(int id) {

    }

    /**
     * Sets the flag to false right away, without waiting for onClosed, so a second back press does
     * not count as handled here.
     */
    @Override
    public void onBackPressed() {
        if(slidingLayer.isOpened()){
            slidingLayer.closeLayer(true);
            isDoSomethinkOnBack=false;
        }
    }

    /**
     * Removes both adapters' finish-load callbacks through the base class method.
     */
    @Override
    public void CallCallbackFinishLoadRemove() {
        removeCallbackFinishLoad(requestAdapter);
        removeCallbackFinishLoad(rundownAdapter);
    }

    /**
     * The text must be longer than 10 characters. "play a song" has 11 and is sent, while "hello"
     * has 5 and only shows a Toast. A valid message clears the input and starts two separate
     * calls. One fetches the account and adds the request to the list at once. The other sends it
     * to the server and takes it back out if sending fails. Both callbacks use the final local
     * message.
     */
    private void sendRequest() {
        final String message = editMesage.getText().toString();

        if (message.length() <= 10) {
            Toast.makeText(getContext(), getString(R.string.message_too_short), Toast.LENGTH_SHORT).show();
        } else {
            getBaseActivity().hideKeyBoard();
            editMesage.setText("");
            Toast.makeText(getContext(), getString(R.string.sending_message), Toast.LENGTH_SHORT).show();

            // Show the request in the list right away, before the server confirms it
            AuthenticationUtils.getCurrentAccount(getContext(), new Callback<Account>() {
                @Override
                public void onResponse(Call<Account> call, Response<Account> response) {
                    Account acc = response.body();
                    if (acc == null) return;
                    Request requestt=new Request();
                    requestt.setRadioId(mRadioId);
                    requestt.setContent(message);
                    // The sender label is built from the account as "first last - username".
                    requestt.setSender(acc.getFirstName() + " " + acc.getLastName() + " - " + acc.getUsername());
                    requestt.setImage(acc.getCoverImageMedium());
                    // Placed at the top, where new requests go, and the list scrolls there so the
                    // user sees it.
                    requestAdapter.add(requestt, 0);
                    recyclerRequest.smoothScrollToPosition(0);
                }

                @Override
                public void onFailure(Call<Account> call, Throwable t) {

                }
            });
            ServiceGenerator.createServiceWithAuth(RadioService.class, getContext())
                    .sendRequest(mRadioId, new SendRequest(message)).enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    // The answer may come after the user left the screen; there is then nothing to show.
                    if (getContext() == null) return;
                    if (response.isSuccessful()) {
                        Toast.makeText(getContext(), getString(R.string.message_sent), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext(), getString(R.string.failed_to_send_message), Toast.LENGTH_SHORT).show();
                        // Checks that the list is not empty and that the top item holds this exact
                        // message. If a refresh has since replaced the list, nothing is removed.
                        // The same check runs in onFailure.
                        if(requestAdapter.getItemCount()>0 && requestAdapter.get(0).getContent().equals(message)){
                            requestAdapter.remove(0);
                        }
                        // The message goes back into the input so the user can try again without
                        // typing it over.
                        editMesage.setText(message);
                    }
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    if (getContext() == null) return;
                    Toast.makeText(getContext(), getString(R.string.failed_to_send_message), Toast.LENGTH_SHORT).show();
                    if(requestAdapter.getItemCount()>0 && requestAdapter.get(0).getContent().equals(message)){
                        requestAdapter.remove(0);
                    }
                    editMesage.setText(message);
                }
            });
        }
    }
}
