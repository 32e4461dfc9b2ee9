// A stand-in for uCrop (an image cropping screen), written from the app's calls: start returns the source image uncropped.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.yalantis.ucrop.model.AspectRatio;

import java.util.ArrayList;

/**
 * There is no crop screen: start hands the fragment, as the crop's result for requestCode, the
 * source image as the output ("output" extra, the key the picture selector reads). The options
 * and the image engine would shape that screen, so they change nothing.
 */
public class UCrop {
    private final Uri source;

    private UCrop(Uri source) {
        this.source = source;
    }

    public static UCrop of(Uri source, Uri destination, ArrayList<String> dataSource) {
        // The destination is ignored: the real uCrop writes the cropped image there, while here
        // the result points at the source.
        return new UCrop(source);
    }

    public UCrop withOptions(Options options) {
        return this;
    }

    public void setImageEngine(UCropImageEngine engine) {
    }

    public void start(Context context, Fragment fragment, int requestCode) {
        Intent result = new Intent().putExtra(MediaStore.EXTRA_OUTPUT, source);
        new Handler(Looper.getMainLooper()).post(() -> fragment.onActivityResult(requestCode, Activity.RESULT_OK, result));
    }

    public static class Options {
        public void setHideBottomControls(boolean hide) {
        }

        public void setShowCropFrame(boolean show) {
        }

        public void setCropOutputPathDir(String dir) {
        }

        public void setCropOutputFileName(String fileName) {
        }

        public void setAspectRatioOptions(int selectedByDefault, AspectRatio... aspectRatios) {
        }
    }
}
