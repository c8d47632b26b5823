/*
 * Tag picker made of a text field, whose input drives suggestions in an external RecyclerView, and
 * a chip group of chosen tags. Typing one or two characters shows a single hint row, and three or
 * more start a server search. Taps come back through onTagAdded, which either adds a chip for an
 * existing tag or first creates the tag on the server and then adds it. currentTag, keyed by tag
 * id, is the selection that getCurrentTags returns. setRecyclerView must be called for suggestions
 * to appear.
 */
package com.beldetia.radio.mobile.app.studioeast.view.tagView;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ResponseHelper;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Tag;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.TagCreate;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.TagService;
import com.beldetia.radio.mobile.app.studioeast.databinding.SearchSpanViewLayoutBinding;
import com.beldetia.radio.mobile.app.studioeast.helper.TextListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public class TagView extends FrameLayout implements TagSearchAdapter.TagSearchListener {

    private String TAG = "SearchSpanView";

    private TagService tagService;
    private Call<List<Tag>> tagCall;

    private TagSearchAdapter tagSearchAdapter = new TagSearchAdapter(this);
    /**
     * Selected tags by id. Each entry has a chip in chipGroup, and search results whose id is here
     * are hidden.
     */
    private HashMap<String, Tag> currentTag = new HashMap<>();

    SearchSpanViewLayoutBinding binding;

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = SearchSpanViewLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        tagService = ServiceGenerator.createServiceWithAuth(TagService.class, context);

        binding.editTag.addTextChangedListener(new TextListener() {
            @Override
            public void afterTextChanged(Editable editable) {
                // An empty field clears the list, including when the code calls setText("") after
                // a tag is picked.
                if (editable.length() == 0) {
                    tagSearchAdapter.replaceData(new ArrayList<>());
                    return;
                }
                // With one or two characters, shows a single MINIMAL row holding the hint string;
                // onTagAdded ignores a tap on it.
                if (editable.length() < 3) {
                    Tag data = new Tag();
                    data.setMode(TagSearchAdapter.TAG_MODE_MINIMAL);
                    Tag.Term term = data.new Term();
                    term.setName(context.getString(R.string.input_3_or_more));
                    data.setT(term);

                    tagSearchAdapter.replaceData(new ArrayList<>(Collections.singletonList(data)));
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
        recyclerView.setAdapter(tagSearchAdapter);
    }

    /**
     * Searches for key and replaces the suggestions with the results, minus selected tags, plus a
     * create row when no result name equals key exactly.
     */
    public void searchTag(String key) {
        // Cancels the request still in flight, so a slower reply for older text cannot overwrite
        // newer results.
        if (tagCall != null) {
            tagCall.cancel();
        }

        tagCall = tagService.searchTag(key);
        tagCall.enqueue(new ResponseHelper<List<Tag>>() {
            @Override
            public void onSuccess(List<Tag> datas) {
                boolean isContain = false;
                List<Tag> dataTag = new ArrayList<>();
                for (Tag tag : datas) {
                    // Already-selected tags are hidden but still count in the exact-match test
                    // below, so a selected tag named key suppresses the create row.
                    if (currentTag.get(tag.getId()) == null) {
                        dataTag.add(tag);
                    }
                    if (key.equals(tag.getT().getName())) {
                        isContain = true;
                    }
                }
                // Example: key "jazz" returning "jazz funk" and "acid jazz" has no exact,
                // case-sensitive match, so a row labelled create "jazz" with slug jazz is appended
                // as the last item.
                if (!isContain) {
                    Tag data = new Tag();
                    data.setMode(TagSearchAdapter.TAG_MODE_CREATE);
                    Tag.Term term = data.new Term();
                    term.setName("create \"" + key + "\"");
                    term.setSlug(key);
                    data.setT(term);
                    dataTag.add(data);
                }

                tagSearchAdapter.replaceData(dataTag);
            }
        });
    }

    /**
     * Adds each given tag as selected, with its own chip. A repeated id replaces the map entry but
     * still adds a second chip.
     */
    public void setCurrentTag(List<Tag> tags) {
        for (Tag tag : tags) {
            currentTag.put(tag.getId(), tag);
            createTag(tag);
        }
    }

    /**
     * Builds the chip for one selected tag. The chip itself is not clickable; only its close icon
     * acts, dropping the tag from currentTag and removing the chip.
     */
    private void createTag(Tag tagData) {
        TagChipView chip = new TagChipView(binding.getRoot().getContext(), tagData);
        chip.setText(tagData.getT().getName());
        chip.setCloseIconVisible(true);
        chip.setClickable(false);
        chip.setOnCloseIconClickListener(view -> {
            if (view instanceof TagChipView) {
                removeTag(((TagChipView) view).getTag());
            }
            binding.chipGroup.removeView(view);
        });
        binding.chipGroup.addView(chip);
    }

    private void removeTag(Tag tagData) {
        currentTag.remove(tagData.getId());
    }

    /**
     * Clears the suggestions and input at once, then posts the slug. On success, the server's id,
     * name and slug become a SELECT-mode Tag sent through onTagAdded, so it is selected like a
     * picked result.
     */
    private void createNewTag(Tag tagData) {
        tagSearchAdapter.replaceData(new ArrayList<>());
        binding.editTag.setText("");
        tagService.createTag(tagData.getT().getSlug()).enqueue(new ResponseHelper<TagCreate>() {
            @Override
            public void onSuccess(TagCreate datas) {
                Tag tag = new Tag();
                tag.setId(datas.getId());
                tag.setMode(TagSearchAdapter.TAG_MODE_SELECT);
                Tag.Term term = tag.new Term();
                term.setName(datas.getT().getName());
                term.setSlug(datas.getT().getSlug());
                tag.setT(term);

                onTagAdded(tag);
            }
        });
    }

    @Override
    public void onTagAdded(Tag tag) {
        // SELECT adds the chip and resets the search, and CREATE goes through the server first.
        // Any other mode, such as the hint row, does nothing.
        switch (tag.getMode()) {
            case TagSearchAdapter.TAG_MODE_SELECT:
                currentTag.put(tag.getId(), tag);
                createTag(tag);
                tagSearchAdapter.replaceData(new ArrayList<>());
                binding.editTag.setText("");
                break;
            case TagSearchAdapter.TAG_MODE_CREATE:
                createNewTag(tag);
                break;
        }
    }

    /**
     * Returns a new list on each call, in HashMap order rather than selection order.
     */
    public List<Tag> getCurrentTags() {
        return new ArrayList<>(currentTag.values());
    }
}
