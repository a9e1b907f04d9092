/*
 * Binds expandable help rows, one per RecordInfo: a message, a title rewritten from simple tags
 * into HTML, and two icon resource ids, one for the open state and one for the closed state. The
 * selected flag decides the state. An open row shows its title and animates its divider in. A
 * closed row hides the title and the divider. Tagged text in the title is parsed through
 * ClickableTagHandler and HelpLinkHandler, and both are given this adapter and the row's entity.
 */
package com.talvelor.applock.hideapp.help.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;

import app.core.HelpLinkHandler;
import app.util2.ClickableTagHandler;
import com.talvelor.applock.databinding.LockItemHideAppHelpBinding;
import com.talvelor.bases.component.adapters.recyclerview.BaseViewBindRecycleAdapter;
import listeners.OnItemClickListener;
import model.RecordInfo;
import app.recycler.GenericViewHolder;

public class HideAppHelpRvAdapter extends BaseViewBindRecycleAdapter<RecordInfo, LockItemHideAppHelpBinding> {
    public OnHelpLinkClickListener linkListener;

    public interface OnHelpLinkClickListener {
        void onLinkClick(int position, String url);
    }

    @Override
    public final void bindItem(GenericViewHolder holder, RecordInfo temp, int position) {
        RecordInfo entity = (RecordInfo) temp;
        LockItemHideAppHelpBinding binding = (LockItemHideAppHelpBinding) holder.binding;
        if (binding != null) {
            binding.message.setText(entity.path);
            // Turns the stored title into markup Html.fromHtml can parse: newlines become breaks,
            // bold text becomes white font, and underlined text becomes white font around a custom
            // <click> tag. Html.fromHtml hands that tag to the tag handler because it is not a
            // standard tag. For example, "a <u>link</u>" becomes "a <font
            // color='#ffffff'><click>link</click></font>".
            String regexTitle = entity.title.toString()
                    .replace("\n\n", "<br/><br/>")
                    .replace("\n", "<br/>")
                    .replace("<b>", "<font color='#ffffff'>")
                    .replace("</b>", "</font>")
                    .replace("<u>", "<font color='#ffffff'><click>")
                    .replace("</u>", "</click></font>");
            Spanned html = Html.fromHtml(regexTitle, null, new ClickableTagHandler(mContext, new HelpLinkHandler(this, entity)));
            // Without LinkMovementMethod the TextView does not pass taps to clickable spans in the
            // parsed text.
            binding.title.setMovementMethod(LinkMovementMethod.getInstance());
            binding.title.setText(html);

            // The entity's position field holds the icon for the open state and count the icon for
            // the closed state; neither is an index.
            int count = entity.count;
            int position1 = entity.position;
            boolean selected = entity.selected;

            if (selected) {
                // Expanded: show the text and animate the divider in.
                binding.closeIcon.setImageResource(2131362728);
                binding.title.setVisibility(View.VISIBLE);
                binding.helpIcon.setImageResource(position1);
                AnimatorSet animatorSet = new AnimatorSet();
                // With the pivot at the top, scaleY grows the divider down from its top edge while
                // alpha fades it in, both over 300 ms.
                binding.divider.setPivotY(0f);
                ObjectAnimator animator = ObjectAnimator.ofFloat(binding.divider, "scaleY", 0f, 1f).setDuration(300);
                ObjectAnimator animator2 = ObjectAnimator.ofFloat(binding.divider, "alpha", 0f, 1f).setDuration(300);
                animatorSet.playTogether(animator, animator2);
                animatorSet.start();
            } else {
                binding.closeIcon.setImageResource(2131362727);
                // A closed row drops divider alpha to 0 at once, with no animation, so a recycled
                // holder that was open loses its divider.
                binding.divider.setAlpha(0);
                binding.title.setVisibility(View.GONE);
                binding.helpIcon.setImageResource(count);
            }
        }
    }

    // Always throws; use the constructor that takes a Context.
    public HideAppHelpRvAdapter() {
        throw null;
    }

    public HideAppHelpRvAdapter(Context context, OnItemClickListener listener) {
        super(context, listener);
    }
}
