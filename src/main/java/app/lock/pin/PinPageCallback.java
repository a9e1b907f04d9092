/*
 * One callback object serves three screens, and each method casts target to the type that screen
 * needs. For a PinSetupFragment it stores a PIN entered in LOCK mode in the LockManager singleton
 * and in storage, posts a status to the fragment's view model and sends one analytics event chosen
 * from the fragment's flags. The step setters write progress values 1 to 3, or toolbar visibility,
 * into a BrowserTabFragment's view model. As a list click listener it moves the selection in a
 * FolderPopup and passes the chosen album's path and name to the popup's onSelected callback. All
 * state lives in the target's fields and the singleton.
 */
package app.lock.pin;

import app.recycler.BaseListAdapter;
import album.AlbumItem;
import popup.FolderPopup;
import app.analytics2.LockReporter;
import app.bridge.BrowserTabFragment;
import app.bundle.BundleCodec;
import callback.GestureCallback;
import gesture.GestureMode;
import listeners.OnItemClickListener;
import app.lock2.LockManager;
import app.util.ProtoFactory;
import status.LockStatus;

import android.view.View;

import androidx.lifecycle.MutableLiveData;


import java.util.HashMap;

// Shared callback for several screens; the type of target depends on which callback is in use.
public final class PinPageCallback implements GestureCallback, OnItemClickListener {
    /**
     * The type of target must match the method called. The PIN methods need a PinSetupFragment,
     * the step setters a BrowserTabFragment, onItemClick a FolderPopup.
     * Any other type throws ClassCastException.
     */
    public final Object target;

    public PinPageCallback(Object obj) {
        this.target = obj;
    }


    @Override
    public void onStateChanged(int i, int i2) {
    }

    @Override
    public void onStateChanged(int i) {
    }

    /**
     * Reads the singleton and never touches target, so this works whatever type target has.
     */
    @Override
    public boolean isVibrationEnabled() {
        HashMap stateMap = LockManager.sCache;
        LockManager lockManager = LockManager.Holder.instance;
        return lockManager.inputVibration;
    }

    @Override
    public String getPassword() {
        return "";
    }

    @Override
    public boolean isReversed() {
        return false;
    }

    /**
     * Only LOCK mode saves anything. The PIN goes into the manager and into storage under
     * "pin_code", the password type becomes 1, and a status with state 4 is posted when there is a
     * passwordViewModel.
     */
    @Override
    public void onInputComplete(int index, String pin, GestureMode mode) {
        // The cast comes before the mode check, so a wrong target type throws even in modes that
        // save nothing.
        final PinSetupFragment fragment = (PinSetupFragment) this.target;
        fragment.getClass();
        if (GestureMode.LOCK == mode) {
            HashMap stateMap = LockManager.sCache;
            LockManager lockManager = LockManager.Holder.instance;
            lockManager.pinCode = pin;
            ProtoFactory.putString("pin_code", pin);
            lockManager.setPasswordType(1);
            // The status is built new on each save and set with LiveData.setValue, which must be
            // called on the main thread.
            if (fragment.passwordViewModel != null) {
                MutableLiveData<LockStatus> mutableLiveData = fragment.passwordViewModel.stateLiveData;
                LockStatus status = new LockStatus(0);
                status.state = 4;
                mutableLiveData.setValue(status);
            }
            // Only one event is sent: first setup wins, then the forgot-password flow, then the
            // passwordType bits; resetClicked picks kind 3 over 4 for the guide event.
            if (fragment.isFirstSetup()) {
                HashMap<String, Boolean> eventFlags = LockReporter.reportedFlags;
                BundleCodec.sendKindEvent(fragment.resetClicked ? 3 : 4, "guide_compin_ok_", "pin_confirm");
            } else if (fragment.fromForgotPassword) {
                LockReporter.sendEvent("forget_password", "verify_changepin_ok");
            } else {
                int i2 = fragment.passwordType;
                // True exactly when bit 16 is set, e.g. passwordType 18 (16|2) reports
                // modify_password_set and never reaches the bit-2 test; passwordType 2 reports
                // conpin_ok_4.
                if ((i2 & 16) >= 16) {
                    LockReporter.sendEvent("modify_password_set", "changepin_ok");
                } else if ((i2 & 2) == 2) {
                    HashMap<String, Boolean> eventFlags = LockReporter.reportedFlags;
                    LockReporter.sendEvent("change_password_set", "conpin_ok_".concat("4"));
                }
            }
        }
    }

