// This project's replacement for ExcelPanel (cn.zhouchaoyuan.excelpanel), written from the app's calls.
package cn.zhouchaoyuan.excelpanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.List;

/**
 * Shows its adapter's table, scrolling both ways: a row of top titles (if any), then one row per
 * cell list, each led by its left title (if any).
 */
public class ExcelPanel extends ScrollView {
    private final LinearLayout table;
    private BaseExcelPanelAdapter<?, ?, ?> adapter;

    public ExcelPanel(Context context) {
        this(context, null);
    }

    public ExcelPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        HorizontalScrollView horizontal = new HorizontalScrollView(context);
        table = new LinearLayout(context);
        table.setOrientation(LinearLayout.VERTICAL);
        horizontal.addView(table);
        addView(horizontal);
    }

    public void setAdapter(BaseExcelPanelAdapter<?, ?, ?> adapter) {
        this.adapter = adapter;
        adapter.attach(this);
        showTable();
    }

    /**
     * Every row's views are built at once and the title rows scroll away with the cells, unlike
     * ExcelPanel, which builds views only for the visible area and keeps the top and left titles
     * fixed.
     */
    void showTable() {
        table.removeAllViews();
        List<?> left = adapter.getLeftData();
        List<?> top = adapter.getTopData();
        if (top != null) {
            LinearLayout row = newRow();
            if (left != null) {
                row.addView(adapter.onCreateTitleView(row, ""));
            }
            for (Object title : top) {
                row.addView(adapter.onCreateTitleView(row, title));
            }
        }
        addCells(adapter, left);
    }

    private <M> void addCells(BaseExcelPanelAdapter<?, ?, M> adapter, List<?> left) {
        List<List<M>> cells = adapter.getCells();
        for (int i = 0; cells != null && i < cells.size(); i++) {
            LinearLayout row = newRow();
            if (left != null) {
                row.addView(adapter.onCreateTitleView(row, left.get(i)));
            }
            for (int j = 0; j < cells.get(i).size(); j++) {
                row.addView(adapter.onCreateCellView(row, cells.get(i).get(j), i, j));
            }
        }
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(getContext());
        table.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }
}
