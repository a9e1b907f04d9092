/*
 * The opening click tag records the current output length as the start, and the closing tag
 * records the end and covers that range with three spans. A tap on the clickable span passes the
 * enclosed text to the callback given at construction.
 */
package app.util2;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import org.xml.sax.XMLReader;

import app.util4.ResourceUtil;

// Turns the text inside <click> tags into an underlined, coloured, clickable span.
public final class ClickableTagHandler implements Html.TagHandler {

      /**
       * -1 means no opening tag has been seen yet. Neither field is reset after spans are applied,
       * so a closing tag with no new opening tag reuses the previous start.
       */
      public int clickStart;
      public int clickEnd;
      public final Context context;
      public final  ClickCallback callback;
       {
        this.clickStart = -1;
        this.clickEnd = -1;
    }


    public interface ClickCallback {
        void onLinkClick(String url);
    }

    public ClickableTagHandler(Context context, ClickCallback callback)
    {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader)
    {
        // The tag name is lowercased first, so CLICK and Click match too.
        if (TextUtils.equals(tag.toLowerCase(), "click")) {
            if (opening) {
                if (output != null)
                    this.clickStart = output.length();
            } else if (output != null) {
                this.clickEnd = output.length();
                if (this.clickStart != -1 && this.clickEnd != -1) {
                    String text = output.subSequence(this.clickStart, this.clickEnd).toString();
                    ClickableLinkSpan span = new ClickableLinkSpan();
                    // The span keeps the enclosed text, and that text is what the callback
                    // receives; for example, <click>Terms</click> passes Terms.
                    span.text = (text);
                    span.callback = (callback);
                    // 33 is Spannable.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge is
                    // not pulled into the link.
                    output.setSpan(span, this.clickStart, this.clickEnd, 33);
                    output.setSpan(new UnderlineSpan(), this.clickStart, this.clickEnd, 33);
                    int color = ResourceUtil.getColorRes(2131166072);
                    output.setSpan(new ForegroundColorSpan(color), this.clickStart, this.clickEnd, 33);
                }
            }
        }
    }

    public static final class ClickableLinkSpan extends ClickableSpan {
        public String text;
        public ClickCallback callback;

        @Override
        public void onClick(View widget)
        {
            // With no callback, a tap does nothing.
            if (this.callback != null)
                this.callback.onLinkClick(this.text);
        }
    }
}
