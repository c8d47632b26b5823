/*
 * Screen where a user enters an RSS feed URL, checks it, tags it with categories and submits it.
 * The check button runs check(), which fetches the URL through an RssCheckHelper call. If the feed
 * has a channel with a title, that title and the channel description replace the check row.
 * Categories picked in CategorySelectDialog arrive through onCategorySelected and collect in a
 * horizontal CategoryViewAdapter. postRSS() sends the typed URL plus the category ids to
 * RssService, and both network calls are kept in fields so onDestroy can cancel them.
 */
package com.beldetia.radio.mobile.app.studioeast.rss;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ResponseHelper;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.countly.OpenPage;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ErrorResponse;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Playlist;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.TtxModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.RssService;
import com.beldetia.radio.mobile.app.studioeast.category.adapter.CategoryViewAdapter;
import com.beldetia.radio.mobile.app.studioeast.category.fragment.CategorySelectDialog;
import com.beldetia.radio.mobile.app.studioeast.helper.FontHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.TextWatcherHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RSSFragment extends BaseFragment implements CategorySelectDialog.CategorySelected {

    /**
     * Kept so onDestroy can cancel whichever request is still running; each is replaced on every
     * new check or submit.
     */
    Call<RssModel> rssModelCall;
    Call<Playlist> rssCall;

    RssService rssService;

    private TextInputLayout ilUrl;
    private TextInputEditText tiUrl;
    private TextView rssTitle, rssDescription;
    /**
     * containerCheck and description are toggled as a pair: the check row visible with description
     * gone means unchecked or invalid, and the reverse means a feed with a title was found.
     */
    private View btnCheck, loading, btnSubmit, containerCheck, description;
    private CategorySelectDialog categorySelectDialog;


    private CategoryViewAdapter categoryViewAdapter;

    @Override
    public String getFragmentTitle(Context context) {
        return getString(R.string.add_your_rss);
    }

    @Override
    public boolean isMenuSearchVisible() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate rather than onCreateView, so the service and the categories held by
        // the adapter outlive a rebuild of this fragment instance's view.
        rssService = ServiceGenerator.createRssService(RssService.class,getContext());
        categoryViewAdapter = new CategoryViewAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View mRoot = inflater.inflate(R.layout.layout_rss_input,container,false);
        tiUrl = (TextInputEditText)mRoot.findViewById(R.id.tiUrl);
        rssTitle = (TextView)mRoot.findViewById(R.id.rssTitle);
        rssDescription = (TextView)mRoot.findViewById(R.id.rssDescription);
        btnCheck = mRoot.findViewById(R.id.btnCheck);
        loading = mRoot.findViewById(R.id.loading);
        btnSubmit = mRoot.findViewById(R.id.btnSubmit);
        containerCheck = mRoot.findViewById(R.id.containerCheck);
        description = mRoot.findViewById(R.id.description);
        ilUrl = (TextInputLayout)mRoot.findViewById(R.id.ilUrl);
        View btnAddCategory = mRoot.findViewById(R.id.btnAddCategory);
        RecyclerView rvCategory = mRoot.findViewById(R.id.rvCategory);
        rvCategory.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.HORIZONTAL,false));
        rvCategory.setAdapter(categoryViewAdapter);
        rvCategory.setNestedScrollingEnabled(false);


        btnCheck.setOnClickListener(v->check());

        tiUrl.addTextChangedListener(new TextWatcherHelper(){

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit invalidates the last check: the error is cleared and the check row
                // returns, hiding the previous description. rssTitle keeps its old text, which
                // postRSS later puts in its toast.
                ilUrl.setErrorEnabled(false);
                containerCheck.setVisibility(View.VISIBLE);
                description.setVisibility(View.GONE);
            }
        });
        btnSubmit.setOnClickListener(v->postRSS());
        // Starts in the unchecked state, matching what the text watcher restores after an edit.
        containerCheck.setVisibility(View.VISIBLE);
        description.setVisibility(View.GONE);

        btnAddCategory.setOnClickListener(view -> {

            // The dialog is created once and reused, with this fragment as listener so picks reach
            // onCategorySelected.
            if (categorySelectDialog == null){
                categorySelectDialog = new CategorySelectDialog().setListener(this);
            }
            // Without a fragment manager the click does nothing.
            if (getFragmentManager() == null) return;
            categorySelectDialog.show(getFragmentManager(),"Category");
        });

        return mRoot;
    }

    private void check(){

        if (tiUrl.getText() == null || tiUrl.getText().toString().isEmpty())return;
        getBaseActivity().hideKeyBoard();
        if (!tiUrl.getText().toString().startsWith("http")){
            rssTitle.setText("");
            rssDescription.setText("");
            ilUrl.setError("RSS url is invalid.");
            containerCheck.setVisibility(View.VISIBLE);
            description.setVisibility(View.GONE);
            return;
        }
        btnCheck.setVisibility(View.GONE);
        loading.setVisibility(View.VISIBLE);
        tiUrl.setEnabled(false);
        rssModelCall = new RssCheckHelper(tiUrl.getText().toString()).create();
        rssModelCall.enqueue(new ResponseHelper<RssModel>() {
            @Override
            public void onSuccess(RssModel body) {


                // Once the fragment is detached, the callback returns here before touching any
                // view.
                if (getContext() == null) return;
                // A body without a channel ends in the same invalid-URL state as a failed request.
                if (body.getChannel() == null){
                    loading.setVisibility(View.GONE);
                    btnCheck.setVisibility(View.VISIBLE);
                    rssTitle.setText("");
                    rssDescription.setText("");
                    ilUrl.setError("RSS url is invalid.");
                    containerCheck.setVisibility(View.VISIBLE);
                    description.setVisibility(View.GONE);
                    tiUrl.setEnabled(true);
                    return;
                }
                ChannelModel channel = body.getChannel();

                // A channel title is required for success; the description is shown as given.
                if (channel.getTitle() != null) {
                    rssTitle.setText(channel.getTitle());
                    FontHelper.Bold(getContext(),rssTitle);
                    rssDescription.setText(channel.getDescription());
                    loading.setVisibility(View.GONE);
                    btnCheck.setVisibility(View.VISIBLE);
                    containerCheck.setVisibility(View.GONE);
                    description.setVisibility(View.VISIBLE);
                    ilUrl.setError(null);
                }else{
                    loading.setVisibility(View.GONE);
                    btnCheck.setVisibility(View.VISIBLE);
                    rssTitle.setText("");
                    rssDescription.setText("");
                    ilUrl.setError("RSS url is invalid.");
                    containerCheck.setVisibility(View.VISIBLE);
                    description.setVisibility(View.GONE);
                }
                // Re-enables the field after either outcome of the title branch.
                tiUrl.setEnabled(true);
            }

            @Override
            public void onError(String message) {
                // Every failure reported through ResponseHelper restores the check button and
                // shows the invalid-URL error.
                loading.setVisibility(View.GONE);
                btnCheck.setVisibility(View.VISIBLE);

                rssTitle.setText("");
                rssDescription.setText("");
                ilUrl.setError("RSS url is invalid.");
                containerCheck.setVisibility(View.VISIBLE);
                description.setVisibility(View.GONE);
                tiUrl.setEnabled(true);
            }
        });
    }

    /**
     * Submits the URL as typed, whether or not check() ran or succeeded, with the ids of all
     * categories in the adapter in list order. The listener is removed and the button dimmed to
     * 0.3 alpha so a second tap cannot send another post. Each failure path below restores the
     * listener, full alpha and the editable field.
     */
    private void postRSS(){
        if (tiUrl.getText() == null) return;

        btnSubmit.setOnClickListener(null);
        btnSubmit.setAlpha(0.3f);
        tiUrl.setEnabled(false);

        RssPostBody body = new RssPostBody(tiUrl.getText().toString());

        List<String> ids = new ArrayList<>();
        for (TtxModel ttxModel:categoryViewAdapter.getAll()){
            ids.add(ttxModel.getId());
        }
        body.setTtxIds(ids);
        rssCall = rssService.postRss(body);

        rssCall.enqueue(new Callback<Playlist>() {
            @Override
            public void onResponse(Call<Playlist> call, Response<Playlist> response) {
                if (getContext() == null) return;
                // A 422 response carries a JSON ErrorResponse in its error body, and its message
                // is shown in a snackbar for 3000 ms. A read failure is only printed, and the
                // controls are restored either way.
                if (response.code() == 422){
                    try {
                        ErrorResponse error = new Gson().fromJson(response.errorBody().string(),ErrorResponse.class);
                        getBaseActivity().showSnackBar(error.getError().getMessage(),3000);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    btnSubmit.setOnClickListener(v->postRSS());
                    btnSubmit.setAlpha(1f);
                    tiUrl.setEnabled(true);
                    return;
                }else if(!response.isSuccessful()){
                    btnSubmit.setOnClickListener(v->postRSS());
                    btnSubmit.setAlpha(1f);
                    tiUrl.setEnabled(true);
                    return;
                }
                // The toast uses whatever title is currently shown, which is empty after a failed
                // check, and then the screen is left through back navigation.
                Toast.makeText(getContext(),rssTitle.getText().toString() + " processing",Toast.LENGTH_LONG).show();
                getBaseActivity().onBackPressed();
            }

            @Override
            public void onFailure(Call<Playlist> call, Throwable t) {
                // Like onResponse, the toast is skipped once the fragment is detached.
                btnSubmit.setOnClickListener(v->postRSS());
                btnSubmit.setAlpha(1f);
                tiUrl.setEnabled(true);

                if (getContext() == null) return;
                Toast.makeText(getContext(),t.getMessage(),Toast.LENGTH_LONG).show();
            }
        });
    }

    //region Interface

    @Override
    protected void initOpenPage() {
        openPage = new OpenPage("rss");
    }

    /**
     * Both callbacks are no-ops on this screen.
     */
    @Override
    public void CallCallbackFinishLoadRemove() {

    }

    @Override
    public void deleteSelected(int position) {

    }

    @Override
    public void onCategorySelected(TtxModel ttxModel) {
        // Picks from the dialog are appended to the strip and later sent as ttx ids by postRSS.
        categoryViewAdapter.add(ttxModel);
    }
    //endregion


    //region Destroy
    @Override
    public void onDestroy() {
        // Either field is null if its action never ran.
        if (rssModelCall != null){
            rssModelCall.cancel();
        }
        if (rssCall != null){
            rssCall.cancel();
        }
        super.onDestroy();
    }
    //endregion
}
