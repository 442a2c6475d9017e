/*
 * Builds a month view out of horizontal rows of TextViews. setYearMonth clears everything, adds a
 * header row with the seven weekday names starting from Sunday, then lays the month's days into
 * full weeks, leaving empty text in the cells before day 1 and after the last day. Marked days get
 * selected state, white text and the marked background color. The font size is read only when
 * cells are built, so set it before setYearMonth.
 */
package com.xp.core.common.widget.calendar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.List;

/**
 * 月历：一行星期，下面每周一行；标记的日子（如已签到）选中显示为红底白字
 */
public class MyCalendar extends LinearLayout {

    /**
     * One character per weekday, Sunday first, matching DAY_OF_WEEK minus 1 used as the blank
     * count below.
     */
    private static final String WEEK = "日一二三四五六";
    private int fontSize = 14;

    public MyCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * 字号（sp），下次 setYearMonth 起用
     */
    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    /**
     * month 为 1 到 12；markedDays 为要标记的日子
     */
    public void setYearMonth(int year, int month, List<Integer> markedDays) {
        removeAllViews();
        LinearLayout row = addRow();
        for (int i = 0; i < 7; i++) {
            addCell(row, WEEK.substring(i, i + 1), false);
        }
        Calendar calendar = Calendar.getInstance();
        // clear drops the current time fields, so only the year, the month and day 1 are set.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        // blank is the number of cells before day 1 (a Sunday start gives 0, a Saturday start
        // gives 6); days is the month's length, 28 to 31.
        int blank = calendar.get(Calendar.DAY_OF_WEEK) - 1, days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Rounds blank + days up to whole weeks: blank 3 and 31 days give (3 + 31 + 6) / 7 * 7 =
        // 35 cells, which is five rows.
        for (int cell = 0; cell < (blank + days + 6) / 7 * 7; cell++) {
            if (cell % 7 == 0) {
                row = addRow();
            }
            // Turns the cell index into a day of the month; leading cells give 0 or less and
            // trailing cells exceed days, and both show empty text.
            int day = cell - blank + 1;
            // A null markedDays marks nothing; otherwise a cell is marked when the list holds its
            // day as an Integer.
            addCell(row, day < 1 || day > days ? "" : String.valueOf(day), markedDays != null && markedDays.contains(day));
        }
    }

    /**
     * Asks for a new layout pass and a redraw without rebuilding the cells.
     */
    public void remeasure() {
        requestLayout();
        invalidate();
    }

    private LinearLayout addRow() {
        LinearLayout row = new LinearLayout(getContext());
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private void addCell(LinearLayout row, String text, boolean marked) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        // The padding is in pixels, unlike the text size, which is in sp.
        cell.setPadding(0, 12, 0, 12);
        cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        cell.setSelected(marked);
        cell.setTextColor(marked ? Color.WHITE : Color.DKGRAY);
        cell.setBackgroundColor(marked ? 0xFF6F1D1A : Color.TRANSPARENT);
        // Width 0 with weight 1 splits every row, header included, into seven equal columns.
        row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }
}
