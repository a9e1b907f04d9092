/*
 * Runs a queued action chosen by type, and only type 0 does work. It takes an ArrayList of
 * IntruderItem, removes each record's database row and file, then posts an IntruderListResult with
 * mode 4 to the view model's liveData; any other type does nothing.
 */
package intruder;

import app.MainApplication;
import app.db.entity.IntruderInfo;
import app.util6.FileConstants;

import model.IntruderItem;

import android.content.Context;
import android.database.sqlite.SQLiteFullException;

import com.talvelor.applock.intruder.vm.IntruderViewModel;
import com.talvelor.bases.database.db.LockDatabase;

import java.io.File;
import java.util.ArrayList;

/**
 * type 0 deletes the given intruder items from the database and disk.
 */
public final class IntruderCleanupRunnable implements Runnable {
   public final int type;
   public final Object target;
   public final Cloneable data;

   public IntruderCleanupRunnable(Object target, Cloneable data, int type) {
      this.type = type;
      this.target = target;
      this.data = data;
   }

   @Override
   public final void run() {
      Cloneable value = this.data;
      Object owner = this.target;
      switch (this.type) {
         case 0:
            // Items without info are skipped, so the second loop sees only non-null records.
            ArrayList infos = new ArrayList(((ArrayList)value).size());

            for (IntruderItem intrudersItem : (ArrayList<IntruderItem>)value) {
               IntruderInfo info = intrudersItem.info;
               if (info != null) {
                  infos.add(info);
               }
            }

            for (IntruderInfo intruderFiles : (ArrayList<IntruderInfo>)infos) {
               Context context = MainApplication.appContext;
               if (intruderFiles != null) {
                  // A full-database error is printed and swallowed, so the file is still deleted
                  // and the loop continues.
                  try {
                     LockDatabase.getInstance(context).lockDao().deleteByPath(intruderFiles.filePath);
                  } catch (SQLiteFullException deleteError) {
                     deleteError.printStackTrace();
                  }
               }

               String path = intruderFiles.filePath;
               // only a non-blank path maps to a file
               File file = null;
               // A null or all-whitespace path leaves file null; for example "  " finds no
               // non-whitespace character, and deleteFile is still called with null.
               if (path != null) {
                  int mode = FileConstants.mode;
                  int length = path.length();
                  for (int i = 0; i < length; i++) {
                     if (!Character.isWhitespace(path.charAt(i))) {
                        file = new File(path);
                        break;
                     }
                  }
               }

               FileConstants.deleteFile(file);
            }

            // The result carries only mode 4 and no items, and it is posted after every record is
            // handled.
            IntruderListResult intruderGroup = new IntruderListResult();
            intruderGroup.mode = 4;
            IntruderViewModel intruderViewModel = (IntruderViewModel)owner;
            intruderViewModel.liveData.postValue(intruderGroup);
            break;
      }
   }
}
