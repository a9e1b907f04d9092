/*
 * Bottom sheet that lists properties either for selected ImageBean items or for a folder described
 * by a PropertyInfo. setupViews uses a non-empty items list first, then folderInfo, and sets up
 * nothing if both are absent. In either case it fills a PropertyRvAdapter with PropertyItem rows
 * and loads up to three preview thumbnails with Glide. For a multi-item selection, the total size
 * is summed on a pool thread by SizeCalcTask, which writes pathText later. The owner sets items,
 * folderInfo and fileType before setupViews runs.
 */
package com.talvelor.gallery.vault.dialog;

import app.util4.ResourceUtil;

import app.util6.DateFormats;
import app.util6.FileConstants;
import app.util6.StringUtils;
import app.util6.ThreadUtils;

import app.theme2.ThemeHomeDialogListener;

import app.locale.LocaleHelper;

import app.media2.MediaFileUtils;

import app.choosethumb.ChooseListThumbTwoListener;

import app.cachekey.ThumbnailKey;

import app.property.PropertyInfo;

import listeners.DebounceClickListener;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.talvelor.bases.component.dialog.BaseBottomSheetDialog;
import com.talvelor.gallery.R;
import com.talvelor.gallery.databinding.GalleryDialogPropertyBinding;
import com.talvelor.gallery.vault.adapter.PropertyRvAdapter;

import gallery.bean.ImageBean;
import gallery.bean.MediumBean;

import app.property.PropertyItem;

