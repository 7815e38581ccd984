/*
 * Backs the "mine" screen, which shows a rounded card with rows for the privacy policy, user
 * agreement and feedback, plus the user's djid and the app version. initViews must run first,
 * because it fills the lateinit view fields and attaches every listener. Taps on the app logo
 * raise a counter that a 3-second timer started on the first tap sets back to zero. Reaching the
 * tap limit opens a password popup, and a matching password calls
 * GetHttpDataUtil.setWhiteListHttp. The timer is cancelled in onDestroy.
 */
package com.belvinix.players.ui.fragment

import android.annotation.SuppressLint
import android.graphics.Outline
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.belvinix.players.PlayersApplication
import com.belvinix.players.R
import com.belvinix.players.base.lzy.LZYBaseFragment
import com.belvinix.players.databinding.FragmentMineBinding
import com.belvinix.players.ext.antiShakeClickListener
import com.belvinix.players.ui.activity.MainActivity
import com.belvinix.players.ui.activity.RBContactCustomerServiceActivity
import com.belvinix.publics.ui.WebViewActivity
import com.belvinix.players.utils.dj.DeviceUtils
import com.belvinix.players.utils.dj.GetHttpDataUtil
import com.belvinix.players.utils.dj.UserInfoModel
import com.belvinix.players.utils.lzy.ScreenUtils
import com.belvinix.players.widget.popup.dj.QNInputPasswordDialogPopup

@SuppressLint("SetTextI18n")
class MineFragment : LZYBaseFragment<FragmentMineBinding>() {
    var inputPopupView: BasePopupView? = null
    /**
     * Logo taps since the last reset. The count returns to zero when the timer finishes or when
     * the password popup is opened.
     */
    private var stat = 0
    /**
     * Runs 3000 ms with 1000 ms ticks. Ticks are ignored and only onFinish matters. Because the
     * timer starts on the first tap, all six taps must land within about 3 s of that first one,
     * for example at 0, 0.4, 0.8, 1.2, 1.6 and 2.0 s.
     */
    private val countDownTimer: CountDownTimer = object : CountDownTimer(3000, 1000) {
        override fun onTick(l: Long) {
        }

        override fun onFinish() {
            stat = 0
            Log.i("countDownTimerstat", stat.toString())
        }
    }


    /**
     * The base class calls this to inflate FragmentMineBinding.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMineBinding
        get() = FragmentMineBinding::inflate

    /**
     * The fields below are lateinit. Reading any of them before this method has run throws
     * UninitializedPropertyAccessException.
     */
    override fun initViews() {
        myActivity = requireActivity() as MainActivity
        mineLinearLayout = binding.mineLin
        privacyLinearLayout = binding.mineLinPrivacy
        userProLinearLayout = binding.mineLinUserPro
        feedbackLinearLayout = binding.mineLinUserFb
        versionTextView = binding.mineAppVersion
        djIdTextView = binding.mineDjId
        appLogoImageView = binding.mineAppImg
        val radius = 15
        // Each time an outline is requested, it is rebuilt from the view's current width and
        // height. The radius of 15 dp is converted to pixels using requireContext(). A null
        // outline is skipped.
        mineLinearLayout.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline?) {
                if (outline != null) {
                    val left = 0
                    val top = 0
                    val right: Int = view.width
                    val bottom: Int = view.height
                    outline.setRoundRect(left, top, right, bottom, ScreenUtils.dip2px(radius, requireContext()))
                }
            }
        }
        // Without clipping, the rounded outline would shape only the shadow and not the card's
        // children.
        mineLinearLayout.clipToOutline = true
        privacyLinearLayout.antiShakeClickListener {
            WebViewActivity.forward(requireContext(), getString(R.string.privacy_policy), "https://app.example/protocol/mould/privacy/8467caff-28d5-4636-b97c-b0bd42d16a96.html")
        }
        userProLinearLayout.antiShakeClickListener {
            WebViewActivity.forward(requireContext(), getString(R.string.user_agreement), "https://app.example/protocol/mould/agreement/36a43940-dda7-43b8-8ab5-913cce2fd92e.html")
        }
        feedbackLinearLayout.antiShakeClickListener {
            RBContactCustomerServiceActivity.show(requireContext())
        }
        // More than five taps before the timer resets the count open the password dialog
        binding.mineAppImg.setOnClickListener {
            stat++
            Log.i("countDownTimerstat", stat.toString())
            // The timer is started only on the first tap, so later taps do not extend the window.
            if (stat == 1) {
                countDownTimer.start()
            }
            if (stat > 5) {
                // The count is reset before the popup opens, so the next tap starts a fresh
                // window.
                stat = 0
                showInputPasswordDialog()
            }
        }
        // The djid and version are read once, when the views are set up, and are not refreshed
        // afterwards.
        binding.mineDjId.text = UserInfoModel.getDjid()
        binding.mineAppVersion.text = DeviceUtils.getVersionName(PlayersApplication.getInstance())
    }

    private lateinit var myActivity: MainActivity
    private lateinit var mineLinearLayout: LinearLayout
    private lateinit var privacyLinearLayout: LinearLayout
    private lateinit var userProLinearLayout: LinearLayout
    private lateinit var feedbackLinearLayout: LinearLayout
    private lateinit var versionTextView: TextView
    private lateinit var djIdTextView: TextView
    private lateinit var appLogoImageView: ImageView

    private fun showInputPasswordDialog() {
        // Returns early while a popup from this fragment is still showing, so repeated tap bursts
        // do not stack dialogs.
        if (inputPopupView != null && inputPopupView!!.isShow) return
        val popup = QNInputPasswordDialogPopup(requireContext())
        popup.setListener(object : QNInputPasswordDialogPopup.OnInputPasswordListener {
            override fun ok(password: String) {
                // A wrong or empty entry only shows a toast and leaves the popup open. A match
                // dismisses the popup, then calls setWhiteListHttp.
                if (password.isNotEmpty() && password == "dj123") {
                    inputPopupView?.dismiss()
                    GetHttpDataUtil.setWhiteListHttp(requireContext())
                } else {
                    ToastUtils.showLong("密码不对")
                }
            }

            override fun cancel() {
            }
        })
        // Back presses and outside touches are disabled, and autoDismiss is off. The keyboard is
        // not opened automatically.
        inputPopupView = XPopup.Builder(requireContext()).autoOpenSoftInput(false).autoDismiss(false).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(popup).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the timer stops a pending onFinish from writing stat after the fragment is
        // destroyed.
        countDownTimer.cancel()
    }
}
