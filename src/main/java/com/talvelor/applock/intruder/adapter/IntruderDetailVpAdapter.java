/*
 * Binds each intruder photo to a full-size image view, rotating it by the file's EXIF orientation
 * before loading the image from its path.
 */
package com.talvelor.applock.intruder.adapter;

import app.dispatch.NoOpImageListener;
import exif.ExifReader;
import model.IntruderItem;
import app.recycler.GenericViewHolder;

import android.content.Context;

import com.talvelor.applock.databinding.LockItemIntruderDetailBinding;
import com.talvelor.bases.component.adapters.recyclerview.BaseViewBindRecycleAdapter;

import java.io.IOException;

public class IntruderDetailVpAdapter extends BaseViewBindRecycleAdapter<Object, LockItemIntruderDetailBinding> {
    public IntruderDetailVpAdapter(Context context) {
        super(context);
    }

    @Override
    public final void bindItem(GenericViewHolder holder, Object data, int position) {
        IntruderItem item = (IntruderItem) data;
        LockItemIntruderDetailBinding h = (LockItemIntruderDetailBinding) holder.binding;
        if (h != null) {
            h.image.setOnImageEventListener(new NoOpImageListener());
            int orientation = 0;
            ExifReader exif = null;
            try {
                // An unreadable file only loses its rotation; the image is still set from the same
                // path below.
                exif = new ExifReader(item.info.filePath);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (exif != null) {
                // Map the EXIF orientation flag to a rotation in degrees.
                int orientationFlag = exif.getIntAttribute(-1, "Orientation");
                // A missing tag yields the -1 fallback. Only 3, 6 and 8 map to 180, 90 and 270
                // degrees; any other value, including 1 and the mirrored orientations, keeps 0,
                // and a result of 0 never calls setOrientation.
                if (orientationFlag != -1) {
                    switch (orientationFlag) {
                        case 3:
                            orientation = 180;
                            break;
                        case 6:
                            orientation = 90;
                            break;
                        case 8:
                            orientation = 270;
                            break;
                    }
                }
            }
            if (orientation != 0) {
                h.image.setOrientation(orientation);
            }
            h.image.setImage(item.info.filePath);
        }
    }
}
