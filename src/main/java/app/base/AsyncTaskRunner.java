package app.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.jeremyliao.liveeventbus.LiveEventBus;

import app.entity.FolderEntry;
import app.m3u8.CdnUrls;
import app.media.MediaLibrary;
import gallery.bean.DirectoryBean;
import gallery.bean.ImageBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Base of the vault's private-folder view model: the lists its tasks post, and the folder helpers the
 * folder-list tasks share.
 */
public abstract class AsyncTaskRunner extends ViewModel {
    /** The file the move screen was opened for, or null when it moves a selection. */
    public String filePath;
    /** What the last operation did ("" = content changed); the vault screens reload on it. */
    public final MutableLiveData<String> resultLiveData = new MutableLiveData<>();
    private final MutableLiveData<ArrayList<ImageBean>> items = new MutableLiveData<>();
    private final MutableLiveData<ArrayList<ImageBean>> liveFolders = new MutableLiveData<>();

    /** The files of the open folder (LoadFolderTask posts them). */
    public MutableLiveData<ArrayList<ImageBean>> getItems() {
        return items;
    }

    /** The private folders (LoadFoldersTask posts them). */
    public MutableLiveData<ArrayList<ImageBean>> getLiveFolders() {
        return liveFolders;
    }

    /** Tells this view model's screen that the vault changed, so it loads its list again. */
    public void reload() {
        resultLiveData.postValue("");
    }

    /** Tells every open vault screen that the vault changed. */
    public void refresh() {
        LiveEventBus.get("refresh", String.class).post("");
    }

    /** Sets (true) or clears (false) the pinned-to-top flag of the named private folders; an empty list changes nothing. */
    public static void run(ArrayList<String> folderNames, boolean top) {
        if (!CdnUrls.isEmptyList(folderNames)) {
            MediaLibrary.getHistoryDao().updateFlags(folderNames, top ? 1 : 0);
        }
    }

    /** Private folders newest first. */
    public static void sortFolders(List<FolderEntry> folders) {
        Collections.sort(folders, (a, b) -> Long.compare(b.lastModified, a.lastModified));
    }

    /**
     * Items for the private folders that hold no media: covers is keyed by the names of the folders built from
     * the media, so those are skipped; folders waiting for deletion are left out.
     */
    public static ArrayList<ImageBean> buildFolderItems(Map<String, ?> covers, List<FolderEntry> folders) {
        ArrayList<ImageBean> result = new ArrayList<>();
        for (FolderEntry folder : folders) {
            if (folder.isToDelete != 0 || folder.name == null || (covers != null && covers.containsKey(folder.name))) {
                continue;
            }
            DirectoryBean directory = new DirectoryBean();
            directory.folderName = folder.name;
            directory.path = folder.path;
            directory.lastModified = folder.lastModified;
            ImageBean item = new ImageBean();
            item.showType = 2;
            item.directoryBean = directory;
            result.add(item);
        }
        return result;
    }
}
