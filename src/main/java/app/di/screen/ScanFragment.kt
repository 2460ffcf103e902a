/*
 * Shows a QR camera scanner, hands the first decoded text to the host activity, then pops itself
 * off the back stack. The host must implement ScanListener or attach throws. The camera runs
 * between onResume and onPause, and the decoder view is made visible 500 ms after attach through a
 * posted runnable. The barcodeHandled flag, reset on every resume, drops further reads after the
 * first one until the next resume.
 */
package app.di.screen

import android.content.Context
import android.graphics.PointF
import android.os.Bundle
import android.os.Handler
import android.os.Vibrator
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentManager
import app.base.BaseLayoutFragment
import app.base.mvp.BaseView
import com.dlazaro66.qrcodereaderview.QRCodeReaderView
import com.google.android.material.card.MaterialCardView
import com.dordeza.android.R

class ScanFragment: BaseLayoutFragment(), QRCodeReaderView.OnQRCodeReadListener, BaseView {

    override fun getLayoutResource(): Int = R.layout.fragment_scan

    interface ScanListener {
        fun onCodeScanned(code: String)
    }

    private val handler = Handler()
    private var vibrator: Vibrator? = null

    private var listener: ScanListener? = null

    /**
     * Read and set under the fragment's monitor in onQRCodeRead, so a burst of reads yields one
     * callback per resume.
     */
    private var barcodeHandled: Boolean = false

    override fun onQRCodeRead(text: String, points: Array<out PointF>?) {
        synchronized(this@ScanFragment) {
            if (!barcodeHandled) {
                barcodeHandled = true
                vibrator!!.vibrate(50)
                listener?.onCodeScanned(text)
                // Pops back to and including the entry named "ScanFragment", removing this screen
                // once a code is handled.
                fragmentManager?.popBackStack("ScanFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any host that does not implement ScanListener makes attach fail with a RuntimeException.
        if (context is ScanListener) listener = context else throw RuntimeException()
        handler.postDelayed(showPreviewRunnable, 500L)
    }

    override fun onDetach() {
        super.onDetach()
        // Cancels the pending reveal so it cannot run after detach.
        handler.removeCallbacks(showPreviewRunnable)
        listener = null
    }

    override fun onPause() {
        super.onPause()
        requireView().findViewById<QRCodeReaderView>(R.id.qrdecoderview).stopCamera()
    }

    override fun onResume() {
        super.onResume()
        requireView().findViewById<QRCodeReaderView>(R.id.qrdecoderview).startCamera()
        barcodeHandled = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vibrator = requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        view.findViewById<QRCodeReaderView>(R.id.qrdecoderview)?.setOnQRCodeReadListener(this)
        // TouchBlocker returns true for every event, so touches on the card are consumed and never
        // reach views beneath it.
        view.findViewById<MaterialCardView>(R.id.layout_scan_parent).setOnTouchListener(TouchBlocker)
    }

    object TouchBlocker : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean = true
    }

    /**
     * The safe calls make this a no-op when the view has already been destroyed.
     */
    private val showPreviewRunnable = Runnable { view?.findViewById<QRCodeReaderView>(R.id.qrdecoderview)?.visibility = View.VISIBLE }
}
