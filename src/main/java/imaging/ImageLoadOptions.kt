package imaging

import com.bumptech.glide.request.RequestOptions

object ImageLoadOptions {
    /** Avatars are shown as circles. */
    fun avatarOptions(): RequestOptions = RequestOptions.circleCropTransform()
}
