/*
 * Callback that receives a chosen ModelWithAction plus the request code of the request it answers.
 */
package com.beldetia.radio.mobile.app.studioeast.interfaces;

import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;

public interface ItemSelected {
    void onSelect(ModelWithAction modelWithAction, int requestCode);
}
