/*
 * Abstract base for the presenters that build the detail screen of one library section. It keeps
 * the account id, the section type and the fragment listener, and subclasses inflate the view,
 * react to added or updated items, and handle destruction.
 */
package com.beldetia.radio.mobile.app.studioeast.library.presenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.library.LibraryFragmentListener;

public abstract class BaseLibraryDetailPresenter {
    private String accountId;
    /**
     * Section type, compared by subclasses against the LibraryItemAdapter type constants.
     */
    int type;
    /**
     * Null until a subclass's onCreateView inflates it; subclasses return this cached view on
     * later calls.
     */
    View view;
    LibraryFragmentListener libraryFragmentListener;

    BaseLibraryDetailPresenter(String accountId, int type, LibraryFragmentListener libraryFragmentListener) {
        this.accountId = accountId;
        this.type = type;
        this.libraryFragmentListener = libraryFragmentListener;
    }

    public abstract View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);
    public abstract void addItem(ModelWithAction model);
    public abstract  void updateItem(ModelWithAction model);
    public abstract void  onDestroy();
}
