/*
 * Fragment that shows one audio item. It loads the image found in the second element of the path
 * pair, shows the file name, and adds a line that joins the formatted duration with the first path
 * element or a fallback string. The play button builds a playlist from the view model's
 * selectedFiles, stores it in the PlaylistManager singleton and starts AudioPlayActivity at the
 * tapped item's position. The item comes from the p_image_bean argument.
 */
package gallery.audio

import Z3.q_2
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseBindingViewModelFragment
import gallery.bean.ImageBean
import com.bumptech.glide.Glide
import com.talvelor.gallery.databinding.GalleryFragmentAudioDetailsBinding
import com.talvelor.gallery.details.AudioPlayActivity
import com.talvelor.gallery.details.vm.FileDetailsViewModel
import playlist.PlaylistManager
import listeners.DebounceClickListener
import p4.g_2
import app.util4.ResourceUtil
import app.toast.ToastUtils
import app.util6.DateFormats

class AudioDetailsFragment : BaseBindingViewModelFragment<GalleryFragmentAudioDetailsBinding, FileDetailsViewModel>() {
    /**
     * Set in initData. It stays null without arguments, and then the play button shows a warning.
     */
    var audioItem: ImageBean? = null
    /**
     * Uses mContext as the ViewModelStore owner, so every fragment sharing that owner gets the
     * same FileDetailsViewModel.
     */
    override fun <T : ViewModel> createViewModel(clz: Class<T>): T {
        return ViewModelProvider(mContext, ViewModelProvider.NewInstanceFactory()).get(clz)
    }

    @SuppressLint("SetTextI18n")
    override fun initData(bundle: Bundle?) {
        if (arguments == null) {
            // Without arguments, only the placeholder background shows and secondImage is made
            // visible.
            binding.firstImage.setBackgroundResource(2131165375)
            binding.secondImage.setVisibility(0)
        } else {
            // Glide falls back to the same placeholder on error. The listener shows secondImage in
            // d and hides it in a (8 is View.GONE), and returns false so Glide still updates the
            // target.
            audioItem = arguments!!.getSerializable("p_image_bean") as ImageBean?
            Glide.with(binding.firstImage).load(audioItem?.imageBean?.pathPair?.second).placeholder(2131165375).error(2131165375).listener(object : g_2<Drawable> {
                override fun d(exception: q_2?): Boolean {
                    binding.secondImage.setVisibility(0)
                    return false
                }

                override fun a(drawable: Drawable?, model: Any?): Boolean {
                    binding.secondImage.setVisibility(8)
                    return false
                }
            }).into(binding.firstImage)
            binding.secondText.setText(audioItem?.imageBean?.fileName)
            // A missing duration formats as 0. The text after the dot is pathPair.first, or a
            // resource string when that is null.
            binding.firstText.setText(DateFormats.formatDuration(audioItem?.imageBean?.duration ?: 0L, false) + " · " + if (audioItem?.imageBean?.pathPair?.first != null) audioItem?.imageBean?.pathPair?.first else ResourceUtil.getStringRes(2131822081))
            // Posting defers ImageLayoutTask to a later turn of the UI thread's queue instead of
            // running it inside initData.
            binding.container.post(ImageLayoutTask(this, 0))
        }
    }

    override fun setupListeners() {
        binding.thirdImage.setOnClickListener(object : DebounceClickListener() {
            override fun mFilterClick(view: View) {
                AudioPlayActivity.NONE
                val context = mContext
                val dataList = viewModel!!.selectedFiles
                val imageBeanCurrent = audioItem
                // The tapped item needs a non-empty path; otherwise a warning toast is shown.
                if (imageBeanCurrent != null && imageBeanCurrent.imageBean != null && !TextUtils.isEmpty(imageBeanCurrent.imageBean.path)) {
                    val intent = Intent(context, AudioPlayActivity::class.java)
                    val fileList = ArrayList<ImageBean>()
                    val size = dataList!!.size
                    var index = 0
                    for (i in 0..<size) {
                        val imageBean = dataList[i]
                        // Only type 32 entries with a path join the playlist, and each one records
                        // its original selectedFiles position in index.
                        if (imageBean != null && imageBean.imageBean != null && imageBean.imageBean.type == 32 && !TextUtils.isEmpty(imageBean.imageBean.path)) {
                            imageBean.index = i
                            fileList.add(imageBean)

                            // This is an identity match, so the start index is the item's place in
                            // the filtered list. If it was 4th in selectedFiles but 2nd among
                            // eligible items, p_position is 1. If there is no match, it stays 0.
                            if (imageBeanCurrent === imageBean) {
                                index = fileList.size - 1
                            }
                        }
                    }

                    // When nothing is playable, no activity starts and the shared playlist stays
                    // untouched.
                    if (fileList.isEmpty()) {
                        return
                    }
                    // The singleton list is cleared before filling, so it holds only this
                    // selection.
                    val fileList2 = PlaylistManager.instance.audioList
                    fileList2.clear()
                    if (!fileList.isEmpty()) {
                        fileList2.addAll(fileList)
                    }
                    intent.putExtra("p_position", index)
                    context.startActivity(intent)
                } else {
                    ToastUtils.showWarningRes(2131820755)
                }
            }
        })
        binding.root.setOnClickListener(BackClickListener(this))
    }
}
