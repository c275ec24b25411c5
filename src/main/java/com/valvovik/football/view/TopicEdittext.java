/*
 * Extends an emoji-capable text field with topics written as #name#. setObject wraps a topic name
 * in # marks, inserts it with a trailing space at the cursor and records it in mTObjectsList. The
 * text watcher colours every occurrence of each recorded topic, and when a deletion leaves the
 * cursor inside a topic it selects the whole topic so the next delete removes it at once.
 * onSelectionChanged moves a cursor placed inside a topic to just past it. getObjects returns the
 * recorded topics still in the text, without # marks.
 */
package com.valvovik.football.view;

import android.content.Context;
import android.graphics.Color;
import android.support.text.emoji.widget.EmojiEditText;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import com.valvovik.football.bean.InsertTopicBean;

import java.util.ArrayList;
import java.util.List;

public class TopicEdittext extends EmojiEditText {

    // 文本变化监听
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Keeps the selection from before the edit, or null when nothing was selected, so
            // afterTextChanged can tell a deleted range from a single-character delete.
            int selStart = TopicEdittext.this.getSelectionStart();
            int selEnd = TopicEdittext.this.getSelectionEnd();
            preSelectedText = selStart != selEnd
                    ? s.subSequence(Math.min(selStart, selEnd), Math.max(selStart, selEnd)).toString() : null;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Each tag_list entry whose #name# form appears anywhere in the new text goes to
            // setObject, which detaches this watcher for its own insertion and records the entry
            // as a topic.
            for (InsertTopicBean t : tag_list) {
                if (s.toString().contains(String.format("#%s#", t.getName()))) {
                    setObject(t, true);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

            Editable editable = getText();
            int len = s.toString().length();

            // A shorter text means a deletion. The early return below skips the preTextLength
            // update and the recolouring.
            if (len < preTextLength) {
                int selectionStart = TopicEdittext.this.getSelectionStart();
                if (preSelectedText != null) {//选中状态
                    String tagetText = preSelectedText;
                    // When a selected range is deleted, topics whose name equals that range are
                    // dropped from the list.
                    for (int i = 0; i < mTObjectsList.size(); i++) {
                        InsertTopicBean object = mTObjectsList.get(i);
                        if (tagetText.equals(object.getName())) {
                            mTObjectsList.remove(object);
                        }
                    }
                }
                int lastPos = 0;
                if (mTObjectsList != null && mTObjectsList.size() > 0) {
                    // Topics are searched left to right, each search starting after the previous
                    // match. Example: in "hi #foo# x", deleting the space before x gives "hi
                    // #foo#x" with the cursor at 8; "#foo#" spans 3 to 8, so that range is
                    // selected, and the next backspace removes the whole topic, which the branch
                    // above then drops.
                    for (int i = 0; i < mTObjectsList.size(); i++) {
                        String objectText = mTObjectsList.get(i).getName();
                        lastPos = TopicEdittext.this.getText().toString().indexOf(objectText, lastPos);
                        if (lastPos != -1) {
                            // A cursor at 0 is excluded, and both ends of the range count, so a
                            // cursor just after the closing # also selects the topic.
                            if (selectionStart != 0 && (selectionStart >= lastPos && selectionStart <= (lastPos + objectText.length()))) {

                                TopicEdittext.this.setSelection(lastPos, lastPos + objectText.length());

                                return;
                            } else {
                                lastPos += objectText.length();
                            }
                        }
                    }
                }
            }
            preTextLength = len;
            refreshEditTextUI(editable.toString());
        }
    };
    /**
     * 字符前景颜色
     */
    private static final int FOREGROUND_COLOR = Color.parseColor("#3BEBFF");
    /**
     * 字符背景颜色
     */
    private static final int BACKGROUND_COLOR = Color.parseColor("#C8C8C8");
    /**
     * 上一次的文本长度
     */
    private int preTextLength = 0;
    /**
     * 变化前选中的文本
     */
    private String preSelectedText;
    /**
     * 前景颜色
     */
    private int mForegroundColor = FOREGROUND_COLOR;
    /**
     * 已插入的话题列表
     */
    private List<InsertTopicBean> mTObjectsList = new ArrayList<>();
    /**
     * Candidate topics for automatic recognition; setAutoAddTag replaces this field with the
     * caller's own list object.
     */
    private List<InsertTopicBean> tag_list = new ArrayList<>();

    public TopicEdittext(Context context) {
        super(context);
        init();
    }

