/*
 * Hosts an in-app web browser screen built on BrowserWebView. onViewCreated sets up the WebView's
 * settings and clients and wires the toolbar buttons and the address field. Most page events are
 * routed through presenter.view rather than handled directly. Account and signing requests from
 * the page arrive through the BrowserWebView listeners and open overlay fragments on this
 * fragment's parent container, each with a back-stack entry. Answers go back to the page through
 * the send* methods, which evaluate JavaScript carrying the request id. presenter must be assigned
 * before any page callback or button click fires, because every handler dereferences it.
 */
package app.browser

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.ConsoleMessage
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.fragment.app.commit
import app.analytics.hideKeyboard
import app.analytics.hideViewKeyboard
import app.analytics.withArguments
import app.base.BaseLayoutFragment
import app.dapp.sign.SignTransactionFragment
import app.permission.access.PermissionAccessFragment
import app.sign.message.SignMessageFragment
import app.sign.personal.SignPersonalMessageFragment
import app.typedmessage.TypedMessageFragment
import browser.common.message.Message
import browser.common.message.TypedData
import browser.webview.listener.RequestAccountListener
import browser.webview.listener.SignMessageListener
import browser.webview.listener.SignPersonalMessageListener
import browser.webview.listener.SignTransactionListener
import browser.webview.listener.SignTypedMessageListener
import com.drabevan.browser.BrowserWebView
import com.dordeza.android.R
import io.reactivex.android.schedulers.AndroidSchedulers

/** Встраиваемый браузер. */
class BrowserFragment : BaseLayoutFragment(), BrowserView {

    /**
     * Set from outside the fragment. A lateinit property throws if read before assignment, and the
     * WebView callbacks, listeners and clicks all read it.
     */
    lateinit var presenter: SignMessagePresenter
    /**
     * Holds the page's pending file-chooser callback. onShowFileChooser sets it, and
     * onActivityResult invokes it once and then clears it.
     */
    var fileCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Consulted on each navigation in shouldOverrideUrlLoading. When it is null, ordinary URLs
     * load normally.
     */
    var urlInterceptor: UrlInterceptor? = null

    /** Хост-активность, уведомляемая о прикреплении и откреплении фрагмента. */
    var host: BrowserHost? = null

    interface BrowserHost {
        fun onHostAttached()
        fun onHostDetached()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast yields null when the activity does not implement BrowserHost, so attach
        // and detach notifications are then skipped.
        host = context as? BrowserHost
        host?.onHostAttached()
    }

    override fun onDetach() {
        super.onDetach()
        // Notifies the host before dropping the reference, so a host that got onHostAttached also
        // gets onHostDetached.
        host?.onHostDetached()
        host = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_browser, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Navigation and refresh start disabled. updateNavigation enables back and forward on
        // progress changes, and hideLoading enables refresh when a page finishes.
        view.findViewById<ImageButton>(R.id.fragmentBrowserForward).isEnabled = false
        view.findViewById<ImageButton>(R.id.fragmentBrowserBack).isEnabled = false
        view.findViewById<AppCompatImageButton>(R.id.fragmentBrowserRefresh).isEnabled = false
        // JavaScript is enabled and file URLs may load, but scripts in file URLs get no access to
        // other files or to cross-origin content.
        view.findViewById<BrowserWebView>(R.id.fragmentBrowserWebView).settings.allowFileAccess = true
        view.findViewById<BrowserWebView>(R.id.fragmentBrowserWebView).settings.javaScriptEnabled = true
        view.findViewById<BrowserWebView>(R.id.fragmentBrowserWebView).settings.allowFileAccessFromFileURLs =
            false
        view.findViewById<BrowserWebView>(R.id.fragmentBrowserWebView).settings.allowUniversalAccessFromFileURLs =
            false
        view.findViewById<BrowserWebView>(R.id.fragmentBrowserWebView).webChromeClient = object : WebChromeClient() {
            // A null request is ignored, and a detached fragment with no context denies at once.
            // Otherwise a dialog titled with the origin lists the requested resources one per
            // line. OK grants all of them, while Cancel or dismissing the dialog denies.
            override fun onPermissionRequest(request: PermissionRequest?) {
                if (request == null) return
                val dialogContext = context
                if (dialogContext == null) {
                    request.deny()
                    return
                }
                AlertDialog.Builder(dialogContext)
                    .setTitle(request.origin.toString())
                    .setMessage(request.resources.joinToString("\n"))
                    .setPositiveButton(android.R.string.ok) { _, _ -> request.grant(request.resources) }
                    .setNegativeButton(android.R.string.cancel) { _, _ -> request.deny() }
                    .setOnCancelListener { request.deny() }
                    .show()
            }

            // Each progress tick refreshes the back and forward button state as well as the
            // progress bar.
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                presenter.view.updateNavigation()
                presenter.view.setLoadingProgress(newProgress)
            }

            // Returning true marks every console message as handled, so the WebView does nothing
            // further with it.
            override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                return true
            }

