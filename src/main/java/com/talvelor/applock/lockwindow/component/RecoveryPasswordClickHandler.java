/*
 * Handles debounced taps on the password recovery panel, choosing a branch by view id. Every
 * branch clears and hides the owner panel and, when a callback is set, turns off back handling on
 * the lock window. Cancel and any unrecognised id also mark the window's dialog as no longer
 * shown. The email and question branches instead open a verification screen through the router in
 * a new, cleared task and then send the openTopMenuAction local broadcast.
 */
package com.talvelor.applock.lockwindow.component;

import listeners.DebounceClickListener;

import router.core.RouteMeta;

import app.lock.callbacks2.LockWindow;
import app.lock.callbacks2.RecoveryListener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import router.Router;

import broadcast.LocalBroadcastHelper;

import app.lock2.ActionNames;

import com.talvelor.applock.R;

public final class RecoveryPasswordClickHandler extends DebounceClickListener {

    private final RecoveryPasswordViewComponent owner;

    public RecoveryPasswordClickHandler(RecoveryPasswordViewComponent owner) {
        this.owner = owner;
    }

    @Override
    public void mFilterClick(View view) {
        int id = view.getId();
        if (id == R.id.button_cancel) {
            int DEFAULT_STATE = RecoveryPasswordViewComponent.DEFAULT_STATE;
            owner.removeAllViews();
            owner.setVisibility(View.GONE);
            if (owner.callback != null) {
                // The callback must be a RecoveryListener; any other RecoveryPasswordCallback set
                // on the owner makes this cast throw ClassCastException.
                LockWindow lockWindow = ((RecoveryListener) owner.callback).owner;
                lockWindow.binding.root.setEnableBack(false);
                lockWindow.setDialogShown(false);
            }
        } else if (id == R.id.recovery_by_email) {
            int DEFAULT_STATE = RecoveryPasswordViewComponent.DEFAULT_STATE;
            owner.removeAllViews();
            owner.setVisibility(View.GONE);
            if (owner.callback != null) {
                ((RecoveryListener) owner.callback).owner.binding.root.setEnableBack(false);
            }
            Context context = owner.getContext();
            RouteMeta route = Router.build("native://VerifyEmailActivity");
            // The from_third flag travels with the route's extras to the opened screen.
            route.extras.putBoolean("from_third", true);
            // NEW_TASK allows the start from the view's context even when that context is not an
            // activity, and CLEAR_TASK removes any activities already in the target task.
            route.flags |= Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
            route.navigate(context);
            // Sent after navigation starts, to notify in-process receivers of
            // openTopMenuAction.
            LocalBroadcastHelper.getInstance(owner.getContext()).sendBroadcast(new Intent(ActionNames.openTopMenuAction));
        } else if (id == R.id.recovery_by_question) {
            int DEFAULT_STATE = RecoveryPasswordViewComponent.DEFAULT_STATE;
            owner.removeAllViews();
            owner.setVisibility(View.GONE);
            if (owner.callback != null) {
                ((RecoveryListener) owner.callback).owner.binding.root.setEnableBack(false);
            }
            Context context = owner.getContext();
            RouteMeta route = Router.build("native://VerifyQuestionActivity");
            route.extras.putBoolean("from_third", true);
            route.flags |= Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
            route.navigate(context);
            LocalBroadcastHelper.getInstance(owner.getContext()).sendBroadcast(new Intent(ActionNames.openTopMenuAction));
        } else {
            int DEFAULT_STATE = RecoveryPasswordViewComponent.DEFAULT_STATE;
            owner.removeAllViews();
            owner.setVisibility(View.GONE);
            if (owner.callback != null) {
                LockWindow lockWindow = ((RecoveryListener) owner.callback).owner;
                lockWindow.binding.root.setEnableBack(false);
                lockWindow.setDialogShown(false);
            }
        }
    }
}
