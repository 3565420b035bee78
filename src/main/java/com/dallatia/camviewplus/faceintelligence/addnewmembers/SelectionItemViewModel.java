/*
 * Holds the bindable state of one list row: an optional payload, icon resources, the centre text
 * and checkbox state, each paired with a visibility flag in ViewStatus. Every part starts hidden,
 * and each setter both stores its value and switches the matching part to VISIBLE, so a row shows
 * only what was set on it.
 */
package com.dallatia.camviewplus.faceintelligence.addnewmembers;

import android.content.Context;
import android.databinding.ObservableField;
import android.support.annotation.DrawableRes;
import android.text.SpannableStringBuilder;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.utils.KeywordUtil;

public class SelectionItemViewModel<T> {

    public T data;

    public final ViewStatus viewStatus;

    /**
     * Visibility and interaction flags for a row; the visibility fields hold View constants and
     * default to GONE, swiping is allowed by default and the checkbox starts unchecked.
     */
    public static class ViewStatus {
        public final ObservableField<Integer> obserVisiblitySwipDeleted = new ObservableField<>(View.GONE);
        public final ObservableField<Boolean> obserCanLeftSwip = new ObservableField<>(true);

        public final ObservableField<Integer> obserIvLeftIconVisiblity = new ObservableField<>(View.GONE);
        public final ObservableField<Integer> obserTvCenterContentVisiblity = new ObservableField<>(View.GONE);
        public final ObservableField<Integer> obserIvRightIconVisiblity = new ObservableField<>(View.GONE);
        public final ObservableField<Integer> obserCheckboxRightIconVisiblity = new ObservableField<>(View.GONE);

        public final ObservableField<Boolean> obserCheckboxRightChecked = new ObservableField<>(false);
    }

    /**
     * With no context, setTvCenterContent stores the text as plain text without the keyword
     * styling step.
     */
    public SelectionItemViewModel() {
        this(null);
    }

    public SelectionItemViewModel(Context context) {
        super();
        // Field initializers, including mContext = null, run before this line, so the passed
        // context is the value that remains.
        mContext = context;
        viewStatus = new ViewStatus();
    }

    public final ObservableField<Integer> obserIvLeftIconRes = new ObservableField<>(0);
    public final ObservableField<SpannableStringBuilder> obserTvCenterContent = new ObservableField<>();
    public final ObservableField<Integer> obserIvRightIconRes = new ObservableField<>(0);

    private Context mContext = null;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setIvLeftIconRes(@DrawableRes int drawableRes) {
        obserIvLeftIconRes.set(drawableRes);
        viewStatus.obserIvLeftIconVisiblity.set(View.VISIBLE);
    }

    public void setTvCenterContent(String text, int type) {
        // The int is stored as the swipe-delete view's visibility, so it should be a View
        // visibility constant; the text is then set with an empty keyword.
        viewStatus.obserVisiblitySwipDeleted.set(type);
        setTvCenterContent(text, "");
    }

    public void setTvCenterContent(String text, String keyword) {
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        // With a context, the red colour, the text and the keyword go through
        // KeywordUtil.matcherSearchTitle and its result is appended; without one the raw text is
        // used.
        if (mContext != null) {
            spannable.append(KeywordUtil.matcherSearchTitle(mContext.getResources().getColor(R.color.red), text, keyword));
        } else {
            spannable.append(text);
        }
        obserTvCenterContent.set(spannable);
        viewStatus.obserTvCenterContentVisiblity.set(View.VISIBLE);
    }

    public void setIvRightIconRes(@DrawableRes int drawableRes) {
        obserIvRightIconRes.set(drawableRes);
        viewStatus.obserIvRightIconVisiblity.set(View.VISIBLE);
    }

    public void setCheckboxRightIconRes(boolean checked) {
        viewStatus.obserCheckboxRightChecked.set(checked);
        viewStatus.obserCheckboxRightIconVisiblity.set(View.VISIBLE);
    }

}
