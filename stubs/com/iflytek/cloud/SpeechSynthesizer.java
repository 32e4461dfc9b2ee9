// Stand-in for the iFlytek speech engine (com.iflytek.cloud): it speaks without sound (the text goes to the log); each text begins and completes at once.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class SpeechSynthesizer {
    /** The engine is ready right after creation: onInit(0) follows on the main thread, as creation is asynchronous. */
    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInit(0));
        return new SpeechSynthesizer();
    }

    /**
     * Parameters are ignored here, while the engine applies them to its voice.
     */
    public void setParameter(String key, String value) {
    }

    /** The text goes to the log (tag "SpeechSynthesizer") in place of the voice. */
    public void startSpeaking(String text, SynthesizerListener listener) {
        Log.i("SpeechSynthesizer", text);
        listener.onSpeakBegin();
        listener.onCompleted(null);
    }

    public void stopSpeaking() {
    }

    public void destroy() {
    }
}
