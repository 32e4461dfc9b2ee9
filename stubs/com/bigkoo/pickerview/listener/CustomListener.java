// This project's replacement for Android-PickerView's CustomListener, written from the app's calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Gets the app's own picker layout once it is inflated, to wire its buttons. */
public interface CustomListener {
    void customLayout(View v);
}
