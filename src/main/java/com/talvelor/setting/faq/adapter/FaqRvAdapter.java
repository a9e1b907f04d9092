/*
 * Renders each FAQ entry in a recycler list as a title plus an answer that can be expanded or
 * collapsed. bindItem turns the item's description into styled HTML, where bold runs become
 * colored tags passed to a ClickableTagHandler built with this adapter and the item. The item's
 * enabled flag decides which state is drawn, and its interval and timeout values supply the
 * trailing icon for the collapsed and expanded states. Expanding also animates the divider in,
 * while collapsing hides the divider by making it fully transparent.
 */
package com.talvelor.setting.faq.adapter;

import app.util4.ResourceUtil;

import app.storage.model.PersistedSettings;

import app.events.ResultAdapter;

import app.faq.FaqClickHandler;

import app.util2.ClickableTagHandler;

import listeners.OnItemClickListener;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;

import com.talvelor.bases.component.adapters.recyclerview.BaseViewBindRecycleAdapter;
import com.talvelor.setting.R;
import com.talvelor.setting.databinding.SettingItemFaqBinding;

import app.recycler.GenericViewHolder;

public class FaqRvAdapter extends BaseViewBindRecycleAdapter<PersistedSettings, SettingItemFaqBinding> {
    public ResultAdapter resultAdapter;

    // Unusable default constructor: always throws.
    public FaqRvAdapter() {
        throw null;
    }

    public FaqRvAdapter(Context context, OnItemClickListener onItemClickListener) {
        super(context, onItemClickListener);
    }

    @Override
    public void bindItem(GenericViewHolder<SettingItemFaqBinding> holder, PersistedSettings item, int i) {
        // The holder's binding may be null, in which case nothing is bound.
        SettingItemFaqBinding mChildViewBinding = holder.binding;
        if (mChildViewBinding != null) {
            mChildViewBinding.secondText.setText(item.title);

            String content = item.description.toString();
            // Html.fromHtml treats raw newlines as ordinary whitespace, so they are turned into
            // breaks first; for example "a\n\nb" becomes "a<br/><br/>b".
            content = content.replace("\n\n", "<br/><br/>");
            content = content.replace("\n", "<br/>");
            // Each bold run becomes a colored custom click tag that Html.fromHtml does not know,
            // so it is passed to the tag handler; "<b>x</b>" becomes "<font
            // color='#2D396B'><click>x</click></font>".
            content = content.replace("<b>", "<font color='#2D396B'><click>");
            content = content.replace("</b>", "</click></font>");

            CharSequence charSequence = Html.fromHtml(content, null, new ClickableTagHandler(mContext, new FaqClickHandler(this, item)));
            // LinkMovementMethod lets clickable spans in the answer text react to taps.
            mChildViewBinding.firstText.setMovementMethod(LinkMovementMethod.getInstance());
            mChildViewBinding.firstText.setText(charSequence);

            // The two icon resources come from the item's interval and timeout fields: interval is
            // shown collapsed and timeout expanded.
            int iconHide = item.interval;
            int iconShow = item.timeout;
            boolean isShowContent = item.enabled;

            if (isShowContent) {
                mChildViewBinding.firstImage.setImageResource(R.drawable.ic_top_arrow_v2);
                mChildViewBinding.secondText.setTextColor(ResourceUtil.getColorRes(R.color.millet_dark_blue));
                mChildViewBinding.firstText.setVisibility(View.VISIBLE);
                mChildViewBinding.secondImage.setImageResource(iconShow);

                AnimatorSet animatorSet = new AnimatorSet();
                // With the pivot at the top, scaleY growing from 0 to 1 unrolls the divider
                // downward while it fades in, both over 300 ms.
                mChildViewBinding.divider.setPivotY(0.0f);
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mChildViewBinding.divider, "scaleY", 0.0f, 1.0f).setDuration(300);
                ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(mChildViewBinding.divider, "alpha", 0.0f, 1.0f).setDuration(300);
                animatorSet.playTogether(objectAnimator, objectAnimator2);
                // This runs on every bind of an expanded row, so rebinding it replays the
                // animation.
                animatorSet.start();
            } else {
                mChildViewBinding.secondText.setTextColor(ResourceUtil.getColorRes(R.color.millet_awl_second_text));
                mChildViewBinding.firstImage.setImageResource(R.drawable.lc_mark_item_content_arrow);
                // The divider is hidden through alpha alone, with its visibility left unchanged;
                // the expand path animates alpha back to 1.
                mChildViewBinding.divider.setAlpha(0.0f);
                mChildViewBinding.firstText.setVisibility(View.GONE);
                mChildViewBinding.secondImage.setImageResource(iconHide);
            }
        }
    }
}
