/*
 * A bottom options dialog that shows a header (title, subtitles, cover art) and a list of actions
 * for one item. The factory methods put a numeric data type and the item into the fragment
 * arguments, and set the click listener and list position directly on the instance. onCreate picks
 * a DialogActionManager from the data type and starts loading actions; the manager returns them
 * through mLoadListener to the adapter that backs the RecyclerView. onCreateView fills the header
 * from the manager and then, depending on how the dialog was built, from the wrapped model or from
 * plain Bundle fields. onAttach must run before onCreate because both the adapter and the manager
 * receive mActivity.
 */
package com.beldetia.radio.mobile.app.studioeast.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.Player.Model.PlayableModel;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.Realm.RealmCoverImage;
import com.beldetia.radio.mobile.app.studioeast.UrlUtil;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Playlist;
import com.beldetia.radio.mobile.app.studioeast.helper.FontHelper;
import com.beldetia.radio.mobile.app.studioeast.userprofile.fragments.UserProfileFragment;

import java.util.List;

import org.parceler.Parcels;

import timber.log.Timber;

public class ActionDialog extends BaseDialog {

    /**
     * Keys into the arguments Bundle; the content type, id, image and line keys are also read from
     * the caller's Bundle in the Bundle-based factory.
     */
    public static final String EXTRA_DATA = "DATAINT";
    public static final String EXTRA_DATATYPE = "DATATYPE";
    public static final String EXTRA_CONTENT_TYPE = "CONTENTTYPE";
    public static final String EXTRA_CONTENT_ID = "CONTENTID";
    public static final String EXTRA_IMAGE = "IMAGE";
    public static final String EXTRA_FIRST_LINE = "FIRSTLINE";
    public static final String EXTRA_SECOND_LINE = "SECONDLINE";
    public static final String EXTRA_POS = "POSITION";
    public static final String EXTRA_MINIPLAYER = "ISMINIPLAYER";

    /**
     * Content type taken from a Bundle-built dialog, set in onCreateView when no parceled data is
     * present.
     */
    int contentType;


    /**
     * The unwrapped parceled model, set only when the header is filled from EXTRA_DATA.
     */
    ModelWithAction modelWithAction;
    /**
     * Set only by the PlayableModel factory and read in onCreate for data type 9.
     */
    PlayableModel playableModel;
    private DialogActionManager mActionManager;
    private DialogOptionsAdapter mOptionsAdapter;
    private RecyclerView mRecyclerView;
    private TextView mTvTitle;
    private TextView mTvSubtitle1;
    private TextView mTvSubtitle2;
    private TextView mTvSubtitle3;
    private ImageView mCoverArt;
    private int mDataType;
    /**
     * Appends loaded actions to the adapter; managers such as AccountActionManager call this after
     * a network reply, so rows can appear after the dialog is already visible.
     */
    private DialogActionManager.LoadFinishedListener mLoadListener = new DialogActionManager.LoadFinishedListener() {
        @Override
        public void onLoadFinished(List<DialogAction> loadedActions) {
            mOptionsAdapter.add(loadedActions);
        }
    };
    private DialogActionManager.ClickOnDialog mClickOnDialog;
    /**
     * Position of the item in the caller's list, passed through to the action managers.
     */
    private int dataPosition;

    private BaseActivity mActivity;

