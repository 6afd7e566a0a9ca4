/*
 * Full-screen dialog that scans barcodes with the back camera and hands a found query back to the
 * screen that opened it. Creating the view sets up the toolbar for the presenter. Once the view
 * exists, the fragment asks for camera permission if needed, then binds a preview and an analyzer
 * to the view lifecycle. A frame is cropped to the preview and scanned only when the view model's
 * processing flag can be claimed, and the result goes to an outcome handler built on this
 * fragment. The view model's live data drives the exit: a query is stored on the previous
 * back-stack entry and closes the dialog, and a message shows in the single snackbar.
 */
package com.selsanex.ui.fragments.mainfragments.search.barcode

import com.selsanex.core.helpers.AnalyticsToLoginTransition as AnalyticsSource
import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.barcode2.BarcodeScannerFragmentArgs
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.helpers.Presenter
import com.selsanex.network.apicalls.login.NavigationTransition
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.shared.SharedViewModel
import com.google.android.material.snackbar.Snackbar
import barcode.toBitmap
import barcode.cropTo
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.BarcodeScannerBinding as FragmentBarcodeScannerBinding
import de.hdodenhof.circleimageview.CircleImageView
import extensions.setUpWindow
import app.ui.helpers.hasAllPermissions
import app.ui.helpers.windowSizeProvider
import snackbars.makeUnminimizableSnackbar
import app.ratings.ui.SnackbarUtils.styleSnackbar
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraInfo
import utils.utilSetPrivacySensitive
import vision.scanBarcode

/** Displays the barcode scanner */
@AndroidEntryPoint(DialogFragment::class)
class BarcodeScannerFragment : Hilt_BarcodeScannerFragment() {

	/**
	 * The arguments carry the presenter, which decides menu visibility, analytics and the pause
	 * result, and the navigation transition.
	 */
	private val navArgs by navArgs<BarcodeScannerFragmentArgs>()

	override fun getTheme(): Int {
		return R.style.AppTheme_Dialog_FullScreen
	}

	lateinit var binding: FragmentBarcodeScannerBinding
	private val barcodeViewModel: BarcodeScannerViewModel by viewModels()
	/** The scanner's view model, as its outcome handler and menu listener read it. */
	val viewModel get() = barcodeViewModel
	private val sharedViewModel: SharedViewModel by activityViewModels()

