/*
 * Shows a list of photo file paths as RecyclerView cells, with an optional add-button cell placed
 * first or last according to the config. Both kinds of cell share one inflated layout, and the
 * bind methods reset padding, background, icons and listeners because holders are recycled. Each
 * photo waits for its first pre-draw, then is handed as an ImageRotateRunnable to a lazily created
 * three-thread pool. Delete taps go to DeleteClickListener with the photo's index. All cells share
 * one cached GradientDrawable. decodeScaledBitmap downsamples a file and centre-crops it to a
 * target aspect ratio.
 */
package app.feedback.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.FeedbackView
import androidx.recyclerview.widget.RecyclerView
import app.lifecycle.ContextColors
import app.feedback.BackgroundExecutor
import app.ui.feedback.FeedbackClickListener
import model.PickerConfig
import app.tasks2.ImageRotateRunnable
import java.util.concurrent.Executors

public class PhotoAdapter(

    val photos: ArrayList<String>,
    val config: PickerConfig,
    val feedback: FeedbackView
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Adds one extra slot to getItemCount, and every position-to-index mapping in onBindViewHolder
     * depends on it.
     */
    var showAddButton = true
    /**
     * Bound to the main looper, so a post through it from a worker thread runs on the UI thread.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Filled on the first createBackground call and then reused for every cell and context.
     */
    var background: GradientDrawable? = null

    inner class PhotoHolder : RecyclerView.ViewHolder {
        lateinit var photoView: ImageView
        lateinit var deleteView: ImageView
        lateinit var container: FrameLayout


        constructor(itemView: View) : super(itemView) {
        }
    }

    override fun getItemCount(): Int {
        // For example, 3 photos with the button shown give 4 items.
        return if (showAddButton) photos.size + 1 else photos.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val photoHolder = holder as PhotoHolder
        // Определяем, что это за элемент
        if (config.addButtonFirst) {
            // With the button first, position 0 is the button and photos shift by one, so position
            // 2 shows photos[1].
            if (position == 0 && showAddButton) {
                bindAddButton(photoHolder)
            } else {
                if (showAddButton)
                    bindPhotoItem(photoHolder, position - 1)
                else
                    bindPhotoItem(photoHolder, position)
            }
        } else {
            // With the button last, 3 photos give itemCount 4, so position 3 is the button and
            // positions 0 to 2 map directly to indices.
            if (position == itemCount - 1 && showAddButton) {
                bindAddButton(photoHolder)
            } else {
                bindPhotoItem(photoHolder, position)
            }
        }
    }

    fun bindAddButton(holder: PhotoHolder) {


        // Для кнопки добавления убираем padding
        holder.container.setPadding(0, 0, 0, 0)


        // Убираем фон от контейнера для кнопки
        holder.container.setBackgroundColor(
            ContextColors.getColor(
                holder.container.context, android.R.color.transparent
            )
        )


        // Uses a separate icon when there are no photos yet.
        if (photos.isEmpty()) {
            holder.photoView.setImageResource(config.addPhotoIconEmpty)
        } else {
            holder.photoView.setImageResource(config.addPhotoIcon)
        }

        // Кнопку удаления скрываем для элемента с кнопкой добавления
        holder.deleteView.visibility = View.GONE
        // Устанавливаем обработчик клика
        holder.photoView.setOnClickListener(FeedbackClickListener(this, 1))
    }

    /**
     * The position here is an index into photos, not the adapter position. The old image and
     * listener are cleared first, so a recycled cell does not show a previous photo while the new
     * one loads.
     */
    fun bindPhotoItem(holder: PhotoHolder, position: Int) {
        // Сбрасываем предыдущее фото
        holder.photoView.setImageDrawable(null)
        holder.photoView.setOnClickListener(null)

        // Устанавливаем padding для всех фото
        holder.container.setPadding(
            config.photoPadding, config.photoPadding, config.photoPadding, config.photoPadding
        )

        // A zero or negative padding leaves no visible frame, so the container background is
        // cleared instead.
        if (config.photoPadding > 0) {
            // Устанавливаем фон для всех фото
            createBackground(holder.container.context)?.let {
                holder.container.background = it
            }

        } else {
            // Убираем фон от контейнера
            holder.container.background = null


        }


        // Loading is deferred until the view is about to draw, after layout. The listener then
        // removes itself, so each bind starts at most one load, and returning true lets the frame
        // draw.
        holder.photoView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {

                // Skips the load if the list shrank between binding and drawing.
                if (photos.size > position) {
                    val imageView = holder.photoView
                    val photoPath = photos[position]
                    val containerView = holder.container
                    BackgroundExecutor.getInstance()
                    val task = ImageRotateRunnable(this@PhotoAdapter, photoPath, imageView, containerView, 1)
                    // Пул потоков создаётся при первой загрузке
                    if (BackgroundExecutor.executorService == null) {
                        // Created once and kept in a static field, so at most three image tasks
                        // run at the same time and later ones queue.
                        BackgroundExecutor.executorService = Executors.newFixedThreadPool(3)
                    }
                    BackgroundExecutor.executorService!!.execute(task)
                }



                holder.photoView.viewTreeObserver.removeOnPreDrawListener(this)
                return true
            }

        })


        // Показываем кнопку удаления
        holder.deleteView.visibility = View.VISIBLE
        // The listener captures the index into photos. DeleteClickListener uses it as an adapter
        // position only when the button is last, where the two values are equal.
        holder.deleteView.setOnClickListener(DeleteClickListener(this@PhotoAdapter, position))


    }

    /**
     * One layout serves both the photo and add-button cells, and the bind methods decide how each
     * looks.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Создаем view для каждого элемента
        val view =
            LayoutInflater.from(parent.context).inflate(2131493043, parent, false)
        val holder = PhotoHolder(view)

        holder.photoView = view.findViewById(2131296890) // R.id.iv_photo
        holder.deleteView = view.findViewById(2131296819) // R.id.close_all_button
        holder.container = view.findViewById(2131296668) // R.id.fl_container

        // The delete icon is the same for every cell, so it is set once at creation rather than on
        // each bind.
        holder.deleteView.setImageResource(config.deleteIcon)


        return holder
    }

    /**
     * Создает или возвращает существующий фон для фото
     */
    fun createBackground(context: Context): GradientDrawable? {
        // The colour is resolved on every call, but it only takes effect when the drawable is
        // first built.
        val color = ContextColors.getColor(context, config.photoBackgroundColor)

        // Если фон уже создан, возвращаем его
        if (background != null) {
            return background!!
        }

        // Создаем новый фон
        background = GradientDrawable().apply {
            setColor(color)
            // The radius grows by half the padding, using integer division. For example, radius 8
            // with padding 5 gives 8 + 2 = 10.
            cornerRadius = (config.photoCornerRadius + config.photoPadding / 2).toFloat()
        }

        return background!!
    }


    companion object {
        /**
         * A non-positive target dimension means the whole file is decoded unscaled and uncropped.
         */
        public fun decodeScaledBitmap(dstWidth: Int, dstHeight: Int, fileName: String): Bitmap? {
            // Decode image size
            //decode параметры - параметры декодирования
            if (dstWidth <= 0 || dstHeight <= 0) {
                return BitmapFactory.decodeFile(fileName)
            }
            val getBitmapOptions = BitmapFactory.Options().apply {

                // This pass only fills outWidth and outHeight, without allocating pixels.
                inJustDecodeBounds = true
            }
            BitmapFactory.decodeFile(fileName, getBitmapOptions)
            val width = getBitmapOptions.outWidth
            val height = getBitmapOptions.outHeight
            var scaleFactor = 1
            // Рассчитываем насколько уменьшить картинку
            if (dstWidth < width || dstHeight < height) {
                val ratioWidth = 1.0 * width / dstWidth
                val ratioHeight = 1.0 * height / dstHeight
                // Takes the larger ratio and truncates it. For example, a 4000x3000 file for a
                // 200x200 target gives ratios 20 and 15, so the factor is 20.
                scaleFactor = Math.max(ratioWidth, ratioHeight).toInt()
                // Halving keeps the decoded image larger than the target. The factor 20 becomes
                // 10, which BitmapFactory rounds down to the power of two 8, giving 500x375. A
                // ratio of 3 becomes 1.
                if (scaleFactor >= 2) scaleFactor /= 2
            }
            getBitmapOptions.inJustDecodeBounds = false
            getBitmapOptions.inSampleSize = scaleFactor
            // Decode the bitmap with inSampleSize set

            var bitmap = BitmapFactory.decodeFile(fileName, getBitmapOptions) ?: return null
            var cutWidth = bitmap.width
            var cutHeight = bitmap.height
            // Получаем текущий размер изображения
            val w = cutWidth.toFloat()
            val h = cutHeight.toFloat()

            // Рассчитываем соотношение текущее w/h
            val ratioSrc = w / h
            val ratioDst = dstWidth.toFloat() / dstHeight.toFloat()
            // The aspect ratios are compared as exact floats, so any difference triggers a crop.
            if (ratioSrc != ratioDst) {
                var xCrop = 0
                var YCrop = 0
                if (ratioSrc > ratioDst) { // Если картинка шире контейнера
                    // Continuing the example, 500x375 is wider than a square target, so cutWidth
                    // is 375 and xCrop is (500 - 375) / 2 = 62.
                    cutWidth = (h * ratioDst).toInt() // Получаем ширину нужную
                    xCrop = (bitmap.width - cutWidth) / 2 // Получаем точку отступа от края
                } else {
                    // For a taller image, the height is trimmed to match the target ratio and the
                    // offset centres the kept band vertically.
                    cutHeight = (w / ratioDst).toInt() // Получаем высоту нужную
                    YCrop = (bitmap.height - cutHeight) / 2 // Получаем точку отступа от края
                }

                bitmap = Bitmap.createBitmap(
                    bitmap, xCrop, YCrop, cutWidth,
                    cutHeight
                )
            }
            // The result matches the target's aspect ratio but keeps the decoded size; it is not
            // resized to exactly dstWidth by dstHeight.
            return bitmap
        }

    }

}
