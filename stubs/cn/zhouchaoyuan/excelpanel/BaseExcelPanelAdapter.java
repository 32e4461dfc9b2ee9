// This project's replacement for ExcelPanel's adapter base class (cn.zhouchaoyuan.excelpanel), written from the app's calls.
package cn.zhouchaoyuan.excelpanel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Holds a table for an ExcelPanel: optional left (row) titles, optional top (column) titles and
 * the cells, one list per row. Subclasses make each cell's view.
 */
public abstract class BaseExcelPanelAdapter<T, L, M> {
    protected final Context mContext;
    private List<T> leftData;
    private List<L> topData;
    private List<List<M>> cells;
    private ExcelPanel panel;

    public BaseExcelPanelAdapter(Context context) {
        mContext = context;
    }

    public void setAllData(List<T> leftData, List<L> topData, List<List<M>> cells) {
        this.leftData = leftData;
        this.topData = topData;
        this.cells = cells;
        if (panel != null) {
            panel.showTable();
        }
    }

    public List<T> getLeftData() {
        return leftData;
    }

    public List<L> getTopData() {
        return topData;
    }

    public List<List<M>> getCells() {
        return cells;
    }

    void attach(ExcelPanel panel) {
        this.panel = panel;
    }

    public abstract View onCreateCellView(ViewGroup row, M cell, int verticalPosition, int horizontalPosition);

    /** A row or column title, shown as its text. */
    public View onCreateTitleView(ViewGroup row, Object title) {
        TextView view = new TextView(mContext);
        view.setText(String.valueOf(title));
        return view;
    }
}
