/*
 * Shows a confirm/cancel bottom sheet configured entirely by a DialogConfig. The base dialog
 * inflates the binding, and its onCreate calls setupViews, which copies each config field onto the
 * views. In that mapping, title text goes to tvContent and the message to tvTitle. The config also
 * switches between light and dark styling, sets the image size and source, and controls whether
 * the close icon is shown. Both buttons send clicks to onClick, which may dismiss the dialog and
 * then reports to the config's listener whether OK was pressed.
 */
package com.talvelor.bases.component.dialog;

import app.util4.ResourceUtil;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import callbacks.CamouflageResultHandler;

import com.talvelor.bases.R;
import com.talvelor.bases.databinding.BaseDialogBottomCommonBinding;

/**
 * 通用的双按钮弹窗
 * 支持封装的样式：双按钮（确认 、 取消）
 */
public class AppCommonDialog extends BaseBottomSheetDialog<BaseDialogBottomCommonBinding> implements View.OnClickListener {

    /**
     * Read by setupViews and by every onClick; the dialog does not copy it, so later changes to
     * the config affect later clicks.
     */
    public final DialogConfig params;

    public AppCommonDialog(Context context, DialogConfig config) {
        super(context);
        this.params = config;
    }
    @Override
    public final void setupViews() {

        // With no config, setup stops before any click listener is attached, so onClick can never
        // be reached from the buttons.
        if (params == null) {
            return;
        }

        // Touching outside the sheet cancels the dialog.
        setCanceledOnTouchOutside(true);

        //title
        this.binding.tvContent.setText(params.title);

        //message
        if (TextUtils.isEmpty(params.message)) {
            // A null or empty message hides the message view. Otherwise a messageGravity of 0, the
            // field's default, keeps the layout's own gravity.
            this.binding.tvTitle.setVisibility(View.GONE);
        } else {
            this.binding.tvTitle.setText(params.message);
            if (params.messageGravity != 0) {
                this.binding.tvTitle.setGravity(params.messageGravity);
            }
        }

        //positive
        this.binding.btnOK.setText(params.positiveText);
        //negative
        this.binding.btnCancel.setText(params.negativeText);

        //不转换文本大小写
        this.binding.tvContent.setAllCaps(false);
        this.binding.btnOK.setAllCaps(false);
        this.binding.btnCancel.setAllCaps(false);

        //ui
        this.binding.btnOK.setVisibility(params.hideSecondaryButton ? View.GONE : View.VISIBLE);
        // Only the cancel button is restyled for the outlined look; the OK button's style changes
        // only in the dark branch below.
        if(params.useOutlinedStyle){
            this.binding.btnCancel.setButtonStyle(
                    context.getColor(2131165392),
                    context.getColor(2131165388),
                    context.getResources().getDimensionPixelSize(2131100312)
            );
        }
        // lightTheme defaults to false, so a config that never sets it gets these dark resources:
        // the background, the text colors of both text views and the OK button, the OK button
        // style and the close icon image.
        if (!params.lightTheme) {
            this.binding.rootView.setBackgroundResource(2131362010);

            //文字颜色
            this.binding.tvContent.setTextColor(ResourceUtil.getColorRes(2131165364));

            this.binding.tvTitle.setTextColor(ResourceUtil.getColorRes(2131165333));

            this.binding.btnOK.setTextColor(ResourceUtil.getColorRes(2131165344));
            this.binding.btnOK.setButtonStyle(
                    ResourceUtil.getColorRes(2131165300),
                    ResourceUtil.getColorRes(2131165300),
                    ResourceUtil.getDimensionPixelSize(2131100312)
            );
            this.binding.ivIcon.setImageResource(2131362049);
            getWindow();
        }

        // 根据参数控制图标显示/隐藏
        this.binding.ivIcon.setVisibility(params.showCloseIcon ? View.VISIBLE : View.GONE);

        // 设置图片大小
        if (params.useDefaultImageSize) {
            // 使用默认大小
            ViewGroup.LayoutParams imageParams = binding.btnClose.getLayoutParams();
            imageParams.width = ResourceUtil.getDimensionPixelSize(2131100203);
            imageParams.height = ResourceUtil.getDimensionPixelSize(2131100191);
        } else if (params.imageWidth > 0 && params.imageHeight > 0) {
            // 使用自定义大小
            ViewGroup.LayoutParams imageParams = binding.btnClose.getLayoutParams();
            // A custom size applies only when both dimensions are positive, so 200 by 0 keeps the
            // layout's size. useDefaultImageSize takes precedence over both values.
            imageParams.width = params.imageWidth;
            imageParams.height = params.imageHeight;
        }

        // 图片
        if (!TextUtils.isEmpty(null)) {
            AppCompatImageView imageView = this.binding.btnClose;
        } else if (params.imageResId >= 0) {
            // imageResId of 0, the field's default, also takes this branch; only a negative id
            // hides the image view.
            this.binding.btnClose.setImageResource(params.imageResId);
        }else {
            this.binding.btnClose.setVisibility(View.GONE);
        }

        if (params.showCloseIcon) {
            // Icon taps go to a separate listener, not to onClick, and that listener is attached
            // only when the icon is visible.
            this.binding.ivIcon.setOnClickListener(new AppCommonDialogClickListener(AppCommonDialog.this));
        }
        // Both buttons share onClick, which tells them apart by comparing the clicked view with
        // btnOK.
        this.binding.btnCancel.setOnClickListener(this);
        this.binding.btnOK.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        DialogConfig classNeedFieldSetting = params;
        // dismissOnClick controls dismissal alone; the listener is called either way, after the
        // dismissal.
        if (classNeedFieldSetting.dismissOnClick) {
            if(this.isShowing()){
                this.dismiss();
            }
        }
        if (params.listener != null) {
            // The second argument is always 0. The flag is true only for btnOK, so a cancel click
            // reports false.
            params.listener.onResult(v, 0, v == binding.btnOK);
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }


    /**
     * A mutable holder that is read as-is. Any field left unset keeps Java's default (false, 0 or
     * null), which setupViews treats as: dark theme, OK button shown, no close icon, no dismissal
     * on click, image branch taken with id 0.
     */
    public static final class DialogConfig {
        public Activity activity;
        public boolean dismissOnClick;
        public boolean hideSecondaryButton;
        public boolean showCloseIcon;
        public String title;
        public CharSequence message;
        public String negativeText;
        public String positiveText;
        public CamouflageResultHandler listener;
        public boolean lightTheme;
        public int messageGravity;
        public boolean useOutlinedStyle;

        // 图片
        public int imageResId;
        public int imageWidth;
        public int imageHeight;

        //是否使用默认图片大小
        public boolean useDefaultImageSize;
    }
}