import app.ui.callbacks3.BottomSheetHeightRunnable;
import app.ui.callbacks3.PropertyFirstIconListener;
import app.ui.callbacks3.PropertyIconAtIndexTwoListener;
import app.ui.callbacks3.PropertyListThumbOneAltListener;
import app.ui.callbacks3.PropertyListThumbOneListener;
import app.ui.callbacks3.PropertyListThumbTwoListener;
import app.ui.callbacks3.PropertySecondaryIconListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PropertyDialog extends BaseBottomSheetDialog<GalleryDialogPropertyBinding> {
    /**
     * Index of the first entry, used to read single items and the first folder entry.
     */
    public static final int ZERO_INDEX = 0;

    /**
     * With exactly one entry the single-file layout is used; with more, the multi-selection
     * layout; SizeCalcTask also reads this list.
     */
    public List<ImageBean> items;
    public PropertyInfo folderInfo;
    /**
     * Read only in folder mode when no preview thumbnail is available, to pick the placeholder
     * icon: 2, 32 or any other value.
     */
    public int fileType;

    /**
     * True only for a non-null item whose imageBean is non-null and has type 32.
     */
    public static boolean isVideoItem(PropertyDialog dialog, ImageBean item) {
        return item != null && item.imageBean != null && item.imageBean.type == 32;
    }

    /**
     * True only for a non-null item whose imageBean is non-null and has type 2.
     */
    public static boolean isImageItem(PropertyDialog dialog, ImageBean item) {
        return item != null && item.imageBean != null && item.imageBean.type == 2;
    }

    /**
     * Type 32 items with a pathPair use pathPair.second; all other items use path. A null item or
     * bean gives an empty string, so callers may pass list entries without checking them.
     */
    public static String getThumbnailPath(ImageBean item) {
        if (item != null && item.imageBean != null) {
            return item.imageBean.type == 32 && item.imageBean.pathPair != null
                    ? item.imageBean.pathPair.second
                    : item.imageBean.path;
        }
        return "";
    }

    @Override
    public final void afterSetup() {
        // Tapping nameText closes the sheet; the debounce base class filters rapid repeat taps.
        binding.nameText.setOnClickListener(new DebounceClickListener() {
            @Override
            public final void mFilterClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public final void setupViews() {
        Context context = mContext;
        if (items != null && !items.isEmpty()) {
            // The layout manager and adapter are attached before any rows exist; the rows arrive
            // at once through refreshAllData.
            binding.tagList.setLayoutManager(new LinearLayoutManager(context));
            PropertyRvAdapter adapter = new PropertyRvAdapter(context);
            binding.tagList.setAdapter(adapter);
            ArrayList list = new ArrayList();
            // A single item gives rows for folder, name, size and last modified, plus created for
            // every type except 32.
            if (items.size() == 1) {
                ImageBean item = items.get(ZERO_INDEX);
                // These early returns leave the adapter empty and also skip the left preview load
                // and the height runnable further down.
                if (item == null) return;
                MediumBean mediumBean = item.imageBean;
                if (mediumBean == null) return;
                binding.dateText.setText(mediumBean.fileName);
                binding.pathText.setVisibility(View.GONE);
                // closeButton is shown only for types 2 and 32.
                binding.closeButton.setVisibility(isVideoItem(this, item) || isImageItem(this, item) ? View.VISIBLE : View.GONE);
                String hiddenFilePath = MediaFileUtils.getHiddenFilePath();
                list.add(new PropertyItem(R.string.title_folder, hiddenFilePath));
                // The Name row shows the bean's parentPath.
                String title = item.imageBean.parentPath;
                list.add(new PropertyItem(R.string.Name, title));
                String path = item.imageBean.path;
                File file = null;
                // a blank path has no file
                if (path != null) {
                    // The loop stops at the first non-whitespace character; a null, empty or
                    // all-whitespace path leaves file null, and getFileSize receives that null.
                    for (int index = 0; index < path.length(); index++) {
                        if (!Character.isWhitespace(path.charAt(index))) {
                            file = new File(path);
                            break;
                        }
                    }
                }
                String sizeText = ResourceUtil.formatByteSize(FileConstants.getFileSize(file));
                list.add(new PropertyItem(R.string.size, sizeText));
                Locale currentLocale = LocaleHelper.getCurrentLocale();
                // Pattern gives month.day.year and hours:minutes on a 24-hour clock in the current
                // locale; the same format serves both date rows.
                SimpleDateFormat format = new SimpleDateFormat("MM.dd.yyyy HH:mm", currentLocale);
                String modifiedText = DateFormats.formatDate(item.imageBean.lastModified, format);
                list.add(new PropertyItem(R.string.last_modified, modifiedText));
                // Type 32 items get no created row; other types format takenTime.
                if (mediumBean.type != 32) {
                    String createdText = DateFormats.formatDate(mediumBean.takenTime, format);
                    list.add(new PropertyItem(R.string.created, createdText));
                }
            } else {
                // Multiple items show a formatted count in the header and get their size from the
                // background task.
                binding.dateText.setText(ResourceUtil.getFormattedString(R.string.multi_select, items.size()));
                // pathText keeps its previous text until SizeCalcTask finishes and posts the
                // formatted total on the main thread.
                ThreadUtils.executeOnPool(2, new SizeCalcTask(this));
                // With 3 or more items, index 2 goes to rightPreview and index 1 to centerPreview;
                // with exactly 2, only centerPreview is used. Index 0 always goes to leftPreview
                // below, so 5 items show entries 0, 1 and 2 only.
                if (items.size() >= 3) {
                    binding.rightPreview.setVisibility(View.VISIBLE);
                    binding.centerPreview.setVisibility(View.VISIBLE);
                    String thirdIconPath = getThumbnailPath(items.get(2));
                    // The signature becomes part of Glide's cache key, so a path whose
                    // getFileCacheKey result changes is loaded again instead of reusing the cached
                    // image.
                    Glide.with(context).load(thirdIconPath)
                            .signature(new ThumbnailKey(StringUtils.getFileCacheKey(thirdIconPath)))
                            .error(R.drawable.app_shape_transparent_48px)
                            .listener(new PropertyIconAtIndexTwoListener(this))
                            .into(binding.rightPreview);
                    String secondIconPath = getThumbnailPath(items.get(1));
                    Glide.with(context).load(secondIconPath)
                            .signature(new ThumbnailKey(StringUtils.getFileCacheKey(secondIconPath)))
                            .error(R.drawable.background_rect_others)
                            .listener(new ChooseListThumbTwoListener(this, 1))
                            .into(binding.centerPreview);
                } else if (items.size() == 2) {
                    binding.centerPreview.setVisibility(View.VISIBLE);
                    String secondIconPath = getThumbnailPath(items.get(1));
                    Glide.with(context).load(secondIconPath)
                            .signature(new ThumbnailKey(StringUtils.getFileCacheKey(secondIconPath)))
                            .error(R.drawable.background_rect_others)
                            .listener(new ThemeHomeDialogListener(this, 1))
                            .into(binding.centerPreview);
                }
                // Multi-selection rows are only the folder path and the item count.
                String hiddenFilePath = MediaFileUtils.getHiddenFilePath();
                list.add(new PropertyItem(R.string.title_folder, hiddenFilePath));
                String countText = String.valueOf(items.size());
                list.add(new PropertyItem(R.string.items, countText));
            }
            // Shared by both selection branches; a null entry at index 0 resolves to an empty path
            // rather than failing.
            String firstIconPath = getThumbnailPath(items.get(0));
            Glide.with(context).load(firstIconPath)
                    .signature(new ThumbnailKey(StringUtils.getFileCacheKey(firstIconPath)))
                    .error(R.drawable.app_shape_default_display_card)
                    .listener(new PropertyFirstIconListener(this))
                    .into(binding.leftPreview);
            // Rows are handed over only after every branch has added its entries.
            adapter.refreshAllData(list);
            // Posting defers the runnable until after setup returns; the folder branch posts no
            // such runnable.
            binding.tagList.post(new BottomSheetHeightRunnable(this));
        } else if (folderInfo != null) {
            binding.tagList.setLayoutManager(new LinearLayoutManager(context));
            PropertyRvAdapter adapter = new PropertyRvAdapter(context);
            binding.tagList.setAdapter(adapter);
            // The folder's total size comes straight from folderInfo, so no background task runs
            // in this mode.
            binding.pathText.setText(ResourceUtil.formatByteSize(folderInfo.totalSize));
            // The first entry serves as the preview only if it has a bean; otherwise a placeholder
            // card is shown and fileType picks the overlay icon. The casts assume folderInfo.items
            // holds ImageBean entries.
            if (!folderInfo.items.isEmpty() && ((ImageBean) folderInfo.items.get(ZERO_INDEX)).imageBean != null) {
                String leftPreviewIconPath = getThumbnailPath((ImageBean) folderInfo.items.get(ZERO_INDEX));
                Glide.with(context).load(leftPreviewIconPath)
                        .signature(new ThumbnailKey(StringUtils.getFileCacheKey(leftPreviewIconPath)))
                        .error(R.drawable.app_shape_default_display_card)
                        .listener(new PropertySecondaryIconListener(this))
                        .into(binding.leftPreview);
            } else {
                binding.leftPreview.setImageResource(R.drawable.app_shape_default_display_card);
                if (fileType == 2) {
                    binding.thumbnailIcon.setImageResource(R.drawable.gallery_property_video_icon);
                } else if (fileType == 32) {
                    binding.thumbnailIcon.setImageResource(R.drawable.gallery_property_audio_icon);
                } else {
                    binding.thumbnailIcon.setImageResource(R.drawable.app_property_default_icon);
                }
                binding.thumbnailIcon.setVisibility(View.VISIBLE);
            }
            ArrayList list = new ArrayList();
            String hiddenFilePath = MediaFileUtils.getHiddenFilePath();
            list.add(new PropertyItem(R.string.title_folder, hiddenFilePath));
            // A count of 1 shows folderName with last modified and created rows; any other count
            // shows the multi-selection header.
            if (folderInfo.count == 1) {
                binding.dateText.setText(folderInfo.folderName);
                Locale currentLocale = LocaleHelper.getCurrentLocale();
                SimpleDateFormat format = new SimpleDateFormat("MM.dd.yyyy HH:mm", currentLocale);
                if (!folderInfo.items.isEmpty() && ((ImageBean) folderInfo.items.get(ZERO_INDEX)).imageBean != null) {
                    // For a single-entry folder, last modified comes from that entry when it is
                    // available, and from the folder record's lastModified otherwise.
                    String modifiedText = DateFormats.formatDate(((ImageBean) folderInfo.items.get(ZERO_INDEX)).imageBean.lastModified, format);
                    list.add(new PropertyItem(R.string.last_modified, modifiedText));
                } else {
                    // With no folder record, 0L is formatted.
                    String modifiedText = DateFormats.formatDate(folderInfo.folderInfo != null ? folderInfo.folderInfo.lastModified : 0L, format);
                    list.add(new PropertyItem(R.string.last_modified, modifiedText));
                }
                // The created row also reads the folder record's lastModified, or 0L when the
                // record is null.
                String createdText = DateFormats.formatDate(folderInfo.folderInfo != null ? folderInfo.folderInfo.lastModified : 0L, format);
                list.add(new PropertyItem(R.string.created, createdText));
            } else {
                // The header count comes from folderInfo.count, while the previews and the items
                // row use folderInfo.items.size().
                binding.dateText.setText(ResourceUtil.getFormattedString(R.string.multi_select, folderInfo.count));
                // This local list shadows the items field for the rest of the branch.
                ArrayList items = folderInfo.items;
                // Same preview rule as for a selection, but these listeners also receive the
                // folder's list.
                if (items.size() >= 3) {
                    binding.rightPreview.setVisibility(View.VISIBLE);
                    binding.centerPreview.setVisibility(View.VISIBLE);
                    String thirdIconPath = getThumbnailPath((ImageBean) items.get(2));
                    Glide.with(context).load(thirdIconPath)
                            .signature(new ThumbnailKey(StringUtils.getFileCacheKey(thirdIconPath)))
                            .error(R.drawable.app_shape_transparent_48px)
                            .listener(new PropertyListThumbTwoListener(this, items))
                            .into(binding.rightPreview);
                    String secondIconPath = getThumbnailPath((ImageBean) items.get(1));
                    Glide.with(context).load(secondIconPath)
                            .signature(new ThumbnailKey(StringUtils.getFileCacheKey(secondIconPath)))
                            .error(R.drawable.background_rect_others)
                            .listener(new PropertyListThumbOneAltListener(this, items))
                            .into(binding.centerPreview);
                } else if (items.size() == 2) {
                    binding.centerPreview.setVisibility(View.VISIBLE);
                    String secondIconPath = getThumbnailPath((ImageBean) items.get(1));
                    Glide.with(context).load(secondIconPath)
                            .signature(new ThumbnailKey(StringUtils.getFileCacheKey(secondIconPath)))
                            .error(R.drawable.background_rect_others)
                            .listener(new PropertyListThumbOneListener(this, items))
                            .into(binding.centerPreview);
                }
            }
            // The items row counts folderInfo.items, not folderInfo.count.
            String countText = String.valueOf(folderInfo.items.size());
            list.add(new PropertyItem(R.string.items, countText));
            adapter.refreshAllData(list);
        }
    }

    public PropertyDialog(Context context) {
        super(context);
    }
}
