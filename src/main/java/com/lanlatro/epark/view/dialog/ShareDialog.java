/*
 * Builds and shows a prompt dialog for a recharge promotion. The message is the promotion's result
 * text and its content, on two lines. The left button only closes the dialog. The right button,
 * labelled with the share title, hands the share text to the system chooser and then closes.
 */
package com.lanlatro.epark.view.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lanlatro.epark.publics.helper.mvp.bean.ResPromotionEntity;
import com.lanlatro.epark.view.PromptDialog;

/**
 * 充值优惠：显示结果和优惠内容，分享按钮交给系统的分享
 */
public class ShareDialog extends PromptDialog {

    private ShareDialog(Activity activity) {
        super(activity);
    }

    /**
     * Returns a dialog that is already showing. The promotion must not be null, because its
     * message and title fields are read at once, while sharetext is read only when the share
     * button is tapped.
     */
    public static ShareDialog create(final Activity activity, final ResPromotionEntity promotion, String type) {
        final ShareDialog dialog = new ShareDialog(activity);
        dialog.setMessage(promotion.localPromoresult + "\n" + promotion.content);
        dialog.setLeftText("关闭");
        dialog.setRightText(promotion.localPromoShareTitle);
        dialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The plain-text ACTION_SEND goes through a chooser titled with the same text as
                // the button, so the user always picks the target app.
                Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, promotion.sharetext);
                activity.startActivity(Intent.createChooser(send, promotion.localPromoShareTitle));
                dialog.dismiss();
            }
        });
        dialog.show();
        return dialog;
    }
}
