/*
 * TextView that loads a typeface named by the first attribute of the CustomTextView styleable from
 * the fonts asset folder, and renders all text it is given as HTML. Each constructor calls
 * applyCustomFont after the superclass is set up, and the code-only constructor passes null and
 * keeps the default typeface. Because setText is overridden, text set from a layout and text set
 * from code both go through Html.fromHtml.
 */
package norvilin.galleryalbum.gallery.similardemo;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

import norvilin.galleryalbum.gallery.R;

public class CustomTextview extends TextView {
    public CustomTextview(Context context) {
        super(context);

        applyCustomFont(null);
    }

    // xmlレイアウトやstyle.xmlでWidgetを生成する場合はこっちのコンストラクタが呼ばれる
    public CustomTextview(Context context, AttributeSet attrs) {
        super(context, attrs);

        applyCustomFont(attrs);
    }

    /**
     * For example, "<b>12</b>" shows a bold 12, while a plain "12" shows unchanged.
     */
    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // toString drops any spans already on the passed text. Only HTML markup styles the result.
        // Null text clears the view, as on a plain text view.
        super.setText(Html.fromHtml(text == null ? "" : text.toString()), type);
    }

    public CustomTextview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        applyCustomFont(attrs);
    }

    /**
     * Only usable from API 21, where this TextView constructor exists.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CustomTextview(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        applyCustomFont(attrs);
    }

    /**
     * フォントをセットする
     *
     * @param attrs コンストラクタで渡されたattrs
     */
    public final void applyCustomFont(AttributeSet attrs) {
        // フォント
        String fontName = null;

        // カスタムフォントを指定(xml,style)してなければnullになる
        if (attrs != null) {

            // attrsで指定しているxmlの属性を取得する
            TypedArray arr = getContext().obtainStyledAttributes(attrs, R.styleable.CustomTextView);

            // 指定したフォントを取得文字列で取得
            // 以下の順に対応した文字列を取得している
            // typeface
            fontName = arr.getString(0);

            // フォント指定があれば
            if (fontName != null) {

                // A font name maps to fonts/<name>. A missing file throws here and is only
                // printed, leaving the default typeface.
                try {
                    // Widgetの持っているフォントを設定していく
                    setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/" + fontName));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // この後の処理で使わないのであればrecycleしてあげる
            arr.recycle();
        }
    }
}
