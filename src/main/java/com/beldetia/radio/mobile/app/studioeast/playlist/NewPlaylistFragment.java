/*
 * Lets the user create a playlist or edit an existing one by giving it a name, a description,
 * public or private visibility, a cover image and an ordered list of content items. The list
 * shown, selectedItems, is rebuilt from oldItems (the playlist's current content) followed by
 * newItems (items picked in NewPlaylistAddMoreContentFragment), and the adapter reads that same
 * list object. Done only saves when finished is true, meaning there is at least one item and a
 * name. Saving runs as a chain: an optional cover upload, then a create or edit call, then
 * upsertPlaylist with the item list and deletedItem ids, and on success the screen closes and its
 * target fragment is notified. The newInstance factories set the fields before onCreate runs, and
 * a non-null playlist switches every step into edit mode.
 */
package com.beldetia.radio.mobile.app.studioeast.playlist;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.PlaceholderUtil;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.countly.OpenPage;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Playlist;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.playlist.PlaylistRwquest;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.playlist.UpsertPlaylist;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.PlaylistService;
import com.beldetia.radio.mobile.app.studioeast.dialog.DialogUploadProgress;
import com.beldetia.radio.mobile.app.studioeast.helper.ImageChooser;
import com.beldetia.radio.mobile.app.studioeast.helper.RandomImage;
import com.beldetia.radio.mobile.app.studioeast.helper.RecyclerView.OnStartDragListener;
import com.beldetia.radio.mobile.app.studioeast.helper.RecyclerView.SimpleItemTouchHelperCallback;
import com.beldetia.radio.mobile.app.studioeast.helper.ThemeHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.upload.UploadHelper;
import com.beldetia.radio.mobile.app.studioeast.post.SelectContentFragment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class  NewPlaylistFragment extends BaseFragment implements   View.OnClickListener,
                                                                    NewPlaylistAddMoreContentFragment.ContentSelectedListener,
                                                                    OnStartDragListener{

    /**
     * Created with authentication in onCreate; setService can replace it before any save call uses
     * it.
     */
    private PlaylistService playlistService;

    /**
     * Local copy of the chosen cover image. When it is non-null, saving uploads it first;
     * otherwise the playlist's existing cover is used.
     */
    private File coverArtFile;

    private NewPlaylistContentAdapter newPlaylistContentAdapter;
    private RadioButton radioPrivate;
    private RadioButton radioPublic;
    /**
     * Both colours are resolved from theme attributes in onCreate, which the fragment lifecycle
     * runs before onCreateView applies them.
     */
    private int defaultTextColor;
    private int selectedTextColor;
    private EditText etName, etDescription;
    private ImageView imgCover;
    private ImageChooser imageChooser;
    /**
     * Shown when Done is pressed and dismissed by whichever save callback ends the chain.
     */
    DialogUploadProgress dialogUploadProgress;
    private TextView tvTrackCount;

    /**
     * Both launchers are registered in onCreate, because the Activity Result API requires
     * registration before the fragment is started.
     */
    protected ActivityResultLauncher<Uri> takePicture;
    protected ActivityResultLauncher<PickVisualMediaRequest> pickMedia;

    /**
     * Stays null until onCreateOptionsMenu runs, and tintMenu does nothing while it is null.
     */
    private MenuItem actionDone;

    /**
     * Holds the FileProvider URI the camera writes into, or the picked gallery URI. The camera
     * callback reads it back because its result is only a boolean.
     */
    private Uri mCoverArtUri;
    /**
     * Set only by checkFinished. onOptionsItemSelected ignores Done while it is false.
     */
    private boolean finished = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v;
        v = inflater.inflate(R.layout.fragment_new_playlist, container, false);
        radioPrivate = (RadioButton) v.findViewById(R.id.radio_private);
        radioPublic = (RadioButton) v.findViewById(R.id.radio_public);
        View btnAdd = v.findViewById(R.id.btnAddSong);
        View btnChange = v.findViewById(R.id.btn_change_picture);
        etName = (EditText) v.findViewById(R.id.etTitle);
        etDescription = (EditText) v.findViewById(R.id.etDescription);
        imgCover = (ImageView) v.findViewById(R.id.img_cover_art);
        tvTrackCount = (TextView) v.findViewById(R.id.tvTrackCount);
        RecyclerView rvContent = (RecyclerView) v.findViewById(R.id.rvContent);

        // coverArtFile is a field, so a cover picked earlier survives view recreation and takes
        // precedence. Otherwise an edited playlist shows its stored cover through PlaceholderUtil.
        if (coverArtFile != null){
            Glide.with(imgCover)
                    .load(coverArtFile.getPath())
                    .into(imgCover);
        } else if (playlist != null){
            PlaceholderUtil.into(imgCover.getContext(), playlist.getPlaceholder(),
                    playlist.getCoverImageMedium(), imgCover);
        }

        // Recomputes finished on every edit of the name, so clearing the name disables Done
        // straight away.
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkFinished();
            }
        });

        // The adapter was built in onCreate around selectedItems, so changeItems refilling that
        // list in place is what the RecyclerView displays.
        rvContent.setAdapter(newPlaylistContentAdapter);
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        // This count reflects selectedItems at view creation; onResume calls changeItems, which
        // rebuilds the list and rewrites the count.
        tvTrackCount.setText(getString(R.string.fragment_new_playlist_tracks, ""+selectedItems.size()));

        btnAdd.setOnClickListener(this);
        btnChange.setOnClickListener(this);
        // Public is the default visibility, which an existing private playlist overrides below.
        // The colours set here mirror that checked state because onClick only updates them when
        // it runs.
        radioPublic.setChecked(true);
        radioPublic.setOnClickListener(this);
        radioPrivate.setOnClickListener(this);
        radioPublic.setTextColor(selectedTextColor);
        radioPrivate.setTextColor(defaultTextColor);
        radioPrivate.setButtonTintList(ContextCompat.getColorStateList(v.getContext(), R.color.abu));
        radioPublic.setButtonTintList(ContextCompat.getColorStateList(v.getContext(), R.color.colorPrimary));

        // Edit mode fills the fields. checkFinished runs here so that a prefilled name and
        // existing items enable Done without any typing.
        if (playlist != null){
            etName.setText(playlist.getName());
            etDescription.setText(playlist.getCaption());
            // An existing private playlist opens with Private checked and highlighted, so saving
            // it untouched keeps it private.
            if (playlist.getPrivate() != null && playlist.getPrivate()) {
                radioPrivate.setChecked(true);
                // Calling onClick directly applies the selected colours, because setChecked alone
                // does not restyle the buttons.
                onClick(radioPrivate);
            }
            checkFinished();
        }

        // Attaches touch handling from SimpleItemTouchHelperCallback, driven by the adapter, to
        // the list.
        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(newPlaylistContentAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(rvContent);

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the whole list each time the screen returns to the foreground, for example
        // after the add-more screen closes, so that newly chosen items appear.
        changeItems(true, false, 0);
    }

    /**
     * Refills selectedItems as oldItems followed by newItems. For example, 3 old and 2 new items
     * give 5 rows and a track count of 5. isAll triggers a full refresh; otherwise only a removal
     * at position is notified, and with both flags false the adapter is not told at all. It relies
     * on onCreate having created selectedItems.
     */
    public void changeItems(boolean isAll, boolean isRemove, int position){
        selectedItems.clear();
        if(oldItems != null) selectedItems.addAll(oldItems);
        if(newItems != null) selectedItems.addAll(newItems);
        if(!isAll){
            if (isRemove)
                newPlaylistContentAdapter.notifyItemRemoved(position);
        } else {
            newPlaylistContentAdapter.notifyDataSetChanged();
        }

        // The null checks cover calls made before onCreateView has created the views.
        if(etName != null) checkFinished();
        if(tvTrackCount != null && newPlaylistContentAdapter != null){
            tvTrackCount.setText(getString(R.string.fragment_new_playlist_tracks,
                    "" + newPlaylistContentAdapter.getItemCount()));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        playlistService = ServiceGenerator.createServiceWithAuth(PlaylistService.class, getContext());
        imageChooser = new ImageChooser(this);

        // The uri is null when the user backs out of the picker. The file copy feeds the upload,
        // while the preview loads the URI directly.
        pickMedia = registerForActivityResult(
                new ActivityResultContracts.PickVisualMedia(),
                uri -> {
                    if (uri != null) {
                        mCoverArtUri = uri;
                        try {
                            // If the copy throws, coverArtFile keeps its previous value even
                            // though the preview changes.
                            coverArtFile = ImageChooser.getFile(getBaseActivity(), mCoverArtUri);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        Glide.with(imgCover)
                                .load(uri)
                                .into(imgCover);
                        checkFinished();
                    }
                });

        // result is true only when the camera saved an image into mCoverArtUri, which
        // onCreateDialog set just before launching.
        takePicture = registerForActivityResult(
                new ActivityResultContracts.TakePicture(),
                result -> {
                    if (result) {
                        try {
                            coverArtFile = ImageChooser.getFile(getBaseActivity(), mCoverArtUri);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        Glide.with(imgCover)
                                .load(mCoverArtUri)
                                .into(imgCover);
                        checkFinished();
                    }
                });

        // Keeps a list supplied through setSelectedItems; otherwise starts with an empty one.
        if (selectedItems == null) selectedItems = new ArrayList<>();
        newPlaylistContentAdapter = new NewPlaylistContentAdapter(this, selectedItems, this);
        defaultTextColor = ThemeHelper.getColorAttr(getBaseActivity(), R.attr.colorText3);
        selectedTextColor = ThemeHelper.getColorAttr(getBaseActivity(), R.attr.colorText1);
        // On first creation etName is still null, so checkFinished is skipped until the view
        // exists.
        finished = false;
        if (etName != null) checkFinished();
    }

    @Override public void onStart() {
        super.onStart();
        // Re-tints Done when the screen starts, in case the menu was inflated earlier.
        tintMenu(getContext());
    }

    @Override
    public void CallCallbackFinishLoadRemove() {
        // Hands this screen's adapter to BaseFragment.removeCallbackFinishLoad.
        removeCallbackFinishLoad(newPlaylistContentAdapter);
    }

    @Override
    protected void initOpenPage() {
        // A new playlist is recorded as "create playlist" with "-" for the id and name; an
        // existing one is recorded as "edit playlist" with its real id and name.
        String  id = "-";
        String  name ="-";
        if (playlist != null) {
            id = playlist.getId();
            name = playlist.getName();
        }
        openPage = new OpenPage((playlist == null ? "create" : "edit") + " playlist", id, name);
    }

    @Override
    public String getFragmentTitle(Context context) {
        return context.getString(R.string.fragment_new_playlist_title);
    }

    @Override
    public boolean isMenuSearchVisible() {
        return false;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_ok, menu);
        // Keeps the Done item so that tintMenu can recolour it later.
        actionDone = menu.findItem(R.id.action_done);
        tintMenu(getContext());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (getContext() == null) return false;

        // Done does nothing and returns false until finished is true. Guests are sent to log in
        // instead of saving.
        if (item.getItemId() == R.id.action_done && finished) {

            if (AuthenticationUtils.isGuest(getContext())) {
                AuthenticationUtils.goLogin(getActivity());
                return true;
            }

            // The progress dialog previews the local file if there is one, else the existing cover
            // URL, else an empty path for a new playlist without a cover.
            String filePath = "";
            if (coverArtFile != null) {
                filePath = coverArtFile.getPath();
            } else if (playlist != null){
                filePath = playlist.getCoverImageMedium();
            }

            dialogUploadProgress = DialogUploadProgress.newInstance(getContext(), filePath, "Image");
            // Not cancelable, so the user waits until a save callback dismisses it.
            dialogUploadProgress.setCancelable(false);
            dialogUploadProgress.show(getBaseActivity().getFragmentManager(), "Image");

            // Starts the asynchronous chain uploadImage, then createNewPlaylist or editPlaylist,
            // then postPlaylistContent.
            uploadImage();

            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // The radio cases only restyle colours and tints; the checked state itself is read later
        // through radioPrivate.isChecked().
        switch (v.getId()) {
            case R.id.radio_private:
                resetRadioTextColor();
                radioPrivate.setTextColor(selectedTextColor);
                radioPrivate.setButtonTintList(ContextCompat.getColorStateList(v.getContext(), R.color.colorPrimary));
                break;
            case R.id.radio_public:
                resetRadioTextColor();
                radioPublic.setTextColor(selectedTextColor);
                radioPublic.setButtonTintList(ContextCompat.getColorStateList(v.getContext(), R.color.colorPrimary));
                break;
            case R.id.btnAddSong:
                startAddMoreFragment();
                break;
            case R.id.btn_change_picture:
                onCreateDialog();
                break;
        }
    }

    /**
     * Offers a camera-or-gallery choice, with the entries taken from R.array.colors_array.
     */
    public Dialog onCreateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getBaseActivity());
        builder.setTitle(R.string.pick_resource)
                .setItems(R.array.colors_array, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 0: take a photo with the camera, 1: pick an image from the gallery
                        switch (which) {
                            case 0 :
                                try {
                                    // Creates an empty image file and exposes it through the app's
                                    // FileProvider authority so that the camera app can write into
                                    // it.
                                    mCoverArtUri = FileProvider.getUriForFile(getBaseActivity(),
                                            "com.beldetia.radio.mobile.app.studioeast.provider", imageChooser.createImageFile());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                // Launches even if creating the file failed, in which case
                                // mCoverArtUri keeps its earlier value.
                                takePicture.launch(mCoverArtUri);
                            break;
                            case 1 :
                                pickMedia.launch(new PickVisualMediaRequest.Builder()
                                        .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                                        .build());
                                break;
                        }
                    }
                });
        builder.create();
        return builder.show();
    }

    private void tintMenu(Context context) {
        if (actionDone != null) {
            final Drawable upArrow = actionDone.getIcon();
            int color;
            if (finished) {
                color = ThemeHelper.getColorAttr(context, R.attr.colorToolbarIcon);
            } else {
                color = ThemeHelper.getColorAttr(context, R.attr.colorToolbarIcon);
            }
            // mutate() gives this menu icon its own drawable state, so the SRC_IN tint does not
            // change other users of the same resource.
            upArrow.mutate().setColorFilter(color, android.graphics.PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Done is allowed only with at least one item and a non-empty name. For example, 2 items with
     * the name "Road" give true, while 0 items give false whatever the name. It dereferences
     * etName, which is why callers check it first.
     */
    private void checkFinished() {
        finished = selectedItems.size() > 0
                && !etName.getText().toString().isEmpty();

        tintMenu(getContext());
    }

    private void uploadImage() {
        // With a new cover, the upload's returned URL is passed on; a failure dismisses the dialog
        // and shows a toast, so no playlist call is made.
        if (coverArtFile != null) {
            UploadHelper.toImagePlaylist(getContext())
                    .file(coverArtFile)
                    .setUploadResult(new UploadHelper.UploadResult() {
                        @Override
                        public void onSuccess(final String imageUrl) {
                            if (playlist == null) {
                                createNewPlaylist(imageUrl);
                            } else {
                                editPlaylist(imageUrl);
                            }
                        }

                        @Override
                        public void onFailed() {
                            if(dialogUploadProgress != null) dialogUploadProgress.dismiss();
                            if(getContext() != null){
                                Toast.makeText(getContext(), getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }).start();

        } else {
            // Without a new cover, creation passes null so that a random image is chosen, and
            // editing resends the stored original image URL.
            if (playlist == null) {
                createNewPlaylist(null);
            } else {
                editPlaylist(playlist.getImages().getImageOri());
            }
        }
    }

    private void createNewPlaylist(String imageUrl) {
        PlaylistRwquest playlistRequest = new PlaylistRwquest();
        playlistRequest.setName(etName.getText().toString());
        if (imageUrl != null) {
            playlistRequest.setImage(imageUrl);
        } else {
            // RandomImage supplies a cover when the user picked none.
            playlistRequest.setImage(RandomImage.getInstance().getImage());
        }
        playlistRequest.setKind("playlist");

        if (radioPrivate.isChecked()) {
            playlistRequest.setPrivate(true);
        } else {
            playlistRequest.setPrivate(false);
        }

        // The caption is sent only when one was typed.
        if (!etDescription.getText().toString().isEmpty()) {
            playlistRequest.setCaption(etDescription.getText().toString());
        }

        playlistService.createPlaylist(playlistRequest)
                .enqueue(new Callback<Playlist>() {
                    @Override
                    public void onResponse(Call<Playlist> call, Response<Playlist> response) {
                        if (response.isSuccessful()) {
                            Playlist playlist = response.body();
                            // Content is posted against the newly created playlist, whose id comes
                            // from the response body.
                            postPlaylistContent(playlist);
                        } else {
                            dialogUploadProgress.dismiss();
                            if(getContext() != null) getBaseActivity().showSnackBar(getString(R.string.network_failure));
                        }
                    }

                    @Override
                    public void onFailure(Call<Playlist> call, Throwable t) {
                        if(getContext() != null) getBaseActivity().showSnackBar(getString(R.string.network_failure));
                        if(dialogUploadProgress != null) dialogUploadProgress.dismiss();
                    }
                });
    }

    private void editPlaylist(String imageUrl) {
        PlaylistRwquest playlistRequest = new PlaylistRwquest();
        playlistRequest.setName(etName.getText().toString());
        playlistRequest.setImage(imageUrl);
        playlistRequest.setKind("playlist");

        if (radioPrivate.isChecked()) {
            playlistRequest.setPrivate(true);
        } else {
            playlistRequest.setPrivate(false);
        }

        // An empty description is sent as a single space, whereas createNewPlaylist omits the
        // caption.
        if (etDescription.getText().toString().isEmpty()) {
            playlistRequest.setCaption(" ");
        } else {
            playlistRequest.setCaption(etDescription.getText().toString());
        }

        // Uses the existing playlist's id, so this path requires playlist to be non-null.
        playlistService.edit(playlist.getId(), playlistRequest)
                .enqueue(new Callback<Playlist>() {
                    @Override
                    public void onResponse(Call<Playlist> call, Response<Playlist> response) {
                        if (response.isSuccessful()) {
                            postPlaylistContent(response.body());
                        } else {
                            Toast.makeText(getContext(), getString(R.string.network_failure),Toast.LENGTH_SHORT).show();
                            dialogUploadProgress.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Call<Playlist> call, Throwable t) {
                        if(getContext() != null) Toast.makeText(getContext(), getString(R.string.network_failure),Toast.LENGTH_SHORT).show();
                        dialogUploadProgress.dismiss();
                    }
                });
    }

    /**
     * Sends the final item order in a single request. Items already in the playlist are referenced
     * by their playlist-content id and new ones by their content id, and the ids in deletedItem,
     * which stays null if nothing was deleted, are sent for removal.
     */
    private void postPlaylistContent(final Playlist playlist) {
        UpsertPlaylist upsert = new UpsertPlaylist();
        upsert.setDeleteContent(deletedItem);
        List<UpsertPlaylist.UpsertContent> upsertContent = new ArrayList<>();
        UpsertPlaylist.UpsertContent content;
        // The order of upsertContent follows selectedItems, so the list order on screen is the
        // order sent.
        for (ModelWithAction item : selectedItems) {
            content = upsert.new UpsertContent();
            if(item.hasPlaylistContentId()){
                content.setId(item.getPlaylistContentId());
            } else {
                content.setContentId(item.getId());
            }
            upsertContent.add(content);
        }
        upsert.setUpsertContent(upsertContent);

        playlistService.upsertPlaylist(playlist.getId(), upsert)
                .enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        // On success it shows a confirmation, closes this screen and refreshes the
                        // target: a PlaylistFragment reloads, and a SelectContentFragment receives
                        // the saved playlist.
                        if(response.isSuccessful()) {
                            if(getContext() != null){
                                getBaseActivity().showSnackBar(getString(R.string.fragment_new_playlist_success, playlist.getName()));
                            }
                            if (getBaseActivity() != null) {
                                getBaseActivity().finishFragment(NewPlaylistFragment.this);
                                if(getTargetFragment() != null && getTargetFragment() instanceof PlaylistFragment){
                                    ((PlaylistFragment)getTargetFragment()).update();
                                } else  if(getTargetFragment() != null && getTargetFragment() instanceof SelectContentFragment){
                                    ((SelectContentFragment)getTargetFragment()).onPlaylistSelected(playlist, true);
                                }
                            }
                        }
                        // Dismissed on every response; an unsuccessful status shows no message.
                        dialogUploadProgress.dismiss();
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        if(getContext() != null) Toast.makeText(getContext(), getString(R.string.network_failure),Toast.LENGTH_SHORT).show();
                        dialogUploadProgress.dismiss();
                    }
                });
    }


    /**
     * Creation with an empty item list.
     */
    public static NewPlaylistFragment newInstance() {
        Bundle args = new Bundle();
        NewPlaylistFragment fragment = new NewPlaylistFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Creation with one item already in newItems, so the list starts with that item and only needs
     * a name.
     */
    public static NewPlaylistFragment newInstance(ModelWithAction item) {
        Bundle args = new Bundle();
        NewPlaylistFragment fragment = new NewPlaylistFragment();
        fragment.setArguments(args);
        fragment.setNewItems(new ArrayList<ModelWithAction>());
        fragment.getNewItems().add(item);
        return fragment;
    }

    /**
     * Edit mode: oldItems holds the current content, and setting playlist makes every later step
     * use the edit paths.
     */
    public static NewPlaylistFragment newInstance(Playlist playlist, List<ModelWithAction> items) {
        Bundle args = new Bundle();
        NewPlaylistFragment fragment = new NewPlaylistFragment();
        fragment.setArguments(args);
        fragment.setOldItems(items);
        fragment.playlist = playlist;
        return fragment;
    }

    /**
     * Content the playlist already had, as passed to the edit factory.
     */
    private List<ModelWithAction> oldItems;
    /**
     * Items chosen on the add-more screen; replaced wholesale by onContentSelected.
     */
    private List<ModelWithAction> newItems;
    /**
     * The list the adapter displays and postPlaylistContent sends; changeItems rebuilds it.
     */
    private List<ModelWithAction> selectedItems;
    /**
     * Playlist-content ids to delete, added through addDeletedItem.
     */
    private List<String> deletedItem;
    /**
     * Null in create mode and non-null in edit mode; many branches depend on this.
     */
    Playlist playlist;

    public void startAddMoreFragment() {
        if (getBaseActivity() != null) {
            // Creates newItems if needed, so the add-more screen always receives a list to work
            // on.
            if (newItems == null) newItems = new ArrayList<>();
            NewPlaylistAddMoreContentFragment fragment = NewPlaylistAddMoreContentFragment.newInstance(newItems);

            // The target fragment lets the add-more screen reach this one, which implements
            // ContentSelectedListener.
            fragment.setTargetFragment(this, 0);
            getBaseActivity().startFragment(fragment);
        }
    }

    @Override
    public void onContentSelected (List<ModelWithAction> items) {
        // Only newItems is replaced here. selectedItems and the adapter count change when
        // changeItems runs on resume, so the count written here still shows the previous list.
        newItems = items;
        if(tvTrackCount != null){
            tvTrackCount.setText(getString(R.string.fragment_new_playlist_tracks,
                    "" + newPlaylistContentAdapter.getItemCount()));
        }
        if(etName != null) checkFinished();
    }

    @Override
    public void deleteSelected(int position) {
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
    }

    public PlaylistService getService() {
        return playlistService;
    }

    public void setService(PlaylistService mService) {
        this.playlistService = mService;
    }

    public List<ModelWithAction> getOldItems() {
        return oldItems;
    }

    public void setOldItems(List<ModelWithAction> mOldItems) {
        this.oldItems = mOldItems;
    }

    public List<ModelWithAction> getNewItems() {
        return newItems;
    }

    public void setNewItems(List<ModelWithAction> mNewItems) {
        this.newItems = mNewItems;
    }

    public List<ModelWithAction> getSelectedItems() {
        return selectedItems;
    }

    public void setSelectedItems(List<ModelWithAction> mSelectedItems) {
        this.selectedItems = mSelectedItems;
    }

    public List<String > getDeletedItem() {
        return deletedItem;
    }

    public void setDeletedItem(List<String > mDeletedItem) {
        this.deletedItem = mDeletedItem;
    }

    public void addDeletedItem(String  deletedId) {
        // Creates the list on first use, so deletedItem stays null until something is deleted.
        if (deletedItem == null) deletedItem = new ArrayList<>();
        deletedItem.add(deletedId);
    }

    private void resetRadioTextColor() {
        radioPublic.setTextColor(defaultTextColor);
        radioPrivate.setTextColor(defaultTextColor);
        // The text colours need no Context, but the tints do, so they are skipped when the
        // fragment is detached.
        if (getContext() == null) return;
        radioPublic.setButtonTintList(ContextCompat.getColorStateList(getContext(), R.color.abu));
        radioPrivate.setButtonTintList(ContextCompat.getColorStateList(getContext(), R.color.abu));
    }

}