    public TopicEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TopicEdittext(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        if (mTObjectsList == null || mTObjectsList.size() == 0) {
            return;
        }
        int startPosition = 0;
        for (int i = 0; i < mTObjectsList.size(); i++) {
            String objectText = mTObjectsList.get(i).getName();
            int length = getText().toString().length();
            while (true) {
                startPosition = getText().toString().indexOf(objectText, startPosition);
                int endPosition = startPosition + objectText.length();
                if (startPosition != -1) {
                    // The start check is strict, so a cursor just before a topic's opening # stays
                    // put, and the whole-topic selection made in afterTextChanged is left alone.
                    // Example: in "hi #foo# x" a tap at 5 moves the cursor to 9, past the space
                    // after the topic; a topic at the very end of the text sends the cursor to its
                    // end.
                    if (selStart > startPosition && selStart <= endPosition) {
                        if (endPosition + 1 > length) {
                            setSelection(endPosition + 0);
                        } else {
                            setSelection(endPosition + 1);
                        }
                        break;
                    } else {
                        startPosition = endPosition;
                    }
                } else {
                    break;
                }
            }
        }
    }

    public void setAutoAddTag(List<InsertTopicBean> tag_list) {
        this.tag_list = tag_list;
    }

    /**
     * 初始化操作
     */
    private void init() {
        this.addTextChangedListener(textWatcher);
    }

    /**
     * 高亮显示文本中已插入的话题
     */
    private void refreshEditTextUI(String content) {
        // Does nothing while no topic is recorded; empty text forgets every recorded topic.
        if (mTObjectsList.size() == 0)
            return;
        if (TextUtils.isEmpty(content)) {
            mTObjectsList.clear();
        } else {
            Editable editable = getText();
            int pos = 0;
            int m = editable.length();
            for (int i = 0; i < mTObjectsList.size(); i++) {
                InsertTopicBean object = mTObjectsList.get(i);
                String objectText = object.getName();
                // Each topic is searched from the start: the previous topic's loop ends with pos
                // at -1, which indexOf treats as 0. Example: "#a# and #a#" colours 0 to 3 and 8 to
                // 11. EXCLUSIVE_EXCLUSIVE leaves characters typed at a topic's edges uncoloured.
                while (pos <= length()) {
                    pos = content.indexOf(objectText, pos);
                    if (pos == -1)
                        break;

                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(mForegroundColor);
                    editable.setSpan(colorSpan, pos, pos + objectText.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    pos += objectText.length();
                }
            }
        }
    }

    /**
     * With shouldReAddTextWatch true the watcher is detached for the insertion and re-attached at
     * every exit; false leaves it attached, so the insertion runs through it. Names are wrapped
     * unless they already start and end with #, so "goal" becomes "#goal#". The bean is renamed in
     * place before it is recorded.
     */
    public void setObject(InsertTopicBean object, boolean shouldReAddTextWatch) {
        if (shouldReAddTextWatch) {
            removeTextChangedListener(textWatcher);
        }
        String objectRule = "#";
        if (null != object) {
            if (object.getName().startsWith("#") && object.getName().endsWith("#")) {
                objectRule = "";
            }
            String objectText = object.getName();
            if (TextUtils.isEmpty(objectText)) {
                if (shouldReAddTextWatch) {
                    init();
                }
                return;
            }
            objectText = objectRule + objectText + objectRule;
            object.setName(objectText.trim());
            mTObjectsList.add(object);
            // getSelectionStart is -1 when there is no cursor; the topic is then recorded but no
            // text is inserted.
            int currentIndex = getSelectionStart();
            Editable editable = getText();
            if (currentIndex >= 0) {
                editable.insert(currentIndex, objectText + " ");
                setSelection(getSelectionStart());
            }
        }
        if (shouldReAddTextWatch) {
            init();
        }
    }

    /**
     * 返回检索关键字列表
     */
    public List<InsertTopicBean> getObjects() {
        // A new list is built on each call, in recording order, and it is empty when nothing was
        // recorded.
        List<InsertTopicBean> objectsList = new ArrayList<>();
        if (mTObjectsList == null || mTObjectsList.size() <= 0)
            return objectsList;

        String text = getText().toString();
        for (int i = 0; i < mTObjectsList.size(); i++) {
            InsertTopicBean object = mTObjectsList.get(i);
            String objectText = object.getName();
            // A topic deleted within a larger stretch of text, or typed over, is still listed but
            // no longer in the text.
            if (!text.contains(objectText)) {
                continue;
            }
            String objectRule = "#";
            // Removes every #, not just the outer ones: "#a#b#" gives "ab". The list holds copies,
            // so the beans in mTObjectsList keep their #name# form.
            objectText = objectText.replace(objectRule, "");
            objectsList.add(new InsertTopicBean(objectText, object.getTopicId()));
        }
        return objectsList;
    }

    public String getInputText() {
        return this.getText().toString();
    }

}
