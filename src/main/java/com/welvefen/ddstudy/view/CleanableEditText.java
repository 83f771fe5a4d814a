/*
 * EditText that shows its right-hand compound drawable as a clear button only while there is text,
 * and empties the field when a touch is released over that drawable. Focus changes and text edits
 * both call setClearDrawableVisible, which swaps the right drawable in and out while keeping the
 * other three.
 */
package com.welvefen.ddstudy.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

public class CleanableEditText  extends EditText {
    public Drawable clearDrawable;
    public boolean hasFocus;
    public CleanableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The right drawable from the layout is kept here so it can be restored after being
        // removed; it is null when none is set.
        clearDrawable =getCompoundDrawables()[2];
        this.setOnFocusChangeListener(new FocusChangeListener());
        this.addTextChangedListener(new AfterTextWatcher());
        this.setClearDrawableVisible(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(event.getAction()==MotionEvent.ACTION_UP){
            // The hit area lies between the content edge and the right padding, covering the
            // drawable and its padding; for example, width 600, total right padding 80 and padding
            // 20 give 520 < x < 580. With the icon hidden both bounds are equal, so nothing is
            // cleared.
            boolean isClear = (event.getX() > (getWidth() - getTotalPaddingRight())) &&
                    (event.getX() < (getWidth() - getPaddingRight()));
            if(isClear){
                setText("");
            }
        }
        // The event still reaches EditText, so focus and cursor handling proceed as usual.
        return super.onTouchEvent(event);
    }

    public class FocusChangeListener implements OnFocusChangeListener{
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            CleanableEditText.this.hasFocus =hasFocus;
            if(hasFocus){
                // Gaining focus shows the icon for any non-empty text; losing focus always hides
                // it.
                CleanableEditText.this.setClearDrawableVisible(CleanableEditText.this.getText().toString().length()>=1);
            }else{
                CleanableEditText.this.setClearDrawableVisible(false);
            }
        }
    }

    /**
     * 当输入内容改变时，更新clearDrawable状态
     * */
    public class AfterTextWatcher implements TextWatcher{

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The trimmed length is used, so text of only spaces hides the icon; this runs whether
            // or not the field has focus.
            boolean len = CleanableEditText.this.getText().toString().trim().length()>0;
            CleanableEditText.this.setClearDrawableVisible(len);
        }

    }

    /**
     * 设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
     * */
    public void setClearDrawableVisible(boolean visible){
        Drawable right = visible ? clearDrawable : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1],
                right,
                getCompoundDrawables()[3]);
    }
}