            // Stores the callback and opens the system chooser for any openable content type.
            // Returning true tells the WebView the app will answer the callback, which happens in
            // onActivityResult.
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                fileCallback = filePathCallback
                val fileChooserIntent = Intent(Intent.ACTION_GET_CONTENT)
                fileChooserIntent.addCategory(Intent.CATEGORY_OPENABLE)
                fileChooserIntent.type = "*/*"
                startActivityForResult(
                    Intent.createChooser(
                        fileChooserIntent,
                        getString(R.string.browser_file_chooser)
                    ),
                    FILE_CHOOSER_REQUEST_CODE
                )
                return true
            }
        }

        view.findViewById<BrowserWebView>(R.id.fragmentBrowserWebView).webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // With a null request, the expression becomes the text "null", which does not
                // match, so only real tg:resolve links take this branch.
                var result = request?.url.toString().startsWith("tg:resolve")
                if (result) {
                    // For tg:resolve links the interceptor is only notified and its answer is
                    // ignored. The system then opens the link and this screen is popped. If
                    // starting the activity throws, the WebView loads a web fallback instead. Both
                    // paths return true, so the WebView never loads the tg: URL itself.
                    urlInterceptor?.shouldInterceptUrl(request?.url.toString())
                    try {
                        requireContext().startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(request?.url.toString())
                            )
                        )
                        closeView()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        openLink("https://web.telegram.org")
                    }
                    return true
                }
                // For every other URL the interceptor decides. A true result stops the WebView
                // from loading, while false, or no interceptor, lets it load.
                result = urlInterceptor?.shouldInterceptUrl(request?.url.toString()) ?: false
                return result
            }

            override fun onPageFinished(view: WebView, url: String) {
                if (url.contains("onelink.to") || url.startsWith("market://")) {
                    presenter.view.closeView()
                } else {
                    presenter.view.hideLoading()
                }
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                // about:blank is never shown in the address bar; a fixed home address appears
                // instead. Every page start shows the loading bar, disables refresh and clears the
                // presenter's error state.
                if (url == "about:blank") {
                    presenter.view.setLinkAddress("https://browser.dordeza.com")
                } else {
                    presenter.view.setLinkAddress(url)
                }
                presenter.view.showLoading()
                presenter.setErrorState(false)
            }
        }

        view.findViewById<BrowserWebView>(R.id.fragmentBrowserWebView)
            .setOnRequestAccountListener(object : RequestAccountListener {
                override fun onMessage(message: Message<String>) {
                    // Fetches wallets, and cache() shares one fetch among subscribers. The result
                    // is delivered on the main thread to an EthWalletConsumer holding the
                    // presenter and the page message. The subscription is passed to
                    // presenter.addDisposable.
                    val disposer = presenter.ethWalletsUseCase.fetchWallets()
                        .cache()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(EthWalletConsumer<Any>(presenter, message))
                    presenter.addDisposable(disposer)
                }
            })
        view.findViewById<BrowserWebView>(R.id.fragmentBrowserWebView)
            .setOnSignMessageListener(object : SignMessageListener {
                override fun onMessage(message: Message<String>) {
                    presenter.view.showSignMessage(message)
                }
            })
        view.findViewById<BrowserWebView>(R.id.fragmentBrowserWebView)
            .setOnSignPersonalMessageListener(object : SignPersonalMessageListener {
                override fun onMessage(message: Message<String>) {
                    presenter.view.showPersonalMessage(message)
                }
            })
        view.findViewById<BrowserWebView>(R.id.fragmentBrowserWebView)
            .setOnSignTransactionListener(object : SignTransactionListener {
                override fun onMessage(message: Message<String>) {
                    presenter.view.showTransactionMessageView(message)
                }
            })
        view.findViewById<BrowserWebView>(R.id.fragmentBrowserWebView)
            .setOnSignTypedMessageListener(object : SignTypedMessageListener {
                override fun onMessage(message: Message<Array<TypedData>>) {
                    // Typed-data requests bypass presenter.view and are added here directly, on
                    // top of the browser in the same container. allowStateLoss lets the commit run
                    // after state is saved. A null fragmentManager, as when detached, drops the
                    // request.
                    fragmentManager?.commit(allowStateLoss = true) {
                        setCustomAnimations(R.anim.from_bottom, R.anim.to_bottom, R.anim.from_bottom, R.anim.to_bottom)
                        add(getContainerId(), TypedMessageFragment().withArguments { putParcelable("message", message) }, "TypedMessageFragment")
                        addToBackStack(null)
                    }
                }
            })

        // Hides the keyboard before closing, since the address field may still hold focus.
        view.findViewById<AppCompatImageButton>(R.id.fragmentBrowserClose).setOnClickListener {
            activity?.apply { hideKeyboard() }
            presenter.view.closeView()
        }
        view.findViewById<ImageButton>(R.id.fragmentBrowserBack).setOnClickListener {
            // Re-checks the WebView history on click, because the button's enabled state only
            // updates on progress ticks.
            val isBack = view.findViewById<BrowserWebView>(R.id.fragmentBrowserWebView).canGoBack()
            if (isBack) {
                presenter.view.goBack()
            }
        }
        view.findViewById<ImageButton>(R.id.fragmentBrowserForward).setOnClickListener {
            val isForward = view.findViewById<BrowserWebView>(R.id.fragmentBrowserWebView).canGoForward()
            if (isForward) {
                presenter.view.goForward()
            }
        }
        // Reloads whatever is typed in the address field. A blank field only retries the dapp URL
        // when the presenter is in dapp mode with an error, clearing the error first. Otherwise
        // nothing happens.
        view.findViewById<AppCompatImageButton>(R.id.fragmentBrowserRefresh).setOnClickListener {
            val editView = view.findViewById<AppCompatEditText>(R.id.fragmentBrowserAddress)
            val url = editView.text.toString()
            when {
                url.isNotBlank() -> presenter.view.loadUrl(url)
                presenter.isDapp && presenter.hasError -> {
                    presenter.setErrorState(false)
                    presenter.loadDappUrl()
                }
            }
        }
        view.findViewById<AppCompatEditText>(R.id.fragmentBrowserAddress).setOnEditorActionListener { _, actionId, _ ->
            var result = false
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val editView = view.findViewById<AppCompatEditText>(R.id.fragmentBrowserAddress)
                val url = editView.text.toString()
                presenter.view.closeKeyboard()
                val completeUrl = if (!url.startsWith("https://") && !url.startsWith("http://")) "https://$url" else url
                if (Patterns.WEB_URL.matcher(completeUrl).matches()) {
                    presenter.view.loadUrl(completeUrl)
                } else {
                    presenter.view.loadUrl("https://www.google.com/search?q=${Uri.encode(url)}")
                }
                result = true
            }
            result
        }

    }

    override fun onDestroyViewHook() {
    }

    /**
     * Clears the back/forward history and the cache, where true also removes disk files, before
     * the view is torn down.
     */
    override fun onDestroyView() {
        view?.findViewById<BrowserWebView>(R.id.fragmentBrowserWebView)?.clearHistory()
        view?.findViewById<BrowserWebView>(R.id.fragmentBrowserWebView)?.clearCache(true)
        super.onDestroyView()
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the file-chooser request is handled. parseResult turns a cancelled or empty pick
        // into null, and the callback is answered once and then released so a later chooser can
        // start.
        when (requestCode) {
            FILE_CHOOSER_REQUEST_CODE -> {
                fileCallback?.onReceiveValue(
                    WebChromeClient.FileChooserParams.parseResult(
                        resultCode,
                        data
                    )
                )
                fileCallback = null
            }
        }
    }

    /**
     * The id of the ViewGroup holding this fragment's view, or 0 when there is no view or parent.
     * Overlay fragments are added there so they cover the browser.
     */
    fun getContainerId() = (this.view?.parent as? ViewGroup)?.id ?: 0

    override fun goForward() {
        view?.findViewById<BrowserWebView>(R.id.fragmentBrowserWebView)?.goForward()
    }

    override fun goBack() {
        view?.findViewById<BrowserWebView>(R.id.fragmentBrowserWebView)?.goBack()
    }

    /**
     * Null when the view no longer exists.
     */
    fun canGoBack(): Boolean? = view?.findViewById<BrowserWebView>(R.id.fragmentBrowserWebView)?.canGoBack()

    override fun setLoadingProgress(progress: Int) {
        view?.findViewById<ProgressBar>(R.id.fragmentBrowserLoading)?.progress = progress
    }

    override fun setWalletAddress(address: String) {
        view?.findViewById<BrowserWebView>(R.id.fragmentBrowserWebView)?.setWalletAddress(address)
    }

    override fun setupChain(chainId: String, chainUrl: String) {
        view?.findViewById<BrowserWebView>(R.id.fragmentBrowserWebView)?.setChainId(chainId)
        view?.findViewById<BrowserWebView>(R.id.fragmentBrowserWebView)?.setChainUrl(chainUrl)
    }

    /**
     * Moves focus to the WebView after starting the load, taking it away from the address field.
     */
    override fun loadUrl(url: String) {
        view?.findViewById<BrowserWebView>(R.id.fragmentBrowserWebView)?.loadUrl(url)
        view?.findViewById<BrowserWebView>(R.id.fragmentBrowserWebView)?.requestFocus()
    }

    override fun showLoading() {
        view?.findViewById<ProgressBar>(R.id.fragmentBrowserLoading)?.visibility = View.VISIBLE
        view?.findViewById<ImageButton>(R.id.fragmentBrowserRefresh)?.isEnabled = false
    }

    override fun hideLoading() {
        view?.findViewById<ProgressBar>(R.id.fragmentBrowserLoading)?.visibility = View.GONE
        view?.findViewById<ImageButton>(R.id.fragmentBrowserRefresh)?.isEnabled = true
    }

    /**
     * In the script template the request id fills the unquoted first placeholder and "cancelled"
     * fills the quoted second one.
     */
    override fun sendOnSignCancel(requestId: Long) {
        view?.findViewById<BrowserWebView>(R.id.fragmentBrowserWebView)
            ?.evaluateJsFormat(requestId, "lumi.sendError(%1\$s, \"%2\$s\")", "cancelled")
    }

    /**
     * Message, personal-message and transaction results share the same response template; only the
     * hex string differs.
     */
    override fun sendSignMessage(requestId: Long, signHex: String) {
        view?.findViewById<BrowserWebView>(R.id.fragmentBrowserWebView)
            ?.evaluateJsFormat(requestId, "lumi.sendResponse(%1\$s, \"%2\$s\")", signHex)
    }

    override fun sendSignPersonalMessage(requestId: Long, signHex: String) {
        view?.findViewById<BrowserWebView>(R.id.fragmentBrowserWebView)
            ?.evaluateJsFormat(requestId, "lumi.sendResponse(%1\$s, \"%2\$s\")", signHex)
    }

    override fun sendSignTransaction(requestId: Long, signHex: String) {
        view?.findViewById<BrowserWebView>(R.id.fragmentBrowserWebView)
            ?.evaluateJsFormat(requestId, "lumi.sendResponse(%1\$s, \"%2\$s\")", signHex)
    }

    override fun openLink(url: String) {
        view?.findViewById<BrowserWebView>(R.id.fragmentBrowserWebView)?.loadUrl(url)
    }

    /**
     * Reuses an existing fragment tagged "PermissionFragment" by handing it the new message.
     * Otherwise it adds one under that tag so the next request finds it instead of stacking a
     * second.
     */
    override fun showAccountConfirmationView(message: b.j.b.a.a<String>) {
        val fm = this.fragmentManager
        val confirmationFragment = fm?.findFragmentByTag("PermissionFragment") as? PermissionAccessFragment
        if (confirmationFragment != null) {
            confirmationFragment.presenter.setMessage(message)
        } else {
            fm?.commit(allowStateLoss = true) {
                setCustomAnimations(R.anim.from_bottom, R.anim.to_bottom, R.anim.from_bottom, R.anim.to_bottom)
                add(
                    getContainerId(),
                    PermissionAccessFragment().withArguments { putParcelable("message", message) },
                    "PermissionFragment"
                )
                addToBackStack(null)
            }
        }
    }

    /**
     * Unlike the permission overlay, each call adds a new fragment, so repeated requests stack on
     * the back stack.
     */
    override fun showSignMessage(message: b.j.b.a.a<String>) {
        fragmentManager?.commit(allowStateLoss = true) {
            setCustomAnimations(R.anim.from_bottom, R.anim.to_bottom, R.anim.from_bottom, R.anim.to_bottom)
            add(
                getContainerId(), SignMessageFragment().withArguments { putParcelable("message", message) },
                "MessageFragment"
            )
            addToBackStack(null)
        }
    }

    override fun showPersonalMessage(message: b.j.b.a.a<String>) {
        fragmentManager?.commit(allowStateLoss = true) {
            setCustomAnimations(R.anim.from_bottom, R.anim.to_bottom, R.anim.from_bottom, R.anim.to_bottom)
            add(
                getContainerId(),
                SignPersonalMessageFragment().withArguments { putParcelable("message", message) },
                "PersonalMessageFragment"
            )
            addToBackStack(null)
        }
    }

    override fun showTransactionMessageView(message: b.j.b.a.a<String>) {
        fragmentManager?.commit(allowStateLoss = true) {
            setCustomAnimations(R.anim.from_bottom, R.anim.to_bottom, R.anim.from_bottom, R.anim.to_bottom)
            add(
                getContainerId(),
                SignTransactionFragment().withArguments { putParcelable("message", message) },
                "TransactionMessageFragment"
            )
            addToBackStack(null)
        }
    }

    override fun showNetworkError() {
        view?.findViewById<TextView>(R.id.text_error)?.visibility = View.VISIBLE
    }

    override fun hideNetworkError() {
        view?.findViewById<TextView>(R.id.text_error)?.visibility = View.GONE
    }

    override fun setLinkAddress(url: String) {
        // A URL equal to not_available_page, in any letter case, leaves the address bar unchanged.
        if (!url.equals("not_available_page", ignoreCase = true)) {
            view?.findViewById<EditText>(R.id.fragmentBrowserAddress)?.setText(url)
        }
    }

    override fun updateNavigation() {
        // The comparison with true turns a missing view or WebView into false, which disables the
        // button.
        view?.findViewById<ImageButton>(R.id.fragmentBrowserBack)?.isEnabled = view?.findViewById<BrowserWebView>(
            R.id.fragmentBrowserWebView
        )?.canGoBack() == true
        view?.findViewById<ImageButton>(R.id.fragmentBrowserForward)?.isEnabled = view?.findViewById<BrowserWebView>(
            R.id.fragmentBrowserWebView
        )?.canGoForward() == true
    }

    override fun closeKeyboard() {
        view?.findViewById<AppCompatEditText>(R.id.fragmentBrowserAddress)?.apply {
            hideViewKeyboard()
        }
    }

    /**
     * Pops only when the activity's back stack has entries; with an empty stack nothing happens.
     * requireActivity throws if the fragment is detached.
     */
    override fun closeView() {
        val fragmentManager = requireActivity().supportFragmentManager
        if (fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStack()
        }
    }

    /**
     * Returning true stops the WebView from loading the URL.
     */
    interface UrlInterceptor {
        fun shouldInterceptUrl(url: String): Boolean
    }

    companion object {
        /**
         * Matched in onActivityResult to recognise the chooser's result.
         */
        private const val FILE_CHOOSER_REQUEST_CODE = 52
        private const val KEY_START_URL = "start_url"
        private const val KEY_IS_DAPP = "is_dapp"

        /**
         * Puts the start URL and dapp flag into the arguments bundle under the keys above.
         */
        fun newInstance(startUrl: String, isDapp: Boolean) =
            BrowserFragment().withArguments {
                putString(KEY_START_URL, startUrl)
                putBoolean(KEY_IS_DAPP, isDapp)
            }
    }
}
