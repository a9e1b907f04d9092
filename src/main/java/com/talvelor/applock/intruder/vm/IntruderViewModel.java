/*
 * Holds intruder screen state: a LiveEvent that publishes IntruderListResult values, and two raw
 * ArrayLists, intruderList and photoList, which start empty.
 */
package com.talvelor.applock.intruder.vm;

import com.talvelor.bases.component.activitys.BaseViewModel;

import java.util.ArrayList;

import intruder.IntruderListResult;

import livedata.LiveEvent;

public class IntruderViewModel extends BaseViewModel {
	public final LiveEvent<IntruderListResult> liveData = new LiveEvent<>();
	public ArrayList intruderList = new ArrayList<>();
	public ArrayList photoList = new ArrayList<>();
}
