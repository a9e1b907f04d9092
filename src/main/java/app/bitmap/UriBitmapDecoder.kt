package app.bitmap

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.IOException
import java.io.InputStream

class UriBitmapDecoder : BitmapDecoder
{
    @Throws(IOException::class)
    override fun decode(context: Context?, uri: Uri): Bitmap
    {
        var bitmap: Bitmap? = null
        val uriString = uri.toString()
        val options = BitmapFactory.Options()
        options.inPreferredConfig = Bitmap.Config.ARGB_8888
        // The prefix match is case-sensitive, and the 22 stripped characters are exactly the
        // length of the prefix. Both branches dereference context with !!, so a null context
        // throws NullPointerException.
        if (uriString.startsWith("file:///android_asset/", false))
        {
            // Strip the asset prefix to get the path inside the assets folder
            val assetName = uriString.substring(22)
            bitmap = BitmapFactory.decodeStream(context!!.assets.open(assetName), null, options)
        } else
        {
            var inputStream: InputStream? = null
            try
            {
                val contentResolver = context!!.contentResolver
                inputStream = contentResolver.openInputStream(uri)
                bitmap = BitmapFactory.decodeStream(inputStream, null, options)
            } finally
            {
                // openInputStream may return null, and errors from closing the stream are
                // swallowed so they cannot replace the decode result or an exception already in
                // flight.
                if (inputStream != null)
                {
                    try
                    {
                        inputStream.close()
                    } catch (e: Exception)
                    { /* Ignore */
                    }
                }
            }
        }
        if (bitmap == null)
        {
            throw RuntimeException("Skia image region decoder returned null bitmap - image format may not be supported")
        }
        return bitmap
    }
}
