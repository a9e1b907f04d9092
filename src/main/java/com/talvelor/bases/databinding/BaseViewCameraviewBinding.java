/*
 * Wraps the camera view layout, whose root element is itself the CameraView, so the binding does
 * no child lookups and hands back that root.
 */
package com.talvelor.bases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import applock.lockapps.fingerprint.password.applocker.R;

import com.otaliastudios.cameraview.CameraView;

public final class BaseViewCameraviewBinding implements ViewBinding {
  public final CameraView rootView;

  public BaseViewCameraviewBinding(CameraView rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static BaseViewCameraviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BaseViewCameraviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_view_cameraview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BaseViewCameraviewBinding bind(View rootView) {
    // Unlike the bindings that look up children, this one rejects a null root by name before the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the layout root is not a CameraView.
    CameraView cameraViewPhone = (CameraView) rootView;

    return new BaseViewCameraviewBinding(cameraViewPhone);
  }
}
