package com.beldetia.radio.mobile.app.studioeast.dialog;

import androidx.fragment.app.DialogFragment;

public class BaseDialog extends DialogFragment {
}
