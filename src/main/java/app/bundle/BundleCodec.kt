package app.bundle

import android.os.Bundle
import app.analytics2.LockReporter
import app.tasks2.Bundleable
import app.tasks2.MediaFormat
import bundleutil.BundleLists
import channel.AdRequest2
import channel.ResultCallback
import com.tencent.mmkv.MMKV
import core.MmkvHolder
import core.ResultLists
import debug.DebugLog
import errors.ErrorLists
import immutable.ImmutableItemList
import immutable.RegularItemList
import primitives.IntArrays
import track.TrackGroup
import user.UserManager

/**
 * 按 kind 分派的 Bundle 解码器，同时负责读取新用户标志。
 */
class BundleCodec(val kind: Int) : Bundleable.Decoder, AdRequest2.Loader {

    /** 实例存在时读取 MMKV 中的 is_new_user（默认 true），否则回传 null；异常时回传错误列表 */
    override fun loadNewUserFlag(request: Any?, callback: ResultCallback) {
        DebugLog.log("", "")
        runCatching {
            val isNewUser: Boolean? = if (UserManager.Holder.instance != null) {
                val mmkv: MMKV? = MmkvHolder.mmkv
                mmkv?.decodeBool("is_new_user", true) ?: true
            } else {
                null
            }
            ResultLists.wrapResult(isNewUser)
        }.getOrElse { ErrorLists.wrapError(it) }.let { callback.reply(it) }
    }

    /** Bundleable.Decoder.decode(Bundle) */
    override fun decode(bundle: Bundle): Bundleable = when (kind) {
        0 -> {
            val b = bundle.getBundle(TrackOverride.KEY_GROUP)
            val c = TrackGroup.CREATOR.decode(b!!) as TrackGroup
            val a = bundle.getIntArray(TrackOverride.KEY_INDICES)
            TrackOverride(c, IntArrays.asList(a!!))
        }
        else -> {
            val f = bundle.getParcelableArrayList<Bundle>(TrackGroup.KEY_FORMATS)
            val a: ImmutableItemList<*> = if (f == null) {
                RegularItemList.EMPTY
            } else {
                BundleLists.fromBundleList(MediaFormat.CREATOR, f)
            }
            val str = bundle.getString(TrackGroup.KEY_ID, "")
            @Suppress("UNCHECKED_CAST")
            TrackGroup(str, a.toArray(arrayOfNulls<MediaFormat>(0)) as Array<MediaFormat>)
        }
    }

    companion object {
        @JvmStatic
        fun requireNonZero(value: Int) {
            if (value == 0) {
                throw NullPointerException()
            }
        }

        @JvmStatic
        fun sendKindEvent(i: Int, b: String, c: String) {
            LockReporter.sendEvent(c, b + i)
        }
    }
}
