/*
 * Routes question taps from the AI chat adapter to AiTourGuideFragment. The order of checks
 * matters: pendingQuestion is written before the answering and login checks. It may therefore hold
 * a question that was rejected or never sent.
 */
package app.tourguide.callback;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.zenlano.tour.zyyy.util.AppUtils;
import app.network.ToastUtil;

import com.zenlano.tour.zyyy.databinding.FragmentAiTourGuideBinding;
import com.zenlano.tour.zyyy.ui.activity.LoginActivity;
import com.zenlano.tour.zyyy.ui.adapter.AiChatAdapter;
import com.zenlano.tour.zyyy.ui.fragment.AiTourGuideFragment;

/**
 * AI 对话输入监听器
 * <p>
 * 功能：
 * 1. 保存待提问内容
 * 2. 检查是否正在答复中，如果是则提示用户稍后重试
 * 3. 检查提问内容是否为空：
 * - 为空：隐藏输入面板，显示底部布局
 * - 不为空：检查是否已登录，已登录则发送问题，未登录则跳转登录页面
 */
public class ChatInputListener implements AiChatAdapter.ViewClickListener {

    public final AiTourGuideFragment aiTourFragment;

    public ChatInputListener(AiTourGuideFragment aiTourFragment) {
        this.aiTourFragment = aiTourFragment;
    }

    /**
     * sendQuestion takes no argument, so the question text reaches it only through fragment state
     * such as pendingQuestion.
     */
    @Override
    public void onQuestionClick(String question) {
        // 保存待提问内容，后续用于处理
        aiTourFragment.pendingQuestion = question;

        // 防重入：如果正在回答中，提示稍后重试
        if (aiTourFragment.isAnswering) {
            // While isAnswering is true, every tap, empty or not, stops here after the toast.
            ToastUtil.show("正在答复中，请稍后", Toast.LENGTH_SHORT);
            return;
        }

        // 内容为空：隐藏输入面板，显示底部布局
        if (TextUtils.isEmpty(question)) {
            ((FragmentAiTourGuideBinding) aiTourFragment.binding).blLinearLayout.setVisibility(View.INVISIBLE);
            ((FragmentAiTourGuideBinding) aiTourFragment.binding).bottomFrameLayout.setVisibility(View.VISIBLE);
        } else {
            // 有内容：检查登录状态
            if (!AppUtils.isLogin()) {
                // 未登录，跳转到登录页面
                aiTourFragment.startActivity(LoginActivity.class);
                // Returning here keeps the question in pendingQuestion but sends nothing.
                return;
            }
            // 已登录，发送问题
            aiTourFragment.sendQuestion();
        }
    }

    /**
     * Scenic id taps are ignored by this listener.
     */
    @Override
    public void onScenicIdClick(long scenicId) {
    }
}
