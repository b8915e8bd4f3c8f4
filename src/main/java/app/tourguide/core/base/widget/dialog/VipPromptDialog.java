package app.tourguide.core.base.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.ui.dialog.BaseDialog;

import com.zenlano.tour.zyyy.R;

/**
 * Prompt shown on brands where the rating page or the route guide can't be opened from the app.
 */
public class VipPromptDialog extends BaseDialog {

    /** true: the route guide prompt; false: the rating prompt. */
    public final boolean forRoute;

    public VipPromptDialog(Context context) {
        this(context, false);
    }

    public VipPromptDialog(Context context, boolean forRoute) {
        super(context);
        this.forRoute = forRoute;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_vip_prompt;
    }

    @Override
    public void initViews(View view) {
        ((TextView) view.findViewById(R.id.dialog_prompt_message_text)).setText(forRoute
                ? "本机型暂不支持在应用内打开路线导览，敬请期待。"
                : "请前往手机应用商店为我们评分，感谢您的支持！");
        view.findViewById(R.id.dialog_prompt_confirm_text).setOnClickListener(v -> dismiss());
    }
}
