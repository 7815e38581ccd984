/*
 * Shows a feedback form: a list of fixed question topics with exactly one selected, a text box and
 * a contact field. Submitting checks that the text isn't blank, disables the button and sends the
 * form on a new thread through HttpUtilSS. The result comes back to the UI thread through done.
 * done re-enables the button and shows a toast, and a reply whose JSON code is 200 also closes the
 * page.
 */
package com.belvinix.players.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.belvinix.players.R
import com.belvinix.players.adapter.dj.RBHelpQuestionAdapter
import com.belvinix.players.adapter.dj.base.ItemClickListener
import com.belvinix.players.base.BaseActivity
import com.belvinix.players.bean.dj.RBHelpQuestionBean
import com.belvinix.players.databinding.ActivityContactCustomerServiceXxBinding
import com.belvinix.players.utils.dj.UserInfoModel
import com.belvinix.publics.callback.OnResponseListener
import com.belvinix.publics.util.HttpUtilSS
import org.json.JSONObject

/** 联系客服: pick the question the feedback is about, write it and send it as an after-sales form. */
class RBContactCustomerServiceActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun show(context: Context) {
            context.startActivity(Intent(context, RBContactCustomerServiceActivity::class.java))
        }
    }

    private lateinit var binding: ActivityContactCustomerServiceXxBinding
    /**
     * The first topic starts selected. The click handler below then marks only the clicked bean,
     * which is what submit's first { it.isSelected } relies on.
     */
    private val questions = listOf("视频无法播放", "找不到本地视频", "私密空间问题", "音乐播放问题", "广告问题", "其他问题")
        .mapIndexed { i, name -> RBHelpQuestionBean(name, i == 0) }

    override val layoutId: Int
        get() = R.layout.activity_contact_customer_service_xx

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding = ActivityContactCustomerServiceXxBinding.bind(view)
        val adapter = RBHelpQuestionAdapter(this, R.layout.item_help_question, questions)
        // one question at a time is the selected one
        adapter.setItemClickListener(object : ItemClickListener<RBHelpQuestionBean> {
            override fun click(position: Int, data: RBHelpQuestionBean) {
                // The identity comparison clears every other bean, even one with the same name.
                // notifyDataSetChanged redraws all rows, since two of them change.
                questions.forEach { it.isSelected = it === data }
                adapter.notifyDataSetChanged()
            }
        })
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.contactBtnSubmitInfo.setOnClickListener { submit() }
    }

    private fun submit() {
        val content = binding.contactEtBackfeed.text.toString().trim()
        if (content.isEmpty()) {
            Toast.makeText(this, getString(R.string.ly_contact_et_backfeed), Toast.LENGTH_SHORT).show()
            return
        }
        val ps = HashMap<String, String>()
        ps["pkgName"] = packageName
        // An unknown djId is sent as an empty string rather than leaving out the key. contact is
        // sent even when empty, unlike content.
        ps["djId"] = UserInfoModel.getDjid() ?: ""
        ps["question"] = questions.first { it.isSelected }.name
        ps["content"] = content
        ps["contact"] = binding.contactEtMobileOrQq.text.toString().trim()
        // The button stays disabled until done runs, so a second tap can't send the form twice
        // while the request is out.
        binding.contactBtnSubmitInfo.isEnabled = false
        // the POST form of HttpApi.afterSalesForm
        Thread {
            HttpUtilSS.getRequest("https://api.toolsconfig.example/dj-tools-api/vip/afterSalesForm", ps, object : OnResponseListener {
                override fun onSuccess(result: String) {
                    // A body that isn't JSON, or that lacks an integer code, counts as failure
                    // instead of throwing on the request thread.
                    val ok = runCatching { JSONObject(result).getInt("code") == 200 }.getOrDefault(false)
                    runOnUiThread { done(ok) }
                }

                override fun onError(errorCode: String?, msg: String?) {
                    runOnUiThread { done(false) }
                }
            })
        }.start()
    }

    private fun done(ok: Boolean) {
        binding.contactBtnSubmitInfo.isEnabled = true
        Toast.makeText(this, if (ok) "提交成功，感谢您的反馈" else "提交失败，请稍后重试", Toast.LENGTH_SHORT).show()
        if (ok) finish()
    }
}
