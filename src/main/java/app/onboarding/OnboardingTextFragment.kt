/*
 * Onboarding page that shows an image and a text taken from its arguments. The text also serves as
 * the content description, and the content layout gets focus each time the page starts.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.databinding.TextImageBinding
import app.ui.helpers.requestFocus
import com.selsanex.surreypl.R

class OnboardingTextFragment : Fragment() {
    private lateinit var binding: TextImageBinding

    private var imageResId: Int? = null
    private var text: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // getInt returns 0 when the key is missing, so imageResId is null only when there are
            // no arguments, and only then does the branding fallback below apply.
            this.imageResId = it.getInt("imageData")
            this.text = it.getString("data")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_onboarding_text, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binds the view inflated in onCreateView; binding is lateinit, so onStart relies on this
        // having run first.
        this.binding = TextImageBinding.bind(view)

        this.context?.let { context ->
            binding.icon.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                        imageResId ?: R.drawable.branding
                )
            )
        }

        binding.textView.text = text
        binding.contentLayout.contentDescription = text
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        requestFocus(binding.contentLayout)
    }

    companion object {
        const val defaultIndex = 0
    }
}