	/**
	 * Registered as a field initializer, since result launchers must be registered before the
	 * fragment starts. A denial does nothing, so the dialog stays open without a preview.
	 */
	private val cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
		if (granted) {
			binding.previewView.post { startCamera() }
		}
	}

	/**
	 * Both stay null until startCamera binds a camera, and they remain null when there is no back
	 * camera.
	 */
	@JvmField var cameraController: CameraControl? = null
	@JvmField var toolbarHelper: CameraInfo? = null
	lateinit var snackbar: Snackbar

	/**
	 * Both finders look up fixed ids in the toolbar's inflated menu.
	 */
	fun findSwitchMenuItem(toolbar: Toolbar): MenuItem {
		return toolbar.menu.findItem(R.id.action_switch)
	}

	fun findTorchMenuItem(toolbar: Toolbar): MenuItem {
		return toolbar.menu.findItem(R.id.action_toggle_torch)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// Copied before the binding is built, so the view model knows how login was reached.
		barcodeViewModel.navigationTransition = navArgs.navigationTransition
		val binding = FragmentBarcodeScannerBinding.inflate(
			inflater,
			container,
			false
		)
			.apply {
				// Inside apply, viewModel is the binding's variable, not the fragment's getter.
				lifecycleOwner = viewLifecycleOwner
				viewModel = barcodeViewModel
			}

		binding.toolbar.apply {
			setNavigationOnClickListener {
				dismiss()
			}

			// ---SWITCH CHECK OUT--- Hide switch menu item for sign in and search
			val switchMenuItem = findSwitchMenuItem(this)
			// Hidden when the presenter is LOGIN or SEARCH. For BARCODE_CHECKOUT the item, its
			// initials and its avatar are all shown.
			switchMenuItem.isVisible = navArgs.presenter != Presenter.LOGIN && navArgs.presenter != Presenter.SEARCH
			switchMenuItem.actionView?.findViewById<TextView?>(R.id.initials)?.visibility =
				if (navArgs.presenter != Presenter.LOGIN && navArgs.presenter != Presenter.SEARCH) View.VISIBLE else View.GONE
			switchMenuItem.actionView?.findViewById<CircleImageView?>(R.id.avatar)?.visibility =
				if (navArgs.presenter != Presenter.LOGIN && navArgs.presenter != Presenter.SEARCH) View.VISIBLE else View.GONE
			val torch = findTorchMenuItem(this)
			// The torch item starts with queryLazy's text. Each click flips the check mark and
			// switches to hintLazy's text when checked, and back to queryLazy's text when
			// unchecked.
			torch.utilSetPrivacySensitive(barcodeViewModel.queryLazy.value)
			torch.setOnMenuItemClickListener { item ->
				item.isChecked = !item.isChecked
				item.utilSetPrivacySensitive(
					if (item.isChecked) barcodeViewModel.hintLazy.value else barcodeViewModel.queryLazy.value
				)
				// Returning true marks the click as consumed.
				true
			}
			// ---HELP---
			this.menu.findItem(R.id.action_help).isVisible = false
			// ---MANUAL ENTRY---
			this.menu.findItem(R.id.action_checkout_manual_entry).isVisible = false
		}

		// The field is set only here, so onViewCreated, startCamera and the analyzer, which all
		// read the lateinit binding, must run after onCreateView.
		this.binding = binding
		setUpWindow()
		return binding.root
	}

	/**
	 * Runs on every pause, including when the app is backgrounded. SEARCH then gets a dismissal
	 * result under its scanner key; other presenters get none (login stays under the scanner and
	 * takes the card number from it, so its closing is no dismissal of login).
	 */
	override fun onPause() {
		when(navArgs.presenter) {
			Presenter.SEARCH -> parentFragmentManager.setFragmentResult(
				Presenter.BARCODE_SCANNER_SEARCH.name,
				bundleOf("isDismissed" to true)
			)
			else -> {}
		}
		super.onPause()
	}


	override fun onResume() {
		super.onResume()
		when (navArgs.presenter) {
			// Each presenter maps to its own screen name. LIBRARY_CARD reports the login barcode
			// screen as reached from library cards, and any other presenter tracks nothing.
			Presenter.BARCODE_CHECKOUT,
				-> sharedViewModel.trackPageView(AnalyticsScreenName.CHECKOUT)
			Presenter.SEARCH -> sharedViewModel.trackPageView(AnalyticsScreenName.SEARCH_BARCODE)
			Presenter.LIBRARY_CARD -> sharedViewModel.trackPageView(AnalyticsScreenName.LOGIN_BARCODE, AnalyticsSource.fromLibraryCards)
			// LOGIN is tracked per navigation transition
			Presenter.LOGIN -> {
				when (navArgs.navigationTransition) {
					NavigationTransition.FROM_ONBOARDING ->
						sharedViewModel.trackPageView(AnalyticsScreenName.LOGIN_BARCODE, AnalyticsSource.fromOnboarding)
					NavigationTransition.FROM_LIBRARY_CARD ->
						sharedViewModel.trackPageView(AnalyticsScreenName.LOGIN_BARCODE, AnalyticsSource.fromLibraryCards)
					else ->
						sharedViewModel.trackPageView(AnalyticsScreenName.LOGIN_BARCODE, AnalyticsSource.fromOther)
				}
			}
			else -> Unit
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// Created once per view and reused for every message.
		snackbar = binding.root.makeUnminimizableSnackbar()
		// Each emitted message is shown in the same snackbar.
		barcodeViewModel.message.observe(viewLifecycleOwner) {
			snackbar.styleSnackbar(it.message.orEmpty(), it.tone)
			snackbar.show()
		}
		barcodeViewModel.query.observe(viewLifecycleOwner) {
			// Handed back under "barcode" on the opener's back-stack entry, where login and search read it.
			findNavController().previousBackStackEntry?.savedStateHandle?.set("barcode", it)
			// The query is stored before dismissing, so the back-stack entry already holds it when
			// this dialog leaves.
			dismiss()
		}

		// The preview takes half of the smaller window dimension
		binding.previewView.layoutParams.height = minOf(
			windowSizeProvider.getWindowSize(
				requireActivity()
			).width,
			windowSizeProvider.getWindowSize(
				requireActivity()
			).height
		) / 2

		// --- HIDE TORCH --- when the device has no flash
		val torchMenuItem = findTorchMenuItem(binding.toolbar)
		// A null context counts as having no flash, so the item is hidden.
		torchMenuItem.isVisible = context?.packageManager?.hasSystemFeature(
			PackageManager.FEATURE_CAMERA_FLASH) == true

		if (context?.hasAllPermissions(Manifest.permission.CAMERA) == true) {
			// Posting runs startCamera on a later pass of the main loop rather than inside
			// onViewCreated.
			binding.previewView.post { startCamera() }
		} else cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
	}

	// Binds the preview and the image analyzer to the view lifecycle
	private fun startCamera() {
		val context = requireContext()
		val providerFuture = ProcessCameraProvider.getInstance(context)
		// The provider future completes asynchronously. The listener runs on the main thread,
		// where the binding and viewLifecycleOwner are read.
		providerFuture.addListener({
			val preview = Preview.Builder().build().also {
				it.setSurfaceProvider(binding.previewView.surfaceProvider)
			}
			// KEEP_ONLY_LATEST drops frames that arrive while one is still open, and the analyzer
			// runs on the main executor.
			val analysis = ImageAnalysis.Builder()
				.setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
				.build()
				.also { it.setAnalyzer(ContextCompat.getMainExecutor(context), ImageAnalyzer()) }
			val provider = providerFuture.get()
			// Without a back camera (a host with none) nothing is bound: the scanner stays up without a preview.
			if (!provider.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA)) return@addListener
			// Clearing earlier use cases keeps a repeated startCamera from leaving an old preview
			// and analysis bound.
			provider.unbindAll()
			// Bound to the view lifecycle, so the camera stops when the view is destroyed.
			provider.bindToLifecycle(viewLifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis).let {
				// The torch item (MultiMenuItemListener) works on the bound camera.
				cameraController = it.cameraControl
				toolbarHelper = it.cameraInfo
			}
		}, ContextCompat.getMainExecutor(context))
	}

	/**
	 * Frames are scanned one at a time. A frame is taken only if the view model's processing flag
	 * flips from false to true.
	 */
	inner class ImageAnalyzer : ImageAnalysis.Analyzer {
		@SuppressLint("UnsafeOptInUsageError")
		override fun analyze(imageProxy: ImageProxy) {
			if (imageProxy.image != null && barcodeViewModel.tryStartProcessing(false)) {
				val mediaImage = imageProxy.image ?: return
				val bitmap = mediaImage.toBitmap(imageProxy.imageInfo.rotationDegrees)
				// A new handler wrapping this fragment is created for each scanned frame.
				scanBarcode(
					bitmap.cropTo(binding.previewView),
					BarcodeScannerOutcomeHandler(
						this@BarcodeScannerFragment
					)
				)
			}
			// Every frame is closed here, whether scanned or not. CameraX delivers no further
			// frames to the analyzer until the current one is closed.
			imageProxy.close()
		}
	}
}