    /**
     * Creates actions dialog instance
     *
     * @param dataType     data type code
     * @param data         data to create instance from
     * @param baseFragment listener for dialog clicks
     * @param pos          position of element
     * @return ActionDialog
     */
    public static ActionDialog newInstance(int dataType, Parcelable data, DialogActionManager.ClickOnDialog baseFragment, int pos) {
        // The listener and position are stored as instance fields rather than in the arguments
        // Bundle.
        Bundle args = new Bundle();
        ActionDialog dialog = new ActionDialog();
        dialog.mClickOnDialog = baseFragment;
        dialog.dataPosition = pos;
        args.putInt(EXTRA_DATATYPE, dataType);
        args.putParcelable(EXTRA_DATA, data);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Creates actions dialog instance
     *
     * @param dataType     data type code
     * @param data         data to create instance from
     * @param baseFragment listener for dialog clicks
     * @param pos          position of item
     * @param isMiniPlayer true if dialog was called from miniPlayer
     * @return ActionDialog
     */
    public static ActionDialog newInstance(int dataType, Parcelable data, DialogActionManager.ClickOnDialog baseFragment, int pos,
                                           boolean isMiniPlayer) {
        Bundle args = new Bundle();
        ActionDialog dialog = new ActionDialog();
        dialog.mClickOnDialog = baseFragment;
        dialog.dataPosition = pos;
        args.putInt(EXTRA_DATATYPE, dataType);
        args.putParcelable(EXTRA_DATA, data);
        args.putBoolean(EXTRA_MINIPLAYER, isMiniPlayer);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Copies only the five content fields from the caller's Bundle and never sets EXTRA_DATA, so
     * onCreateView takes the branch that reads the header from these strings.
     */
    public static ActionDialog newInstance(int dataType, Bundle data, DialogActionManager.ClickOnDialog baseFragment, int pos) {
        Bundle args = new Bundle();
        ActionDialog dialog = new ActionDialog();
        dialog.mClickOnDialog = baseFragment;
        dialog.dataPosition = pos;
        args.putInt(EXTRA_DATATYPE, dataType);
        args.putInt(EXTRA_CONTENT_TYPE, data.getInt(EXTRA_CONTENT_TYPE));
        args.putString(EXTRA_CONTENT_ID, data.getString(EXTRA_CONTENT_ID));
        args.putString(EXTRA_IMAGE, data.getString(EXTRA_IMAGE));
        args.putString(EXTRA_FIRST_LINE, data.getString(EXTRA_FIRST_LINE));
        args.putString(EXTRA_SECOND_LINE, data.getString(EXTRA_SECOND_LINE));
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Creates actions dialog instance
     *
     * @param dataType data type code
     * @param data     data to create instance from
     * @return ActionDialog
     */

    public static ActionDialog newInstance(int dataType, Parcelable data) {
        // No click listener and position 0.
        return newInstance(dataType, data, null, 0);
    }

    /**
     * Creates actions dialog instance
     *
     * @param dataType data type code
     * @param data     data to create instance from
     * @return ActionDialog
     */

    public static ActionDialog newInstance(int dataType, Parcelable data, boolean isMiniPlayer) {
        return newInstance(dataType, data, null, 0, isMiniPlayer);
    }

    /**
     * Creates actions dialog instance
     *
     * @param dataType data type code
     * @param data     data to create instance from
     * @return ActionDialog
     */
    public static ActionDialog newInstance(int dataType, Bundle data) {
        return newInstance(dataType, data, null, 0);
    }

    public static ActionDialog newInstance(PlayableModel playableModel, DialogActionManager.ClickOnDialog baseFragment, int pos) {
        Bundle args = new Bundle();
        ActionDialog dialog = new ActionDialog();
        dialog.mClickOnDialog = baseFragment;
        dialog.dataPosition = pos;
        // Data type 9 is fixed here; the model is kept in a field instead of being parceled, and
        // onCreate hands it to MediaActionManager.
        args.putInt(EXTRA_DATATYPE, 9);
        dialog.playableModel = playableModel;
        dialog.setArguments(args);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.dialog_more_options, container, false);

        mRecyclerView = view.findViewById(R.id.rv_content);
        // The adapter is created in onCreate, which runs before onCreateView, so it is already set
        // here.
        mRecyclerView.setAdapter(mOptionsAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        mTvTitle = view.findViewById(R.id.tv_title);
        FontHelper.Bold(getContext(), mTvTitle);
        mTvSubtitle1 = view.findViewById(R.id.tv_subtitle_1);
        mTvSubtitle2 = view.findViewById(R.id.tv_subtitle_2);
        mTvSubtitle3 = view.findViewById(R.id.tv_subtitle_3);

        mCoverArt = view.findViewById(R.id.img_cover_art);

        // Defaults: the second subtitle is shown and the third is hidden.
        mTvSubtitle2.setVisibility(View.VISIBLE);
        mTvSubtitle3.setVisibility(View.GONE);

        // The whole header depends on the manager; without one, the inflated layout is left
        // unchanged.
        if (mActionManager != null) {
            mTvTitle.setText(mActionManager.getFirstLine(getActivity()));
            mTvSubtitle1.setText(mActionManager.getSecondLIne(getActivity()));
            // playlist: second line is the owner, which opens the owner's profile
            if (mDataType == 7) {
                // Html.fromHtml turns the font tag into styled text, so the owner name shows in a
                // separate color after "by".
                mTvSubtitle1.setText(Html.fromHtml("by <font color='#41ABDE'>" + mActionManager.getSecondLIne(getActivity()) + "</font>"));
                mTvSubtitle1.setOnClickListener(v -> {
                    // Unwraps the Playlist from the arguments again at click time to get the owner
                    // id, opens that profile, then closes the dialog.
                    mActivity.startFragment(UserProfileFragment.newInstance
                            (((Playlist) Parcels.unwrap(getArguments().getParcelable(EXTRA_DATA)))
                                    .getOwner().getId()));
                    dismiss();
                });
            }
            if (mDataType == 9) {
                // Built from a PlayableModel: the header keeps the manager's lines.
            } else if (Parcels.unwrap(getArguments().getParcelable(EXTRA_DATA)) == null) {
                // No parceled data means a Bundle-built dialog, so the title, subtitle and cover
                // come from the stored strings instead of the manager.
                contentType = getArguments().getInt(EXTRA_CONTENT_TYPE);
                mTvTitle.setText(getArguments().getString(EXTRA_FIRST_LINE));
                mTvSubtitle1.setText(getArguments().getString(EXTRA_SECOND_LINE));
                Glide.with(this).load(getArguments().getString(EXTRA_IMAGE)).apply(new RequestOptions().centerCrop()).into(mCoverArt);
            } else {
                modelWithAction = Parcels.unwrap(getArguments().getParcelable(EXTRA_DATA));
                ModelWithAction info = modelWithAction;
                // Expects getLines() to have at least three entries; the third becomes the second
                // subtitle.
                mTvSubtitle2.setText(info.getLines().get(2));
            }
            // A locally stored album image is preferred over a network load, and only a
            // PlayableModel can provide one.
            Bitmap coverArt = null;
            if (modelWithAction instanceof PlayableModel)
                coverArt = RealmCoverImage.getImage(((PlayableModel) modelWithAction).getAlbumId());
            if (coverArt != null) {
                Glide.with(this)
                        .load(coverArt)
                        .into(mCoverArt);
            } else {
                // Falls back to the manager's cover path prefixed with the API URL, and loads it
                // only if verifyUrl accepts the result.
                String coverImageUrl = UrlUtil.appendApiUrl(mActionManager.getCoverImageUrl());
                if (UrlUtil.verifyUrl(coverImageUrl))
                    Glide.with(this).load(coverImageUrl).apply(new RequestOptions().centerCrop()).into(mCoverArt);
            }
        }

        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The data type chosen by the factory decides which manager builds the actions.
        mDataType = getArguments().getInt(EXTRA_DATATYPE);
        switch (mDataType) {
            case 1:
                // Bundle.getBoolean returns false when the key is absent, so factories that never
                // set the mini-player flag use the shorter constructor.
                if (!getArguments().getBoolean(EXTRA_MINIPLAYER))
                    mActionManager = new MusicActionManager(Parcels.unwrap(getArguments().getParcelable(EXTRA_DATA)), mClickOnDialog, dataPosition);
                else
                    mActionManager = new MusicActionManager(Parcels.unwrap(getArguments().getParcelable(EXTRA_DATA)), mClickOnDialog, dataPosition, getArguments().getBoolean(EXTRA_MINIPLAYER));
                break;
            case 3:
                mActionManager = new AlbumActionManager(Parcels.unwrap(getArguments().getParcelable(EXTRA_DATA)), mClickOnDialog, dataPosition);
                break;
            case 6:
                if (!getArguments().getBoolean(EXTRA_MINIPLAYER))
                    mActionManager = new UploadActionManager(Parcels.unwrap(getArguments().getParcelable(EXTRA_DATA)), mClickOnDialog, dataPosition);
                else
                    mActionManager = new UploadActionManager(Parcels.unwrap(getArguments().getParcelable(EXTRA_DATA)), mClickOnDialog, dataPosition, getArguments().getBoolean(EXTRA_MINIPLAYER));
                break;
            case 8:
                if (!getArguments().getBoolean(EXTRA_MINIPLAYER))
                    mActionManager = new RadioContentActionManager(Parcels.unwrap(getArguments().getParcelable(EXTRA_DATA)), mClickOnDialog, dataPosition);
                else
                    mActionManager = new RadioContentActionManager(Parcels.unwrap(getArguments().getParcelable(EXTRA_DATA)), mClickOnDialog, dataPosition, getArguments().getBoolean(EXTRA_MINIPLAYER));
                break;
            case 4:
                if (!getArguments().getBoolean(EXTRA_MINIPLAYER))
                    mActionManager = new RadioActionManager(Parcels.unwrap(getArguments().getParcelable(EXTRA_DATA)), mClickOnDialog, dataPosition);
                else
                    mActionManager = new RadioActionManager(Parcels.unwrap(getArguments().getParcelable(EXTRA_DATA)), mClickOnDialog, dataPosition, getArguments().getBoolean(EXTRA_MINIPLAYER));
                break;
            case 2:
                mActionManager = new ArtistActionManager(Parcels.unwrap(getArguments().getParcelable(EXTRA_DATA)), mClickOnDialog, dataPosition);
                break;
            case 5:
                System.out.println("Account........................");
                mActionManager = new AccountActionManager(Parcels.unwrap(getArguments().getParcelable(EXTRA_DATA)));
                break;
            case 7:
                if (!getArguments().getBoolean(EXTRA_MINIPLAYER))
                    mActionManager = new PlaylistActionManager(Parcels.unwrap(getArguments().getParcelable(EXTRA_DATA)), mClickOnDialog, dataPosition);
                else
                    mActionManager = new PlaylistActionManager(Parcels.unwrap(getArguments().getParcelable(EXTRA_DATA)), mClickOnDialog, dataPosition, getArguments().getBoolean(EXTRA_MINIPLAYER));
                break;
            case 9:
                // Uses the model set directly on the instance by the PlayableModel factory.
                mActionManager = new MediaActionManager(playableModel);
                break;
            case 10:
                mActionManager = new AddToPlaylistAction(Parcels.unwrap(getArguments().getParcelable(EXTRA_DATA)));
                break;
            case 24:
                mActionManager = new OfflineActionManager(Parcels.unwrap(getArguments().getParcelable(EXTRA_DATA)), mClickOnDialog, dataPosition);
                break;
            case 27:
                mActionManager = new ArticleActionManager(Parcels.unwrap(getArguments().getParcelable(EXTRA_DATA)), mClickOnDialog, dataPosition);
                break;
            case 23:
                mActionManager = new VideoActionManager(Parcels.unwrap(getArguments().getParcelable(EXTRA_DATA)), mClickOnDialog, dataPosition);
                break;
            case 25:
                mActionManager = new DocumentActionManager(Parcels.unwrap(getArguments().getParcelable(EXTRA_DATA)), mClickOnDialog, dataPosition);
                break;
            case 29:
                mActionManager = new LinkActionManager(getArguments().getInt(EXTRA_CONTENT_TYPE),//type
                        getArguments().getString(EXTRA_CONTENT_ID));//id
            default:
                Timber.e("Category %d not implemented", mDataType);
        }
        // mActivity was set in onAttach, which runs before onCreate.
        mOptionsAdapter = new DialogOptionsAdapter(mActivity, this);

        // Loading starts before the view exists; the adapter must already be created because the
        // listener adds rows to it, possibly on this same call.
        mActionManager.loadDialogActions(mActivity, mLoadListener);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Only BaseActivity hosts are kept; with any other host, mActivity stays null.
        if (activity instanceof BaseActivity)
            mActivity = ((BaseActivity) activity);
        else
            Timber.e("Action dialog attached to activty that not extend base activity");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the activity reference once the dialog is detached.
        mActivity = null;
    }
}
