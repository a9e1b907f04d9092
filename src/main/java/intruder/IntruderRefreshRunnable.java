/*
 * Type 0 rebuilds the view model's lists from the shared ShotSession. Pending shots become list
 * items under day headers and are posted as an IntruderListResult; saved shots then move into
 * photoList and the session is cleared. Other types do nothing.
 */
package intruder;

import app.intruder.ShotSession;
import app.intruder.alert.HistoryHelper;

import model.IntruderItem;

import com.talvelor.applock.intruder.vm.IntruderViewModel;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Type 0 refreshes the intruder records of IntruderViewModel.
 */
public final class IntruderRefreshRunnable implements Runnable {
   public final int type;
   public final Object target;

   public IntruderRefreshRunnable(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final void run() {
      switch (this.type) {
         case 0:
            IntruderViewModel intruderViewModel = (IntruderViewModel)this.target;
            intruderViewModel.intruderList.clear();
            intruderViewModel.photoList.clear();
            ArrayList items = new ArrayList();
            // The pending shots are read once into a copy before the session's lists are cleared
            // below.
            ArrayList shotsCopy = new ArrayList(ShotSession.instance.pendingShots);
            if (shotsCopy.size() > 0) {
               // -1 gives the first item a header unless its own day offset is -1. Headers mark
               // changes between neighbours only, so shots must be ordered by day to get one
               // header per day.
               long dateIndex = -1L;

               for (IntruderItem intrudersItem : (ArrayList<IntruderItem>)shotsCopy) {
                  long shotTime = intrudersItem.info.timestamp;
                  // Both times are cut to whole UTC days by dividing milliseconds by 86400000; for
                  // example, a shot from yesterday gives dayOffset 1.
                  long currentDate = System.currentTimeMillis() / 86400000L;
                  long timestampDate = shotTime / 86400000L;
                  long dayOffset = currentDate - timestampDate;
                  // insert a date header whenever the day changes
                  if (dateIndex != dayOffset) {
                     IntruderItem headerItem = new IntruderItem();
                     String dateHeader = HistoryHelper.formatRelativeDate(intrudersItem.info.timestamp);
                     headerItem.header = dateHeader;
                     items.add(headerItem);
                  }

                  intruderViewModel.intruderList.add(intrudersItem);
                  items.add(intrudersItem);
                  dateIndex = dayOffset;
               }
            }

            IntruderListResult intruderGroup = new IntruderListResult();
            // Empty is judged from intruderList, which holds exactly the copied pending shots.
            intruderGroup.empty = intruderViewModel.intruderList.size() <= 0;
            intruderGroup.items = items;
            intruderViewModel.liveData.postValue(intruderGroup);
            ArrayList photoList = intruderViewModel.photoList;
            ShotSession shots = ShotSession.instance;
            photoList.addAll(shots.savedShots);
            shots.pendingShots.clear();
            shots.savedShots.clear();
            shots.sessionConfig = null;
            break;
      }
   }
}
