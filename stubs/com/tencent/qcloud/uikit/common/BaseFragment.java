// Stand-in for the chat UI kit (no chat service can be had), written from the app's calls.
package com.tencent.qcloud.uikit.common;

import androidx.fragment.app.Fragment;

/** Base of the kit's screens. */
public class BaseFragment extends Fragment {
}
