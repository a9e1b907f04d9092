package adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import gallery.audio.AudioDetailsFragment
import gallery.audio.ImageDetailsFragment
import gallery.audio.VideoDetailsFragment
import gallery.bean.ImageBean

/**
 * The pages of the file details screen: a video page for type 2, an audio page for type 32 and an
 * image page for everything else, each given its item as "p_image_bean".
 */
class FilePagerAdapter(activity: FragmentActivity, private val items: List<ImageBean?>) :
    FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment {
        val item = items[position]
        val fragment: Fragment = when (item?.imageBean?.type) {
            2 -> VideoDetailsFragment()
            32 -> AudioDetailsFragment()
            else -> ImageDetailsFragment()
        }
        fragment.arguments = Bundle().apply { putSerializable("p_image_bean", item) }
        return fragment
    }
}
