package com.talvelor.applock.hideapp.guide.vm

import com.talvelor.bases.component.activitys.BaseViewModel

/** The hide-apps welcome guide keeps no data of its own: the app lists live in LockManager. */
class AldaZaViewModel : BaseViewModel()
