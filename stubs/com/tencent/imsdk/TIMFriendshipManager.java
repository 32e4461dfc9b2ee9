// Stand-in for the chat service SDK (no chat server can be had), written from the app's calls.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Profiles from an in-memory store: the logged-in user writes their own, anyone reads them. */
public class TIMFriendshipManager {
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();
    private final Map<String, TIMUserProfile> profiles = new HashMap<>();

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    /** Stores the nickname and face URL keys of the map in the logged-in user's profile. */
    public void modifySelfProfile(HashMap<String, Object> profileMap, TIMCallBack callBack) {
        String self = TIMManager.getInstance().getLoginUser();
        if (self.isEmpty()) {
            callBack.onError(6014, "not logged in");
            return;
        }
        TIMUserProfile profile = profiles.get(self);
        if (profile == null) {
            profile = new TIMUserProfile(self);
            profiles.put(self, profile);
        }
        if (profileMap.containsKey(TIMUserProfile.TIM_PROFILE_TYPE_KEY_NICK)) {
            profile.nickName = String.valueOf(profileMap.get(TIMUserProfile.TIM_PROFILE_TYPE_KEY_NICK));
        }
        if (profileMap.containsKey(TIMUserProfile.TIM_PROFILE_TYPE_KEY_FACEURL)) {
            profile.faceUrl = String.valueOf(profileMap.get(TIMUserProfile.TIM_PROFILE_TYPE_KEY_FACEURL));
        }
        callBack.onSuccess();
    }

    /** Answers the stored profiles of the given users; users with none are left out. */
    public void getUsersProfile(List<String> users, boolean forceUpdate, TIMValueCallBack<List<TIMUserProfile>> callBack) {
        // forceUpdate is ignored, and only the in-memory store is read. The Tencent IM SDK fetches
        // the profiles from the server when forceUpdate is true.
        List<TIMUserProfile> found = new ArrayList<>();
        for (String user : users) {
            TIMUserProfile profile = profiles.get(user);
            if (profile != null) {
                found.add(profile);
            }
        }
        callBack.onSuccess(found);
    }
}
