/*
 * Builds the fixed menu of library categories shown as LibraryItemHolder rows, choosing one of two
 * sets from the where argument given to the constructor. Labels come from the naming section of
 * the app settings, and each item carries an icon and one of the TYPE codes. Bound rows receive
 * the account id and the fragment listener. onSelectedItemChange moves the single selected flag to
 * a given position and redraws the whole list.
 */
package com.beldetia.radio.mobile.app.studioeast.library.adapter;

import android.view.ViewGroup;

import com.beldetia.radio.mobile.app.studioeast.ListAdapter;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.SvaraApplication;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.AppSettings;
import com.beldetia.radio.mobile.app.studioeast.library.LibraryFragmentListener;
import com.beldetia.radio.mobile.app.studioeast.library.LibraryItem;
import com.beldetia.radio.mobile.app.studioeast.library.holder.LibraryItemHolder;
import com.beldetia.radio.mobile.app.studioeast.setting.SettingUtil;

public class LibraryItemAdapter extends ListAdapter<LibraryItem, LibraryItemHolder> {
    /**
     * Values for where: the content set or the library set.
     */
    public static final int IN_LIBRARY = 0;
    public static final int IN_CONTENT = 1;

    /**
     * Type codes stored in each LibraryItem so the holder and listener can tell categories apart.
     */
    public static final int TYPE_PLAYLIST = 0;
    public static final int TYPE_MUSIC = 1;
    public static final int TYPE_ARTIST = 2;
    public static final int TYPE_ALBUM = 3;
    public static final int TYPE_RADIO = 4;
    public static final int TYPE_PODCAST = 5;
    public static final int TYPE_SERIES = 6;
    public static final int TYPE_VIDEO = 7;
    public static final int TYPE_PRIVATE_DOC = 8;
    public static final int TYPE_OFFLINE = 9;
    public static final int TYPE_PRIVATE_CHANEL = 10;
    public static final int TYPE_PROGRAM = 11;


    private LibraryFragmentListener libraryFragmentListener;
    private String accountId;
    private int where;

    public LibraryItemAdapter(String accountId, LibraryFragmentListener libraryFramentListener, int where) {
        this.libraryFragmentListener = libraryFramentListener;
        this.accountId = accountId;
        this.where = where;
        // Items are added during construction, so the list is complete before the adapter is
        // shown. App settings must already be available, because both item builders read their
        // labels from them.
        initItem();
    }

    @Override
    public LibraryItemHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new LibraryItemHolder(viewGroup);
    }

    @Override
    public void onBindViewHolder(LibraryItemHolder libraryItemHolder, int i) {
        libraryItemHolder.bindView(get(i), accountId, libraryFragmentListener);
    }

    private void initItem(){
        // Only IN_CONTENT selects the content set; IN_LIBRARY and any other value give the library
        // set.
        if(where == LibraryItemAdapter.IN_CONTENT){
            itemsContent();
        }else{
            itemsLibrary();
        }
    }

    private void itemsLibrary(){
        AppSettings.LibraryPage libraryPage = SettingUtil.getAppSettings().getNaming().getLibraryPage();
        // The playlist entry starts selected, so the library menu opens with its first row
        // highlighted.
        LibraryItem playlist = new LibraryItem(libraryPage.getPlaylist(), R.drawable.ic_playlist, TYPE_PLAYLIST);
        playlist.setSelected(true);
        add(playlist);
        add(new LibraryItem(libraryPage.getMusic(), R.drawable.ic_music, TYPE_MUSIC));
        add(new LibraryItem(libraryPage.getArtist(), R.drawable.ic_artist, TYPE_ARTIST));
        add(new LibraryItem(libraryPage.getAlbum(), R.drawable.ic_album, TYPE_ALBUM));
        add(new LibraryItem(libraryPage.getChannel(), R.drawable.ic_radio, TYPE_RADIO));
        add(new LibraryItem(libraryPage.getPodcast(), R.drawable.ic_radio_content, TYPE_PODCAST));
        add(new LibraryItem(libraryPage.getSeries(), R.drawable.ic_series, TYPE_SERIES));

        // Video and private-document entries are added only when enabled for the app context, so
        // the library set holds seven to nine items in this order.
        if (AuthenticationUtils.isEnableVideo(SvaraApplication.getAppContext()))
            add(new LibraryItem(libraryPage.getVideo(), R.drawable.ic_video, TYPE_VIDEO));

        if (AuthenticationUtils.isEnablePrivateDoc(SvaraApplication.getAppContext()))
            add(new LibraryItem(libraryPage.getPrivateDoc(), R.drawable.ic_private_doc, TYPE_PRIVATE_DOC));
    }

    private void itemsContent(){
        AppSettings.LibraryPage libraryPage = SettingUtil.getAppSettings().getNaming().getLibraryPage();
        // The content set has two entries, offline data and private room, and neither starts
        // selected.
        add(new LibraryItem(libraryPage.getOfflineData(), R.drawable.ic_offline_data, TYPE_OFFLINE));
        add(new LibraryItem(libraryPage.getPrivateRoom(), R.drawable.ic_private_chanel, TYPE_PRIVATE_CHANEL));
    }

    public void onSelectedItemChange(int pos){
        // A position beyond the item count leaves the selection unchanged. Otherwise each item is
        // selected only when its index equals pos; for example, with 9 items, pos 3 selects the
        // fourth and clears the rest.
        if(getItemCount() < pos) return;
        for(int i = 0; i < getItemCount(); i++){
            get(i).setSelected(i == pos);
        }
        // A full refresh redraws both the newly selected row and the previously selected one.
        notifyDataSetChanged();
    }
}
