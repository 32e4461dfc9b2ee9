// This project's replacement for Android-PickerView's OnDismissListener, written from the app's calls.
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