    @Override
    public void onFirstInput(int i) {
        // The events below are sent only while changePinClicked is false, and it is set right
        // after them, so each fragment instance reports them at most once.
        PinSetupFragment pinSetupFragment = (PinSetupFragment) this.target;
        if (pinSetupFragment.passwordViewModel != null) {
            if (!pinSetupFragment.changePinClicked) {
                if (pinSetupFragment.isFirstSetup()) {
                    HashMap<String, Boolean> eventFlags = LockReporter.reportedFlags;
                    BundleCodec.sendKindEvent(pinSetupFragment.resetClicked ? 3 : 4, "guide_compin_show_", "pin_confirm");
                } else if (pinSetupFragment.fromForgotPassword) {
                    LockReporter.sendEvent("forget_password", "verify_changepin_confirm");
                } else {
                    int i2 = pinSetupFragment.passwordType;
                    if ((i2 & 16) >= 16) {
                        LockReporter.sendEvent("modify_password_set", "changepin_confirm");
                    } else if ((i2 & 2) == 2) {
                        HashMap<String, Boolean> eventFlags = LockReporter.reportedFlags;
                        LockReporter.sendEvent("change_password_set", "conpin_show_".concat("4"));
                    }
                }
                pinSetupFragment.changePinClicked = true;
            }
            // Posted on every call while a view model exists, even after the one-time events have
            // stopped.
            pinSetupFragment.passwordViewModel.postRecordedState(1);
        }
        // Runs even when there is no view model.
        pinSetupFragment.updateButtons(true);
    }

    /**
     * Each setter casts target to BrowserTabFragment on every call; setStepOne, setStepTwo and
     * setStepThree write progress 1, 2 and 3.
     */
    public void setConfirmEnabled() {
        ((BrowserTabFragment) this.target).viewModel.getToolbarVisible().setValue(true);
    }

    public void setStepTwo() {
        ((BrowserTabFragment) this.target).viewModel.getProgress().setValue(2);
    }

    public void setStepThree() {
        ((BrowserTabFragment) this.target).viewModel.getProgress().setValue(3);
    }

    public void setStepOne() {
        ((BrowserTabFragment) this.target).viewModel.getProgress().setValue(1);
    }

    @Override
    public void onItemClick(View view, Object obj, int i) {
        // obj is the clicked AlbumItem and i is its adapter position.
        AlbumItem albumItem = (AlbumItem) obj;
        FolderPopup selector = (FolderPopup) this.target;
        int i2 = selector.selectedIndex;
        // Clicking the row that is already selected only closes the popup; onSelected is not
        // called.
        if (i2 == i) {
            selector.dismiss();
            return;
        }
        // The old row's flag is cleared before the new row's is set, so the old row stops showing
        // as selected.
        BaseListAdapter baseListAdapter = selector.adapter;
        if (baseListAdapter != null) {
            AlbumItem albumItem2 = (AlbumItem) baseListAdapter.getItem(i2);
            if (albumItem2 != null) {
                albumItem2.selected = false;
            }
        }
        if (albumItem != null) {
            albumItem.selected = true;
        }
        // Both the old and the new rows are redrawn, and selectedIndex still holds the old
        // position here, which is why it is reassigned only afterwards.
        if (selector.adapter != null) {
            selector.adapter.notifyItemChanged(selector.selectedIndex);
        }
        if (selector.adapter != null) {
            selector.adapter.notifyItemChanged(i);
        }
        selector.selectedIndex = i;
        // Position 0 always gives an empty path, e.g. clicking row 0 with a path set still passes
        // "" as the path but keeps the name; a null item gives both empty.
        String path = (i == 0 || albumItem == null || albumItem.path == null) ? "" : albumItem.path;
        String name = (albumItem != null && albumItem.name != null) ? albumItem.name : "";
        selector.onSelected.invoke(path, name);
        selector.dismiss();
    }
}
