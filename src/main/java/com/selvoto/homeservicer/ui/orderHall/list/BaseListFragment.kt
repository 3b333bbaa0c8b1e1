/*
 * Provides a base for list fragments whose layout holds pull-to-refresh around a ViewPager2 named
 * recyclerView. The refresh gesture calls the subclass's loadData, and the view model's
 * refreshState LiveData drives the spinner. Subclasses supply the page adapter, the loading, and
 * the handling of a finished order. navToWebview starts WebviewActivity through a result launcher,
 * and any "orderno" extra in the result is passed to onFinishOrder.
 */
package com.selvoto.homeservicer.ui.orderHall.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.selvoto.homeservicer.R
import com.selvoto.homeservicer.databinding.FragmentOrderHallListBinding
import com.selvoto.homeservicer.dynamic.DynamicConfigMgr
import com.selvoto.homeservicer.entity.WorkerDynamicConfig
import com.selvoto.homeservicer.ui.orderHall.OrderHallViewModel
import com.selvoto.homeservicer.util.DebugUtil
import com.selvoto.homeservicer.view.CallPhoneDialog
import com.selvoto.homeservicer.webview.WebviewActivity
import timber.log.Timber
import kotlin.math.abs

abstract class BaseListFragment<T : Any>(val viewModel: OrderHallViewModel) :
    Fragment() {

    /**
     * Assigned from createAdapter in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var quickAdapter: BaseQuickAdapter<T, QuickViewHolder>

    /**
     * Set in onCreateView, so it must not be read before the view is created.
     */
    lateinit var viewDataBinding: FragmentOrderHallListBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewDataBinding = FragmentOrderHallListBinding.inflate(inflater, container, false)
        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewDataBinding.refresh.setOnRefreshListener {
            loadData()
        }

        // Observing with viewLifecycleOwner stops updates once this fragment's view is destroyed.
        viewModel.refreshState.observe(viewLifecycleOwner) {
            viewDataBinding.refresh.setRefreshing(it)
        }

        quickAdapter = createAdapter()
        val recyclerView = viewDataBinding.recyclerView
        // ViewPager2 keeps its internal RecyclerView as its first child, so padding is applied
        // there to inset the pages.
        val rv = recyclerView.getChildAt(0) as RecyclerView
        rv.setPadding(0, getDp(10), 0, getDp(38))
        // Without this, the 10dp top and 38dp bottom padding would clip pages instead of letting
        // them scroll into it.
        rv.setClipToPadding(false)

        val compositePageTransformer = CompositePageTransformer()
        // Leaves a 15dp gap between neighbouring pages while swiping.
        compositePageTransformer.addTransformer(MarginPageTransformer(getDp(15)))
        recyclerView.setPageTransformer(compositePageTransformer)
        recyclerView.adapter = quickAdapter

    }

    /**
     * Scales pages by distance from centre, from 1 at position 0 down to 0.95 at ±1. For example,
     * at position -0.5 the scale is 0.5*0.05+0.95 = 0.975 with pivotY at 0.75 of the height. At
     * 0.5 the scale is also 0.975, with pivotY at 0.25 of the height.
     */
    class ScaleInTransformer : ViewPager2.PageTransformer {
        override fun transformPage(view: View, position: Float) {
            // The centred page gets the highest elevation, so it draws above the neighbours it
            // overlaps.
            view.elevation = -abs(position)
            val pageWidth = view.width
            val pageHeight = view.height
            view.pivotY = pageHeight.toFloat() / 2
            view.pivotX = (pageWidth / 2).toFloat()
            // Pages fully off the left side stay at minimum scale, pivoted on their bottom edge.
            // Pages off the right side, in the last branch, pivot on their top edge.
            if (position < -1) {
                view.scaleX = DEFAULT_MIN_SCALE
                view.scaleY = DEFAULT_MIN_SCALE
                view.pivotY = pageHeight.toFloat()
            } else if (position <= 1) {
                if (position < 0) {
                    val scaleFactor = (1 + position) * (1 - DEFAULT_MIN_SCALE) + DEFAULT_MIN_SCALE
                    view.scaleX = scaleFactor
                    view.scaleY = scaleFactor
                    view.pivotY = pageHeight * ((1 - DEFAULT_CENTER) + DEFAULT_CENTER * -position)
                } else {
                    val scaleFactor = (1 - position) * (1 - DEFAULT_MIN_SCALE) + DEFAULT_MIN_SCALE
                    view.scaleX = scaleFactor
                    view.scaleY = scaleFactor
                    view.pivotY = pageHeight * ((1 - position) * DEFAULT_CENTER)
                }
            } else {
                view.pivotY = 0f
                view.scaleX = DEFAULT_MIN_SCALE
                view.scaleY = DEFAULT_MIN_SCALE
            }
        }

        companion object {
            const val DEFAULT_MIN_SCALE = 0.95f
            const val DEFAULT_CENTER = 0.5f
        }
    }

    abstract fun loadData()

    abstract fun createAdapter(): BaseQuickAdapter<T, QuickViewHolder>

    /**
     * Registered as a field initializer so registration happens before the fragment is started, as
     * the Activity Result API requires. Failures inside the callback are caught and logged.
     */
    private val startWebViewActivity = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        try {
            val orderNo = result.data?.getStringExtra("orderno")
            Timber.i("order finish: ${result.data?.extras} $orderNo")
            if (orderNo != null) {
                onFinishOrder(orderNo)
            }
        } catch (e: Throwable) {
            DebugUtil.printException(e)
        }
    }

    abstract fun onFinishOrder(orderNo: String)

    fun navToWebview(url: String, context: Activity) {
        try {
            val startWebviewIntent = Intent(context, WebviewActivity::class.java)
                .putExtra("webview_url", url)
            // The open animation is used only for the login/register page. Its "?loginOrReg=reg"
            // form does not count, because both contains checks must hold.
            var hasOpenInAnim = false
            if (url.contains("/platform/loginRegister.jsp") and
                !url.contains("/platform/loginRegister.jsp?loginOrReg=reg")
            ) {
                hasOpenInAnim = true
            }
            startWebviewIntent.putExtra("hasOpenAnim", hasOpenInAnim)
                .putExtra("targetUrl", url)
            startWebViewActivity.launch(startWebviewIntent)
            if (hasOpenInAnim) {
                // Overriding right after launch applies R.anim.activity_open as the enter
                // transition of that new activity.
                context.overridePendingTransition(R.anim.activity_open, 0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun callDialog(servicePhone: String) {
        val callDialog = CallPhoneDialog()

        // The bundle is the same object set as the dialog's arguments, so the later "secret" and
        // "phonetitle" puts still reach the dialog.
        var bundle = Bundle().apply {
            putString("phoneNumber", servicePhone)
            callDialog.arguments = this
        }
        bundle.putString("secret", "true")
        bundle.putString("phonetitle", "客户电话")
        // The dialog is shown only while the fragment is attached to an activity; otherwise
        // nothing happens.
        activity?.supportFragmentManager?.let { callDialog.show(it, "CallPhoneDialog") };
    }

    fun callDialogS() {
        //客服电话
        val callDialog = CallPhoneDialog()
        val config: WorkerDynamicConfig? = DynamicConfigMgr.loadDynamicConfig()
        // When no dynamic config is stored, a fixed fallback string is shown as the number.
        val servicePhone: String = if (config != null) config.servicerPhone!! else "000-00000000"

        var bundle = Bundle().apply {
            putString("phoneNumber", servicePhone)
            putString("phonetitle", "客服电话")
            callDialog.arguments = this
        }
        activity?.supportFragmentManager?.let { callDialog.show(it, "CallPhoneDialog") };
    }
}
