package com.beldetia.radio.mobile.app.studioeast.dialog;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the app's dialogs: a DialogFragment, shown with show(FragmentManager, tag) over the
 * current screen.
 */
public class BaseDialog extends DialogFragment {
}
