/*
 * Receiver picker in which a text field drives user search results in an external RecyclerView,
 * and chosen users appear as chips with avatar icons. One or two characters show a hint row, while
 * three or more query the search service and list users not yet chosen; tapping one adds it.
 * currentTag holds the chosen users by id, and removedTag holds chosen users with isNew false that
 * were removed again. Callers read both through getCurrentTags and getRemovedTags. setRecyclerView
 * must be called for suggestions to show.
 */
package com.beldetia.radio.mobile.app.studioeast.view.userTagView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ModelContract;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ResponseHelper;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Account;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.search.SearchResult;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.SearchService;
import com.beldetia.radio.mobile.app.studioeast.databinding.SearchSpanViewLayoutBinding;
import com.beldetia.radio.mobile.app.studioeast.helper.TextListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public class UserTagView extends FrameLayout implements UserTagSearchAdapter.UserTagSearchListener {

    private final SearchService searchService;
    private Call<List<SearchResult>> searchCall;

    private final UserTagSearchAdapter userTagSearchAdapter = new UserTagSearchAdapter(this);
    /**
     * Chosen users by account id. Each entry has a chip in chipGroup.
     */
    private final HashMap<String, UserTagModel> currentTag = new HashMap<>();
    /**
     * Removed users whose isNew is false, keyed by id. Adding such a user again takes it back out
     * of this map.
     */
    private final HashMap<String, UserTagModel> removedTag = new HashMap<>();

    SearchSpanViewLayoutBinding binding;

    public UserTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = SearchSpanViewLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        binding.editTag.setHint("Receivers");
        searchService = ServiceGenerator.createServiceWithAuth(SearchService.class, context);

        binding.editTag.addTextChangedListener(new TextListener() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 0) {
                    userTagSearchAdapter.replaceData(new ArrayList<>());
                    return;
                }
                // With one or two characters, shows a single MINIMAL row whose username is the
                // hint string; onUserAdded ignores it.
                if (editable.length() < 3) {
                    UserTagModel data = new UserTagModel();
                    data.setMode(UserTagSearchAdapter.TAG_MODE_MINIMAL);
                    data.setUsername(context.getString(R.string.input_3_or_more));

                    userTagSearchAdapter.replaceData(new ArrayList<>(Collections.singletonList(data)));
                    return;
                }

                searchTag(editable.toString());
            }
        });
    }

    public void setRecyclerView(Context context, RecyclerView recyclerView) {
        // reverseLayout is true, so item 0 is drawn at the bottom and the list grows upward.
        recyclerView.setLayoutManager(new LinearLayoutManager(context,
                RecyclerView.VERTICAL, true));
        recyclerView.setAdapter(userTagSearchAdapter);
    }

    /**
     * Searches accounts for key and lists the results not already chosen. The previous request is
     * cancelled first, so older replies cannot overwrite newer ones.
     */
    public void searchTag(String key) {
        if (searchCall != null) {
            searchCall.cancel();
        }

        searchCall = searchService.search(key, ModelContract.getSearchString(5), 0, 30);
        searchCall.enqueue(new ResponseHelper<List<SearchResult>>() {
            @Override
            public void onSuccess(List<SearchResult> datas) {

                // An empty reply returns early and leaves the previous suggestions on screen.
                if (datas.size() < 1) return;
                // Only the last result group is read, and only when its content type equals the
                // string the request asked for; otherwise the list stays unchanged.
                SearchResult result = datas.get(datas.size() - 1);

                if (!result.getContentType().equals(ModelContract.getSearchString(5))) {
                    return;
                }

                List<UserTagModel> dataTag = new ArrayList<>();
                for (ModelWithAction item : result.getDataList()) {
                    if (!currentTag.containsKey(item.getId())) {
                        // Each item is cast to Account and wrapped with the one-argument
                        // fromAccount. Search picks therefore have isNew true and mode 0, the
                        // SELECT mode.
                        dataTag.add(UserTagModel.fromAccount((Account) item));
                    }
                }

                userTagSearchAdapter.replaceData(dataTag);
            }
        });
    }

    /**
     * Loads users who are already chosen, and they keep the isNew flag they carry. Removing one
     * with isNew false later records it in removedTag. A repeated id replaces the map entry but
     * adds another chip.
     */
    public void setCurrentTag(List<UserTagModel> tags) {
        for (UserTagModel tag : tags) {
            currentTag.put(tag.getId(), tag);
            createTag(tag);
        }
    }

    /**
     * Clears the selection and all chips but leaves removedTag as it is.
     */
    public void clearCurrentTag() {
        currentTag.clear();
        binding.chipGroup.removeAllViews();
    }

    /**
     * Builds the chip for a chosen user. Its icon arrives later from Glide as a circle-cropped
     * 64-size image.
     */
    private void createTag(UserTagModel tagData) {
        UserTagChipView chip = new UserTagChipView(binding.getRoot().getContext(), tagData);
        chip.setText(tagData.getUsername());

        Glide.with(chip.getContext()).load(tagData.getImages().getImage64()).circleCrop()
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // An exception while setting the icon is caught and printed, leaving the
                        // chip without an icon.
                        try {
                            chip.setChipIcon(resource);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
        chip.setCloseIconVisible(true);
        chip.setClickable(false);
        // Only the close icon acts. It drops the user from currentTag, records the removal when
        // needed and removes the chip.
        chip.setOnCloseIconClickListener(view -> {
            if (view instanceof UserTagChipView) {
                removeTag(((UserTagChipView) view).getAccount());
            }
            binding.chipGroup.removeView(view);
        });
        binding.chipGroup.addView(chip);
    }

    private void removeTag(UserTagModel tagData) {
        currentTag.remove(tagData.getId());
        // Example: a user loaded with isNew false and then removed shows up in getRemovedTags. A
        // user picked from search, with isNew true, and then removed appears in neither list.
        if (!tagData.isNew) {
            removedTag.put(tagData.getId(), tagData);
        }
    }

    /**
     * Returns a new list on each call, in HashMap order.
     */
    public List<UserTagModel> getCurrentTags() {
        return new ArrayList<>(currentTag.values());
    }

    public List<UserTagModel> getRemovedTags() {
        return new ArrayList<>(removedTag.values());
    }

    @Override
    public void onUserAdded(UserTagModel userTagModel) {
        // Only SELECT mode acts: the user is chosen, any recorded removal is cancelled, a chip is
        // added and the search is reset. Setting the empty text also fires the empty-field branch.
        switch (userTagModel.getMode()) {
            case UserTagSearchAdapter.TAG_MODE_SELECT:
                currentTag.put(userTagModel.getId(), userTagModel);
                removedTag.remove(userTagModel.getId());
                createTag(userTagModel);
                userTagSearchAdapter.replaceData(new ArrayList<>());
                binding.editTag.setText("");
                break;
        }
    }
}
