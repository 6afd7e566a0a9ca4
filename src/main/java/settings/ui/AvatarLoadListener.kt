/*
 * Switches the card row between the loaded avatar picture and the name text as a Glide request
 * ends. Each callback sets both views, so exactly one of the two is visible afterwards.
 */
package settings.ui

import android.graphics.drawable.Drawable
import android.view.View
import app.databinding.AvatarTextBinding
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/** The card row's avatar: shown once loaded; when it fails the initials badge stands in. */
class AvatarLoadListener(private val binding: AvatarTextBinding) : RequestListener<Drawable> {
    override fun onResourceReady(
        resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean
    ): Boolean {
        binding.avatarView.visibility = View.VISIBLE
        binding.nameView.visibility = View.GONE
        // False lets Glide go on and put the drawable into its target; true would mean this
        // listener had handled it.
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        binding.avatarView.visibility = View.GONE
        binding.nameView.visibility = View.VISIBLE
        return false
    }
}
