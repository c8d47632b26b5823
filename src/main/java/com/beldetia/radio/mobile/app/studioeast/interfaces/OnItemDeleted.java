/*
 * Callback that reports a delete, identified only by its caller's request code.
 */
package com.beldetia.radio.mobile.app.studioeast.interfaces;

public interface OnItemDeleted {
    public void deleteSelected(int requestCode);
}
